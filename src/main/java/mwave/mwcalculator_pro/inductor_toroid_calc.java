/*
 * Runs the toroidal inductor screen. It binds the input fields, unit spinners and mode radio
 * buttons, restores their last values from the preference file named by PREF_FILE_NAME in
 * onCreate, and writes them back in onPause. The checked radio button decides whether inductance
 * or turns is marked as the input, by swapping hints and label colours. The roundShape flag
 * chooses between a single-diameter round layout and a two-diameter one. The options menu opens
 * help, switches shape, and saves or restores a separate set of defaults under DEFAULT_FILE_NAME.
 * Button clicks, radio clicks and the D1 unit spinner are handed to listener objects that receive
 * this activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

public class inductor_toroid_calc extends Activity
{
		/**
		 * The checked one sets the mode. With radioInductorL checked, turns gets the "Input" hint
		 * and a blue label while inductance is black; radioInductorN reverses this, so blue always
		 * marks the field to fill in.
		 */
		RadioButton radioInductorL, radioInductorN;

		/**
		 * prefFileName holds the last-session values written in onPause; defaultFileName holds the
		 * set written by the Save_Default menu item and read by Reset_Default.
		 */
		public String prefFileName, defaultFileName, fillInText;

		/**
		 * All of these are persisted as plain strings; outerDiameterInput is hidden whenever the
		 * round layout is shown.
		 */
		EditText inductanceInput, outerDiameterInput, innerDiameterInput, wireDiameterInput, heightInput, permeabilityInput;
		EditText turnsInput, wireLengthInput, maxTurnsInput;

		/**
		 * labelL and labelN are recoloured by mode, labelD2 and labelD2Mark are hidden together
		 * with the D2 field, and labelD1 reads either D or D1 depending on shape.
		 */
		TextView labelL, labelD2, labelHMark, labelN;
		private TextView labelH, labelD2Mark, labelD1;
		
		private ImageView titleImage;

		/**
		 * Selected positions of all four are stored as ints; only innerDiameterUnitSpinner gets a
		 * selection listener in this class.
		 */
		Spinner inductanceUnitSpinner, innerDiameterUnitSpinner, wireDiameterUnitSpinner, wireLengthUnitSpinner;
		
		/**
		 * True means the round layout. The field starts false, but onCreate replaces it with the
		 * stored value, whose fallback is true.
		 */
		boolean roundShape=false;
	
		/**
		 * All start at 1 and nothing in this class assigns them.
		 */
		double factorB=1, factorC=1, factorD=1, factorE=1; 
		
        @Override
        public void onCreate(Bundle savedInstanceState)
        {
                super.onCreate(savedInstanceState);


                setContentView(R.layout.inductor_toroid);
                // The up arrow is only enabled from API 14; pressing it reaches the
                // android.R.id.home case below, which finishes the activity.
                if ( Build.VERSION.SDK_INT >= 14) { getActionBar().setDisplayHomeAsUpEnabled(true); }

    			// These strings must be loaded before the preference lookups further down, which
    			// use the file names.
    			defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
    			prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
    			fillInText = getResources().getString(R.string.FILL_IN_TEXT);
                
                inductanceInput = (EditText)findViewById(R.id.inductor_toroid_L);
                outerDiameterInput = (EditText)findViewById(R.id.inductor_toroid_D2);
        		innerDiameterInput = (EditText)findViewById(R.id.inductor_toroid_D1);
        		wireDiameterInput = (EditText)findViewById(R.id.inductor_toroid_d);
        		heightInput = (EditText)findViewById(R.id.inductor_toroid_h);
        		permeabilityInput = (EditText)findViewById(R.id.inductor_toroid_u);
        		turnsInput = (EditText)findViewById(R.id.inductor_toroid_N);                
        		wireLengthInput = (EditText)findViewById(R.id.inductor_toroid_Lw);
        		maxTurnsInput = (EditText)findViewById(R.id.inductor_toroid_Nmax);

        		labelL = (TextView)findViewById(R.id._inductor_toroid_L);
				labelH = (TextView)findViewById(R.id._inductor_toroid_h);
				labelD2 = (TextView)findViewById(R.id.inductor_toroid_D2_);
				labelD2Mark = (TextView)findViewById(R.id._inductor_toroid_D2);
				labelD1 = (TextView)findViewById(R.id._inductor_toroid_D1);
		        labelHMark = (TextView)findViewById(R.id.inductor_toroid_h_);
		        labelN = (TextView)findViewById(R.id._inductor_toroid_N);
		        
                inductanceUnitSpinner = (Spinner) findViewById(R.id.inductor_toroid_spinner_L); 
                wireDiameterUnitSpinner = (Spinner) findViewById(R.id.inductor_toroid_spinner_d); 
                innerDiameterUnitSpinner = (Spinner) findViewById(R.id.inductor_toroid_spinner_D1); 
                wireLengthUnitSpinner = (Spinner) findViewById(R.id.inductor_toroid_spinner_Lw); 
                
        		titleImage = (ImageView)findViewById(R.id.Title_inductor_toroid);
        		
        		// 電感的選項
        		ArrayAdapter<CharSequence> adapterInductance =  ArrayAdapter.createFromResource( this, R.array.unit_ind, R.layout.spinnerlayout );
                adapterInductance.setDropDownViewResource(R.layout.spinner_item);
                inductanceUnitSpinner.setAdapter(adapterInductance);
                // Position 2 is a provisional default; the stored position, whose fallback is also
                // 2, replaces it below.
                inductanceUnitSpinner.setSelection(2); 
        		
                // 內徑D1的選項
        		ArrayAdapter<CharSequence> adapterInnerDiameter =  ArrayAdapter.createFromResource( this, R.array.unit_m2, R.layout.spinnerlayout );
        		adapterInnerDiameter.setDropDownViewResource(R.layout.spinner_item);
        		innerDiameterUnitSpinner.setAdapter(adapterInnerDiameter);
        		// Position 1 here and for the other two spinners matches the fallbacks used when
        		// preferences are restored.
        		innerDiameterUnitSpinner.setSelection(1);
        		
        		// 線徑d的選項
        		ArrayAdapter<CharSequence> adapterWireDiameter =  ArrayAdapter.createFromResource( this, R.array.unit, R.layout.spinnerlayout );
        		adapterWireDiameter.setDropDownViewResource(R.layout.spinner_item);
        		wireDiameterUnitSpinner.setAdapter(adapterWireDiameter);
        		wireDiameterUnitSpinner.setSelection(1); 
        		
        		// 線長Lw的選項
        		ArrayAdapter<CharSequence> adapterLineLength =  ArrayAdapter.createFromResource( this, R.array.unit_m2, R.layout.spinnerlayout );
        		adapterLineLength.setDropDownViewResource(R.layout.spinner_item);
        		wireLengthUnitSpinner.setAdapter(adapterLineLength);
        		wireLengthUnitSpinner.setSelection(1);
                
                // 定義使用者選擇 "Compute L" 還是 "Compute N" 
                radioInductorL = (RadioButton) findViewById(R.id.radio_inductor_toroid_L);
                radioInductorN = (RadioButton) findViewById(R.id.radio_inductor_toroid_N);
                
        		// This first pass reflects the layout's initial checked state; the same hint and
        		// colour block runs again after the radios are restored from preferences.
        		if ( radioInductorL.isChecked() ) {
        			inductanceInput.setHint("");
        			turnsInput.setHint("Input");
        			labelL.setTextColor(Color.BLACK);
        			labelN.setTextColor(Color.BLUE);
        		}
        		// Clicks are handled by separate listener objects that are given this activity, so
        		// they can reach its package-private fields.
        		radioInductorL.setOnClickListener(new ToroidFirstModeListener(this));
        			
        		if ( radioInductorN.isChecked() ) {
        			inductanceInput.setHint("Input");
        			turnsInput.setHint("");
        			labelL.setTextColor(Color.BLUE);
        			labelN.setTextColor(Color.BLACK);
        		}
        		radioInductorN.setOnClickListener( new ToroidSecondModeListener(this) );
        			
        		( (Button)findViewById(R.id.button_clear) ).setOnClickListener(new InductorToroidClearClickListener(this) );
        			
        		// Only the D1 unit spinner reacts to selection changes; the other spinners are
        		// read only when their positions are saved.
        		innerDiameterUnitSpinner.setOnItemSelectedListener( new ToroidUnitSelectedListener(this) );
                
    			( (Button)findViewById(R.id.button_inductor_toroid) ).setOnClickListener( new InductorToroidCalculateClickListener(this) );
			        	
               // These literals are overwritten right below by stored values whose fallbacks are
               // the same literals, so on a first run the fields end up with the same text either
               // way.
               turnsInput.setText("");
               outerDiameterInput.setText("10");
      			innerDiameterInput.setText("30");
               wireDiameterInput.setText("1");
               permeabilityInput.setText("500");
               heightInput.setText("10");
            
               // Same file and keys that onPause writes, so every field returns to what it held
               // when the screen was last left.
               SharedPreferences preferences = getSharedPreferences(prefFileName, MODE_PRIVATE);
               turnsInput.setText(preferences.getString("inductor_toroid_N", ""));
               outerDiameterInput.setText(preferences.getString("inductor_toroid_D2", "10"));
               innerDiameterInput.setText(preferences.getString("inductor_toroid_D1", "30"));
               wireDiameterInput.setText(preferences.getString("inductor_toroid_d", "1"));
               heightInput.setText(preferences.getString("inductor_toroid_h", "10"));
               permeabilityInput.setText(preferences.getString("inductor_toroid_u", "500"));
               // 電感值也要緩存起來
               inductanceInput.setText(preferences.getString("inductor_toroid_L", "1"));
               // Wire length and max turns fall back to empty, so they start blank until onPause
               // has stored something.
               wireLengthInput.setText(preferences.getString("inductor_toroid_Lw", ""));
               maxTurnsInput.setText(preferences.getString("inductor_toroid_Nmax", ""));
               
               // A stored position is passed straight to setSelection; with nothing stored,
               // inductance gets 2 and the others 1.
               inductanceUnitSpinner.setSelection(preferences.getInt("inductor_toroid_spinner_L", 2));
               innerDiameterUnitSpinner.setSelection(preferences.getInt("inductor_toroid_spinner_D1", 1));
               wireDiameterUnitSpinner.setSelection(preferences.getInt("inductor_toroid_spinner_d", 1));
               wireLengthUnitSpinner.setSelection(preferences.getInt("inductor_toroid_spinner_Lw", 1));
               
               // With nothing stored the fallbacks check radioInductorN, so inductance is the
               // input on a first run.
               radioInductorL.setChecked(preferences.getBoolean("radio_inductor_toroid_L", false));
               radioInductorN.setChecked(preferences.getBoolean("radio_inductor_toroid_N", true));
               // The shape fallback is true, so a first run shows the round layout with the D2
               // field hidden.
               roundShape = preferences.getBoolean("radio_inductor_toroid_ROUND", true);
               if (roundShape)
               {
               	showRoundLayout();
               }
               else
               {
               	showRectangularLayout();
               }
               
               // Re-applies hints and colours now that the radio buttons hold their restored
               // state.
               if ( radioInductorL.isChecked() ) {
           				inductanceInput.setHint("");
           				turnsInput.setHint("Input");
           				labelL.setTextColor(Color.BLACK);
           				labelN.setTextColor(Color.BLUE);
               }
               
               if ( radioInductorN.isChecked() ) {
            			inductanceInput.setHint("Input");
            			turnsInput.setHint("");
            			labelL.setTextColor(Color.BLUE);
            			labelN.setTextColor(Color.BLACK);
               }  
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu)
        {
 		    super.onCreateOptionsMenu(menu);
             MenuInflater inflater = getMenuInflater();
             inflater.inflate(R.menu.inductor_toroid_menu, menu);
             return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item)
        {
             // Stays true for every item handled here; only unknown ids take the superclass
             // result.
             boolean retBoolean = true;
             switch( item.getItemId() )
			 {
				case R.id.help:
					Intent intent = new Intent( this, inductor_toroid_help.class );
	    	 		startActivity(intent);
	    	 		break;
	    	 
	    	 	case R.id.Round:	    	 		
	    	 		// 圓形的選項設定
	    	 		roundShape = true;
	    	 		showRoundLayout();
	    	 		break;
	    	 		
	    	 	case R.id.Rectangular:
				// 矩形的選項設定
	    	 		roundShape = false;
				showRectangularLayout();
	    	 		break;

	    	 	case R.id.Save_Default:
	    	 		// 默認值的儲存
	    	 		 SharedPreferences defaultPreferences = getSharedPreferences( defaultFileName, 0 );
					 SharedPreferences.Editor editor = defaultPreferences.edit();
					 editor.putString("inductor_toroid_N", this.turnsInput.getText().toString() );
					 editor.putString("inductor_toroid_D2", this.outerDiameterInput.getText().toString() );
					 editor.putString("inductor_toroid_D1", this.innerDiameterInput.getText().toString() );
					 editor.putString("inductor_toroid_d", this.wireDiameterInput.getText().toString() );
					 editor.putString("inductor_toroid_h", this.heightInput.getText().toString() );
					 editor.putString("inductor_toroid_u", this.permeabilityInput.getText().toString() );
					 editor.putString("inductor_toroid_L", this.inductanceInput.getText().toString() );
					 editor.putInt("inductor_toroid_spinner_L", this.inductanceUnitSpinner.getSelectedItemPosition());
					 editor.putInt("inductor_toroid_spinner_D1", this.innerDiameterUnitSpinner.getSelectedItemPosition());
					 editor.putInt("inductor_toroid_spinner_d", this.wireDiameterUnitSpinner.getSelectedItemPosition());
					 editor.putInt("inductor_toroid_spinner_Lw", this.wireLengthUnitSpinner.getSelectedItemPosition());
					 editor.putBoolean("radio_inductor_toroid_L", this.radioInductorL.isChecked());
					 editor.putBoolean("radio_inductor_toroid_N", this.radioInductorN.isChecked());
					 editor.putBoolean("radio_inductor_toroid_ROUND", roundShape);
					 // commit writes the defaults to storage synchronously before the menu handler
					 // returns.
					 editor.commit();
					 break;
	    	 	case R.id.Reset_Default:
	    	 		// If nothing was ever saved, the fallbacks apply; turns then becomes "10",
	    	 		// unlike the empty fallback used in onCreate.
	    	 		SharedPreferences savedDefaults = getSharedPreferences( defaultFileName, 0 );
					turnsInput.setText( savedDefaults.getString("inductor_toroid_N", "10") );
					outerDiameterInput.setText( savedDefaults.getString("inductor_toroid_D2", "10") );
					innerDiameterInput.setText( savedDefaults.getString("inductor_toroid_D1", "30") );
		     		wireDiameterInput.setText( savedDefaults.getString("inductor_toroid_d", "1") );
					heightInput.setText( savedDefaults.getString("inductor_toroid_h", "10") );
					permeabilityInput.setText( savedDefaults.getString("inductor_toroid_u", "500") );
					inductanceInput.setText( savedDefaults.getString("inductor_toroid_L", "1") );
					// Wire length and max turns are never saved as defaults, so a reset always
					// blanks them.
					wireLengthInput.setText("");
					maxTurnsInput.setText("");
					
					inductanceUnitSpinner.setSelection( savedDefaults.getInt("inductor_toroid_spinner_L", 2) );
					innerDiameterUnitSpinner.setSelection( savedDefaults.getInt("inductor_toroid_spinner_D1", 1) );
					wireDiameterUnitSpinner.setSelection( savedDefaults.getInt("inductor_toroid_spinner_d", 1) );
					wireLengthUnitSpinner.setSelection( savedDefaults.getInt("inductor_toroid_spinner_Lw", 1) );
					radioInductorL.setChecked( savedDefaults.getBoolean("radio_inductor_toroid_L", false) );
					radioInductorN.setChecked( savedDefaults.getBoolean("radio_inductor_toroid_N", true) );
					roundShape = savedDefaults.getBoolean("radio_inductor_toroid_ROUND", true);
  
					// The layout has to be re-applied because only the flag was restored above.
					if (roundShape) {
	                    	showRoundLayout();
					} else {
						showRectangularLayout();
					}
					
					// Unlike onCreate, a reset also blanks the field the mode treats as output:
					// inductance when radioInductorL is checked, turns when radioInductorN is.
					if ( radioInductorL.isChecked() ) {
            				inductanceInput.setText("");
            				inductanceInput.setHint("");
            				turnsInput.setHint("Input");
            				labelL.setTextColor(Color.BLACK);
            				labelN.setTextColor(Color.BLUE);
					}
        	
					if ( radioInductorN.isChecked() ) {
            				turnsInput.setText("");
            				inductanceInput.setHint("Input");
            				turnsInput.setHint("");
            				labelL.setTextColor(Color.BLUE);
            				labelN.setTextColor(Color.BLACK);
					}    	 		
		    	 	break;
		    	 	
		    	 case android.R.id.home:
		    		 // Closing the screen still triggers onPause, so the current inputs are saved.
		    		 finish();
		    		 break;
		    	 	
	    	 default:
	    		 // Ids not listed here go to the superclass, whose result is returned.
	    		 retBoolean = super.onOptionsItemSelected(item);
			}
            return retBoolean;
        }
        
        @Override  // 關閉 App 時，自動儲存使用者剛剛的輸入值
        protected void onPause()
        {
                // Saves every field, including Lw and Nmax, which Save_Default omits, using the
                // same keys onCreate reads back.
                super.onPause();
                // Mode 0 is MODE_PRIVATE, the same mode onCreate uses to open this file.
                SharedPreferences preferences = getSharedPreferences(prefFileName, 0 );
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("inductor_toroid_N", this.turnsInput.getText().toString() );
                editor.putString("inductor_toroid_D2", this.outerDiameterInput.getText().toString() );
                editor.putString("inductor_toroid_D1", this.innerDiameterInput.getText().toString() );
                editor.putString("inductor_toroid_d", this.wireDiameterInput.getText().toString() );
                editor.putString("inductor_toroid_u", this.permeabilityInput.getText().toString() );
                editor.putString("inductor_toroid_h", this.heightInput.getText().toString() );
                editor.putString("inductor_toroid_L", this.inductanceInput.getText().toString() );
                editor.putString("inductor_toroid_Lw", this.wireLengthInput.getText().toString() );
                editor.putString("inductor_toroid_Nmax", this.maxTurnsInput.getText().toString() );
                editor.putInt("inductor_toroid_spinner_L", this.inductanceUnitSpinner.getSelectedItemPosition());
                editor.putInt("inductor_toroid_spinner_D1", this.innerDiameterUnitSpinner.getSelectedItemPosition());
                editor.putInt("inductor_toroid_spinner_d", this.wireDiameterUnitSpinner.getSelectedItemPosition());
                editor.putInt("inductor_toroid_spinner_Lw", this.wireLengthUnitSpinner.getSelectedItemPosition());
                editor.putBoolean("radio_inductor_toroid_L", this.radioInductorL.isChecked());
                editor.putBoolean("radio_inductor_toroid_N", this.radioInductorN.isChecked());
                editor.putBoolean("radio_inductor_toroid_ROUND", roundShape);
                editor.commit();
        }

		/**
		 * Switches to the round-core layout: the round title image, "D" as the D1 label, and the
		 * D2 field and both its labels set INVISIBLE, so their space in the layout stays reserved.
		 */
		private void showRoundLayout() {
			titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_inductor_toroid_round));
			labelD1.setText("D");
			outerDiameterInput.setVisibility(View.INVISIBLE);
			labelD2Mark.setVisibility(View.INVISIBLE);
			labelD2.setVisibility(View.INVISIBLE);
		}

		/**
		 * Reverses showRoundLayout: the two-diameter title image, "D1" as the label, and the D2
		 * field and its labels made visible again.
		 */
		private void showRectangularLayout() {
			titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_inductor_toroid));
			labelD1.setText("D1");
			outerDiameterInput.setVisibility(View.VISIBLE);
			labelD2Mark.setVisibility(View.VISIBLE);
			labelD2.setVisibility(View.VISIBLE);
		}
		
		/* Clear the contents of all EditText boxes for inputs */
        public final void clearInputs() {
                // Only text is emptied; spinners, radio buttons and roundShape keep their state,
                // and onPause will then store the empty strings.
                inductanceInput.setText("");
                outerDiameterInput.setText("");	
        		innerDiameterInput.setText("");
        		wireDiameterInput.setText("");
        		permeabilityInput.setText("");
                heightInput.setText("");
        		turnsInput.setText("");
        		wireLengthInput.setText("");       
        		maxTurnsInput.setText("");
      	}
}
