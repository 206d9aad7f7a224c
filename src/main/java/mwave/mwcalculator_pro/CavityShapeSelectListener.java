package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for selecting from the shape (rectangle, cylinder) spinner in cavity_resonance_calc
 */

final class CavityShapeSelectListener implements AdapterView.OnItemSelectedListener {

	/**
	 * Activity whose layout and input views change with the chosen shape.
	 */
	final cavity_resonance_calc calculator;

	CavityShapeSelectListener(cavity_resonance_calc calculator) {

		this.calculator = calculator;

	}

	// Note that 0 is simply the code for the rectangle option


	public final void onItemSelected(AdapterView parent, View view, int pos, long id) {

		// Selected cavity shape
		calculator.selectedShape = Math.round(id);

		switch (calculator.selectedShape) {

			// Rectangle view/default
			case 0: {

				calculator.titleImage.setImageDrawable(calculator.getResources().getDrawable(R.drawable.title_cavity_rectangular));
				calculator.showRectangularLayout();
				calculator.widthLabel.setText("W");
				calculator.lengthLabel.setText("L");
				calculator.heightLabel.setText("H");
				calculator.widthInput.setVisibility(View.VISIBLE);
				calculator.widthLabel.setVisibility(View.VISIBLE);
				calculator.lengthInput.setVisibility(View.VISIBLE);
				calculator.lengthLabel.setVisibility(View.VISIBLE);
				calculator.heightInput.setVisibility(View.VISIBLE);
				calculator.heightLabel.setVisibility(View.VISIBLE);

				break;

			}

			// Cylinderical view
			case 1:{

				calculator.titleImage.setImageDrawable(calculator.getResources().getDrawable(R.drawable.title_cavity_cylinderical));
				calculator.showCylindricalLayout();
				// The cylinder has no width, so the width field is hidden and its label cleared.
				// INVISIBLE keeps its space, so the layout does not shift.
				calculator.widthLabel.setText("");
				calculator.lengthLabel.setText("L");
				// D marks the height field as the diameter, which the cylindrical model halves to
				// get the radius.
				calculator.heightLabel.setText("D");
				calculator.widthInput.setVisibility(View.INVISIBLE);
				calculator.widthLabel.setVisibility(View.INVISIBLE);
				calculator.lengthInput.setVisibility(View.VISIBLE);
				calculator.lengthLabel.setVisibility(View.VISIBLE);
				calculator.heightInput.setVisibility(View.VISIBLE);
				calculator.heightLabel.setVisibility(View.VISIBLE);

				break;

			}
		}

	}

	public void onNothingSelected(AdapterView parent) {

	}

}
