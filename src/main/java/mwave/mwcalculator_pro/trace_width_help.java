/*
 * Help screen that shows the bundled trace_width_help.html asset in a full-screen WebView with a
 * blue background. It allows pinch zoom without on-screen zoom buttons and uses a larger default
 * font on large or extra-large screens. The action bar Up item closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class trace_width_help extends Activity 
{
 
	public void onCreate (Bundle savedStateInstance)
    {
    	 super.onCreate (savedStateInstance);
         if (Build.VERSION.SDK_INT >= 14) {
             getActionBar().setDisplayHomeAsUpEnabled(true);
         }
        
     	WebView html_display = new WebView(this);
    	setContentView(html_display);
    	html_display.setBackgroundColor(Color.parseColor("#24A8FF"));
    	html_display.loadUrl("file:///android_asset/trace_width_help.html");
    	html_display.getSettings().setBuiltInZoomControls(true);  
        html_display.getSettings().setDisplayZoomControls(false);  

        WebSettings webSettings = html_display.getSettings();

        
         global_var globalVariable = (global_var)getApplication();
        // The screen-size flags come from the application object, which must be a global_var.
        // Smaller screens keep the WebView's default font size.
        if(globalVariable.isXLargeScreen() || 
        		globalVariable.isLargeScreen())
        	webSettings.setDefaultFontSize(23);  // device dependent font size
    }
    public boolean onOptionsItemSelected(MenuItem item) 
	{
		
		switch (item.getItemId()) 
	    {

	        // Respond to the action bar's Up/Home button
	        case android.R.id.home:
	                finish();
	                return true;
	            default:
	            	return super.onOptionsItemSelected(item);
	            	
	    }
	}
}
