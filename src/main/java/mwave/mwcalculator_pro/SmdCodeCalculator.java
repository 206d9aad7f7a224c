package mwave.mwcalculator_pro;

import java.util.Locale;

/**
 * SMD resistor codes. 3-digit codes give two significant digits and the power of ten ("472" =
 * 4.7 kOhm), 4-digit codes three ("4701"); below that an R stands for the decimal point ("4R7",
 * "R47"). EIA-96 (1%): the two-digit position of the E96 value (01 = 100 ... 96 = 976) and a
 * multiplier letter ("01C" = 10 kOhm). The 2/5/10% letter code: the multiplier letter, then the
 * two-digit number of the value, 01-24 in E24 at 2%, 25-48 in E24 at 5%, 49-60 in E12 at 10%
 * ("B17" = 470 x 10 = 4.7 kOhm at 2%, "B41" at 5%, "B57" at 10%).
 * A code that does not exist comes back empty. Series codes are those of ESeriesRounder; the
 * letter tables are given by their last number, 96, 24, 48 or 60.
 */
final class SmdCodeCalculator {

    /** multiplier letters, x0.001 (Z) to x100000 (F); R, S and H are the other names of Y, X, B */
    private static final String LETTERS = "ZYXABCDEF";
    private static final String ALT_LETTERS = "ZRSAHCDEF";

    /** a value stepped to, or read from the code entryCode, and its code */
    double entryValue;
    String entryCode = "";
    /** the value and code of the EIA-96 and 2/5/10% letter codes */
    double resultValue;
    String resultCode = "";
    /** the series values at or below and at or above the last value looked up */
    double lowerSeriesValue;
    double upperSeriesValue;
    double value3Digit;
    String code3Digit = "";
    double value4Digit;
    String code4Digit = "";

    private final ESeriesRounder rounder = new ESeriesRounder();
    /** series of the last findSeriesValues, used by the 3 and 4 digit steps */
    private int seriesCode = 3;
    /** letter table of the last 2/5/10% code, used by its steps */
    private int tableSize = 24;

    private static int seriesOf(int tableSize) {
        // 96 gives series code 5 and 60 gives 2. 24, 48 and any other number give 3.
        return tableSize == 96 ? 5 : tableSize == 60 ? 2 : 3;
    }

    /** mantissa times 10^exp, dividing for negative powers so that 4.7 stays 4.7 */
    private static double times10(double mantissa, int exp) {
        return exp >= 0 ? mantissa * Math.pow(10, exp) : mantissa / Math.pow(10, -exp);
    }

    /** the series value at or above (up) or at or below value */
    private double seriesValue(double value, int series, boolean up) {
        if (rounder.isSeriesValue(value, series)) return value;
        return ESeriesRounder.neighbour(value, series, up);
    }

    /**
     * The series value at or below value, but not below the one just under upperSeriesValue: the
     * screen steps down from the value shown (upperSeriesValue) by a fixed factor, and this keeps
     * the step to one value in the fine series (E96, E192) too.
     */
    private double stepDown(double value, int series) {
        return Math.max(seriesValue(value, series, false), ESeriesRounder.neighbour(upperSeriesValue, series, false));
    }

    /** Sets lowerSeriesValue and upperSeriesValue; true when value is a value of the series. */
    boolean findSeriesValues(double value, int series) {
        seriesCode = series;
        lowerSeriesValue = seriesValue(value, series, false);
        upperSeriesValue = seriesValue(value, series, true);
        return rounder.isSeriesValue(value, series);
    }

    /** digits-and-power code of value with sig significant digits, and the value it stands for */
    private static String digitCode(double value, int sig, double[] coded) {
        coded[0] = 0;
        // Zero, negative, NaN and infinite values get an empty code and a coded value of 0.
        if (!(value > 0) || Double.isInfinite(value)) return "";
        // exp leaves sig digits in front of the point. For example, 4700 with sig 2 gives 3 - 1 =
        // 2, digits 47 and code "472". The 1e-9 keeps log10 from landing just under a whole
        // number.
        int exp = (int) Math.floor(Math.log10(value) + 1e-9) - (sig - 1);
        long digits = Math.round(times10(value, -exp));
        // Rounding can carry to one digit too many. For example, 9.96 with sig 2 rounds to 100,
        // which is cut back to 10 with exp raised to 0, giving "100".
        if (digits >= Math.pow(10, sig)) {
            digits = Math.round(digits / 10.0);
            exp++;
        }
        // A power above 9 does not fit in one exponent digit, so such a value gets no code and a
        // coded value of 0.
        if (exp > 9) return "";
        coded[0] = times10(digits, exp);
        String d = Long.toString(digits);
        if (exp >= 0) return d + exp;
        // The R goes where the decimal point falls. Digits 47 with exp -1 give "4R7", and with exp
        // -3 they give "R047".
        int point = d.length() + exp;
        if (point > 0) return d.substring(0, point) + "R" + d.substring(point);
        return "R" + "0000000000".substring(0, -point) + d;
    }

    /**
     * Direction 0 codes value itself; 1 first takes the series value at or below it and -1 the
     * one at or above it (series of the last findSeriesValues), which becomes entryValue.
     */
    void calc3DigitCode(double value, int direction) {
        if (direction != 0) {
            value = direction < 0 ? seriesValue(value, seriesCode, true) : stepDown(value, seriesCode);
            // Only a step writes entryValue. Direction 0 codes the value as given.
            entryValue = value;
        }
        double[] coded = new double[1];
        code3Digit = digitCode(value, 2, coded);
        value3Digit = coded[0];
    }

