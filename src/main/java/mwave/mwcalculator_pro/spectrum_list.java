/*
 * Activity that lists frequency band categories in a ListView, with an adapter and an item click
 * listener that both receive this activity. The screen-size flags are read from the application
 * object in onCreate. The menu can restart this activity on top of its task, either directly or
 * when home is pressed while pendingRestart is set.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class spectrum_list extends Activity {	
 	static final String[] bandNames = new String [] {
		 "IEEE Radar Band", "Military Radar Band", "Radio Band", "Satellite Band", "Waveguide Band"};    
   /**
    * These stay false until onCreate copies them from the application object.
    */
   boolean largeScreen = false;
   boolean xLargeScreen = false;
   boolean pendingRestart = false;

  	@Override
  	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spectrum_main);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		// The cast assumes the application class is global_var, and anything else throws
		// ClassCastException.
		xLargeScreen = ((global_var) getApplication()).isXLargeScreen();
		largeScreen = ((global_var) getApplication()).isLargeScreen();
		
        ListView lv = (ListView) findViewById(R.id.ListView01);
        BaseAdapter adapter = new SpectrumListAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new  SpectrumItemClickListener(this));
	}
  	  
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		 MenuInflater inflater = getMenuInflater();
		 inflater.inflate(R.menu.spectrum_list_menu, menu);
		 return true;
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	
		boolean returnValue = true;
		// The intent is built before the switch because two branches use it.
		// FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing spectrum_list instance
		// instead of stacking another one.
		Intent listOpen = new Intent(spectrum_list.this,spectrum_list.class);
		 listOpen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		switch (item.getItemId()) {
		 
		 case android.R.id.home:
			finish();
			// finish() only schedules this activity to close, so a new copy can still be started
			// afterwards. The flag is then cleared so the restart happens once per request.
			if (pendingRestart) {
			startActivity(listOpen);
			pendingRestart = false;
			}
			break;
		 case R.id.Frequency_Bands:
		 startActivity(listOpen);
		 break;
		 default:
			returnValue = super.onOptionsItemSelected(item);
			break;
		}
		
		return returnValue;
	} 
}
