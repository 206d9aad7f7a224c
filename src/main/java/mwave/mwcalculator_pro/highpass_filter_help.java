/*
 * Shows the bundled high-pass filter help page in a WebView that fills the activity. The page has
 * pinch zoom and a larger default font on large and extra-large screens, and an action bar up
 * arrow closes the activity.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class highpass_filter_help extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The up arrow is enabled only when the device runs API level 14 or later.
		if (Build.VERSION.SDK_INT >= 14) {
			
			   ActionBar actionBar = getActionBar(); 
		       actionBar.setDisplayHomeAsUpEnabled(true);
		 }
		 
		WebView highpass_helpview = new WebView(this);
		setContentView(highpass_helpview);
		highpass_helpview.setBackgroundColor(Color.parseColor("#24A8FF"));

		highpass_helpview.loadUrl("file:///android_asset/highpass_filter_help.html");
		// Pinch zoom stays available while the on-screen zoom buttons are hidden.
		highpass_helpview.getSettings().setBuiltInZoomControls(true);
		highpass_helpview.getSettings().setDisplayZoomControls(false);
		
		WebSettings webSettings = highpass_helpview.getSettings();
		
		// Casting getApplication to global_var requires the app's Application class to be
		// global_var.
		if (((global_var) this.getApplication()).isXLargeScreen() || ((global_var) this.getApplication()).isLargeScreen()) {
			
			webSettings.setDefaultFontSize(23);
		}
		
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	
    	boolean performed;
    	
    	switch (item.getItemId()) {

    	// Finishing the activity returns to the one below it in the back stack.
    	case android.R.id.home:                //Home as up is pressed
        
        	finish();
        	performed = true;
        
        break;
        
    	default:
        
        	performed = super.onOptionsItemSelected(item);               
    	}
    
    	return performed; 
	}
	
	
}
