/*
 * Computes both the T and the Pi resistor sets from Z0 and an attenuation in dB on each click,
 * formatting them through AttenuatorLCalculateListener.format. Z0 and dB load from the shared
 * preference file in onCreate (defaults 50 and 6) and are saved in onPause. The four results are
 * never stored.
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
 * T and Pi attenuators matched to Z0 on both sides, for an attenuation A (dB), K = 10^(A/20):
 * T: series arms Z0 (K - 1)/(K + 1), shunt arm 2 Z0 K/(K^2 - 1);
 * Pi: shunt arms Z0 (K + 1)/(K - 1), series arm Z0 (K^2 - 1)/(2 K).
 */
public class attenuator_calc extends Activity implements View.OnClickListener {
	EditText z0Edit, dbEdit, tSeriesEdit, tShuntEdit, piShuntEdit, piSeriesEdit;
	public String prefsName;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (android.os.Build.VERSION.SDK_INT >= 14) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		setContentView(R.layout.attenuator);
		prefsName = getResources().getString(R.string.PREF_FILE_NAME);
		z0Edit = (EditText) findViewById(R.id.att_Z0);
		dbEdit = (EditText) findViewById(R.id.att_dB);
		tSeriesEdit = (EditText) findViewById(R.id.att_T_R1);
		tShuntEdit = (EditText) findViewById(R.id.att_T_R2);
		piShuntEdit = (EditText) findViewById(R.id.att_Pi_R1);
		piSeriesEdit = (EditText) findViewById(R.id.att_Pi_R2);
		((Button) findViewById(R.id.att_calculate)).setOnClickListener(this);
		SharedPreferences prefs = getSharedPreferences(prefsName, 0);
		z0Edit.setText(prefs.getString("att_Z0", "50"));
		dbEdit.setText(prefs.getString("att_dB", "6"));
	}

	@Override
	public void onClick(View v) {
		// If either input is empty, a centred toast appears and the old results stay.
		if (z0Edit.getText().length() == 0 || dbEdit.getText().length() == 0) {
			Toast toast = Toast.makeText(this, getResources().getString(R.string.FILL_IN_TEXT), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		double z0 = Double.parseDouble(z0Edit.getText().toString());
		// k is the voltage ratio. At 6 dB, k ≈ 1.9953, so with z0 = 50 the lines below give about
		// 16.61 and 66.93 for the T, and 150.48 and 37.35 for the Pi.
		double k = Math.pow(10, Double.parseDouble(dbEdit.getText().toString()) / 20);
		tSeriesEdit.setText(AttenuatorLCalculateListener.format(z0 * (k - 1) / (k + 1)));
		// At 0 dB, k = 1, so both shunt-type formulas divide by zero and produce an infinite
		// value.
		tShuntEdit.setText(AttenuatorLCalculateListener.format(2 * z0 * k / (k * k - 1)));
		piShuntEdit.setText(AttenuatorLCalculateListener.format(z0 * (k + 1) / (k - 1)));
		piSeriesEdit.setText(AttenuatorLCalculateListener.format(z0 * (k * k - 1) / (2 * k)));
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
		// Only Z0 and dB are saved; the results are recomputed from them on the next click.
		SharedPreferences.Editor editor = getSharedPreferences(prefsName, 0).edit();
		editor.putString("att_Z0", z0Edit.getText().toString());
		editor.putString("att_dB", dbEdit.getText().toString());
		editor.commit();
	}
}
