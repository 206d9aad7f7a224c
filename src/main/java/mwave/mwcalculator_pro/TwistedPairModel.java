package mwave.mwcalculator_pro;

/**
 * Two-wire line model: converts between wire geometry and impedance, and derives delay, L, C and
 * phase.
 */
public final class TwistedPairModel {
    public double impedance; // Ohm
    public double innerDiameter; // meter
    public double outerDiameter; // meter
    public double propagationDelay; // Seconds
    public double length; // in meter
    public double frequency; // in Hertz
    public double capacitance; // capacitance
    public double inductance; // inductance
    public double percentLoss;
    public double phaseShift; // in °
    public double dielectricConstant;

    private double vacuumPermeability = 1.2566370614359173e-6;
    // Permeability in vacuum
    private double vacuumPermittivity = 8.85418782e-12;
    // Permittivity in vacuum
    private double freeSpaceImpedance = 1 / Math.sqrt(vacuumPermeability
	    * vacuumPermittivity); // speed of light in vacuum
    private double PI = 3.141592653589793;

    private double dampingFactor;

    /**
     * Needs innerDiameter and frequency above zero and 2*outer/inner above 1 for a positive
     * impedance.
     */
    final void computeFromDimensions() {

	// Z0=(120/sqrt(Er))*ln(2*h/d)
	impedance = 120.0 * Math.log(2.0 * outerDiameter / innerDiameter)
		/ Math.sqrt(dielectricConstant);

	// Delay = length * sqrt(Er) / c
	propagationDelay = length * 3.3354e-9 * Math.sqrt(dielectricConstant);

	// Velocity as percentage of the speed of light
	percentLoss = (length * 100) / (propagationDelay * freeSpaceImpedance);

	// 4e-7 is mu0/pi, so L = (mu0/pi)*len*ln(2h/d).
	inductance = length * 4e-7
		* Math.log(2.0 * outerDiameter / innerDiameter);

	// Capacitance: C=L/(Z0^2)
	capacitance = inductance / (impedance * impedance);

	// Wavelength in the line
	dampingFactor = freeSpaceImpedance * percentLoss / 100;
	dampingFactor /= frequency;

	// Compute Phase Angle
	phaseShift = (length * 360.0) / dampingFactor;

    }

    final void computeFromImpedance() {

	// Inverts the impedance formula; the divide by 2 matches the 2*h term.
	outerDiameter = (innerDiameter * Math.exp(impedance
		* Math.sqrt(dielectricConstant) / 120.0)) / 2;

	// Velocity as percentage of the speed of light
	percentLoss = 100 / (Math.sqrt(dielectricConstant) * 3.3354e-9 * freeSpaceImpedance);

	// Wavelength in the line
	dampingFactor = freeSpaceImpedance * percentLoss / 100;
	dampingFactor /= frequency;

	// Line length from the phase angle
	length = (dampingFactor * phaseShift) / 360.0;

	// Recomputes the same value as above, so dampingFactor is unchanged.
	dampingFactor = freeSpaceImpedance * percentLoss / 100;
	dampingFactor /= frequency;

	// Delay = length * sqrt(Er) / c
	propagationDelay = length * 3.3354e-9 * Math.sqrt(dielectricConstant);

	inductance = length * 4e-7
		* Math.log(2.0 * outerDiameter / innerDiameter);

	// Capacitance: C=L/(Z0^2)
	capacitance = inductance / (impedance * impedance);

    }

}
