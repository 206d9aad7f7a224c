package mwave.mwcalculator_pro;

import org.apache.commons.math.complex.Complex;

/**
 * Computes the response of an RLC divider over a 300-point sweep. Each solve method fills in the
 * one missing value from the other two and then reruns the matching sweep.
 */
public final class RlcResponseCalculator
{
	// Class variables
	public double pi = Math.PI;
	// Output-side impedance and total impedance of the divider
	Complex z = null;
	Complex z0 = null;
	/**
	 * The arrays below are sized from this value when the object is built. Changing it later does
	 * not resize them, and the loops would then run past their ends.
	 */
	int point_length = 300;
	
	// Output values
	public float [] steps = new float[point_length];
	/**
	 * One shorter than steps, because the loops write entry i-1 for each i from 1 upward. steps[0]
	 * has no matching dB or normalized value.
	 */
	public float [] fcstep = new float[point_length - 1];
	public float [] dbstep = new float[point_length - 1];
	
	// Start frequency of the sweep
	double step;
	
	// Circuit values and results
	public double xkhz, xdb, x1, x2, normFreq;
	public double fc, c, l, r, xc, xl;
	
	/**
	 * Sweeps a network whose output element is the capacitor. xdb holds the response at xkhz
	 * alone; dbstep and fcstep hold the response across the sweep.
	 */
	private void multiLoadCapacitor(){
		xc = 1/(2 * pi * xkhz * c);
		// The sweep ends at xkhz when it lies above fc, and otherwise at 20*fc. The offset added
		// to every point is a hundredth of xkhz, or of fc when xkhz is not positive.
		if(xkhz > fc){
			x2 = xkhz;
			step = fc/100;
		}
		else{
			x2 = fc*20;
			if(xkhz > 0)
				step = xkhz/100;
			else
				step = fc/100;
		}
		double log = Math.log10(x2);
		// Each point lowers the exponent by log10(x2)/300. For x2 = 1000 the exponent drops by
		// 0.01 per point.
		double tlog = log/point_length;
		Complex zc = new Complex(0,-xc);
		Complex z1 = new Complex(r,0);
		Complex z2 = new Complex(x1,0);
		// A negative x1 selects the form without the parallel x1 term. Any value of 0 or more puts
		// x1 in parallel with the output element.
		if(x1 < 0){
			z = zc;
			z0 = new Complex(r,xc);
		}
		else{
			z0 = z1.add(z = (z2.multiply(zc)).divide(z2.add(zc)));
		}
		Complex rlc = z.divide(z0);
		// Response at xkhz itself, in dB: 20*log10 of the voltage ratio z/z0.
		xdb = (float) (20 * Math.log10(rlc.abs()));
		steps[0] = (float) step;
		for(int i=1; i<point_length; i++){
			// x2*10^(-log) equals 10^(log10(x2) - log), so the points rise roughly logarithmically
			// from 1 toward x2. For x2 = 1000, point 1 is 1 + step and point 2 is about 1.023 +
			// step.
			steps[i] = (float) (x2 * Math.pow(10, -1*log) + step);
			log = log - tlog;
			xc = -1/(2 * pi * steps[i] * c);
			zc = new Complex(0,xc);
			if(x1 < 0){
				z = zc;
				z0 = new Complex(r,xc);
			}
			else{
				z0 = z1.add(z = (z2.multiply(zc)).divide(z2.add(zc)));
			}
			rlc = z.divide(z0);
			dbstep[i-1] = (float) (20 * Math.log10(rlc.abs()));
			// Divided by normFreq, so a normFreq of 0 yields infinite values.
			fcstep[i-1] = steps[i]/(float)normFreq;
		}
	}
	
	/**
	 * Same sweep with an inductor in series. The offset here is a tenth of the reference value
	 * rather than a hundredth.
	 */
	private void multiLoadInductor(){
		if(xkhz > fc){
			x2 = xkhz;
			step = fc/10;
		}
		else{
			x2 = fc*20;
			if(xkhz > 0)
				step = xkhz/10;
			else
				step = fc/10;
		}
		xl = 2 * pi * xkhz * l;
		double log = Math.log10(x2);
		double tlog = log/point_length;
		Complex zl = new Complex(0,xl);
		Complex z1 = new Complex(r,0);
		Complex z2 = new Complex(x1,0);
		if(x1 < 0){
			z = z1;
			z0 = new Complex(r,xl);
		}
		else{
			z0 = zl.add(z = (z2.multiply(r).divide(z2.add(z1))));
		}
		Complex rlc = z.divide(z0);
		xdb = (float) (20 * Math.log10(rlc.abs()));
		steps[0] = (float) step;
		for(int i=1; i<point_length; i++){
			steps[i] = (float) (x2 * Math.pow(10, -1*log) + step);
			log = log - tlog;
			xl = 2 * pi * steps[i] * l;
			zl = new Complex(0,xl);
			if(x1 < 0){
				z = z1;
				z0 = new Complex(r,xl);
			}
			else{
				z0 = zl.add(z = (z2.multiply(r).divide(z2.add(z1))));
			}
			rlc = z.divide(z0);
			dbstep[i-1] = (float) (20 * Math.log10(rlc.abs()));
			fcstep[i-1] = steps[i]/(float)normFreq;
		}
	}
	
