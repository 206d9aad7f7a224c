package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Help screen that shows the bundled help page of coplanar_calc in a WebView.
 */
public class coplanar_help extends Activity {
	@Override  
	    public void onCreate(Bundle coplanar_help) {  
	        // The Bundle parameter is named after the class; it is only passed on to the
	        // superclass.
	        super.onCreate(coplanar_help);  

	        // Always show the Up caret for rapid navigation to parent of this activity
	    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	    	{
	            // Below API 14 this is skipped, so no Up caret is shown there.
	            getActionBar().setDisplayHomeAsUpEnabled(true);
	    	}
	        
	    	// The WebView is the whole content view; there is no layout file for this screen.
	    	WebView webview = new WebView(this);
	        setContentView(webview);       
	        // Same blue background as the other help pages.
	        webview.setBackgroundColor(Color.parseColor("#24A8FF"));
			webview.loadUrl("file:///android_asset/coplanar_help.html");
            // Pinch zoom without the on-screen zoom buttons
            webview.getSettings().setBuiltInZoomControls(true);
            webview.getSettings().setDisplayZoomControls(false);
            
            WebSettings settings = webview.getSettings();

            // A larger default font is used on large and extra-large screens; the cast requires
            // the application class to be global_var.
            if (((global_var)getApplication()).isXLargeScreen()|| ((global_var)getApplication()).isLargeScreen()){
                 // Normal and small screens keep the WebView's own default font size.
                 settings.setDefaultFontSize(23);
            }

		} 
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()) 
	    	{
		    // Respond to the action bar's Up/Home button
	    	case android.R.id.home:
            	finish();
            	// Returning true marks Up as handled, so it is not passed to the superclass.
            	return true;

	    	default:
	    		return super.onOptionsItemSelected(item);
	        }
	}
	
	
}
