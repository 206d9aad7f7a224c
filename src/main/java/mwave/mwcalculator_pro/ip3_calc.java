/*
 * Activity with three inputs (Pout, PIM3, gain) and two result fields (OIP3, IIP3) whose text
 * survives between sessions through SharedPreferences. onCreate inflates the layout and hands this
 * activity to separate clear and calculate listener objects, which then work on its fields. It
 * then restores each field's saved text. onPause writes all five fields back under the same keys.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

/**
 * Third-order intercept from a two-tone test: OIP3 = Pout + (Pout - PIM3)/2 and IIP3 = OIP3 - G,
 * with Pout the output power of one tone, PIM3 that of a third-order product and G the gain.
 * Field text is saved to prefFileName on every pause.
 */
public class ip3_calc extends Activity {

	/**
	 * Read from resources in onCreate and used again by onPause, so both methods open the same
	 * preferences file.
	 */
	public String prefFileName;
	public String fillInText;

	EditText poutInput;
	EditText pim3Input;
	EditText gainInput;
	EditText oip3Result;
	EditText iip3Result;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ip3);

		// Guarded by API level so getActionBar is only called where the Up button is supported.
		if (android.os.Build.VERSION.SDK_INT >= 14) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);

		poutInput = (EditText) findViewById(R.id.ip3_Pout);
		pim3Input = (EditText) findViewById(R.id.ip3_PIM3);
		gainInput = (EditText) findViewById(R.id.ip3_G);
		oip3Result = (EditText) findViewById(R.id.ip3_OIP3);
		iip3Result = (EditText) findViewById(R.id.ip3_IIP3);

		Button button = (Button) findViewById(R.id.button_clear);
		// Each listener receives this activity so it can read and write the EditText fields above.
		button.setOnClickListener(new Ip3ClearListener(this));
		button = (Button) findViewById(R.id.button_ip3);
		button.setOnClickListener(new Ip3CalculateListener(this));

		SharedPreferences prefs = getSharedPreferences(prefFileName, MODE_PRIVATE);
		// Defaults apply only when a key was never saved. With them, OIP3 = 0 + (0 - (-40))/2 = 20
		// and IIP3 = 20 - 10 = 10.
		poutInput.setText(prefs.getString("ip3_Pout", "0"));
		pim3Input.setText(prefs.getString("ip3_PIM3", "-40"));
		gainInput.setText(prefs.getString("ip3_G", "10"));
		oip3Result.setText(prefs.getString("ip3_OIP3", ""));
		iip3Result.setText(prefs.getString("ip3_IIP3", ""));
	}

	/**
	 * Empties every field.
	 */
	public final void clearFields() {
		// After clearing, onPause saves empty strings, so the next launch shows empty fields
		// rather than the defaults.
		poutInput.setText("");
		pim3Input.setText("");
		gainInput.setText("");
		oip3Result.setText("");
		iip3Result.setText("");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		SharedPreferences.Editor edit = getSharedPreferences(prefFileName, MODE_PRIVATE).edit();
		edit.putString("ip3_Pout", poutInput.getText().toString());
		edit.putString("ip3_PIM3", pim3Input.getText().toString());
		edit.putString("ip3_G", gainInput.getText().toString());
		edit.putString("ip3_OIP3", oip3Result.getText().toString());
		edit.putString("ip3_IIP3", iip3Result.getText().toString());
		// Keys must match those read in onCreate, or restored fields fall back to their defaults.
		edit.commit();
	}
}
