/*
 * Holds the inputs and results of a trace-width calculation for two layer kinds, with units noted
 * on the fields. A caller sets ambientTemp, temperatureRise, length, copperThickness and
 * traceWidth plus one of current, innerArea or outerArea, then calls the matching method, which
 * derives the other two and overwrites every resistance, voltage drop, power and clearance field.
 * All three methods share one current-versus-width relation, a temperature-corrected resistivity
 * and one clearance table.
 */
package mwave.mwcalculator_pro;

public final class TraceWidthModel {
    private double resistivity;
    private double initialTemp;
    public double ambientTemp; // Kelvin
    public double length; // Meter
    public double current; // A
    public double traceWidth;
    public double copperThickness; // m
    public double temperatureRise; // in Kelvin

    public double outerArea;
    public double innerArea;

    private double outerCrossSection; // m2
    private double innerCrossSection; // m2

    public double outerResistance; // Ohm
    public double innerResistance; // Ohm
    public double outerVoltageDrop; // Volt
    public double innerVoltageDrop; // Volt
    public double outerPower; // watt
    public double innerPower; // watt
    public double outerClearance; // m
    public double innerClearance; // m

    private double PI = Math.PI;
    private double vacuumPermeability = PI * 4 * (1e-7);
    private double baseResistivity = 1.678e-8;
    private double tempCoefficient = 0.0039;
    /**
     * Temperature in kelvin (19 °C) at which resistivity equals baseResistivity; it grows by
     * tempCoefficient per kelvin above this.
     */
    private double referenceTemp = 292.15;
    private double outerScale = 1;
    private double innerScale = 1;

    double startTemp = initialTemp;// Set begin temperature to initial
				   // temperature

    double residual = 0;
    int iteration = 0;
    int maxIterations = 100;
    double tolerance = 1e-7;
    double minTolerance = 1e-8;

    int attempt = 0;

    final void computeAreasFromCurrent() {

	// Tav is ambient plus rise. Example: a 298.15 K ambient with a 10 K rise gives deltaTemp 16
	// and resistivity 1.678e-8 * 1.0624 ≈ 1.783e-8.
	double Tav = ambientTemp + temperatureRise;
	double deltaTemp = Tav - referenceTemp;// delta temperature
	resistivity = baseResistivity * ((tempCoefficient * deltaTemp) + 1);
	// Trace widths from the current; 6.4516e-10 m2 is one square mil
	outerArea = 6.451600000000001e-10
		* Math.pow(current / (0.024 * Math.pow(temperatureRise, 0.44)),
			1.0 / 0.725)
		/ copperThickness;
	// Both widths invert current = k * rise^0.44 * A^0.725, with A in square mils and k = 0.024
	// (outer) or 0.048 (inner), then divide by copperThickness, so the *Area fields hold widths in
	// metres. Example: 1 A, 10 K and 35e-6 m copper give 42.4 sq mil → 7.8e-4 m outer and 16.3 sq
	// mil → 3.0e-4 m inner. A zero rise divides by zero and gives Infinity.
	innerArea = 6.451600000000001e-10
		* Math.pow(current / (0.048 * Math.pow(temperatureRise, 0.44)),
			1.0 / 0.725)
		/ copperThickness;

	// Compute the cross section in m2
	outerCrossSection = outerArea * copperThickness;
	innerCrossSection = innerArea * copperThickness;

	// Compute the resistances in Ohm

	outerResistance = resistivity * length / outerCrossSection;
	innerResistance = resistivity * length / innerCrossSection;

	// Prevent negative resistance values
	if (outerResistance < 0) {
	    // This happens, for example, when resistivity is negative, which needs Tav more than
	    // 1/0.0039 ≈ 256 K below referenceTemp.
	    outerResistance = 0;
	}
	if (innerResistance < 0) {
	    innerResistance = 0;
	}

	// Compute the voltage drops in Volt
	outerVoltageDrop = outerResistance * current;
	innerVoltageDrop = innerResistance * current;

	// Compute the powers
	outerPower = outerVoltageDrop * current;
	innerPower = innerVoltageDrop * current;

	// The ascending checks below each overwrite the previous pair, so the highest threshold that
	// traceWidth exceeds decides; e.g. 40 gives 0.1e-3 and 0.4e-3 m.
	outerClearance = 0.05e-3;
	innerClearance = 0.13e-3;
	if (traceWidth > 15) {
	    outerClearance = 0.05e-3;
	    innerClearance = 0.25e-3;
	}
	if (traceWidth > 30) {
	    outerClearance = 0.1e-3;
	    innerClearance = 0.4e-3;
	}
	if (traceWidth > 50) {
	    outerClearance = 0.1e-3;
	    innerClearance = 0.5e-3;
	}
	if (traceWidth > 100) {
	    outerClearance = 0.2e-3;
	    innerClearance = 0.8e-3;
	}
	if (traceWidth > 300) {
	    outerClearance = 0.25e-3;
	    innerClearance = 1.5e-3;
	}
	// Above 500, clearances grow linearly; e.g. 600 gives 1.5e-3 and 1.83e-3 m.
	if (traceWidth > 500) {
	    outerClearance = 0.25e-5 * traceWidth;
	    innerClearance = 0.305e-5 * traceWidth;
	}
    }

