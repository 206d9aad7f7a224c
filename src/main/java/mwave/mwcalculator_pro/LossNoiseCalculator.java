/*
 * Works out noise figures for a receive chain from public input fields, all in one call to
 * computeNoise, which overwrites every result field. The input fields are attenuationNp,
 * efficiency (percent), physicalTemp, deviceTemp, ambientTemp, sourceTemp, referenceTemp, gainDb,
 * bandwidth and noiseFigureDb. Temperatures flow into noise power and noise figures, so all inputs
 * must be set before the call.
 */
package mwave.mwcalculator_pro;

public final class LossNoiseCalculator {
	private double boltzmannConstant = 1.3806503e-23;

	public double lossTemp;
	public double systemTemp; // total temperature of system
	public double noisePower; // noise power at output

	private double linearNoiseFigure;
	private double linearInputNoise;

	public double noisePowerDbm;

	public double linearGain; // linear version

	public double outputNoiseFigure;

	public double efficiency;

	public double bandwidth;

	public double ambientTemp;
	public double deviceTemp;
	public double gainDb;
	public double referenceTemp;

	public double inputNoiseDb;

	public double physicalTemp;

	private double totalRatio; // noise factor
	private double systemRatio; // noise factor of system
	private double totalTemp; // internal temperature plus temperature of source
	private double attenuationDb;
	private double attenuationLinear;

	public double effectiveNoiseFigure;
	private double systemNoiseFigureDb;

	public double sourceTemp;
	public double noiseFigureDb;
	public double attenuationNp;

	final void computeNoise() {
		// Nepers to dB at 20/ln10 ≈ 8.68589 dB per neper, so 0.1 Np gives about 0.869 dB.
		attenuationDb = attenuationNp * 8.68589;
		attenuationLinear = Math.pow(10.0, attenuationDb / 10.0);
		// efficiency is a percentage: 50 gives (2 − 1) × physicalTemp, 100 gives zero, and zero
		// divides to infinity.
		lossTemp = (100.0 / efficiency - 1) * physicalTemp;
		// exp(−2·attenuationNp) is the power fraction passed; ambientTemp fills the rest, so at 0
		// Np this is deviceTemp + lossTemp.
		systemTemp = (deviceTemp + lossTemp) * Math.exp(-2.0 * attenuationNp)
				+ ambientTemp * (1.0 - Math.exp(-2 * attenuationNp));

		linearGain = Math.pow(10.0, gainDb / 10.0);
		totalTemp = sourceTemp + systemTemp;
		totalRatio = totalTemp / referenceTemp + 1.0;

		noisePower = linearGain * totalTemp;
		// k·G·T is in watts per hertz; ×1000 gives milliwatts, and the bandwidth term scales it,
		// so both logs need positive values.
		noisePowerDbm = 10 * Math.log10(1000 * boltzmannConstant * noisePower)
				+ 10 * Math.log10(bandwidth);

		// F = 1 + T/referenceTemp: systemTemp 290 with reference 290 gives 2, about 3.01 dB.
		systemRatio = systemTemp / referenceTemp + 1.0;
		systemNoiseFigureDb = 10.0 * Math.log10(systemRatio);
		linearNoiseFigure = Math.pow(10.0,
				noiseFigureDb / 10.0);
		linearInputNoise = Math.pow(10.0, inputNoiseDb / 10.0);

		outputNoiseFigure = 10.0 * Math.log10(totalRatio);
		effectiveNoiseFigure = 10.0 * Math
				.log10((linearNoiseFigure * linearGain)
						/ attenuationLinear / noisePower);
	}

}
