/*
 * Relates impedance, phase in degrees and capacitance at one frequency through the reactance X =
 * 1/(ωC) and impedance = X·sin(phase). Each solve method expects frequency and two of the others
 * to be set, then fills in the third.
 */
package mwave.mwcalculator_pro;

public final class LineAngleMath {
	 public double frequency;
	 public double impedance;
	 public double phaseDegrees;
	 public double capacitance;
	 
	private double angularFrequency;
	private double pi = Math.PI;
	private double reactance;


	final void solveCapacitance(){
		
		angularFrequency = 2*pi*frequency;
		
		reactance = impedance/(Math.sin((pi*phaseDegrees)/180));
		
		capacitance = 1/(reactance*angularFrequency);
		}
	
	final void solveImpedance(){
		
		
		angularFrequency = 2*pi*frequency;
		
		reactance = 1/(angularFrequency*capacitance);
		
		impedance = reactance*(Math.sin((pi*phaseDegrees)/180));
		
		
		}
	
	final void solvePhase(){
		
		
		angularFrequency = 2*pi*frequency;
		
		reactance = 1/(angularFrequency*capacitance);
		
		// -1 marks that no angle exists for these values
		if (impedance/reactance > 1){
			
		phaseDegrees = -1;
		
		}
		
		else{
			
		// Example: a ratio of 0.5 gives asin 0.5236 rad, which converts to 30 degrees.
		phaseDegrees = (180*Math.asin(impedance/reactance))/pi;
		}
		
		
		}
}
