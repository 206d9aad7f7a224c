/*
 * Designs band-pass ladder filters of Chebyshev or Butterworth type and computes their swept
 * response, passing all data through shared public fields rather than parameters. A caller sets
 * lowerCutoff, upperCutoff, stopFreq, passbandRipple, stopbandLoss, gain, highPass and, when
 * given, order. A design method then chooses or accepts an order, builds the prototype values in
 * prototypeG and scales them into the ladder arrays. The response methods instead use lowEdge,
 * highEdge and probeFreq, and fill freqAxis, gainDb and reflectionDb point by point. Every
 * order-setting path except a nonzero argument to a response method keeps order within 2..10.
 * Private helpers pass results through fields, so their call order matters.
 */
package mwave.mwcalculator_pro;

import org.apache.commons.math.complex.Complex;

public final class FilterDesigner  {
	private double pi = Math.PI;
	/**
	 * Scratch terms for the Chebyshev prototype recursion. Like the other 28-slot arrays, only
	 * indices 0 to order+1 (at most 11) are used.
	 */
	private double[] sineTerms = new double[28];
	private double[] denomTerms = new double[28];
	/**
	 * Index 0 is the source term 1, indices 1..order are the elements, and order+1 is the load.
	 */
	public double[] prototypeG = new double[28];
	public double[] ladderI = new double[28];
	public double[] ladderJ = new double[28];
	public double[] ladderK = new double[28];
	public double[] ladderL = new double[28];
	public double[] ladderM = new double[28];
	public double[] ladderN = new double[28];
	public double[] ladderO = new double[28];
	public double[] ladderP = new double[28];
	public double[] ladderQ = new double[28];
	public int order;
	/**
	 * Order after raising to 2 but before the cap at 10, so a caller can see when the cap applied.
	 */
	public int rawOrder;

	public boolean highPass;

	/**
	 * 300 sweep points. The output arrays hold 299 because point 0 is only the sweep start and
	 * each result goes to index i−1.
	 */
	int sampleCount = 300;
	public float[] freqAxis = new float[sampleCount - 1];
	public float[] gainDb = new float[sampleCount - 1];
	public float[] reflectionDb = new float[sampleCount - 1];

	/**
	 * Full sweep, including the start point, with linear magnitudes at matching indices.
	 */
	private float[] sweep = new float[sampleCount];
	private float[] magnitudes = new float[sampleCount];

	private double logAttenuation;

	private double stopMargin;
	private double centerFreq;
	private double bandwidthRatio;
	private double angularFreq;
	private double sinhTerm;

	/**
	 * Band edges for the response sweeps; the design methods use lowerCutoff and upperCutoff
	 * instead.
	 */
	public double lowEdge;
	public double highEdge;
	public double stopFreq;

	private double attenuationFactor;
	private double orderEstimate;

	/**
	 * 1.0 for an odd order and 0.0 for an even one, set by the two Chebyshev design methods before
	 * the ladder is built.
	 */
	private double oddOrder;
	private double stopDirection;

	/**
	 * Loop counter held as a field and shared by the loops of several methods.
	 */
	private int index;

	private double selectivity;
	/**
	 * Written by computeAttenuation and designButterworthFromOrder, and read by the order
	 * estimators; its role depends on which method runs.
	 */
	public double stopbandLoss;
	public double passbandRipple;
	public double lowerCutoff;
	public double upperCutoff;
	public double gain;

	/**
	 * Chebyshev poles at indices 1..10; index 0 is never set.
	 */
	private double[] poleReal = new double[11];
	private double[] poleImag = new double[11];

	private Complex[] poles = new Complex[11];

	/**
	 * probeFreq is an input to computeChebyshevBandpass, which writes outputLow and edgeShift as a
	 * pair of frequencies equally spaced around the band.
	 */
	public double probeFreq;
	public double outputLow;
	public double edgeShift;

	private static double asinh(double x) {
		return Math.log(Math.sqrt(x * x + 1.0D) + x);
	}

	/**
	 * For x below 1 the square root is of a negative number, so the result is NaN.
	 */
	private static double acosh(double x) {
		return Math.log(Math.sqrt(x * x - 1.0D) + x);
	}

