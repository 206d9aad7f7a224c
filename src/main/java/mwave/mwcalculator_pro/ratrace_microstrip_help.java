/*
 * Shows the help page for the microstrip screen. A WebView built in code loads a bundled HTML
 * asset over a fixed background color, with pinch zoom on and the zoom buttons hidden. The default
 * font is larger on large or extra-large screens, and the Up arrow closes the page.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ratrace_microstrip_help extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (Build.VERSION.SDK_INT >= 14) { //14 for API Level # of ICS; Build.VERSION_CODES.ICE_CREAM_SANDWICH
		    getActionBar().setDisplayHomeAsUpEnabled(true);
		}	
				
		WebView webview = new WebView(this);
		setContentView(webview);
		webview.setBackgroundColor(Color.parseColor("#24A8FF"));
		webview.loadUrl("file:///android_asset/ratrace_mstrip_help.html");
		
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setDisplayZoomControls(false);
		
		//To increase android text size for tablets
		WebSettings user_web_settings = webview.getSettings();
		// Without braces, only the font-size line depends on this check; the cast needs the
		// application object to be a global_var.
		if (((global_var) getApplication()).isXLargeScreen() || ((global_var) getApplication()).isLargeScreen())
			user_web_settings.setDefaultFontSize(23);
		
	}
	
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Only the Up button is handled here; any other item is passed to the superclass.
			switch (item.getItemId()) {
			case android.R.id.home: //Up button closes this screen
			    finish();
			    return true;
			default:
				return super.onOptionsItemSelected(item);
			}
		}
}
