package mwave.mwcalculator_pro;

/**
 * Values of one Kuroda identity calculation, see KurodaCalcClickListener: the inputs z0, firstValue and
 * secondValue, and the results it derives from them.
 */
final class CalcValues {
	double z0;
	double firstValue;
	double secondValue;
	double ratio;
	double total;
	double resultB;
	double resultC;
	double resultD;
	double resultG;
	double resultH;
	double resultI;
	double resultM;
}
