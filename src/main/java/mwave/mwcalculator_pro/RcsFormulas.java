/*
 * Holds radar cross section inputs and results in public fields, and converts between target
 * dimensions and RCS for several shapes. A caller sets the input fields, calls one method, then
 * reads the fields it wrote; no method takes arguments or returns a value. FromDbsm methods first
 * turn rcsDbsm into rcsLinear via 10^(dB/10). FromRcs methods start from rcsLinear and refresh
 * rcsDbsm, and RcsFromDimension methods go from size to RCS. Every method except the sphere ones
 * derives wavelength from frequency first, so frequency must be set before calling them.
 */
package mwave.mwcalculator_pro;

public final class RcsFormulas {
	//radar inputs and results
	public double wavelength;
	public double frequency;
	public double dimension;
	public double length;
	/**
	 * Reused for an area-like result per shape: pi r² for the sphere, D·L for the cylinder and
	 * flat plate, D·L·sin45° for corners.
	 */
	public double width;
	/**
	 * After any method that touches it, this equals 10·log10(rcsLinear); for example, 10 m² gives
	 * 10 dBsm.
	 */
	public double rcsDbsm;
	public double rcsLinear;
	
	//working value and universal constants
	private double radius;
	private double speedOfLight;
	private double permeability;
	private double permittivity;
	private double pi;
	
	public RcsFormulas() {
		permeability=1.2566370614359173e-06;
		permittivity=8.85418782e-12;
		// 1/sqrt(mu0·eps0) is about 2.998e8 m/s, so wavelength comes out in metres when frequency
		// is in hertz.
		speedOfLight=1.0/Math.sqrt(permeability*permittivity);
		pi=Math.PI;
	}
	
	final void sphereRcsFromDiameter()
	{
		// Needs no frequency: D = 2 gives r = 1, rcsLinear = pi ≈ 3.14 m² and rcsDbsm ≈ 4.97.
		radius=dimension/2.0;
		rcsLinear = pi*radius*radius;
		width=rcsLinear;
		rcsDbsm = 10.0*Math.log10(rcsLinear);
	}
	
	final void sphereDiameterFromRcs()
	{
		radius = Math.sqrt((rcsLinear/pi));
		dimension = 2.0*radius;
		width = pi*radius*radius;
		rcsDbsm = 10.0*Math.log10(rcsLinear);
	}
	
	final void sphereDiameterFromDbsm()
	{
		rcsLinear=Math.pow(10.0, (rcsDbsm/10.0));
		radius = Math.sqrt((rcsLinear/pi));
		width = pi*radius*radius;
		dimension = 2.0*radius;
	}
	
	final void cylinderRcsFromDimension()
	{
		radius=dimension/2.0;
		width=2.0*radius*length;
		// With frequency 0, wavelength is infinite, rcsLinear becomes 0 and rcsDbsm becomes
		// -Infinity.
		wavelength = speedOfLight/frequency;
		rcsLinear = (pi*2.0*radius*length*length)/wavelength;
		rcsDbsm = 10.0*Math.log10(rcsLinear);
	}
	
	final void cylinderWidthFromRcs()
	{
		wavelength = speedOfLight/frequency;
		radius = (wavelength*rcsLinear)/(pi*2.0*length*length);
		width = 2.0*radius*length;
		rcsDbsm = 10.0*Math.log10(rcsLinear);
		dimension = 2.0*radius;
	}
	
	final void cylinderWidthFromDbsm()
	{
		wavelength = speedOfLight/frequency;
		rcsLinear=Math.pow(10.0, (rcsDbsm/10.0));
		radius = (wavelength*rcsLinear)/(pi*2.0*length*length);
		width = 2.0*radius*length;
		dimension = 2.0*radius;
	}
	
	final void flatPlateRcsFromDimension()
	{
		wavelength = speedOfLight/frequency;
		width=dimension*length;
		// At 10 GHz, wavelength ≈ 0.030 m, so a 0.1 m by 0.1 m plate gives about 1.40 m², ≈ 1.46
		// dBsm.
		rcsLinear = (4.0*pi*dimension*dimension*length*length)/(wavelength*wavelength);
		rcsDbsm = 10.0*Math.log10(rcsLinear);
	}
	
	final void flatPlateDimensionFromRcs()
	{
		wavelength = speedOfLight/frequency;
		dimension=Math.sqrt((wavelength*wavelength*rcsLinear)/(4.0*pi*length*length));
		width=dimension*length;
		rcsDbsm = 10.0*Math.log10(rcsLinear);
	}
	
	final void flatPlateDimensionFromDbsm()
	{
		wavelength = speedOfLight/frequency;
		rcsLinear=Math.pow(10.0, (rcsDbsm/10.0));
		dimension=Math.sqrt((wavelength*wavelength*rcsLinear)/(4.0*pi*length*length));
		width=dimension*length;
	}
	
