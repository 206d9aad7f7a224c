/*
 * Shows the quarter-wave transformer help page in a full-screen WebView that loads a bundled HTML
 * asset, with pinch zoom and a larger font on large screens; the up arrow closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class quarterwave_transformer_im_help extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    if (Build.VERSION.SDK_INT >= 14) {
	    	getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	    // The WebView is built in code and becomes the whole content view, so no layout file is
	    // involved.
	    WebView webview = new WebView(this);
	    setContentView(webview);
	    // light blue background
	    webview.setBackgroundColor(Color.parseColor("#24A8FF"));
	    webview.loadUrl("file:///android_asset/quarterwave_transformer_im_help.html");	

	    // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
	    webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setDisplayZoomControls(false);
		WebSettings settings = webview.getSettings();

    	//larger font size on large screens
    	if (((global_var)this.getApplication()).isXLargeScreen() || ((global_var)this.getApplication()).isLargeScreen()) {
    		// Size 23 applies only when global_var reports a large or extra-large screen; other
    		// screens keep the WebView default.
    		settings.setDefaultFontSize(23);
    	}
	    
	}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Up finishes this activity; every other item goes to the superclass.
			boolean val = false;
			switch (item.getItemId()) {

				// Respond to the action bar's Up/Home button
			case android.R.id.home:
				this.finish();
				val = true;
				break;
			default:
				val = super.onOptionsItemSelected(item);

			}
			return val;
		}

	    
	
}
