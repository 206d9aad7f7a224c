/*
 * Computes series/shunt equivalent values for whichever page the calculator shows, reading the
 * edit fields of series_shunt_eq_calc and writing results back into them. currentPage selects the
 * case: page 1 and page 2 each take one value, page 3 takes two and page 4 takes four, and any
 * other page does nothing. Each case first checks for empty inputs and shows a prompt through the
 * shared Toast. It then parses, computes with a fresh SeriesShuntEqValues, formats with the
 * activity's decimalFormat and keeps the resulting texts in the activity's per-page fields.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.Toast;

final class SeriesShuntEqComputeListener implements View.OnClickListener {
    final series_shunt_eq_calc calc;
    final Toast toast;

    SeriesShuntEqComputeListener(series_shunt_eq_calc calc, Toast toast1) {
        this.calc = calc;
        toast = toast1;
    }

    @Override
    public final void onClick(View v) {
        // A new value holder is made on each click, so no result from an earlier click or page can
        // carry over into this one.
        SeriesShuntEqValues seriesShunEqValues = new SeriesShuntEqValues();
        // The try covers every parse, and each case parses all its inputs before its first
        // setText, so a bad number leaves the output fields as they were.
        try {

        // Mode 1: C
        if (calc.currentPage == 1) {
            if (calc.leftEdit1.getText().length() == 0 || calc.leftEdit1.getText().equals(" ")) {
                toast.setText("Fill in a value for C.");
                toast.show();
            } else {
                seriesShunEqValues.capacitance = new Double(calc.leftEdit1.getText().toString());
                // Example: C entered as 4 gives 1 / 4 = 0.25. A zero gives Infinity under double
                // division instead of an exception.
                seriesShunEqValues.impedance = 1.0D / seriesShunEqValues.capacitance;
                // Commas are replaced with dots so the shown text can be parsed again by new
                // Double even where the locale formats decimals with a comma.
                calc.rightEdit1.setText((calc.decimalFormat.format(seriesShunEqValues.impedance)).replace(",", "."));
                calc.mode1LeftValue = calc.leftEdit1.getText().toString();
                calc.mode1RightValue = calc.rightEdit1.getText().toString();
            }
        }

        // Mode 2: L
        else if (calc.currentPage == 2) {
            if (calc.leftEdit1.getText().length() == 0 || calc.leftEdit1.getText().equals(" ")) {
                toast.setText("Fill in a value for L.");
                toast.show();
            } else {
                seriesShunEqValues.inductance = new Double(calc.leftEdit1.getText().toString());
                // The value is copied straight through, so the right field shows the entered L
                // re-formatted.
                seriesShunEqValues.impedance = seriesShunEqValues.inductance;
                calc.rightEdit1.setText((calc.decimalFormat.format(seriesShunEqValues.impedance)).replace(",", "."));
                calc.mode2LeftValue = calc.leftEdit1.getText().toString();
                calc.mode2RightValue = calc.rightEdit1.getText().toString();
            }
        }

        // Mode 3: L, C
        else if (calc.currentPage == 3) {
            if (calc.leftEdit1.getText().length() == 0 || calc.leftEdit1.getText().equals(" ") || calc.rightEdit1.getText().length() == 0 || calc.rightEdit1.getText().equals(" ")) {
                toast.setText("Fill in a value for C and L.");
                toast.show();
            } else {
                // L is read from the left field and C from the right one.
                seriesShunEqValues.inductance = new Double(calc.leftEdit1.getText().toString());
                seriesShunEqValues.capacitance = new Double(calc.rightEdit1.getText().toString());
                // Example with L = 1 and C = 2: L·C + 1 = 3, so resistance1 = 3 / 2 = 1.5 and
                // resistance2 = 3 / (1·2·2) = 0.75.
                seriesShunEqValues.resistance1 = (seriesShunEqValues.inductance * seriesShunEqValues.capacitance + 1D) / seriesShunEqValues.capacitance;
                seriesShunEqValues.resistance2 = (seriesShunEqValues.inductance * seriesShunEqValues.capacitance + 1D) / (seriesShunEqValues.inductance * seriesShunEqValues.capacitance * seriesShunEqValues.capacitance);
                calc.leftEdit2.setText((calc.decimalFormat.format(seriesShunEqValues.resistance1)).replace(",", "."));
                calc.rightEdit2.setText((calc.decimalFormat.format(seriesShunEqValues.resistance2)).replace(",", "."));
                calc.mode3LeftValue1 = calc.leftEdit1.getText().toString();
                calc.mode3RightValue1 = calc.rightEdit1.getText().toString();
                calc.mode3LeftValue2 = calc.leftEdit2.getText().toString();
                calc.mode3RightValue2 = calc.rightEdit2.getText().toString();
            }
        }

        // Mode 4: L1, C1, L2, C2
        else if (calc.currentPage == 4) {
            if (calc.leftEdit1.getText().length() == 0 || calc.leftEdit1.getText().equals(" ") || calc.rightEdit1.getText().length() == 0 || calc.rightEdit1.getText().equals(" ") || calc.leftEdit2.getText().length() == 0 || calc.leftEdit2.getText().equals(" ") || calc.rightEdit2.getText().length() == 0 || calc.rightEdit2.getText().equals(" ")) {
                toast.setText("Fill in a value for L1, L2, C1 and C2.");
                toast.show();
            } else {
                seriesShunEqValues.inductance1 = new Double(calc.leftEdit1.getText().toString());
                seriesShunEqValues.capacitance1 = new Double(calc.rightEdit1.getText().toString());
                seriesShunEqValues.inductance2 = new Double(calc.leftEdit2.getText().toString());
                seriesShunEqValues.capacitance2 = new Double(calc.rightEdit2.getText().toString());
                // computeLadder needs all four inputs set first. With every input equal to 1 it
                // gives 2.5 for resistance1 and resistance2 and 10 for resistance3 and
                // resistance4.
                seriesShunEqValues.computeLadder();
                calc.leftEdit3.setText((calc.decimalFormat.format(seriesShunEqValues.resistance1)).replace(",", "."));
                calc.rightEdit3.setText((calc.decimalFormat.format(seriesShunEqValues.resistance2)).replace(",", "."));
                calc.leftEdit4.setText((calc.decimalFormat.format(seriesShunEqValues.resistance3)).replace(",", "."));
                calc.rightEdit4.setText((calc.decimalFormat.format(seriesShunEqValues.resistance4)).replace(",", "."));
                // The stored texts are read back from the fields after formatting, so they hold
                // the formatted strings, not the raw doubles.
                calc.mode4LeftValue1 = calc.leftEdit1.getText().toString();
                calc.mode4RightValue1 = calc.rightEdit1.getText().toString();
                calc.mode4LeftValue2 = calc.leftEdit2.getText().toString();
                calc.mode4RightValue2 = calc.rightEdit2.getText().toString();
                calc.mode4LeftValue3 = calc.leftEdit3.getText().toString();
                calc.mode4RightValue3 = calc.rightEdit3.getText().toString();
                calc.mode4LeftValue4 = calc.leftEdit4.getText().toString();
                calc.mode4RightValue4 = calc.rightEdit4.getText().toString();
            }
        }
        } catch (NumberFormatException e) {
            toast.setText("Fill in a valid number.");
            toast.show();
        }
    }
}
