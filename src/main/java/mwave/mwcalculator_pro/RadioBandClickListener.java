/*
 * Replaces the spectrum activity's screen with the radio_band layout and shows a bundled HTML band
 * table in its WebView. On large screens it uses bigger text and zooms in.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

final class RadioBandClickListener implements View.OnClickListener {
	final spectrum activity;

	RadioBandClickListener(spectrum main) {
		this.activity = main;
	}

	@Override
	public final void onClick(View v) {
       this.activity.setTitle("ITU Radio Band Designations");
       this.activity.setContentView(R.layout.radio_band);
        
       WebView mywebview;
       // The lookup has to come after setContentView, because the WebView belongs to the
       // radio_band layout that was just set.
       mywebview = (WebView) this.activity.findViewById(R.id.webview);
       mywebview.setBackgroundColor(Color.parseColor("#24A8FF"));
       mywebview.getSettings().setBuiltInZoomControls(true);
    	
       mywebview.getSettings().setDisplayZoomControls(false);
       mywebview.loadUrl("file:///android_asset/radio_band.html");
       final WebSettings webSettings = mywebview.getSettings();
       
       // The application object must be a global_var, or this cast throws ClassCastException.
       if(((global_var)this.activity.getApplication()).isLargeScreen()||((global_var)this.activity.getApplication()).isXLargeScreen()){
	       	webSettings.setDefaultFontSize(23);
	       	mywebview.zoomIn();
       }
		
	}
}
