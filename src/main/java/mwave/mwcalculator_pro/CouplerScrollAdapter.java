/*
 * Keeps a final reference to the coupler_directivity_calc activity it is constructed with.
 */
package mwave.mwcalculator_pro;

// 滾輪事件監聽
final class CouplerScrollAdapter implements kankan.wheel.widget.b {
	final coupler_directivity_calc activity;

	CouplerScrollAdapter(coupler_directivity_calc activity) {
		this.activity = activity;
	}
}
