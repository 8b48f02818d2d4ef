package com.sellerex.titan;

/**
 * One pointer's latest state. A finished slot is removed after it has been reported once.
 */
public final class TouchSlot {
	
	final TouchGLSurfaceView owner;
	
	public boolean finished;
	public int pressure;
	
	public int x;
	public int y;
	public int state;
	public boolean consumed;
	
	public TouchSlot(TouchGLSurfaceView surface) {
		 owner = surface;
	}
	
}
