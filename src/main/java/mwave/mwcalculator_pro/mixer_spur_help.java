/*
 * Shows the mixer spur help page from the app's assets in a full-screen WebView, with pinch zoom
 * and a larger font when a screen check passes; the up arrow closes it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class mixer_spur_help extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	    if(android.os.Build.VERSION.SDK_INT>=14){
		    getActionBar().setDisplayHomeAsUpEnabled(true);
		}

        WebView view=new WebView(this); 
        setContentView(view); 
        view.setBackgroundColor(Color.parseColor("#24A8FF"));
        view.loadUrl("file:///android_asset/mixer_spur_help.html"); 
        
        view.getSettings().setBuiltInZoomControls(true);
 		// Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
 		view.getSettings().setDisplayZoomControls(false);
 		WebSettings mywebsettings;
 		mywebsettings=view.getSettings();
 		// The application object must be a global_var for this cast to succeed. When either screen
 		// check returns true, the default font size becomes 23.
 		if( (((global_var)getApplication()).isXLargeScreen () ) || ( ((global_var)getApplication()).isLargeScreen () ))
	 		mywebsettings.setDefaultFontSize(23);
	}
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal=true;
        switch(item.getItemId())
                {
	        case (android.R.id.home):
	        	finish();
	        	break;

                default:
                        retVal=super.onOptionsItemSelected(item);
                }

        return retVal;
    }

}
