/*
 * Shows the bundled inductor_charge_help.html asset in a WebView that fills the activity, on a
 * blue background. The page has pinch zoom but no on-screen zoom buttons, and uses a larger
 * default font on large screens. The up arrow closes the activity.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class inductor_charge_help extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT >= 14) {
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.setBackgroundColor(Color.parseColor("#24A8FF"));
		webView.loadUrl("file:///android_asset/inductor_charge_help.html");
		// Built-in zoom turns on pinch zooming; hiding the display controls keeps the zoom buttons
		// off the page.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		WebSettings webSettings;
		webSettings = webView.getSettings();
		// Font size 23 applies only when global_var reports a large or extra-large screen; other
		// screens keep the WebView default.
		if (((global_var) getApplication()).isXLargeScreen()
				|| ((global_var) getApplication()).isLargeScreen())
			webSettings.setDefaultFontSize(23);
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
