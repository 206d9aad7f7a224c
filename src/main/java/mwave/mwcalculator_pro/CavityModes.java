package mwave.mwcalculator_pro;

/**
 * Cavity Calculator Model
 * **/

public final class CavityModes {

	/**
	 * Vacuum permeability and permittivity; lightSpeed derived from them is about 2.998e8 m/s.
	 */
	private double permeability = 1.2566370614359173e-06;
	private double permittivity = 8.85418782e-12;
	private double lightSpeed = 1 / Math.sqrt(permeability * permittivity);
	private double pi = Math.PI;

	public int modeM;
	public int modeN;
	public int modeP;

	public double dimensionWidth;
	public double dimensionLength;
	public double dimensionHeight;

	private double lengthM;
	private double widthM;
	private double heightM;
	private double permittivityAbs;
	private double permeabilityAbs;
	private double phaseVelocity;
	private double radius;
	private double radialWaveNumber;

	public double relativePermittivity;
	public double relativePermeability;

	/**
	 * The field names follow the rectangular mode indices. In the cylindrical method the same
	 * fields hold other modes, as set there.
	 */
	private double omega011, omega101, omega110, omega111, omega012, omega201, omega102, omega112, omega210, omega021, omega120, omega022, omega202, omega220, omega221, omega212, omega122;
	public double freq011, freq101, freq110, freq111, freq012, freq201, freq102, freq112, freq210, freq021, freq120, freq022, freq202, freq220, freq221, freq212, freq122;

	/**
	 * Compute resonant mode frequencies for a rectangular cavity
	 * */
	final void computeRectangularModes() {

		// Compute absolute permeability and permittivity.
		permeabilityAbs = permeability * relativePermeability;
		permittivityAbs = permittivity * relativePermittivity;

		// phaseVelocity is stored here but not used by the rectangular formula below, which
		// divides by the permittivity times permeability product directly.
		phaseVelocity = 1 / Math.sqrt(permeabilityAbs * permittivityAbs);

		// Width goes with index m, height with index n and length with index p.
		widthM = dimensionWidth;
		lengthM = dimensionLength;
		heightM = dimensionHeight;

		// Compute freq011
		modeM = 0;
		modeN = 1;
		modeP = 1;
		// The formula is f = sqrt((m*pi/W)^2 + (n*pi/H)^2 + (p*pi/L)^2) / sqrt(eps*mu) / (2*pi).
		// For example, a 0.02 by 0.01 by 0.03 m vacuum cavity gives about 15.8 GHz for 011.
		omega011 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq011 = omega011 / (2.0 * pi);

		// Compute freq101
		modeM = 1;
		modeN = 0;
		modeP = 1;
		omega101 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq101 = omega101 / (2.0 * pi);

		// Compute freq110
		modeM = 1;
		modeN = 1;
		modeP = 0;
		omega110 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq110 = omega110 / (2.0 * pi);

		// Compute freq111
		modeM = 1;
		modeN = 1;
		modeP = 1;
		omega111 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq111 = omega111 / (2.0 * pi);

		// Compute freq012
		modeM = 0;
		modeN = 1;
		modeP = 2;
		omega012 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq012 = omega012 / (2.0 * pi);

		// Compute freq201
		modeM = 2;
		modeN = 0;
		modeP = 1;
		omega201 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq201 = omega201 / (2.0 * pi);

		// Compute freq102
		modeM = 1;
		modeN = 0;
		modeP = 2;
		omega102 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq102 = omega102 / (2.0 * pi);

		// Compute freq112
		modeM = 1;
		modeN = 1;
		modeP = 2;
		omega112 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq112 = omega112 / (2.0 * pi);

		// Compute freq210
		modeM = 2;
		modeN = 1;
		modeP = 0;
		omega210 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq210 = omega210 / (2.0 * pi);

		// Compute freq021
		modeM = 0;
		modeN = 2;
		modeP = 1;
		omega021 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq021 = omega021 / (2.0 * pi);

		// Compute freq120
		modeM = 1;
		modeN = 2;
		modeP = 0;
		omega120 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq120 = omega120 / (2.0 * pi);

		// Compute freq022
		modeM = 0;
		modeN = 2;
		modeP = 2;
		omega022 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq022 = omega022 / (2.0 * pi);

		// Compute freq202
		modeM = 2;
		modeN = 0;
		modeP = 2;
		omega202 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq202 = omega202 / (2.0 * pi);

		// Compute freq220
		modeM = 2;
		modeN = 2;
		modeP = 0;
		omega220 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq220 = omega220 / (2.0 * pi);

		// Compute freq221
		modeM = 2;
		modeN = 2;
		modeP = 1;
		omega221 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq221 = omega221 / (2.0 * pi);

		// Compute freq212
		modeM = 2;
		modeN = 1;
		modeP = 2;
		omega212 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq212 = omega212 / (2.0 * pi);

		// Compute freq122
		modeM = 1;
		modeN = 2;
		modeP = 2;
		omega122 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq122 = omega122 / (2.0 * pi);

	}

