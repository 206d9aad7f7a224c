package mwave.mwcalculator_pro;

/**
 * Values of a single stripline that CoupledStriplineSolver uses while it works out the impedance and
 * loss of one mode. SI units.
 */
final class SynthParams {
    /**
     * No checks or defaults here; every field starts at 0.0 until set.
     */
    double conductivity;
    double frequency;
    double height;
    double impedance;
    double length;
    double lossTangent;
    double permittivity;
    double phase;
    double thickness;
    double width;
}
