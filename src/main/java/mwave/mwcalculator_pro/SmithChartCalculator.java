/*
 * Converts between representations of one load for Smith chart work: impedance, admittance, both
 * normalized to referenceImpedance, the reflection coefficient in rectangular and polar form,
 * VSWR, return loss, mismatch loss and reflected percent. The caller sets referenceImpedance and
 * one input, plus gammaAngle when the input fixes only the coefficient's magnitude, then calls the
 * matching from* method. Coefficient-side methods find the coefficient, derive impedance from it
 * and end with computeAdmittance. fromImpedance derives the coefficient and then calls
 * computeAdmittance, while fromAdmittance inverts admittance to impedance and continues to the
 * coefficient. Infinite resistance or reactance places the coefficient on the unit circle.
 */
package mwave.mwcalculator_pro;

import static java.lang.Double.NEGATIVE_INFINITY;
import static java.lang.Double.POSITIVE_INFINITY;
import static java.lang.Math.*;

public final class SmithChartCalculator
{			// Object for Smith chart calculations
	public double conductance, susceptance, resistance, reactance, normalizedConductance, normalizedSusceptance;
	public double normalizedResistance, normalizedReactance, referenceImpedance;
	public double gammaReal, gammaImag, gammaMagnitude, gammaAngle;
	public double vswr, returnLoss, mismatchLoss, reflectedPercent;
	public double pi = Math.PI;
	private double epsilon = 1e-10;					// Error limit
	
	public SmithChartCalculator() { }						// Constructor
	private double angleRadians, dbTemp, gammaScaleU, gammaScaleV, noiseRatio, sqrtNoiseRatio;
	
	/**
	 * Inverts Z to Y = 1/Z, with G = R/(R²+X²) and B = -X/(R²+X²), so R = X = 50 gives G = 0.01
	 * and B = -0.01. The preceding tests catch infinite or near-zero inputs, which the formula
	 * cannot handle. Open cases give zero admittance, and a short (R and X below epsilon) gives
	 * infinite conductance and negative-infinite susceptance. Impedance is normalized by dividing
	 * by the reference and admittance by multiplying, so G = 0.01 at 50 becomes 0.5.
	 */
	private void computeAdmittance()
	{  						// Compute y from z (internal use)
	if(    resistance == POSITIVE_INFINITY && abs ( reactance ) < epsilon)
		{susceptance = 0; conductance = 0;}
	else if( reactance == NEGATIVE_INFINITY && resistance < epsilon)
		{susceptance = 0; conductance = 0;}
	else if( reactance == POSITIVE_INFINITY && resistance < epsilon)
		{susceptance = 0; conductance = 0;}
	else if( resistance < epsilon && abs( reactance ) < epsilon)
		{susceptance = NEGATIVE_INFINITY; conductance = POSITIVE_INFINITY;} 
	else if( resistance == POSITIVE_INFINITY && reactance == NEGATIVE_INFINITY)
		{susceptance = 0; conductance = 0;} 
	else if( resistance == POSITIVE_INFINITY && reactance == POSITIVE_INFINITY)
		{susceptance = 0; conductance = 0;} 
	else
		{susceptance = ( -1 * reactance ) / ( resistance * resistance + reactance * reactance );
		conductance =  ( resistance ) / ( resistance * resistance + reactance * reactance );}
	normalizedResistance = resistance / referenceImpedance;
	normalizedReactance = reactance / referenceImpedance;
	normalizedSusceptance = susceptance * referenceImpedance;
	normalizedConductance = conductance * referenceImpedance;
	}
	
