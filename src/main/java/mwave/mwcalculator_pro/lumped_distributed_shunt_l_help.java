package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class lumped_distributed_shunt_l_help extends Activity {					//class for window inside displayed from menu item for shunt_l
		
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	  super.onCreate(savedInstanceState);
	  // getActionBar is only used on API 14 and up, where the Up arrow is enabled; older devices
	  // use Back.
	  if(Build.VERSION.SDK_INT >= 14){
		    ActionBar bar = getActionBar();
		    bar.setDisplayHomeAsUpEnabled(true);
		  }
	  
	  WebView webView=new WebView(this);
	  setContentView(webView);
	  webView.setBackgroundColor(Color.parseColor("#24A8FF"));
	  webView.loadUrl("file:///android_asset/lumped_distributed_shunt_l_help.html");			//loading the html file from assets folder
	  webView.getSettings().setBuiltInZoomControls(true);
	  webView.getSettings().setDisplayZoomControls(false);
	  
	  WebSettings ws = webView.getSettings();
	  
	  // Large and extra-large screens get font size 23 so the help page stays readable; smaller
	  // screens keep the WebView default.
	  if ((((global_var) this.getApplication()).isXLargeScreen())||(((global_var) this.getApplication()).isLargeScreen())) {			// general scaling of text
			ws.setDefaultFontSize(23);
		  }
	  
	  

	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // Respond to the action bar's Up/Home button
        case android.R.id.home:
            // finish() pops this help screen off the stack rather than starting the calculator
            // again, so its entered values survive.
            finish();												//ends this activity and returns to the previous shown window, which is lumped_distributed_shunt_l_calc
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