	/**
	 * Series inductor with the capacitor at the output. A negative x1 leaves a plain LC divider.
	 */
	private void multiLoadCapacitorInductor(){
		if(xkhz > fc){
			x2 = xkhz;
			step = fc/10;
		}
		else{
			x2 = fc*20;
			if(xkhz > 0)
				step = xkhz/10;
			else
				step = fc/10;
		}
		double log = Math.log10(x2);
		double tlog = log/point_length;
		xc = -1/(2 * pi * xkhz * c);
		xl = 2 * pi * xkhz * l;
		Complex zc = new Complex(0,xc);
		Complex zl = new Complex(0,xl);
		Complex z1 = new Complex(x1,0);
		if(x1 < 0){
			z = zc;
			z0 = zl.add(zc);
		}
		else{
			z0 = zl.add(z = (z1.multiply(zc)).divide(z1.add(zc)));
		}
		Complex rlc = z.divide(z0);
		xdb = (float) (Math.log10(rlc.abs()) * 20);
		steps[0] = (float) step;
		for(int i=1; i<point_length; i++){
			steps[i] = (float) (x2 * Math.pow(10, -1*log) + step);
			log = log - tlog;
			xc = -1/(2 * pi * steps[i] * c);
			xl = 2 * pi * steps[i] * l;
			zc = new Complex(0,xc);
			zl = new Complex(0,xl);
			if(x1 < 0){
				z = zc;
				z0 = zl.add(zc);
			}
			else{
				z0 = zl.add(z = (z1.multiply(zc)).divide(z1.add(zc)));
			}
			rlc = z.divide(z0);
			dbstep[i-1] = (float) (20 * Math.log10(rlc.abs()));
			fcstep[i-1] = steps[i]/(float)normFreq;
		}
	}

	/**
	 * Wider sweep up to 100*fc. The offset equals xkhz when xkhz lies strictly between 0 and fc,
	 * and fc/100 otherwise.
	 */
	private void multiLoadCapacitor2(){
		xc = -1/(2 * pi * xkhz * c);
		x2 = fc*100;
		step = fc/100;
		if(xkhz > 0 && xkhz < fc)
			step = xkhz;
		double log = Math.log10(x2);
		double tlog = log/point_length;
		Complex zc = new Complex(0,xc);
		Complex z1 = new Complex(r,0);
		Complex z2 = new Complex(x1,0);
		if(x1 < 0){
			z = z1;
			z0 = new Complex(r,xc);
		}
		else{
			z0 = zc.add(z = (z2.multiply(z1)).divide(z2.add(z1)));
		}
		Complex rlc = z.divide(z0);
		xdb = (float) (20 * Math.log10(rlc.abs()));
		steps[0] = (float) step;
		for(int i=1; i<point_length; i++){
			steps[i] = (float) (x2 * Math.pow(10, -1*log) + step);
			log = log - tlog;
			xc = -1/(2 * pi * steps[i] * c);
			zc = new Complex(0,xc);
			if(x1 < 0){
				z = z1;
				z0 = new Complex(r,xc);
			}
			else{
				z0 = zc.add(z = (z2.multiply(z1)).divide(z2.add(z1)));
			}
			rlc = z.divide(z0);
			dbstep[i-1] = (float) (20 * Math.log10(rlc.abs()));
			fcstep[i-1] = steps[i]/(float)normFreq;
		}
	}
	
	/**
	 * Wide-sweep inductor form, with the inductor as the output element.
	 */
	private void multiLoadInductor2(){
		x2 = fc*100;
		step = fc/100;
		if(xkhz > 0 && xkhz < fc)
			step = xkhz;
		xl = 2 * pi * xkhz * l;
		double log = Math.log10(x2);
		double tlog = log/point_length;
		Complex zl = new Complex(0,xl);
		Complex z1 = new Complex(r,0);
		Complex z2 = new Complex(x1,0);
		if(x1 < 0){
			z = zl;
			z0 = new Complex(r,xl);
		}
		else{
			z0 = z1.add(z = (z2.multiply(zl)).divide(z2.add(zl)));
		}
		Complex rlc = z.divide(z0);
		xdb = (float) (20 * Math.log10(rlc.abs()));
		steps[0] = (float) step;
		for(int i=1; i<point_length; i++){
			steps[i] = (float) (x2 * Math.pow(10, -1*log) + step);
			log = log - tlog;
			xl = 2 * pi * steps[i] * l;
			zl = new Complex(0,xl);
			if(x1 < 0){
				z = zl;
				z0 = new Complex(r,xl);
			}
			else{
				z0 = z1.add(z = (z2.multiply(zl)).divide(z2.add(zl)));
			}
			rlc = z.divide(z0);
			dbstep[i-1] = (float) (20 * Math.log10(rlc.abs()));
			fcstep[i-1] = steps[i]/(float)normFreq;
		}
				
	}
	
