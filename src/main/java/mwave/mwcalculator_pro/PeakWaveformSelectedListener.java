/*
 * Reacts to a waveform choice on the peak2rms_calc screen. The chosen row id becomes
 * calc.waveformIndex, and a switch on it sets the hasT, hasTr and hasPk2pk flags, the header image
 * and the label texts. The same switch decides which time inputs (T, t and tr with their labels
 * and spinners), which amplitude field and which radio buttons are visible. When the radio button
 * that was checked gets hidden, the choice moves to radioPk along with its hint and blue label.
 * Every selection then ends in a recalculation picked by calc.resetFlag, after the screen has been
 * laid out.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

/**
 * Holds only a reference to calc; all the state it changes lives on that screen.
 */
final class PeakWaveformSelectedListener implements AdapterView.OnItemSelectedListener {
	final peak2rms_calc calc;
	PeakWaveformSelectedListener(peak2rms_calc l) {
		calc = l;
	}
	public final void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long pos) {
		// The row id, not the position arg2, picks the case. Math.round widens the long to float
		// and returns an int. With an adapter whose ids equal positions, the two agree.
		calc.waveformIndex = Math.round(pos);
		// Cases 0 to 11 each end in break, so listing default first does not change which block
		// runs; default only handles other indices.
		switch(calc.waveformIndex){
			// For an unexpected index the flags are cleared, the time inputs hidden and the pk-pk
			// field shown. The image, label texts and radio buttons keep whatever the previous
			// selection set.
			default: calc.hasT = 0; calc.hasTr = 0; calc.hasPk2pk = 0;
				calc.editPk2pk.setVisibility(View.VISIBLE);
				calc.labelPk2pk.setVisibility(View.VISIBLE);
				calc.editT.setVisibility(View.INVISIBLE); 
				calc.editT.setVisibility(View.INVISIBLE); 
				calc.editSmallT.setVisibility(View.INVISIBLE);
				calc.editTr.setVisibility(View.INVISIBLE);
				calc.labelT.setVisibility(View.INVISIBLE);
				calc.labelSmallT.setVisibility(View.INVISIBLE);
				calc.labelTr.setVisibility(View.INVISIBLE);
				calc.spinnerT.setVisibility(View.INVISIBLE);
				calc.spinnerSmallT.setVisibility(View.INVISIBLE);
				calc.spinnerTr.setVisibility(View.INVISIBLE);
				break;
			// Case 0 shows no time inputs and no pk-pk field. The pk-pk radio is hidden while the
			// average, RMS and pk radios stay visible.
			case 0:	
				calc.headImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.peak2rms_dc));
				// Every case from 0 to 9 restores all three default label texts, which undoes the
				// Aoff label that case 11 puts on the pk-pk field.
				calc.hasT = 0; calc.hasTr = 0; calc.hasPk2pk = 0; calc.labelPk2pk.setText("Apk-pk"); calc.labelSmallT.setText("t");calc.labelTr.setText("tr");
				calc.editPk2pk.setVisibility(View.INVISIBLE);
				calc.labelPk2pk.setVisibility(View.INVISIBLE);
				calc.editT.setVisibility(View.INVISIBLE); 
				calc.editT.setVisibility(View.INVISIBLE); 
				calc.editSmallT.setVisibility(View.INVISIBLE);
				calc.editTr.setVisibility(View.INVISIBLE);
				calc.labelT.setVisibility(View.INVISIBLE);
				calc.labelSmallT.setVisibility(View.INVISIBLE);
				calc.labelTr.setVisibility(View.INVISIBLE);
				calc.spinnerT.setVisibility(View.INVISIBLE);
				calc.spinnerSmallT.setVisibility(View.INVISIBLE);
				calc.spinnerTr.setVisibility(View.INVISIBLE);
				// Each numbered case sets the visibility of all four radio buttons, so no earlier
				// waveform's radio layout carries over.
				calc.radioAverage.setVisibility(View.VISIBLE);
				calc.radioPk2pk.setVisibility(View.INVISIBLE);
				calc.radioRms.setVisibility(View.VISIBLE);
				calc.radioPk.setVisibility(View.VISIBLE);
				// Because radioPk2pk is now hidden, a choice on it moves to radioPk. Only the
				// pk-pk and pk hints and label colours are swapped; the RMS and average ones stay
				// as they were.
				if (calc.radioPk2pk.isChecked()) {
					calc.radioPk.setChecked(true);
					calc.editPk2pk.setHint("");
					calc.editPk.setHint("Input");	
					calc.labelPk.setTextColor(Color.BLUE);
					calc.labelPk2pk.setTextColor(Color.BLACK);
				}
				break;
			// Cases 2 and 3 lay out the screen exactly as case 0 does and differ only in the
			// header image.
			case 2:	
				calc.hasT = 0; calc.hasTr = 0; calc.hasPk2pk = 0; calc.labelPk2pk.setText("Apk-pk"); calc.labelSmallT.setText("t");calc.labelTr.setText("tr");
				calc.headImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.peak2rms_fr_sinewave));	
				calc.spinnerT.setVisibility(View.INVISIBLE); calc.spinnerSmallT.setVisibility(View.INVISIBLE); calc.labelT.setVisibility(View.INVISIBLE);
				calc.labelSmallT.setVisibility(View.INVISIBLE); calc.editT.setVisibility(View.INVISIBLE); calc.editSmallT.setVisibility(View.INVISIBLE);
				calc.radioAverage.setVisibility(View.VISIBLE);
				calc.radioPk2pk.setVisibility(View.INVISIBLE);
				calc.radioPk.setVisibility(View.VISIBLE);
				calc.radioRms.setVisibility(View.VISIBLE);
				calc.editPk2pk.setVisibility(View.INVISIBLE);
				calc.labelPk2pk.setVisibility(View.INVISIBLE);
				calc.editTr.setVisibility(View.INVISIBLE);
				calc.labelTr.setVisibility(View.INVISIBLE);
				calc.spinnerTr.setVisibility(View.INVISIBLE);
				if (calc.radioPk2pk.isChecked()) {
					calc.radioPk.setChecked(true);
					calc.editPk2pk.setHint("");
					calc.editPk.setHint("Input");	
					calc.labelPk.setTextColor(Color.BLUE);
					calc.labelPk2pk.setTextColor(Color.BLACK);
				}
				break;
			case 3:	
				calc.hasT = 0; calc.hasTr = 0; calc.hasPk2pk = 0; calc.labelPk2pk.setText("Apk-pk"); calc.labelSmallT.setText("t");calc.labelTr.setText("tr");
				calc.headImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.peak2rms_hr_sinewave));	
				calc.spinnerT.setVisibility(View.INVISIBLE); calc.spinnerSmallT.setVisibility(View.INVISIBLE); calc.labelT.setVisibility(View.INVISIBLE);
				calc.labelSmallT.setVisibility(View.INVISIBLE); calc.editT.setVisibility(View.INVISIBLE); calc.editSmallT.setVisibility(View.INVISIBLE);
				calc.radioAverage.setVisibility(View.VISIBLE);
				calc.radioPk2pk.setVisibility(View.INVISIBLE);
				calc.radioPk.setVisibility(View.VISIBLE);
				calc.radioRms.setVisibility(View.VISIBLE);
				calc.editPk2pk.setVisibility(View.INVISIBLE);
				calc.labelPk2pk.setVisibility(View.INVISIBLE);
				calc.editTr.setVisibility(View.INVISIBLE);
				calc.labelTr.setVisibility(View.INVISIBLE);
				calc.spinnerTr.setVisibility(View.INVISIBLE);
				if (calc.radioPk2pk.isChecked()) {
					calc.radioPk.setChecked(true);
					calc.editPk2pk.setHint("");
					calc.editPk.setHint("Input");	
					calc.labelPk.setTextColor(Color.BLUE);
					calc.labelPk2pk.setTextColor(Color.BLACK);
				}break;
			// Case 4 sets hasT and shows the T and t inputs with their labels and spinners, while
			// tr and the pk-pk field stay hidden. Cases 6 and 7 use the same layout.
			case 4:	
				calc.hasT = 1; calc.hasTr = 0; calc.hasPk2pk = 0; calc.labelPk2pk.setText("Apk-pk"); calc.labelSmallT.setText("t");calc.labelTr.setText("tr");
				calc.headImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.peak2rms_h_sinewave));	
				// The T and t edits become visible together with their unit spinners, matching
				// hasT = 1 set above.
				calc.spinnerT.setVisibility(View.VISIBLE); calc.spinnerSmallT.setVisibility(View.VISIBLE); calc.labelT.setVisibility(View.VISIBLE);
				calc.labelSmallT.setVisibility(View.VISIBLE); calc.editT.setVisibility(View.VISIBLE); calc.editSmallT.setVisibility(View.VISIBLE);
				calc.radioAverage.setVisibility(View.VISIBLE);
				calc.radioPk2pk.setVisibility(View.INVISIBLE);
				calc.radioRms.setVisibility(View.VISIBLE);
				calc.radioPk.setVisibility(View.VISIBLE);
				calc.editPk2pk.setVisibility(View.INVISIBLE);
				calc.labelPk2pk.setVisibility(View.INVISIBLE);
				calc.editTr.setVisibility(View.INVISIBLE);
				calc.labelTr.setVisibility(View.INVISIBLE);
				calc.spinnerTr.setVisibility(View.INVISIBLE);
				if (calc.radioPk2pk.isChecked()) {
					calc.radioPk.setChecked(true);
					calc.editPk2pk.setHint("");
					calc.editPk.setHint("Input");	
					calc.labelPk.setTextColor(Color.BLUE);
					calc.labelPk2pk.setTextColor(Color.BLACK);
				}
				break;
			// Case 5 shows the pk-pk field and its radio but hides the average radio, as cases 1
			// and 8 do; no time inputs are shown.
			case 5:
				calc.hasT = 0; calc.hasTr = 0; calc.hasPk2pk = 0; calc.labelPk2pk.setText("Apk-pk"); calc.labelSmallT.setText("t");calc.labelTr.setText("tr");
				calc.headImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.peak2rms_square));
				calc.editPk2pk.setVisibility(View.VISIBLE);
				calc.labelPk2pk.setVisibility(View.VISIBLE);
				calc.editT.setVisibility(View.INVISIBLE); 
				calc.editT.setVisibility(View.INVISIBLE); 
				calc.editSmallT.setVisibility(View.INVISIBLE);
				calc.editTr.setVisibility(View.INVISIBLE);
				calc.labelT.setVisibility(View.INVISIBLE);
				calc.labelSmallT.setVisibility(View.INVISIBLE);
				calc.labelTr.setVisibility(View.INVISIBLE);
				calc.spinnerT.setVisibility(View.INVISIBLE);
				calc.spinnerSmallT.setVisibility(View.INVISIBLE);
				calc.spinnerTr.setVisibility(View.INVISIBLE);
				calc.radioAverage.setVisibility(View.INVISIBLE);
				calc.radioPk2pk.setVisibility(View.VISIBLE);
				calc.radioRms.setVisibility(View.VISIBLE);
				calc.radioPk.setVisibility(View.VISIBLE);
				// Here the hidden button is radioAverage, so a choice on it moves to radioPk, and
				// the average hint and label are cleared instead.
				if (calc.radioAverage.isChecked()) {
					calc.radioPk.setChecked(true);
					calc.editAverage.setHint("");
					calc.editPk.setHint("Input");	
					calc.labelPk.setTextColor(Color.BLUE);
					calc.labelAverage.setTextColor(Color.BLACK);
				}
				break;
			// Same layout as case 4; only the header image differs.
			case 6: 
				calc.hasT = 1; calc.hasTr = 0; calc.hasPk2pk = 0; calc.labelPk2pk.setText("Apk-pk"); calc.labelSmallT.setText("t");calc.labelTr.setText("tr");
				calc.headImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.peak2rms_saw));
				calc.spinnerT.setVisibility(View.VISIBLE); calc.spinnerSmallT.setVisibility(View.VISIBLE); calc.labelT.setVisibility(View.VISIBLE);
				calc.labelSmallT.setVisibility(View.VISIBLE); calc.editT.setVisibility(View.VISIBLE); calc.editSmallT.setVisibility(View.VISIBLE); 
				calc.labelSmallT.setVisibility(View.VISIBLE);
				calc.labelTr.setVisibility(View.INVISIBLE); calc.editPk2pk.setVisibility(View.INVISIBLE);
				calc.labelPk2pk.setVisibility(View.INVISIBLE); calc.radioPk2pk.setVisibility(View.INVISIBLE);
				calc.radioAverage.setVisibility(View.VISIBLE);
				calc.radioPk.setVisibility(View.VISIBLE);
				calc.radioRms.setVisibility(View.VISIBLE);
				calc.editTr.setVisibility(View.INVISIBLE);
				calc.labelTr.setVisibility(View.INVISIBLE);
				calc.spinnerTr.setVisibility(View.INVISIBLE);
				if (calc.radioPk2pk.isChecked()) {
					calc.radioPk.setChecked(true);
					calc.editPk2pk.setHint("");
					calc.editPk.setHint("Input");	
					calc.labelPk.setTextColor(Color.BLUE);
					calc.labelPk2pk.setTextColor(Color.BLACK);
				}break;
			// Also the case 4 layout, with its own image.
			case 7: 
				calc.hasT = 1; calc.hasTr = 0; calc.hasPk2pk = 0; calc.labelPk2pk.setText("Apk-pk"); calc.labelSmallT.setText("t");calc.labelTr.setText("tr");
				calc.headImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.peak2rms_puls));
				calc.editPk2pk.setVisibility(View.INVISIBLE); 
				calc.labelPk2pk.setVisibility(View.INVISIBLE);
				calc.spinnerT.setVisibility(View.VISIBLE); calc.spinnerSmallT.setVisibility(View.VISIBLE); calc.labelT.setVisibility(View.VISIBLE);
				calc.labelSmallT.setVisibility(View.VISIBLE); calc.editT.setVisibility(View.VISIBLE); calc.editSmallT.setVisibility(View.VISIBLE);
				calc.radioPk2pk.setVisibility(View.INVISIBLE);
				calc.radioAverage.setVisibility(View.VISIBLE);
				calc.radioPk.setVisibility(View.VISIBLE);
				calc.radioRms.setVisibility(View.VISIBLE);
				calc.editTr.setVisibility(View.INVISIBLE);
				calc.labelTr.setVisibility(View.INVISIBLE);
				calc.spinnerTr.setVisibility(View.INVISIBLE);
				if (calc.radioPk2pk.isChecked()) {
					calc.radioPk.setChecked(true);
					calc.editPk2pk.setHint("");
					calc.editPk.setHint("Input");	
					calc.labelPk.setTextColor(Color.BLUE);
					calc.labelPk2pk.setTextColor(Color.BLACK);
				}
				break;
			// Cases 9 and 10 set both hasT and hasTr and show all three time inputs, labels and
			// spinners, while the pk-pk field and radio stay hidden.
			case 9: 
				calc.hasT = 1; calc.hasTr = 1; calc.hasPk2pk = 0; calc.labelPk2pk.setText("Apk-pk"); calc.labelSmallT.setText("t");calc.labelTr.setText("tr");
				calc.headImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.peak2rms_trapezoidal));
				calc.editPk2pk.setVisibility(View.INVISIBLE); calc.labelPk2pk.setVisibility(View.INVISIBLE);
				calc.editT.setVisibility(View.VISIBLE); calc.editT.setVisibility(View.VISIBLE); calc.editSmallT.setVisibility(View.VISIBLE); calc.editTr.setVisibility(View.VISIBLE);
				calc.labelT.setVisibility(View.VISIBLE); calc.labelSmallT.setVisibility(View.VISIBLE); calc.labelTr.setVisibility(View.VISIBLE);
				calc.spinnerT.setVisibility(View.VISIBLE); calc.spinnerSmallT.setVisibility(View.VISIBLE); calc.spinnerTr.setVisibility(View.VISIBLE);
				calc.radioAverage.setVisibility(View.VISIBLE);
				calc.radioPk2pk.setVisibility(View.INVISIBLE);
				calc.radioRms.setVisibility(View.VISIBLE);
				calc.radioPk.setVisibility(View.VISIBLE);
				// The same fallback as the other cases that hide radioPk2pk: a pk-pk choice moves
				// to pk.
				if (calc.radioPk2pk.isChecked()) {
					calc.radioPk.setChecked(true);
					calc.editPk2pk.setHint("");
					calc.editPk.setHint("Input");	
					calc.labelPk.setTextColor(Color.BLUE);
					calc.labelPk2pk.setTextColor(Color.BLACK);
				}
				break;
			// Matches case 9 apart from the image, and rewrites only the pk-pk label text.
			case 10: 
				calc.hasT = 1; calc.hasTr = 1; calc.hasPk2pk = 0; calc.labelPk2pk.setText("Apk-pk");
				calc.headImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.peak2rms_triangle_pulse));
				calc.editPk2pk.setVisibility(View.INVISIBLE); calc.labelPk2pk.setVisibility(View.INVISIBLE);
				calc.editT.setVisibility(View.VISIBLE); calc.editT.setVisibility(View.VISIBLE); calc.editSmallT.setVisibility(View.VISIBLE); calc.editTr.setVisibility(View.VISIBLE);
				calc.labelT.setVisibility(View.VISIBLE); calc.labelSmallT.setVisibility(View.VISIBLE); calc.labelTr.setVisibility(View.VISIBLE);
				calc.spinnerT.setVisibility(View.VISIBLE); calc.spinnerSmallT.setVisibility(View.VISIBLE); calc.spinnerTr.setVisibility(View.VISIBLE);
				calc.radioAverage.setVisibility(View.VISIBLE);
				calc.radioPk2pk.setVisibility(View.INVISIBLE);
				calc.radioRms.setVisibility(View.VISIBLE);
				calc.radioPk.setVisibility(View.VISIBLE);
				if (calc.radioPk2pk.isChecked()) {
					calc.radioPk.setChecked(true);
					calc.editPk2pk.setHint("");
					calc.editPk.setHint("Input");	
					calc.labelPk.setTextColor(Color.BLUE);
					calc.labelPk2pk.setTextColor(Color.BLACK);
				}
				break;
			// Case 8 matches cases 1 and 5 apart from the image.
			case 8:	
				calc.hasT = 0; calc.hasTr = 0; calc.hasPk2pk = 0; calc.labelPk2pk.setText("Apk-pk"); calc.labelSmallT.setText("t");calc.labelTr.setText("tr");
				calc.headImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.peak2rms_triangle));
				calc.editPk2pk.setVisibility(View.VISIBLE); calc.labelPk2pk.setVisibility(View.VISIBLE);
				calc.editT.setVisibility(View.INVISIBLE); 
				calc.editT.setVisibility(View.INVISIBLE); 
				calc.editSmallT.setVisibility(View.INVISIBLE);
				calc.editTr.setVisibility(View.INVISIBLE);
				calc.labelT.setVisibility(View.INVISIBLE);
				calc.labelSmallT.setVisibility(View.INVISIBLE);
				calc.labelTr.setVisibility(View.INVISIBLE);
				calc.spinnerT.setVisibility(View.INVISIBLE);
				calc.spinnerSmallT.setVisibility(View.INVISIBLE);
				calc.spinnerTr.setVisibility(View.INVISIBLE);
				calc.radioAverage.setVisibility(View.INVISIBLE);
				calc.radioPk2pk.setVisibility(View.VISIBLE);
				calc.radioRms.setVisibility(View.VISIBLE);
				calc.radioPk.setVisibility(View.VISIBLE);
				if (calc.radioAverage.isChecked()) {
					calc.radioPk.setChecked(true);
					calc.editAverage.setHint("");
					calc.editPk.setHint("Input");	
					calc.labelPk.setTextColor(Color.BLUE);
					calc.labelAverage.setTextColor(Color.BLACK);
				}
				break;
			// Case 1 uses the same layout as cases 5 and 8, with its own image.
			case 1:
				calc.headImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.peak2rms_sinewave));
				calc.hasT = 0; calc.hasTr = 0; calc.hasPk2pk = 0; calc.labelPk2pk.setText("Apk-pk"); calc.labelSmallT.setText("t");calc.labelTr.setText("tr");
				calc.editPk2pk.setVisibility(View.VISIBLE);
				calc.labelPk2pk.setVisibility(View.VISIBLE);
				calc.editT.setVisibility(View.INVISIBLE); 
				calc.editT.setVisibility(View.INVISIBLE); 
				calc.editSmallT.setVisibility(View.INVISIBLE);
				calc.editTr.setVisibility(View.INVISIBLE);
				calc.labelT.setVisibility(View.INVISIBLE);
				calc.labelSmallT.setVisibility(View.INVISIBLE);
				calc.labelTr.setVisibility(View.INVISIBLE);
				calc.spinnerT.setVisibility(View.INVISIBLE);
				calc.spinnerSmallT.setVisibility(View.INVISIBLE);
				calc.spinnerTr.setVisibility(View.INVISIBLE);
				calc.radioAverage.setVisibility(View.INVISIBLE);
				calc.radioPk2pk.setVisibility(View.VISIBLE);
				calc.radioRms.setVisibility(View.VISIBLE);
				calc.radioPk.setVisibility(View.VISIBLE);
				if (calc.radioAverage.isChecked()) {
					calc.radioPk.setChecked(true);
					calc.editAverage.setHint("");
					calc.editPk.setHint("Input");	
					calc.labelPk.setTextColor(Color.BLUE);
					calc.labelAverage.setTextColor(Color.BLACK);
				}
				break;
			// Case 11 is the only one that sets hasPk2pk. It reuses the pk-pk field as an offset
			// input labelled Aoff and shows it with the T and t inputs.
			case 11:
				calc.hasT = 1; calc.hasTr = 0; calc.hasPk2pk = 1; calc.labelSmallT.setText("t");calc.labelTr.setText("tr");
				calc.labelPk2pk.setText("Aoff"); 
				calc.headImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.peak2rms_saw_offset));
				calc.editPk2pk.setVisibility(View.VISIBLE); calc.labelPk2pk.setVisibility(View.VISIBLE);
				calc.editT.setVisibility(View.VISIBLE); 
				calc.editT.setVisibility(View.VISIBLE); calc.editSmallT.setVisibility(View.VISIBLE); calc.editTr.setVisibility(View.INVISIBLE);
				calc.labelT.setVisibility(View.VISIBLE); calc.labelSmallT.setVisibility(View.VISIBLE); calc.labelTr.setVisibility(View.INVISIBLE);
				calc.spinnerT.setVisibility(View.VISIBLE); calc.spinnerSmallT.setVisibility(View.VISIBLE); calc.spinnerTr.setVisibility(View.INVISIBLE);
				// Only the pk and pk-pk radios stay visible, so pk is checked unconditionally and
				// every hint and label colour is reset to mark editPk as the input.
				calc.radioAverage.setVisibility(View.INVISIBLE);
				calc.radioPk2pk.setVisibility(View.VISIBLE);
				calc.radioPk.setVisibility(View.VISIBLE);
				calc.radioRms.setVisibility(View.INVISIBLE);
				calc.radioPk.setChecked(true);
				calc.editPk2pk.setHint("");
				calc.editRms.setHint("");
				calc.editAverage.setHint("");
				calc.editPk.setHint("Input");	
				calc.editPk.setHint("Input");	
				calc.labelPk.setTextColor(Color.BLUE);
				calc.labelPk2pk.setTextColor(Color.BLACK);
				calc.labelRms.setTextColor(Color.BLACK);
				calc.labelAverage.setTextColor(Color.BLACK);
				break;
		}
		// Runs after every branch, default included: a resetFlag of 0 selects calculate(), and any
		// other value selects calculateAlternate().
		if (calc.resetFlag==0)
			calc.calculate();
		else
			calc.calculateAlternate();

	}
	/**
	 * A cleared selection changes nothing, so the flags, layout and results from the last choice
	 * stay as they are.
	 */
	public final void onNothingSelected(AdapterView<?> arg0) {
	}
}
