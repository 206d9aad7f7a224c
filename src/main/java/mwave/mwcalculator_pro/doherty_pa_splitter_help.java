/*
 * Shows the splitter help page, an HTML file bundled in assets, in a full-screen WebView with a
 * blue background. Pinch zoom is on with the on-screen zoom buttons hidden, and large or
 * extra-large screens get a default font size of 23. The up arrow, on API 14 and above, finishes
 * the activity and returns to the calling screen.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class doherty_pa_splitter_help extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT >= 14)
			getActionBar().setDisplayHomeAsUpEnabled(true);

		WebView view = new WebView(this);
		setContentView(view);

		view.setBackgroundColor(Color.parseColor("#24A8FF")); // sets the
																// background
																// color of the
																// webview
		view.loadUrl("file:///android_asset/doherty_pa_splitter_help.html");

		// Allow zooming without showing the on-screen zoom controls
		view.getSettings().setBuiltInZoomControls(true);
		view.getSettings().setDisplayZoomControls(false);

		WebSettings webSettings = view.getSettings();

		boolean tabletSizeMinimum = ((global_var) getApplication())
				.isXLargeScreen()
				|| ((global_var) getApplication()).isLargeScreen();

		// Only the default size changes; text whose size the page sets itself is unaffected.
		if (tabletSizeMinimum)
			webSettings.setDefaultFontSize(23);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			// Items not handled here go to Activity, which returns false for them.
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
}
