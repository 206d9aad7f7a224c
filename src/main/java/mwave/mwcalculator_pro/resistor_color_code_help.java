/*
 * Loads the resistor colour code help page from the app assets into a WebView that fills the
 * screen, and the home item closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class resistor_color_code_help extends Activity{
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	  // The action-bar up arrow is enabled only from API level 14.
	  if (Build.VERSION.SDK_INT >= 14) {
		   getActionBar().setDisplayHomeAsUpEnabled(true);
		 }
	  WebView webview = new WebView(this);
	    setContentView(webview);
	    webview.setBackgroundColor(Color.parseColor("#24A8FF"));
	    webview.loadUrl("file:///android_asset/resistor_color_code_help.html");
	    // Built-in zoom is enabled for gestures, and setDisplayZoomControls(false) hides its
	    // buttons.
	    webview.getSettings().setBuiltInZoomControls(true);
	    webview.getSettings().setDisplayZoomControls(false); 
	    WebSettings webSettings = webview.getSettings();
	    // Only screens that global_var reports as large or extra-large get the larger default font
	    // of 23.
	    if(((global_var)this.getApplication()).isXLargeScreen()||((global_var)this.getApplication()).isLargeScreen())webSettings.setDefaultFontSize(23);
	    
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	     switch (item.getItemId()) {
	      case android.R.id.home:
	       // The up arrow ends this activity and goes back to the caller.
	       this.finish();
	       return true;
	     default:
	       return super.onOptionsItemSelected(item);
	     }
	}

}
