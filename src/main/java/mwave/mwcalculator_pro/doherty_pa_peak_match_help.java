package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Help page that shows a bundled HTML file in a full-window WebView.
 */
public class doherty_pa_peak_match_help extends Activity
{
	// create the activity window 
	@Override
	public void onCreate(Bundle instance)
	{
		super.onCreate(instance);
		
		// enable the app icon so that returning to tip of stack can be achieved
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		
		// create the webview that takes up the full window
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.setBackgroundColor(Color.parseColor("#24A8FF"));
		// load the html
		webView.loadUrl("file:///android_asset/doherty_pa_peak_match_help.html");
		// enable zooming
		webView.getSettings().setBuiltInZoomControls(true);
		// disable zoom buttons
		webView.getSettings().setDisplayZoomControls(false);
		//setting text size
		WebSettings webSettings = webView.getSettings();
		// Larger text is used on large and extra-large screens. Other sizes keep the WebView
		// default.
		if (((global_var)getApplication()).isXLargeScreen() || ((global_var)getApplication()).isLargeScreen()) webSettings.setDefaultFontSize(23);
	}
	
	// capture menu selection
	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		boolean returnValue;
		switch (item.getItemId()) {
		case android.R.id.home:
			// this must be present here as it is not automatic
			// this is the same as the back button
			finish();
			returnValue = true;
			break;
		default:
			returnValue = super.onOptionsItemSelected(item);
			break;
		}
		
		return returnValue;
	}
}
