/*
 * Help screen that fills the window with a WebView showing a bundled HTML page on a blue
 * background, with pinch zoom but no on-screen zoom buttons; the up arrow closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class doherty3_pa_peak2_match_help extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(Build.VERSION.SDK_INT>=14)
		{
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	    
	    WebView webview = new WebView(this);
	    
	    setContentView(webview);
	    webview.setBackgroundColor(Color.parseColor("#24A8FF"));
	    
	    //read it from the local directory
	    webview.loadUrl("file:///android_asset/doherty3_pa_peak2_match_help.html");
	    webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
	    
	     WebSettings webSettings = webview.getSettings();
	     
	     // Large and extra-large screens get a default font size of 23; other screens keep the
	     // WebView default.
	     if(((global_var)getApplication()).isXLargeScreen()||((global_var)getApplication()).isLargeScreen())
	     {
	    	 webSettings.setDefaultFontSize(23);
	     }
	     	     
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retval = true;
		switch (item.getItemId()) {
		
		
		case android.R.id.home:
			finish();
			break;

		default:
			retval = super.onOptionsItemSelected(item);
			break;
		}
		return retval;
	}

	
}
