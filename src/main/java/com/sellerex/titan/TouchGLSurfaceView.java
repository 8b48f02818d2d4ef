/*
 * A GL surface that sets up an OpenGL ES 2 context with GameRenderer and turns Android touch
 * events into a queue of PendingTouch records. onTouchEvent appends records to pendingEvents and
 * reuses objects from freeEvents when it can. processTouch applies one record to the ten TouchSlot
 * entries, of which the first activePointerCount are live.
 */
package com.sellerex.titan;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Vector;

public final class TouchGLSurfaceView extends GLSurfaceView
{

	private final GameRenderer renderer;
	public final TouchSlot pointers[];
	int sequence;
	public final Vector<PendingTouch> pendingEvents;
	public final Vector<PendingTouch> freeEvents;
	public String text;
	public boolean startPending;
	public int activePointerCount;
	boolean initRequested;
	boolean contextLost;
	boolean advertiserInfoRequested;
	boolean updatesSuspended;
	public boolean dirty;
	boolean paused;
	boolean backPressed;
	boolean surfaceReady;
	boolean touchEnabled;

	public TouchGLSurfaceView(Context context, int r, int g, int b, int a, int depth, int stencil)
	{
		super(context);
		text = "";
		freeEvents = new Vector<PendingTouch>(10);
		pendingEvents = new Vector<PendingTouch>(10);
		pointers = new TouchSlot[10];
		sequence = 1;
		paused = false;
		surfaceReady = false;
		touchEnabled = false;
		for (int i = 0; i < 10; i++)
		{
			pointers[i] = new TouchSlot(this);
		}

		// GLSurfaceView needs the client version and the config chooser set before setRenderer,
		// which starts the render thread.
		setEGLContextClientVersion(2);
		setEGLConfigChooser(new EglConfigChooser(r, g, b, a, depth, stencil));
		renderer = new GameRenderer(this);
		setRenderer(renderer);
		// Asks to keep the GL context across a pause so resources need not be rebuilt; some
		// devices may still lose it.
		setPreserveEGLContextOnPause(true);
	}

	final int findPointerIndex(int pointerId)
	{
		// Searches the live slots from the newest down and returns -1 when no slot holds the
		// pointer id.
		for (int i = activePointerCount; --i >= 0; )
		{
			if (pointers[i].pointerId == pointerId)
			{
				return i;
			}
		}

		return -1;
	}

	/**
	 * Applies one queued event: a down, up, move or cancel.
	 */
	static void processTouch(TouchGLSurfaceView view, PendingTouch touch)
	{
		int pointerId = touch.pointerId;
		switch (touch.eventType)
		{
			case MotionEvent.ACTION_DOWN:
				{
					if (view.activePointerCount >= 10)
					{
						// all slots taken: reuse the slot of a released pointer, or drop the touch
						boolean freed = false;
						for (int index = view.activePointerCount; --index >= 0; )
						{
							if (view.pointers[index].finished)
							{
								view.removePointer(index);
								freed = true;
								break;
							}
						}
						if (!freed)
						{
							break;
						}
					}
					// sequence starts at 1, so the first press gets press number 2; resetting
					// consumed and finished clears leftovers from the slot's earlier pointer.
					TouchSlot slot = view.pointers[view.activePointerCount++];
					slot.x = touch.x;
					slot.y = touch.y;
					slot.pointerId = pointerId;
					slot.pressNumber = ++view.sequence;
					slot.consumed = false;
					slot.finished = false;
					view.dirty = true;
					break;
				}

			case MotionEvent.ACTION_UP:
				{
					int index = view.findPointerIndex(pointerId);
					if (index != -1)
					{
						TouchSlot slot = view.pointers[index];
						// A consumed release frees its slot at once; otherwise the slot stays
						// marked finished, so a quick tap is still seen, and a later down can
						// reclaim it.
						if (slot.consumed)
						{
							view.removePointer(index);
						}
						else
						{
							slot.finished = true;
						}
						view.dirty = true;
					}
					break;
				}

			case MotionEvent.ACTION_MOVE:
				{
					int index = view.findPointerIndex(pointerId);
					if (index != -1)
					{
						TouchSlot slot = view.pointers[index];
						int x = touch.x;
						int y = touch.y;
						// An unchanged position neither marks the view dirty nor resets consumed.
						if (x == slot.x && y == slot.y)
						{
							break;
						}
						slot.x = x;
						slot.y = y;
						slot.consumed = false;
						view.dirty = true;
					}
					break;
				}

			case MotionEvent.ACTION_CANCEL:
				// Cancel only drops the live count; the slots keep their old values until a later
				// down overwrites them.
				view.activePointerCount = 0;
				view.dirty = true;
				break;
			default:
				break;
		}
	}