	/**
	 * Stores the fractional bandwidth Δ = (fu−fl)/√(fl·fu) and sets selectivity to |Δ/(fs/f0 −
	 * f0/fs)|. For example, 900, 1100 and 1300 give f0 ≈ 995, Δ ≈ 0.201 and selectivity ≈
	 * 0.201/0.541 ≈ 0.37. A stopFreq equal to f0 makes the divisor 0 and the selectivity infinite.
	 */
	private void computeSelectivity() {
		double center = Math.sqrt(lowerCutoff * upperCutoff);
		bandwidthRatio = (upperCutoff - lowerCutoff) / center;
		double ratio = stopFreq / center - center / stopFreq;
		selectivity = Math.abs(bandwidthRatio / ratio);
	}

	/**
	 * Chebyshev order n = acosh(√((10^(L/10)−1)/(10^(r/10)−1)))/acosh(selectivity), rounded up via
	 * 1+floor, raised to at least 2, recorded in rawOrder, then capped at 10. For example, an
	 * estimate of 3.4 gives 4, and one of 12.7 gives rawOrder 13 and order 10.
	 */
	private void computeChebyshevOrder() {
		if (stopDirection < 0.0D)
			this.stopFreq = (upperCutoff + stopMargin);
		computeSelectivity();
		attenuationFactor = Math.pow(10.0D, passbandRipple / 10.0D);
		double stopRatio = Math.pow(10.0D, stopbandLoss / 10.0D) - 1.0D;
		orderEstimate = acosh(Math.sqrt(stopRatio
				/ (attenuationFactor - 1.0D)))
				/ acosh(selectivity);
		// A NaN estimate casts to 0, giving 1, which the next check raises to 2.
		order = 1 + (int) Math.floor(orderEstimate);
		if (order < 2)
			order = 2;
		rawOrder = order;
		if (order > 10)
			order = 10;
	}

	/**
	 * Chebyshev stopband loss for the current order: 10·log10(1 +
	 * cosh²(n·acosh(selectivity))·(10^(r/10)−1)). It overwrites stopbandLoss, so the order must be
	 * final before this runs.
	 */
	private void computeAttenuation() {
		centerFreq = Math.sqrt(lowerCutoff * upperCutoff);
		bandwidthRatio = (upperCutoff - lowerCutoff) / centerFreq;
		computeSelectivity();
		attenuationFactor = Math.pow(10.0D, passbandRipple / 10.0D);
		double cosh = Math.cosh(order * acosh(selectivity));
		stopbandLoss = (10.0D * Math.log10(1.0D + Math.pow(cosh, 2.0D)
				* (attenuationFactor - 1.0D)));
	}

