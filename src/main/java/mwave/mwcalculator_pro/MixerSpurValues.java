package mwave.mwcalculator_pro;

/**
 * Frequencies (Hz) and orders of one mixer spur table, filled in by mixer_spur_calc.calculateSpurs.
 */
final class MixerSpurValues {
	double rfFreq;
	double loFreq;
	double ifFreq;
	int loOrder;
	int rfOrder;
	/**
	 * Spur results sit in two rows of five, told apart by the n1 and n2 suffixes.
	 */
	double spur1n1, spur2n1, spur3n1, spur4n1, spur5n1;
	double spur1n2, spur2n2, spur3n2, spur4n2, spur5n2;
}
