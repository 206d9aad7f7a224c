package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows the bundled help page for the noise figure screen in a full-screen WebView.
 */
public class noisefigure_help extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Create a new WebView, set its properties, and load the appropriate
		// tips for this particular converter
		 if (Build.VERSION.SDK_INT >= 14) {
	          // Enables the up arrow, which onOptionsItemSelected handles by finishing this
	          // activity.
	          getActionBar().setDisplayHomeAsUpEnabled(true);

	        } 

		WebView browser = new WebView(this);
		setContentView(browser);
		browser.setBackgroundColor(Color.parseColor("#24A8FF"));
		browser.loadUrl("file:///android_asset/noisefigure_help.html");
		browser.getSettings().setBuiltInZoomControls(true);
		
		//hide zoom controls
		browser.getSettings().setDisplayZoomControls(false);
		
		// adjust font 
		WebSettings webSettings = browser.getSettings();
		// Large and extra-large screens get a bigger default font; other sizes keep the WebView
		// default.
		if (((global_var) getApplication()).isXLargeScreen()
				|| ((global_var) getApplication()).isLargeScreen()) {
		webSettings.setDefaultFontSize(23);
		}
		
	}

	// Switch on which menu item was selected and take appropriate action
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		switch (item.getItemId()) {
		//support back action
		case android.R.id.home:
			finish();
			break;
		default: {
			ret = super.onOptionsItemSelected(item);
		}
		}
		return ret;
	}

}
