package mwave.mwcalculator_pro;

/**
 * Plain holder for the balanced attenuator: impedance and resistance in ohms, attenuation in dB.
 */
final class AttenuatorValues2 {
	double impedance;
	double attenuation;
	double resistance;
}