	/**
	 * Mirrors computeAdmittance with the roles of Z and Y swapped, then derives the coefficient
	 * and the loss figures from the resulting impedance.
	 */
	final void fromAdmittance()
	{
	if(    conductance == POSITIVE_INFINITY && abs ( susceptance ) < epsilon)
		{reactance = 0; resistance = 0;}
	else if( susceptance == NEGATIVE_INFINITY && conductance < epsilon)
		{reactance = 0; resistance = 0;}
	else if( susceptance == POSITIVE_INFINITY && conductance < epsilon)
		{reactance = 0; resistance = 0;}
	else if( conductance < epsilon && abs( susceptance ) < epsilon)
		{reactance = NEGATIVE_INFINITY; resistance = POSITIVE_INFINITY;} 
	else if( conductance == POSITIVE_INFINITY && susceptance == NEGATIVE_INFINITY)
		{reactance = 0; resistance = 0;} 
	else if( conductance == POSITIVE_INFINITY && susceptance == POSITIVE_INFINITY)
		{reactance = 0; resistance = 0;} 
	else
		{reactance = ( -1 * susceptance ) / ( conductance * conductance + susceptance * susceptance );
		resistance =  ( conductance ) / ( conductance * conductance + susceptance * susceptance );}
	normalizedResistance = resistance / referenceImpedance;
	normalizedReactance = reactance / referenceImpedance;
	normalizedConductance = conductance * referenceImpedance;
	normalizedSusceptance = susceptance * referenceImpedance;
	

		// Infinite terms would make the coefficient formula NaN, so the coefficient gets real part
		// and magnitude 1. gammaAngle is 180 only for positive-infinite reactance.
		if ( resistance == POSITIVE_INFINITY || reactance == NEGATIVE_INFINITY || reactance == POSITIVE_INFINITY)
			{	if ( reactance == POSITIVE_INFINITY )
					{gammaAngle = 180;}
				else
					{gammaAngle = 0;}
				gammaReal 		= 1;
				gammaMagnitude = 1;
				gammaImag = 0;}
		else
			{	gammaReal 		= ((resistance-referenceImpedance) * (resistance+referenceImpedance) + reactance * reactance)
								/ ((resistance+referenceImpedance) * (resistance+referenceImpedance) + reactance * reactance);
				// The numerator ((R+Z0)-(R-Z0))·X simplifies to 2·Z0·X. With the real part above,
				// this is Γ = (Z-Z0)/(Z+Z0) multiplied through by the conjugate of Z+Z0. For
				// example, R = 100, X = 0 and Z0 = 50 give 7500/22500 = 1/3 and 0.
				gammaImag 		=  ((resistance+referenceImpedance)-(resistance-referenceImpedance)) * reactance 
								/ ((resistance+referenceImpedance) * (resistance+referenceImpedance) + reactance * reactance);
				gammaMagnitude = sqrt ( gammaReal * gammaReal + gammaImag * gammaImag );
				angleRadians = atan2( gammaImag , gammaReal );
				gammaAngle	= ( 180 / pi )* angleRadians;}
		
	returnLoss = -20 * log10 (gammaMagnitude);
		dbTemp = returnLoss;
		// A vanishing magnitude makes return loss infinite and the VSWR formula NaN, so 100 dB is
		// used instead, giving a VSWR of about 1.00002.
		if(gammaMagnitude < epsilon)
		{dbTemp = 100;}
		// Since 10^(RL/20) = 1/|Γ|, this equals (1+|Γ|)/(1-|Γ|), so |Γ| = 1/3 gives 4/2 = 2. At
		// |Γ| = 1 the denominator is zero and VSWR becomes positive infinity.
		vswr = (1 + pow(10, dbTemp/20))/(pow(10,dbTemp/20)-1);
	mismatchLoss = -10*log10(1-  abs ( gammaMagnitude*gammaMagnitude));
	reflectedPercent = gammaMagnitude * gammaMagnitude * 100;
	}
	
	final void fromImpedance()		// Convert Z to Gamma
	{
	// Unlike fromAdmittance, every infinite case here sits at angle 0, whatever the sign of the
	// reactance.
	if ( resistance == POSITIVE_INFINITY || reactance == POSITIVE_INFINITY || reactance == NEGATIVE_INFINITY)
			{	gammaMagnitude = 1;
				angleRadians = 0;
				gammaReal = 1;
				gammaImag = 0;}
		else
			{	gammaReal 		= ((resistance-referenceImpedance) * (resistance+referenceImpedance) + reactance * reactance)
								/ ((resistance+referenceImpedance) * (resistance+referenceImpedance) + reactance * reactance);
				gammaImag 		=  ((resistance+referenceImpedance)-(resistance-referenceImpedance)) * reactance 
								/ ((resistance+referenceImpedance) * (resistance+referenceImpedance) + reactance * reactance);
				gammaMagnitude = sqrt ( gammaReal * gammaReal + gammaImag * gammaImag );
				angleRadians = atan2( gammaImag , gammaReal );}
		gammaAngle	= ( 180 / pi )* angleRadians;
		gammaScaleU = 1;
		gammaScaleV = 1;
	returnLoss = -20 * log10 (gammaMagnitude);
		dbTemp = returnLoss;
		if(gammaMagnitude < epsilon)
		{dbTemp = 100;}
		vswr = (1 + pow(10, dbTemp/20))/(pow(10,dbTemp/20)-1);
	mismatchLoss = -10*log10(1-  abs ( gammaMagnitude*gammaMagnitude));
	reflectedPercent = gammaMagnitude * gammaMagnitude * 100;
	computeAdmittance();
	}

