/*
 * On callback a, reads the selector wheel's current position and pushes it into the
 * coupler_directivity_calc activity. It stores the position as selectedIndex, then refreshes the
 * reflection, return-loss and mismatch-loss wheels and the VSWR text field from the activity's
 * arrays at that index. The four wheels are fixed at construction. The arrays are read from the
 * activity on each callback.
 */
package mwave.mwcalculator_pro;

import kankan.wheel.widget.WheelView;

// 滾輪事件監聽
final class CouplerWheelListener implements kankan.wheel.widget.c {
	final coupler_directivity_calc activity;

	final WheelView selectorWheel;
	final WheelView e440_wheel;
	final WheelView c440_wheel;
	final WheelView Lmax_wheel;

	CouplerWheelListener(coupler_directivity_calc activity,  WheelView selectorWheel, WheelView e440_wheel, WheelView c440_wheel, WheelView Lmax_wheel)
	{
		this.activity = activity;
		this.selectorWheel = selectorWheel;
		this.e440_wheel = e440_wheel; 
		this.c440_wheel = c440_wheel;
		this.Lmax_wheel = Lmax_wheel;
	}

	// 依選擇滾輪目前的位置更新其他滾輪與標籤
	@Override
	public final void a(){
		// selectorWheel.d() is read again for every call below, so all three wheels and the VSWR
		// text are driven by the selector position at the moment of the callback.
		activity.selectedIndex = selectorWheel.d();
    	activity.updateReflectionWheel(e440_wheel, activity.reflectionValues, selectorWheel.d());
    	activity.updateReturnLossWheel(c440_wheel, activity.returnLossValues, selectorWheel.d());
    	activity.updateMismatchLossWheel(Lmax_wheel, activity.mismatchLossValues, selectorWheel.d());
		// The index from selectorWheel.d() is used directly, so vswrValues needs an entry for
		// every selector position.
		activity.vswrInput.setText(activity.vswrValues[selectorWheel.d()]);
	}
}
