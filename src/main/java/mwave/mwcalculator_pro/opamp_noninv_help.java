/*
 * Loads the bundled opamp_noninv_help.html into a full-screen WebView with a blue background,
 * pinch zoom and a larger default font on large screens; the Up button closes the activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class opamp_noninv_help extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		
		
		super.onCreate(savedInstanceState);
		// getActionBar exists only from API 11, so enabling Up is limited to Ice Cream Sandwich
		// and later.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
		getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		

				
		
		WebView wv;

		// WebView as content view
		wv = new WebView(this);
		setContentView(wv);

		wv.setBackgroundColor(Color.parseColor("#24A8FF"));
		wv.loadUrl("file:///android_asset/opamp_noninv_help.html");
		// Pinch zoom is kept while the visible zoom controls are turned off.
		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setDisplayZoomControls(false);
		WebSettings settings = wv.getSettings();
		
		global_var globalVariable = (global_var) this.getApplication();
		
		// Extra-large and large screens both get font size 23; any other size keeps the WebView
		// default.
		if (globalVariable.isXLargeScreen()){
			
			settings.setDefaultFontSize(23);
		}
		
        else if (globalVariable.isLargeScreen()){
			
        	settings.setDefaultFontSize(23);
		}
		
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // Up arrives as android.R.id.home; finishing returns to the previous activity, and true
        // marks the item handled.
        case android.R.id.home:
            finish();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

}
