/*
 * Holds coaxial line inputs and results as public fields and fills them in one of two directions.
 * computeFromDimensions takes both diameters, length, frequency, permittivity, conductivity and
 * loss tangent and derives impedance, phase, delay and attenuation. computeFromElectricalLength
 * takes impedance and phase in degrees instead and derives the outer diameter and the length. Both
 * call calcSkinDepth and share the same chain for capacitance, inductance, surface resistance and
 * loss.
 */
package mwave.mwcalculator_pro;

/**
 * MVC Model for the calculator, see coax_line_calc.
 * */

public final class CoaxLineModel {
 
	private double permeability = 1.2566370614359173e-06;
	private double permittivity = 8.85418782e-012;
	private double lightSpeed = 1 / Math.sqrt(permeability * permittivity);
	private double pi = Math.PI;

	public double frequency; 
	public double relativePermittivity;
	public double velocityPercent;
	public double conductivity;
	public double lossTangent;
	public double capacitance;
	public double inductance;
	public double cutoffRatio;
	public double outerDiameter; 
	public double innerDiameter;
	public double length; 
	private double wavelength;
	private double skinDepth;
	public double impedance;
	private double outerSurfaceResistance;
	private double innerSurfaceResistance;
	private double meanSurfaceResistance;
	public double meanPerimeter;
	private double conductorAttenuation;
	private double dielectricAttenuation;
	public double totalAttenuation; 
	public double delay;
	public double phaseDegrees;

	/**  Calculate the skin depth */

		private double calcSkinDepth(double frequency, double conductivityFunc) {

			double angularFrequency = 1;
			angularFrequency  *= (pi * frequency);
			// Returns 1/sqrt(mu0 * pi * f * sigma) using the free-space permeability; f = 1e9 and
			// sigma = 5.8e7 give about 2.09e-6 m.
			return (1 / Math.sqrt(permeability * angularFrequency * conductivityFunc));

		}

	/** 
	 * Compute impedance, electrical length and losses from the line dimensions
	 */

	final void computeFromDimensions() {	

		wavelength = lightSpeed / (frequency * Math.sqrt(relativePermittivity));
		meanPerimeter = Math.sqrt(relativePermittivity) * pi * (outerDiameter + innerDiameter) / 2;
		cutoffRatio = lightSpeed / meanPerimeter;
		capacitance = (length * 2.413E-11 * relativePermittivity) / Math.log10(outerDiameter / innerDiameter);
		inductance = length * 4.606E-07 * Math.log10(outerDiameter / innerDiameter);
		skinDepth = calcSkinDepth(frequency, conductivity);
		// Length cancels in L/C, so the impedance is log10(D/d) * sqrt(19088.27/er); D/d = 2.3 and
		// er = 1 give about 50 ohms. A zero length makes both L and C 0, and the result is NaN.
		impedance = Math.sqrt(inductance / capacitance);
		outerSurfaceResistance = 1 / (conductivity * pi * innerDiameter * skinDepth);
		innerSurfaceResistance = 1 / (conductivity * pi * outerDiameter * skinDepth);
		meanSurfaceResistance = (outerSurfaceResistance + innerSurfaceResistance) / 2.0;
		// skinDepth and impedance must already be set when this line runs, which fixes the order
		// of the statements above.
		conductorAttenuation = 8.686 * meanSurfaceResistance / (2 * impedance);
		dielectricAttenuation = 92.0216 * frequency * Math.sqrt(relativePermittivity) * lossTangent / 1E09;
		totalAttenuation = (conductorAttenuation + dielectricAttenuation) * length;
		velocityPercent = 100 / Math.sqrt(relativePermittivity);
		phaseDegrees = 360 * length / wavelength;
		delay = length * Math.sqrt(relativePermittivity) / lightSpeed;

	}

	/**
	 * Compute the outer diameter and physical length from impedance and electrical length
	 */
	final void computeFromElectricalLength() {

		wavelength = lightSpeed / (frequency * Math.sqrt(relativePermittivity));
		// Inverts the impedance formula of computeFromDimensions: d = 1 mm, Z = 50 and er = 1 give
		// 10^0.362 ≈ 2.30, so D ≈ 2.30 mm.
		outerDiameter = innerDiameter * Math.pow(10.0, Math.sqrt(relativePermittivity) * impedance / Math.sqrt(19088.271860754245));
		meanPerimeter = Math.sqrt(relativePermittivity) * pi * (outerDiameter + innerDiameter) / 2;
		cutoffRatio = lightSpeed / meanPerimeter;
		length = wavelength * phaseDegrees / 360;
		capacitance = (length * 2.413E-11 * relativePermittivity) / Math.log10(outerDiameter / innerDiameter);
		inductance = length * 4.606E-07 * Math.log10(outerDiameter / innerDiameter);
		skinDepth = calcSkinDepth(frequency, conductivity);
		outerSurfaceResistance = 1 / (conductivity * pi * innerDiameter * skinDepth);
		innerSurfaceResistance = 1 / (conductivity * pi * outerDiameter * skinDepth);
		meanSurfaceResistance = (outerSurfaceResistance + innerSurfaceResistance) / 2.0;
		conductorAttenuation = 8.686 * meanSurfaceResistance / (2 * impedance);
		dielectricAttenuation = 92.0216 * frequency * Math.sqrt(relativePermittivity) * lossTangent / 1E09;
		totalAttenuation = (conductorAttenuation + dielectricAttenuation) * length;
		velocityPercent = 100 / Math.sqrt(relativePermittivity);
		// Equals length * sqrt(er) / c, the same delay that computeFromDimensions computes.
		delay = length / (lightSpeed * (velocityPercent / 100));

	}
}