	final void fromNormalizedImpedance()		// Convert zNorm to Gamma
	{
		// Scales the normalized values back by the reference, so 2 + j1 at 50 becomes 100 + j50.
		// referenceImpedance must therefore be set first.
		resistance = normalizedResistance * referenceImpedance;
		reactance = normalizedReactance * referenceImpedance;
		fromImpedance();
	}

	final void fromNormalizedAdmittance()		// Convert yNorm to Gamma
	{
		// Divides by the reference, the inverse of the multiplication in computeAdmittance, so g =
		// 0.5 at 50 gives G = 0.01.
		conductance = normalizedConductance / referenceImpedance;
		susceptance = normalizedSusceptance / referenceImpedance;
		fromAdmittance();
	}

	final void fromVswr()		// Convert VSWR to gamma r and i
{				
	// VSWR fixes only the magnitude, so S = 2 gives 1/3, placed at gammaAngle as it stands. The
	// abs folds a VSWR below 1 onto its reciprocal, and S = 1 gives an infinite return loss.
	gammaMagnitude = abs( ( 1 - vswr ) / ( vswr + 1 ) );
	returnLoss = -20 * log10 (gammaMagnitude);
	mismatchLoss = -10*log10(1-abs(gammaMagnitude*gammaMagnitude));

	angleRadians = gammaAngle * pi / 180;
	gammaImag = gammaMagnitude*sin ( angleRadians );
	gammaReal = gammaMagnitude * cos ( angleRadians );
	// A real part of exactly 1 makes the impedance formula divide by zero, so resistance is set
	// infinite. Reactance is zeroed only when the angle is below epsilon; otherwise it keeps its
	// earlier value.
	if ( gammaReal == 1 )
		{resistance = POSITIVE_INFINITY; if(angleRadians < epsilon){reactance = 0;}}
	else
		{resistance = referenceImpedance * ( 1 - gammaReal * gammaReal - gammaImag * gammaImag ) / ( ( 1 - gammaReal ) * ( 1 - gammaReal ) + gammaImag * gammaImag );
		// This is Z = Z0(1+Γ)/(1-Γ) split into parts, so Γ = 1/3 at angle 0 with Z0 = 50 gives R =
		// 50·(8/9)/(4/9) = 100 and X = 0.
		reactance = referenceImpedance * 2.0*gammaImag / ( ( 1 - gammaReal ) * ( 1 - gammaReal ) + gammaImag * gammaImag );}
	reflectedPercent = gammaMagnitude * gammaMagnitude * 100;
	computeAdmittance();
	}
	
	
	final void fromReturnLoss()		// Convert RL to Gamma
		{				
		dbTemp = returnLoss;
		// Below epsilon the VSWR formula's denominator would be zero, so total reflection is set
		// directly. Above 160 dB the load is treated as exactly matched.
		if(returnLoss < epsilon)
			{
			dbTemp = NEGATIVE_INFINITY;
			vswr = POSITIVE_INFINITY;
			mismatchLoss = POSITIVE_INFINITY;
			gammaMagnitude = 1;
			}
		else if(returnLoss > 160)
			{
			vswr = 1;
			gammaMagnitude = 0;
			mismatchLoss = 0;
			}
		else
			{
			// For example, RL = 20 dB gives 10^1 = 10, a VSWR of 11/9 ≈ 1.22, |Γ| = 0.1 and a
			// mismatch loss of about 0.044 dB.
			vswr  = ( 1 + pow(10, dbTemp / 20) )/( pow(10, dbTemp / 20) - 1 );
			gammaMagnitude = abs( ( 1 - vswr ) / ( vswr + 1 ) );
			mismatchLoss = -10 * log10( 1 - abs( gammaMagnitude * gammaMagnitude ) );
			}
		angleRadians = gammaAngle * pi /180;
		gammaImag = ( gammaMagnitude * sin( angleRadians ) );
		gammaReal = ( gammaMagnitude * cos( angleRadians ) );
		if ( gammaReal == 1 )
			{ resistance = POSITIVE_INFINITY; 
			if(angleRadians < epsilon){reactance = 0;}}
		else
			{resistance = referenceImpedance * ( 1 - gammaReal * gammaReal - gammaImag * gammaImag ) / ( ( 1 - gammaReal ) * ( 1 - gammaReal ) + gammaImag * gammaImag );
			reactance = referenceImpedance * 2.0 * gammaImag / ( ( 1 - gammaReal ) * ( 1 - gammaReal ) + gammaImag * gammaImag );}
		reflectedPercent = gammaMagnitude * gammaMagnitude * 100;
		computeAdmittance();
		}

