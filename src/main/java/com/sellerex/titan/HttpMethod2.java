/*
 * Selects which request HttpRequestTask.run performs, either GET or POST.
 */
package com.sellerex.titan;

public enum HttpMethod2 {
    GET,
    POST;
}
