/*
 * Computes resonant frequencies for two cavity shapes from the public inputs dim1 to dim3, er and
 * mur, and writes them into the public fields freq1 to freq17. Callers set the dimensions and
 * relative constants, then call computeRectangular or computeCylindrical; each method first scales
 * the free-space constants by mur and er. The rectangular method fills all seventeen frequencies
 * from fixed mode triples, while the cylindrical one fills freq1 to freq10 from root tables and
 * writes 0.0 to freq11 through freq14. Both leave modeM, modeN and modeP holding the last triple
 * they used.
 */
package mwave.mwcalculator_pro;

/**
 * Cavity Calculator Model
 * **/

public final class CavityModes {

	/**
	 * Free-space values in SI units, so dimensions in meters yield frequencies in hertz.
	 */
	private double permeability = 1.2566370614359173e-06;
	private double permittivity = 8.85418782e-12;
	private double lightSpeed = 1 / Math.sqrt(permeability * permittivity);
	private double pi = Math.PI;

	public int modeM;
	public int modeN;
	public int modeP;

	/**
	 * computeRectangular reads dim1 as width, dim2 as length and dim3 as height;
	 * computeCylindrical reads dim2 as length and dim3 as diameter.
	 */
	public double dim1;
	public double dim2;
	public double dim3;

	private double lengthM;
	private double widthM;
	private double heightM;
	private double permittivityAbs;
	private double permeabilityAbs;
	private double phaseVelocity;
	private double radius;
	private double radialWaveNumber;

	/**
	 * Both default to 0 and must be set before computing; otherwise the divisor under the square
	 * root is 0 and the frequencies come out infinite.
	 */
	public double er;
	public double mur;

	private double omega011, omega101, omega110, omega111, omega012, omega201, omega102, omega112, omega210, omega021, omega120, omega022, omega202, omega220, omega221, omega212, omega122;
	/**
	 * Each compute call writes only the frequencies it handles, so after computeCylindrical freq15
	 * to freq17 still hold values from any earlier rectangular call.
	 */
	public double freq1, freq2, freq3, freq4, freq5, freq6, freq7, freq8, freq9, freq10, freq11, freq12, freq13, freq14, freq15, freq16, freq17;

