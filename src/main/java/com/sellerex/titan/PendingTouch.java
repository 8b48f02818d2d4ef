/*
 * Mutable record of one queued touch event, recycled through the surface view's free list.
 */
package com.sellerex.titan;

public final class PendingTouch {
	
	final TouchGLSurfaceView owner;
	
	public int pointerId;
	public int x;
	public int y;
	public int eventType;
	
	public PendingTouch(TouchGLSurfaceView touchGLSurfaceView) {
		this.owner = touchGLSurfaceView;
	}

}
