package mwave.mwcalculator_pro;

/**
 * Values of one coupled stripline (dimensions, material, frequency) and what CoupledStriplineSolver
 * works out for it: even and odd mode impedances, losses, delay and phase. SI units.
 */
final class LineParams {
    /**
     * Plain mutable holder: every field starts at zero and nothing here checks units or ranges, so
     * callers must fill what they use.
     */
    double conductivity;
    double delay;
    double delayPs;
    double delayPsTotal;
    double effectiveLength;
    double electricalPhase;
    double evenCapacitance;
    double evenImpedance;
    double evenLossDb;
    double evenLossPerUnit;
    double evenModeLoss;
    double evenResistance;
    double frequency;
    double height;
    double length;
    double lossTangent;
    int mode;
    double oddCapacitance;
    double oddImpedance;
    double oddLossDb;
    double oddLossPerUnit;
    double oddModeLoss;
    double oddResistance;
    double permittivity;
    double phase;
    double ratio;
    double roughness;
    double skinDepth;
    double spacing;
    double targetZEven;
    double targetZOdd;
    double thickness;
    int topology;
    double velocityFactor;
    double width;
    double z0;
    double zCommon;
    double zDiff;
    double zEven;
    double zEvenThin;
    double zOdd;
    double zOddThin;
}
