/*
 * Converts among amplitude imbalance in dB, phase imbalance in degrees and return loss in dB. Each
 * update method reads two of the public fields and overwrites the third, sharing the ratio
 * 10^(-A/20) and the cosine of the phase as intermediates. The two solvers return 0 on success and
 * -1 when the inputs give no real answer.
 */
package mwave.mwcalculator_pro;

public final class ImbalanceCalc
	{
	private double piConst = Math.PI;
	private double reflection;
	
	public double amplitudeImbalance;
	public double phaseImbalance;
	public double returnLoss;
	
	private double numerator;
	private double denominator;
	
	private double p;
	private double q;
	private double r;
	private double a;
	
	private double phi;
	private double phiDeltaRad;

	final void updateReturnLoss()
		{
		reflection = Math.pow(10, -amplitudeImbalance / 20);
	
		// With A = 0 and phase 0 the ratio is 1 and the numerator is 0, so returnLoss becomes
		// positive infinity.
		numerator = (1 + reflection * reflection) - (2 * reflection * Math.cos(phaseImbalance * piConst / 180));
		denominator = (1 + reflection * reflection) + (2 * reflection * Math.cos(phaseImbalance * piConst / 180));

		// Return Loss eq
		returnLoss = -10 * Math.log10(numerator / denominator);
		}
	
	final int updateAmplitudeImbalance()
		{
		// Solve the quadratic in the reflection magnitude for the given return loss and phase imbalance
		p = Math.pow(10, returnLoss / 10);
		q = -2 * (p + 1) * Math.cos(phaseImbalance  * piConst / 180);
		r = p - 1;
		a = p - 1;
		// Takes the + root of a·x² + q·x + r = 0, and -1 is returned when that root or the
		// discriminant is negative.
		reflection = -q/(2*a) + Math.sqrt(q*q - 4*a*r) / (2*a);
		amplitudeImbalance = 20 * Math.log10(reflection);
			
		if((reflection < 0) || (q*q < (4*a*r)))
			{
			return -1;
			}
		else {return 0;}
		}
	
	final int updatePhaseImbalance()
		{
		// Cosine of the phase imbalance for the given return loss and amplitude imbalance
		reflection = Math.pow(10,-amplitudeImbalance / 20);

		p = Math.pow(10, returnLoss / 10);
		q = 2 * (p + 1) * Math.cos(phi);
		r = p - 1;
		a = p - 1;
		
		// This holds the cosine of the phase imbalance, which acos below turns into radians.
		phiDeltaRad = ((p - 1) + (p - 1) * reflection * reflection) / (2 * (p + 1) * reflection);
		
		if(phiDeltaRad > 1)
			{
			return -1;
			}
		else
			{
			phi = Math.acos(phiDeltaRad);
			phaseImbalance = phi * 180 / piConst; 
			return 0;
			}
		}
	}
