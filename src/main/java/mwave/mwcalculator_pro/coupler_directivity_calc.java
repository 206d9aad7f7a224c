/*
 * Builds four parallel 99-row text tables (reflection, VSWR, return loss, mismatch loss) that
 * share one row index, loads them into four wheels at row 9, then hands this activity to separate
 * listener and watcher objects on the wheels, the five input fields and the two buttons.
 * calculate() takes a row from the reflection wheel and copies that row into the other three
 * wheels and into the four fields. Directivity and reflection text are kept in the preference file
 * named by PREF_FILE_NAME: onPause writes them and onCreate reads them back as its last step,
 * after every listener is attached.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

import kankan.wheel.widget.WheelView;

/**
 * Coupler directivity screen: from the directivity (attenuationInput, dB) and the load reflection it
 * shows the best and worst return loss, VSWR, reflection and mismatch loss a coupler of that
 * directivity can read. The VSWR, reflection, return loss and mismatch loss fields convert into each
 * other as they are typed, and four wheels give the same conversion as a table of reflections
 * 0.01 .. 0.99.
 */
public class coupler_directivity_calc extends Activity {

	ReflectionConverter converter = new ReflectionConverter();
	/**
	 * "#.####" rounds to at most four decimals and drops trailing zeros, so 1.1/0.9 = 1.22222…
	 * prints as "1.2222" and 20.0 prints as "20".
	 */
	DecimalFormat formatter = new DecimalFormat("#.####");
	boolean inputValid;
	int selectedIndex;
	/**
	 * Read from a string resource in onCreate and used again in onPause; it is null before
	 * onCreate runs.
	 */
	public String prefFileName;

	EditText attenuationInput, reflectionInput, returnLossInput, vswrInput, mismatchLossInput;
	TextView returnLossTText, returnLossVText, vswrTText, vswrVText, reflectionMText, reflectionLText,
			mismatchLossMText, mismatchLossLText;
	WheelView vswrWheel, reflectionWheel, returnLossWheel, mismatchLossWheel;

	// One row per reflection 0.01 .. 0.99; the four tables share the row index.
	int reflectionValueCount = 99;
	/**
	 * Index i of every table belongs to reflection (i+1)/100, so index 0 is 0.01 and index 98 is
	 * 0.99.
	 */
	String[] reflectionValues = new String[reflectionValueCount];
	String[] vswrValues = new String[reflectionValueCount];
	String[] returnLossValues = new String[reflectionValueCount];
	String[] mismatchLossValues = new String[reflectionValueCount];

	/**
	 * setItems comes before setCurrentItem so the index refers to the list just given; the four
	 * update methods are identical apart from their names.
	 */
	final void updateVswrWheel(WheelView wheel, String[] values, int index) {
		wheel.setItems(values);
		wheel.setCurrentItem(index);
	}

	final void updateReflectionWheel(WheelView wheel, String[] values, int index) {
		wheel.setItems(values);
		wheel.setCurrentItem(index);
	}

	final void updateReturnLossWheel(WheelView wheel, String[] values, int index) {
		wheel.setItems(values);
		wheel.setCurrentItem(index);
	}

	final void updateMismatchLossWheel(WheelView wheel, String[] values, int index) {
		wheel.setItems(values);
		wheel.setCurrentItem(index);
	}

	/**
	 * Takes the row picked on the reflection wheel: the other wheels and the four fields move to it,
	 * and the new reflection recomputes the directivity results.
	 */
	final void calculate() {
		// The same index is used in all four tables because they share the row layout; any index
		// outside 0..98 would throw when the arrays are read.
		int row = reflectionWheel.d();
		updateVswrWheel(vswrWheel, vswrValues, row);
		updateReturnLossWheel(returnLossWheel, returnLossValues, row);
		updateMismatchLossWheel(mismatchLossWheel, mismatchLossValues, row);
		// Each setText here fires the TextWatcher attached to that field in onCreate, so the field
		// watchers run on wheel-driven values too.
		vswrInput.setText(vswrValues[row]);
		returnLossInput.setText(returnLossValues[row]);
		mismatchLossInput.setText(mismatchLossValues[row]);
		reflectionInput.setText(reflectionValues[row]);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupler_directivity);

