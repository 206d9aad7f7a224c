package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows the bundled help page for the RLC filter calculator in a full-screen web view.
 */
public class rlc_filter_help extends Activity {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// enable app's icon as button
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// create web view and load the help page
		WebView webView = new WebView(this);
		setContentView(webView);

		// The background is set before loading so the page area is already colored while the asset
		// loads.
		webView.setBackgroundColor(Color.parseColor("#24A8FF"));
		webView.loadUrl("file:///android_asset/rlc_filter_help.html");
		webView.getSettings().setBuiltInZoomControls(true);
		// Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
		webView.getSettings().setDisplayZoomControls(false);

		// If XLarge or Large screen -> increase font size
		WebSettings settings = webView.getSettings();
		// The application object must be a global_var, otherwise this cast throws at startup.
		if (((global_var) getApplication()).isXLargeScreen()
				|| ((global_var) getApplication()).isLargeScreen()) {
			settings.setDefaultFontSize(23);
		}
	}

	// the home button ends this activity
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
