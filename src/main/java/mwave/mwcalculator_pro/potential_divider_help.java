/*
 * Shows the potential-divider help page, loaded from a bundled HTML asset, in a full-screen
 * WebView on a blue background. Pinch zoom is enabled without on-screen zoom buttons, and the
 * default font grows to 23 on large and extra-large screens. The action-bar home arrow closes the
 * activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class  potential_divider_help extends Activity {
		@Override
		public void onCreate(final Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
		    		    
		    // The up arrow is enabled only on API 14 and above; older releases skip the call
		    // entirely.
		    if (Build.VERSION.SDK_INT>=14){
		    	getActionBar().setDisplayHomeAsUpEnabled(true);
		    }
		    
		    
		    final WebView webview = new WebView(this);
		    setContentView(webview);
		    webview.setBackgroundColor(Color.parseColor("#24A8FF"));
		    webview.loadUrl("file:///android_asset/potential_divider_help.html");
		    webview.getSettings().setBuiltInZoomControls(true);
		    webview.getSettings().setDisplayZoomControls(false);
		    WebSettings ws=webview.getSettings();
		    
		    if(((global_var) getApplication()).isXLargeScreen() || ((global_var) getApplication()).isLargeScreen()) {
		    	ws.setDefaultFontSize(23);
		    }
		    
		}
		
		
		@Override
		public boolean onOptionsItemSelected(final MenuItem item) { 
		    switch (item.getItemId()) {
			    case android.R.id.home:
			    	finish();
			    	break;
			    default:
			        return super.onOptionsItemSelected(item);
		    }
		    // True marks the home press as handled; every other item goes to the superclass.
		    return true;
		} 
}
