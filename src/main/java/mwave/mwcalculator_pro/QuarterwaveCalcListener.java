/*
 * Handles a click that solves Zt² = Zs·Zl for whichever of the three impedances is selected by
 * radio button. It closes the keyboard and prepares one centred toast for error messages. It then
 * tests each radio button in turn. For the checked one, it parses the other two fields and writes
 * the result into the third. Values above 100000 are shown in scientific form, and others with at
 * most three decimals.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

 final class QuarterwaveCalcListener implements View.OnClickListener
  {
    /**
     * Activity whose radio buttons, edit fields and fillInText message are read and written on
     * every click.
     */
    final quarterwave_transformer activity;
    /**
     * Fetched once in the constructor and reused for every click.
     */
    InputMethodManager inputMethodManager;
    
    QuarterwaveCalcListener(quarterwave_transformer activity)
    {
      super();
      this.activity = activity;
      this.inputMethodManager = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    
    public final void onClick(View v)
    {
      // "#.###" keeps at most three fraction digits and drops trailing zeros, so 12.34567 becomes
      // 12.346 and 25.0 becomes 25.
      final DecimalFormat df = new DecimalFormat("#.###");
      final DecimalFormat sci = new DecimalFormat("#.###E0");
      
      // Closes the soft keyboard, using the window token of the editZs field.
      inputMethodManager.hideSoftInputFromWindow(activity.editZs.getWindowToken(), 0);
     
      // The initial text is never displayed, because every show() below is preceded by
      // setText(fillInText).
      Toast toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
      toast.setGravity(Gravity.CENTER,0,0);

      // The three radio tests are separate ifs, not else-if, so each checked button runs its own
      // block in turn.
      if(activity.radioZs.isChecked())
      {
        // getText() returns an Editable, so equals(" ") compares an Editable with a String. Only
        // the length check stops empty input here. Text that does not parse is caught at
        // Double.valueOf and shows the same message.
        if ( (activity.editZl.getText().length() == 0) || activity.editZl.getText().equals(" ") || (activity.editZt.getText().length() == 0) || activity.editZt.getText().equals(" "))
        {
          toast.setText(activity.fillInText);
          toast.show();
        
        } else
        {
          try
          {
          // Double.valueOf throws NumberFormatException for text that is not a number, and that
          // case is handled by the catch below. A Zl of 0 throws nothing: the division gives
          // Infinity.
          Double load = Double.valueOf(activity.editZl.getText().toString());
          Double src = Double.valueOf(activity.editZt.getText().toString());
          // Zs = Zt²/Zl, for example Zt 50 and Zl 100 give 2500/100 = 25.
          Double result = src * src / load;
          // Above 100000 the plain pattern would print long integer strings, so the exponent
          // pattern is used instead.
          if (result > 100000.0d)
          {
            activity.editZs.setText(sci.format(result).replace(",", "."));
          }
          else
          {
            // In locales whose decimal separator is a comma, "25,5" becomes "25.5", which
            // Double.valueOf can parse on a later click.
            activity.editZs.setText(df.format(result).replace(",", "."));
          }
          }
          catch (NumberFormatException e)
          {
            toast.setText(activity.fillInText);
            toast.show();
          }
        }
      }

      if(activity.radioZl.isChecked())
      {
        if ( (activity.editZs.getText().length() == 0) || activity.editZs.getText().equals(" ") || (activity.editZt.getText().length() == 0) || activity.editZt.getText().equals(" "))
        {
          toast.setText(activity.fillInText);
          toast.show();
        
        } else
        {
          try
          {
          Double src = Double.valueOf(activity.editZs.getText().toString());
          Double trans = Double.valueOf(activity.editZt.getText().toString());
          // Zl = Zt²/Zs, for example Zt 50 and Zs 25 give 2500/25 = 100.
          Double result = trans*trans/src;
          if (result > 100000.0d)
          {
            activity.editZl.setText(sci.format(result).replace(",", "."));
          }
          else
          {
            activity.editZl.setText(df.format(result).replace(",", "."));
          }
          }
          catch (NumberFormatException e)
          {
            toast.setText(activity.fillInText);
            toast.show();
          }
        }        
      }

      if(activity.radioZt.isChecked())
      {
        if ( (activity.editZl.getText().length() == 0) || activity.editZl.getText().equals(" ") || (activity.editZs.getText().length() == 0) || activity.editZs.getText().equals(" "))
        {
          toast.setText(activity.fillInText);
          toast.show();
        
        } else
        {
          try
          {
          Double load = Double.valueOf(activity.editZl.getText().toString());
          Double src = Double.valueOf(activity.editZs.getText().toString());
          // Zt = √(Zl·Zs), for example Zl 100 and Zs 25 give √2500 = 50. A negative product gives
          // NaN and no exception.
          Double result = Math.sqrt(load*src);
          if (result > 100000.0d)
          {
            activity.editZt.setText(sci.format(result).replace(",", "."));
          }
          else
          {
            activity.editZt.setText(df.format(result).replace(",", "."));
          }
          }
          catch (NumberFormatException e)
          {
            toast.setText(activity.fillInText);
            toast.show();
          }
        }        
      }
    }
  }
