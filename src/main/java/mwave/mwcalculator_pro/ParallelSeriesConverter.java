/*
 * Converts a parallel resistor, inductor and capacitor at one frequency into the series resistance
 * and reactance that give the same impedance, and converts back again. Callers set the public
 * input fields, call computeParallel or computeSeries, and then read the public result fields.
 * Each call overwrites the shared result fields and ends with updateQualityFactor. Missing parts
 * are written as limit values: infinite parallel L or R, zero parallel C, infinite series C and
 * zero series L. The combinations of missing parts get their own branches, which run ahead of the
 * general formula.
 */
package mwave.mwcalculator_pro;

/**
 * Converts between a parallel RLC network and its series equivalent.
 */
public final class ParallelSeriesConverter {
	
	// Parallel network
	public double inductance;           // Parallel inductance in Henries
	/**
	 * Zero marks a missing parallel capacitor, and infinite inductance marks a missing inductor.
	 * computeSeries writes 0 here for every inductive result.
	 */
	public double capacitance;          // Parallel capacitance in Farads
	public double frequency;            // Frequency in Hz
	/**
	 * Positive infinity marks a missing parallel resistor.
	 */
	public double resistance;           // Parallel resistance in Ohms
	
	// Series network
	public double seriesCapacitance;    // Series capacitance in Farads
	/**
	 * Positive infinity marks a missing series capacitor; computeParallel sets it whenever the
	 * series reactance is zero or positive.
	 */
	public double seriesInductance;     // Series inductance in Henries
	public double seriesResistance;     // Series resistance in Ohms
	
	// Calculated results
	public double resultReal;           // Real part of result
	public double realPart;             // Reactance of the parallel L and C
	/**
	 * Its sign picks the series element: positive gives an inductor, negative a capacitor.
	 */
	public double imagPart;             // Series reactance
	public double reactance;            // Total reactance
	/**
	 * Equals |imagPart / seriesResistance|, so it is infinite when the series resistance is zero
	 * and the reactance is not.
	 */
	public double qualityFactor;        // Quality factor Q
	
	// Constants
	private double pi = Math.PI;
	
	// Internal calculation variables
	private double invResistanceSq;     // 1/R²
	private double invReactanceC;       // 1/(ωL), later 1/(ωC)
	private double omegaProduct;        // ωC
	private double reactanceDiff;       // (ωC - 1/(ωL))²
	private double omegaL;              // ωL
	private double magnitude;           // Impedance magnitude
	private double denominator;         // Denominator for conversions
	
	/**
	 * Update quality factor from current imaginary and series resistance values
	 */
	private void updateQualityFactor() {
		qualityFactor = Math.abs(imagPart / seriesResistance);
	}

