/*
 * Activity that shows the help page reverse_series_parallel_help.html from the app assets in a
 * full-screen WebView with a blue background. Pinch zoom is enabled while the on-screen zoom
 * buttons are hidden, and up navigation in the action bar closes the screen.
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

public class reverse_series_parallel_help extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        	ActionBar actionBar = getActionBar();
        	actionBar.setDisplayHomeAsUpEnabled(true);
        }
		WebView webview = new WebView(this);
		setContentView(webview);
		webview.setBackgroundColor(Color.parseColor("#24A8FF"));
		webview.loadUrl("file:///android_asset/reverse_series_parallel_help.html");
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setDisplayZoomControls(false);	
		WebSettings settings = webview.getSettings();	
	       // The application object must be global_var; on large or extra-large screens, the
	       // page's default font size is raised to 23.
	       if(((global_var)this.getApplication()).isXLargeScreen() || ((global_var)this.getApplication()).isLargeScreen()) {
	    	   settings.setDefaultFontSize(23);	
	       }
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result = true;
	    switch (item.getItemId()) {
	    	case android.R.id.home:
	    		finish();
	    		break;
	        default:
	            result = super.onOptionsItemSelected(item);
	            break;
	    }
	    return result;
	}
	

}
