package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows the power-add help page from a bundled HTML asset in a full-screen WebView on a blue
 * background, with pinch zoom but no zoom buttons and a larger default font on large screens. The
 * home arrow finishes the activity and returns to the calculator.
 */
public class  power_add_help extends Activity {
		@Override
		public void onCreate(final Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
		    		    
		    // The up arrow is enabled only on API 14 and above; older releases skip the call.
		    if (Build.VERSION.SDK_INT>=14){
		    	getActionBar().setDisplayHomeAsUpEnabled(true);
		    }
		    
		    
		    WebView webview = new WebView(this);
		    setContentView(webview);
		    webview.setBackgroundColor(Color.parseColor("#24A8FF"));
		    webview.loadUrl("file:///android_asset/power_add_help.html");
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
		    // True marks the home press as handled; other items fall through to the superclass.
		    return true;
		} 
}
