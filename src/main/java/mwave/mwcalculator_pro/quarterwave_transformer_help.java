/*
 * Shows a bundled HTML help page in a full-screen WebView on a light blue background, with an up
 * arrow that closes the screen. On large or extra-large screens the default font size is raised.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class quarterwave_transformer_help extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= 14) {
      getActionBar().setDisplayHomeAsUpEnabled(true);
    }
    
    WebView wwebView = new WebView(this);

    setContentView(wwebView);
    wwebView.setBackgroundColor(Color.parseColor("#24A8FF"));

    wwebView.loadUrl("file:///android_asset/quarterwave_transformer_help.html");
    // Pinch zoom is enabled, but the on-screen zoom buttons are hidden.
    wwebView.getSettings().setBuiltInZoomControls(true);
    wwebView.getSettings().setDisplayZoomControls(false);
    WebSettings webSettings = wwebView.getSettings();
    // The size check comes from the global_var application object, and smaller screens keep the
    // WebView default.
    if (((global_var)getApplication()).isXLargeScreen() || ((global_var)getApplication()).isLargeScreen())
      webSettings.setDefaultFontSize(23);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    boolean result = true;
    switch (item.getItemId()) {
	    case android.R.id.home:
	      finish();
	      break;
	    default:
	      result = super.onOptionsItemSelected(item);
    }
    return result;
  }
}
