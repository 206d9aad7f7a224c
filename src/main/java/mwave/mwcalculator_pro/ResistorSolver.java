package mwave.mwcalculator_pro;

/**
 * Standard resistor values: rounding to an E-series, neighbouring values, tolerance range and
 * colour bands. The series argument is the tolerance code described in ESeriesRounder
 * (1 = E6 ... 5 = E96, 6 and up = E192).
 */
final class ResistorSolver {

    /** the value a caller is solving for */
    double targetValue;
    /** calculateBands input */
    double resistance;
    int series;
    /** bands[1..3]: digits, bands[4]: multiplier index */
    int[] bands = new int[5];
    double roundedValue;
    double closest;
    double nearest;
    double nextLower;
    double nextHigher;
    double minValue;
    double maxValue;

    /**
     * roundToSeries, findClosest and findNearest all call ESeriesRounder.nearest; they differ only
     * in the field they write.
     */
    public void roundToSeries(double value, int series) {
        roundedValue = ESeriesRounder.nearest(value, series);
    }

    public void findClosest(double value, int series) {
        closest = ESeriesRounder.nearest(value, series);
    }

    public void findNearest(double value, int series) {
        nearest = ESeriesRounder.nearest(value, series);
    }

    /** The series values just below and just above value. */
    public void findNeighbours(double value, int series) {
        // The false flag fills nextLower and the true flag fills nextHigher.
        nextLower = ESeriesRounder.neighbour(value, series, false);
        nextHigher = ESeriesRounder.neighbour(value, series, true);
    }

    /** The lowest and highest value a part of this series can have within its tolerance. */
    public void calculateRange(double value, int series) {
        // The percentage becomes a fraction: at 5 %, a value of 100 gives minValue 95 and maxValue
        // 105.
        double tolerance = ESeriesRounder.tolerancePercent(series) / 100;
        minValue = value * (1 - tolerance);
        maxValue = value * (1 + tolerance);
    }

    public void calculateBands() {
        // resistance and series must be set first; bands is filled in place.
        ESeriesRounder.bandsOf(resistance, series, bands);
    }
}
