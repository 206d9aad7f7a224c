package mwave.mwcalculator_pro;

/**
 * Standard E-series values (IEC 60063) and colour bands.
 * A series is given by its tolerance code, the row of the tolerance/series tables in the colour
 * code screens: 0 = E3 (50%), 1 = E6 (20%), 2 = E12 (10%), 3 = E24 (5%), 4 = E48 (2%),
 * 5 = E96 (1%), 6 and up = E192 (0.5% and tighter). Codes up to 3 take two significant digits
 * on a resistor, codes above 3 take three. The callers take the code from the *_d entry of their
 * E-series list (E_series_d, E_series2_d, E_series3_d), 0 standing for no rounding; led_resistor_calc
 * also paints toleranceColors[code], and E_series_d2 holds the tolerance in percent of each code.
 */
final class ESeriesRounder {

    private static final double[] E24 = {1.0, 1.1, 1.2, 1.3, 1.5, 1.6, 1.8, 2.0, 2.2, 2.4, 2.7, 3.0,
            3.3, 3.6, 3.9, 4.3, 4.7, 5.1, 5.6, 6.2, 6.8, 7.5, 8.2, 9.1};
    private static final double[] TOLERANCE_PERCENT = {50, 20, 10, 5, 2, 1, 0.5, 0.25, 0.1, 0.05};

    /** reverse colour code input: the value and its tolerance code */
    double value;
    int tolerance;
    /** inductor colour code input: the value (in 1e-8 H) and its series code */
    double number;
    int eSeries;
    /** bands[1..3]: digits, bands[4]: multiplier index (see bandsOf) */
    int[] bands = new int[5];
    /** the series values just below and just above the last calculated value */
    double firstCandidate;
    double secondCandidate;
    /** result of round */
    double rounded;

    /** The mantissas (1 <= m < 10) of the series with this tolerance code. */
    static double[] mantissas(int code) {
        if (code <= 3) {
            // The step picks every 8th, 4th, 2nd or 1st E24 value. For example, code 0 gives 1.0,
            // 2.2, 4.7 (E3) and code 2 gives E12. Codes below 0 act like 0.
            int step = 8 >> Math.max(code, 0);
            double[] m = new double[24 / step];
            for (int i = 0; i < m.length; i++) m[i] = E24[i * step];
            return m;
        }
        // E48 and E96 are 10^(i/n) rounded to two decimals. For example, E96 with i = 1 gives
        // 10^(1/96) = 1.0243, which becomes 1.02.
        int n = code == 4 ? 48 : code == 5 ? 96 : 192;
        double[] m = new double[n];
        for (int i = 0; i < n; i++) m[i] = Math.round(Math.pow(10, (double) i / n) * 100) / 100.0;
        if (n == 192) m[185] = 9.20; // the one E192 value that is not 10^(i/192) rounded
        return m;
    }

    static double tolerancePercent(int code) {
        // The code is clamped to 0..9, so out-of-range codes read as 50% or 0.05%.
        return TOLERANCE_PERCENT[Math.max(0, Math.min(code, TOLERANCE_PERCENT.length - 1))];
    }

    /** mantissa times 10^exp without the fuzz of multiplying by a negative power of ten */
    private static double scaled(double mantissa, int exp) {
        // Rounding to whole hundredths first keeps every result a whole number over a positive
        // power of ten. For example, 4.7 with exp -3 gives 470 / 10^5 = 0.0047.
        long hundredths = Math.round(mantissa * 100);
        return exp >= 2 ? hundredths * Math.pow(10, exp - 2) : hundredths / Math.pow(10, 2 - exp);
    }

    /** The series value nearest to v (by ratio); v itself when it is not positive. */
    static double nearest(double v, int code) {
        // NaN, zero, negative and infinite inputs are returned unchanged.
        if (!(v > 0) || Double.isInfinite(v)) return v;
        int exp = (int) Math.floor(Math.log10(v));
        double best = v;
        double bestDistance = Double.POSITIVE_INFINITY;
        // Three decades are searched so that values near a decade edge can land in the next one.
        // For example, 9.9 in E12 rounds to 10.
        for (int e = exp - 1; e <= exp + 1; e++) {
            for (double m : mantissas(code)) {
                double s = scaled(m, e);
                // The distance is a log ratio, so "nearest" is relative: 1.05 is compared to 1.0
                // and 1.1 by ratio, not by difference.
                double distance = Math.abs(Math.log(v / s));
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = s;
                }
            }
        }
        return best;
    }

    /** The series value next to v: the largest below it (up = false) or the smallest above it. */
    static double neighbour(double v, int code, boolean up) {
        if (!(v > 0) || Double.isInfinite(v)) return up ? v : 0;
        int exp = (int) Math.floor(Math.log10(v));
        double best = up ? Double.POSITIVE_INFINITY : 0;
        for (int e = exp - 1; e <= exp + 1; e++) {
            for (double m : mantissas(code)) {
                double s = scaled(m, e);
                // The 1e-9 relative margin stops v from counting as its own neighbour when it
                // already is a series value.
                if (up && s > v * (1 + 1e-9) && s < best) best = s;
                if (!up && s < v * (1 - 1e-9) && s > best) best = s;
            }
        }
        // If nothing qualifies, the result stays +infinity (up) or 0 (down).
        return best;
    }

    /**
     * Colour bands of v: two significant digits for codes up to 3, three above. bands[4] is the
     * power of ten of the multiplier, plus 2 with three digits (where the multiplier colours start
     * at silver, x0.01). Returns the value the bands stand for.
     */
    static double bandsOf(double v, int code, int[] bands) {
        int digits = code > 3 ? 3 : 2;
        // v must be positive. For example, v = 4700 with two digits gives exp = 2 and m = 47.
        int exp = (int) Math.floor(Math.log10(v)) - (digits - 1);
        long m = Math.round(v / Math.pow(10, exp));
        // Rounding can reach the next power of ten. For example, 9.96 with two digits gives m =
        // 100, which becomes m = 10 with exp raised by one.
        if (m >= Math.pow(10, digits)) {
            m = Math.round(m / 10.0);
            exp++;
        }
        String d = Long.toString(m);
        bands[1] = d.charAt(0) - '0';
        bands[2] = d.charAt(1) - '0';
        bands[3] = digits == 3 ? d.charAt(2) - '0' : 0;
        // For example, 4700 gives bands[4] = 2 with two digits. With three digits, m = 470 and exp
        // = 1, so bands[4] = 3.
        bands[4] = exp + (digits == 3 ? 2 : 0);
        return exp >= 0 ? m * Math.pow(10, exp) : m / Math.pow(10, -exp);
    }

    /** Rounds v to the nearest value of the series with this code, into rounded. */
    public void round(double v, int code) {
        rounded = nearest(v, code);
    }

    /** Whether v is a value of the series with this tolerance code. */
    public boolean isSeriesValue(double v, int code) {
        // Equality uses the same 1e-9 relative margin as neighbour, so floating-point fuzz still
        // counts as a match.
        return v > 0 && Math.abs(nearest(v, code) - v) <= v * 1e-9;
    }

    /** Bands of value at its tolerance, and the series values on either side of it. */
    public void calculate() {
        bandsOf(value, tolerance, bands);
        firstCandidate = neighbour(value, tolerance, false);
        secondCandidate = neighbour(value, tolerance, true);
    }

    /** Bands of number with series code eSeries; number becomes the value the bands show. */
    public void getValues() {
        number = bandsOf(number, eSeries, bands);
    }
}
