/*
 * Shows the help page that the calculator's help menu item opens. The page is a bundled HTML asset
 * loaded into a WebView built in code, with pinch zoom and a larger font on large screens; the Up
 * button closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class lumped_distributed_series_lc_gnd_help extends Activity {
	
	
	  @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        // The Up arrow is turned on only from Ice Cream Sandwich onward; pressing it reaches
	        // the home case below, which finishes the activity.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	    		getActionBar().setDisplayHomeAsUpEnabled(true);
	    	}   
	        
	        WebView view = new WebView(this);
	        this.setContentView(view);
	        view.setBackgroundColor(Color.parseColor("#24A8FF"));
	        view.loadUrl("file:///android_asset/lumped_distributed_series_lc_gnd_help.html");
	        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
	        view.getSettings().setBuiltInZoomControls(true);
	        view.getSettings().setDisplayZoomControls(false);
	        
	        WebSettings webSettings = view.getSettings();
	        // Sets font size 23 only when either screen check on the application object, cast to
	        // global_var, returns true; otherwise the WebView default applies.
	        if(((global_var) this.getApplication()).isXLargeScreen()||((global_var) this.getApplication()).isLargeScreen())
	        {
	        	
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
