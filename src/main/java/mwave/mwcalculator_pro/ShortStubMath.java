/*
 * Each solve method fills one public field from the other two plus frequency, using the reactance
 * X = 2*pi*f*L = impedance*tan(phi), with phi turned from degrees to radians.
 */
package mwave.mwcalculator_pro;

/**
 * Relates impedance, electrical length and inductance of a short-circuited stub through
 * omega*L = impedance * tan(phi).
 */
public final class ShortStubMath {
	 public double frequency;
	 public double impedance;
	 public double phaseDegrees;
	 public double inductance;
	 
	private double angularFrequency;
	private double pi = Math.PI;
	private double reactance;


	final void solveInductance(){
		
		angularFrequency = 2*pi*frequency;
		
		reactance = impedance*(Math.tan((pi*phaseDegrees)/180));
		
		inductance = reactance/angularFrequency;
		}
	
	final void solveImpedance(){
		
		angularFrequency = 2*pi*frequency;
		
		reactance = angularFrequency*inductance;
		
		impedance = reactance/(Math.tan((pi*phaseDegrees)/180));
		}
	
	final void solvePhase(){
		
		angularFrequency = 2*pi*frequency;
		
		reactance = angularFrequency*inductance;
		
		// The result lies strictly between -90 and 90 degrees; a reactance equal to impedance
		// gives atan(1), which is 45 degrees.
		phaseDegrees = (180*Math.atan(reactance/impedance))/pi;
		}
}
