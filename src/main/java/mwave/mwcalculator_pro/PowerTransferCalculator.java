/*
 * Relates incident, reflected and transmitted power through the reflected-to-incident power ratio
 * r. The caller writes two known quantities into the public fields and calls the matching from*
 * method, which derives r and from it the other powers, their logarithmic levels, the
 * reflection-coefficient magnitude sqrt(r), VSWR, return loss -10·log10(r) and mismatch loss
 * -10·log10(1-r). Incident power always equals reflected plus transmitted. Fields are never reset,
 * so each call overwrites earlier results, and a field the chosen method does not set keeps its
 * old value.
 */
package mwave.mwcalculator_pro;

/**
 * Calculate forward, reflected, and lost power, reflection coeffecient, etc.
 */

public final class PowerTransferCalculator
{
	/**
	 * The Dbm and Dbw fields are logarithmic forms of the linear powers, and a method fills them
	 * in only for the powers it derives.
	 */
	public double incidentPower, reflectedPower, transmittedPower, incidentDbw, reflectedDbw, transmittedDbw;
	public double incidentDbm, reflectedDbm, transmittedDbm, vswr, mismatchLossDb, returnLossDb;
	public double gammaMagnitude; // Magnitude of the reflection coefficient
	public double pi = Math.PI;
	private double epsilon = 1e-10;	// Error limit
	
	public PowerTransferCalculator() { }	// Constructor
	
	/**
	 * Takes mismatchLossDb and transmittedPower and inverts the mismatch-loss formula to r =
	 * 1-10^(-ML/10). For example, ML = 0.512 dB gives r ≈ 1/9, a return loss of 9.54 dB, a
	 * magnitude of 1/3 and a VSWR of 2.
	 */
	final void fromMismatchLoss()		// Convert mismatch loss and transmitted power to others
	{
		double powerRatio = 1-Math.pow(10,mismatchLossDb/-10);		// r = Pr/Pf
		returnLossDb = -10 * Math.log10(powerRatio);	// Return loss
		// Pt = Pi·(1-r) and Pr = r·Pi together give Pr = Pt·r/(1-r), so Pt = 8 with r = 1/9 gives
		// Pr = 1 and Pi = 9.
		reflectedPower = (transmittedPower * powerRatio)/(1-powerRatio);
		incidentPower = reflectedPower + transmittedPower;
		reflectedDbm = 10 * Math.log10(reflectedPower);
		reflectedDbw = reflectedDbm + 30;
		incidentDbm = 10 * Math.log10(incidentPower);
		incidentDbw = incidentDbm + 30;
		gammaMagnitude = Math.sqrt(powerRatio);
		// A magnitude of exactly 0 is pinned to VSWR 1 and exactly 1 to infinite VSWR. Between
		// them VSWR = (1+|Γ|)/(1-|Γ|), so 1/3 gives 2.
		if(gammaMagnitude == 0)
		{vswr = 1;}
		else if (gammaMagnitude == 1)
		{vswr = Double.POSITIVE_INFINITY;}
		else
		{vswr = (1+gammaMagnitude)/(1-gammaMagnitude);}
		mismatchLossDb = -10 * Math.log10(1-powerRatio);
	}

	/**
	 * Incident power is reflected power divided by r, so r = 1/9 and Pr = 1 give Pi = 9 and Pt =
	 * 8. Zero mismatch loss makes r zero, which turns the division into infinity, or NaN when Pr
	 * is also zero.
	 */
	final void fromReflectedAndMismatch() 		// Convert reflected power and mismatch loss to others
	{
		double powerRatio = 1-Math.pow(10,mismatchLossDb/-10);		// r = Pr/Pf
		incidentPower = reflectedPower/powerRatio;
		returnLossDb = -10 * Math.log10(powerRatio);	// Return loss
		transmittedPower = incidentPower-reflectedPower;
		transmittedDbm = 10*Math.log10(transmittedPower);
		transmittedDbw = transmittedDbm+30; 
		incidentDbm = 10 * Math.log10(incidentPower);
		incidentDbw = incidentDbm + 30;
		gammaMagnitude = Math.sqrt(powerRatio);
		if(gammaMagnitude == 0)
		{vswr = 1;}
		else if (gammaMagnitude == 1)
		{vswr = Double.POSITIVE_INFINITY;}
		else
		{vswr = (1+gammaMagnitude)/(1-gammaMagnitude);}
	}
	
