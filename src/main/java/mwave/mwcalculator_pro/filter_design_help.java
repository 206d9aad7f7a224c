/*
 * Shows the filter design help page. A WebView filling the activity loads the bundled HTML asset
 * and allows pinch zoom without on-screen zoom buttons. It raises the default font size on large
 * and extra-large screens, and the up arrow closes the page.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class filter_design_help extends Activity
	{
	
	@Override
	public void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
        if(Build.VERSION.SDK_INT >= 14) getActionBar().setDisplayHomeAsUpEnabled(true);
		
		WebView webView = new WebView(this);
		 setContentView(webView);
		webView.setBackgroundColor(Color.parseColor("#24A8FF"));
		webView.loadUrl("file:///android_asset/filter_design_help.html");
 
		      webView.getSettings().setBuiltInZoomControls(true);
		      webView.getSettings().setDisplayZoomControls(false);
		      
		    WebSettings myWebSettings = webView.getSettings();
		    
		    // The application object must be a global_var, since it is cast to ask about the
		    // screen size; other screens keep the WebView's default font size.
		    if (((global_var) this.getApplication()).isXLargeScreen() || ((global_var) this.getApplication()).isLargeScreen())
			    myWebSettings.setDefaultFontSize(23);
		
		}
	@Override
	public boolean onOptionsItemSelected( MenuItem menuItem) // Method called when an option is selected
	    {
		boolean redirect;
	    // Call the correct class based upon the selected menu item
	    switch (menuItem.getItemId())
	    	{
	            case android.R.id.home:
	                // app icon in action bar clicked; go home
	                finish();
	                redirect = true;
	                break;
	                
	            default:
	            	// Other menu items return whatever the base class reports.
	            	redirect = super.onOptionsItemSelected(menuItem); // call super's method
	            	break;
	    	}
	    return redirect;
	   }

}
