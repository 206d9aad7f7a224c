/*
 * Shows the bundled ohms_law_help.html page in a full-screen WebView on a blue background, with
 * pinch zoom but no on-screen zoom buttons. On large and xlarge screens the default font size is
 * raised, and the action-bar up arrow finishes the activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ohms_law_help extends Activity {

  public void onCreate(Bundle savedinstancestate) {
    super.onCreate(savedinstancestate);

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
      getActionBar().setDisplayHomeAsUpEnabled(true);

    WebView view = new WebView(this);
    setContentView(view);

    view.setBackgroundColor(Color.parseColor("#24A8FF"));
    view.loadUrl("file:///android_asset/ohms_law_help.html");
    view.getSettings().setBuiltInZoomControls(true);
    view.getSettings().setDisplayZoomControls(false);
    WebSettings webSettings = view.getSettings();
    // Other screen sizes keep the WebView's default font size.
    if (((global_var)getApplication()).isXLargeScreen() || ((global_var)getApplication()).isLargeScreen())
      webSettings.setDefaultFontSize(23);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId())
    {
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
