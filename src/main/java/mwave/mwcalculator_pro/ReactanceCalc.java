/*
 * Computes one of capacitance, impedance or phase angle (degrees) from the other two and
 * frequency, using reactance = 1/(2πfC) and reactance = impedance·sin(−phase). The caller sets the
 * public fields, calls one solve method, then reads the updated field.
 */
package mwave.mwcalculator_pro;

public final class ReactanceCalc
{

	public double frequency;
	public double capacitance;
	public double impedance;
	public double phaseAngle;
	private double omega;;
	private double reactance;
	private double PI=Math.PI;
	
	final void solveCapacitance() //solve for capacitance
	{
		omega=2*PI*frequency;
	    // Negating the angle turns a capacitive phase of −90 degrees into sin(90°) = 1, so
	    // reactance equals impedance.
	    reactance=impedance*Math.sin(PI*-1*phaseAngle/180);
	    capacitance=1/(reactance*omega);
	}
	
	final void solveImpedance() //solve for impedance
	{
		omega=2*PI*frequency;
	    reactance=1/(omega*capacitance);
	    impedance=reactance/Math.sin(PI*-1*phaseAngle/180);
	}
	
	final void solvePhaseAngle() //solve for phase angle
	{
		omega=2*PI*frequency;
	    reactance=1/(omega*capacitance);
	    
	    if(reactance/impedance > 1)
	    	phaseAngle=1;
	    else
	    	phaseAngle=-180*Math.asin(reactance/impedance)/PI;
	}
	
	
}