	/**
	 * Chebyshev prototype: β = ln(coth(r/17.37)), γ = sinh(β/2n), g1 = 2a1/γ and gk =
	 * 4a(k−1)a(k)/(b(k−1)g(k−1)), with a from sineTerms and b from denomTerms. It needs order and
	 * oddOrder set beforehand.
	 */
	private void computeChebyshevLadder() {
		centerFreq = Math.sqrt(lowerCutoff * upperCutoff);
		bandwidthRatio = (upperCutoff - lowerCutoff) / centerFreq;
		angularFreq = 2.0D * pi * centerFreq;
		logAttenuation = Math.log(1.0D / Math.tanh(passbandRipple / 17.37D));
		sinhTerm = Math.sinh(logAttenuation / (2 * order));

		prototypeG[0] = 1.0D;

		for (index = 1; index < order + 1; index += 1) {
			sineTerms[index] = Math.sin((2 * index - 1) * pi / (2 * order));
			denomTerms[index] = (sinhTerm * sinhTerm + Math.pow(
					Math.sin(index * pi / order), 2.0D));
		}
		prototypeG[1] = (2.0D * sineTerms[1] / sinhTerm);

		// An odd order ends in a unit load; an even order ends in coth squared of a quarter of the
		// log term.
		if (oddOrder == 1.0D) {
			prototypeG[(order + 1)] = 1.0D;
		} else {
			double tanh = Math.tanh(logAttenuation / 4.0D);
			prototypeG[(order + 1)] = Math.pow(1.0D / tanh, 2.0D);
		}

		// Each g uses the previous one, so this loop must run upward from 2, after g1 is set.
		for (index = 2; index < order + 1; index += 1) {
			prototypeG[index] = (4.0D * sineTerms[(index - 1)]
					* sineTerms[index] / (denomTerms[(index - 1)] * prototypeG[(index - 1)]));
		}

		// Source-end terms: gain times g0, and g0 itself, which is 1.
		ladderL[0] = (gain * prototypeG[0]);
		ladderM[0] = ladderL[0];
		ladderI[0] = prototypeG[0];

		// Odd and even elements alternate between series and shunt resonators
		int start;
		// For example, Δ = 0.2, g = 1 and f0 = 1000 (ω0 ≈ 6283) give 1/(ω0gΔ) ≈ 7.96e-4 and gΔ/ω0
		// ≈ 3.18e-5. The highPass branch writes the same values into the opposite arrays.
		if (!highPass) {
			start = 1;
			while (start < order + 1) {
				ladderO[start] = (1.0D / (angularFreq * prototypeG[start] * bandwidthRatio));
				ladderN[start] = (prototypeG[start] * bandwidthRatio / angularFreq);
				ladderJ[start] = (1.0D / (prototypeG[start] * bandwidthRatio));
				ladderI[start] = (prototypeG[start] * bandwidthRatio);
				start += 2;
			}
			for (start = 2; start < order + 1; start += 2) {
				ladderO[start] = (bandwidthRatio * prototypeG[start] / angularFreq);
				ladderN[start] = (1.0D / (angularFreq * bandwidthRatio * prototypeG[start]));
				ladderJ[start] = (prototypeG[start] * bandwidthRatio);
				ladderI[start] = (1.0D / (prototypeG[start] * bandwidthRatio));
			}
		} else {
			start = 1;
			while (start < order + 1) {
				ladderN[start] = (1.0D / (angularFreq * prototypeG[start] * bandwidthRatio));
				ladderO[start] = (prototypeG[start] * bandwidthRatio / angularFreq);
				ladderI[start] = (1.0D / (prototypeG[start] * bandwidthRatio));
				ladderJ[start] = (prototypeG[start] * bandwidthRatio);
				start += 2;
			}
			for (start = 2; start < order + 1; start += 2) {
				ladderN[start] = (bandwidthRatio * prototypeG[start] / angularFreq);
				ladderO[start] = (1.0D / (angularFreq * bandwidthRatio * prototypeG[start]));
				ladderI[start] = (prototypeG[start] * bandwidthRatio);
				ladderJ[start] = (1.0D / (prototypeG[start] * bandwidthRatio));
			}
		}
		// Scales every element index by gain: Q multiplies O and P divides N.
		for (index = 1; index < order + 1; index += 1) {
			ladderQ[index] = (gain * ladderO[index]);
			ladderP[index] = (ladderN[index] / gain);
		}
		// Both end entries of J take the load value g(order+1).
		ladderJ[(order + 1)] = prototypeG[(order + 1)];
		ladderJ[0] = ladderJ[(order + 1)];

		// For odd orders g(order+1) is 1, so both branches give gain; for even orders the coth²
		// load divides gain unless highPass is set.
		ladderL[(order + 1)] = highPass ? (gain * prototypeG[(order + 1)]) : (gain / prototypeG[(order + 1)]);
		ladderM[(order + 1)] = ladderL[(order + 1)];
	}

	/**
	 * Butterworth order n = log10(10^(L/10)−1)/(2·log10(selectivity)), followed by the same
	 * 1+floor, minimum of 2, rawOrder and cap at 10. For example, 40 dB (ratio 9999, log ≈ 4.0)
	 * with selectivity 10 gives 2.0, hence order 3. With loss above about 3.01 dB, a selectivity
	 * below 1 makes the estimate negative and the order 2.
	 */
	private void estimateButterworthOrder() {
		computeSelectivity();
		double stopRatio = Math.pow(10.0D, stopbandLoss / 10.0D) - 1.0D;
		orderEstimate = (Math.log10(stopRatio) / (2.0D * Math.log10(selectivity)));
		order = 1 + (int) Math.floor(orderEstimate);
		if (order < 2)
			order = 2;
		rawOrder = order;
		if (order > 10)
			order = 10;
	}

