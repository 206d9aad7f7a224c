/*
 * Shows lumped_distributed_shunt_c_gnd_help.html from the app assets in a full-screen WebView, and
 * closes when the up arrow is pressed.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class lumped_distributed_shunt_c_gnd_help extends Activity{
	@Override
	
	public void onCreate(Bundle savedInstanceState ){
		super.onCreate(savedInstanceState);
		
		if (Build.VERSION.SDK_INT >= 14){
			getActionBar().setDisplayHomeAsUpEnabled(true);
			}
			
		WebView myWebView = new WebView(this);
		setContentView(myWebView);
		myWebView.setBackgroundColor(Color.parseColor("#24A8FF"));
		myWebView.loadUrl("file:///android_asset/lumped_distributed_shunt_c_gnd_help.html");
		// Pinch zoom works while the on-screen zoom buttons stay hidden.
		myWebView.getSettings().setBuiltInZoomControls(true);
		myWebView.getSettings().setDisplayZoomControls(false);
		WebSettings ws = myWebView.getSettings();
		// The cast requires the application object to be global_var, otherwise it throws
		// ClassCastException. Large and extra-large screens get default font size 23, and other
		// screens keep the WebView default.
		if (((global_var) this.getApplication()).isXLargeScreen() || ((global_var) this.getApplication()).isLargeScreen())
		{
		ws.setDefaultFontSize(23);
		}
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean return_val = true;
	     switch (item.getItemId()) {
	        case android.R.id.home:
				finish();
	     		break;
	     	default:
	     		return_val = super.onOptionsItemSelected(item);
	     }
	     return return_val;
		}

}
