/*
 * Shows a bundled HTML help page in a WebView that fills the screen, on a blue background. It
 * allows pinch zoom without on-screen zoom buttons and uses a larger font on large screens. The
 * action bar's home button closes it.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class wilkinson_help extends Activity {
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	       
	        
	        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
	  		 ActionBar actionBar = getActionBar();
	  		actionBar.setDisplayHomeAsUpEnabled(true);
	  	 }
	        
	        WebView myWebView = new WebView(this);
	        setContentView(myWebView);
	        myWebView.setBackgroundColor(Color.parseColor("#24A8FF"));
	        myWebView.loadUrl("file:///android_asset/wilkinson_help.html");
	        // Built-in zoom turns on pinch gestures, and hiding the display controls removes the
	        // on-screen zoom buttons.
	        myWebView.getSettings().setBuiltInZoomControls(true);
	        myWebView.getSettings().setDisplayZoomControls(false);
	        WebSettings mWebSettings	=	myWebView.getSettings();
	       // Font size 23 is set only when the application object reports a large or extra-large
	       // screen. Otherwise the WebView keeps its default font size.
	       if((( global_var)getApplication()).isXLargeScreen()
	 	 				|| (( global_var)getApplication()).isLargeScreen())
	 	 	 		mWebSettings.setDefaultFontSize(23);
	    }
	     
	   @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()){			
		case android.R.id.home:
			finish();
			return true;
		default:
			
			return super.onOptionsItemSelected(item);
		}
		
	   }
}
