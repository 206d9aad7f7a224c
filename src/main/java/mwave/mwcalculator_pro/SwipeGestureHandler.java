/*
 * Wraps a GestureDetector created in the constructor; each MotionEvent passed to handleTouch is
 * fed to the detector, and its action may then be rewritten according to touchMode. Flings that
 * pass the distance and velocity checks go to SwipeListener.onSwipe with codes 1 to 4. In mode 2,
 * onSingleTapConfirmed re-dispatches the tap to the activity with action -13, and handleTouch
 * turns that marker back into ACTION_UP. onSingleTapUp sets touchPending, which handleTouch clears
 * while rewriting a later event to ACTION_DOWN.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureHandler extends
		android.view.GestureDetector.SimpleOnGestureListener {
	
	private Activity activity;
	
	public SwipeGestureHandler(Activity activity, SwipeListener swipeListener) {
		
		this.activity = activity;
		this.detector = new GestureDetector(activity, this);
		
		this.listener = swipeListener;
	}
	
	private GestureDetector detector;
	
	private SwipeListener listener;
	
	private int minDistance = 100;
	
	private int maxDistance = 1000;
	
	private int minVelocity = 10;
	
	// Mode:1 - disable touch event, 2 - disable touch event and pass single touch event
	// Default : disable touch event and pass single touch event
	private int touchMode = 2;
	
	// Enabled - true, or disabled - false
	private boolean enabled = true;

	// A flag to check single tap or swipe movement
	private boolean touchPending = false;

	public final void handleTouch(MotionEvent motionEvent) {

		if (enabled) {
			// True when a detector callback consumed the event, for example onFling returning
			// true; the double-tap callbacks always return true.
			boolean intercept = detector.onTouchEvent(motionEvent);
			// Mode 1 turns every event into ACTION_CANCEL while enabled.
			if (touchMode == 1) {
				motionEvent.setAction(MotionEvent.ACTION_CANCEL);
			}
			
			else if (touchMode == 2) {
				if (motionEvent.getAction() == -13) {
					motionEvent.setAction(MotionEvent.ACTION_UP);
				} else if (intercept) {
					motionEvent.setAction(MotionEvent.ACTION_CANCEL);
				} else if (touchPending) {
					// The first event after a single tap that the detector did not consume becomes
					// ACTION_DOWN, and the flag is cleared so this happens once per tap.
					motionEvent.setAction(MotionEvent.ACTION_DOWN);
					touchPending = false;
				}
			}
		}
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		return true;
	}
	@Override
	public final boolean onDoubleTapEvent(MotionEvent e) {
		return true;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		float xDistance = Math.abs(e1.getX() - e2.getX());
		float yDistance = Math.abs(e1.getY() - e2.getY());
		
		// Any fling longer than 1000 pixels on either axis is ignored, with no swipe reported.
		if (xDistance > maxDistance || yDistance > maxDistance)
			return false;

		velocityX = Math.abs(velocityX);
		velocityY = Math.abs(velocityY);
		boolean result = false;

		// The horizontal check runs first, so a fling passing on both axes reports only left or
		// right. Example: x moving from 300 to 120 gives xDistance 180 > 100, and e1.x > e2.x, so
		// code 3 is sent.
		if (velocityX > minVelocity && xDistance > minDistance) {
			if (e1.getX() > e2.getX())
				listener.onSwipe(3); // left
			else
				listener.onSwipe(4); // right
			
			result = true;

		} else if (velocityY > minVelocity && yDistance > minDistance) {
			if (e1.getY() > e2.getY())
				listener.onSwipe(1); // up
			else
				listener.onSwipe(2); // down

			result = true;
		}

		return result;
	}
	
	
	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		if (touchMode == 2) {
			e.setAction(-13);
			activity.dispatchTouchEvent(e);
		}
		
		return false;
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {

		touchPending = true;
		return false;
	}
	
}
