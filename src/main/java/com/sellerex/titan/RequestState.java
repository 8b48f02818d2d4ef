/*
 * Four request states: idle, active, and the outcomes OK and failed.
 */
package com.sellerex.titan;

public enum RequestState {
    IDLE,
    ACTIVE,
    OK,
    FAILED;
}