	/**
	 * Splits the given incident power into r·Pi reflected and the rest transmitted, so Pi = 9 at
	 * ML = 0.512 dB gives 1 and 8.
	 */
	final void fromIncidentPower()				// Convert incident power and mismatch loss
	{
		double powerRatio = 1-Math.pow(10,mismatchLossDb/-10);		// r = Pr/Pf
		returnLossDb = -10 * Math.log10(powerRatio);	// Return loss
		reflectedPower = incidentPower*powerRatio;
		transmittedPower = incidentPower-reflectedPower;
		transmittedDbm = 10*Math.log10(transmittedPower);
		transmittedDbw = transmittedDbm+30; 
		reflectedDbm = 10 * Math.log10(reflectedPower);
		reflectedDbw = reflectedDbm + 30;
		gammaMagnitude = Math.sqrt(powerRatio);
		if(gammaMagnitude == 0)
		{vswr = 1;}
		else if (gammaMagnitude == 1)
		{vswr = Double.POSITIVE_INFINITY;}
		else
		{vswr = (1+gammaMagnitude)/(1-gammaMagnitude);}
	}


	/**
	 * Return loss gives r = 10^(-RL/10) directly. For example, RL = 10 dB and Pi = 10 give r =
	 * 0.1, Pr = 1, Pt = 9, a magnitude of about 0.316 and a VSWR of about 1.92.
	 */
	final void fromReturnLossAndIncident() 		// Convert input power and return loss to gamma and vswr
	{
		double powerRatio = Math.pow(10,- returnLossDb/10);		// r = Pr/Pf
		reflectedPower = incidentPower*powerRatio;
		transmittedPower = incidentPower-reflectedPower;
		transmittedDbm = 10*Math.log10(transmittedPower);
		transmittedDbw = transmittedDbm+30; 
		reflectedDbm = 10 * Math.log10(reflectedPower);
		reflectedDbw = reflectedDbm + 30;
		gammaMagnitude = Math.sqrt(powerRatio);
		if(gammaMagnitude == 0)
		{vswr = 1;}
		else if (gammaMagnitude == 1)
		{vswr = Double.POSITIVE_INFINITY;}
		else
		{vswr = (1+gammaMagnitude)/(1-gammaMagnitude);}
		mismatchLossDb = -10 * Math.log10(1-powerRatio);
	}
	
	/**
	 * Divides instead of multiplying, so RL = 10 dB and Pr = 1 give Pi = 10 and Pt = 9.
	 */
	final void fromReturnLossAndReflected() 		// Convert reflected power and return loss to gamma and vswr
	{
		double powerRatio = Math.pow(10,- returnLossDb/10);		// r = Pr/Pf
		incidentPower = reflectedPower/powerRatio;
		transmittedPower = incidentPower-reflectedPower;
		transmittedDbm = 10*Math.log10(transmittedPower);
		transmittedDbw = transmittedDbm+30; 
		incidentDbm = 10 * Math.log10(incidentPower);
		incidentDbw = incidentDbm + 30;
		gammaMagnitude = Math.sqrt(powerRatio);
		if(gammaMagnitude == 0)
		{vswr = 1;}
		else if (gammaMagnitude == 1)
		{vswr = Double.POSITIVE_INFINITY;}
		else
		{vswr = (1+gammaMagnitude)/(1-gammaMagnitude);}
		mismatchLossDb = -10 * Math.log10(1-powerRatio);
	}
	
	/**
	 * Uses the same Pr = Pt·r/(1-r) relation as fromMismatchLoss, with r taken from return loss,
	 * so RL = 10 dB and Pt = 9 give Pr = 1 and Pi = 10.
	 */
	final void fromReturnLossAndTransmitted() 		// Convert output power and return loss to gamma and vswr
	{
		double powerRatio = Math.pow(10, -returnLossDb/10);	//	r = Pr / Pf
		reflectedPower = (transmittedPower * powerRatio)/(1-powerRatio);
		incidentPower = reflectedPower + transmittedPower;
		reflectedDbm = 10 * Math.log10(reflectedPower);
		reflectedDbw = reflectedDbm + 30;
		incidentDbm = 10 * Math.log10(incidentPower);
		incidentDbw = incidentDbm + 30;
		gammaMagnitude = Math.sqrt(powerRatio);
		if(gammaMagnitude == 0)
		{vswr = 1;}
		else if (gammaMagnitude == 1)
		{vswr = Double.POSITIVE_INFINITY;}
		else
		{vswr = (1+gammaMagnitude)/(1-gammaMagnitude);}
		mismatchLossDb = -10 * Math.log10(1-powerRatio);
	}

	/**
	 * VSWR S gives the magnitude (S-1)/(S+1), and r is its square. For example, S = 3 gives 0.5
	 * and r = 0.25, so Pi = 4 splits into Pr = 1 and Pt = 3, with a return loss of 6.02 dB and a
	 * mismatch loss of 1.25 dB. S = 1 makes r zero, so return loss becomes infinite.
	 */
	final void fromVswrAndIncident()					// Convert VSWR and Inicident to others
	{
		gammaMagnitude = (vswr - 1) / (vswr + 1);	// Reflection coefficient magnitude
		double powerRatio = gammaMagnitude * gammaMagnitude;
		reflectedPower = (powerRatio)*incidentPower;
		returnLossDb = -10*Math.log10(powerRatio);
		transmittedPower = incidentPower - reflectedPower;
		transmittedDbm = 10*Math.log10(transmittedPower);
		transmittedDbw = transmittedDbm + 30;
		reflectedDbm = 10*Math.log10(reflectedPower);
		reflectedDbw = reflectedDbm + 30;
		mismatchLossDb = -10*Math.log10(1-powerRatio);
	}

