package mwave.mwcalculator_pro;

/**
 * Bridged T attenuator for impedance Z0 and attenuation A (dB), K = 10^(A/20): r1 is each series
 * arm (Z0), r2 the bridge (Z0 (K - 1)) and r3 the shunt arm (Z0 / (K - 1)). In the balanced form
 * the series arms and the bridge are split between both lines, each half the value. The Standard
 * values are the nearest of the E series (its ESeriesRounder code; 0 leaves them as computed).
 */
final class BridgedTModel {
	double attenuation;
	double impedance;
	double r1, r2, r3;
	double r1Standard, r2Standard, r3Standard;

	final void computeUnbalanced(int eSeries) {
		compute(eSeries, 1);
	}

	final void computeBalanced(int eSeries) {
		compute(eSeries, 2);
	}

	private void compute(int eSeries, int lines) {
		// Example, Z0 50 ohm at 6 dB: k = 1.995, r2 = 49.76, r3 = 50.24. Balanced halves r1 to 25
		// and r2 to 24.88.
		double k = Math.pow(10, attenuation / 20);
		r1 = impedance / lines;
		r2 = impedance * (k - 1) / lines;
		// Not divided by lines, so the shunt arm has the same value in both forms. At 0 dB, k - 1
		// is 0 and r3 becomes infinite.
		r3 = impedance / (k - 1);
		r1Standard = eSeries > 0 ? ESeriesRounder.nearest(r1, eSeries) : r1;
		r2Standard = eSeries > 0 ? ESeriesRounder.nearest(r2, eSeries) : r2;
		r3Standard = eSeries > 0 ? ESeriesRounder.nearest(r3, eSeries) : r3;
	}
}
