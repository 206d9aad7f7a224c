package mwave.mwcalculator_pro;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

/**
 * Full-screen chart of a filter's response, from the arrays the filter screens' chart listeners
 * put in the launching intent (ax: frequency, ay: insertion loss, ay2: return loss, both in dB).
 */
public class ChartViewActivity extends Activity {

	private float scale = 1.0F;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// The density from global_var sets the chart's font and line sizes.
		scale = ((global_var) getApplication()).getDensity();
		// The intent must carry all these extras. ay and ay2 must be at least as long as ax.
		Bundle bundle = getIntent().getExtras();
		float[] ax = bundle.getFloatArray("ax");
		float[] ay = bundle.getFloatArray("ay");
		float[] ay2 = bundle.getFloatArray("ay2");
		String title = bundle.getString("title");
		String name = bundle.getString("name");
		String funit = bundle.getString("funit");
		String n = bundle.getString("N");

		setTitle(title);

		// The chart title reads name + ", N = " + n, for example "LPF, N = 3".
		ChartView chartView = new ChartView(this, ax, ay, ay2,
				name + ", N = " + n, funit, scale);
		chartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		setContentView(chartView);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// back to the filter screen after press home button
		case android.R.id.home:
			this.finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
