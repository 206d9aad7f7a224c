/*
 * Plain holder of public mutable dimensions and conductivity, with pi preset; it has no behaviour.
 */
package mwave.mwcalculator_pro;

public final class WaveguideGeometry {

	public double pi = Math.PI;
	public double pitch;
	public double width;
	public double height;
	public double viaDiameter;
	public double conductivity;
}
