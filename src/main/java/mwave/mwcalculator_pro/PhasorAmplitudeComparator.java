/*
 * Orders two-element double arrays of amplitude and phase by their first element, ascending, using
 * Double.compare. Any other element type fails with a ClassCastException.
 */
package mwave.mwcalculator_pro;

import java.util.Comparator;

final class PhasorAmplitudeComparator implements Comparator {

    final PhasorSumCalc phasorSum;

    PhasorAmplitudeComparator(PhasorSumCalc phasorSum) {
        this.phasorSum = phasorSum;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        double[] da = (double[]) o1;
        double[] db = (double[]) o2;
        return Double.compare(da[0], db[0]);
    }
}