	/**
	 * Keeps the live slots packed in order: with three live and index 0 removed, slots 1 and 2
	 * shift to 0 and 1 and the removed object moves to 2.
	 */
	final void removePointer(int index)
	{
		TouchSlot pointer = pointers[index];
		activePointerCount--;
		for (int i = activePointerCount; index < i; index++)
		{
			pointers[index] = pointers[index + 1];
		}

		pointers[activePointerCount] = pointer;
	}

	/**
	 * Clears the flag set by markBackPressed and returns false.
	 */
	static boolean clearBackPressed(TouchGLSurfaceView view, boolean value)
	{
		view.backPressed = false;
		return false;
	}

	public final void markBackPressed()
	{
		backPressed = true;
	}

	public final int getScreenHeight()
	{
		return renderer.viewHeight;
	}

	@Override
	public final void onPause()
	{
		// paused is set before the GL thread pauses, and the game is stopped only when its native
		// library is loaded.
		paused = true;
		super.onPause();
		if (GameApp.isNativeLibraryLoaded())
		{
			GameApp.stop();
		}
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		paused = false;
		// In on-demand rendering nothing is drawn until requested, so one frame is asked for after
		// resume.
		if (getRenderMode() == RENDERMODE_WHEN_DIRTY)
		{
			requestRender();
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent motionEvent)
	{
		// Returning true in every case keeps the rest of the gesture coming, and while touch is
		// disabled the events are simply dropped.
		if (touchEnabled)
		{
			PendingTouch pendingTouch = null;
			if (!freeEvents.isEmpty())
			{
				pendingTouch = freeEvents.remove(0);
			}
			else
			{
				pendingTouch = new PendingTouch(this);
			}
			int actionIndex = motionEvent.getActionIndex();
			int actionMasked = motionEvent.getActionMasked();
			int pointerId = motionEvent.getPointerId(actionIndex);
			switch (actionMasked)
			{
				case MotionEvent.ACTION_MOVE:
					{
						// A move event carries every pointer's position, so one record is queued
						// per pointer; the record taken above serves the first pointer.
						int pointerIndex = 0;
						while (pointerIndex < motionEvent.getPointerCount())
						{
							if (pendingTouch == null)
							{
								if (freeEvents.isEmpty())
								{
									pendingTouch = new PendingTouch(this);
								}
								else
								{
									pendingTouch = freeEvents.remove(0);
								}
							}
							int pointerId1 = motionEvent.getPointerId(pointerIndex);
							pendingTouch.eventType = MotionEvent.ACTION_MOVE;
							pendingTouch.pointerId = pointerId1;
							pendingTouch.x = (int) motionEvent.getX(pointerIndex);
							pendingTouch.y = (int) motionEvent.getY(pointerIndex);
							pendingEvents.add(pendingTouch);
							pointerIndex++;
							pendingTouch = null;
						}
						break;
					}

				case MotionEvent.ACTION_DOWN:
				// Secondary pointers become plain downs and ups for the pointer at actionIndex, so
				// processTouch treats all pointers alike.
				case MotionEvent.ACTION_POINTER_DOWN:
					{
						pendingTouch.eventType = MotionEvent.ACTION_DOWN;
						pendingTouch.x = (int) motionEvent.getX(actionIndex);
						pendingTouch.y = (int) motionEvent.getY(actionIndex);
						pendingTouch.pointerId = pointerId;
						break;
					}

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
					{
						pendingTouch.eventType = MotionEvent.ACTION_UP;
						pendingTouch.x = (int) motionEvent.getX(actionIndex);
						pendingTouch.y = (int) motionEvent.getY(actionIndex);
						pendingTouch.pointerId = pointerId;
						break;
					}

				case MotionEvent.ACTION_CANCEL:
					pendingTouch.eventType = MotionEvent.ACTION_CANCEL;
					break;
				// Other actions, such as an outside touch, queue nothing; the object is kept for reuse.
				default:
					freeEvents.add(pendingTouch);
					pendingTouch = null;
					break;
			}
			if (pendingTouch != null)
			{
				pendingEvents.add(pendingTouch);
			}
		}
		return true;
	}

	public final void setKunlunPaused(boolean paused)
	{
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder)
	{
		super.surfaceCreated(holder);
		surfaceReady = true;
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder)
	{
		surfaceReady = false;
		super.surfaceDestroyed(holder);
	}

}
