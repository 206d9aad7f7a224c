/*
 * Holds one double for a DemoView, starting at zero; the byte constructor ignores its argument and
 * delegates.
 */
package mwave.mwcalculator_pro;

final class ViewValue
{
	final DemoView view;

	private double value;

	private ViewValue(DemoView demoView) {
		view = demoView;
		value = 0.0D;
	}

	ViewValue(DemoView demoView, byte unused) {
		this(demoView);
	}

	public final double getValue() {
		return value;
	}

	public final void setValue(double newValue) {
		value = newValue;
	}
}
