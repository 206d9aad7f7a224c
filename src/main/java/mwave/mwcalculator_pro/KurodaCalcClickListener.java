/*
 * Runs the Kuroda calculation for the tab held in calc.currentPage. The first field is required
 * and parsed as Z0. Each tab then checks its own inputs, computes into a new CalcValues and writes
 * formatted results back to the screen, then copies fields into calc's savedPage strings. Every
 * tab parses all its inputs before writing any field. The single Toast given to the constructor is
 * reused for every message, each one replacing the previous text.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.Toast;

import java.text.DecimalFormat;

final class KurodaCalcClickListener implements View.OnClickListener {

	/**
	 * The screen whose input fields are read, whose result fields are written and whose savedPage
	 * strings are updated.
	 */
	final kuroda_calc calc;
	/**
	 * Shared toast; each message sets its text and shows it again.
	 */
	final Toast toast;
	
	KurodaCalcClickListener ( kuroda_calc calculator, Toast toast2) {
	
		calc = calculator;
		toast = toast2;
	}
	
	@Override
	public final void onClick (final View v) {

		// At most four decimals and no grouping. The comma replacement in every setText keeps a
		// dot as decimal separator in comma locales.
		DecimalFormat df = new DecimalFormat ("#.####");
		
		// A new holder on every click, so no intermediate value from an earlier click or another
		// tab is reused.
		CalcValues data = new CalcValues(); 
		
		// An empty field or a single space counts as missing. Any other non-numeric text makes the
		// Double constructor throw NumberFormatException, which is caught below and shown as a toast.
		if (calc.leftInput1.getText().length() != 0 && !(calc.leftInput1.getText().toString().equals(" "))) {
		
			try {
			data.z0 = new Double (calc.leftInput1.getText().toString());
		
            // A currentPage outside 1 to 8 matches no case: Z0 is parsed, but no field changes and
            // no message appears.
            switch(calc.currentPage) {
		
            // Tab 1 treats leftInput2 as C: ratio = C·Z0 + 1, rightInput2 = (ratio−1)·Z0/ratio and
            // rightInput1 = Z0/ratio. Example Z0 = 50, C = 0.02: ratio = 2, and both outputs are
            // 25.
            case 1: if (calc.leftInput2.getText().length() != 0 && !(calc.leftInput2.getText().equals(" "))) {
                
            	data.secondValue = new Double (calc.leftInput2.getText().toString());
            data.ratio = data.secondValue*data.z0 + 1;
		
		    data.firstValue = ((data.ratio-1)*data.z0)/data.ratio;
		    data.total = data.z0/data.ratio;
		
		    calc.rightInput1.setText(df.format(data.total).replace(",", "."));
		    calc.rightInput2.setText(df.format(data.firstValue).replace(",", "."));
		    // Stored only after the outputs are written, so the saved right-hand strings hold this
		    // click's results.
		    calc.savedPage1Left1 = calc.leftInput1.getText().toString();
		    calc.savedPage1Right1 = calc.rightInput1.getText().toString();
		    calc.savedPage1Left2 = calc.leftInput2.getText().toString();
		    calc.savedPage1Right2 = calc.rightInput2.getText().toString();
            }
            else {
			
            	toast.setText("Fill in a value for C.");
                toast.show();
            }
		
            break;
            
            // Tab 2 treats leftInput2 as L: ratio = L/Z0 + 1, rightInput1 = Z0·ratio and
            // rightInput2 = (ratio−1)/(Z0·ratio). Example Z0 = 50, L = 50: ratio = 2, outputs 100
            // and 0.01.
            case 2: if (calc.leftInput2.getText().length() != 0 && !(calc.leftInput2.getText().equals(" "))) {
                
            data.firstValue = new Double (calc.leftInput2.getText().toString());
            data.ratio = data.firstValue/data.z0 + 1;
		
		    data.secondValue = (data.ratio-1)/(data.z0*data.ratio);
		    data.total = data.z0*data.ratio;
		
		    calc.rightInput1.setText(df.format(data.total).replace(",", "."));
		    calc.rightInput2.setText(df.format(data.secondValue).replace(",", "."));
		    calc.savedPage2Left1 = calc.leftInput1.getText().toString();
		    calc.savedPage2Right1 = calc.rightInput1.getText().toString();
		    calc.savedPage2Left2 = calc.leftInput2.getText().toString();
		    calc.savedPage2Right2 = calc.rightInput2.getText().toString(); 
            }
            else {
            	
            	toast.setText("Fill in a value for L.");
                toast.show();
            }
		
            break;
            
            // Tab 3 uses ratio = 1/(C·Z0) + 1 and also shows it in leftInput3, overwriting that
            // field. Example Z0 = 50, C = 0.02: ratio = 2, rightInput1 = 100, rightInput2 =
            // 1/(2·1·50) = 0.01. C = 0 gives an infinite ratio instead of an exception.
            case 3: if (calc.leftInput2.getText().length() != 0 && !(calc.leftInput2.getText().equals(" "))) {
                
            	data.secondValue = new Double (calc.leftInput2.getText().toString());
            data.ratio = 1/(data.secondValue*data.z0) + 1;
		    data.resultG = 1/(data.ratio*(data.ratio-1) * data.z0);
		    data.total = data.z0*data.ratio;
		    calc.rightInput1.setText(df.format(data.total).replace(",", "."));
		    calc.rightInput2.setText(df.format(data.resultG).replace(",", "."));
		    calc.leftInput3.setText(df.format(data.ratio).replace(",", "."));
		    calc.savedPage3Left1 = calc.leftInput1.getText().toString();
		    calc.savedPage3Right1 = calc.rightInput1.getText().toString();
		    calc.savedPage3Left2 = calc.leftInput2.getText().toString();
		    calc.savedPage3Right2 = calc.rightInput2.getText().toString();
		    calc.savedPage3Left3 = calc.leftInput3.getText().toString(); 
            }
            else {
            	
            	toast.setText("Fill in a value for C.");
                toast.show();
            }
		
            break;
            
            // Tab 4 uses ratio = Z0/L + 1. Example Z0 = 50, L = 50: ratio = 2, rightInput2 =
            // 50/(2·1) = 25, rightInput1 = 50/2 = 25, and leftInput3 shows 2.
            case 4: if (calc.leftInput2.getText().length() != 0 && !(calc.leftInput2.getText().equals(" "))) {
                
    data.firstValue = new Double (calc.leftInput2.getText().toString());
    data.ratio = data.z0/data.firstValue + 1;
	data.resultB = data.z0/(data.ratio*(data.ratio-1));
    data.total = data.z0/data.ratio;
	    calc.rightInput1.setText(df.format(data.total).replace(",", "."));
	    calc.rightInput2.setText(df.format(data.resultB).replace(",", "."));
	    calc.leftInput3.setText(df.format(data.ratio).replace(",", "."));
	    calc.savedPage4Left1 = calc.leftInput1.getText().toString();
	    calc.savedPage4Right1 = calc.rightInput1.getText().toString();
	    calc.savedPage4Left2 = calc.leftInput2.getText().toString();
	    calc.savedPage4Right2 = calc.rightInput2.getText().toString();
	    calc.savedPage4Left3 = calc.leftInput3.getText().toString(); }
            
            else {
            	
            	toast.setText("Fill in a value for L.");
                toast.show();
            }
		
            break;
            
            // Tab 5 needs both leftInput2 (L) and rightInput2 (C). Example Z0 = 50, L = 10, C =
            // 0.1: LC + 1 = 2, total = 2·50/(2 + 5) ≈ 14.2857, leftInput3 = 10 + 1/0.1 = 20,
            // rightInput3 = 10·0.01/2 = 0.05, leftInput4 = 50, rightInput4 ≈ −14.2857.
            case 5: if (calc.leftInput2.getText().length() != 0 && !(calc.leftInput2.getText().equals(" "))
            		&& calc.rightInput2.getText().length() != 0 && !(calc.rightInput2.getText().equals(" "))) {
                
            	
            data.firstValue = new Double (calc.leftInput2.getText().toString());
            data.secondValue = new Double (calc.rightInput2.getText().toString());
		    data.resultB = data.firstValue + 1/data.secondValue;
		    data.resultG = (data.firstValue*data.secondValue*data.secondValue)/(data.firstValue*data.secondValue+1);
		    // The denominator LC + 1 + Z0·C recurs in tabs 5 to 8. If it is zero, the division
		    // gives an infinite or NaN total rather than an exception.
		    data.total = ((data.firstValue*data.secondValue+1)*data.z0)/(data.firstValue*data.secondValue+1+data.z0*data.secondValue);
		    data.resultC = data.z0;
		    data.resultD = -data.total;
		    calc.rightInput1.setText(df.format(data.total).replace(",", "."));
		    calc.leftInput3.setText(df.format(data.resultB).replace(",", "."));
		    calc.rightInput3.setText(df.format(data.resultG).replace(",", "."));
		    calc.leftInput4.setText(df.format(data.resultC).replace(",", "."));
		    calc.rightInput4.setText(df.format(data.resultD).replace(",", ".")); 
		    calc.savedPage5Left1 = calc.leftInput1.getText().toString();
            calc.savedPage5Left2 = calc.leftInput2.getText().toString();
            calc.savedPage5Right2 = calc.rightInput2.getText().toString();
            }
            
            else {
            	
            	toast.setText("Fill in a value for L and C.");
                toast.show();
            }
		
		    break;
		
            // Tab 6 uses tab 5's total, which equals Z0 times the ratio shown in leftInput4. Same
            // example: ratio = 2/7 ≈ 0.2857, total ≈ 14.2857, leftInput3 = 2²/(0.1·7) ≈ 5.7143,
            // rightInput3 = 0.05.
            case 6: if (calc.leftInput2.getText().length() != 0 && !(calc.leftInput2.getText().equals(" "))
            		&& calc.rightInput2.getText().length() != 0 && !(calc.rightInput2.getText().equals(" "))) {
		    
            	data.firstValue = new Double (calc.leftInput2.getText().toString());
            data.secondValue = new Double (calc.rightInput2.getText().toString());
		    data.resultB = ((data.firstValue*data.secondValue+1)*(data.firstValue*data.secondValue+1))/
		    		(data.secondValue*(data.firstValue*data.secondValue + 1 + data.z0*data.secondValue));
		    
		    data.resultG = (data.firstValue*data.secondValue*data.secondValue)/(data.firstValue*data.secondValue+1);
		    data.ratio = (data.firstValue*data.secondValue+1)/(data.firstValue*data.secondValue + 1 + data.z0*data.secondValue);
		    data.total = ((data.firstValue*data.secondValue+1)*data.z0)/(data.firstValue*data.secondValue+1+data.z0*data.secondValue);
		    
		    calc.rightInput1.setText(df.format(data.total).replace(",", "."));
		    calc.leftInput3.setText(df.format(data.resultB).replace(",", "."));
		    calc.rightInput3.setText(df.format(data.resultG).replace(",", "."));
		    calc.leftInput4.setText(df.format(data.ratio).replace(",", "."));
		    calc.savedPage5Left1 = calc.leftInput1.getText().toString();
            calc.savedPage5Left2 = calc.leftInput2.getText().toString();
            calc.savedPage5Right2 = calc.rightInput2.getText().toString();
            }
            else 
            {	
            	
            	toast.setText("Fill in a value for L and C.");
                toast.show();
            }	
		
		    break;
		
            // Tab 7, same example: total ≈ 14.2857, leftInput3 = 50 − 14.2857 ≈ 35.7143,
            // rightInput3 = −1/50 = −0.02, leftInput4 = 1/14.2857 = 0.07, rightInput4 = 1/35.7143
            // = 0.028. The result fields are computed from total, so total must come first.
            case 7: if (calc.leftInput2.getText().length() != 0 && !(calc.leftInput2.getText().equals(" "))
            		&& calc.rightInput2.getText().length() != 0 && !(calc.rightInput2.getText().equals(" "))) {
            	
            	data.firstValue = new Double (calc.leftInput2.getText().toString());
            	data.secondValue = new Double (calc.rightInput2.getText().toString());
		    data.total = ((data.firstValue*data.secondValue+1)*data.z0)/(data.firstValue*data.secondValue+1+data.z0*data.secondValue);
		    data.resultB = data.z0 - data.total;
		    data.resultG = -data.firstValue*data.secondValue/data.z0;
		    data.resultH = data.firstValue*data.secondValue/data.total;
		    data.resultI = data.firstValue*data.secondValue/data.resultB;
		    data.ratio = (data.firstValue*data.secondValue+1)/(data.firstValue*data.secondValue + 1 + data.z0*data.secondValue);
		    calc.rightInput1.setText(df.format(data.total).replace(",", "."));
		    calc.leftInput3.setText(df.format(data.resultB).replace(",", "."));
		    calc.rightInput3.setText(df.format(data.resultG).replace(",", "."));
		    calc.leftInput4.setText(df.format(data.resultH).replace(",", "."));
		    calc.rightInput4.setText(df.format(data.resultI).replace(",", ".")); 
		    calc.savedPage5Left1 = calc.leftInput1.getText().toString();
            calc.savedPage5Left2 = calc.leftInput2.getText().toString();
            calc.savedPage5Right2 = calc.rightInput2.getText().toString();
            }
            else {
            	
            	toast.setText("Fill in a value for L and C.");
                toast.show();
            }
		    break;
		
            // Tab 8, same example: total ≈ 14.2857, leftInput3 = (0.1·60 + 1)/0.1 = 70,
            // rightInput3 = 4/(0.1·7) ≈ 5.7143, leftInput4 = 0.05, rightInput4 = 2/0.1 = 20.
            case 8: if (calc.leftInput2.getText().length() != 0 && !(calc.leftInput2.getText().equals(" "))
            		&& calc.rightInput2.getText().length() != 0 && !(calc.rightInput2.getText().equals(" "))) {
            	
            	data.firstValue = new Double (calc.leftInput2.getText().toString());
            	data.secondValue = new Double (calc.rightInput2.getText().toString());
		    data.total = ((data.firstValue*data.secondValue+1)*data.z0)/(data.firstValue*data.secondValue+1+data.z0*data.secondValue);
		    data.resultB = (data.secondValue*(data.z0+data.firstValue)+1)/data.secondValue;
		    data.resultC = ((data.firstValue*data.secondValue+1)*(data.firstValue*data.secondValue+1))/(data.secondValue*(data.secondValue*(data.z0+data.firstValue)+1));
		    data.resultG = data.firstValue*data.secondValue*data.secondValue/(data.firstValue*data.secondValue+1);
		    data.resultM = (data.firstValue*data.secondValue+1)/data.secondValue;
		    
		    calc.rightInput1.setText(df.format(data.total).replace(",", "."));
		    calc.leftInput3.setText(df.format(data.resultB).replace(",", "."));
		    calc.rightInput3.setText(df.format(data.resultC).replace(",", "."));
		    calc.leftInput4.setText(df.format(data.resultG).replace(",", "."));
		    calc.rightInput4.setText(df.format(data.resultM).replace(",", ".")); 
		    calc.savedPage5Left1 = calc.leftInput1.getText().toString();
            calc.savedPage5Left2 = calc.leftInput2.getText().toString();
            calc.savedPage5Right2 = calc.rightInput2.getText().toString();
            }
            else {
            	
            	toast.setText("Fill in a value for L and C.");
                toast.show();
            }
		    break;
            }
			} catch (NumberFormatException e) {
				// All parsing in a tab happens before any setText, so when this is reached no
				// result field or saved string has changed on this click.
				toast.setText("Enter a valid number.");
				toast.show();
			}
	}	
			
		else {
			
			// Reached when the first field fails the emptiness check; no tab code runs and nothing
			// is parsed.
			toast.setText("Fill in a value for Z0.");
			toast.show();
		}	
	} 
}