	/**
	 * Keeps the stored gammaMagnitude and turns it to gammaAngle degrees. For example, |Γ| = 0.5
	 * at 90° gives Γ ≈ j0.5, and with Z0 = 50 this gives R = 50·0.75/1.25 = 30 and X = 50·1/1.25 =
	 * 40.
	 */
	final void fromGammaAngle()		//Convert Angle to Gamma componenets
		{				
		angleRadians = gammaAngle * pi/180;
		gammaImag = gammaMagnitude * Math.sin( angleRadians );
		gammaReal = gammaMagnitude * Math.cos( angleRadians );
		if ( gammaReal == 1 )
			{ resistance = Double.POSITIVE_INFINITY;
			if(angleRadians < epsilon){reactance = 0; }
			}
		else
			{resistance = referenceImpedance * ( 1 - gammaReal * gammaReal - gammaImag * gammaImag )
			/ ( ( 1 - gammaReal ) * ( 1 - gammaReal ) + gammaImag * gammaImag );
			reactance = referenceImpedance * 2.0 * gammaImag / ( ( 1 - gammaReal ) * ( 1 - gammaReal ) + gammaImag * gammaImag );}
			
		returnLoss = -20 * Math.log10( gammaMagnitude );
		if(gammaMagnitude < epsilon)
			{vswr = 1;}
		else
			{vswr = ( 1 + (pow(10, returnLoss / 20 ) ) ) / ( (pow(10, returnLoss / 20 ) ) - 1 ); }
		if(gammaMagnitude >= 1)
			{mismatchLoss = POSITIVE_INFINITY;}
		else
			{mismatchLoss = -10 * Math.log10( 1 - Math.abs( gammaMagnitude * gammaMagnitude ) );	}
		reflectedPercent = gammaMagnitude * gammaMagnitude * 100;
		computeAdmittance();
		}

	/**
	 * atan2 places the angle in the correct quadrant, so Γ = -0.5 + j0 gives 180° and a magnitude
	 * of 0.5.
	 */
	final void fromGammaComponents()	// Convert gamma i & r to operation values
		{	angleRadians = Math.atan2 ( gammaImag, gammaReal );
			gammaAngle = angleRadians * 180 / pi;
			gammaMagnitude = Math.sqrt( gammaReal * gammaReal + gammaImag * gammaImag );
			if ( gammaReal == 1 )
				{resistance 	= POSITIVE_INFINITY; if(angleRadians == 0){reactance = 0;}}
			else
				{resistance 	= referenceImpedance * ( 1 - gammaReal * gammaReal - gammaImag * gammaImag )
								/ ( ( 1 - gammaReal ) * ( 1 - gammaReal ) + gammaImag * gammaImag );
				reactance = referenceImpedance * 2.0 * gammaImag / ( ( 1 - gammaReal ) * ( 1 - gammaReal ) + gammaImag * gammaImag );}
			if(gammaMagnitude < epsilon)
				{vswr = 1;
				returnLoss = Double.POSITIVE_INFINITY;}
			else
			{
				returnLoss = -20 * Math.log10( gammaMagnitude );
				// Only a positive return loss (magnitude below 1) leaves the VSWR denominator
				// positive. On or beyond the unit circle, VSWR is set to infinity.
				if(returnLoss > 0)
					{vswr = ( 1 + ( Math.pow( 10, returnLoss / 20 ) ) ) / ( ( Math.pow( 10, returnLoss / 20 ) ) - 1 );}
				else
					{vswr = Double.POSITIVE_INFINITY;}
			}
			if(gammaMagnitude >= 1)
				{mismatchLoss = POSITIVE_INFINITY;}
			else
				{mismatchLoss = -10 * Math.log10( 1 - Math.abs( gammaMagnitude * gammaMagnitude ) );}
		reflectedPercent = gammaMagnitude * gammaMagnitude * 100;
		computeAdmittance();
		}

