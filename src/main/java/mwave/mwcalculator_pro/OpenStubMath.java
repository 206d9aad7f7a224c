/*
 * Each solve method reads three of the public fields and overwrites the fourth. Before solving, it
 * turns the phase from degrees into radians and multiplies the frequency by 2*pi. The private
 * fields are scratch values that every call rewrites.
 */
package mwave.mwcalculator_pro;

/**
 * Relates impedance, electrical length and capacitance of an open-circuited stub through
 * omega*C = tan(phi) / impedance.
 */
public final class OpenStubMath {
	 public double frequency;
	 public double impedance;
	 public double phaseDegrees;
	 public double capacitance;
	 
	private double angularFrequency;
	private double pi = Math.PI;
	private double reactance;


	final void solveCapacitance(){
		
		angularFrequency = 2*pi*frequency;
		
		// Example: 50 ohms at 45 degrees gives tan 1, so the reactance is 50.
		reactance = impedance/(Math.tan((pi*phaseDegrees)/180));
		
		capacitance = 1/(reactance*angularFrequency);
		}
	
	final void solveImpedance(){
		
		angularFrequency = 2*pi*frequency;
		
		reactance = 1/(angularFrequency*capacitance);
		
		impedance = reactance*(Math.tan((pi*phaseDegrees)/180));
		}
	
	final void solvePhase(){
		
		angularFrequency = 2*pi*frequency;
		
		reactance = 1/(angularFrequency*capacitance);
		
		phaseDegrees = (180*Math.atan(impedance/reactance))/pi;
		}
}
