package mwave.mwcalculator_pro;

/**
 * Values of one coupled-line equivalent circuit page of coupledline_eq_calc: the inputs (Z0, L, C,
 * Lp, M) and the even and odd mode impedances and element values that CoupledLineClickListener
 * shows. The solve methods cover the pages whose formulas are not written out in the listener.
 */
final class CoupledLineMath {
    double z0;
    double zEven;
    double zOdd;
    double inductance;
    double inductance1;
    double inductance2;
    double capacitance;
    double capacitance1;
    double capacitance2;
    double turnsRatio;
    double primaryInductance;
    double mutualInductance;
    double meanImpedance;
    double transformedValue;
    double compensationValue;

    /**
     * Page 13: the page-12 circuit with M above Lp; d = M-Lp takes the place of Lp-M. Valid when
     * M > Lp and Z0 > M-Lp.
     */
    final boolean solveMutualCoupling() {
        double d = mutualInductance - primaryInductance;
        meanImpedance = z0 + d * d / primaryInductance;
        zEven = meanImpedance + Math.sqrt(d * (z0 - d) * meanImpedance / primaryInductance);
        // Zoo is chosen so that the average of Zoe and Zoo equals meanImpedance.
        zOdd = 2.0d * meanImpedance - zEven;
        transformedValue = z0 * meanImpedance / d;
        compensationValue = meanImpedance * (d + mutualInductance * capacitance * z0)
                / (primaryInductance * capacitance * (z0 - d));
        // The outputs are written before this check, so they hold values even when false is
        // returned. d = 0 or Lp = 0 divides by zero. Example: Z0=50, Lp=1, M=2 gives d=1, mean 51,
        // Zoe≈100.99, Zoo≈1.01.
        return mutualInductance > primaryInductance && z0 > d;
    }

    /** Page 16: the page-6 form with 1/C in place of Z0. */
    final void solveLC() {
        double zc = 1.0d / capacitance;
        // No validity result is returned. Example: L=1, C=1 gives zc=1, root≈0.7071, Zoe≈1.7071,
        // Zoo≈0.2929, n≈1.414.
        zEven = inductance * (1.0d + Math.sqrt(inductance / (inductance + zc)));
        zOdd = inductance * (1.0d - Math.sqrt(inductance / (inductance + zc)));
        turnsRatio = Math.sqrt((zc / inductance) + 1.0d);
    }

    /**
     * Pages 17 and 18 (equation 10, as page 15): Zoe, Zoo = Z0*(1 +- sqrt(Z0/(Z0+1/C))), Z =
     * sqrt(Zoe*Zoo). False when the section cannot be realized (no finite positive result).
     */
    final boolean solveZ0C() {
        double root = Math.sqrt(z0 / (z0 + (1.0d / capacitance)));
        zEven = z0 * (1.0d + root);
        zOdd = z0 * (1.0d - root);
        meanImpedance = Math.sqrt(zEven * zOdd);
        // Example: Z0=50, C=0.02 gives 1/C=50, root≈0.7071, Zoe≈85.36, Zoo≈14.64, Z≈35.36. With C
        // = 0, 1/C is infinite and root is 0, so Zoe = Zoo = Z0 and the check passes.
        return !Double.isNaN(root) && !Double.isInfinite(zEven) && zEven > 0 && zOdd > 0;
    }
}
