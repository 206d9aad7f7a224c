/*
 * Shows the lumped help page from the app's assets in a full-screen WebView with pinch zoom, uses
 * larger text on large screens, and finishes when the up arrow is tapped.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class wilkinson_lumped_help extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        	getActionBar().setDisplayHomeAsUpEnabled(true);
        
        // The WebView is built in code and becomes the whole content view, so no layout resource
        // is used.
        WebView mWebView = new WebView(this);
        setContentView(mWebView);
        mWebView.setBackgroundColor(Color.parseColor("#24A8FF")); 
        // LoadAssets
        mWebView.loadUrl("file:///android_asset/wilkinson_lumped_help.html");
        // Built-in zoom enables pinch gestures, while setDisplayZoomControls(false) hides the
        // on-screen zoom buttons.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);	
        // set font size according to screen size
        WebSettings webSettings = mWebView.getSettings();
        // The cast needs the application object to be a global_var. On large or extra-large
        // screens the default font becomes 23.
        if(((global_var) this.getApplication()).isXLargeScreen() || ((global_var) this.getApplication()).isLargeScreen()){
        	webSettings.setDefaultFontSize(23);
        }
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
