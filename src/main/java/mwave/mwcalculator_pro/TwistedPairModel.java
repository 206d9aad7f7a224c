package mwave.mwcalculator_pro;

/**
 * Two-wire line model: converts between wire geometry and impedance, and derives delay, L, C and
 * phase.
 */
public final class TwistedPairModel {
    public double impedance; // Ohm
    public double diameter; // meter
    public double spacing; // meter
    public double delay; // Seconds
    public double twistLength; // in meter
    public double frequencyHz; // in Hertz
    public double capacitance; // capacitance
    public double inductance; // inductance
    public double effectivePermittivity;
    public double twistAngle; // in °
    public double permittivity;

    private double vacuumPermeability = 1.2566370614359173e-6;
    // Permeability in vacuum
    private double vacuumPermittivity = 8.85418782e-12;
    // Permittivity in vacuum
    private double freeSpaceImpedance = 1 / Math.sqrt(vacuumPermeability
	    * vacuumPermittivity); // speed of light in vacuum
    private double PI = Math.PI;

    private double dampingFactor;

    /**
     * Needs diameter and frequencyHz above zero and 2*outer/inner above 1 for a positive
     * impedance.
     */
    final void analyze() {

	// Z0=(120/sqrt(Er))*ln(2*h/d)
	impedance = 120.0 * Math.log(2.0 * spacing / diameter)
		/ Math.sqrt(permittivity);

	// Delay = length * sqrt(Er) / c
	delay = twistLength * 3.3354e-9 * Math.sqrt(permittivity);

	// Velocity as percentage of the speed of light
	effectivePermittivity = (twistLength * 100) / (delay * freeSpaceImpedance);

	// 4e-7 is mu0/pi, so L = (mu0/pi)*len*ln(2h/d).
	inductance = twistLength * 4e-7
		* Math.log(2.0 * spacing / diameter);

	// Capacitance: C=L/(Z0^2)
	capacitance = inductance / (impedance * impedance);

	// Wavelength in the line
	dampingFactor = freeSpaceImpedance * effectivePermittivity / 100;
	dampingFactor /= frequencyHz;

	// Compute Phase Angle
	twistAngle = (twistLength * 360.0) / dampingFactor;

    }

    final void synthesize() {

	// Inverts the impedance formula for the wire diameter; the factor 2 matches the 2*h term.
	diameter = (2 * spacing) / Math.exp(impedance
		* Math.sqrt(permittivity) / 120.0);

	// Velocity as percentage of the speed of light
	effectivePermittivity = 100 / (Math.sqrt(permittivity) * 3.3354e-9 * freeSpaceImpedance);

	// Wavelength in the line
	dampingFactor = freeSpaceImpedance * effectivePermittivity / 100;
	dampingFactor /= frequencyHz;

	// Line length from the phase angle
	twistLength = (dampingFactor * twistAngle) / 360.0;

	// Recomputes the same value as above, so dampingFactor is unchanged.
	dampingFactor = freeSpaceImpedance * effectivePermittivity / 100;
	dampingFactor /= frequencyHz;

	// Delay = length * sqrt(Er) / c
	delay = twistLength * 3.3354e-9 * Math.sqrt(permittivity);

	inductance = twistLength * 4e-7
		* Math.log(2.0 * spacing / diameter);

	// Capacitance: C=L/(Z0^2)
	capacitance = inductance / (impedance * impedance);

    }

}
