package mwave.mwcalculator_pro;

/**
 * Plain holder for the balanced attenuator: impedance and resistance in ohms, attenuation in dB.
 */
final class BalancedAttenuatorValues {
	/**
	 * No checks are made when a field is set; zero or negative values are kept as given.
	 */
	double impedance;
	double attenuation;
	double resistance;
}
