package mwave.mwcalculator_pro;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

/**
 * Full-screen chart of the filter response that the RLC filter screens pass in the launching
 * intent: "ax" frequencies (in the "unit_F_str" unit), "ay" response in dB, "name" and "title".
 */
public class ChartViewActivity_rlc_filter extends Activity {

	private float scale = 1.0F;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The action bar call and setLayerType are used only from API 14. Below that the screen
		// has no up arrow and keeps the default layer type.
		if (android.os.Build.VERSION.SDK_INT >= 14) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		scale = ((global_var) getApplication()).getDensity();
		Bundle bundle = getIntent().getExtras();
		// ay must be at least as long as ax, since the chart reads dB[i] for each frequency.
		float[] ax = bundle.getFloatArray("ax");
		float[] ay = bundle.getFloatArray("ay");
		final String name = bundle.getString("name");
		String title = bundle.getString("title");
		String unit_F_str = bundle.getString("unit_F_str");

		// The window shows "name", while "title" goes on the chart itself.
		setTitle(name);

		ChartView_rlc_filter chartView = new ChartView_rlc_filter(this, ax, ay, title, unit_F_str, scale);
		if (android.os.Build.VERSION.SDK_INT >= 14) {
			chartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		setContentView(chartView);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		// back to previous activity after press home button
		case android.R.id.home:
			this.finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