	/**
	 * Compute resonant mode frequencies for a rectangular cavity
	 * */
	final void computeRectangular() {

		// Compute absolute permeability and permittivity.
		permeabilityAbs = permeability * mur;
		permittivityAbs = permittivity * er;

		// phaseVelocity is 1/sqrt(mu*eps); the rectangular formulas below divide by the same
		// product directly.
		phaseVelocity = 1 / Math.sqrt(permeabilityAbs * permittivityAbs);

		// Width pairs with modeM, height with modeN and length with modeP in every formula below.
		widthM = dim1;
		lengthM = dim2;
		heightM = dim3;

		// Compute freq1
		modeM = 0;
		modeN = 1;
		modeP = 1;
		// omega = sqrt((m*pi/W)^2 + (n*pi/H)^2 + (p*pi/L)^2 divided by mu*eps), and freq = omega /
		// 2pi. A zero index drops its term: for the 0,1,1 mode in a 0.1 m cube with er = mur = 1
		// the sum is 2 * 31.416^2, omega is about 1.332e10 rad/s and freq1 about 2.12e9 Hz.
		omega011 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq1 = omega011 / (2.0 * pi);

		// Compute freq2
		modeM = 1;
		modeN = 0;
		modeP = 1;
		omega101 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq2 = omega101 / (2.0 * pi);

		// Compute freq3
		modeM = 1;
		modeN = 1;
		modeP = 0;
		// With modeP = 0 the length drops out, so freq3 depends only on width and height.
		omega110 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq3 = omega110 / (2.0 * pi);

		// Compute freq4
		modeM = 1;
		modeN = 1;
		modeP = 1;
		omega111 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq4 = omega111 / (2.0 * pi);

		// Compute freq5
		modeM = 0;
		modeN = 1;
		modeP = 2;
		omega012 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq5 = omega012 / (2.0 * pi);

		// Compute freq6
		modeM = 2;
		modeN = 0;
		modeP = 1;
		omega201 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq6 = omega201 / (2.0 * pi);

		// Compute freq7
		modeM = 1;
		modeN = 0;
		modeP = 2;
		omega102 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq7 = omega102 / (2.0 * pi);

		// Compute freq8
		modeM = 1;
		modeN = 1;
		modeP = 2;
		// The triples follow a fixed sequence, so freq numbers are not sorted by frequency; their
		// order depends on the dimensions.
		omega112 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq8 = omega112 / (2.0 * pi);

		// Compute freq9
		modeM = 2;
		modeN = 1;
		modeP = 0;
		omega210 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq9 = omega210 / (2.0 * pi);

		// Compute freq10
		modeM = 0;
		modeN = 2;
		modeP = 1;
		omega021 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq10 = omega021 / (2.0 * pi);

		// Compute freq11
		modeM = 1;
		modeN = 2;
		modeP = 0;
		omega120 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq11 = omega120 / (2.0 * pi);

		// Compute freq12
		modeM = 0;
		modeN = 2;
		modeP = 2;
		omega022 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq12 = omega022 / (2.0 * pi);

		// Compute freq13
		modeM = 2;
		modeN = 0;
		modeP = 2;
		omega202 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq13 = omega202 / (2.0 * pi);

		// Compute freq14
		modeM = 2;
		modeN = 2;
		modeP = 0;
		omega220 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq14 = omega220 / (2.0 * pi);

		// Compute freq15
		modeM = 2;
		modeN = 2;
		modeP = 1;
		omega221 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq15 = omega221 / (2.0 * pi);

		// Compute freq16
		modeM = 2;
		modeN = 1;
		modeP = 2;
		omega212 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq16 = omega212 / (2.0 * pi);

		// Compute freq17
		modeM = 1;
		modeN = 2;
		modeP = 2;
		// After this block modeM, modeN and modeP remain 1, 2 and 2 for any caller that reads
		// them.
		omega122 = Math.sqrt((((modeM * pi) / widthM) * ((modeM * pi) / widthM) + ((modeN * pi) / heightM) * ((modeN * pi) / heightM) + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (permittivityAbs * permeabilityAbs));
		freq17 = omega122 / (2.0 * pi);

	}

	/**
	 * Compute resonant mode frequencies for a cylindrical cavity
	 * */
	final void computeCylindrical() {

		// Compute absolute permeability and permittivity.
		permeabilityAbs = permeability * mur;
		permittivityAbs = permittivity * er;

		phaseVelocity = 1 / Math.sqrt(permeabilityAbs * permittivityAbs);

		// Bessel root tables, indexed by modeN
		double J0_alpha[] = {0.0000, 2.4048, 5.5201, 8.6537, 11.7915, 14.9309};
		// Each table is indexed by modeN with entry 0 equal to 0.0; every block in this method
		// sets modeN = 1, so only the second entry of a table is read.
		double J1_alpha[] = {0.0000, 1.8412, 5.3314, 8.5363, 11.7060, 14.8636};
		double J2_alpha[] = {0.0000, 3.0542, 6.7061, 9.9695, 13.1704, 16.3475};

		// dim1 is not read for this shape, and dim3 is halved to give the radius.
		lengthM = dim2;
		radius = dim3 / 2.0;

		// Compute freq1
		modeM = 1;
		modeN = 1;
		modeP = 1;
		// freq = v * sqrt(kr^2 + (p*pi/L)^2) / 2pi, with kr the table entry divided by the radius.
		// Each block names its table directly; modeM is assigned but does not enter the formula.
		radialWaveNumber = J1_alpha[modeN] / radius;
		freq1 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// Compute freq2
		modeM = 1;
		modeN = 1;
		modeP = 2;
		radialWaveNumber = J1_alpha[modeN] / radius;
		freq2 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		//Compute freq3
		modeM = 2;
		modeN = 1;
		modeP = 1;
		radialWaveNumber = J2_alpha[modeN] / radius;
		freq3 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// Compute freq4
		modeM = 2;
		modeN = 1;
		modeP = 2;
		radialWaveNumber = J2_alpha[modeN] / radius;
		freq4 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// Compute freq5
		modeM = 1;
		modeN = 1;
		modeP = 3;
		radialWaveNumber = J1_alpha[modeN] / radius;
		freq5 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// Compute freq6
		modeM = 0;
		modeN = 1;
		modeP = 0;
		radialWaveNumber = J0_alpha[modeN] / radius;
		// With p = 0 the axial term vanishes, so freq6 depends only on the radius: for D = 0.1 m
		// and er = mur = 1, kr = 2.4048 / 0.05 ≈ 48.1 per meter and freq6 ≈ 2.998e8 * 48.1 / 2pi ≈
		// 2.30e9 Hz.
		freq6 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// Compute freq7
		modeM = 0;
		modeN = 1;
		modeP = 1;
		radialWaveNumber = J0_alpha[modeN] / radius;
		freq7 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// Compute freq8
		modeM = 0;
		modeN = 1;
		modeP = 2;
		radialWaveNumber = J0_alpha[modeN] / radius;
		// The int 2 is widened to double, so this matches the 2.0 * pi used in the other blocks.
		freq8 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2 * pi);

		// Compute freq9
		modeM = 0;
		modeN = 1;
		modeP = 3;
		radialWaveNumber = J0_alpha[modeN] / radius;
		freq9 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// Compute freq10
		double J3_alpha[] = {0.0000, 3.8317, 7.0156, 10.1735, 13.3237, 16.4706};
		// freq10 reads J3_alpha, declared just above, instead of one of the tables declared at the
		// top of the method.
		modeM = 1;
		modeN = 1;
		modeP = 1;
		radialWaveNumber = J3_alpha[modeN] / radius;
		freq10 = phaseVelocity * Math.sqrt(radialWaveNumber * radialWaveNumber + ((modeP * pi) / lengthM) * ((modeP * pi) / lengthM)) / (2.0 * pi);

		// These modes are not computed for the cylindrical cavity
		freq11 = 0.0;
		freq12 = 0.0;
		freq13 = 0.0;
		freq14 = 0.0;

	}

}