	/**
	 * Butterworth prototype gk = 2·sin((2k−1)π/2n) with unit source and load; order 3 gives 1, 2,
	 * 1. Scaling into the arrays matches the Chebyshev builder.
	 */
	private void computeButterworthLadder() {
		prototypeG[0] = 1.0D;
		prototypeG[(order + 1)] = 1.0D;
		centerFreq = Math.sqrt(lowerCutoff * upperCutoff);
		bandwidthRatio = (upperCutoff - lowerCutoff) / centerFreq;
		angularFreq = 2.0D * pi * centerFreq;


		for (index = 1; index < order + 1; index += 1) {
			prototypeG[index] = (2.0D * Math.sin(pi * (2 * index - 1)
					/ (2 * order)));
		}

		ladderL[0] = (gain * prototypeG[0]);
		ladderM[0] = ladderL[0];
		ladderI[0] = prototypeG[0];

		int start;
		if (!highPass) {
			start = 1;
			while (start < order + 1) {
				ladderO[start] = (1.0D / (angularFreq * prototypeG[start] * bandwidthRatio));
				ladderN[start] = (prototypeG[start] * bandwidthRatio / angularFreq);
				ladderJ[start] = (1.0D / (prototypeG[start] * bandwidthRatio));
				ladderI[start] = (prototypeG[start] * bandwidthRatio);
				start += 2;
			}
			for (start = 2; start < order + 1; start += 2) {
				ladderO[start] = (bandwidthRatio * prototypeG[start] / angularFreq);
				ladderN[start] = (1.0D / (angularFreq * bandwidthRatio * prototypeG[start]));
				ladderJ[start] = (prototypeG[start] * bandwidthRatio);
				ladderI[start] = (1.0D / (prototypeG[start] * bandwidthRatio));
			}
		} else {
			start = 1;
			while (start < order + 1) {
				ladderN[start] = (1.0D / (angularFreq * prototypeG[start] * bandwidthRatio));
				ladderO[start] = (prototypeG[start] * bandwidthRatio / angularFreq);
				ladderI[start] = (1.0D / (prototypeG[start] * bandwidthRatio));
				ladderJ[start] = (prototypeG[start] * bandwidthRatio);
				start += 2;
			}
			for (start = 2; start < order + 1; start += 2) {
				ladderN[start] = (bandwidthRatio * prototypeG[start] / angularFreq);
				ladderO[start] = (1.0D / (angularFreq * bandwidthRatio * prototypeG[start]));
				ladderI[start] = (prototypeG[start] * bandwidthRatio);
				ladderJ[start] = (1.0D / (prototypeG[start] * bandwidthRatio));
			}
		}
		for (index = 1; index < order + 1; index += 1) {
			ladderQ[index] = (gain * ladderO[index]);
			ladderP[index] = (ladderN[index] / gain);
		}
		ladderJ[(order + 1)] = prototypeG[(order + 1)];
		ladderJ[0] = ladderJ[(order + 1)];

		// Because g(order+1) is fixed at 1, the load end of L and M is just gain, whether or not
		// highPass is set.
		ladderL[(order + 1)] = (gain * prototypeG[(order + 1)]);
		ladderM[(order + 1)] = ladderL[(order + 1)];
	}

	/**
	 * Chebyshev design from a caller-set order: clamps it to 2..10, sets oddOrder, computes the
	 * stopband loss that order reaches, then builds the ladder.
	 */
	final void designChebyshevFromRipple() {
		if (order < 2)
			order = 2;
		rawOrder = order;
		if (order > 10) {
			order = 10;
		}
		// floor(n/2)·2 − n is −1 for odd n and 0 for even n; for example, 5 gives 4−5 = −1.
		double evenTest = Math.floor(order / 2.0D) * 2.0D - order;
		if (evenTest < 0.0D)
			oddOrder = 1.0D;
		else
			oddOrder = 0.0D;
		computeAttenuation();
		computeChebyshevLadder();
	}

