/*
 * Shows the bundled return loss help page in a full-screen WebView, with the up arrow closing it.
 * The page can be pinch-zoomed without on-screen buttons, and it uses a larger default font on
 * large screens.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class returnloss_help extends Activity{

  @Override
  public void onCreate(final Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    // Guarded by API level 14, so getActionBar is only called where the up arrow is supported.
    if(Build.VERSION.SDK_INT >= 14)getActionBar().setDisplayHomeAsUpEnabled(true);
    final WebView view=new WebView(this);
    setContentView(view);
    view.setBackgroundColor(Color.parseColor("#24A8FF"));

    view.loadUrl("file:///android_asset/returnloss_help.html");
    view.getSettings().setBuiltInZoomControls(true);
    // Pinch zoom remains available while the zoom buttons are hidden.
    view.getSettings().setDisplayZoomControls(false);
    final WebSettings settings=view.getSettings();
    final global_var global=((global_var) getApplication());
    // Either screen-size check on the application object raises the default font size to 23.
    if((global.isXLargeScreen())||(global.isLargeScreen())){
      settings.setDefaultFontSize(23);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item){
    boolean handled=true;
    switch(item.getItemId()){
      // Up finishes this screen; every other item goes to the base class.
      case android.R.id.home:
        finish();
        break;
      default:
        handled=super.onOptionsItemSelected(item);
    }
    return (handled);
  }

}
