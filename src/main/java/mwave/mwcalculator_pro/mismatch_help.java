package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
* This  displays helpful text for mismatch_calc.java.
*/
public class mismatch_help extends Activity {

	/**
	 * Help page for the mismatch calculator, shown full screen in a WebView built in code rather
	 * than from a layout.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // set up action bar
        if (android.os.Build.VERSION.SDK_INT >= 14) {			
        	getActionBar().setDisplayHomeAsUpEnabled(true);
        	}
        
		// Use a WebView as the content view.
		WebView wv = new WebView(this);
		// The WebView is the whole content view, so no layout file is involved.
		setContentView(wv);
		
		wv.setBackgroundColor(Color.parseColor("#24A8FF"));
		
		wv.loadUrl("file:///android_asset/mismatch_help.html");
		
		// enable pinch zoom
		
		wv.getSettings().setBuiltInZoomControls(true);
    
		// hide the on-screen zoom buttons
		
		wv.getSettings().setDisplayZoomControls(false);
		
		// Font size is set after loadUrl; the same settings object applies to the page either way.
		WebSettings websettings = wv.getSettings();

        global_var gvar = (global_var) getApplication();
		Boolean largeFlag = gvar.isXLargeScreen() || gvar.isLargeScreen();
		
		// Large and extra-large screens both get the bigger font.
		if (largeFlag) websettings.setDefaultFontSize(23);
	} 
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result = true;

	    switch (item.getItemId()) {
	   
	    // home button on the left.
	    case android.R.id.home:
	    	this.finish();
	    	result = true;
	    	break;
	    	
	    default:
		      result = super.onOptionsItemSelected(item);
	    }
		return result;
	}
	
	
}
