/*
 * An Android activity that pages through interchangeable-circuit views, each page showing an
 * equation image, a circuit image and a set of labelled input fields. nextPage and previousPage
 * move a page index through 1..pageCount, call applyCircuitMode to relabel the inputs and load
 * images, and then flip two ViewSwitchers, with or without animation. They are driven by the Next
 * and Previous buttons or by a horizontal fling. bindViews looks up every view and loads the
 * drawables, and it must run before any page change because applyCircuitMode writes straight to
 * those fields. Calculation and clearing go to separate listener objects that receive this
 * activity.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

/**
 * Acts as its own button click listener and gesture listener, so the buttons, the GestureDetector
 * and the touch overrides all send their events back into this one object.
 */
public class interchange_circuits_calc extends Activity implements GestureDetector.OnGestureListener , View.OnClickListener  {

	/**
	 * Equation images for the pages, filled by bindViews from resources. eq2Drawable is the same
	 * object as eq1Drawable, so pages 1 and 2 share one equation image.
	 */
	Drawable eq1Drawable, eq2Drawable, eq3Drawable, eq5Drawable, eq5AltDrawable,
			eq6Drawable;
	/**
	 * shownEquation holds the image set by the last even page and nextEquation the one set by the
	 * last odd page. The page-change methods compare them to decide whether the left switcher
	 * animates.
	 */
	private Drawable shownEquation, nextEquation;
	Drawable circuit1Drawable, circuit2Drawable, circuit3Drawable, circuit5Drawable, circuit5AltDrawable,
	circuit6Drawable;
	/**
	 * Circuit counterpart of the shown/next equation pair, used the same way for the right
	 * switcher.
	 */
	private Drawable shownCircuit, nextCircuit;

	/**
	 * Odd pages write their images into the bottom views and even pages into the top views, which
	 * keeps the two halves of each switcher apart.
	 */
	private ImageView bottomCircuitImage, bottomEquationImage, topCircuitImage, topEquationImage;

	/**
	 * Input fields on the left side. Which ones are visible, and what they mean, depends on the
	 * current page.
	 */
	EditText leftEdit1, leftEdit2, leftEdit3, leftEdit4, leftEdit5, leftEdit6;	
	EditText rightEdit1, rightEdit2, rightEdit3, rightEdit4, rightEdit5;

	private TextView leftLabel1, leftLabel2, leftLabel3, leftLabel4, leftLabel5, leftLabel6,
	rightLabel1, rightLabel2, rightLabel3, rightLabel4, rightLabel5;

	private TextView leftUnitLabel1, leftUnitLabel2, leftUnitLabel3, leftUnitLabel4,leftUnitLabel5,leftUnitLabel6,
	rightUnitLabel1, rightUnitLabel2, rightUnitLabel3, rightUnitLabel4,rightUnitLabel5;

	private TextView pageNumberLabel;

	private ViewSwitcher leftSwitcher, rightSwitcher;
	private Button nextButton, previousButton;
	private GestureDetector gestureDetector = null;

	/**
	 * Per-page values that applyCircuitMode loads back into the edits when a page is shown. Pages
	 * 3 and 4 have no fifth or sixth field, so those rows are cleared instead. All start empty.
	 */
	String savedLeftEdit1Case1="", savedLeftEdit2Case1="", savedLeftEdit3Case1="", savedLeftEdit4Case1="", savedLeftEdit5Case1="", savedLeftEdit6Case1="";
	String savedRightEdit1Case1="", savedRightEdit2Case1="", savedRightEdit3Case1="", savedRightEdit4Case1="", savedRightEdit5Case1="";
	String savedLeftEdit1Case2="", savedLeftEdit2Case2="", savedLeftEdit3Case2="", savedLeftEdit4Case2="", savedLeftEdit5Case2="", savedLeftEdit6Case2="";
	String savedRightEdit1Case2="", savedRightEdit2Case2="", savedRightEdit3Case2="", savedRightEdit4Case2="", savedRightEdit5Case2="";
	String savedLeftEdit1Case3="", savedLeftEdit2Case3="", savedLeftEdit3Case3="", savedLeftEdit4Case3="";
	String savedRightEdit1Case3="", savedRightEdit2Case3="", savedRightEdit3Case3="", savedRightEdit4Case3="";
	String savedLeftEdit1Case4="", savedLeftEdit2Case4="", savedLeftEdit3Case4="", savedLeftEdit4Case4="";
	String savedRightEdit1Case4="", savedRightEdit2Case4="", savedRightEdit3Case4="", savedRightEdit4Case4="";

	
	
	private String spareText1="",spareText2="";
	/**
	 * Starts at 0, so the nextPage call at the end of onCreate moves it to 1 and shows the first
	 * page.
	 */
	int pageIndex = 0;
	/**
	 * Upper bound for page navigation. nextPage and previousPage wrap the index within
	 * 1..pageCount, so with 4 the cases 5 and 6 in applyCircuitMode are not reached through them.
	 */
	int pageCount = 4; 
	/**
	 * A per-page code written by applyCircuitMode. Its parameter has the same name, so assignments
	 * inside that method need the this. prefix to reach the field.
	 */
	int circuitMode = 0;

	/**
	 * Fling thresholds that onFling checks: horizontal velocity in pixels per second and
	 * horizontal travel in pixels, both required to be above 100.
	 */
	int minFlingVelocity = 100;
	int minFlingDistance = 100;


