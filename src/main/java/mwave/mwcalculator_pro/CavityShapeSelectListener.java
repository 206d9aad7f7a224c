/*
 * Reacts to the cavity-shape spinner by storing the selected id as formIndex on the calculator and
 * reshaping the input form. Id 0 selects the rectangular layout with three visible fields labelled
 * W, L and H; id 1 selects the cylindrical layout, hiding the first field and labelling the others
 * L and D. Each case also swaps the header image and calls the calculator's matching defaults
 * method. Any other id updates formIndex but changes nothing on screen.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for selecting from the shape (rectangle, cylinder) spinner in cavity_resonance_calc
 */

final class CavityShapeSelectListener implements AdapterView.OnItemSelectedListener {

	final cavity_resonance_calc calculator;

	CavityShapeSelectListener(cavity_resonance_calc calculator) {

		this.calculator = calculator;

	}

	// Note that 0 is simply the code for the rectangle option


	public final void onItemSelected(AdapterView parent, View view, int pos, long id) {

		// Selected cavity shape
		calculator.formIndex = Math.round(id);

		switch (calculator.formIndex) {

			// Rectangle view/default
			case 0: {

				calculator.headImage.setImageDrawable(calculator.getResources().getDrawable(R.drawable.title_cavity_rectangular));
				calculator.applyRectangularDefaults();
				calculator.dimension1Label.setText("W");
				calculator.dimension2Label.setText("L");
				calculator.dimension3Label.setText("H");
				calculator.dimension1Field.setVisibility(View.VISIBLE);
				calculator.dimension1Label.setVisibility(View.VISIBLE);
				calculator.dimension2Field.setVisibility(View.VISIBLE);
				calculator.dimension2Label.setVisibility(View.VISIBLE);
				calculator.dimension3Field.setVisibility(View.VISIBLE);
				calculator.dimension3Label.setVisibility(View.VISIBLE);

				break;

			}

			// Cylinderical view
			case 1:{

				calculator.headImage.setImageDrawable(calculator.getResources().getDrawable(R.drawable.title_cavity_cylinderical));
				calculator.applyCylindricalDefaults();
				calculator.dimension1Label.setText("");
				calculator.dimension2Label.setText("L");
				calculator.dimension3Label.setText("D");
				// INVISIBLE keeps the first field's layout space; in CavityModes,
				// computeCylindrical reads only dim2 and dim3.
				calculator.dimension1Field.setVisibility(View.INVISIBLE);
				calculator.dimension1Label.setVisibility(View.INVISIBLE);
				calculator.dimension2Field.setVisibility(View.VISIBLE);
				calculator.dimension2Label.setVisibility(View.VISIBLE);
				calculator.dimension3Field.setVisibility(View.VISIBLE);
				calculator.dimension3Label.setVisibility(View.VISIBLE);

				break;

			}
		}

	}

	public void onNothingSelected(AdapterView parent) {

	}

}
