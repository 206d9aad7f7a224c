/*
 * Shows this calculator's help: an HTML asset in a full-screen WebView with a fixed background
 * color, pinch zoom without on-screen zoom buttons, and, on API 14 and later, an Up arrow that
 * closes the screen.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class doherty3_novel_pa_peak1_match_help extends Activity 
	{
		
		
		
		@Override
		public void onCreate(Bundle savedInstanceState) 
	        {
	                super.onCreate(savedInstanceState);
	                
	                if (Build.VERSION.SDK_INT >= 14)
		        	 getActionBar().setDisplayHomeAsUpEnabled(true);
	                
	                WebView webView = new WebView(this);
	                setContentView(webView);
	                
	                webView.setBackgroundColor(Color.parseColor("#24A8FF"));
	                
	                webView.loadUrl("file:///android_asset/doherty3_novel_pa_peak1_match_help.html");
	                
	                webView.getSettings().setBuiltInZoomControls(true);
	                webView.getSettings().setDisplayZoomControls(false);
	                
	                WebSettings webSettings = webView.getSettings();
	                // Large and extra-large screens, as reported by the application object, get a
	                // default font size of 23; other screens keep the WebView default.
	                if (((global_var)this.getApplication()).isXLargeScreen() || ((global_var)this.getApplication()).isLargeScreen())
	                    webSettings.setDefaultFontSize(23);
	            
	                
	        }
		
		@Override
	    public boolean onOptionsItemSelected(MenuItem item) 
	    {
	        switch (item.getItemId()) 
	        {
	            
	        	
	        	case android.R.id.home:                 
				    this.finish();
				    return true;  
	        	
	            default: return super.onOptionsItemSelected(item);
	            
	        }
	    }

	}  // end class
