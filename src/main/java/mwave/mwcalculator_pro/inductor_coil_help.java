/*
 * Shows the bundled inductor_coil_help.html asset in a WebView that fills the activity, on a blue
 * background, with pinch zoom but no on-screen zoom buttons. Large and extra-large screens, as
 * reported by global_var, get a default font size of 23. The up arrow closes the activity and
 * returns to the coil calculator that started it.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class inductor_coil_help extends Activity {
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT >= 14) 
        { 
            ActionBar actionBar = getActionBar();         
            actionBar.setDisplayHomeAsUpEnabled(true);
        } 
		// The WebView is created in code and set as the whole content view, so this activity needs
		// no layout resource.
		WebView webView = new WebView(this);
        setContentView(webView);
        webView.setBackgroundColor(Color.parseColor("#24A8FF"));
		webView.loadUrl("file:///android_asset/inductor_coil_help.html");
		 webView.getSettings().setBuiltInZoomControls(true);
		 webView.getSettings().setDisplayZoomControls(false);
		 WebSettings webSettings;
		 webSettings = webView.getSettings();
		 // Only these two screen classes change the font size; every other screen keeps the
		 // WebView's default.
		 if (((global_var)getApplication()).isXLargeScreen() || ((global_var)getApplication()).isLargeScreen())
			 webSettings.setDefaultFontSize(23);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		
		boolean returnVal = true;
		switch(item.getItemId()){
     
		// back to previous activity after press home button
		case android.R.id.home:
			this.finish();
			return true;
          
        default:
        	returnVal =  super.onOptionsItemSelected(item);
	    }
        return returnVal;
    }

}