	/**
	 * Convert parallel RLC network to equivalent series RLC network
	 */
	final void computeParallel() {
		double angularFreq = 2 * pi * frequency;
		
		// Special cases and normal calculation
		if (capacitance == 0.0 && inductance == Double.POSITIVE_INFINITY) {
			// Only the resistor remains, so the series side is that same resistance. This test
			// must precede the capacitance-zero branch, where an infinite inductance would give
			// ∞/∞ = NaN.
			realPart = 0.0;
			denominator = 1.0;
			seriesResistance = resistance;
			imagPart = 0.0;
		} else if (inductance == Double.POSITIVE_INFINITY && resistance == Double.POSITIVE_INFINITY) {
			// Only the capacitor remains: its reactance -1/(ωC) passes unchanged to the series
			// side, with no resistance.
			realPart = -1.0 / (capacitance * angularFreq);
			imagPart = realPart;
			seriesResistance = 0.0;
		} else if (capacitance == 0.0 && resistance == Double.POSITIVE_INFINITY) {
			realPart = inductance * angularFreq;
			imagPart = realPart;
			seriesResistance = 0.0;
		} else if (inductance == Double.POSITIVE_INFINITY) {
			// R in parallel with C: when ωCR = 1 and R = 100, the denominator is 2, the series
			// resistance is 50 and the reactance is -50.
			realPart = -1.0 / (capacitance * angularFreq);
			denominator = 1.0 + angularFreq * angularFreq * capacitance * capacitance * resistance * resistance;
			seriesResistance = resistance / denominator;
			imagPart = -resistance * resistance * angularFreq * capacitance / denominator;
		} else if (capacitance == 0.0) {
			// R in parallel with L: R = 100 and ωL = 100 give a denominator of 20000, a series
			// resistance of 100·10000/20000 = 50, and a reactance of 10000·100/20000 = 50.
			realPart = inductance * angularFreq;
			denominator = resistance * resistance + angularFreq * angularFreq * inductance * inductance;
			seriesResistance = resistance * angularFreq * angularFreq * inductance * inductance / denominator;
			imagPart = resistance * resistance * angularFreq * inductance / denominator;
		} else if (resistance == Double.POSITIVE_INFINITY) {
			// Without a resistor, the series reactance is the parallel LC reactance ωL/(1 − ω²LC).
			// It is positive below resonance and negative above it.
			realPart = inductance * angularFreq / (1.0 - angularFreq * angularFreq * inductance * capacitance);
			imagPart = inductance * angularFreq / (1.0 - angularFreq * angularFreq * inductance * capacitance);
			seriesResistance = 0.0;
		} else {
			// General case
			realPart = inductance * angularFreq / (1.0 - angularFreq * angularFreq * inductance * capacitance);
			// magnitude is |Z| from the admittance 1/R + j(ωC − 1/(ωL)). invReactanceC holds
			// 1/(ωL) only for this step and is overwritten with 1/(ωC) below.
			invResistanceSq = 1.0 / (resistance * resistance);
			invReactanceC = 1.0 / (inductance * angularFreq);
			omegaProduct = capacitance * angularFreq;
			reactanceDiff = Math.pow((omegaProduct - invReactanceC), 2.0);
			magnitude = 1.0 / Math.sqrt(invResistanceSq + reactanceDiff);
			omegaL = inductance * angularFreq;
			invReactanceC = 1.0 / (capacitance * angularFreq);
			// This is R² + X² for the LC reactance X = ωL·Xc/(Xc − ωL), with Xc = 1/(ωC),
			// multiplied through by (Xc − ωL)². At resonance Xc = ωL, so the series resistance
			// reduces to R with zero reactance.
			denominator = omegaL * omegaL * invReactanceC * invReactanceC + resistance * resistance * (omegaL - invReactanceC) * (omegaL - invReactanceC);
			seriesResistance = resistance * omegaL * omegaL * invReactanceC * invReactanceC / denominator;
			imagPart = resistance * resistance * invReactanceC * omegaL * (invReactanceC - omegaL) / denominator;
		}
		
		resultReal = seriesResistance;
		reactance = imagPart;
		
		// Convert reactance to series L or C
		if (reactance > 0.0) {
			// An inductive result has no series capacitor, and L = X/ω; for example, X = 50 gives
			// L = 50/ω.
			seriesCapacitance = Double.POSITIVE_INFINITY;
			seriesInductance = reactance / angularFreq;
		} else if (reactance == 0.0) {
			// Zero reactance leaves only the series resistance. Writing 0.0 also stores a negative
			// zero as plain zero.
			seriesCapacitance = Double.POSITIVE_INFINITY;
			seriesInductance = 0.0;
			imagPart = 0.0;
		} else {
			// C = −1/(ωX); for example, X = −50 gives C = 1/(50ω).
			seriesCapacitance = -1.0 / (angularFreq * reactance);
			seriesInductance = 0.0;
		}

		updateQualityFactor();
	}
	
