/*
 * Shows a bundled HTML help page in a WebView that fills the activity. The page has pinch zoom and
 * a larger default font on large and extra-large screens, and an action bar up arrow closes the
 * activity.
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

public class helical_antenna_help extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 // The up arrow is enabled only when the device runs API level 14 or later.
		 if (Build.VERSION.SDK_INT >= 14) {
			
			   ActionBar actionBar = getActionBar(); 
		       actionBar.setDisplayHomeAsUpEnabled(true);
		 }
		 
		WebView helical_helpview = new WebView(this);
		
		setContentView(helical_helpview);
		
		helical_helpview.setBackgroundColor(Color.parseColor("#24A8FF"));
		helical_helpview.loadUrl("file:///android_asset/helical_antenna_help.html");
		
		// Pinch zoom stays available while the on-screen zoom buttons are hidden.
		helical_helpview.getSettings().setBuiltInZoomControls(true);
		helical_helpview.getSettings().setDisplayZoomControls(false);
		
		WebSettings webSettings = helical_helpview.getSettings();
		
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
