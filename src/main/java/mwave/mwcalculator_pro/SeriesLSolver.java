package mwave.mwcalculator_pro;

/**
 * Relates impedance, phase angle and inductance of a short series line through
 * omega*L = impedance * sin(phi).
 */
public final class SeriesLSolver {
	 public double frequency;
	 public double impedance;
	 public double phaseDegrees;
	 public double inductance;
	 
	private double angularFrequency;
	private double pi = Math.PI;
	private double reactance;


	final void solveInductance(){
		
		angularFrequency = 2*pi*frequency;
		
		// Degrees are converted to radians here; for example, Z = 50 at 30 degrees gives a
		// reactance of 25.
		reactance = impedance*(Math.sin((pi*phaseDegrees)/180));
		
		inductance = reactance/angularFrequency;
		}
	
	final void solveImpedance(){
		
		angularFrequency = 2*pi*frequency;
		
		reactance = angularFrequency*inductance;
		
		// At 0 degrees the sine is zero, so the impedance comes out infinite or NaN.
		impedance = reactance/(Math.sin((pi*phaseDegrees)/180));
		}
	
	final void solvePhase(){
		
		angularFrequency = 2*pi*frequency;
		
		reactance = angularFrequency*inductance;
		
		// -1 marks that no angle exists for these values
		if (reactance/impedance > 1){
			
		phaseDegrees = -1;
		
		}
		
		else{
			
		// asin maps a ratio of 0 to 1 onto 0 to 90 degrees.
		phaseDegrees = (180*Math.asin(reactance/impedance))/pi;
		}
		}
}
