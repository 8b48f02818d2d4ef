/*
 * State of one active pointer, which the renderer reports to the game and removes once it has
 * finished.
 */
package com.sellerex.titan;

public final class TouchSlot {
	
	final TouchGLSurfaceView owner;
	
	public boolean finished;
	public int pointerId;
	
	public int x;
	public int y;
	public int pressNumber;
	public boolean consumed;
	
	public TouchSlot(TouchGLSurfaceView surface) {
		 owner = surface;
	}
	
}