    /** As calc3DigitCode, with three significant digits. */
    void calc4DigitCode(double value, int direction) {
        if (direction != 0) {
            value = direction < 0 ? seriesValue(value, seriesCode, true) : stepDown(value, seriesCode);
            entryValue = value;
        }
        double[] coded = new double[1];
        code4Digit = digitCode(value, 3, coded);
        value4Digit = coded[0];
    }

    /** letter code of a value of the table with this last number; empty when it has none */
    private static String letterCode(double value, int tableSize, boolean alt) {
        if (!(value > 0) || Double.isInfinite(value)) return "";
        int exp = (int) Math.floor(Math.log10(value) + 1e-9);
        double mantissa = times10(value, -exp);
        double[] table = ESeriesRounder.mantissas(seriesOf(tableSize));
        // letter is exp + 1, so 4700 (exp 3) takes index 4, B. A value whose letter falls outside
        // the nine letters gets no code.
        int letter = exp + 1;
        for (int i = 0; i < table.length; i++) {
            // The 0.004 tolerance absorbs floating error left in the mantissa by times10.
            if (Math.abs(table[i] - mantissa) < 0.004 && letter >= 0 && letter < LETTERS.length()) {
                // Positions count down from the table's last number. For example, 4.7 is index 16
                // of 24 in table 48: 48 - 24 + 16 + 1 = 41.
                String position = String.format(Locale.US, "%02d", tableSize - table.length + i + 1);
                char multiplier = (alt ? ALT_LETTERS : LETTERS).charAt(letter);
                return tableSize == 96 ? position + multiplier : multiplier + position;
            }
        }
        return "";
    }

    /** EIA-96 code of the E96 value nearest to value. */
    void calcCode(double value) {
        resultValue = ESeriesRounder.nearest(value, 5);
        resultCode = letterCode(resultValue, 96, false);
    }

    /** As calcCode, with the other letters R, S and H for x0.01, x0.1 and x10. */
    void calcCodeAlt(double value) {
        resultValue = ESeriesRounder.nearest(value, 5);
        resultCode = letterCode(resultValue, 96, true);
    }

    /**
     * With a table (96, 24, 48, 60): the code of the table value at or below value. With 2 or -2:
     * a step to the table value at or above (2) or at or below (-2) value, into entryValue.
     */
    void calc2510SeriesCode(double value, int code) {
        // A step leaves the result fields alone and uses the table of the last call that had a
        // table number.
        if (code == 2 || code == -2) {
            entryValue = code > 0 ? seriesValue(value, seriesOf(tableSize), true) : stepDown(value, seriesOf(tableSize));
            return;
        }
        tableSize = code;
        lowerSeriesValue = seriesValue(value, seriesOf(code), false);
        upperSeriesValue = seriesValue(value, seriesOf(code), true);
        // The lower value is coded, so a value between two table values takes the smaller one.
        resultValue = lowerSeriesValue;
        resultCode = letterCode(resultValue, code, false);
    }

    /** The code of the table value at or above value. */
    void calc2510RangeCode(double value, int code) {
        tableSize = code;
        lowerSeriesValue = seriesValue(value, seriesOf(code), false);
        upperSeriesValue = seriesValue(value, seriesOf(code), true);
        resultValue = upperSeriesValue;
        resultCode = letterCode(resultValue, code, false);
    }

    /** EIA-96 step: 4 to the E96 value at or above value, 3 to the one at or below, into entryValue. */
    void calcEI96Code(double value, int direction) {
        // Any direction other than 4 steps down.
        entryValue = direction == 4 ? seriesValue(value, 5, true) : stepDown(value, 5);
    }

    /** The letter code of entryValue in the table with this last number. */
    void calc2510FromTolerance(int code) {
        resultValue = entryValue;
        resultCode = letterCode(entryValue, code, false);
    }

    /** Reads entryCode (3 or 4 digits, EIA-96 or R notation) into entryValue; empties it if it is no code. */
    void calcFromEntry() {
        String code = entryCode.trim().toUpperCase(Locale.US);
        double value = -1;
        if (code.matches("[0-9]{3,4}")) {
            int n = code.length() - 1;
            // All digits but the last are the value and the last is the power. For example, "4701"
            // is 470 x 10.
            value = times10(Long.parseLong(code.substring(0, n)), code.charAt(n) - '0');
        } else if (code.matches("[0-9]{2}[A-FXYZSH]")) {
            int position = Integer.parseInt(code.substring(0, 2));
            // indexOf gives -1 for a letter missing from a table, so max takes the index from the
            // table that has it. S and H land on the index of X and B.
            int letter = Math.max(LETTERS.indexOf(code.charAt(2)), ALT_LETTERS.indexOf(code.charAt(2)));
            if (position >= 1 && position <= 96) {
                // Position 01 gives 100, and C (index 5) multiplies by 10^2, so "01C" is 10000.
                // Positions 00 and 97 to 99 leave value at -1.
                value = times10(Math.round(ESeriesRounder.mantissas(5)[position - 1] * 100), letter - 3);
            }
        } else if (code.matches("[0-9]*R[0-9]*") && code.length() > 1) {
            // A lone "R" fails the length test. Otherwise R becomes the point: "4R7" is 4.7 and
            // "R47" is 0.47.
            value = Double.parseDouble(code.replace('R', '.'));
        }
        // An unrecognised code leaves value at -1, so entryValue becomes 0 and entryCode becomes
        // empty.
        entryValue = Math.max(value, 0);
        entryCode = value < 0 ? "" : code;
    }
}