	/**
	 * Compute resonant mode frequencies for a cylindrical cavity
	 * */
	final void computeCylindricalModes() {

		// Compute absolute permeability and permittivity.
		permeabilityAbs = permeability * relativePermeability;
		permittivityAbs = permittivity * relativePermittivity;

		phaseVelocity = 1 / Math.sqrt(permeabilityAbs * permittivityAbs);

		// Bessel root tables, indexed by modeN
		double J0_alpha[] = {0.0000, 2.4048, 5.5201, 8.6537, 11.7915, 14.9309};
		double J1_alpha[] = {0.0000, 1.8412, 5.3314, 8.5363, 11.7060, 14.8636};
		double J2_alpha[] = {0.0000, 3.0542, 6.7061, 9.9695, 13.1704, 16.3475};

		lengthM = dimensionLength;
		// The height input is taken as the diameter, which matches the "D" label shown for the
		// cylinder shape.
		radius = dimensionHeight / 2.0;

		// Compute freq011
		modeM = 1;
		modeN = 1;
		modeP = 1;
		radialWaveNumber = J1_alpha[modeN] / radius;
		// The formula is f = v * sqrt((x/r)^2 + (p*pi/L)^2) / (2*pi). For example, with x = 1.8412
		// and r = 0.01 m, the radial term is 184.12 per metre.
		freq011 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// Compute freq101
		modeM = 1;
		modeN = 1;
		modeP = 2;
		radialWaveNumber = J1_alpha[modeN] / radius;
		freq101 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		//Compute freq110
		modeM = 2;
		modeN = 1;
		modeP = 1;
		radialWaveNumber = J2_alpha[modeN] / radius;
		freq110 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// Compute freq111
		modeM = 2;
		modeN = 1;
		modeP = 2;
		radialWaveNumber = J2_alpha[modeN] / radius;
		freq111 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// Compute freq012
		modeM = 1;
		modeN = 1;
		modeP = 3;
		radialWaveNumber = J1_alpha[modeN] / radius;
		freq012 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// Compute freq201
		modeM = 0;
		modeN = 1;
		modeP = 0;
		radialWaveNumber = J0_alpha[modeN] / radius;
		// With p = 0 the length term vanishes, so this frequency depends only on the radius.
		freq201 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// Compute freq102
		modeM = 0;
		modeN = 1;
		modeP = 1;
		radialWaveNumber = J0_alpha[modeN] / radius;
		freq102 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// Compute freq112
		modeM = 0;
		modeN = 1;
		modeP = 2;
		radialWaveNumber = J0_alpha[modeN] / radius;
		freq112 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2 * pi);

		// Compute freq210
		modeM = 0;
		modeN = 1;
		modeP = 3;
		radialWaveNumber = J0_alpha[modeN] / radius;
		freq210 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// Compute freq021
		double J3_alpha[] = {0.0000, 3.8317, 7.0156, 10.1735, 13.3237, 16.4706};
		modeM = 1;
		modeN = 1;
		modeP = 1;
		radialWaveNumber = J3_alpha[modeN] / radius;
		freq021 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// These modes are not computed for the cylindrical cavity
		freq120 = 0.0;
		freq022 = 0.0;
		freq202 = 0.0;
		freq220 = 0.0;

	}

}
