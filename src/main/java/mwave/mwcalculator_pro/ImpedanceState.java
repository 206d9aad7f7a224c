package mwave.mwcalculator_pro;

/**
 * Capacitor with a series resistance: Z = R + jX with X = -1/(2*pi*f*C), phase in degrees and
 * Q = -X/R. Each solve method fills the values the other fields show.
 */
final class ImpedanceState {
	double frequency, capacitance, resistance, impedance, quality, reactance, phase;

	private void finish() {
		impedance = Math.sqrt(resistance * resistance + reactance * reactance);
		phase = 180 * Math.atan(reactance / resistance) / Math.PI;
		quality = -reactance / resistance;
	}

	final void solveFromQuality() {
		// Example: f = 1 MHz and C = 1 nF give X = -159.15 ohm.
		reactance = -1.0 / (2.0 * Math.PI * frequency * capacitance);
		resistance = -reactance / quality;
		finish();
	}

	final void solveCapacitance() {
		// The negative root is taken because a capacitor's reactance is negative; Z = 5 and R = 3
		// give X = -4, and Z < R gives NaN.
		reactance = -Math.sqrt(impedance * impedance - resistance * resistance);
		capacitance = -1.0 / (2.0 * Math.PI * frequency * reactance);
		finish();
	}

	final void solveImpedance() {
		reactance = -1.0 / (2.0 * Math.PI * frequency * capacitance);
		finish();
	}

	final void solveFrequency() {
		reactance = -Math.sqrt(impedance * impedance - resistance * resistance);
		frequency = -1.0 / (2.0 * Math.PI * capacitance * reactance);
		finish();
	}

	final void solveFromPhase() {
		reactance = -1.0 / (2.0 * Math.PI * frequency * capacitance);
		resistance = reactance / Math.tan(Math.PI * phase / 180);
		finish();
	}

	final void solveFromReactance() {
		capacitance = -1.0 / (2.0 * Math.PI * frequency * reactance);
		finish();
	}
}
