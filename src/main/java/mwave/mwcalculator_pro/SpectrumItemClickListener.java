/*
 * Opens the band table picked in spectrum_list. The activity's screen becomes the frequency_bands
 * layout, its WebView is styled, and the clicked position picks which bundled HTML page and title
 * to show. Positions 0 to 4 load a page and set pendingRestart to true; any other position clears
 * the flag and leaves the WebView empty.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;

final class SpectrumItemClickListener implements AdapterView.OnItemClickListener {
	final spectrum_list activity;

	SpectrumItemClickListener(spectrum_list main) {
		this.activity = main;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long r) {
		// The layout is replaced before the switch runs, so even an unmatched position swaps the
		// list for the empty WebView.
		this.activity.setContentView(R.layout.frequency_bands);
		WebView mywebview = (WebView) this.activity.findViewById(R.id.webview);
       	mywebview.setBackgroundColor(Color.parseColor("#24A8FF"));
       	mywebview.getSettings().setBuiltInZoomControls(true);
       	mywebview.getSettings().setDisplayZoomControls(false);
		
       	final WebSettings webSettings = mywebview.getSettings();
       	// On large and extra-large screens (flags held on the activity), the page gets a default
       	// font size of 23 and one zoom step.
       	if(this.activity.xLargeScreen||this.activity.largeScreen){
           	webSettings.setDefaultFontSize(23);
           	mywebview.zoomIn();
        }
	
    	switch(position) {
    	case 0:
    		this.activity.pendingRestart = true;
    		mywebview.loadUrl("file:///android_asset/ieee_band.html");
    		this.activity.setTitle("IEEE Radar Band Designations");
    	
    		break;
    	case 1:
    		this.activity.pendingRestart = true;
    		this.activity.setTitle("EU, NATO, US ECM frequency Band Designations");
    		mywebview.loadUrl("file:///android_asset/military_radar_band.html");	
    		
    		break;
    	case 2:
    		this.activity.pendingRestart = true;
    		this.activity.setTitle("ITU Radio Band Designations");
    		mywebview.loadUrl("file:///android_asset/radio_band.html");	
    		
    		break;
    	case 3:
    		this.activity.pendingRestart = true;
    		this.activity.setTitle("Satellite TVRO Band Designations");
    		mywebview.loadUrl("file:///android_asset/satellite_band.html");	
    		
    		break;
    	case 4:
    		this.activity.pendingRestart = true;
    		this.activity.setTitle("Waveguide frequency Band Designations");
    		mywebview.loadUrl("file:///android_asset/waveguide_band.html");	
    		
    		break;
    	default:
    		this.activity.pendingRestart = false;
    		break;
    	}
	}
}
