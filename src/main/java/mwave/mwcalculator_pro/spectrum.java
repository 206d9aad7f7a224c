/*
 * Activity for the spectrum screen, with two buttons whose clicks go to listener objects given
 * this activity, plus an options menu. The Frequency_Bands item starts spectrum_list, and the
 * action-bar home item closes this screen.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;

public class spectrum extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spectrum);

		// Up navigation is enabled only from ICE_CREAM_SANDWICH on, where the home item handled
		// below is shown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {		
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		final Button microwaveButton = (Button) findViewById(R.id.spectrum_microwave_button);
		microwaveButton.setOnClickListener(new SpectrumOpenListener(this));
		
		final Button radioButton = (Button) findViewById(R.id.radio_spectrum_button);
		radioButton.setOnClickListener(new RadioBandClickListener(this));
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
		// Items handled here return true, and any other item returns the superclass result.
		boolean returnValue = true;
		switch (item.getItemId()) {
		
		case android.R.id.home:
			finish();
			break;
		case R.id.Frequency_Bands:
			Intent listOpen = new Intent(spectrum.this, spectrum_list.class);
			startActivity(listOpen);
			break;
		default:
			returnValue = super.onOptionsItemSelected(item);
			break;
		}
		return returnValue;
	}
}
