/*
 * Shows a disclaimer before the calculator. If the stored "accepted" flag is true, it starts
 * mwcalculator_pro at once and finishes. Otherwise it shows a local HTML page in a WebView with
 * agree and disagree buttons.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

public class disclaimer extends Activity {
	
	String prefsName = "disclaimer";
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);

// Restore preferences
	    
	SharedPreferences preferences = getSharedPreferences(prefsName, MODE_PRIVATE);

	// The default is false, so the page is shown while the flag has never been stored.
	if (preferences.getBoolean("accepted", false)) {
		Intent i = new Intent(disclaimer.this, mwcalculator_pro.class);
		startActivityForResult(i, 0);
		// finish() removes this activity, so going back from the calculator does not return to the
		// disclaimer.
		finish();
	}
	
	else {
		
setContentView(R.layout.disclaimer);

WebView wbview = (WebView) findViewById( R.id.webview ) ;

WebSettings set = wbview.getSettings();
set.setJavaScriptEnabled(true);
wbview.setBackgroundColor(Color.parseColor("#24A8FF"));
// The page is loaded from the app's bundled assets.
wbview.loadUrl("file:///android_asset/disclaimer.html");

// set listener for agree button
Button button = (Button) findViewById(R.id.disclaimer_agree);
// The preferences are passed to AcceptTermsClickListener, which writes the stored "accepted" value.
button.setOnClickListener(new AcceptTermsClickListener(this, preferences));



// set listener for disagree button
Button button2 = (Button) findViewById(R.id.disclaimer_disagree);
// The disagree button gets a listener that is given only this activity, not the preferences.
button2.setOnClickListener(new ExitAppClickListener(this));


	}

	
	
	}	
}
