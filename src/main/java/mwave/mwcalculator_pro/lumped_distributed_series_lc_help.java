/*
 * Shows a help page from a bundled HTML asset in a WebView built in code, with a blue background,
 * pinch zoom and a bigger default font on large screens; the Up button closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class lumped_distributed_series_lc_help extends Activity {
	
	
	  @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        // The Up arrow is enabled only from Ice Cream Sandwich onward; the home case in
	        // onOptionsItemSelected finishes the activity.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	    		getActionBar().setDisplayHomeAsUpEnabled(true);
	    	}   
	        
	        WebView view = new WebView(this);
	        this.setContentView(view);
	        view.setBackgroundColor(Color.parseColor("#24A8FF"));
	        view.loadUrl("file:///android_asset/lumped_distributed_series_lc_help.html");
	        view.getSettings().setBuiltInZoomControls(true);
	        // Keeps pinch zoom working but hides the on-screen zoom buttons.
	        view.getSettings().setDisplayZoomControls(false);
	        WebSettings webSettings = view.getSettings();
	        // Sets font size 23 only when the application object, cast to global_var, reports a
	        // large or extra-large screen; otherwise the WebView default applies.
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
