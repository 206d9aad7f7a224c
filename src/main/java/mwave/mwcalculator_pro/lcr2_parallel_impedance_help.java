/*
 * Shows the bundled lcr2_parallel_impedance_help.html asset in a full-screen WebView with a blue
 * background and pinch zoom without on-screen zoom buttons, uses a larger default font on large
 * and extra-large screens, and closes when the up arrow is pressed.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class lcr2_parallel_impedance_help extends Activity {

			@Override
			public void onCreate (Bundle mybundle){
				super.onCreate(mybundle);
				if (android.os.Build.VERSION.SDK_INT >= 14 )
				{getActionBar().setDisplayHomeAsUpEnabled(true);
				}
				WebView webView=new WebView(this);
				//Set background to match background info
				setContentView(webView);
				webView.setBackgroundColor(Color.parseColor("#24A8FF"));
				webView.loadUrl("file:///android_asset/lcr2_parallel_impedance_help.html");
				webView.getSettings().setBuiltInZoomControls(true);
				webView.getSettings().setDisplayZoomControls(false);
				WebSettings webSettings = webView.getSettings();
				
				//Increase the font to match screen size
				if (((global_var) this.getApplication()).isXLargeScreen() || ((global_var) this.getApplication()).isLargeScreen()){
			     
			    // Other screen sizes keep the WebView's own default font size.
			    webSettings.setDefaultFontSize(23);
			    }
			}
			@Override
			public boolean onOptionsItemSelected(MenuItem item)
			{
				boolean retVal=true;
				
				switch(item.getItemId())
				{
				
				case android.R.id.home:
					finish();
					break;
				
				
				default:retVal=super.onOptionsItemSelected(item);
				break;
				
				}
				
				
			return retVal;
			}
	
}
