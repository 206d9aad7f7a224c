/*
 * Shows the app's index page in a web view with pinch zoom and a find-in-page bar. The bar's
 * buttons are handled by listener classes that receive this activity. The search text is written
 * to the preference file on every pause and read back into the find box on the next create, so it
 * survives leaving the screen. Below KitKat the whole find bar is removed from view.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

public class main_index extends Activity {

	/**
	 * Set from resources in onCreate; onPause reads it to open the same preference file.
	 */
	public String prefFileName;
	WebView webView1;
	EditText findBox;
	InputMethodManager imm;
    String findString = "";
	private Button findButton;
	private Button nextButton;
	private Button clearButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// set up action bar
	    if (android.os.Build.VERSION.SDK_INT >= 14) {			
    		getActionBar().setDisplayHomeAsUpEnabled(true);
    	}
		
        prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		
		// Load the layout.
		setContentView(R.layout.main_index);
		
        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

		webView1 = (WebView) findViewById(R.id.webview);

		webView1.setBackgroundColor(Color.parseColor("#24A8FF"));
		// Scroll bars are drawn over the content inside the view instead of taking space beside
		// it.
		webView1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		String summary = "file:///android_asset/index2.html";

		webView1.loadUrl(summary);
		
		WebSettings websettings = webView1.getSettings();

        global_var gvar = (global_var) getApplication();
		Boolean largeFlag = gvar.isXLargeScreen() || gvar.isLargeScreen();
		
		if (largeFlag) websettings.setDefaultFontSize(23);

        findBox = (EditText) findViewById(R.id.findBox);
		
		// enable pinch zoom
		webView1.getSettings().setBuiltInZoomControls(true);

		// hide the on-screen zoom buttons
		webView1.getSettings().setDisplayZoomControls(false);
		
		// find string  feature for KitKat
		clearButton = (Button) findViewById(R.id.clearButton);
		clearButton.setOnClickListener(new MainIndexClearButtonListener(this));
		nextButton = (Button) findViewById(R.id.nextButton);
		nextButton.setOnClickListener(new NextButtonListener(this));
		findButton = (Button) findViewById(R.id.findButton);
		findButton.setOnClickListener(new FindButtonListener(this));
		// Dismisses any keyboard raised for the find box when the screen opens.
		imm.hideSoftInputFromWindow(findBox.getWindowToken(), 0);
		// The KitKat branch is left empty, so on those versions the find controls keep the
		// visibility the layout gives them, while older versions set all four to GONE.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		// keep features visible if KITKAT or later
		} else {
			findButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			findBox.setVisibility(View.GONE);
			clearButton.setVisibility(View.GONE);
		}
		
		SharedPreferences settings = getSharedPreferences(prefFileName, MODE_PRIVATE);
		// The saved text is restored even when the find bar is hidden, and a missing key leaves
		// the box empty.
		findBox.setText(settings.getString("find_string", ""));

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result = false;

	    switch (item.getItemId()) {

	    // home button on the left.
	    case android.R.id.home:
	    	this.finish();
	    	result = true;
	    	break;

	    default:
		      result = super.onOptionsItemSelected(item);
	    }
	    return result;
	}


	@SuppressWarnings("deprecation")
	@Override
	protected void onPause() {
	    super.onPause();
        SharedPreferences settings = getSharedPreferences(prefFileName, MODE_PRIVATE);
        SharedPreferences.Editor prefs = settings.edit();
        // commit writes the text before onPause returns, and onCreate reads it back under the same
        // key.
        prefs.putString("find_string", findBox.getText().toString());
        prefs.commit();
	}

}