	/**
	 * For example, S = 3 and Pr = 1 give Pi = 4 and Pt = 3. At S = 1, r is zero and the division
	 * yields infinity or NaN.
	 */
	final void fromVswrAndReflected()					// Convert VSWR and reflected power to others
	{
		gammaMagnitude = 	(vswr -1)/(vswr +1);
		double powerRatio = gammaMagnitude * gammaMagnitude;
		incidentPower = reflectedPower / powerRatio;
		returnLossDb = -10*Math.log10(powerRatio);
		transmittedPower = incidentPower - reflectedPower;
		transmittedDbm = 10*Math.log10(transmittedPower);
		transmittedDbw = transmittedDbm + 30;
		incidentDbm = 10*Math.log10(incidentPower);
		incidentDbw = incidentDbm + 30;
		mismatchLossDb = 	-10*Math.log10(1-powerRatio);

	}

	/**
	 * For example, S = 3 and Pt = 3 give Pr = 0.25·3/0.75 = 1 and Pi = 4.
	 */
	final void fromVswrAndTransmitted()					// convert VSWR and transmitted power to others
	{
		gammaMagnitude = 	(vswr-1)/(vswr+1);
		double powerRatio = gammaMagnitude * gammaMagnitude;
		reflectedPower = (powerRatio * transmittedPower) / (1 - powerRatio);
		incidentPower = reflectedPower + transmittedPower;
		returnLossDb = -10*Math.log10(powerRatio);
		reflectedDbm = 10*Math.log10(reflectedPower);
		reflectedDbw = reflectedDbm + 30;
		incidentDbm = 10 * Math.log10(incidentPower);
		incidentDbw = incidentDbm + 30;
		mismatchLossDb = -10*Math.log10(1-powerRatio);

	}

//______Additional sub-routines
	
	final void fromReflectedAndIncident()				// Convert reflected and inicident to others
	{
		// With both powers given, r is their plain ratio, so Pr = 1 and Pi = 9 give r = 1/9, Pt =
		// 8 and a VSWR of 2.
		double powerRatio = reflectedPower/incidentPower;
		
		gammaMagnitude = Math.sqrt(powerRatio);
		returnLossDb = -10*Math.log10(powerRatio);
		transmittedPower = incidentPower - reflectedPower;
		transmittedDbm = 10*Math.log10(transmittedPower);
		transmittedDbw = transmittedDbm + 30;
		mismatchLossDb = 	-10*Math.log10(1-powerRatio);
		if(gammaMagnitude == 0)
		{vswr = 1;}
		else if (gammaMagnitude == 1)
		{vswr = Double.POSITIVE_INFINITY;}
		else
		{vswr = (1+gammaMagnitude)/(1-gammaMagnitude);}
	}

	/**
	 * Reflected power is whatever incident power is not transmitted, so Pi = 9 and Pt = 8 give Pr
	 * = 1. Transmitted power above incident makes r negative and the square root and logarithms
	 * NaN.
	 */
	final void fromIncidentAndTransmitted()
	{
		reflectedPower = incidentPower - transmittedPower;
		double powerRatio = reflectedPower/incidentPower;
		
		gammaMagnitude = Math.sqrt(powerRatio);
		returnLossDb = -10*Math.log10(powerRatio);
		reflectedDbm = 10*Math.log10(reflectedPower);
		reflectedDbw = reflectedDbm + 30;
		mismatchLossDb = 	-10*Math.log10(1-powerRatio);
		if(gammaMagnitude == 0)
		{vswr = 1;}
		else if (gammaMagnitude == 1)
		{vswr = Double.POSITIVE_INFINITY;}
		else
		{vswr = (1+gammaMagnitude)/(1-gammaMagnitude);}
	}

	/**
	 * Incident power is the sum of the two, so Pr = 1 and Pt = 8 give Pi = 9 and r = 1/9.
	 */
	final void fromReflectedAndTransmitted()
	{
		incidentPower = reflectedPower + transmittedPower;
		double powerRatio = reflectedPower/incidentPower;
		
		gammaMagnitude = Math.sqrt(powerRatio);
		returnLossDb = -10*Math.log10(powerRatio);
		incidentDbm = 10*Math.log10(incidentPower);
		incidentDbw = incidentDbm + 30;
		mismatchLossDb = 	-10*Math.log10(1-powerRatio);
		if(gammaMagnitude == 0)
		{vswr = 1;}
		else if (gammaMagnitude == 1)
		{vswr = Double.POSITIVE_INFINITY;}
		else
		{vswr = (1+gammaMagnitude)/(1-gammaMagnitude);}
	}
}
