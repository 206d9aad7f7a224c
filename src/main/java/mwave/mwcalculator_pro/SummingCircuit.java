package mwave.mwcalculator_pro;

/**
 * Non-inverting summing amplifier: V1..V4 reach the + input through R1..R4, Rf and Rg set the
 * gain. Vout = (1 + Rf/Rg) * (V1/R1 + V2/R2 + V3/R3 + V4/R4) / (1/R1 + 1/R2 + 1/R3 + 1/R4).
 */
final class SummingCircuit {
	double v1, v2, v3, v4;
	double r1, r2, r3, r4;
	double rf, rg;
	double vccMinus, vccPlus;
	double output;
	double gain;

	/**
	 * Fills output and gain; false, with both left as they were, when a resistor is zero.
	 */
	final boolean solve() {
		// rf may be zero, which gives a gain of 1.
		if (r1 == 0 || r2 == 0 || r3 == 0 || r4 == 0 || rg == 0) {
			return false;
		}
		gain = 1 + rf / rg;
		// Equal R1..R4 make the fraction the mean of V1..V4: V = 1, 2, 3, 4 and Rf = Rg give 2.5 *
		// 2 = 5.
		output = gain * (v1 / r1 + v2 / r2 + v3 / r3 + v4 / r4) / (1 / r1 + 1 / r2 + 1 / r3 + 1 / r4);
		return true;
	}
}
