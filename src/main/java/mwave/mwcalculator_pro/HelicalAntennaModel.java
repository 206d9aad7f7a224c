/*
 * Derives helical-antenna geometry and radiation figures from frequency and turns. calculate()
 * fixes the circumference at one wavelength and the pitch at a quarter wavelength, then fills
 * every public result field. Callers set frequency, turns and, if wanted, wireDiameter before the
 * call.
 */
package mwave.mwcalculator_pro;

public final class HelicalAntennaModel {
	public double turns;
	private double pi = Math.PI;
	// 4 * pi * 1E-7
	private double permeabilityOfFreeSpace = 1.2566370614359173E-6;
	private double permittivityOfFreeSpace = 8.85418782E-12;
	/**
	 * Equals 1/sqrt(mu0·eps0), about 2.998E8 m/s. Field initialisers run in declaration order, so
	 * this must stay below the two constants it uses; if it moved above them it would read zeros
	 * and become Infinity.
	 */
	private double speedOfLight = 1 / Math.sqrt((permeabilityOfFreeSpace * permittivityOfFreeSpace));
	public double frequency;
	public double wavelength;
	public double helixDiameter;
	private double circumference;
	private double circumferenceInWavelengths;
	public double pitch;
	private double pitchInWavelengths;
	public double wireDiameter;
	public double impedance;
	public double gainDbi;
	public double halfPowerBeamwidth;
	public double firstNullBeamwidth;
	public double apertureArea;
	public double axialLength;
	
	final void calculate() {
		this.wavelength = this.speedOfLight / this.frequency;
		this.helixDiameter = this.wavelength / this.pi;
		this.circumference = this.pi * this.helixDiameter;
		this.circumferenceInWavelengths = this.circumference / this.wavelength;
		this.pitch = this.wavelength / 4.0D;
		this.pitchInWavelengths = this.pitch / this.wavelength;
		this.impedance = 140.0D * this.circumference / this.wavelength;
		// With circumference ratio 1 and pitch ratio 0.25, 8 turns give 10.8 + 10·log10(2) ≈ 13.81
		// dBi and a half-power beamwidth of 52/√2 ≈ 36.8°. Zero turns give -Infinity gain and
		// infinite beamwidths.
		this.gainDbi = 10.8D + 10.0D * Math.log10(Math.pow(this.circumferenceInWavelengths, 2.0D) * this.turns * this.pitchInWavelengths);
		this.halfPowerBeamwidth = 52.0D / (this.circumferenceInWavelengths * Math.sqrt(this.turns * this.pitchInWavelengths));
		this.firstNullBeamwidth = 115.0D / (this.circumferenceInWavelengths * Math.sqrt(this.turns * this.pitchInWavelengths));
		this.apertureArea = Math.pow(10.0D, this.gainDbi / 10.0D) * this.wavelength * this.wavelength / (4.0D * this.pi);
		this.axialLength = this.turns * this.pitch + this.turns * this.wireDiameter;
		// Runs last, so impedance uses the diameter before the wire diameter is
		// subtracted.
		this.helixDiameter -= this.wireDiameter;
	}
}
