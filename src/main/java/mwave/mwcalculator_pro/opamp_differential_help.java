/*
 * Shows the differential op-amp help page from the app's bundled assets in a full-screen WebView
 * with a blue background. Pinch zoom is enabled without on-screen zoom buttons, the default font
 * is larger on large and extra-large screens, and the action bar's up arrow closes the page.
 */
package mwave.mwcalculator_pro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class opamp_differential_help extends Activity {
 
	@SuppressLint("NewApi")
	@Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        
      if( Build.VERSION.SDK_INT >= 14) {  
         getActionBar().setDisplayHomeAsUpEnabled(true);   
      }    
        
       WebView webview = new WebView(this);
       setContentView(webview);
       webview.setBackgroundColor(Color.parseColor("#24A8FF"));
       webview.loadUrl("file:///android_asset/opamp_differential_help.html");
       webview.getSettings().setBuiltInZoomControls(true);
       webview.getSettings().setDisplayZoomControls(false);
       
       WebSettings settings = webview.getSettings();
       // Only large and extra-large screens get the larger default font. Other screens keep the
       // WebView's own default size.
       if(((global_var) this.getApplication()).isXLargeScreen() || ((global_var) this.getApplication()).isLargeScreen())
          settings.setDefaultFontSize(23);
        
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	  switch (item.getItemId()) {
       
	     case android.R.id.home:  
	       finish();  
	       return true;   
	  default:
	    return super.onOptionsItemSelected(item);
	  }
	}

}
