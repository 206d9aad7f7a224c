/*
 * Computes the frequency response of RC, LR and LC voltage dividers, optionally loaded by a
 * resistor. A caller sets the known circuit fields and scale, then calls one calc method; that
 * method solves the missing resistance, capacitance, inductance or cutoffFrequency and runs the
 * matching sweep. Each sweep writes gainDb at startFrequency, 300 entries into steps, and 299
 * entries each into gainCurve and normalizedResponse. Every call overwrites the previous results
 * in these shared fields.
 */
package mwave.mwcalculator_pro;

import org.apache.commons.math.complex.Complex;

public final class RlcResponseCalculator
{
	// Class variables
	public double pi = Math.PI;
	// Output-side impedance and total impedance of the divider
	Complex z = null;
	Complex z0 = null;
	/**
	 * This value sizes the arrays below when the object is built, and the sweep loops read it
	 * again, so it must stay 300 after construction.
	 */
	int point_length = 300;
	
	// Output values
	public float [] steps = new float[point_length];
	/**
	 * Holds each sweep frequency divided by scale rather than a gain; entry k pairs with
	 * steps[k+1], because steps[0] has no entry.
	 */
	public float [] normalizedResponse = new float[point_length - 1];
	/**
	 * gainCurve[k] is 20*log10|z/z0| in dB at frequency steps[k+1].
	 */
	public float [] gainCurve = new float[point_length - 1];
	
	// Start frequency of the sweep
	double step;
	
	// Circuit values and results
	public double startFrequency, gainDb, loadResistance, x2, scale;
	/**
	 * After a sweep, whichever of xc or xl it uses holds the reactance at the last sweep point,
	 * not at startFrequency.
	 */
	public double cutoffFrequency, capacitance, inductance, resistance, xc, xl;
	
	/**
	 * Sweeps a network whose output element is the capacitor. gainDb holds the response at startFrequency
	 * alone; gainCurve and normalizedResponse hold the response across the sweep.
	 */
	private void multiLoadCapacitor(){
		xc = 1/(2 * pi * startFrequency * capacitance);
		// The sweep ends at startFrequency when it lies above fc, and otherwise at 20*fc. The offset added
		// to every point is a hundredth of startFrequency, or of fc when startFrequency is not positive.
		if(startFrequency > cutoffFrequency){
			x2 = startFrequency;
			step = cutoffFrequency/100;
		}
		else{
			x2 = cutoffFrequency*20;
			if(startFrequency > 0)
				step = startFrequency/100;
			else
				step = cutoffFrequency/100;
		}
		// The sweep is logarithmic: log starts at log10(x2) and drops by log10(x2)/300 at each
		// point, so steps[i] = x2^((i-1)/300) + step. With fc = 1000 and startFrequency = 0, x2 =
		// 20000 and step = 10, so steps[1] = 11 and steps[299] is about 18730. x2 must be positive
		// for log10 to be finite.
		double log = Math.log10(x2);
		double tlog = log/point_length;
		Complex zc = new Complex(0,-xc);
		Complex z1 = new Complex(resistance,0);
		Complex z2 = new Complex(loadResistance,0);
		// A negative loadResistance selects the form without the parallel loadResistance term. Any value of 0 or more puts
		// loadResistance in parallel with the output element.
		if(loadResistance < 0){
			z = zc;
			z0 = new Complex(resistance,xc);
		}
		else{
			// The inner assignment also sets z, the load in parallel with the capacitor; z0 then
			// adds resistance in series.
			z0 = z1.add(z = (z2.multiply(zc)).divide(z2.add(zc)));
		}
		Complex rlc = z.divide(z0);
		// Response at startFrequency itself, in dB: 20*log10 of the voltage ratio z/z0.
		gainDb = (float) (20 * Math.log10(rlc.abs()));
		// steps[0] holds only the offset and gets no gainCurve or normalizedResponse entry.
		steps[0] = (float) step;
		for(int i=1; i<point_length; i++){
			steps[i] = (float) (x2 * Math.pow(10, -1*log) + step);
			log = log - tlog;
			xc = -1/(2 * pi * steps[i] * capacitance);
			zc = new Complex(0,xc);
			if(loadResistance < 0){
				z = zc;
				z0 = new Complex(resistance,xc);
			}
			else{
				z0 = z1.add(z = (z2.multiply(zc)).divide(z2.add(zc)));
			}
			rlc = z.divide(z0);
			gainCurve[i-1] = (float) (20 * Math.log10(rlc.abs()));
			// Divided by scale, so a scale of 0 yields infinite values.
			normalizedResponse[i-1] = steps[i]/(float)scale;
		}
	}
	
