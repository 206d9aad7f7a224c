/*
 * Shows an HTML help page bundled with the app in a full-screen WebView that supports pinch zoom,
 * with an up button that closes the screen. onCreate builds the view, loads the asset page, and
 * raises the default font size when the application object reports a large or extra-large screen.
 * onOptionsItemSelected handles the up button.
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

public class antenna_noise_temp_help extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The up button is enabled only on API 14 and later; on older devices the action bar is
		// left unchanged.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
		   ActionBar actionBar = getActionBar();	   
	       actionBar.setDisplayHomeAsUpEnabled(true);
	    }
		
		WebView view = new WebView(this);
		setContentView(view);

		// Set background color.
		view.setBackgroundColor(Color.parseColor("#24A8FF"));

		view.loadUrl("file:///android_asset/antenna_noise_temp_help.html");

		// Enable zooming but hide the on-screen zoom buttons.
		view.getSettings().setBuiltInZoomControls(true);
		view.getSettings().setDisplayZoomControls(false);

		final WebSettings s = view.getSettings();
		// The cast assumes that the application object is a global_var; any other application
		// class makes this throw a ClassCastException.
		if (((global_var) this.getApplication()).isXLargeScreen()
				|| ((global_var) this.getApplication()).isLargeScreen()) {
			s.setDefaultFontSize(23);
		}
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// The home case consumes the event and returns true; every other item is passed on to the
    	// superclass, and its answer is returned.
    	boolean result = true;
    	
    	switch(item.getItemId()){
    	      case android.R.id.home:
    			// Go back when up button is pressed
    	        finish();
    	        break;
    	      default:
    	    	result = super.onOptionsItemSelected(item); 
    	    	break;
    	} 
    	return result;
	}
	
	
	
}
