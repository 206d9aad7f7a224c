/*
 * Shows the bundled thin_film_resistor_help.html asset in a WebView that fills the screen, on a
 * fixed background colour. Pinch zoom is on and the on-screen zoom buttons are hidden. The up
 * arrow, enabled on API 14 and later, finishes the activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class thin_film_resistor_help extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 14)
			this.getActionBar().setDisplayHomeAsUpEnabled(true);
		WebView view = new WebView(this);
		this.setContentView(view);
		view.setBackgroundColor(Color.parseColor("#24A8FF"));

		view.loadUrl("file:///android_asset/thin_film_resistor_help.html");
		view.getSettings().setBuiltInZoomControls(true);
		view.getSettings().setDisplayZoomControls(false);
		WebSettings settings = view.getSettings();
		// Large and extra-large screens, as reported by the application cast to global_var, get a
		// default font size of 23.
		if (((global_var)this.getApplication()).isXLargeScreen() || ((global_var)this.getApplication()).isLargeScreen())
			settings.setDefaultFontSize(23);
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

}
