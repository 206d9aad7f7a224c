/*
 * Reads Z1, Z2, R1 and R2, stops if any is empty, and passes the parsed numbers to static helpers
 * of AttenuatorLCalculateListener. Those helpers give the attenuation, the resistances seen from
 * each end, the return losses and the formatted text. The four inputs load from the shared
 * preference file in onCreate (defaults 50, 50, 15 and 120) and are written back in onPause. The
 * three results are recomputed on each click and never stored.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The L attenuator the other way round: for a given series R1 (facing Z1) and shunt R2 (across
 * Z2), the attenuation from a Z1 source into a Z2 load and the return loss at both ends.
 */
public class attenuator_L_reverse_calc extends Activity implements View.OnClickListener {
	EditText z1Edit, z2Edit, r1Edit, r2Edit, attEdit, rlInEdit, rlOutEdit;
	public String prefsName;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// API 14 and later show the up arrow; the home item in onOptionsItemSelected then finishes
		// the screen.
		if (android.os.Build.VERSION.SDK_INT >= 14) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		setContentView(R.layout.attenuator_l_reverse);
		prefsName = getResources().getString(R.string.PREF_FILE_NAME);
		z1Edit = (EditText) findViewById(R.id.L_att_rev_Z1);
		z2Edit = (EditText) findViewById(R.id.L_att_rev_Z2);
		r1Edit = (EditText) findViewById(R.id.L_att_rev_R1);
		r2Edit = (EditText) findViewById(R.id.L_att_rev_R2);
		attEdit = (EditText) findViewById(R.id.L_att_rev);
		rlInEdit = (EditText) findViewById(R.id.L_att_rev_RLin);
		rlOutEdit = (EditText) findViewById(R.id.L_att_rev_RLout);
		((Button) findViewById(R.id.L_att_rev_calculate)).setOnClickListener(this);
		SharedPreferences prefs = getSharedPreferences(prefsName, 0);
		z1Edit.setText(prefs.getString("L_att_rev_Z1", "50"));
		z2Edit.setText(prefs.getString("L_att_rev_Z2", "50"));
		r1Edit.setText(prefs.getString("L_att_rev_R1", "15"));
		r2Edit.setText(prefs.getString("L_att_rev_R2", "120"));
	}

	@Override
	public void onClick(View v) {
		// The first empty field stops the calculation with a centred toast. Only zero length
		// counts as empty here, and the outputs keep their previous text.
		EditText[] inputs = {z1Edit, z2Edit, r1Edit, r2Edit};
		for (EditText input : inputs) {
			if (input.getText().length() == 0) {
				Toast toast = Toast.makeText(this, getResources().getString(R.string.FILL_IN_TEXT), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
		}
		double z1 = Double.parseDouble(z1Edit.getText().toString());
		double z2 = Double.parseDouble(z2Edit.getText().toString());
		double r1 = Double.parseDouble(r1Edit.getText().toString());
		double r2 = Double.parseDouble(r2Edit.getText().toString());
		attEdit.setText(AttenuatorLCalculateListener.format(AttenuatorLCalculateListener.attenuation(r1, r2, z1, z2)));
		// The input return loss compares the resistance from inputResistance(r1, r2, z2) with z1.
		// The output return loss below mirrors this with outputResistance(r1, r2, z1) and z2.
		rlInEdit.setText(AttenuatorLCalculateListener.format(AttenuatorLCalculateListener.returnLoss(
				AttenuatorLCalculateListener.inputResistance(r1, r2, z2), z1)));
		rlOutEdit.setText(AttenuatorLCalculateListener.format(AttenuatorLCalculateListener.returnLoss(
				AttenuatorLCalculateListener.outputResistance(r1, r2, z1), z2)));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only the four inputs are saved, under the same keys onCreate reads.
		SharedPreferences.Editor editor = getSharedPreferences(prefsName, 0).edit();
		editor.putString("L_att_rev_Z1", z1Edit.getText().toString());
		editor.putString("L_att_rev_Z2", z2Edit.getText().toString());
		editor.putString("L_att_rev_R1", r1Edit.getText().toString());
		editor.putString("L_att_rev_R2", r2Edit.getText().toString());
		editor.commit();
	}
}
