/*
 * Shows a help page bundled in the app's assets in a full-screen WebView with a blue background
 * and pinch zoom. The default font is raised on large and extra-large screens.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class series_transmissionline_match_help extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			getActionBar().setDisplayHomeAsUpEnabled(true);

		WebView myWebView = new WebView(this);
		setContentView(myWebView);
		myWebView.setBackgroundColor(Color.parseColor("#24A8FF"));
		myWebView.loadUrl("file:///android_asset/series_transmissionline_match_help.html");
		// Built-in zoom turns on pinch gestures, while setDisplayZoomControls(false) hides the
		// on-screen zoom buttons.
		myWebView.getSettings().setBuiltInZoomControls(true);
		myWebView.getSettings().setDisplayZoomControls(false);
		WebSettings webSettings = myWebView.getSettings();
		
		// Both screen-size branches set 23. On any other screen the WebView keeps its own default
		// font size.
		if (((global_var) this.getApplication()).isXLargeScreen()) {
			webSettings.setDefaultFontSize(23);
		} else if (((global_var) this.getApplication()).isLargeScreen()) {
			webSettings.setDefaultFontSize(23);
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retval;

		switch (item.getItemId()) {
		// The Up arrow just finishes this screen, returning to whatever started it.
		case android.R.id.home:
			finish();
			retval = true;
			break;
		default:
			retval = super.onOptionsItemSelected(item);
			break;
		}
		return retval;
	}
}
