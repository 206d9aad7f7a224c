/*
 * Shows help for the mitered-bend screen: a WebView filling the activity loads a bundled HTML
 * asset on a blue background, allows pinch zoom without on-screen zoom buttons, and uses a larger
 * default font on large screens; the up button closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class mitered_bend_help extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Only API 14 and later show the up arrow that sends android.R.id.home.
		if(Build.VERSION.SDK_INT >= 14)
	    	getActionBar().setDisplayHomeAsUpEnabled(true); 
		
		WebView myWebView = new WebView(this);
		
		setContentView(myWebView);
		
		myWebView.setBackgroundColor(Color.parseColor("#24A8FF"));
		myWebView.loadUrl("file:///android_asset/mitered_bend_help.html");	
		myWebView.getSettings().setBuiltInZoomControls(true);
		myWebView.getSettings().setDisplayZoomControls(false);
		
		WebSettings webSettings = myWebView.getSettings();
		
		// increase text font only for Xlarge and large screen
		if( ((global_var)getApplication()).isXLargeScreen() || ((global_var)getApplication()).isLargeScreen() ) {
				webSettings.setDefaultFontSize(23);
			
		}
    
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home: //Previous activity
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}
	
}
