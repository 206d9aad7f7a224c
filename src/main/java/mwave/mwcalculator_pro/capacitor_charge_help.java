/*
 * Shows the bundled capacitor charge help page in a WebView that fills the screen; Up closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Help screen of the capacitor charge calculator: a bundled HTML page in a WebView, with larger
 * text on large screens.
 */
public class capacitor_charge_help extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.setBackgroundColor(Color.parseColor("#24A8FF"));
		webView.loadUrl("file:///android_asset/capacitor_charge_help.html");
		// Built-in zoom stays on while its on-screen buttons are hidden, leaving pinch zoom.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		WebSettings webSettings = webView.getSettings();
		// Large and extra-large screens raise the default font size to 23; other screens keep the
		// WebView default.
		if (((global_var) getApplication()).isXLargeScreen()
				|| ((global_var) getApplication()).isLargeScreen())
			webSettings.setDefaultFontSize(23);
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
