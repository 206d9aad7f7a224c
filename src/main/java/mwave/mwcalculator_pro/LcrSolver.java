/*
 * Holds a series LCR resonance calculation in public fields, which callers set before calling a
 * solve method and read afterwards. Each solve method derives its unknown and then calls
 * solveFrequency. That call recomputes frequency from L and C, resets the resistance-derived
 * fields through initFromResistance, and then computeQuality derives Q, damping and bandwidth.
 */
package mwave.mwcalculator_pro;

/** Series LCR resonance values and the solvers for each unknown. */
public final class LcrSolver {

	public double lowerBound;
	public double capacitance;
	public double inductance;
	public double frequency;
	public double dampingFactor;
	public double baseResistance;
	public double qFactor;
	public double characteristicImpedance;
	public double bandwidth;
	public double lossResistance;
	public double angularFrequency;
	public double resistance;
	public double upperBound;

	private double pi = Math.PI;

    /**
     * Negative resistance is clamped to zero. The base, characteristic and loss values all copy
     * it, and the bounds reset to zero and positive infinity.
     */
    private void initFromResistance() {
        if (resistance < 0.0) {
            resistance = 0.0D;
        }
        baseResistance = resistance;
        characteristicImpedance = resistance;
        lossResistance = resistance;
        upperBound = Double.POSITIVE_INFINITY;
        lowerBound = 0.0D;
    }
	
	private void computeQuality() {
		// Resistance is already clamped, so this branch catches only NaN. Zero resistance divides
		// by zero and gives infinite Q. Example: L = 1 µH, C = 1 nF, R = 10 Ω gives sqrt(1000) ≈
		// 31.62, so Q ≈ 3.16 and bandwidth ≈ 5.03 MHz / 3.16 ≈ 1.59 MHz.
		if (!(resistance >= 0.0))
	     {
	        qFactor = Double.POSITIVE_INFINITY;
	        bandwidth = 0.0;
	      }
		else
    	{
    		qFactor = Math.sqrt(inductance / capacitance) / characteristicImpedance;
    		dampingFactor = 1 / (qFactor * 2);
    		bandwidth = frequency / qFactor;
    	}		
	}

    
    final void solveCapacitance() {
    	angularFrequency = 2 * pi * frequency;
		// C comes from the entered frequency, and solveFrequency then recomputes that frequency
		// from L and C.
		capacitance = 1 / (angularFrequency * angularFrequency * inductance);
		initFromResistance();
    	solveFrequency();
    	computeQuality();
	}
    
    final void solveInductance() {
    	angularFrequency = 2 * pi * frequency;
		inductance = 1 / (angularFrequency * angularFrequency * capacitance);
		initFromResistance();
		solveFrequency();
		computeQuality();	
	}
    
    final void solveFrequency() {
    	angularFrequency = 1 / Math.sqrt(inductance * capacitance);
		frequency = angularFrequency / (2 * pi);
		initFromResistance();
		computeQuality();
	}
	
    final void solveResistance() { 
       // qFactor is the input here, and solveFrequency rederives it from the resulting resistance.
       characteristicImpedance = Math.sqrt(inductance / capacitance) / qFactor;
       resistance = characteristicImpedance;
       solveFrequency();
       initFromResistance();
       bandwidth = frequency / qFactor;
	}
}
