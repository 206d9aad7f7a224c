/*
 * Help screen that shows the bundled lowpass_filter_help.html asset in a WebView filling the
 * activity. The page sits on a blue background and supports pinch zoom, with no on-screen zoom
 * buttons. Large and extra-large screens get a bigger default font, and the action bar's up button
 * closes the screen.
 */
package mwave.mwcalculator_pro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class lowpass_filter_help extends Activity {
    @SuppressLint("NewApi")
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// getActionBar is called only on API 14 and up, so older devices get no up button.
		if (Build.VERSION.SDK_INT >= 14) getActionBar().setDisplayHomeAsUpEnabled(true);
    	
		WebView webView = new WebView(this); 
		setContentView(webView);
		webView.setBackgroundColor(Color.parseColor("#24A8FF"));
        webView.loadUrl("file:///android_asset/lowpass_filter_help.html");  
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        WebSettings webSettings = webView.getSettings();
        // The cast requires the application object to be a global_var; its screen-size checks
        // decide whether the default font size becomes 23.
        if ((((global_var) this.getApplication()).isXLargeScreen()) || (((global_var) this.getApplication()).isLargeScreen())) {
        	webSettings.setDefaultFontSize(23);        	
        }
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            // app icon in action bar clicked; close this screen
	        	finish();
                return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
}
