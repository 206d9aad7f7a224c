/*
 * Shows a bundled HTML help page in a full-screen WebView. Pinch zoom is on, the on-screen zoom
 * buttons are hidden, and the action bar's up button closes the screen.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class image_mixer_help extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
		    getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	    
        WebView webview;
        webview = new WebView(this);
        setContentView(webview);
        
        // A blue background stays visible wherever the page does not paint over it.
        int webColor= Color.parseColor("#24A8FF");
        webview.setBackgroundColor(webColor);
        
        // The page is read from the app's assets folder.
        webview.loadUrl("file:///android_asset/image_mixer_help.html");
        
        WebSettings webSettings = webview.getSettings();
        
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
        
        // On screens that the application object reports as large or extra-large, the default font
        // size is raised to 23.
        if (((global_var) this.getApplication()).isXLargeScreen()  || ((global_var) this.getApplication()).isLargeScreen() ){
			webSettings.setDefaultFontSize(23);
        }
        
	}
	
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        boolean retVal = true;
	        switch (item.getItemId()) {
	            // Up in the action bar finishes this activity and returns to the calculator.
	            case android.R.id.home:
	            	finish();
	            break;
	            default:
	                retVal = super.onOptionsItemSelected(item);
	        }
	        return retVal;
	    }

}
