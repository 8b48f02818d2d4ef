/*
 * Holds a dialog's text fields, which start as empty strings, and its id.
 */
package com.sellerex.titan;

final class DialogData
{
    String title = "";
    String message = "";
    String button = "";
    String button2 = "";
    String button3 = "";
    int id;
}