	/**
	 * Sweeps a network whose output is taken across resistance, with the inductor in series. The
	 * sweep end follows the same rule as multiLoadCapacitor, but the offset is a tenth, not a
	 * hundredth, of startFrequency or fc.
	 */
	private void multiLoadInductor(){
		if(startFrequency > cutoffFrequency){
			x2 = startFrequency;
			step = cutoffFrequency/10;
		}
		else{
			x2 = cutoffFrequency*20;
			if(startFrequency > 0)
				step = startFrequency/10;
			else
				step = cutoffFrequency/10;
		}
		xl = 2 * pi * startFrequency * inductance;
		double log = Math.log10(x2);
		double tlog = log/point_length;
		Complex zl = new Complex(0,xl);
		Complex z1 = new Complex(resistance,0);
		Complex z2 = new Complex(loadResistance,0);
		if(loadResistance < 0){
			z = z1;
			z0 = new Complex(resistance,xl);
		}
		else{
			// With a load, z = RL*R/(RL+R) is loadResistance in parallel with resistance and does
			// not depend on frequency; only zl changes across the sweep.
			z0 = zl.add(z = (z2.multiply(resistance).divide(z2.add(z1))));
		}
		Complex rlc = z.divide(z0);
		gainDb = (float) (20 * Math.log10(rlc.abs()));
		steps[0] = (float) step;
		for(int i=1; i<point_length; i++){
			steps[i] = (float) (x2 * Math.pow(10, -1*log) + step);
			log = log - tlog;
			xl = 2 * pi * steps[i] * inductance;
			zl = new Complex(0,xl);
			if(loadResistance < 0){
				z = z1;
				z0 = new Complex(resistance,xl);
			}
			else{
				z0 = zl.add(z = (z2.multiply(resistance).divide(z2.add(z1))));
			}
			rlc = z.divide(z0);
			gainCurve[i-1] = (float) (20 * Math.log10(rlc.abs()));
			normalizedResponse[i-1] = steps[i]/(float)scale;
		}
	}
	
	/**
	 * Series inductor with the capacitor at the output. A negative loadResistance leaves a plain LC divider.
	 */
	private void multiLoadCapacitorInductor(){
		// Uses the same end rule and tenth-sized offset as multiLoadInductor.
		if(startFrequency > cutoffFrequency){
			x2 = startFrequency;
			step = cutoffFrequency/10;
		}
		else{
			x2 = cutoffFrequency*20;
			if(startFrequency > 0)
				step = startFrequency/10;
			else
				step = cutoffFrequency/10;
		}
		double log = Math.log10(x2);
		double tlog = log/point_length;
		xc = -1/(2 * pi * startFrequency * capacitance);
		xl = 2 * pi * startFrequency * inductance;
		Complex zc = new Complex(0,xc);
		Complex zl = new Complex(0,xl);
		Complex z1 = new Complex(loadResistance,0);
		if(loadResistance < 0){
			z = zc;
			z0 = zl.add(zc);
		}
		else{
			z0 = zl.add(z = (z1.multiply(zc)).divide(z1.add(zc)));
		}
		Complex rlc = z.divide(z0);
		gainDb = (float) (Math.log10(rlc.abs()) * 20);
		steps[0] = (float) step;
		for(int i=1; i<point_length; i++){
			steps[i] = (float) (x2 * Math.pow(10, -1*log) + step);
			log = log - tlog;
			xc = -1/(2 * pi * steps[i] * capacitance);
			xl = 2 * pi * steps[i] * inductance;
			zc = new Complex(0,xc);
			zl = new Complex(0,xl);
			if(loadResistance < 0){
				z = zc;
				z0 = zl.add(zc);
			}
			else{
				z0 = zl.add(z = (z1.multiply(zc)).divide(z1.add(zc)));
			}
			rlc = z.divide(z0);
			gainCurve[i-1] = (float) (20 * Math.log10(rlc.abs()));
			normalizedResponse[i-1] = steps[i]/(float)scale;
		}
	}

