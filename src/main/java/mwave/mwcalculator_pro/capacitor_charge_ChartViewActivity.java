/*
 * Reads the chart data from the launching intent's extras and shows it as a full-screen
 * capacitor_charge_ChartView, with Up closing the screen.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

/**
 * Full-screen chart of a capacitor's charging current and voltage, from the arrays passed in the
 * launching intent (see PlotClickListener).
 */
public class capacitor_charge_ChartViewActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// Density from the application object scales the chart's fonts.
		float scale = ((global_var) getApplication()).getDensity();
		// getExtras gives null without extras, so the intent must carry name, the three float
		// arrays and the three unit strings; "ax" is time, "ay" current and "ay2" voltage, in the
		// constructor's parameter order.
		Bundle bundle = getIntent().getExtras();
		setTitle(bundle.getString("name"));

		capacitor_charge_ChartView chartView = new capacitor_charge_ChartView(this,
				bundle.getFloatArray("ax"), bundle.getFloatArray("ay"), bundle.getFloatArray("ay2"),
				bundle.getString("time_unit"), bundle.getString("I_unit"), bundle.getString("U_unit"), scale);
		chartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		setContentView(chartView);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
