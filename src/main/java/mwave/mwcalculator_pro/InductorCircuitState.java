package mwave.mwcalculator_pro;

/**
 * The vector diagram data for an inductive circuit.
 */
public final class InductorCircuitState {
	/**
	 * The frequency in hertz.
	 */
	public double frequency;
	/**
	 * The inductance in henries.
	 */
	public double inductance;
	/**
	 * The resistance in ohms.
	 */
	public double resistance;
	/**
	 * The impedance in ohms.
	 */
	public double impedance;
	/**
	 * The quality factor.
	 */
	public double qualityFactor;
	/**
	 * The reactance in ohms.
	 */
	public double reactance;
	/**
	 * The phase in degrees.
	 */
	public double phase;
	
	/**
	 * Updates reactance, resistance, phase and impedance from quality factor, frequency
	 * and inductance.
	 */
	final void computeFromFrequencyAndInductance() {
		// Inductive reactance X = 2*pi*L*f, e.g. 1 mH at 1 kHz gives about 6.283 ohms.
		reactance = 2.0*PI*inductance*frequency;
		
		// A quality factor of zero would divide by zero, so resistance is set to infinity instead,
		// which makes the phase 0 and the impedance infinite.
		if (qualityFactor==0)
			resistance=Double.POSITIVE_INFINITY;
		else
			resistance=reactance/qualityFactor;
		
		// Phase is atan(X/R) converted from radians to degrees; with R of zero X/R is infinite and
		// the phase comes out as 90.
		phase=180*Math.atan(reactance/resistance)/PI;
		impedance=Math.sqrt(resistance*resistance+Math.pow(reactance,2.0));
	}
	
	/**
	 * Updates inductance, reactance, quality factor and phase from resistance, frequency and impedance.
	 */
	final void solveInductance() {
		// Needs impedance of at least resistance; when Z is smaller than R the square root is NaN
		// and so is every derived value.
		inductance=Math.sqrt(impedance*impedance-resistance*resistance)/(2.0*PI*frequency);
		reactance=2.0*PI*inductance*frequency;
		phase=180*Math.atan(reactance/resistance)/PI;
		qualityFactor=reactance/resistance;
	}
	
	
	
	
	/**
	 * Updates quality factor, reactance, phase and frequency from resistance, inductance and impedance.
	 */
	final void solveFrequency() {
		// Same reactance triangle as solveInductance, solved for f; zero inductance gives an
		// infinite frequency.
		frequency=Math.sqrt(impedance*impedance-resistance*resistance)/(2.0*PI*inductance);
		reactance=2.0*PI*inductance*frequency;
		phase=180*Math.atan(reactance/resistance)/PI;
		qualityFactor=reactance/resistance;
	}

	
	/**
	 * Updates quality factor, reactance, phase and impedance from resistance, inductance and frequency.
	 */
	final void computeImpedance() {
		// Resistance is taken as given here, so zero resistance yields an infinite quality factor
		// and a phase of 90.
		reactance = 2.0*PI*inductance*frequency;
		impedance=Math.sqrt(resistance*resistance+Math.pow(reactance,2.0));
		phase=180*Math.atan(reactance/resistance)/PI;
		qualityFactor=reactance/resistance;
	}

	
	
	/**
	 * Updates impedance, resistance, reactance and quality factor from inductance, frequency and phase.
	 */
	final void solveFromPhase() {
		reactance = 2.0*PI*inductance*frequency;
		// Phase is in degrees; 90 degrees gives a resistance near zero, 0 degrees divides by zero
		// and gives infinite resistance.
		resistance=reactance/Math.tan(PI*phase/180);
		impedance=Math.sqrt(resistance*resistance+Math.pow(reactance,2.0));
		qualityFactor=reactance/resistance;
	}

	
	/**
	 * Updates inductance, phase, impedance and quality factor from frequency, reactance and resistance.
	 */
	final void solveInductanceFromReactance() {
		// Reactance is used exactly as stored, so any unit scaling must happen before this call.
		inductance=reactance/(2.0*PI*frequency);
		phase=180*Math.atan(reactance/resistance)/PI;
		impedance=Math.sqrt(resistance*resistance+Math.pow(reactance,2.0));
		qualityFactor=reactance/resistance;
	}
	
	
	
	/**
	 * Local copy of pi; the field must stay initialised before any of the solve methods run.
	 */
	private double PI = 3.14159265358979323846;
}
