package mwave.mwcalculator_pro;

/**
 * LED series resistor values in V, A, Ohm and W. In series mode the ledCount LEDs are in series
 * with the resistor; in parallel mode they share the resistor and each takes an equal part of the
 * current. Each result comes with how far it moves down (Minus) and up (Plus) when the resistor
 * lies at the edges of its tolerance (%).
 */
final class LedResistorData {
	double ledCount, supplyVoltage, forwardVoltage, ledCurrent, resistance, tolerance;
	double current, currentMinus, currentPlus;
	double powerRating, powerRatingMinus, powerRatingPlus;
	double powerDissipation, powerDissipationMinus, powerDissipationPlus;
	double totalPower, totalPowerMinus, totalPowerPlus;

	// Voltage across the resistor and the total current drawn through it.
	private double resistorVoltage(boolean series) {
		// In series the LED drops add up, in parallel they share one drop; e.g. 12 V with 3 × 2 V
		// LEDs in series leaves 6 V.
		return series ? supplyVoltage - ledCount * forwardVoltage : supplyVoltage - forwardVoltage;
	}

	/**
	 * R for the wanted LED current; 0 when the supply does not reach the LEDs' forward voltage.
	 */
	final void calculateSeriesResistance() {
		// The clamp turns a negative value into 0. Example: 6 V / 0.02 A = 300 Ω.
		resistance = Math.max(0, resistorVoltage(true) / ledCurrent);
	}

	final void calculateParallelResistance() {
		// The resistor carries the current of all ledCount LEDs.
		resistance = Math.max(0, resistorVoltage(false) / (ledCount * ledCurrent));
	}

	final void calculateSeriesValues() {
		calculateValues(true);
	}

	final void calculateParallelValues() {
		calculateValues(false);
	}

	// current: LED current; powerRating: power in the resistor; powerDissipation: power in each
	// LED; totalPower: power taken from the supply.
	private void calculateValues(boolean series) {
		double[] nominal = valuesAt(resistance, series);
		// The lower resistance gives the higher current, e.g. 5% gives 0.95 × R.
		double[] high = valuesAt(resistance * (1 - tolerance / 100), series);
		double[] low = valuesAt(resistance * (1 + tolerance / 100), series);
		current = nominal[0];
		powerRating = nominal[1];
		powerDissipation = nominal[2];
		totalPower = nominal[3];
		// Minus and Plus are distances from the nominal value, not signed values.
		currentMinus = current - low[0];
		currentPlus = high[0] - current;
		powerRatingMinus = powerRating - low[1];
		powerRatingPlus = high[1] - powerRating;
		powerDissipationMinus = powerDissipation - low[2];
		powerDissipationPlus = high[2] - powerDissipation;
		totalPowerMinus = totalPower - low[3];
		totalPowerPlus = high[3] - totalPower;
	}

	private double[] valuesAt(double r, boolean series) {
		double total = resistorVoltage(series) / r;
		double led = series ? total : total / ledCount;
		return new double[] {led, total * total * r, led * forwardVoltage, total * supplyVoltage};
	}
}
