package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Help screen for the match calculator: it shows a bundled HTML asset in a full-screen WebView.
 */
public class doherty3_novel_pa_peak2_match_help extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Show the Up button in the action bar.
        if (Build.VERSION.SDK_INT >= 14)
            getActionBar().setDisplayHomeAsUpEnabled(true);

        final WebView myWebView = new WebView(this);
        setContentView(myWebView);
        myWebView.setBackgroundColor(Color.parseColor("#24A8FF"));

        // load html file from assets folder
        myWebView.loadUrl("file:///android_asset/doherty3_novel_pa_peak2_match_help.html");

        WebSettings webSettings = myWebView.getSettings();

        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        myWebView.getSettings().setBuiltInZoomControls(true);  //enable zoom control
        myWebView.getSettings().setDisplayZoomControls(false); //disable default display of zoom

        // use a larger default font size on large screen devices
        if (((global_var)this.getApplication()).isXLargeScreen() || ((global_var)this.getApplication()).isLargeScreen())
        {
            // The larger font applies to both large and extra-large screens; the default size is
            // used otherwise.
            webSettings.setDefaultFontSize(23);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection.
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
