/*
 * Shows the help page for the one-way radar equation screen: a WebView loads a bundled HTML asset
 * on a light-blue background and allows pinch zoom without on-screen zoom buttons. On large
 * screens a bigger default font is used, and the action-bar up arrow closes the page.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class radar_one_equation_help extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		if(VERSION.SDK_INT>=14){
			ActionBar actionBar=getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
			}
		
		WebView view = new WebView(this);
		setContentView(view);
			view.setBackgroundColor(Color.parseColor("#24A8FF"));
		view.loadUrl("file:///android_asset/radar_one_equation_help.html");
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
		WebSettings myWebSettings=view.getSettings();
		// A default font size of 23 applies only when global_var reports a large or extra-large
		// screen; on other screens the WebView keeps its own default size.
		if((((global_var)getApplication()).isXLargeScreen())||(((global_var)getApplication()).isLargeScreen())){
			myWebSettings.setDefaultFontSize(23);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
        boolean bus=true;		
		switch(item.getItemId()){
		// The up arrow simply finishes this activity, which returns to the calculator screen below
		// it on the stack.
		case android.R.id.home:finish();break;
		default:bus=super.onOptionsItemSelected(item);
		}
		return bus;
	
	}

}
