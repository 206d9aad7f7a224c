/*
 * Shows a help page from the app's assets in a full-screen WebView, with an Up button on API 14
 * and later. The action bar's home item closes it, and other items get the default handling.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class emc_help extends Activity 
{

   	@Override
    	public void onCreate(final Bundle savedInstanceState) 
    	{
        	super.onCreate(savedInstanceState);
        
        	if (Build.VERSION.SDK_INT >= 14)
        	{
            		// Show the Up button in the action bar.
            		getActionBar().setDisplayHomeAsUpEnabled(true);
        	}
        	
        	// Built in code rather than from a layout, so the WebView itself is the whole content
        	// view.
        	final WebView emcHelp = new WebView(this);
        	
        	setContentView(emcHelp);
        
        	emcHelp.setBackgroundColor(Color.parseColor("#24A8FF"));
        	emcHelp.loadUrl("file:///android_asset/emc_help.html");
        	// Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        	emcHelp.getSettings().setBuiltInZoomControls(true);
        	emcHelp.getSettings().setDisplayZoomControls(false);
        	
        	final WebSettings webSettings = emcHelp.getSettings();
        	
        	// Large and extra-large screens, as reported by the application object, get a bigger
        	// default font size of 23.
        	if ( ((global_var)this.getApplication()).isXLargeScreen() || (((global_var)this.getApplication()).isLargeScreen() ) )
        	{
        		webSettings.setDefaultFontSize(23);
        	}
    	}
 
    	@Override
    	public boolean onOptionsItemSelected(final MenuItem item) 
    	{
        	// Starts true so the home case reports the item as handled, while other items take the
        	// superclass's answer.
        	boolean returnVal = true;
        
        	switch (item.getItemId()) 
        	{
            		// Respond to the action bar's Up/Home button
            		case android.R.id.home:
            			finish();
            			break;
                
            		default:
                		returnVal = super.onOptionsItemSelected(item);
        	}
        	return returnVal;
    	}
    
}