	/**
	 * Configures every input row, label, unit and image for the page number given. Each case sets
	 * visibility, label text, unit text, colours, hints and field contents in turn. Views a case
	 * does not touch keep whatever the previous page left in them, so the order in which pages are
	 * visited decides their state. A number with no case changes nothing.
	 */
	private void applyCircuitMode(int circuitMode) {
		switch (circuitMode) {
		case 1:
			// Without this., the assignment would change only the parameter and the field would
			// keep its old value.
			this.circuitMode=1;
			pageNumberLabel.setText("1");
			//Equation
			bottomEquationImage.setImageDrawable(eq1Drawable);
			bottomCircuitImage.setImageDrawable(circuit1Drawable);
			nextEquation = eq1Drawable;
			nextCircuit = circuit1Drawable;
			//Setting labels visible
			leftLabel1.setVisibility(View.VISIBLE);
			// Page 1 hides the second and third left rows and leaves the rest visible.
			leftLabel2.setVisibility(View.INVISIBLE);
			leftLabel3.setVisibility(View.INVISIBLE);
			leftLabel4.setVisibility(View.VISIBLE);
			leftLabel5.setVisibility(View.VISIBLE);
			leftLabel6.setVisibility(View.VISIBLE);

			
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.VISIBLE);
			rightLabel4.setVisibility(View.VISIBLE);
			rightLabel5.setVisibility(View.VISIBLE);
			//Setting Edits visible
			
			leftEdit1.setVisibility(View.VISIBLE);
			leftEdit2.setVisibility(View.INVISIBLE);
			leftEdit3.setVisibility(View.INVISIBLE);
			leftEdit4.setVisibility(View.VISIBLE);
			leftEdit5.setVisibility(View.VISIBLE);
			leftEdit6.setVisibility(View.VISIBLE);
			
					
			leftUnitLabel1.setVisibility(View.VISIBLE);
			leftUnitLabel2.setVisibility(View.VISIBLE);
			leftUnitLabel3.setVisibility(View.VISIBLE);
			leftUnitLabel4.setVisibility(View.VISIBLE);
			leftUnitLabel5.setVisibility(View.VISIBLE);
			leftUnitLabel6.setVisibility(View.VISIBLE);
			
			rightEdit1.setVisibility(View.VISIBLE);// L2
			rightEdit2.setVisibility(View.VISIBLE);
			rightEdit3.setVisibility(View.VISIBLE);
			rightEdit4.setVisibility(View.VISIBLE);
			rightEdit5.setVisibility(View.VISIBLE);
			
			rightUnitLabel1.setVisibility(View.VISIBLE);// L2
			rightUnitLabel2.setVisibility(View.VISIBLE);
			rightUnitLabel3.setVisibility(View.VISIBLE);
			rightUnitLabel4.setVisibility(View.VISIBLE);
			// The fifth right unit label is hidden on every page that sets it, while its field and
			// label stay visible on pages 1 and 2.
			rightUnitLabel5.setVisibility(View.INVISIBLE);
			
			// Rows 2 and 3 on the left are blanked as well as hidden, so a later page that shows
			// them again must set their text itself.
			leftLabel1.setText("   L1");
			leftUnitLabel1.setText("H");
			leftLabel2.setText("");
			leftUnitLabel2.setText("");
			leftLabel3.setText("");
			leftUnitLabel3.setText("");
			leftLabel4.setText("Lp2");
			leftUnitLabel4.setText("H");
			leftLabel5.setText("C2");
			leftUnitLabel5.setText("F");
			leftLabel6.setText("n");
			leftUnitLabel6.setText("");

			rightLabel1.setText("L2");
			rightUnitLabel1.setText("H");
			rightLabel2.setText("C");
			rightUnitLabel2.setText("F");
			rightLabel3.setText("L3");
			rightUnitLabel3.setText("H");
			rightLabel4.setText("Ls2");
			rightUnitLabel4.setText("H");
			rightLabel5.setText("M2");
			rightUnitLabel5.setText("");
			

			// Color Labels
			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel1.setTextColor(Color.parseColor("#0000ff"));			
			
			leftLabel2.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#0000ff"));	
			
			leftLabel3.setTextColor(Color.parseColor("#0000FF"));			

			// Hints go to the first two rows on both sides and to the third left row. Pages 3 and
			// 4 empty the third-row hints, so each page must set them again.
			leftEdit1.setHint("Input");
			rightEdit1.setHint("Input");
			leftEdit2.setHint("Input");
			rightEdit2.setHint("Input");
			leftEdit3.setHint("Input");			

									
			// Loads this page's saved values. Fields hidden on this page are filled as well, so
			// their contents return when another page shows them.
			leftEdit1.setText(savedLeftEdit1Case1);
			leftEdit2.setText(savedLeftEdit2Case1);
			leftEdit3.setText(savedLeftEdit3Case1);
			leftEdit4.setText(savedLeftEdit4Case1);
			leftEdit5.setText(savedLeftEdit5Case1);
			leftEdit6.setText(savedLeftEdit6Case1);
			rightEdit1.setText(savedRightEdit1Case1);
			rightEdit2.setText(savedRightEdit2Case1);
			rightEdit3.setText(savedRightEdit3Case1);
			rightEdit4.setText(savedRightEdit4Case1);
			rightEdit5.setText(savedRightEdit5Case1);
			

			break;
			
		case 2:
			this.circuitMode=1;
			pageNumberLabel.setText("2");
			//Equation
			topEquationImage.setImageDrawable(eq2Drawable);
			//Circuit
			topCircuitImage.setImageDrawable(circuit2Drawable);
			shownEquation = eq2Drawable;
			shownCircuit = circuit2Drawable;
		
			//Setting labels visible for left side
			leftLabel1.setVisibility(View.VISIBLE);
			// Page 2 shows all six left rows, including the two that page 1 hid.
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.VISIBLE);
			leftLabel4.setVisibility(View.VISIBLE);
			leftLabel5.setVisibility(View.VISIBLE);
			leftLabel6.setVisibility(View.VISIBLE);

			
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.VISIBLE);
			rightLabel4.setVisibility(View.VISIBLE);
			rightLabel5.setVisibility(View.VISIBLE);
			
			//Setting left side Edit texts visible
			
			leftEdit1.setVisibility(View.VISIBLE);
			leftEdit2.setVisibility(View.VISIBLE);
			leftEdit3.setVisibility(View.VISIBLE);
			leftEdit4.setVisibility(View.VISIBLE);
			leftEdit5.setVisibility(View.VISIBLE);
			leftEdit6.setVisibility(View.VISIBLE);
			
					
			leftUnitLabel1.setVisibility(View.VISIBLE);
			leftUnitLabel2.setVisibility(View.VISIBLE);
			leftUnitLabel3.setVisibility(View.VISIBLE);
			leftUnitLabel4.setVisibility(View.VISIBLE);
			leftUnitLabel5.setVisibility(View.VISIBLE);
			leftUnitLabel6.setVisibility(View.VISIBLE);
			
			// Setting right side Edit texts visible 
			
			rightEdit1.setVisibility(View.VISIBLE);
			rightEdit2.setVisibility(View.VISIBLE);
			rightEdit3.setVisibility(View.VISIBLE);
			rightEdit4.setVisibility(View.VISIBLE);
			rightEdit5.setVisibility(View.VISIBLE);
			
			rightUnitLabel1.setVisibility(View.VISIBLE);
			rightUnitLabel2.setVisibility(View.VISIBLE);
			rightUnitLabel3.setVisibility(View.VISIBLE);
			rightUnitLabel4.setVisibility(View.VISIBLE);
			rightUnitLabel5.setVisibility(View.INVISIBLE);
			
			leftLabel1.setText(" Lp1");
			leftUnitLabel1.setText("H");
			leftLabel2.setText("L");
			leftUnitLabel2.setText("H");
			leftLabel3.setText("M");
			leftUnitLabel3.setText("");
			leftLabel4.setText("Lp2");
			leftUnitLabel4.setText("H");
			leftLabel5.setText("C2");
			leftUnitLabel5.setText("F");
			leftLabel6.setText("n");
			leftUnitLabel6.setText("");

			rightLabel1.setText("Ls1");	
			rightUnitLabel1.setText("H");
			rightLabel2.setText("C");
			rightUnitLabel2.setText("F");
			rightLabel3.setText("L3");
			rightUnitLabel3.setText("H");
			rightLabel4.setText("Ls2");
			rightUnitLabel4.setText("H");
			rightLabel5.setText("M2");
			rightUnitLabel5.setText("");
			
			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel1.setTextColor(Color.parseColor("#0000ff"));		
			
			leftLabel2.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#0000ff"));
			
			leftLabel3.setTextColor(Color.parseColor("#0000FF"));
						
			 
			leftEdit1.setHint("Input");
			rightEdit1.setHint("Input");
			leftEdit2.setHint("Input");
			rightEdit2.setHint("Input");
			leftEdit3.setHint("Input");
			
			leftEdit1.setText(savedLeftEdit1Case2);
			leftEdit2.setText(savedLeftEdit2Case2);
			leftEdit3.setText(savedLeftEdit3Case2);
			leftEdit4.setText(savedLeftEdit4Case2);
			leftEdit5.setText(savedLeftEdit5Case2);
			leftEdit6.setText(savedLeftEdit6Case2);
			rightEdit1.setText(savedRightEdit1Case2);
			rightEdit2.setText(savedRightEdit2Case2);
			rightEdit3.setText(savedRightEdit3Case2);
			rightEdit4.setText(savedRightEdit4Case2);
			rightEdit5.setText(savedRightEdit5Case2);
			

			break;


		case 3:
			// Page 3 shows only four rows on each side. Rows 5 and 6 are hidden and cleared
			// further down.
			this.circuitMode=0;
			pageNumberLabel.setText("3");
			//Equation
			bottomEquationImage.setImageDrawable(eq3Drawable);
			//Circuit
			bottomCircuitImage.setImageDrawable(circuit3Drawable);
			nextEquation = eq3Drawable;
			nextCircuit = circuit3Drawable;

			//Setting labels visible for left side
			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.VISIBLE);
			leftLabel4.setVisibility(View.VISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			leftLabel6.setVisibility(View.INVISIBLE);
			
			//Setting left side Edit texts visible 
			leftEdit1.setVisibility(View.VISIBLE);
			leftEdit2.setVisibility(View.VISIBLE);
			leftEdit3.setVisibility(View.VISIBLE);
			leftEdit4.setVisibility(View.VISIBLE);
			leftEdit5.setVisibility(View.INVISIBLE);
			leftEdit6.setVisibility(View.INVISIBLE);
			
			
			leftUnitLabel1.setVisibility(View.VISIBLE);
			leftUnitLabel2.setVisibility(View.VISIBLE);
			leftUnitLabel3.setVisibility(View.VISIBLE);
			leftUnitLabel4.setVisibility(View.VISIBLE);
			leftUnitLabel5.setVisibility(View.INVISIBLE);
			//Right side edits
			rightEdit1.setVisibility(View.VISIBLE);
			rightEdit2.setVisibility(View.VISIBLE);
			rightEdit3.setVisibility(View.VISIBLE);
			rightEdit4.setVisibility(View.VISIBLE);
			rightEdit5.setVisibility(View.INVISIBLE);
			
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.VISIBLE);
			rightLabel4.setVisibility(View.VISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);
			
			rightUnitLabel1.setVisibility(View.VISIBLE);
			rightUnitLabel2.setVisibility(View.VISIBLE);
			rightUnitLabel3.setVisibility(View.VISIBLE);
			rightUnitLabel4.setVisibility(View.VISIBLE);
			// Only the first five left unit labels and the right unit labels up to 5 are handled
			// here. leftUnitLabel6 keeps the visibility the previous page gave it.
			rightUnitLabel5.setVisibility(View.INVISIBLE);			

			leftLabel1.setText("Lp");
			leftUnitLabel1.setText("H");
			leftLabel2.setText("C");
			leftUnitLabel2.setText("F");
			leftLabel3.setText("L");
			leftUnitLabel3.setText("H");
			leftLabel4.setText("C2");
			leftUnitLabel4.setText("F");
			//right side
			rightLabel1.setText("Ls");
			rightUnitLabel1.setText("H");
			// rightUnitLabel2 is not rewritten on this page, so it keeps the unit text the
			// previous page gave it.
			rightLabel2.setText("M");
			rightLabel3.setText("C1");
			rightUnitLabel3.setText("F");
			rightLabel4.setText("C3");
			rightUnitLabel4.setText("F");
			
			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel1.setTextColor(Color.parseColor("#0000ff"));		
			
			leftLabel2.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#0000ff"));
			
			// The third left label gets a different colour here than on pages 1 and 2. Those pages
			// restore their own colour when shown.
			leftLabel3.setTextColor(Color.parseColor("#000000"));
			
						 
			leftEdit1.setHint("Input");
			rightEdit1.setHint("Input");
			leftEdit2.setHint("Input");
			rightEdit2.setHint("Input");
			// The third-row hints are emptied on this page.
			leftEdit3.setHint("");
			rightEdit3.setHint("");
					
			leftEdit1.setText(savedLeftEdit1Case3);
			leftEdit2.setText(savedLeftEdit2Case3);
			leftEdit3.setText(savedLeftEdit3Case3);
			leftEdit4.setText(savedLeftEdit4Case3);
			rightEdit1.setText(savedRightEdit1Case3);
			rightEdit2.setText(savedRightEdit2Case3);
			rightEdit3.setText(savedRightEdit3Case3);
			rightEdit4.setText(savedRightEdit4Case3);
			// Rows that are hidden on this page are cleared so that no values from pages 1 or 2
			// remain in them.
			leftEdit5.setText("");
			leftEdit6.setText("");
			rightEdit5.setText("");
			

			 
			

			break;

		case 4:
			// Page 4 sets the mode field to 4.
			this.circuitMode=4;
			pageNumberLabel.setText("4");
			//Equation
			topEquationImage.setImageDrawable(eq5Drawable);
			//Circuit
			topCircuitImage.setImageDrawable(circuit5Drawable);
			shownEquation = eq5Drawable;
			shownCircuit = circuit5Drawable;
			

			//Setting labels visible for left side
			leftLabel1.setVisibility(View.VISIBLE);
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.VISIBLE);
			leftLabel4.setVisibility(View.VISIBLE);
			leftLabel5.setVisibility(View.INVISIBLE);
			leftLabel6.setVisibility(View.INVISIBLE);
			
			//Setting left side Edit texts visible 
			leftEdit1.setVisibility(View.VISIBLE);
			leftEdit2.setVisibility(View.VISIBLE);
			leftEdit3.setVisibility(View.VISIBLE);
			leftEdit4.setVisibility(View.VISIBLE);
			leftEdit5.setVisibility(View.INVISIBLE);
			leftEdit6.setVisibility(View.INVISIBLE);

			
			leftUnitLabel1.setVisibility(View.VISIBLE);
			leftUnitLabel2.setVisibility(View.VISIBLE);
			leftUnitLabel3.setVisibility(View.VISIBLE);
			leftUnitLabel4.setVisibility(View.VISIBLE);
			leftUnitLabel5.setVisibility(View.INVISIBLE);
			//Right side edits
			rightEdit1.setVisibility(View.VISIBLE);
			rightEdit2.setVisibility(View.VISIBLE);
			rightEdit3.setVisibility(View.VISIBLE);
			rightEdit4.setVisibility(View.VISIBLE);
			rightEdit5.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.VISIBLE);
			rightLabel4.setVisibility(View.VISIBLE);
			rightLabel5.setVisibility(View.INVISIBLE);
			
			
			rightUnitLabel1.setVisibility(View.VISIBLE);
			rightUnitLabel2.setVisibility(View.VISIBLE);
			rightUnitLabel3.setVisibility(View.VISIBLE);
			rightUnitLabel4.setVisibility(View.VISIBLE);
			rightUnitLabel5.setVisibility(View.INVISIBLE);
			
			// Page 4 has the same layout of rows as page 3, with different names and its own saved
			// values.
			leftLabel1.setText("  Lp");
			leftUnitLabel1.setText("H");
			leftLabel2.setText("Cp");
			leftUnitLabel2.setText("F");
			leftLabel3.setText("L1");
			leftUnitLabel3.setText("H");
			leftLabel4.setText("C1");
			leftUnitLabel4.setText("F");
			//right side
			rightLabel1.setText("Ls");
			rightUnitLabel1.setText("H");
			// As on page 3, rightUnitLabel2 is not rewritten here, so it shows whatever unit was
			// last set.
			rightLabel2.setText("Cs");
			rightLabel3.setText("L2");
			rightUnitLabel3.setText("H");
			rightLabel4.setText("C2");
			rightUnitLabel4.setText("F");
			
			leftLabel1.setTextColor(Color.parseColor("#0000FF"));
			rightLabel1.setTextColor(Color.parseColor("#0000ff"));		
			
			leftLabel2.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#0000ff"));
			
			leftLabel3.setTextColor(Color.parseColor("#000000"));			
						 
			leftEdit1.setHint("Input");
			rightEdit1.setHint("Input");
			leftEdit2.setHint("Input");
			rightEdit2.setHint("Input");
			leftEdit3.setHint("");
			rightEdit3.setHint("");
		   		
			leftEdit1.setText(savedLeftEdit1Case4);
			leftEdit2.setText(savedLeftEdit2Case4);
			leftEdit3.setText(savedLeftEdit3Case4);
			leftEdit4.setText(savedLeftEdit4Case4);
			rightEdit1.setText(savedRightEdit1Case4);
			rightEdit2.setText(savedRightEdit2Case4);
			rightEdit3.setText(savedRightEdit3Case4);
			rightEdit4.setText(savedRightEdit4Case4);
			leftEdit5.setText("");
			leftEdit6.setText("");
			rightEdit5.setText("");
			

			break;
			
		// Page 5 updates only part of the layout. The text of left label 1, the rows 5 and 6, and
		// the fifth right row keep the state the previous page left.
		case 5:
			this.circuitMode=4;
			pageNumberLabel.setText("5");
			bottomEquationImage.setImageDrawable(eq5AltDrawable);
			bottomCircuitImage.setImageDrawable(circuit5AltDrawable);
			nextEquation = eq5AltDrawable;
			nextCircuit = circuit5AltDrawable;

			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.VISIBLE);
			leftLabel4.setVisibility(View.VISIBLE);
			leftLabel2.setText("L");
			leftUnitLabel2.setText("H");
			leftLabel3.setText("L1");
			leftUnitLabel3.setText("H");
			leftLabel4.setText("L2");
			leftUnitLabel4.setText("H");
			

			leftEdit3.setVisibility(View.VISIBLE);
			leftEdit2.setVisibility(View.VISIBLE);
			leftEdit4.setVisibility(View.VISIBLE);
			leftEdit1.setVisibility(View.VISIBLE);
			leftUnitLabel1.setVisibility(View.VISIBLE);
			leftUnitLabel2.setVisibility(View.VISIBLE);
			leftUnitLabel3.setVisibility(View.VISIBLE);
			leftUnitLabel4.setVisibility(View.VISIBLE);			
			leftLabel2.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#0000FF"));	

			
			rightEdit1.setVisibility(View.VISIBLE);
			rightEdit2.setVisibility(View.VISIBLE);
			rightEdit3.setVisibility(View.VISIBLE);
			rightEdit4.setVisibility(View.VISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.VISIBLE);
			rightLabel4.setVisibility(View.VISIBLE);
			
			
			rightUnitLabel1.setVisibility(View.VISIBLE);
			rightUnitLabel2.setVisibility(View.VISIBLE);
			rightUnitLabel3.setVisibility(View.VISIBLE);
			rightUnitLabel4.setVisibility(View.VISIBLE);			

			// The first right row shows the ohm sign as its unit.
			rightLabel1.setText("Z0'");
			rightUnitLabel1.setText("\u2126");
			rightLabel2.setText("C");
			rightUnitLabel2.setText("F");
			rightLabel3.setText("C1");
			rightUnitLabel3.setText("F");
			rightLabel4.setText("C3");
			rightUnitLabel4.setText("F");

			// The third and fourth left fields and the third and fourth right fields are cleared
			// on this page, not loaded from saved values.
			leftEdit3.setText("");
			leftEdit4.setText("");
			
			if (this.circuitMode != 4)
			{
			leftEdit2.setText("");
			rightEdit2.setText("");
		    }
			leftEdit2.setHint("Input");
			rightEdit2.setHint("Input");
			leftEdit3.setHint("");
			rightEdit3.setHint("");
			rightEdit3.setText("");
			rightEdit4.setText("");

			


			// This assignment replaces the mode set at the top of the case, so page 5 ends with
			// the field at 5.
			this.circuitMode = 5;
			break;
			
			
			
		// Page 6 sets its images on the top views. Like page 5, it sets only part of the layout
		// and relies on the rest being left from earlier.
		case 6:
			this.circuitMode=0;
			pageNumberLabel.setText("6");
			topEquationImage.setImageDrawable(eq6Drawable);
			topCircuitImage.setImageDrawable(circuit6Drawable);
			shownEquation = eq6Drawable;
			shownCircuit = circuit6Drawable;
			
			//Left side
			leftLabel2.setVisibility(View.VISIBLE);
			leftLabel3.setVisibility(View.VISIBLE);
			leftLabel4.setVisibility(View.VISIBLE);
			leftLabel2.setText("L");
			leftUnitLabel2.setText("H");
			leftLabel3.setText("L1");
			leftUnitLabel3.setText("H");
			leftLabel4.setText("n");
						
			leftEdit1.setVisibility(View.VISIBLE);
			leftEdit2.setVisibility(View.VISIBLE);
			leftEdit3.setVisibility(View.VISIBLE);
			leftEdit4.setVisibility(View.VISIBLE);
			leftUnitLabel1.setVisibility(View.VISIBLE);
			leftUnitLabel2.setVisibility(View.VISIBLE);
			leftUnitLabel3.setVisibility(View.VISIBLE);
			leftUnitLabel4.setVisibility(View.INVISIBLE);			
			leftLabel2.setTextColor(Color.parseColor("#0000FF"));
			rightLabel2.setTextColor(Color.parseColor("#0000FF"));	
			rightEdit1.setVisibility(View.VISIBLE);
			rightEdit2.setVisibility(View.VISIBLE);
			rightEdit3.setVisibility(View.VISIBLE);
			// The fourth row on the right is hidden on this page, and the fourth left unit label
			// too, because "n" has no unit here.
			rightEdit4.setVisibility(View.INVISIBLE);
			rightLabel1.setVisibility(View.VISIBLE);
			rightLabel2.setVisibility(View.VISIBLE);
			rightLabel3.setVisibility(View.VISIBLE);
			rightLabel4.setVisibility(View.INVISIBLE);
			rightUnitLabel1.setVisibility(View.VISIBLE);
			rightUnitLabel2.setVisibility(View.VISIBLE);
			rightUnitLabel3.setVisibility(View.VISIBLE);
			rightUnitLabel4.setVisibility(View.INVISIBLE);
			rightLabel1.setText("Z0'");
			rightLabel2.setText("C");
			rightLabel3.setText("C1");
			rightUnitLabel1.setText("\u2126");
			rightUnitLabel2.setText("F");
			rightUnitLabel3.setText("F");
			if (this.circuitMode != 5)
			{
			leftEdit2.setText("");
			rightEdit2.setText("");
			}
			leftEdit3.setText("");
			leftEdit4.setText("");
			rightEdit3.setText("");
			rightEdit4.setText("");
			leftEdit2.setHint("Input");
			rightEdit2.setHint("Input");
			leftEdit3.setHint("");
			rightEdit3.setHint("");
						
			
			// As with page 5, the field ends at 5 whatever the case set first.
			this.circuitMode = 5;
			break;

		}
	}

	@Override
	protected void onResume(){
		super.onResume();
		// Binds the views again on every resume. This also rebuilds the listeners and the gesture
		// detector, and it resets the shown/next image pairs to the page 2 and page 1 images
		// whatever page is showing.
		bindViews();
	}

	/**
	 * Looks up each view, loads the drawables and attaches listeners. It must run after
	 * setContentView, and before applyCircuitMode or any touch handling uses these fields.
	 */
	private void bindViews() {
		topCircuitImage = (ImageView) findViewById(R.id.interchange_circuits_img1);
		topEquationImage = (ImageView) findViewById(R.id.interchange_circuits_eq_img1);
		bottomCircuitImage = (ImageView) findViewById(R.id.interchange_circuits_img2);
		bottomEquationImage = (ImageView) findViewById(R.id.interchange_circuits_eq_img2);
		rightSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
		leftSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher2);
		nextButton = (Button) findViewById(R.id.btnNext);
		previousButton = (Button) findViewById(R.id.btnPrevious);

		nextButton.setOnClickListener(this);
		previousButton.setOnClickListener(this);

		String text = "Hello";
		int duration = Toast.LENGTH_LONG;
		// The toast is built here but not shown. It is handed to the calculate listener below.
		final Toast toast = Toast.makeText(this, text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// A new detector is made on each call, with this activity as its listener.
		// dispatchTouchEvent uses it on every touch, so it has to exist before the first touch
		// arrives.
		gestureDetector = new GestureDetector(this, this);

		// getCurrent returns the drawable's current state, and that object is what gets stored and
		// compared by reference in the page-change methods.
		eq1Drawable = getResources().getDrawable(R.drawable.interchange_eq_1).getCurrent();
		// The shared reference makes nextEquation.equals(shownEquation) true when going from page
		// 1 to page 2, so the left switcher flips with the "none" animation.
		eq2Drawable = eq1Drawable;
		eq3Drawable = getResources().getDrawable(R.drawable.interchange_eq_3).getCurrent();
		eq5Drawable = getResources().getDrawable(R.drawable.interchange_eq_5).getCurrent();
		// Start values for the pairs: the shown pair is the page 2 images and the next pair the
		// page 1 images.
		shownEquation= eq2Drawable;
		nextEquation =eq1Drawable;

		circuit1Drawable = getResources().getDrawable(R.drawable.interchange_1).getCurrent();
		circuit2Drawable = getResources().getDrawable(R.drawable.interchange_2).getCurrent();		
		circuit3Drawable = getResources().getDrawable(R.drawable.interchange_3).getCurrent();
		circuit5Drawable = getResources().getDrawable(R.drawable.interchange_5).getCurrent();

		shownCircuit= circuit2Drawable;
		nextCircuit= circuit1Drawable;

		leftEdit1 = (EditText) findViewById(R.id.interchange_circuits_left_edit_1);
		leftEdit2 = (EditText) findViewById(R.id.interchange_circuits_left_edit_2);
		leftEdit3 = (EditText) findViewById(R.id.interchange_circuits_left_edit_3);
		leftEdit4 = (EditText) findViewById(R.id.interchange_circuits_left_edit_4);
		leftEdit5 = (EditText) findViewById(R.id.interchange_circuits_left_edit_5);
		leftEdit6 = (EditText) findViewById(R.id.interchange_circuits_left_edit_6);
		rightEdit1 = (EditText) findViewById(R.id.interchange_circuits_right_edit_1);
		rightEdit2 = (EditText) findViewById(R.id.interchange_circuits_right_edit_2);
		rightEdit3 = (EditText) findViewById(R.id.interchange_circuits_right_edit_3);
		rightEdit4 = (EditText) findViewById(R.id.interchange_circuits_right_edit_4);
		rightEdit5 = (EditText) findViewById(R.id.interchange_circuits_right_edit_5);

		leftLabel1 = (TextView) findViewById(R.id._interchange_circuits_left_edit_1);
		leftLabel2 = (TextView) findViewById(R.id._interchange_circuits_left_edit_2);
		leftLabel3 = (TextView) findViewById(R.id._interchange_circuits_left_edit_3);
		leftLabel4 = (TextView) findViewById(R.id._interchange_circuits_left_edit_4);
		leftLabel5 = (TextView) findViewById(R.id._interchange_circuits_left_edit_5);
		leftLabel6 = (TextView) findViewById(R.id._interchange_circuits_left_edit_6);

		rightLabel1 = (TextView) findViewById(R.id._interchange_circuits_right_edit_1);
		rightLabel2 = (TextView) findViewById(R.id._interchange_circuits_right_edit_2);
		rightLabel3 = (TextView) findViewById(R.id._interchange_circuits_right_edit_3);
		rightLabel4 = (TextView) findViewById(R.id._interchange_circuits_right_edit_4);
		rightLabel5 = (TextView) findViewById(R.id._interchange_circuits_right_edit_5);

		leftUnitLabel1 = (TextView) findViewById(R.id.interchange_circuits_left_edit_1_);
		leftUnitLabel2 = (TextView) findViewById(R.id.interchange_circuits_left_edit_2_);
		leftUnitLabel3 = (TextView) findViewById(R.id.interchange_circuits_left_edit_3_);
		leftUnitLabel4 = (TextView) findViewById(R.id.interchange_circuits_left_edit_4_);
		leftUnitLabel5 = (TextView) findViewById(R.id.interchange_circuits_left_edit_5_);
		leftUnitLabel6 = (TextView) findViewById(R.id.interchange_circuits_left_edit_6_);

		rightUnitLabel1 = (TextView) findViewById(R.id.interchange_circuits_right_edit_1_);
		rightUnitLabel2 = (TextView) findViewById(R.id.interchange_circuits_right_edit_2_);
		rightUnitLabel3 = (TextView) findViewById(R.id.interchange_circuits_right_edit_3_);
		rightUnitLabel4 = (TextView) findViewById(R.id.interchange_circuits_right_edit_4_);
		rightUnitLabel5 = (TextView) findViewById(R.id.interchange_circuits_right_edit_5_);

		pageNumberLabel = (TextView) findViewById (R.id.interchange_circuits_page_nr);

		Button b = (Button) findViewById(R.id.button_clear);
		// The clear listener gets this activity, so it can call back into it, for example to
		// clearInputs.
		b.setOnClickListener(new InterchangeCircuitsClearClickListener(this));

		Button calculate = (Button) findViewById(R.id.button_interchange_circuits_calculate);
		getSystemService(Context.INPUT_METHOD_SERVICE);
		// The calculate listener gets the activity and the prepared toast.
		calculate.setOnClickListener(
				new InterchangeCircuitsCalcClickListener(
						interchange_circuits_calc.this , toast));
	}

	@Override
	public void onClick(View v) {

		// Only the Previous and Next buttons are routed here. Any other id falls through with no
		// effect.
		switch (v.getId()){

		case R.id.btnPrevious:{
			previousPage();

		}
		break;
		case R.id.btnNext:{
			nextPage();

		}

		}
	}

	/**
	 * Moves back one page, wrapping from 1 to pageCount. Example: at index 1 the decrement gives
	 * 0, the check sets it to 4, and page 4 is applied.
	 */
	private void previousPage() {
		pageIndex--;
		if (pageIndex <= 0) {
			pageIndex = pageCount;
		}

		applyCircuitMode(pageIndex); 

		// Drawable does not override equals, so this compares references. When both sides hold the
		// same image object, the flip runs with the "none" animation so no visible slide plays.
		if(nextEquation.equals(shownEquation))
		{
			leftSwitcher.setInAnimation(this,R.anim.none);
			leftSwitcher.setOutAnimation(this,R.anim.none);
		}else
		{
			// Going back uses a different pair of animations from nextPage, so the slide runs the
			// opposite way.
			leftSwitcher.setInAnimation(this,R.anim.in_animation);
			leftSwitcher.setOutAnimation(this,R.anim.out_animation);
		}

		if(nextCircuit.equals(shownCircuit))
		{    
			rightSwitcher.setInAnimation(this,R.anim.none);
			rightSwitcher.setOutAnimation(this,R.anim.none);
		}else
		{
			rightSwitcher.setInAnimation(this,R.anim.in_animation);
			rightSwitcher.setOutAnimation(this,R.anim.out_animation);
		}

		// Both switchers flip every time, whether or not they animate.
		rightSwitcher.showPrevious();
		leftSwitcher.showPrevious();

	}


	/**
	 * Moves forward one page, wrapping past pageCount to 1. Example: at index 4 the increment
	 * gives 5, which is above 4, so the index becomes 1.
	 */
	private void nextPage() {
		pageIndex++;
		if(pageIndex>pageCount) { 
			pageIndex = 1;
		}

		// applyCircuitMode must run before the comparisons below, because it updates the next or
		// shown pair the comparisons read.
		applyCircuitMode(pageIndex);

		if(nextEquation.equals(shownEquation))
		{
			leftSwitcher.setInAnimation(this,R.anim.none);
			leftSwitcher.setOutAnimation(this,R.anim.none);
		}else
		{
			// Forward navigation uses the "1" animation set. previousPage uses the other set.
			leftSwitcher.setInAnimation(this,R.anim.in_animation1);
			leftSwitcher.setOutAnimation(this,R.anim.out_animation1);
		}

		if(nextCircuit.equals(shownCircuit))
		{     		
			rightSwitcher.setInAnimation(this,R.anim.none);
			rightSwitcher.setOutAnimation(this,R.anim.none);

		}
		else
		{
			rightSwitcher.setInAnimation(this,R.anim.in_animation1);
			rightSwitcher.setOutAnimation(this,R.anim.out_animation1);
		}

		rightSwitcher.showNext();
		leftSwitcher.showNext();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The event goes to the normal dispatch first so child views such as the edits and buttons
		// still get their touches. The detector then sees every touch on the screen, and its
		// result is what gets returned.
		super.dispatchTouchEvent(ev);
		return gestureDetector.onTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Also feeds touches that reach the activity itself into the detector.
		return gestureDetector.onTouchEvent(me);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning false here does not stop onFling from being reported for the gesture.
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		boolean result = false;
		final float x1 = e1.getX();
		final float x2 = e2.getX();
		final float deltaX = Math.abs(x1 - x2);

		// Both tests must pass. Example: from x=400 to x=250 at 500 px/s gives deltaX 150 and
		// speed 500, both above 100, so the page changes. A 60-pixel swipe at any speed does not.
		if (Math.abs(velocityX) > minFlingVelocity && deltaX > minFlingDistance ) {

			// A leftward swipe, which starts further right than it ends, goes to the next page. A
			// rightward swipe goes to the previous page.
			if (x1 > x2) {
				nextPage();

			} else {
				previousPage();
			}
			result = false;
		}
		return result;

	}

	@Override
	public void onLongPress(MotionEvent e) {}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {  }

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar exists from API 14 on. Enabling the up arrow there makes it send
		// android.R.id.home, which onOptionsItemSelected handles.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		setContentView( R.layout.interchange_circuits);
		// bindViews must run before the edits are cleared, or those fields would still be null.
		bindViews();

		leftEdit1.setText("");
		leftEdit2.setText("");
		leftEdit3.setText("");
		leftEdit4.setText("");
		leftEdit5.setText("");
		leftEdit6.setText("");
		rightEdit1.setText("");
		rightEdit2.setText("");
		rightEdit3.setText("");
		rightEdit4.setText("");
		rightEdit5.setText("");
		
		// Shows page 1 at startup by moving pageIndex from 0 to 1.
		nextPage();

	}
	
	/**
	 * Empties all eleven input fields. The saved per-page strings are left alone, so the next page
	 * change loads whatever they hold.
	 */
	public final void clearInputs() {
		
			leftEdit1.setText("");
			leftEdit2.setText("");
			leftEdit3.setText("");
			leftEdit4.setText("");
			leftEdit5.setText("");
			leftEdit6.setText("");
			rightEdit1.setText("");
			rightEdit2.setText("");
			rightEdit3.setText("");
			rightEdit4.setText("");
			rightEdit5.setText("");
		
	}
	



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater inflater = getMenuInflater();

		// Fills the menu from the resource. Returning true makes the menu show.
		inflater.inflate(R.menu.interchange_circuits_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag;
		Intent intent;
		switch(item.getItemId()){
		case R.id.help:
			intent = new Intent(this, interchange_circuits_help.class);
			startActivity(intent); // displays help activity
			flag = true;
			break;
		// Home is the built-in id, provided for the Action Bar button
		case android.R.id.home:
			// Runs the back handling, which includes releasing the root view's drawables, and then
			// finishes the activity.
			onBackPressed(); // this will handle the Action Bar button press
			finish(); // this will destroy the current Activity
			flag = true;
			break;
		default:
			flag = super.onOptionsItemSelected(item); // let Android handle other menu item clicks
		}

		return flag;
	}
	
	
	@Override
	public void onBackPressed() {
	super.onBackPressed();
	// After the superclass handles back, the root view is passed to lib.removeDrawables.
	lib.removeDrawables( findViewById(R.id.RootView));
	
	}

	@Override
	protected void onPause() {
		// Only the superclass handles pause. Page state and field contents are kept in memory.
		super.onPause();
    }
	
	

}