	/**
	 * Convert series RLC network to equivalent parallel RLC network
	 */
	final void computeSeries() {
		double angularFreq = 2 * pi * frequency;
		
		// Special cases and normal calculation
		if (seriesCapacitance == Double.POSITIVE_INFINITY && seriesInductance == 0.0 && seriesResistance == 0.0) {
			// With no series part at all, the magnitude and the parallel resistance are zero,
			// which the last step reports as no capacitor and infinite inductance.
			imagPart = 0.0;
			magnitude = seriesResistance;
			resistance = 0.0;
		} else if (seriesCapacitance == Double.POSITIVE_INFINITY && seriesInductance == 0.0) {
			resistance = seriesResistance;
			magnitude = seriesResistance;
			imagPart = 0.0;
		} else if (seriesInductance == 0.0 && seriesResistance == 0.0) {
			// (0 + X²)/0 makes the parallel resistance positive infinity. With magnitude X, the
			// last step then returns the same capacitance 1/(|X|ω).
			imagPart = -1.0 / (seriesCapacitance * angularFreq);
			resistance = (seriesResistance * seriesResistance + imagPart * imagPart) / seriesResistance;
			magnitude = imagPart;
		} else if (seriesCapacitance == Double.POSITIVE_INFINITY && seriesResistance == 0.0) {
			imagPart = seriesInductance * angularFreq;
			resistance = (seriesResistance * seriesResistance + imagPart * imagPart) / seriesResistance;
			magnitude = imagPart;
		} else if (seriesInductance == 0.0) {
			imagPart = -1.0 / (seriesCapacitance * angularFreq);
			resistance = (seriesResistance * seriesResistance + imagPart * imagPart) / seriesResistance;
			magnitude = Math.sqrt(seriesResistance * seriesResistance + imagPart * imagPart);
		} else if (seriesCapacitance == Double.POSITIVE_INFINITY) {
			imagPart = seriesInductance * angularFreq;
			resistance = (seriesResistance * seriesResistance + imagPart * imagPart) / seriesResistance;
			magnitude = Math.sqrt(seriesResistance * seriesResistance + imagPart * imagPart);
		} else if (seriesResistance == 0.0) {
			imagPart = seriesInductance * angularFreq - 1.0 / (2 * pi * frequency * seriesCapacitance);
			resistance = Double.POSITIVE_INFINITY;
			magnitude = Math.sqrt(Math.pow((2 * pi * frequency * seriesInductance - 1.0 / (2 * pi * frequency * seriesCapacitance)), 2.0));
		} else {
			// General case
			imagPart = seriesInductance * angularFreq - 1.0 / (seriesCapacitance * angularFreq);
			// For example, Rs = 50 and X = 50 give parallel R = 5000/50 = 100 and |Z| = √5000.
			// Below, 1/|Z|² − 1/R² = 0.0001 has the root 0.01 = 1/(ωL), which reverses the
			// computeParallel example.
			resistance = (seriesResistance * seriesResistance + imagPart * imagPart) / seriesResistance;
			magnitude = Math.sqrt(seriesResistance * seriesResistance + Math.pow((seriesInductance * angularFreq - 1.0 / (seriesCapacitance * angularFreq)), 2.0));
		}
		
		// Holds the series resistance that was the input here, not the parallel result.
		resultReal = seriesResistance;
		reactance = imagPart;
		
		// Convert reactance to parallel L or C
		if (imagPart > 0.0) {
			// The parallel susceptance is √(1/|Z|² − 1/R²), the admittance left after the
			// resistor's conductance; the inductance is its reciprocal over ω.
			if (resistance == 0.0) {
				inductance = magnitude / angularFreq;
			} else {
				inductance = 1.0 / (angularFreq * Math.sqrt(1.0 / (magnitude * magnitude) - 1.0 / (resistance * resistance)));
			}
			capacitance = 0.0;
		} else {
			// A zero or negative reactance always ends with infinite parallel inductance, so only
			// a capacitor, or nothing, is reported.
			if (resistance == 0.0) {
				capacitance = 0.0;
			} else {
				capacitance = Math.sqrt(1.0 / (magnitude * magnitude) - 1.0 / (resistance * resistance)) / angularFreq;
			}
			inductance = Double.POSITIVE_INFINITY;
		}

		updateQualityFactor();
	}
}
