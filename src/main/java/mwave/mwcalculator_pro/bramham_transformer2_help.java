/*
 * Shows the bundled bramham_transformer2_help.html asset in a WebView built in code as the whole
 * content view, with pinch zoom but no on-screen zoom buttons. The Up arrow closes the screen.
 * When global_var reports a large or extra-large screen, the default font size is raised to 23.
 */
package mwave.mwcalculator_pro;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class bramham_transformer2_help extends Activity {
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		if (android.os.Build.VERSION.SDK_INT >= 14) 
		{
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.setBackgroundColor(Color.parseColor("#24A8FF"));
		webView.loadUrl("file:///android_asset/bramham_transformer2_help.html");		
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		WebSettings settings = webView.getSettings();		
		// Both screen checks cast the application object to global_var, so the app's Application
		// class must be that type.
		if (((global_var)this.getApplication()).isXLargeScreen() || ((global_var)this.getApplication()).isLargeScreen()) 
			settings.setDefaultFontSize(23);			
	}
	/**
	 * Only the Up arrow is handled; any other item goes to the Activity default.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// This ID represents the Home or Up button.
			this.finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}     
}