	/**
	 * Wider sweep up to 100*fc. The offset equals startFrequency when startFrequency lies strictly between 0 and fc,
	 * and fc/100 otherwise.
	 */
	private void multiLoadCapacitor2(){
		xc = -1/(2 * pi * startFrequency * capacitance);
		x2 = cutoffFrequency*100;
		step = cutoffFrequency/100;
		if(startFrequency > 0 && startFrequency < cutoffFrequency)
			step = startFrequency;
		double log = Math.log10(x2);
		double tlog = log/point_length;
		Complex zc = new Complex(0,xc);
		Complex z1 = new Complex(resistance,0);
		Complex z2 = new Complex(loadResistance,0);
		// The output is taken across resistance with the capacitor in series; a load sits in
		// parallel with resistance.
		if(loadResistance < 0){
			z = z1;
			z0 = new Complex(resistance,xc);
		}
		else{
			z0 = zc.add(z = (z2.multiply(z1)).divide(z2.add(z1)));
		}
		Complex rlc = z.divide(z0);
		gainDb = (float) (20 * Math.log10(rlc.abs()));
		steps[0] = (float) step;
		for(int i=1; i<point_length; i++){
			steps[i] = (float) (x2 * Math.pow(10, -1*log) + step);
			log = log - tlog;
			xc = -1/(2 * pi * steps[i] * capacitance);
			zc = new Complex(0,xc);
			if(loadResistance < 0){
				z = z1;
				z0 = new Complex(resistance,xc);
			}
			else{
				z0 = zc.add(z = (z2.multiply(z1)).divide(z2.add(z1)));
			}
			rlc = z.divide(z0);
			gainCurve[i-1] = (float) (20 * Math.log10(rlc.abs()));
			normalizedResponse[i-1] = steps[i]/(float)scale;
		}
	}
	
	/**
	 * Sweeps up to 100*fc with the same offset rule as multiLoadCapacitor2. The output is taken
	 * across the inductor, in parallel with loadResistance when that is 0 or more, with resistance
	 * in series.
	 */
	private void multiLoadInductor2(){
		x2 = cutoffFrequency*100;
		step = cutoffFrequency/100;
		if(startFrequency > 0 && startFrequency < cutoffFrequency)
			step = startFrequency;
		xl = 2 * pi * startFrequency * inductance;
		double log = Math.log10(x2);
		double tlog = log/point_length;
		Complex zl = new Complex(0,xl);
		Complex z1 = new Complex(resistance,0);
		Complex z2 = new Complex(loadResistance,0);
		if(loadResistance < 0){
			z = zl;
			z0 = new Complex(resistance,xl);
		}
		else{
			z0 = z1.add(z = (z2.multiply(zl)).divide(z2.add(zl)));
		}
		Complex rlc = z.divide(z0);
		gainDb = (float) (20 * Math.log10(rlc.abs()));
		steps[0] = (float) step;
		for(int i=1; i<point_length; i++){
			steps[i] = (float) (x2 * Math.pow(10, -1*log) + step);
			log = log - tlog;
			xl = 2 * pi * steps[i] * inductance;
			zl = new Complex(0,xl);
			if(loadResistance < 0){
				z = zl;
				z0 = new Complex(resistance,xl);
			}
			else{
				z0 = z1.add(z = (z2.multiply(zl)).divide(z2.add(zl)));
			}
			rlc = z.divide(z0);
			gainCurve[i-1] = (float) (20 * Math.log10(rlc.abs()));
			normalizedResponse[i-1] = steps[i]/(float)scale;
		}
				
	}
	
	/**
	 * Puts a capacitor in series with the output inductor and sweeps like multiLoadCapacitor2; a
	 * negative loadResistance leaves a plain CL divider.
	 */
	private void multiLoadCapacitorInductor2(){
		x2 = cutoffFrequency*100;
		step = cutoffFrequency/100;
		if(startFrequency > 0 && startFrequency < cutoffFrequency)
			step = startFrequency;
		double log = Math.log10(x2);
		double tlog = log/point_length;
		xc = -1/(2 * pi * startFrequency * capacitance);
		xl = 2 * pi * startFrequency * inductance;
		Complex zc = new Complex(0,xc);
		Complex zl = new Complex(0,xl);
		Complex z1 = new Complex(loadResistance,0);
		if(loadResistance < 0){
			z = zl;
			z0 = zc.add(zl);
		}
		else{
			z0 = zc.add(z = (z1.multiply(zl)).divide(z1.add(zl)));
		}
		Complex rlc = z.divide(z0);
		gainDb = (float) (Math.log10(rlc.abs()) * 20);
		steps[0] = (float) step;
		for(int i=1; i<point_length; i++){
			steps[i] = (float) (x2 * Math.pow(10, -1*log) + step);
			log = log - tlog;
			xc = -1/(2 * pi * steps[i] * capacitance);
			xl = 2 * pi * steps[i] * inductance;
			zc = new Complex(0,xc);
			zl = new Complex(0,xl);
			if(loadResistance < 0){
				z = zl;
				z0 = zc.add(zl);
			}
			else{
				z0 = zc.add(z = (z1.multiply(zl)).divide(z1.add(zl)));
			}
			rlc = z.divide(z0);
			gainCurve[i-1] = (float) (20 * Math.log10(rlc.abs()));
			normalizedResponse[i-1] = steps[i]/(float)scale;
		}
	}
	
