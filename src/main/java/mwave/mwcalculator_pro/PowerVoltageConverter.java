/*
 * Expands a power in watts and a resistance in ohms into RMS and peak voltage and current at
 * several unit scalings, plus logarithmic values. The caller sets power and resistance, calls
 * convertFromPower and then reads the public fields.
 */
package mwave.mwcalculator_pro;

public final class PowerVoltageConverter {

	public double power, resistance, voltage, voltageKilovolts, voltageMillivolts, voltageMicrovolts, voltageMegavolts,
			voltagePeak, voltagePeakMillivolts, voltagePeakMicrovolts, voltagePeakKilovolts,
			voltagePeakMegavolts, current, currentKiloamps, currentMilliamps, currentMicroamps, currentMegaamps,
			currentPeak, currentPeakMilliamps, currentPeakMicroamps, currentPeakKiloamps,
			currentPeakMegaamps, powerMilliwatts, powerKilowatts, powerMegawatts, powerDbm;
	public double powerDbmAlt, voltageDb, currentDb;


	/**
	 * Example: 1 W into 50 Ω gives V ≈ 7.071 and a 10 V peak, I ≈ 0.1414 A and a 0.2 A peak. It
	 * also gives powerDbm 0, powerDbmAlt 30, voltageDb ≈ 16.99 and currentDb ≈ −16.99.
	 */
	final void convertFromPower() {

		powerKilowatts = power / 1000;
		powerMegawatts = powerKilowatts / 1000;
		powerMilliwatts = power * 1000;

		// Zero power gives negative infinity here and in both later logarithms. Zero resistance
		// with a nonzero power makes the current infinite.
		powerDbm = 10 * Math.log10(power);
		powerDbmAlt = powerDbm + 30;

		this.voltage = Math.sqrt(this.resistance * this.power);

		voltageMillivolts = this.voltage * 1000;
		voltageMicrovolts = voltageMillivolts * 1000;
		voltageKilovolts = this.voltage / 1000;
		voltageMegavolts = voltageKilovolts / 1000;

		this.voltagePeak = Math.sqrt(2) * this.voltage;

		voltagePeakMillivolts = voltagePeak * 1000;
		voltagePeakMicrovolts = voltagePeakMillivolts * 1000;
		voltagePeakKilovolts = voltagePeak / 1000;
		voltagePeakMegavolts = voltagePeakKilovolts / 1000;

		this.voltageDb = 0.20000000000E2 * Math.log10(voltage);

		this.current = Math.sqrt(this.power / this.resistance);

		currentMilliamps = current * 1000;
		currentMicroamps = currentMilliamps * 1000;
		currentKiloamps = current / 1000;
		currentMegaamps = currentKiloamps / 1000;

		currentPeak = Math.sqrt(2) * current;

		currentPeakMilliamps = currentPeak * 1000;
		currentPeakMicroamps = currentPeakMilliamps * 1000;
		currentPeakKiloamps = currentPeak / 1000;
		currentPeakMegaamps = currentPeakKiloamps / 1000;

		this.currentDb = 0.20000000000E2 * Math.log10(this.current);

	}

}
