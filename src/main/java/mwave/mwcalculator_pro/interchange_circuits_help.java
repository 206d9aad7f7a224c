/*
 * Displays the interchange circuits help page from the app's assets in a WebView filling the
 * screen. Pinch zoom is on and the zoom buttons are hidden. A larger default font is used on large
 * or extra-large screens, and the home arrow finishes the activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class interchange_circuits_help extends Activity
{
		@Override
        public void onCreate(Bundle savedInstanceState)
        {
                super.onCreate(savedInstanceState);
                // 在 ActionBar 顯示返回按鈕
                if ( Build.VERSION.SDK_INT >= 14) { getActionBar().setDisplayHomeAsUpEnabled(true); }

                // The page lives in a WebView created in code and set as the entire content, with
                // no layout resource.
                WebView MyWebView = new WebView(this);
                setContentView(MyWebView);
                
                MyWebView.setBackgroundColor(Color.parseColor("#24A8FF"));
                MyWebView.loadUrl("file:///android_asset/interchange_circuits_help.html");
                // 增加瀏覽器縮放功能
                MyWebView.getSettings().setBuiltInZoomControls(true);
            	// 設置Zooming Controls的按鈕是否出現，這裡為 false
            	MyWebView.getSettings().setDisplayZoomControls(false);
            	
                WebSettings webSettings = MyWebView.getSettings();
                // Screen size is read through the application object cast to global_var; matching
                // either size class raises the default font to 23.
                if (((global_var)this.getApplication()).isXLargeScreen() ||
                	((global_var)this.getApplication()).isLargeScreen())
                {
                        webSettings.setDefaultFontSize(23);
                }
        }
		
		@Override
		public boolean onOptionsItemSelected( MenuItem item )
        {
                // Only the home arrow is handled here; other ids fall through to the superclass.
                boolean retBoolean = true;
                switch ( item.getItemId() )
                {
     	            case android.R.id.home:
            	       finish();
            	       break;
            	       
                    default:
                        retBoolean = super.onOptionsItemSelected( item );
                }
                return retBoolean;
        }
}