	/**
	 * Wide-sweep LC form, with the output taken across the inductor.
	 */
	private void multiLoadCapacitorInductor2(){
		x2 = fc*100;
		step = fc/100;
		if(xkhz > 0 && xkhz < fc)
			step = xkhz;
		double log = Math.log10(x2);
		double tlog = log/point_length;
		xc = -1/(2 * pi * xkhz * c);
		xl = 2 * pi * xkhz * l;
		Complex zc = new Complex(0,xc);
		Complex zl = new Complex(0,xl);
		Complex z1 = new Complex(x1,0);
		if(x1 < 0){
			z = zl;
			z0 = zc.add(zl);
		}
		else{
			z0 = zc.add(z = (z1.multiply(zl)).divide(z1.add(zl)));
		}
		Complex rlc = z.divide(z0);
		xdb = (float) (Math.log10(rlc.abs()) * 20);
		steps[0] = (float) step;
		for(int i=1; i<point_length; i++){
			steps[i] = (float) (x2 * Math.pow(10, -1*log) + step);
			log = log - tlog;
			xc = -1/(2 * pi * steps[i] * c);
			xl = 2 * pi * steps[i] * l;
			zc = new Complex(0,xc);
			zl = new Complex(0,xl);
			if(x1 < 0){
				z = zl;
				z0 = zc.add(zl);
			}
			else{
				z0 = zc.add(z = (z1.multiply(zl)).divide(z1.add(zl)));
			}
			rlc = z.divide(z0);
			dbstep[i-1] = (float) (20 * Math.log10(rlc.abs()));
			fcstep[i-1] = steps[i]/(float)normFreq;
		}
	}
	
	final void solve_fc_flagged_off(){
		// fc = 1/(2*pi*R*C). For R = 1000 and C = 1e-6 this gives fc of about 159.2. A zero R or C
		// gives infinity, not an exception.
		fc = 1/(2*pi*r*c);
		multiLoadCapacitor();
	}
	
	final void solve_c(){
		c = 1/(2*pi*r*fc);
		multiLoadCapacitor();
	}
	
	final void solve_r(){
		r = 1/(2*pi*c*fc);
		multiLoadCapacitor();
	}
	
	final void solve_fc_flagged_on(){
		// fc = R/(2*pi*L). For R = 100 and L = 0.01 this gives fc of about 1591.5.
		fc = r/(2*pi*l);
		multiLoadInductor();
	}
	
	final void solve_r_flagged_on(){
		r = fc*2*pi*l;
		multiLoadInductor();
	}
	
	final void solve_l(){
		l = r/(2*pi*fc);
		multiLoadInductor();
	}
	
	final void solve_fc_flagged_on2(){
		// Resonance: fc = 1/(2*pi*sqrt(LC)). For L = 0.01 and C = 1e-6 this gives fc of about
		// 1591.5.
		fc = 1/(2*pi*Math.sqrt(l*c));
		multiLoadCapacitorInductor();
	}
	
	final void solve_c_flagged_on(){
		c = 1/(l * (fc*2*pi) * (fc*2*pi));
		multiLoadCapacitorInductor();
	}
	
	final void solve_l_flagged_on(){
		l = 1/(c * (fc*2*pi) * (fc*2*pi));
		multiLoadCapacitorInductor();		
	}

	final void solve_fc_flagged_on3(){
		fc = 1/(2 * pi * r * c);
		multiLoadCapacitor2();
	}
	
	final void solve_c_flagged_on3(){
		c = 1/(2 * pi * r * fc);
		multiLoadCapacitor2();
	}
	
	final void solve_r_flagged_on2(){
		r = 1/(2 * pi * c * fc);
		multiLoadCapacitor2();
	}
	
	final void solve_fc_flagged_off2(){
		fc = r/(2 *pi*l);
		multiLoadInductor2();
	}
	
	final void solve_r_flagged_off2(){
		r = fc*2*pi*l;
		multiLoadInductor2();
	}
	
	final void solve_l_flagged_off2(){
		l = r/(2 * pi * fc);
		multiLoadInductor2();		
	}
	
	final void solve_fc_flagged_off3(){
		fc = 1 / (2 * pi * Math.sqrt(l * c));
		multiLoadCapacitorInductor2();
	}
	
	final void solve_c_flagged_off2(){
		c = 1/(l * (fc*2*pi) * (fc*2*pi));
		multiLoadCapacitorInductor2();
	}
	
	final void solve_l_flagged_off3(){
		l = 1/(c * (fc*2*pi) * (fc*2*pi));
		multiLoadCapacitorInductor2();		
	}

}
