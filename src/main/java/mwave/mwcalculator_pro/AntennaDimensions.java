/*
 * Holds a set of related antenna dimensions as public fields and fills them in from one known
 * value. Each fill method reads one field, plus thickness and permittivity in the Permittivity
 * family, and overwrites the others by fixed ratios. The caller must set that input first and read
 * the results afterwards. There are three families, plain, Quarter and Permittivity, and they
 * differ only in their constants.
 */
package mwave.mwcalculator_pro;

public final class AntennaDimensions {
	
	public double permittivity;
	public double impedance;
	public double ratio;
	public double thickness;
	public double spacing;
	public double wavelength;
	public double fullLength;
	public double halfLength;
	
	private double PI = Math.PI;
	
	final void fillFromFullLength(){
		halfLength = fullLength;
		impedance = halfLength / Math.sqrt(2);
		wavelength = 2 * halfLength / PI;
		// In the plain family ratio comes out as sqrt(2) ≈ 1.414 whenever halfLength is nonzero; a
		// zero halfLength gives 0/0, so NaN.
		ratio = halfLength / impedance;
	}	
	
	/**
	 * Example: halfLength 10 gives fullLength 20, impedance 10/1.414 ≈ 7.071, wavelength 20/π ≈
	 * 6.366 and ratio ≈ 1.414.
	 */
	final void fillFromHalfLength(){
		fullLength = 2 * halfLength;
		impedance = halfLength / Math.sqrt(2);
		wavelength = 2 * halfLength / PI;
		ratio = halfLength / impedance;
	}
	
	final void fillFromImpedance(){
		halfLength = impedance * Math.sqrt(2);
		fullLength = 2 * halfLength;
		wavelength = 2 * halfLength / PI;
		ratio = halfLength / impedance;
	}
	
	final void fillFromWavelength(){
		halfLength = wavelength * PI / 2;
		fullLength = 2 * halfLength;
		impedance = halfLength / Math.sqrt(2);
		ratio = halfLength / impedance;
	}
	
	/**
	 * Quarter family: impedance is half of halfLength and wavelength is halfLength/π, so ratio is
	 * always 2 for a nonzero halfLength.
	 */
	final void fillFromFullLengthQuarter(){
		halfLength = fullLength;
		impedance = halfLength / 2;
		wavelength = halfLength / PI;
		ratio = halfLength / impedance;
	}	
	
	final void fillFromHalfLengthQuarter(){
		fullLength = 2 * halfLength;
		impedance = halfLength / 2;
		wavelength = halfLength / PI;
		ratio = halfLength / impedance;
	}
	
	final void fillFromImpedanceQuarter(){
		halfLength = impedance * 2;
		fullLength = 2 * halfLength;
		wavelength = halfLength  / PI;
		ratio = halfLength / impedance;
	}
	
	final void fillFromWavelengthQuarter(){
		halfLength = wavelength * PI;
		fullLength = 2 * halfLength;
		impedance = halfLength / 2;
		ratio = halfLength / impedance;
	}
	
	/**
	 * Permittivity family: the factor sqrt(thickness / (2 * permittivity)) takes the place of
	 * 1/sqrt(2). With thickness 2 and permittivity 4 it is 0.5, so halfLength 10 gives impedance
	 * 5, wavelength 40/(4π) ≈ 3.183 and ratio 2.
	 */
	final void fillFromFullLengthPermittivity(){
		halfLength = fullLength;
		impedance = halfLength * Math.sqrt(thickness / (permittivity * 2));
		wavelength = 2 * thickness * halfLength / (permittivity * PI);
		ratio = halfLength / impedance;
	}	
	
	final void fillFromHalfLengthPermittivity(){
		fullLength = 2 * halfLength;
		impedance = halfLength * Math.sqrt(thickness / (permittivity * 2));
		wavelength = 2 * thickness * halfLength / (permittivity * PI);
		ratio = halfLength / impedance;
	}
	
	final void fillFromImpedancePermittivity(){
		// A zero thickness makes the divisor 0 and halfLength infinite; a zero permittivity with
		// positive thickness makes it infinite and halfLength 0.
		halfLength = impedance / Math.sqrt(thickness / (permittivity * 2));
		fullLength = 2 * halfLength;
		wavelength = 2 * thickness * halfLength / (permittivity * PI);
		ratio = halfLength / impedance;
	}
	
	final void fillFromWavelengthPermittivity(){
		halfLength = wavelength * permittivity * PI / (thickness * 2);
		fullLength = 2 * halfLength;
		impedance = halfLength * Math.sqrt(thickness / (permittivity * 2));
		ratio = halfLength / impedance;
	}
	
}
