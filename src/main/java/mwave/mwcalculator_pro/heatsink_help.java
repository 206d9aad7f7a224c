package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Help screen that shows the bundled heatsink help page in a WebView built in code, with no layout
 * file.
 */
public class heatsink_help extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Activate back button for api 14+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)  {
                // The up arrow is only enabled on API 14 and above, the same as on the calculator
                // screen.
                getActionBar().setDisplayHomeAsUpEnabled(true);
        }
		// Display WebView with help file
		WebView mWebView = new WebView(this);
		// switch to new view
		setContentView(mWebView);
		// set background to match formulas background
		mWebView.setBackgroundColor(Color.parseColor("#24A8FF"));
		// grab help file from assets
		mWebView.loadUrl("file:///android_asset/heatsink_help.html");
		// Pinch zoom is turned on while the on-screen zoom buttons stay hidden.
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setDisplayZoomControls(false);
		// getting WebSettings object to adjust font size
		WebSettings mWebSettings = mWebView.getSettings();
		// Increase font size on larger displays
		if (((global_var) this.getApplication()).isLargeScreen() || ((global_var) this.getApplication()).isXLargeScreen()) {
			// Large and extra-large screens get a bigger default font. Other screen sizes keep the
			// WebView default.
			mWebSettings.setDefaultFontSize(23);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
        // Up simply finishes this activity and returns to the calculator underneath.
        case android.R.id.home:
            // enable back button function
            finish();
            return true;
        default:
            return super.onOptionsItemSelected(item);
		}
	}
}