	//zero linear RCS, width set to -1 as a marker
	final void resetResults()
	{
		wavelength = speedOfLight/frequency;
		rcsLinear = 0.0;
		width = -1.0;
		// log10(0) is negative infinity, so rcsDbsm becomes -Infinity here.
		rcsDbsm = 10.0*Math.log10(rcsLinear);
	}
	
	final void dihedralCornerRcsFromDimension()
	{
		width = dimension*length*Math.sin(pi/4);
		wavelength = speedOfLight/frequency;
		// Twice the flat-plate value for the same sides, so the RCS is about 3 dB higher.
		rcsLinear = (8.0*pi*dimension*dimension*length*length)/(wavelength*wavelength);
		rcsDbsm = 10.0*Math.log10(rcsLinear);
	}
	
	final void dihedralCornerDimensionFromRcs()
	{
		wavelength = speedOfLight/frequency;
		dimension=Math.sqrt((wavelength*wavelength*rcsLinear)/(8.0*pi*length*length));
		width = dimension*length*Math.sin(pi/4);
		rcsDbsm = 10.0*Math.log10(rcsLinear);
	}
	
	final void dihedralCornerDimensionFromDbsm()
	{
		wavelength = speedOfLight/frequency;
		rcsLinear=Math.pow(10.0, (rcsDbsm/10.0));
		dimension=Math.sqrt((wavelength*wavelength*rcsLinear)/(8.0*pi*length*length));
		width = dimension*length*Math.sin(pi/4);
	}
	
	final void trihedralCornerRcsFromDimension()
	{
		wavelength = speedOfLight/frequency;
		// width mixes in length, while rcsLinear below depends only on dimension to the fourth
		// power.
		width = dimension*length*Math.sin(pi/4);
		rcsLinear = (4.0*pi*dimension*dimension*dimension*dimension)/(3.0*wavelength*wavelength);
		rcsDbsm = 10.0*Math.log10(rcsLinear);
	}
	
	final void trihedralCornerDimensionFromRcs()
	{
		wavelength = speedOfLight/frequency;
		// The fourth root undoes the D⁴ dependence: doubling the RCS raises dimension by 2^0.25 ≈
		// 1.19.
		dimension=Math.pow((3.0*wavelength*wavelength*rcsLinear)/(4.0*pi),0.25);
		width = dimension*length*Math.sin(pi/4);
		rcsDbsm = 10.0*Math.log10(rcsLinear);
	}
	
	final void trihedralCornerDimensionFromDbsm()
	{
		wavelength = speedOfLight/frequency;
		rcsLinear=Math.pow(10.0, (rcsDbsm/10.0));
		dimension=Math.pow((3.0*wavelength*wavelength*rcsLinear)/(4.0*pi),0.25);
		width = dimension*length*Math.sin(pi/4);
	}
	
	final void triangularPlateRcsFromDimension()
	{
		wavelength = speedOfLight/frequency;
		// Reads only dimension and frequency, and writes neither width nor length.
		rcsLinear = (12.0*pi*dimension*dimension*dimension*dimension)/(wavelength*wavelength);
		rcsDbsm = 10.0*Math.log10(rcsLinear);
	}
	
	final void triangularPlateDimensionFromRcs()
	{
		wavelength = speedOfLight/frequency;
		dimension=Math.pow((wavelength*wavelength*rcsLinear)/(12.0*pi),0.25);
		rcsDbsm = 10.0*Math.log10(rcsLinear);
	}
	
	final void triangularPlateDimensionFromDbsm()
	{
		wavelength = speedOfLight/frequency;
		rcsLinear=Math.pow(10.0, (rcsDbsm/10.0));
		dimension=Math.pow((wavelength*wavelength*rcsLinear)/(12.0*pi),0.25);
	}
	
	final void squareTrihedralRcsFromDimension()
	{
		wavelength = speedOfLight/frequency;
		// Same D⁴/λ² form as the trihedral corner, with 15.6·pi in place of 4·pi.
		rcsLinear = (15.6*pi*dimension*dimension*dimension*dimension)/(3.0*wavelength*wavelength);
		rcsDbsm = 10.0*Math.log10(rcsLinear);
	}
	
	final void squareTrihedralDimensionFromRcs()
	{
		wavelength = speedOfLight/frequency;
		dimension=Math.pow((3.0*wavelength*wavelength*rcsLinear)/(15.6*pi),0.25);
		rcsDbsm = 10.0*Math.log10(rcsLinear);
	}
	
	final void squareTrihedralDimensionFromDbsm()
	{
		wavelength = speedOfLight/frequency;
		rcsLinear=Math.pow(10.0, (rcsDbsm/10.0));
		dimension=Math.pow((3.0*wavelength*wavelength*rcsLinear)/(15.6*pi),0.25);
	}
	
}
