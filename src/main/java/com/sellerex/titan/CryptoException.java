/*
 * Unchecked wrapper that carries cipher and encoding failures out of SecurePrefs as their cause.
 */
package com.sellerex.titan;

public final class CryptoException extends RuntimeException {

	public CryptoException(final Throwable e) {
		super(e);
	}
}
