package mwave.mwcalculator_pro;

/**
 * Receives the direction codes that SwipeGestureHandler produces.
 */
interface SwipeListener {

	// direction: 1 up, 2 down, 3 left, 4 right
	void onSwipe(int direction);
}
