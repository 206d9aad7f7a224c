/*
 * Shows the wavelength help page from a bundled HTML asset in a full-screen web view, with pinch
 * zoom and an up arrow that closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class wavelength_help extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		if(Build.VERSION.SDK_INT >= 14) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
	      }
		WebView webview = new WebView(this);
		setContentView(webview);
		webview.setBackgroundColor(Color.parseColor("#24A8FF"));
		webview.loadUrl("file:///android_asset/wavelength_help.html");
		webview.getSettings().setBuiltInZoomControls(true);
		// Pinch zoom stays available while the on-screen zoom buttons are hidden.
		webview.getSettings().setDisplayZoomControls(false);
		
		WebSettings webSettings = webview.getSettings();
        // Large and extra-large screens, as the application object reports them, get a bigger
        // default font of 23.
        if(((global_var)this.getApplication()).isXLargeScreen()||((global_var)this.getApplication()).isLargeScreen()) {
      	  webSettings.setDefaultFontSize(23); 
        }	
        
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
	    switch (item.getItemId()) {
	        	
	        case android.R.id.home:
	        	finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }

	}
}
