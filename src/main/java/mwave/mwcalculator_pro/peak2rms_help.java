/*
 * Help screen that loads peak2rms_help.html from the app's assets into a WebView filling the
 * activity, and closes itself when the action bar home item is pressed.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class peak2rms_help extends Activity
	{
	@Override
	public void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState); 
		
		// getActionBar exists only from API level 14, so older devices get no up arrow.
		if(android.os.Build.VERSION.SDK_INT >= 14)
			{
			getActionBar().setDisplayHomeAsUpEnabled(true);
			}
		
		final WebView webView = new WebView(this);
		setContentView(webView);
		webView.setBackgroundColor(Color.parseColor("#24A8FF"));
		
		webView.loadUrl("file:///android_asset/" + "peak2rms_help.html");
		
		// Pinch zoom stays available while the on-screen zoom buttons are hidden.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		
		final WebSettings settings = webView.getSettings();
		// The application object is cast to global_var, and on large or extra-large screens the
		// page's default font size becomes 23.
		if(((global_var) getApplication()).isXLargeScreen() || ((global_var) getApplication()).isLargeScreen()) settings.setDefaultFontSize(23);
		}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
		{
	    switch (item.getItemId())
			{
	        case android.R.id.home:
	            finish();
				return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    	}
		}
	}
