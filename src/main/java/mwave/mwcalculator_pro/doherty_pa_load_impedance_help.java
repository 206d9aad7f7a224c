/*
 * Shows the help for the Doherty load impedance page. The content is a single WebView built in
 * code that loads the bundled HTML asset, allows pinch zoom while hiding the zoom buttons, and
 * uses a default font size of 23 on large and extra-large screens. The Up button closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class doherty_pa_load_impedance_help extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Show the Up button in the action bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// Show the Up button in the action bar.
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		WebView webView = new WebView(this);  
	    setContentView(webView); 
	    webView.setBackgroundColor(Color.parseColor("#24A8FF"));
	    webView.loadUrl("file:///android_asset/doherty_pa_load_impedance_help.html");       
	    webView.getSettings().setBuiltInZoomControls(true);  
	    webView.getSettings().setDisplayZoomControls(false);	  

	    WebSettings settings = webView.getSettings();

	    if (((global_var) getApplication()).isXLargeScreen() || ((global_var) getApplication()).isLargeScreen()) { 
	    	settings.setDefaultFontSize(23);
	    }

	}

	/**
	 * The home (Up) item finishes this page, and every other item goes to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		
		case android.R.id.home: {
			finish();
			return true;
		}
			
		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