	// Sweeps the band and fills freqAxis, gainDb and reflectionDb; an order of 0 is derived from the stopband spec
	final void computeChebyshevBandpass(int newOrder) {
		int i;
		int n;
		// ε = √(10^(r/10)−1); a ripple of 0.5 dB gives about 0.349.
		double rippleFactor = Math.sqrt(Math.pow(10.0D, passbandRipple / 10.0D) - 1.0D);

		// A nonzero newOrder is used without clamping, so it must not exceed 10, the last pole
		// slot and the last case of the switch.
		if (newOrder == 0) {
			computeChebyshevOrder();
			n = order;
		} else {
			n = newOrder;
			order = newOrder;
		}
		// Real part −sinh(asinh(1/ε)/n)·sin((2i−1)π/2n), imaginary part
		// −cosh(asinh(1/ε)/n)·cos((2i−1)π/2n).
		for (i = 1; i < n + 1; i++) {
			poleReal[i] = (-1.0D * Math.sinh(asinh(1.0D / rippleFactor) / n)
					* Math.sin((2 * i - 1) * Math.PI / (2 * n)));
			poleImag[i] = (-1.0D * Math.cosh(asinh(1.0D / rippleFactor) / n)
					* Math.cos((2 * i - 1) * Math.PI / (2 * n)));
			poles[i] = new Complex(poleReal[i], poleImag[i]);
		}

		double stopEdgeFreq;
		double bw;
		double[] range = new double[2];

		// Mirrors probeFreq across the band. With 900..1100 and a probe of 1300, edgeShift is 1300
		// and outputLow is 700, clamped at 0. With a probe of 800, outputLow is 800 and edgeShift
		// is 1200. The locals used here are reused for the sweep below.
		if ((probeFreq > lowEdge) || (probeFreq > highEdge)) {
			edgeShift = probeFreq;
			stopEdgeFreq = Math.abs(probeFreq - highEdge);
			bw = highEdge - lowEdge;
			outputLow = (float) (lowEdge - stopEdgeFreq);
			if (outputLow < 0.0D) {
				outputLow = 0.0D;
			}
		} else {
			outputLow = (float) probeFreq;
			stopEdgeFreq = lowEdge - probeFreq;
			bw = highEdge - lowEdge;
			edgeShift = highEdge + stopEdgeFreq;
		}
		// Updates stopbandLoss for the order just chosen, using lowerCutoff and upperCutoff rather
		// than the sweep edges.
		computeAttenuation();
		// The sweep runs two bandwidths past each edge and starts no lower than 0. For 900..1100
		// it covers 500..1500 with a step of 1000/300 ≈ 3.33, so the last point is about 1496.7.
		stopEdgeFreq = lowEdge - bw * 2.0D;
		bw = highEdge + bw * 2.0D;
		range[0] = (float) stopEdgeFreq;
		range[1] = (float) bw;
		if (range[0] < 0.0D) {
			range[0] = 0.0D;
		}
		stopEdgeFreq = range[1] - range[0];
		sweep[0] = (float) range[0];
		float step = (float) (stopEdgeFreq / sampleCount);
		// Even orders scale the magnitude by 1/√(1+ε²); each odd-order case below resets this to
		// 1.
		float reflection = (float) (1.0D / Math.sqrt(rippleFactor * rippleFactor + 1.0D));
		Complex factorProduct = null;
		Complex poleProduct = null;
		for (i = 1; i < sampleCount; i++) {
			sweep[i] = sweep[(i - 1)] + step;
			double center = Math.sqrt(lowEdge * highEdge);
			// Prototype value Δ/(f/f0 − f0/f) at the current point, taken from lowEdge and
			// highEdge.
			double normFreq = (highEdge - lowEdge) / center / (sweep[i]
					/ center - center / sweep[i]);
			Complex jomega = new Complex(0.0D, normFreq);
			jomega.multiply(jomega);
			new Complex(1.0D, 0.0D);
			Complex minusOne = new Complex(-1.0D, 0.0D);
			// Each case divides the product of the poles by the product of (jΩ − pole). Odd orders
			// negate the numerator so that the ratio is 1 where Ω is 0.
			switch (order) {
			case 1:
				factorProduct = new Complex(0.0D, normFreq);
				reflection = 1.0F;
				break;
			case 2: {
				poleProduct = poles[1].multiply(poles[2]);
				Complex term1 = jomega.subtract(poles[1]);
				factorProduct = jomega.subtract(poles[2]).multiply(term1);
				break;
			}
			case 3: {
				reflection = 1.0F;
				poleProduct = poles[1].multiply(poles[2].multiply(poles[3])).multiply(minusOne);
				Complex term1 = jomega.subtract(poles[1]);
				factorProduct = jomega.subtract(poles[2]).multiply(term1.multiply(jomega.subtract(poles[3])));
				break;
			}
			case 4: {
				poleProduct = poles[1].multiply(poles[2].multiply(poles[3])).multiply(poles[4]);
				Complex term1 = jomega.subtract(poles[1]);
				Complex term2 = jomega.subtract(poles[2]);
				Complex term3 = jomega.subtract(poles[3]);
				Complex term4 = jomega.subtract(poles[4]);
				factorProduct = term2.multiply(term1.multiply(term3)).multiply(term4);
				break;
			}
			case 5: {
				reflection = 1.0F;
				poleProduct = poles[1].multiply(poles[2].multiply(poles[3])).multiply(poles[4])
						.multiply(poles[5]).multiply(minusOne);
				Complex term1 = jomega.subtract(poles[1]);
				Complex term2 = jomega.subtract(poles[2]);
				Complex term3 = jomega.subtract(poles[3]);
				Complex term4 = jomega.subtract(poles[4]);
				Complex term5 = jomega.subtract(poles[5]);
				factorProduct = term2.multiply(term1.multiply(term3)).multiply(term4).multiply(term5);
				break;
			}
			case 6: {
				poleProduct = poles[1].multiply(poles[2].multiply(poles[3])).multiply(poles[4])
						.multiply(poles[5]).multiply(poles[6]);
				Complex term1 = jomega.subtract(poles[1]);
				Complex term2 = jomega.subtract(poles[2]);
				Complex term3 = jomega.subtract(poles[3]);
				Complex term4 = jomega.subtract(poles[4]);
				Complex term5 = jomega.subtract(poles[5]);
				Complex term6 = jomega.subtract(poles[6]);
				factorProduct = term2.multiply(term1.multiply(term3)).multiply(term4).multiply(term5)
						.multiply(term6);
				break;
			}
			case 7: {
				reflection = 1.0F;
				poleProduct = poles[1].multiply(poles[2].multiply(poles[3])).multiply(poles[4])
						.multiply(poles[5]).multiply(poles[6].multiply(poles[7])).multiply(minusOne);
				Complex term1 = jomega.subtract(poles[1]);
				Complex term2 = jomega.subtract(poles[2]);
				Complex term3 = jomega.subtract(poles[3]);
				Complex term4 = jomega.subtract(poles[4]);
				Complex term5 = jomega.subtract(poles[5]);
				Complex term6 = jomega.subtract(poles[6]);
				Complex term7 = jomega.subtract(poles[7]);
				factorProduct = term2.multiply(term1.multiply(term3)).multiply(term4).multiply(term5)
						.multiply(term6).multiply(term7);
				break;
			}
			case 8: {
				poleProduct = poles[1].multiply(poles[2].multiply(poles[3])).multiply(poles[4])
						.multiply(poles[5]).multiply(poles[6].multiply(poles[7]).multiply(poles[8]));
				Complex term1 = jomega.subtract(poles[1]);
				Complex term2 = jomega.subtract(poles[2]);
				Complex term3 = jomega.subtract(poles[3]);
				Complex term4 = jomega.subtract(poles[4]);
				Complex term5 = jomega.subtract(poles[5]);
				Complex term6 = jomega.subtract(poles[6]);
				Complex term7 = jomega.subtract(poles[7]);
				Complex term8 = jomega.subtract(poles[8]);
				factorProduct = term2.multiply(term1.multiply(term3)).multiply(term4).multiply(term5)
						.multiply(term6).multiply(term7).multiply(term8);
				break;
			}
			case 9: {
				reflection = 1.0F;
				poleProduct = poles[1].multiply(poles[2].multiply(poles[3])).multiply(poles[4])
						.multiply(poles[5]).multiply(poles[6].multiply(poles[7]).multiply(poles[8].multiply(poles[9])))
						.multiply(minusOne);
				Complex term1 = jomega.subtract(poles[1]);
				Complex term2 = jomega.subtract(poles[2]);
				Complex term3 = jomega.subtract(poles[3]);
				Complex term4 = jomega.subtract(poles[4]);
				Complex term5 = jomega.subtract(poles[5]);
				Complex term6 = jomega.subtract(poles[6]);
				Complex term7 = jomega.subtract(poles[7]);
				Complex term8 = jomega.subtract(poles[8]);
				Complex term9 = jomega.subtract(poles[9]);
				factorProduct = term2.multiply(term1.multiply(term3)).multiply(term4).multiply(term5)
						.multiply(term6).multiply(term7).multiply(term8).multiply(term9);
				break;
			}
			case 10: {
				poleProduct = poles[1].multiply(poles[2].multiply(poles[3])).multiply(poles[4])
						.multiply(poles[5]).multiply(poles[6].multiply(poles[7]).multiply(poles[8].multiply(poles[9])))
						.multiply(poles[10]);
				Complex term1 = jomega.subtract(poles[1]);
				Complex term2 = jomega.subtract(poles[2]);
				Complex term3 = jomega.subtract(poles[3]);
				Complex term4 = jomega.subtract(poles[4]);
				Complex term5 = jomega.subtract(poles[5]);
				Complex term6 = jomega.subtract(poles[6]);
				Complex term7 = jomega.subtract(poles[7]);
				Complex term8 = jomega.subtract(poles[8]);
				Complex term9 = jomega.subtract(poles[9]);
				Complex term10 = jomega.subtract(poles[10]);
				factorProduct = term2.multiply(term1.multiply(term3)).multiply(term4).multiply(term5)
						.multiply(term6).multiply(term7).multiply(term8).multiply(term9).multiply(term10);
				break;
			}
			default:
				break;
			}

			// Gain in dB is 20·log10|H|. The other curve is 10·log10(1−|H|²), held at −100 dB once
			// |H| reaches 1. For example, |H| = 0.9 gives −0.92 dB and −7.21 dB.
			Complex response = poleProduct.divide(factorProduct);
			magnitudes[i] = (float) response.abs() * reflection;
			gainDb[(i - 1)] = (float) (10.0D * Math.log10(magnitudes[i] * magnitudes[i]));
			float reflectionCoefficient = 1.0F - magnitudes[i] * magnitudes[i];
			if (reflectionCoefficient <= 0.0F) {
				reflectionCoefficient = 1.0E-10F;
			}
			reflectionDb[(i - 1)] = ((float) (10.0D * Math
					.log10(reflectionCoefficient)));

			freqAxis[(i - 1)] = sweep[i];
		}
	}

