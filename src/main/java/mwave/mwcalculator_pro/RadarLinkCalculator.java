package mwave.mwcalculator_pro;

//Performs most of the calculations
public final class RadarLinkCalculator {
	// Parameters
	public double snr;			// Signal to noise ratio
	/**
	 * Transmit power in watts. The Db and Dbm fields are 10·log10 of it, plus 30 for dBm.
	 */
	public double transmitPower;	// Transmit power
	public double transmitPowerDb;
	public double transmitPowerDbm;
	public double rxGainDb;
	public double txGainDb;
	public double range;
	public double temperature;
	public double noiseFigureDb;
	public double receivedPower;
	public double receivedPowerDbm;
	public double receivedPowerDb;
	public double noiseDbm;
	public double pathLossDb;
	public double impedanceRatio;
	public double impedanceDelta;
	public double lossDb;
	public double resistance;
	public double bandwidth;
	public double upperLimit;
	public double area;

	// Variables
	private double noiseDb;
	private double noiseFactor;
	private double excessNoiseTemp;
	private double thermalNoise;
	private double lossFactor;
	private double totalNoise;
	private double excessNoise;
	private double rxGainLinear;
	private double txGainLinear;
	private double snrLinear;
	private double inverseBandwidth;

	// Variables
	private double pi = java.lang.Math.PI;
	/**
	 * 138.07e-25 = 1.3807e-23, Boltzmann's constant in J/K.
	 */
	private double boltzmann = 138.07e-25;
	private double permeability = 1.2566370614359173e-06;
	private double permittivity = 8.85418782e-12;
	/**
	 * 1/√(μ0·ε0) is about 2.998e8, the speed of light. It is not 377 Ω, despite the name.
	 */
	private double freeSpaceImpedance = 1 / java.lang.Math.sqrt(permeability * permittivity);
	/**
	 * IEEE reference temperature for converting noise figure to excess temperature.
	 */
	private double referenceTemp = 290.0;

	// Performs noise calculations
	private void computeNoise() {
		// Thermal Noise
		inverseBandwidth = 1 / bandwidth;
		// This is k·T·(1/bandwidth), so bandwidth is divided, not multiplied. A bandwidth of zero
		// gives Infinity.
		thermalNoise = boltzmann * temperature * inverseBandwidth;

		// Excess Noise
		noiseFactor = java.lang.Math.pow(10.0, noiseFigureDb / 10.0);
		// Excess noise temperature Te = (F−1)·T0. For example, NF 3 dB gives F ≈ 2 and Te ≈ 290 K.
		excessNoiseTemp = (noiseFactor - 1.0) * referenceTemp;
		excessNoise = boltzmann * excessNoiseTemp * inverseBandwidth;

		// Total Noise
		totalNoise = thermalNoise + excessNoise;
		noiseDb = 10.0 * java.lang.Math.log10(totalNoise);
		// Adding 30 converts dBW to dBm.
		noiseDbm = noiseDb + 30.0;
	}

	// Calculates received power and signal to noise ratio
	private void computeReceivedPower() {
		// Receiver Gain - linear
		rxGainLinear = java.lang.Math.pow(10.0, rxGainDb / 10.0);

		// Transmitter Gain - linear
		txGainLinear = java.lang.Math.pow(10.0, txGainDb / 10.0);

		// Dividing by resistance makes zero resistance give Infinity.
		impedanceRatio = freeSpaceImpedance / resistance;

		// Loss Factor - linear
		lossFactor = java.lang.Math.pow(10.0, lossDb / 10.0);

		// Received Power
		receivedPower = (transmitPower * txGainLinear * rxGainLinear * impedanceRatio * impedanceRatio * area)
				/ (lossFactor * java.lang.Math.pow(pi * 4.0, 3.0) * java.lang.Math.pow(range, 4.0));

		// log10 of zero or negative power gives -Infinity or NaN.
		receivedPowerDb = 10.0 * java.lang.Math.log10(receivedPower);
		receivedPowerDbm = receivedPowerDb + 30.0;

		computeNoise();

		// SNR in dB as the difference of the two dBm levels.
		snr = receivedPowerDbm - noiseDbm;
		inverseBandwidth = 1.0 / bandwidth;

		computePathLoss();
	}

	// Calculate path loss
	private void computePathLoss() {
		// Path loss is the inverse of the received-power gain terms, without lossFactor.
		pathLossDb = 10.0 * java.lang.Math.log10((java.lang.Math.pow(pi * 4.0, 3.0) * java.lang.Math.pow(range, 4.0))
				/ (txGainLinear * rxGainLinear * impedanceRatio * impedanceRatio * area));

		// impedanceDelta depends on upperLimit and bandwidth only.
		impedanceDelta = (upperLimit - bandwidth) * freeSpaceImpedance / 2.0;
	}

	// Calculates maximum range
	final void solveRange() {
		// Receiver Gain - linear
		rxGainLinear = java.lang.Math.pow(10.0, rxGainDb / 10.0);

		// Transmitter Gain - linear
		txGainLinear = java.lang.Math.pow(10.0, txGainDb / 10.0);

		impedanceRatio = freeSpaceImpedance / resistance;

		// Loss Factor - linear
		lossFactor = java.lang.Math.pow(10.0, lossDb / 10.0);

		// Signal to Noise - linear
		snrLinear = java.lang.Math.pow(10.0, snr / 10.0);

		// totalNoise must be computed before the range formula uses it.
		computeNoise();

		// Maximum Range
		range = java.lang.Math
				.pow((transmitPower * rxGainLinear * txGainLinear * impedanceRatio * impedanceRatio * area)
						/ (totalNoise * lossFactor * snrLinear * java.lang.Math.pow(4.0 * pi, 3.0)), 0.25);

		// Recomputes received power and SNR at the solved range. This overwrites snr with the
		// value derived from that range.
		computeReceivedPower();
	}

	// Calculates minimum transmit power
	final void solveTransmitPower() {
		// Receiver Gain - linear
		rxGainLinear = java.lang.Math.pow(10.0, rxGainDb / 10.0);

		// Transmitter Gain - linear
		txGainLinear = java.lang.Math.pow(10.0, txGainDb / 10.0);

		impedanceRatio = freeSpaceImpedance / resistance;

		// Loss Factor - linear
		lossFactor = java.lang.Math.pow(10.0, lossDb / 10.0);

		// Must run first because noiseDbm is used next.
		computeNoise();

		receivedPowerDbm = snr + noiseDbm;
		receivedPowerDb = receivedPowerDbm - 30.0;

		// Converts dBm back to watts. For example, -100 dBm gives 1e-13 W.
		receivedPower = java.lang.Math.pow(10.0, receivedPowerDbm / 10.0) / 1e3;

		// Inverts the received-power equation at the given range.
		transmitPower = receivedPower
				/ ((txGainLinear * rxGainLinear * impedanceRatio * impedanceRatio * area) / (lossFactor * java.lang.Math.pow(pi * 4.0, 3.0) * java.lang.Math.pow(range, 4.0)));

		transmitPowerDb = 10.0 * java.lang.Math.log10(transmitPower);
		transmitPowerDbm = transmitPowerDb + 30.0;

		inverseBandwidth = 1.0 / bandwidth;

		computePathLoss();
	}

	// Calculate signal to noise ratio
	final void solveSnr() {
		// Run the received power, snr and pathloss calculator
		computeReceivedPower();

		// SNR
		snr = receivedPowerDbm - noiseDbm;
	}
}
