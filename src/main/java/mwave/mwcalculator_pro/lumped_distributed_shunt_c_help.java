package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class lumped_distributed_shunt_c_help extends Activity {			//class for window inside displayed from menu item for shunt_c
	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	  super.onCreate(savedInstanceState);
	  // getActionBar is only called on API 14 and up, where the Up arrow is shown; older devices
	  // get no Up button and rely on Back.
	  if(Build.VERSION.SDK_INT >= 14){
		    ActionBar bar = getActionBar();
		    bar.setDisplayHomeAsUpEnabled(true);
		  }
	  
	  WebView webView=new WebView(this);
	  setContentView(webView);
	  webView.setBackgroundColor(Color.parseColor("#24A8FF"));
	  webView.loadUrl("file:///android_asset/lumped_distributed_shunt_c_help.html");				//loading the html file from assets folder
	  webView.getSettings().setBuiltInZoomControls(true);
	  webView.getSettings().setDisplayZoomControls(false);
	  
	  WebSettings ws = webView.getSettings();
	  
	  // Large and extra-large screens get a bigger default font so the help text scales with the
	  // display; other sizes keep the WebView default.
	  if ((((global_var) this.getApplication()).isXLargeScreen())||(((global_var) this.getApplication()).isLargeScreen())) {			// general scaling of text
			ws.setDefaultFontSize(23);
		  }
	  
	  

	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // Respond to the action bar's Up/Home button
        case android.R.id.home:
            // Up closes this help window instead of starting a new parent, so the calculator below
            // keeps its state.
            finish();											//ends this activity and returns to the previous shown window
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