	/**
	 * Chebyshev design from the stopband spec. computeChebyshevOrder has already clamped the
	 * order. stopbandLoss keeps the caller's value because computeAttenuation is not called.
	 */
	final void designChebyshevFromAttenuation() {
		computeChebyshevOrder();
		if (order < 2)
			order = 2;
		rawOrder = this.order;
		if (order > 10) {
			order = 10;
		}
		double evenTest = Math.floor(order / 2.0D) * 2.0D - order;
		if (evenTest < 0.0D)
			oddOrder = 1.0D;
		else
			oddOrder = 0.0D;
		computeChebyshevLadder();
	}

	// Sweeps the band and fills freqAxis, gainDb and reflectionDb; an order of 0 is derived from the stopband spec
	final void computeButterworthResponse(int newOrder) {
		// A nonzero newOrder is used as is; only orders 1 to 10 have a denominator case below.
		if (newOrder == 0) {
			estimateButterworthOrder();
		} else {
			order = newOrder;
		}
		// Sweeps from half the lower edge to half a bandwidth past the upper edge. For 900..1100
		// this covers 450..1200 with a step of 2.5.
		double bw = highEdge - lowEdge;
		double sweepStart = lowEdge / 2.0D;
		double sweepEnd = highEdge + bw / 2.0D;
		double sweepRange = sweepEnd - sweepStart;
		sweep[0] = (float) sweepStart;
		float step = (float) (sweepRange / sampleCount);

		new Complex(1.0D, 0.0D);
		double center = Math.sqrt(lowEdge * highEdge);
		Complex factorProduct = null;
		for (int i = 1; i < sampleCount; i++) {
			sweep[i] = sweep[(i - 1)] + step;
			double freq = sweep[i];
			// With Q = f0/bw, base = 1/(Q·(jf/f0 + f0/(jf))), so frequencies enter only as ratios
			// and need no 2π factor.
			Complex qFactor = new Complex(center / bw, 0.0D);
			Complex jomega = new Complex(0.0D, freq);
			Complex temp1 = new Complex(center, 0.0D);
			jomega.multiply(jomega);
			Complex one = new Complex(1.0D, 0.0D);
			Complex unity = new Complex(1.0D, 0.0D);
			// Maps the sweep frequency onto the normalized low-pass prototype
			Complex base = one.divide(qFactor.multiply(jomega.divide(temp1).add(temp1.divide(jomega))));
			Complex power2 = base.multiply(base);

			// Each case builds the denominator of that order from first-order (1+s) and quadratic
			// (s²+ks+1) factors in base.
			switch (order) {
			case 1:
				factorProduct = one.add(base);
				break;
			case 2:
				factorProduct = new Complex(1.0D, 0.0D).add(base.multiply(1.414D).add(power2));
				break;
			case 3: {
				Complex linear = one.add(base);
				factorProduct = linear.multiply(linear.add(power2));
				break;
			}
			case 4:
				factorProduct = base.multiply(0.765D).add(power2).add(one)
						.multiply(base.multiply(1.848D).add(power2).add(one));
				break;
			case 5: {
				Complex linear = one.add(base);
				Complex quad1 = base.multiply(0.618D).add(power2).add(one);
				factorProduct = base.multiply(1.618D).add(power2).add(one).multiply(quad1).multiply(linear);
				break;
			}
			case 6: {
				Complex quad1 = base.multiply(0.518D).add(power2).add(one);
				Complex quad2 = base.multiply(1.414D).add(power2).add(one);
				factorProduct = base.multiply(1.932D).add(power2).add(one).multiply(quad2).multiply(quad1);
				break;
			}
			case 7: {
				Complex linear = one.add(base);
				Complex quad1 = base.multiply(0.455D).add(power2).add(one);
				Complex quad2 = base.multiply(1.247D).add(power2).add(one);
				factorProduct = base.multiply(1.802D).add(power2).add(one).multiply(quad2).multiply(quad1)
						.multiply(linear);
				break;
			}
			case 8: {
				Complex quad1 = base.multiply(0.39D).add(power2).add(one);
				Complex quad2 = base.multiply(1.111D).add(power2).add(one);
				Complex quad3 = base.multiply(1.663D).add(power2).add(one);
				Complex quad4 = base.multiply(1.962D).add(power2).add(one);
				quad4.multiply(quad3);
				factorProduct = quad4.multiply(quad3).multiply(quad2).multiply(quad1);
				break;
			}
			case 9: {
				Complex linear = one.add(base);
				Complex quad1 = base.multiply(0.347D).add(power2).add(one);
				Complex quad2 = linear.add(power2);
				Complex quad3 = base.multiply(1.532D).add(power2).add(one);
				factorProduct = base.multiply(1.879D).add(power2).add(one).multiply(quad3).multiply(quad2)
						.multiply(quad1).multiply(linear);
				break;
			}
			case 10: {
				Complex quad1 = base.multiply(0.313D).add(power2).add(one);
				Complex quad2 = base.multiply(0.908D).add(power2).add(one);
				Complex quad3 = base.multiply(1.414D).add(power2).add(one);
				Complex quad4 = base.multiply(1.782D).add(power2).add(one);
				factorProduct = base.multiply(1.975D).add(power2).add(one).multiply(quad4).multiply(quad3)
						.multiply(quad2).multiply(quad1);
				break;
			}
			default:
				break;
			}

			// Same dB conversions as the Chebyshev sweep, without the ripple scale.
			Complex response = unity.divide(factorProduct);
			magnitudes[i] = ((float) response.abs());
			gainDb[(i - 1)] = (float) (10.0D * Math.log10(magnitudes[i] * magnitudes[i]));
			float reflectionCoefficient = 1.0F - magnitudes[i] * magnitudes[i];
			if (reflectionCoefficient <= 0.0F) {
				reflectionCoefficient = 1.0E-10F;
			}
			reflectionDb[(i - 1)] = ((float) (10.0D * Math
					.log10(reflectionCoefficient)));

			freqAxis[(i - 1)] = sweep[i];
		}
	}

	/**
	 * Butterworth design from a caller-set order. After clamping, stopbandLoss =
	 * 10·log10(selectivity^(2n) + 1); for example, selectivity 2 and n = 3 give 10·log10(65) ≈
	 * 18.1 dB. The ladder is then built.
	 */
	final void designButterworthFromOrder() {
		if (order < 2)
			order = 2;
		rawOrder = this.order;
		if (order > 10) {
			order = 10;
		}
		computeSelectivity();
		double power = 2 * order * Math.log10(selectivity);
		stopbandLoss = 10.0D * Math.log10(Math.pow(10.0D, power) + 1.0D);
		computeButterworthLadder();
	}

	/**
	 * Butterworth design from the stopband spec: estimates the order and builds the ladder,
	 * leaving stopbandLoss as the caller set it.
	 */
	final void designButterworth() {
		estimateButterworthOrder();
		computeButterworthLadder();
	}
}
