/*
 * Help screen that shows a bundled HTML page in a WebView filling the activity on a solid
 * background. Pinch zoom is enabled with the on-screen zoom buttons hidden, and the default font
 * is larger on large and extra-large screens.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class stepped_impedance_help extends Activity {
	
	@Override
	public void onCreate(final Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    if (Build.VERSION.SDK_INT >= 14) getActionBar().setDisplayHomeAsUpEnabled(true);
	    
	    final WebView webView = new WebView(this);
	    
	    setContentView(webView);  
	    webView.setBackgroundColor(Color.parseColor("#24A8FF"));
	    
	    webView.loadUrl("file:///android_asset/stepped_impedance_help.html");
	    webView.getSettings().setBuiltInZoomControls(true);
	    webView.getSettings().setDisplayZoomControls(false);

	    final WebSettings webSettings = webView.getSettings();
	   
	    // Casting the application to global_var requires it to be the app's Application class, or
	    // this throws ClassCastException; font size 23 applies only when either large-screen check
	    // is true.
	    if (((global_var) this.getApplication()).isXLargeScreen() || ((global_var) this.getApplication()).isLargeScreen()) {
	    	webSettings.setDefaultFontSize(23);
	    }
	}
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	switch (item.getItemId()) {
    	default:
    		return super.onOptionsItemSelected(item);	
    	// Up closes this activity, returning to whatever started it.
    	case android.R.id.home:
            // This is called when the Home (Up) button is pressed
            // in the Action Bar.
        	finish();
            return true;  
    	}
    }
}
