package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Information page of a Doherty stage, opened from the hub with the extras filePrefix and
 * activityName. It shows a bundled HTML asset in a full-screen WebView, like the help pages.
 */
public class doherty3_novel_pa_peak2_match_rdn_info extends Activity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The Up arrow is enabled only from Ice Cream Sandwich on. Older devices leave this page
        // with the back key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
             // action bar apis are available
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        
        WebView webView = new WebView(this); 
    	RdnStageListener.show(this, webView);
    	// The background colour is set before loadUrl, so it is in place while the asset loads.
    	webView.setBackgroundColor(Color.parseColor("#24A8FF"));
        webView.loadUrl("file:///android_asset/doherty3_novel_pa_peak2_match_rdn_info.html");
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        
        // Large and extra-large screens get font size 23. Other screens keep the WebView default
        // size.
        WebSettings ws = webView.getSettings();
        //check if device is XLarge or large
        if ((((global_var) this.getApplication()).isXLargeScreen()) || (((global_var) this.getApplication()).isLargeScreen())){
        //set font size to bigger value
        	ws.setDefaultFontSize(23);
        }//end of if
    }//end of onCreate
    
  //Handle Home Menu To interact with activities based on their name
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
       // Respond to the action bar's Up/Home button
       case android.R.id.home:
     	  // Up finishes this page instead of starting a parent, so the user returns to whichever
     	  // screen opened it.
     	  finish();
           return true;
           
       default:
        return super.onOptionsItemSelected(item);
    }
    }
}//end of doherty3_novel_pa_peak2_match_rdn_info
