/*
 * Shows the stripline help page from the app's bundled assets in a full-screen WebView, with pinch
 * zoom and an up button that closes the screen; on large screens the default font is enlarged.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class stripline_help extends Activity {	
		
    /** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate( savedInstanceState );

		// Show the up button on Ice Cream Sandwich or higher
	      if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH )  {
	          ActionBar actionBar = getActionBar();
	          actionBar.setDisplayHomeAsUpEnabled(true);
	      	}
	      
        // The WebView is built in code and becomes the whole content view, so no layout resource
        // is involved.
        WebView webview = new WebView( this );
        setContentView( webview );
        webview.setBackgroundColor( Color.parseColor("#24A8FF")); 
        webview.loadUrl( "file:///android_asset/stripline_help.html" );
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webview.getSettings().setBuiltInZoomControls( true );
        webview.getSettings().setDisplayZoomControls( false );     
	        
      // The application object must be a global_var for this cast. Either the large or the
      // extra-large size check raises the default font to 23.
      if (( (global_var)getApplication()).isXLargeScreen() || (( (global_var)getApplication()).isLargeScreen()))	
      {
		WebSettings webSettings = webview.getSettings();
		webSettings.setDefaultFontSize( 23 );
      }	
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

    
    boolean retVal;
	retVal = true;
    
    	switch( item.getItemId() ){
    	
    		// Up closes the help screen and returns to the calculator beneath it.
    		case android.R.id.home:
		         finish();
		     break;
    		
    		default:
    			retVal = super.onOptionsItemSelected( item );
    	}
    	
    	return retVal;
    }
    
}