	/**
	 * Uses the RC relation fc = 1/(2*pi*R*C); for R = 1000 and C = 1e-6, fc is about 159.2. Each
	 * calc method must assign its unknown before the sweep, which reads it.
	 */
	final void calcRcCutoff(){
		cutoffFrequency = 1/(2*pi*resistance*capacitance);
		multiLoadCapacitor();
	}
	
	final void calcRcCapacitance(){
		capacitance = 1/(2*pi*resistance*cutoffFrequency);
		multiLoadCapacitor();
	}
	
	final void calcRcResistance(){
		resistance = 1/(2*pi*capacitance*cutoffFrequency);
		multiLoadCapacitor();
	}
	
	/**
	 * Uses the LR relation fc = R/(2*pi*L); R = 100 and L = 0.01 give about 1591.5.
	 */
	final void calcLrCutoff(){
		cutoffFrequency = resistance/(2*pi*inductance);
		multiLoadInductor();
	}
	
	final void calcLrResistance(){
		resistance = cutoffFrequency*2*pi*inductance;
		multiLoadInductor();
	}
	
	final void calcLrInductance(){
		inductance = resistance/(2*pi*cutoffFrequency);
		multiLoadInductor();
	}
	
	final void calcLcCutoff(){
		cutoffFrequency = 1/(2*pi*Math.sqrt(inductance*capacitance));
		multiLoadCapacitorInductor();
	}
	
	final void calcLcCapacitance(){
		// Solves fc = 1/(2*pi*sqrt(L*C)) for C: with L = 1e-3 and fc = 1000, (2*pi*fc)^2 is about
		// 3.948e7, so C is about 2.533e-5.
		capacitance = 1/(inductance * (cutoffFrequency*2*pi) * (cutoffFrequency*2*pi));
		multiLoadCapacitorInductor();
	}
	
	final void calcLcInductance(){
		inductance = 1/(capacitance * (cutoffFrequency*2*pi) * (cutoffFrequency*2*pi));
		multiLoadCapacitorInductor();		
	}

	/**
	 * Uses the same RC relations as the calcRc methods, but sweeps with multiLoadCapacitor2 up to
	 * 100*fc.
	 */
	final void calcCrCutoff(){
		cutoffFrequency = 1/(2 * pi * resistance * capacitance);
		multiLoadCapacitor2();
	}
	
	final void calcCrCapacitance(){
		capacitance = 1/(2 * pi * resistance * cutoffFrequency);
		multiLoadCapacitor2();
	}
	
	final void calcCrResistance(){
		resistance = 1/(2 * pi * capacitance * cutoffFrequency);
		multiLoadCapacitor2();
	}
	
	/**
	 * Uses the same LR relations as the calcLr methods, sweeping with multiLoadInductor2.
	 */
	final void calcRlCutoff(){
		cutoffFrequency = resistance/(2 *pi*inductance);
		multiLoadInductor2();
	}
	
	final void calcRlResistance(){
		resistance = cutoffFrequency*2*pi*inductance;
		multiLoadInductor2();
	}
	
	final void calcRlInductance(){
		inductance = resistance/(2 * pi * cutoffFrequency);
		multiLoadInductor2();		
	}
	
	/**
	 * Uses the same LC relation as calcLcCutoff, sweeping with multiLoadCapacitorInductor2.
	 */
	final void calcClCutoff(){
		cutoffFrequency = 1 / (2 * pi * Math.sqrt(inductance * capacitance));
		multiLoadCapacitorInductor2();
	}
	
	final void calcClCapacitance(){
		capacitance = 1/(inductance * (cutoffFrequency*2*pi) * (cutoffFrequency*2*pi));
		multiLoadCapacitorInductor2();
	}
	
	final void calcClInductance(){
		inductance = 1/(capacitance * (cutoffFrequency*2*pi) * (cutoffFrequency*2*pi));
		multiLoadCapacitorInductor2();		
	}

}
