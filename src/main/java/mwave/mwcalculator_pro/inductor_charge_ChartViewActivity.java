/*
 * Shows a full-screen chart of inductor charging data passed in the launching intent's extras.
 * onCreate reads the time array "ax", the two value arrays "ay" and "ay2", a title and three unit
 * labels. It also takes the display density from the application object. All of these go to
 * inductor_charge_ChartView, which becomes the whole content view. The up arrow closes the
 * activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

public class inductor_charge_ChartViewActivity extends Activity {

	private float scale = 1.0F;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Both branches set full screen. Only API 14 and up also turn on the action bar's up
		// arrow, and onOptionsItemSelected handles that arrow as android.R.id.home.
		if (android.os.Build.VERSION.SDK_INT >= 14) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getActionBar().setDisplayHomeAsUpEnabled(true);
		} else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		// The application object must be a global_var, or this cast throws. Its density is handed
		// to the chart view as scale.
		scale = ((global_var) getApplication()).getDensity();
		// The launching intent must carry these extras; the arrays and unit strings are passed to
		// the chart as they arrive.
		Bundle bundle = getIntent().getExtras();
		float[] ax = bundle.getFloatArray("ax");
		float[] ay = bundle.getFloatArray("ay");
		float[] ay2 = bundle.getFloatArray("ay2");
		final String name = bundle.getString("name");

		String time_unit = bundle.getString("time_unit");
		String I_unit = bundle.getString("I_unit");
		String U_unit = bundle.getString("U_unit");

		setTitle(name);

		inductor_charge_ChartView chartView = new inductor_charge_ChartView(
				this, ax, ay, ay2, " ", time_unit, I_unit, U_unit, scale);
		if (android.os.Build.VERSION.SDK_INT >= 14) {

			// From API 14 the chart view is drawn in a software layer rather than on the
			// hardware-accelerated path.
			chartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		setContentView(chartView);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean returnVal = true;
		switch (item.getItemId()) {

		// back to previous activity after press home button
		case android.R.id.home:
			this.finish();
			return true;

		default:
			returnVal = super.onOptionsItemSelected(item);
		}
		return returnVal;

	}
}
