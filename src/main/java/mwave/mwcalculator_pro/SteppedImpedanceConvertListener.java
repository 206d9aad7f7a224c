/*
 * Handles the convert button on the stepped-impedance page. Depending on the page and on which
 * radio button is checked, it reads three text fields, derives the fourth value in degrees or the
 * reverse, writes it back, and stores all four field strings in the calculator. Values pass
 * through a fresh WaveguideGeometry whose fields pitch, height, width, viaDiameter and
 * conductivity only hold the numbers for this one formula. Warnings go to the shared Toast, and a
 * warning does not stop the result from being written.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.Toast;

final class SteppedImpedanceConvertListener implements View.OnClickListener
{
	/**
	 * The activity whose fields, radio button, formatter and saved strings are read and written.
	 */
	final stepped_impedance_eq_calc calculator;

	final Toast toast;

	SteppedImpedanceConvertListener(stepped_impedance_eq_calc calc, Toast message)
	{
		super();
		calculator = calc;
		toast = message;
	}

	/**
	 * Pages other than 1 and 2 match no case, so the click does nothing.
	 */
	public final void onClick(View view)
	{
		// Created on every click, so nothing carries over between clicks except the text in the
		// fields.
		WaveguideGeometry geom = new WaveguideGeometry();

		switch (calculator.currentPage)
		{
		case 1:
			// radio1 checked means edit1, edit4 and edit2 are inputs and edit3 gets the angle.
			// Unchecked means edit3 is an input and edit2 is filled.
			if (calculator.radio1.isChecked())
			{
				/* low impedance values were given 
				 * calculate phi and fill values in
				 */
				if ((calculator.edit1.getText().length() != 0) && (!calculator.edit1.getText().toString().equals(" "))&&
						(calculator.edit4.getText().length() != 0) && (!calculator.edit4.getText().toString().equals(" "))&&
						(calculator.edit2.getText().length() != 0) && (!calculator.edit2.getText().toString().equals(" ")))
				{
					
					//obtain values 
					try
					{
						// The empty check rejects only "" and a single space. Other text that is
						// not a number throws here and shows the toast instead.
						geom.pitch = new Double(calculator.edit1.getText().toString());
						geom.height = new Double(calculator.edit4.getText().toString());
						geom.viaDiameter = new Double(calculator.edit2.getText().toString());
					}
					catch (NumberFormatException e)
					{
						toast.setText("Fill in a value for Z0, Zlow and C.");
						toast.show();
						return;
					}
					// Only a warning; the angle is still computed and filled in.
					if (geom.viaDiameter > geom.pitch)
					{
						toast.setText("For best performance Zlow must as low as possible (Zlow < Z0.");
						toast.show();
					}
					
					//calculate phi and fill it in
					geom.conductivity = 180/geom.pi*geom.height*geom.viaDiameter/geom.pitch;
					// The angle was just computed as degrees(height*viaDiameter/pitch). Example:
					// edit1=50, edit2=20, edit4=1 gives 180/pi*1*20/50, about 22.92.
					if (geom.conductivity >45)
					{
						toast.setText("For best performance phi must be lower than 45 deg.");
						toast.show();
					}
					// The formatter may use a comma for decimals, so commas are turned into dots
					// to keep the field readable by new Double on the next click.
					calculator.edit3.setText(calculator.decimalFormat.format(geom.conductivity).replace(",", "."));
					
					
					//save entered values
					calculator.cEdit1 = calculator.edit1.getText().toString();
					calculator.cEdit2 = calculator.edit2.getText().toString();
					calculator.cEdit3 = calculator.edit3.getText().toString();
					calculator.cEdit4 = calculator.edit4.getText().toString();
				}
				else
				{
					toast.setText("Fill in a value for Z0, Zlow and C.");
					toast.show();
				}
			} 
			else
			{
				/* phi was given
				 *calculate Zlow and fill values in
				 */
				if ((calculator.edit1.getText().length() != 0) && (!calculator.edit1.getText().toString().equals(" "))&&
						(calculator.edit4.getText().length() != 0) && (!calculator.edit4.getText().toString().equals(" "))&&
						(calculator.edit3.getText().length() != 0) && (!calculator.edit3.getText().toString().equals(" ")))
				{
					
					//obtain values 
					try
					{
						geom.pitch = new Double(calculator.edit1.getText().toString());
						geom.conductivity = new Double(calculator.edit3.getText().toString());
						geom.height = new Double(calculator.edit4.getText().toString());
					}
					catch (NumberFormatException e)
					{
						toast.setText("Fill in a value for Z0, phi and C.");
						toast.show();
						return;
					}
					if (geom.conductivity >45)
					{
						toast.setText("For best performance phi must be lower than 45 deg.");
						toast.show();
					}
					
					//calculate Zlow and fill it in
					geom.viaDiameter = geom.pi/180*geom.conductivity*geom.pitch/geom.height;
					if (geom.viaDiameter > geom.pitch)
					{
						toast.setText("For best performance Zlow must as low as possible (Zlow < Z0.");
						toast.show();
					}
					
					calculator.edit2.setText(calculator.decimalFormat.format(geom.viaDiameter).replace(",", "."));
					
					
					//save entered values
					calculator.cEdit1 = calculator.edit1.getText().toString();
					calculator.cEdit2 = calculator.edit2.getText().toString();
					calculator.cEdit3 = calculator.edit3.getText().toString();
					calculator.cEdit4 = calculator.edit4.getText().toString();
				}
				else
				{
					toast.setText("Fill in a value for Z0, phi and C.");
					toast.show();
				}
			}
			break;
		case 2:
			if (calculator.radio1.isChecked())
			{
				/* high impedance values were given 
				 * calculate phi and fill values in
				 */
				if ((calculator.edit1.getText().length() != 0) && (!calculator.edit1.getText().toString().equals(" "))&&
						(calculator.edit4.getText().length() != 0) && (!calculator.edit4.getText().toString().equals(" "))&&
						(calculator.edit2.getText().length() != 0) && (!calculator.edit2.getText().toString().equals(" ")))
				{
					
					//obtain values 
					try
					{
						geom.pitch = new Double(calculator.edit1.getText().toString());
						geom.width = new Double(calculator.edit4.getText().toString());
						geom.viaDiameter = new Double(calculator.edit2.getText().toString());
					}
					catch (NumberFormatException e)
					{
						toast.setText("Fill in a value for Z0, Zhigh and L.");
						toast.show();
						return;
					}
					// The warning on page 2 is the reverse of page 1: it fires when viaDiameter is
					// below pitch.
					if (geom.viaDiameter < geom.pitch)
					{
						toast.setText("For best performance Zhigh must as high as possible (Zhigh > Z0.");
						toast.show();
					}
					
					//calculate phi and fill it in
					geom.conductivity = 180/geom.pi*geom.width*geom.pitch/geom.viaDiameter;
					if (geom.conductivity >45)
					{
						toast.setText("For best performance phi must be lower than 45 deg.");
						toast.show();
					}
					calculator.edit3.setText(calculator.decimalFormat.format(geom.conductivity).replace(",", "."));
					
					
					//save entered values
					calculator.lEdit1 = calculator.edit1.getText().toString();
					calculator.lEdit2 = calculator.edit2.getText().toString();
					calculator.lEdit3 = calculator.edit3.getText().toString();
					calculator.lEdit4 = calculator.edit4.getText().toString();
				}
				else
				{
					toast.setText("Fill in a value for Z0, Zhigh and L.");
					toast.show();
				}
			} 
			else
			{
				/* phi was given
				 *calculate Zhigh and fill values in
				 */
				if ((calculator.edit1.getText().length() != 0) && (!calculator.edit1.getText().toString().equals(" "))&&
						(calculator.edit4.getText().length() != 0) && (!calculator.edit4.getText().toString().equals(" "))&&
						(calculator.edit3.getText().length() != 0) && (!calculator.edit3.getText().toString().equals(" ")))
				{
					
					//obtain values 
					try
					{
						geom.pitch = new Double(calculator.edit1.getText().toString());
						geom.width = new Double(calculator.edit4.getText().toString());
						geom.conductivity = new Double(calculator.edit3.getText().toString());
					}
					catch (NumberFormatException e)
					{
						toast.setText("Fill in a value for Z0, phi and L.");
						toast.show();
						return;
					}
					if (geom.conductivity >45)
					{
						toast.setText("For best performance phi must be lower than 45 deg.");
						toast.show();
					}
					
					//calculate Zhigh and fill it in
					geom.viaDiameter = 180/geom.pi*geom.pitch*geom.width/geom.conductivity;
					if (geom.viaDiameter < geom.pitch)
					{
						toast.setText("For best performance Zhigh must as high as possible (Zhigh > Z0.");
						toast.show();
					}
					calculator.edit2.setText(calculator.decimalFormat.format(geom.viaDiameter).replace(",", "."));
					
					
					//save entered values
					calculator.lEdit1 = calculator.edit1.getText().toString();
					calculator.lEdit2 = calculator.edit2.getText().toString();
					calculator.lEdit3 = calculator.edit3.getText().toString();
					calculator.lEdit4 = calculator.edit4.getText().toString();
				}
				else
				{
					toast.setText("Fill in a value for Z0, phi and L.");
					toast.show();
				}
			}
			break;
		}
	}
}
