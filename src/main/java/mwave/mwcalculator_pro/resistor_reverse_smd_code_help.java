/*
 * Shows the reverse SMD code help page from the app assets in a full-screen WebView on a white
 * background, and the home item closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class resistor_reverse_smd_code_help extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	  // Unlike the other help screens, the up arrow depends on global_var's isModernApi instead of
	  // a direct SDK check.
	  if (((global_var)this.getApplication()).isModernApi()) getActionBar().setDisplayHomeAsUpEnabled(true);
	  WebView webview = new WebView(this);
	    setContentView(webview);
	    webview.setBackgroundColor(Color.parseColor("#ffffFF"));
	    webview.loadUrl("file:///android_asset/resistor_reverse_smd_code_help.html");
	    webview.getSettings().setBuiltInZoomControls(true);
	    // Zoom by gesture is allowed, and the on-screen zoom buttons are suppressed.
	    webview.getSettings().setDisplayZoomControls(false); 
	    WebSettings webSettings = webview.getSettings();
	    // Large and extra-large screens, as reported by global_var, use a default font size of 23.
	    if(((global_var)this.getApplication()).isXLargeScreen()||((global_var)this.getApplication()).isLargeScreen())webSettings.setDefaultFontSize(23);
	    
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	     switch (item.getItemId()) {
	      case android.R.id.home:
	       // Finishing ends the help screen and goes back to the caller.
	       this.finish();
	       return true;
	     default:
	       return super.onOptionsItemSelected(item);
	     }
	}

}
