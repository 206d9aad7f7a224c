/*
 * Holds the inputs and outputs of an LC calculation: the caller sets resistance, reactance and
 * frequency, then calculate() fills inductance and capacitance from their geometric-mean
 * impedance.
 */
package mwave.mwcalculator_pro;

public final class LcResult
{
	public double resistance;
	public double reactance;
	public double frequency;
	public double inductance;
	public double capacitance;
	private double characteristicImpedance;
	private double piValue;

	public LcResult()
	{
		piValue = 3.1415926535897932384626433832795;
	}

	// Z = sqrt(Z1 * Z2), L = Z / (2*pi*f), C = 1 / (2*pi*f*Z)
	final void calculate()
	{
		characteristicImpedance = Math.sqrt(resistance * reactance);
		inductance = characteristicImpedance / (piValue * 2 * frequency);
		capacitance = 1 / (piValue * 2 * frequency * characteristicImpedance);
	}
}
