package mwave.mwcalculator_pro;

/**
 * Values of the parallel LCR circuit: Y = 1/R + jB with B = 2*pi*f*C - 1/(2*pi*f*L), Z = 1/Y.
 * Each compute method finds its unknown and then the resonance frequency, Q = R*sqrt(C/L),
 * bandwidth and the series and parallel equivalents.
 */
final class ParsedValues {
	double capacitance, inductance, resistance, frequency, impedance, quality, resonantFrequency,
			bandwidth, seriesResistance, seriesReactance, parallelResistance, parallelReactance;

	private double omega() {
		return 2.0 * Math.PI * frequency;
	}

	private void finish() {
		// An infinite resistance gives g = 0, a pure LC admittance.
		double g = 1.0 / resistance;
		double b = omega() * capacitance - 1.0 / (omega() * inductance);
		impedance = 1.0 / Math.sqrt(g * g + b * b);
		seriesResistance = g / (g * g + b * b);
		seriesReactance = -b / (g * g + b * b);
		parallelResistance = resistance;
		// At resonance b is 0, so this is infinite.
		parallelReactance = -1.0 / b;
		resonantFrequency = 1.0 / (2.0 * Math.PI * Math.sqrt(inductance * capacitance));
		quality = resistance * Math.sqrt(capacitance / inductance);
		// Bandwidth is f0/Q: 1 MHz at Q 50 gives 20 kHz.
		bandwidth = resonantFrequency / quality;
	}

	/** From Z, R, L and f, taking the capacitive branch B = +sqrt(1/Z^2 - 1/R^2). */
	final void computeCapacitance() {
		// Needs |Z| no greater than R; a larger Z makes the square root NaN.
		double b = Math.sqrt(1.0 / (impedance * impedance) - 1.0 / (resistance * resistance));
		capacitance = (b + 1.0 / (omega() * inductance)) / omega();
		finish();
	}

	/** From Z, R, C and f, taking the inductive branch B = -sqrt(1/Z^2 - 1/R^2). */
	final void computeInductance() {
		double b = -Math.sqrt(1.0 / (impedance * impedance) - 1.0 / (resistance * resistance));
		inductance = 1.0 / (omega() * (omega() * capacitance - b));
		finish();
	}

	final void computeImpedance() {
		finish();
	}

	/** R from Q = R*sqrt(C/L), then Z at f. */
	final void computeResistance() {
		resistance = quality * Math.sqrt(inductance / capacitance);
		finish();
	}
}
