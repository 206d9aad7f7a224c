/*
 * Models charging a series RC circuit from a step voltage. Three compute methods each derive the
 * missing quantity among resistance, capacitance and time constant, fill in the steady-state
 * values, and then the values at the set time. simulate fills three 300-point arrays for charting
 * over five time constants. Callers set the public inputs first and read the results from the same
 * public fields.
 */
package mwave.mwcalculator_pro;

public final class RcTransientModel {
	public double voltage;
	public double resistance;
	public double capacitance;
	public double current;
	public double capacitorVoltage;
	public double charge;
	public double energy;
	public double timeConstant;
	public double cutoffFrequency;
	public double time;
	public double timeScale;
	public double voltageScale;
	public double currentScale;
	public double initialCurrent;
	public double fullCharge;
	public double energyFinal;
	
	/**
	 * The loop in simulate relies on all three arrays having sampleCount entries.
	 */
	private int sampleCount = 300;
	public float[] timeSeries = new float[sampleCount];
	public float[] currentSeries = new float[sampleCount];
	public float[] voltageSeries = new float[sampleCount];
	public double peakCurrent;
	public double peakTime;
	public double peakVoltage;
	
	public double energyAtTime;
	public double chargeAtTime;
	public double instantCurrent;
	
	private double pi = Math.PI;
	private double span;
	private double timeStep;
	private double timeNow;
	private double residual;
	
	/**
	 * Example: 10 V, 1000 ohm and 1 µF give a 1 ms time constant. At t = 1 ms the current is 3.68
	 * mA, the capacitor holds 6.32 V and 6.32 µC, and energyAtTime is about 20 µJ. Negative times
	 * are clamped to 0 first.
	 */
	private void updateOutputs() {
		if (time < 0d) time = 0d;
		current = voltage / resistance * Math.exp(-time / timeConstant);
		chargeAtTime = capacitance * voltage * (1d - Math.exp(-time / timeConstant));
		capacitorVoltage = voltage - current * resistance;
		energyAtTime = capacitorVoltage * chargeAtTime / 2d;
	}
	
	final void computeFromRC() {
		initialCurrent = voltage / resistance;
		fullCharge = capacitance*voltage;
		timeConstant = resistance*capacitance;
		cutoffFrequency = (1d / (2d*pi*timeConstant)); 
		// This uses fullCharge, so it does not depend on whatever charge was last
		// stored.
		energyFinal = voltage * fullCharge / 2d;
		
		updateOutputs();
	}
	
	/**
	 * Here the time constant and capacitance are inputs. The final stored energy goes to energy,
	 * whereas computeFromRC writes it to energyFinal.
	 */
	final void computeResistance() {
		resistance = timeConstant/capacitance;
		cutoffFrequency = (1d / (2d*pi*timeConstant));
		initialCurrent = voltage / resistance;
		fullCharge = capacitance*voltage;
		energy = voltage * fullCharge / 2d;
		
		updateOutputs();
	}
	
	final void computeCapacitance() {
		capacitance = timeConstant/resistance;
		cutoffFrequency = (1d / (2d*pi*timeConstant));
		initialCurrent = voltage / resistance;
		fullCharge = capacitance*voltage;
		energy = voltage * fullCharge / 2d;
		
		updateOutputs();
	}
	
	final void simulate() {
		// timeConstant is overwritten with R·C divided by timeScale, so after simulate it no
		// longer holds the plain product. Samples run from 0 to 299/300 of five of these time
		// constants.
		timeConstant = resistance*capacitance/timeScale;
		span = 5d*timeConstant;
		timeStep = span/sampleCount;
		timeNow = 0;
		for (int i = 0; i < sampleCount; i++)
		{
			instantCurrent =  voltage / resistance * Math.exp(-timeNow / timeConstant);
		    charge = capacitance * voltage * (1 - Math.exp(-timeNow / timeConstant));
		    residual = voltage - instantCurrent * resistance; // Kirchoff law
		      
		    timeSeries[i] = (float) timeNow;
		    currentSeries[i] = (float) (instantCurrent/currentScale);
		    voltageSeries[i] = (float) (residual/voltageScale);
		    timeNow += timeStep;
		} 
	}
	
}
