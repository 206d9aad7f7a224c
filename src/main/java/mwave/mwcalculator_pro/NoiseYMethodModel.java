/*
 * Computes a two-stage Y-factor noise measurement from four dB readings and an ENR in dB, taken
 * relative to refTemp. Callers set the public inputs, call compute, and then read the public
 * results; the private fields keep the intermediate values of the last run.
 */
package mwave.mwcalculator_pro;

public final class NoiseYMethodModel
{
	public double noiseFigureDb;
	public double deviceNoiseTemp;
	public double nfOn;
	public double nfOff;
	public double nfOn2;
	public double nfOff2;
	public double gain;
	public double instrumentNoiseFigureDb;
	public double instrumentNoiseTemp;
	public double enr;
	public double refTemp;
	private double yRatio1;
	private double yRatio2;
	private double hotPower;
	private double coldPower;
	private double enrLinear;
	private double nfOnLinear;
	private double nfOffLinear;
	private double nfOn2Linear;
	private double nfOff2Linear;
	private double deviceTemp;
	private double deviceTemp2;
	private double instrumentTemp;
	private double yDiff;

	/**
	 * Each pair gives Y = off/on, then T = (Th − Y·Tc)/(Y − 1) with Tc = refTemp and Th =
	 * refTemp·(ENR+1). For example, ENR 15 dB with refTemp 290 gives Th ≈ 9460.
	 */
	final void compute() {
		coldPower = refTemp;
		enrLinear = Math.pow(10.0D, enr / 10.0D);
		hotPower = (refTemp * (enrLinear + 1.0D));
		nfOnLinear = Math.pow(10.0D, nfOn / 10.0D);
		nfOffLinear = Math.pow(10.0D, nfOff / 10.0D);
		nfOn2Linear = Math.pow(10.0D, nfOn2 / 10.0D);
		nfOff2Linear = Math.pow(10.0D, nfOff2 / 10.0D);

		yRatio1 = (nfOffLinear / nfOnLinear);
		yRatio2 = (nfOff2Linear / nfOn2Linear);
		deviceTemp = (hotPower - yRatio1 * coldPower) / (yRatio1 - 1.0D);
		deviceTemp2 = (hotPower - yRatio2 * coldPower) / (yRatio2 - 1.0D);
		// The ratio of the second pair's linear spread to the first pair's is reported as gain in
		// dB, and it also divides the first-pair temperature out of the second.
		yDiff = ((nfOff2Linear - nfOn2Linear) / (nfOffLinear - nfOnLinear));
		gain = (10.0D * Math.log10(yDiff));
		instrumentTemp = (deviceTemp2 - deviceTemp / yDiff);
		instrumentNoiseTemp = instrumentTemp;
		instrumentNoiseFigureDb = (10.0D * Math.log10(instrumentTemp / refTemp + 1.0D));
		noiseFigureDb = (10.0D * Math.log10(deviceTemp / refTemp + 1.0D));
		deviceNoiseTemp = deviceTemp;
	}
}
