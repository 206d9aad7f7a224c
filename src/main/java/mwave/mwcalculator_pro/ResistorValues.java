package mwave.mwcalculator_pro;

/**
 * Thin film resistor values in SI units: sheet resistance rs (Ohm per square), length l and width w,
 * resistance r, the trimmed target rtrim with its tolerance tol (%) and trimmed width wtrim, the
 * allowed power density ps (W/m2), and the resulting maximum power pmax and current imax.
 */
final class ResistorValues {
	double ps, rs, l, w, r, rtrim, tol, wtrim, pmax, imax;

	/**
	 * The whole film area carries the power: Pmax = Ps * L * W, Imax = sqrt(Pmax / R).
	 */
	final void computeDerived() {
		// Example: Ps = 1e4 W/m2 over 1 mm by 0.5 mm gives 0.005 W; with R = 50 ohm, Imax = 0.01
		// A.
		pmax = ps * l * w;
		imax = Math.sqrt(pmax / r);
	}

	/**
	 * After trimming, the narrowest width carries the power and the resistance is Rtrim.
	 */
	final void computeTrim() {
		pmax = ps * l * wtrim;
		// An rtrim of zero gives an infinite imax.
		imax = Math.sqrt(pmax / rtrim);
	}
}
