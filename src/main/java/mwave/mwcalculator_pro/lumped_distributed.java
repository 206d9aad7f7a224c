/*
 * Menu screen for the lumped-to-distributed conversions. Each button gets its own listener, which
 * receives this activity and opens the matching calculator. The action bar's home arrow closes the
 * screen.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

public class lumped_distributed extends Activity {
	Toast toast;
	 private boolean enabledFlag = false;
	 
	 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  
  setContentView(R.layout.lumped_distributed);
  // The up arrow is enabled only on API level 14 and above; on older devices getActionBar is not
  // called.
  if (android.os.Build.VERSION.SDK_INT >= 14){
	    getActionBar().setDisplayHomeAsUpEnabled(true); 
   }
  // Created once with a placeholder text and centred on screen.
  toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
  toast.setGravity(Gravity.CENTER, 0, 0);
        
  ((Button)findViewById(R.id.button_lumped_distibuted_series_lc_gnd)).setOnClickListener(new SeriesLcGndNavListener(this));
  
  ((Button)findViewById(R.id.button_lumped_distibuted_series_lc)).setOnClickListener(new SeriesLcNavListener(this));
  
  ((Button)findViewById(R.id.button_lumped_distibuted_shunt_lc)).setOnClickListener(new ShuntLcNavListener(this));
  
  ((Button)findViewById(R.id.button_lumped_distibuted_shunt_l)).setOnClickListener(new ShuntLNavListener(this));

  ((Button)findViewById(R.id.button_lumped_distibuted_series_l)).setOnClickListener(new SeriesLNavListener(this));

  ((Button)findViewById(R.id.button_lumped_distibuted_shunt_c)).setOnClickListener(new ShuntCNavListener(this));

  ((Button)findViewById(R.id.button_lumped_distibuted_shunt_c_gnd)).setOnClickListener(new ShuntCGndNavListener(this));

  ((Button)findViewById(R.id.button_lumped_distibuted_series_c)).setOnClickListener(new SeriesCalcLauncher(this));

 }
	 
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	     // No items are inflated; returning true still lets the menu be shown.
	     super.onCreateOptionsMenu(menu);
	     return true;
	 }
	 
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	     switch (item.getItemId()) {
	     // The home arrow finishes this activity, which returns to the screen that started it.
	     case android.R.id.home:
	         finish();
	         return true;
	     default:
	         return super.onOptionsItemSelected(item);
	     }
	 }
}
