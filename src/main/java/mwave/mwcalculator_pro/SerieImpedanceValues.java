package mwave.mwcalculator_pro;

/**
 * Values of the series LCR circuit: Z = R + jX with X = 2*pi*f*L - 1/(2*pi*f*C). Each solve
 * method finds its unknown and then the resonance frequency, Q, bandwidth and the series and
 * parallel equivalents.
 */
final class SerieImpedanceValues {
	double capacitance, inductance, resistance, frequency, impedance, quality, resonanceFrequency,
			bandwidth, seriesResistance, seriesReactance, parallelResistance, parallelReactance;

	private double omega() {
		return 2.0 * Math.PI * frequency;
	}

	private void finish() {
		seriesResistance = resistance;
		// The reactance is zero at resonance, where parallelReactance divides by zero.
		seriesReactance = omega() * inductance - 1.0 / (omega() * capacitance);
		impedance = Math.sqrt(resistance * resistance + seriesReactance * seriesReactance);
		resonanceFrequency = 1.0 / (2.0 * Math.PI * Math.sqrt(inductance * capacitance));
		// For example, L = 1e-6, C = 1e-12 and R = 10 give sqrt(1e6)/10 = 100, with resonance near
		// 159.2 MHz and bandwidth near 1.59 MHz.
		quality = Math.sqrt(inductance / capacitance) / resistance;
		bandwidth = resonanceFrequency / quality;
		// Series to parallel: Rp = |Z|^2/R and Xp = |Z|^2/X.
		parallelResistance = impedance * impedance / resistance;
		parallelReactance = impedance * impedance / seriesReactance;
	}

	/** From Z, R, L and f, taking the capacitive branch X = -sqrt(Z^2 - R^2). */
	final void solveCapacitance() {
		double x = -Math.sqrt(impedance * impedance - resistance * resistance);
		capacitance = 1.0 / (omega() * (omega() * inductance - x));
		finish();
	}

	/** From Z, R, C and f, taking the inductive branch X = +sqrt(Z^2 - R^2). */
	final void solveInductance() {
		double x = Math.sqrt(impedance * impedance - resistance * resistance);
		inductance = (x + 1.0 / (omega() * capacitance)) / omega();
		finish();
	}

	/**
	 * Uses C, L, R and f exactly as stored.
	 */
	final void solveImpedance() {
		finish();
	}

	/** R from Q = sqrt(L/C)/R, then Z at f. */
	final void solveFromQuality() {
		resistance = Math.sqrt(inductance / capacitance) / quality;
		finish();
	}
}