	final void fromMismatchLoss()		// Convert ML to Gamma
	{
		// Above 160 dB the load is taken as fully reflecting, with magnitude 1, infinite VSWR and
		// zero return loss.
		if ( mismatchLoss > 160 )
			{noiseRatio = 0;
			sqrtNoiseRatio = 1;
			vswr = POSITIVE_INFINITY;
			gammaMagnitude = 1;
			conductance = 0;
			susceptance =  POSITIVE_INFINITY;
			returnLoss = 0;}
		else
			{noiseRatio = Math.pow( 10, ( -mismatchLoss ) / 10 );		// Power ratio Pt/Pf
			sqrtNoiseRatio = Math.sqrt( 1 - noiseRatio );				// Gamma magnitude
			vswr = ( 1 + sqrtNoiseRatio ) / ( 1 - sqrtNoiseRatio );
			gammaMagnitude = Math.abs( ( 1 - vswr ) / ( vswr + 1 ) );
			returnLoss = -20 * Math.log10( gammaMagnitude );}
		angleRadians = gammaAngle * pi / 180;
		gammaImag = gammaMagnitude * Math.sin ( angleRadians );
		gammaReal = gammaMagnitude * Math.cos ( angleRadians );
		if ( gammaReal == 1 )
			{resistance = Double.POSITIVE_INFINITY;
			if(angleRadians == 0){reactance = 0;}}
		else
			{resistance = referenceImpedance * ( 1 - gammaReal * gammaReal - gammaImag * gammaImag )/( ( 1 - gammaReal ) * ( 1 - gammaReal ) + gammaImag * gammaImag );
			 reactance = referenceImpedance * 2.0 * gammaImag / ( ( 1 - gammaReal ) * ( 1 - gammaReal ) + gammaImag * gammaImag );	}
		reflectedPercent = gammaMagnitude * gammaMagnitude * 100;
		computeAdmittance();
	}

	final void fromReflectedPower()		// Convert reflected percent to Gamma Mag
	{
		// Reflected percent is |Γ|²·100, so 25% gives a magnitude of 0.5, placed at the stored
		// gammaAngle. The rest follows the same steps as fromGammaAngle.
		gammaMagnitude = Math.sqrt( reflectedPercent / 100 );
		angleRadians = gammaAngle * pi/180;
		gammaImag = gammaMagnitude * Math.sin( angleRadians );
		gammaReal = gammaMagnitude * Math.cos( angleRadians );
		
		if ( gammaReal == 1 )
			{ resistance = POSITIVE_INFINITY; 
			if(angleRadians < epsilon){reactance = 0; }}
		else
			{resistance = referenceImpedance * ( 1 - gammaReal * gammaReal - gammaImag * gammaImag )
			/ ( ( 1 - gammaReal ) * ( 1 - gammaReal ) + gammaImag * gammaImag );
			reactance = referenceImpedance * 2.0 * gammaImag / ( ( 1 - gammaReal ) * ( 1 - gammaReal ) + gammaImag * gammaImag );}
				returnLoss = -20 * Math.log10( gammaMagnitude );
		if(gammaMagnitude < epsilon)
			{vswr = 1;}
		else
			{vswr = ( 1 + ( Math.pow( 10, returnLoss / 20 ) ) ) / ( ( Math.pow( 10, returnLoss / 20 ) ) - 1 );}
		if(gammaMagnitude >= 1)
			{mismatchLoss = POSITIVE_INFINITY;}
		else
			{mismatchLoss = -10 * Math.log10( 1 - Math.abs( gammaMagnitude * gammaMagnitude ) );}
		computeAdmittance();
	}
}
