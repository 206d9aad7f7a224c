package mwave.mwcalculator_pro;

/**
 * Impedance model of a capacitor in parallel with a resistor and inductor in series.
 */
public final class SeriesRlcModel {
	
	// Input parameters
	public double inductance;        // Inductance in Henries
	public double capacitance;       // Capacitance in Farads
	public double frequency;         // Frequency in Hz
	public double resistance;        // Resistance in Ohms
	
	// Calculated results
	public double impedance;         // Total impedance magnitude
	public double realPart;          // Real part of the impedance
	public double imagPart;          // Imaginary part (reactance)
	public double dampedFrequency;   // Resonant frequency, -1 if there is none
	public double qualityFactor;     // Quality factor Q
	public double bandwidth;         // Bandwidth
	
	// Constants
	private double pi = Math.PI;
	
	/**
	 * Calculate Q-factor and bandwidth for resonant circuit
	 */
	private void computeQAndBandwidth() {
		// Q is sqrt(L/C)/R, e.g. L=1e-6 H, C=1e-9 F, R=10 Ω gives sqrt(1000)/10 ≈ 3.16.
		qualityFactor = Math.sqrt(inductance / capacitance) / resistance;
		// Bandwidth is resonant frequency over Q, so it is negative when there is no resonance
		// (-1).
		bandwidth = dampedFrequency / qualityFactor;
	}
	
	private double conductance;
	private double susceptance;
	private double omegaC;
	private double omegaL;
	private double omegaLSquared;
	
	/**
	 * Main calculation method
	 */
	final double calculate() {
		// These are ωC, ωL and (ωL)² with ω = 2πf, reused in the admittance terms below.
		omegaC = 2 * pi * capacitance * frequency;
		omegaL = 2 * pi * inductance * frequency;
		omegaLSquared = Math.pow(2 * pi * inductance * frequency, 2.0);
		
		// The admittance of the R+L branch in parallel with C is G + jB; the impedance magnitude
		// is 1/|Y|.
		impedance = 1.0 / Math.sqrt(
				Math.pow(resistance / (resistance * resistance + omegaLSquared), 2.0) +
				Math.pow(omegaC - omegaL / (resistance * resistance + omegaLSquared), 2.0));
		
		conductance = resistance / (resistance * resistance + omegaLSquared);
		susceptance = omegaC - omegaL / (resistance * resistance + omegaLSquared);
		
		// Inverting the admittance gives Z = (G - jB)/(G²+B²), so the imaginary part is -B/(G²+B²).
		realPart = conductance / (conductance * conductance + susceptance * susceptance);
		imagPart = -susceptance / (conductance * conductance + susceptance * susceptance);
		
		// conductance and susceptance are reused here as 1/(LC) and (R/L)², not as admittance
		// terms.
		conductance = 1.0 / (inductance * capacitance);
		susceptance = resistance * resistance / (inductance * inductance);
		
		// Resonance exists only while 1/(LC) > (R/L)²; otherwise -1 marks that there is none.
		if (conductance > susceptance)
			dampedFrequency = Math.sqrt(conductance - susceptance) / (2 * pi);
		else {
			dampedFrequency = -1.0;
		}
		
		computeQAndBandwidth();
		computeQAndBandwidth();
		
		return impedance;
	}
}