    /**
     * Solves current forward from innerArea with k = 0.048, then derives outerArea from that
     * current, so up to rounding it reverses computeAreasFromCurrent: 3.0e-4 m inner with 35e-6 m
     * copper and a 10 K rise gives about 1 A and 7.8e-4 m outer.
     */
    final void computeCurrentFromInnerArea() {
	double Tav = ambientTemp + temperatureRise;
	double deltaTemp = Tav - referenceTemp;// delta temperature
	resistivity = baseResistivity * ((tempCoefficient * deltaTemp) + 1);

	// Compute current
	current = Math.pow(temperatureRise, 0.44) * 0.048
		* Math.pow(innerArea * copperThickness / 6.451600000000001e-10,
			0.725);
	// Calculate Outer trace area
	outerArea = 6.451600000000001e-10
		* Math.pow(current / (0.024 * Math.pow(temperatureRise, 0.44)),
			1.0 / 0.725)
		/ copperThickness;

	// Compute the cross section in m2
	outerCrossSection = outerArea * copperThickness;
	innerCrossSection = innerArea * copperThickness;

	// Compute the resistances in Ohm

	outerResistance = resistivity * length / outerCrossSection;
	innerResistance = resistivity * length / innerCrossSection;

	// Prevent negative resistance values
	if (outerResistance < 0) {
	    outerResistance = 0;
	}
	if (innerResistance < 0) {
	    innerResistance = 0;
	}

	// Compute the voltage drops in Volt
	outerVoltageDrop = outerResistance * current;
	innerVoltageDrop = innerResistance * current;

	// Compute the powers
	outerPower = outerVoltageDrop * current;
	innerPower = innerVoltageDrop * current;

	outerClearance = 0.05e-3;
	innerClearance = 0.13e-3;
	if (traceWidth > 15) {
	    outerClearance = 0.05e-3;
	    innerClearance = 0.25e-3;
	}
	if (traceWidth > 30) {
	    outerClearance = 0.1e-3;
	    innerClearance = 0.4e-3;
	}
	if (traceWidth > 50) {
	    outerClearance = 0.1e-3;
	    innerClearance = 0.5e-3;
	}
	if (traceWidth > 100) {
	    outerClearance = 0.2e-3;
	    innerClearance = 0.8e-3;
	}
	if (traceWidth > 300) {
	    outerClearance = 0.25e-3;
	    innerClearance = 1.5e-3;
	}
	if (traceWidth > 500) {
	    outerClearance = 0.25e-5 * traceWidth;
	    innerClearance = 0.305e-5 * traceWidth;
	}
    }

    /**
     * Mirror of computeCurrentFromInnerArea: current comes from outerArea with k = 0.024, and
     * innerArea is derived with k = 0.048.
     */
    final void computeCurrentFromOuterArea() {
	double Tav = ambientTemp + temperatureRise;
	double deltaTemp = Tav - referenceTemp;// delta temperature
	resistivity = baseResistivity * ((tempCoefficient * deltaTemp) + 1);

	// Compute the current from the outer trace
	current = Math.pow(temperatureRise, 0.44) * 0.024
		* Math.pow(outerArea * copperThickness / 6.451600000000001e-10,
			0.725);
	innerArea = 6.451600000000001e-10
		* Math.pow(current / (0.048 * Math.pow(temperatureRise, 0.44)),
			1.0 / 0.725)
		/ copperThickness;

	// Compute the cross section in m2
	outerCrossSection = outerArea * copperThickness;
	innerCrossSection = innerArea * copperThickness;

	// Compute the resistances in Ohm

	outerResistance = resistivity * length / outerCrossSection;
	innerResistance = resistivity * length / innerCrossSection;

	// Prevent negative resistance values
	if (outerResistance < 0) {
	    outerResistance = 0;
	}
	if (innerResistance < 0) {
	    innerResistance = 0;
	}

	// Compute the voltage drops in Volt
	outerVoltageDrop = outerResistance * current;
	innerVoltageDrop = innerResistance * current;

	// Compute the powers
	outerPower = outerVoltageDrop * current;
	innerPower = innerVoltageDrop * current;

	outerClearance = 0.05e-3;
	innerClearance = 0.13e-3;
	if (traceWidth > 15) {
	    outerClearance = 0.05e-3;
	    innerClearance = 0.25e-3;
	}
	if (traceWidth > 30) {
	    outerClearance = 0.1e-3;
	    innerClearance = 0.4e-3;
	}
	if (traceWidth > 50) {
	    outerClearance = 0.1e-3;
	    innerClearance = 0.5e-3;
	}
	if (traceWidth > 100) {
	    outerClearance = 0.2e-3;
	    innerClearance = 0.8e-3;
	}
	if (traceWidth > 300) {
	    outerClearance = 0.25e-3;
	    innerClearance = 1.5e-3;
	}
	if (traceWidth > 500) {
	    outerClearance = 0.25e-5 * traceWidth;
	    innerClearance = 0.305e-5 * traceWidth;
	}
    }

}
