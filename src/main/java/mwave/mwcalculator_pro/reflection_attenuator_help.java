/*
 * Shows the bundled reflection-attenuator help page in a full-screen, zoomable WebView, and the
 * action-bar home item closes the screen.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class reflection_attenuator_help extends Activity{
	 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	  // The up arrow is turned on only for API level 14 and above.
	  if (Build.VERSION.SDK_INT >= 14) {
		   getActionBar().setDisplayHomeAsUpEnabled(true);
		 }
	  WebView webview = new WebView(this);
	    setContentView(webview);
	    webview.setBackgroundColor(Color.parseColor("#24A8FF"));
	    webview.loadUrl("file:///android_asset/reflection_attenuator_help.html");
	    // Pinch zoom works, but the on-screen zoom buttons stay hidden.
	    webview.getSettings().setBuiltInZoomControls(true);
	    webview.getSettings().setDisplayZoomControls(false); 
	    WebSettings webSettings = webview.getSettings();
	    // Large and extra-large screens, as reported by the global_var application, get a default
	    // font size of 23; the cast needs the Application to be global_var.
	    if(((global_var)this.getApplication()).isXLargeScreen()||((global_var)this.getApplication()).isLargeScreen())webSettings.setDefaultFontSize(23);
	    
	    
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	     switch (item.getItemId()) {
	      case android.R.id.home:
	       // Finishing returns to whichever screen started this one.
	       this.finish();
	       return true;
	     default:
	       return super.onOptionsItemSelected(item);
	     }
	}

}