		if (Build.VERSION.SDK_INT >= 14) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);

		attenuationInput = (EditText) findViewById(R.id.coupler_directivity_D);
		reflectionInput = (EditText) findViewById(R.id.coupler_directivity_reflection);
		vswrInput = (EditText) findViewById(R.id.coupler_directivity_VSWR);
		returnLossInput = (EditText) findViewById(R.id.coupler_directivity_RL);
		mismatchLossInput = (EditText) findViewById(R.id.coupler_directivity_ML);
		returnLossTText = (TextView) findViewById(R.id.coupler_directivity_RL_best);
		returnLossVText = (TextView) findViewById(R.id.coupler_directivity_RL_worst);
		vswrTText = (TextView) findViewById(R.id.coupler_directivity_VSWR_best);
		vswrVText = (TextView) findViewById(R.id.coupler_directivity_VSWR_worst);
		reflectionMText = (TextView) findViewById(R.id.coupler_directivity_reflection_min);
		reflectionLText = (TextView) findViewById(R.id.coupler_directivity_reflection_max);
		mismatchLossMText = (TextView) findViewById(R.id.coupler_directivity_ML_min);
		mismatchLossLText = (TextView) findViewById(R.id.coupler_directivity_ML_max);
		vswrWheel = (WheelView) findViewById(R.id.coupler_directivity_wheel_VSWR);
		reflectionWheel = (WheelView) findViewById(R.id.coupler_directivity_wheel_reflection);
		returnLossWheel = (WheelView) findViewById(R.id.coupler_directivity_wheel_RL);
		mismatchLossWheel = (WheelView) findViewById(R.id.coupler_directivity_wheel_ML);

		// Row i holds reflection (i+1)/100 with its VSWR (1+G)/(1-G), return loss -20 log G and
		// mismatch loss -10 log(1-G^2).
		for (int i = 0; i < reflectionValueCount; i++) {
			// g runs from 0.01 to 0.99 and never reaches 0 or 1, so the log stays finite and 1-g
			// never divides by zero. For i=9, g=0.1 gives VSWR 1.1/0.9 = "1.2222", return loss 20
			// and mismatch loss -10·log10(0.99) = "0.0436".
			double g = (i + 1) / 100.0;
			// DecimalFormat follows the device locale and may write a comma as the decimal
			// separator, so it is swapped for a point to keep the text parseable.
			reflectionValues[i] = formatter.format(g).replace(",", ".");
			vswrValues[i] = formatter.format((1 + g) / (1 - g)).replace(",", ".");
			returnLossValues[i] = formatter.format(-20 * Math.log10(g)).replace(",", ".");
			mismatchLossValues[i] = formatter.format(-10 * Math.log10(1 - g * g)).replace(",", ".");
		}
		// Rows 9 (reflection 0.1) until a wheel is turned.
		updateVswrWheel(vswrWheel, vswrValues, 9);
		// Row 9 is reflection 0.1, which matches the reflection default restored at the end of
		// onCreate.
		updateReflectionWheel(reflectionWheel, reflectionValues, 9);
		updateReturnLossWheel(returnLossWheel, returnLossValues, 9);
		updateMismatchLossWheel(mismatchLossWheel, mismatchLossValues, 9);

		// Changing listeners go on the VSWR, return-loss and mismatch-loss wheels, each with the
		// activity and the other three wheels; the reflection wheel gets only a scrolling
		// listener.
		vswrWheel.addChangingListener(new CouplerWheelListener(this, vswrWheel, reflectionWheel, returnLossWheel, mismatchLossWheel));
		returnLossWheel.addChangingListener(new WheelChangeSyncListener(this, vswrWheel, returnLossWheel, reflectionWheel, mismatchLossWheel));
		mismatchLossWheel.addChangingListener(new MismatchLossWheelSyncListener(this, vswrWheel, mismatchLossWheel, reflectionWheel, returnLossWheel));
		vswrWheel.addScrollingListener(new CouplerScrollAdapter(this));
		reflectionWheel.addScrollingListener(new ReflectionWheelScrollListener(this));
		returnLossWheel.addScrollingListener(new WheelScrollEndListener(this));
		mismatchLossWheel.addScrollingListener(new WheelScrollIdleListener(this));

		// Directivity and reflection each get their own instance of the same watcher class, so a
		// change in either input goes through the same code.
		attenuationInput.addTextChangedListener(new DirectivityReflectionInputWatcher(this));
		reflectionInput.addTextChangedListener(new DirectivityReflectionInputWatcher(this));
		vswrInput.addTextChangedListener(new VswrInputWatcher(this));
		returnLossInput.addTextChangedListener(new ReturnLossInputWatcher(this));
		mismatchLossInput.addTextChangedListener(new MismatchLossInputWatcher(this));

		((Button) findViewById(R.id.button_coupler_directivity)).setOnClickListener(new CouplerDirectivityCalculateClickListener(this, reflectionWheel));
		((Button) findViewById(R.id.button_coupler_directivity_wheel)).setOnClickListener(new DirectivityClickListener(this));

		// Directivity and reflection come back from the last visit.
		SharedPreferences settings = getSharedPreferences(prefFileName, 0);
		// Restoring comes after the watchers are attached, so the saved or default text ("20" dB,
		// reflection "0.1") goes through them as if it were typed.
		attenuationInput.setText(settings.getString("coupler_directivity_D", "20"));
		reflectionInput.setText(settings.getString("coupler_directivity_reflection", "0.1"));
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
		// Mode 0 is a private preference file. Only directivity and reflection are saved, and
		// commit writes synchronously before the activity is left.
		SharedPreferences.Editor editor = getSharedPreferences(prefFileName, 0).edit();
		editor.putString("coupler_directivity_D", attenuationInput.getText().toString());
		editor.putString("coupler_directivity_reflection", reflectionInput.getText().toString());
		editor.commit();
	}
}
