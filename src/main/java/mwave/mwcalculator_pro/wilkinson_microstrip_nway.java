/*
 * Keeps the inputs Z, R, Z1 and N between visits, restoring them in onCreate through restoreFields
 * and saving them in onPause. The menu is built in code from plain titles, and
 * onOptionsItemSelected picks the action by comparing those titles, so both methods must use
 * identical strings. Preferences go to two hard-coded files: one for working state and one for
 * defaults of Z and N only.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

public class wilkinson_microstrip_nway extends Activity {
    
    EditText editZ;   EditText editR;   EditText editN; EditText editZ1;
     
    /**
     * Private and reached only through the Clear menu item. It blanks all four inputs, which
     * onPause then stores as empty strings.
     */
    private void clearFields() {
    	editZ1.setText(""); editR.setText(""); editZ.setText(""); editN.setText("");
    }
    
    /**
     * The file name is a literal rather than the resource string the other screens read, so
     * renaming those resources does not move this screen's data. The fallbacks give Z 50, N 3, and
     * R and Z1 empty.
     */
    private void restoreFields() {
        SharedPreferences settings = getSharedPreferences("rfmicrowave_toolbox.prf",0);
    	editZ.setText(settings.getString("wilkinson_microstrip_nway_Z","50"));
        editR.setText(settings.getString("wilkinson_microstrip_nway_R",""));
        editZ1.setText(settings.getString("wilkinson_microstrip_nway_Z1",""));
        editN.setText(settings.getString("wilkinson_microstrip_nway_N","3"));
    }
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wilkinson_microstrip_nway);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        	getActionBar().setDisplayHomeAsUpEnabled(true);
        
        editZ = (EditText) findViewById(R.id.wilkinson_microstrip_nway_Z);
        editR = (EditText) findViewById(R.id.wilkinson_microstrip_nway_R);
        editZ1 = (EditText) findViewById(R.id.wilkinson_microstrip_nway_Z1);
        editN = (EditText) findViewById(R.id.wilkinson_microstrip_nway_N);

        Button button_wilkinson = (Button) findViewById(R.id.button_wilkinson);
        button_wilkinson.setOnClickListener(new WilkinsonMicrostripNwayCalcListener(this));

        // Overwritten by restoreFields below, whose Z fallback is also 50.
        editZ.setText("50");
        
        restoreFields();
     }
    
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Items carry no ids, so these titles must match the comparisons in onOptionsItemSelected
        // exactly.
        menu.add("Dividers/Couplers").setIcon(android.R.drawable.btn_star);
        menu.add("Clear").setIcon(android.R.drawable.ic_menu_close_clear_cancel);
        menu.add("Help").setIcon(android.R.drawable.ic_menu_help);
        menu.add("Save Default").setIcon(android.R.drawable.ic_menu_save);
        menu.add("Reset Default").setIcon(android.R.drawable.ic_menu_revert);
        return true;
    }
    
    /**
     * The first matching branches return true. Anything else reaches the final block, which
     * handles save or reset and then returns false, reporting those items as not consumed.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Starts the coupler list with request code 1.
    	if (item.getTitle().equals("Dividers/Couplers") == true) 
		    startActivityForResult (new Intent(this, coupler_list.class), 1);
    	else if (item.getTitle().equals("Clear") == true)
    		clearFields();
		else if (item.getTitle().equals("Help") == true)
			startActivity(new Intent(this, wilkinson_microstrip_nway_help.class));
		else if (item.getTitle().equals("Restore") == true)
			restoreFields();
		else {
			// Only Z and N go to the defaults file; R and Z1 are left out, and Reset Default
			// blanks them.
			if(item.getTitle().equals("Save Default") == true){  
			    // Save current Z and N for wilkinson microstrip nway divider.
			    SharedPreferences default_settings = getSharedPreferences("rfmicrowave_toolbox.def", 0);
			    SharedPreferences.Editor editor_default = default_settings.edit();
			    editor_default.putString("wilkinson_microstrip_nway_Z", editZ.getText().toString());
			    editor_default.putString("wilkinson_microstrip_nway_N", editN.getText().toString());
			    editor_default.commit();
			}
	        if(item.getTitle().equals("Reset Default") == true){
	            // Restore default Z and N for microstrip nway Wilkinson divider.
	            SharedPreferences default_settings = getSharedPreferences("rfmicrowave_toolbox.def", 0);
	            // With no saved defaults, these fallbacks give Z 50 and N 3, the same as a first
	            // launch.
	            editZ.setText(default_settings.getString("wilkinson_microstrip_nway_Z","50"));
	            editN.setText(default_settings.getString("wilkinson_microstrip_nway_N","3"));
	            editR.setText("");
	            editZ1.setText("");
	        }
		    return false;
		}
		return true;
	}
	
    /**
     * Writes all four fields on each pause to the same literal prefs file that restoreFields
     * reads.
     */
    protected void onPause(){
        super.onPause();
        
        SharedPreferences settings = getSharedPreferences("rfmicrowave_toolbox.prf",0);
        SharedPreferences.Editor editor = settings.edit();
        
        editor.putString("wilkinson_microstrip_nway_Z", editZ.getText().toString());
        editor.putString("wilkinson_microstrip_nway_R", editR.getText().toString());
        editor.putString("wilkinson_microstrip_nway_Z1", editZ1.getText().toString());
        editor.putString("wilkinson_microstrip_nway_N", editN.getText().toString());
        
        editor.commit();  // Save changes.
    }
}
