package mwave.mwcalculator_pro;

/**
 * Cascade of up to four stages for the noise figure screen. The stage inputs are the gains
 * (gainDb, bandwidth, noiseVoltageOut, inputPowerDbm, in dB), the noise figures (noiseFigureDb,
 * temperature, noiseVoltageIn, noiseVoltageSource, in dB) and each stage's output P1dB, OIP2 and
 * OIP3 in dBm, where 500 dBm stands for a stage without that limit.
 */
final class NoiseHelper {
	// stage gains in dB
	public double gainDb, bandwidth, noiseVoltageOut, inputPowerDbm;
	// stage noise figures in dB
	public double noiseFigureDb, temperature, noiseVoltageIn, noiseVoltageSource;
	// stage output P1dB, OIP2 and OIP3 in dBm
	public double p1dbInput1, p1dbInput2, p1dbInput3, p1dbInput4;
	public double oip2Input1, oip2Input2, oip2Input3, oip2Input4;
	public double oip31Input, oip3Input2, oip3Input3, oip3Input4;
	public double refTemperature;

	// overall noise figure (dB) and noise temperature (K), overall gain (dB)
	public double outputPowerDbm, totalPowerDbm, noiseVoltageDbIn;
	// overall input and output P1dB (dBm)
	public double outputNoisePower, gain;
	// overall OIP2 and IIP2 (dBm)
	public double noiseVoltageDbSource, addedNoisePower;
	// overall OIP3 and IIP3 (dBm)
	public double noiseVoltageDbOut, inputNoisePower;

	private double[] gains() {
		return new double[] {gainDb, bandwidth, noiseVoltageOut, inputPowerDbm};
	}

	// Gain in dB from the output of stage i to the output of the chain.
	private double gainAfter(int i) {
		double[] g = gains();
		double sum = 0.0;
		// Stage i's own gain is excluded; for the last stage (i = 3) the loop does not run and the
		// sum is 0 dB.
		for (int k = i + 1; k < g.length; k++) sum += g[k];
		return sum;
	}

	// Friis: F = F1 + (F2-1)/G1 + (F3-1)/(G1 G2) + (F4-1)/(G1 G2 G3).
	final void updateFromNoiseFigure() {
		double[] g = gains();
		double[] nf = {noiseFigureDb, temperature, noiseVoltageIn, noiseVoltageSource};
		double factor = 1.0;
		double gainBefore = 0.0;
		for (int i = 0; i < nf.length; i++) {
			// E.g. F1 = F2 = 3 dB (about 2.0), G1 = 10 dB, later NFs 0 dB: factor ≈ 1 + 1.0 + 0.1
			// = 2.1, about 3.2 dB.
			factor += (Math.pow(10.0, nf[i] / 10.0) - 1.0) / Math.pow(10.0, gainBefore / 10.0);
			// Added after use, so stage i is divided only by stages 0 to i-1; at the end it is the
			// total gain.
			gainBefore += g[i];
		}
		outputPowerDbm = 10.0 * Math.log10(factor);
		totalPowerDbm = (factor - 1.0) * refTemperature;
		noiseVoltageDbIn = gainBefore;
	}

	// Output intercepts of order n: 1/P^(1/n) = sum of 1/(P_i G_after_i)^(1/n), in linear mW.
	private double cascade(double[] stages, double order) {
		double sum = 0.0;
		for (int i = 0; i < stages.length; i++) {
			// A stage left at 500 dBm adds a negligible term here, so it drops out of the cascade.
			sum += Math.pow(Math.pow(10.0, (stages[i] + gainAfter(i)) / 10.0), -1.0 / order);
		}
		// E.g. order 1, two stages at 30 dBm at the output (1000 mW) and the rest at 500 dBm:
		// 1/0.002 = 500 mW, about 27 dBm.
		return 10.0 * Math.log10(Math.pow(sum, -order));
	}

	// Compression point, cascaded like a third-order intercept.
	final void updateFromVoltageDb() {
		gain = cascade(new double[] {p1dbInput1, p1dbInput2, p1dbInput3, p1dbInput4}, 1.0);
		// noiseVoltageDbIn is set only by updateFromNoiseFigure, so that must run first; the same
		// holds for the two methods below.
		outputNoisePower = gain - noiseVoltageDbIn + 1.0;
	}

	final void updateFromGain() {
		noiseVoltageDbSource = cascade(new double[] {oip2Input1, oip2Input2, oip2Input3, oip2Input4}, 2.0);
		addedNoisePower = noiseVoltageDbSource - noiseVoltageDbIn;
	}

	final void updateFromVoltage() {
		noiseVoltageDbOut = cascade(new double[] {oip31Input, oip3Input2, oip3Input3, oip3Input4}, 1.0);
		inputNoisePower = noiseVoltageDbOut - noiseVoltageDbIn;
	}
}
