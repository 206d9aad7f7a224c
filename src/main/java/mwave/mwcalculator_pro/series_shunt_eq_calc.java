/*
 * Four-page converter screen between shunt and series circuit forms. Each page relabels up to four
 * left and right value rows, shows only the rows it uses, and restores that page's saved text.
 * Next and previous buttons and horizontal flings move through the pages in a loop; each move
 * redraws the page and then flips two ViewSwitchers holding the circuit and equivalent images. Odd
 * pages draw into the second image pair and even pages into the first, and the drawables recorded
 * for each pair decide whether a flip animates. Clearing and calculating are handed to separate
 * listener objects that receive this activity.
 */
package mwave.mwcalculator_pro;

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

import java.text.DecimalFormat;

public class series_shunt_eq_calc extends Activity implements
		GestureDetector.OnGestureListener, View.OnClickListener
{

	private TextView leftLabel1, leftLabel2, leftLabel3, leftLabel4;

	/**
	 * Package-private, so listener classes in this package can read and write them. Row numbers 1
	 * to 4 match the rows laid out by showPage.
	 */
	EditText leftEdit1, leftEdit2, leftEdit3, leftEdit4;
	EditText rightEdit1, rightEdit2, rightEdit3, rightEdit4;

	private TextView rightLabel1, rightLabel2, rightLabel3, rightLabel4;

	private TextView leftUnit1, leftUnit2, leftUnit3, leftUnit4;
	private TextView rightUnit1, rightUnit2, rightUnit3, rightUnit4;

	private TextView pageNumberView;

	/**
	 * Up to four fraction digits with no trailing zeros; for example 3.14159 formats as 3.1416 and
	 * 2.5000 as 2.5.
	 */
	DecimalFormat decimalFormat = new DecimalFormat("#.####");

	/**
	 * Saved text for each page. showPage copies these into the edit boxes: mode1 and mode2 fill
	 * row 1 only, mode3 fills rows 1 and 2, and mode4 fills all four rows.
	 */
	String mode1RightValue = "";
	String mode1LeftValue = "";

	String mode2RightValue = "";
	String mode2LeftValue = "";

	String mode3RightValue1 = "";
	String mode3LeftValue1 = "";

	String mode3RightValue2 = "";
	String mode3LeftValue2 = "";

	String mode4RightValue1 = "";
	String mode4LeftValue1 = "";

	String mode4RightValue2 = "";
	String mode4LeftValue2 = "";

	String mode4RightValue3 = "";
	String mode4LeftValue3 = "";

	String mode4RightValue4 = "";
	String mode4LeftValue4 = "";

	/**
	 * The page now shown, from 1 to 4; it is 0 only until onCreate's first showNextPage moves it
	 * to page 1.
	 */
	int currentPage = 0;
	int pageCount = 4;

	/**
	 * Set back to 0 on every page change.
	 */
	int pendingState = 0;

	private ImageView shuntImage1, shuntEqImage1;
	private ImageView shuntImage2, shuntEqImage2;

	private ViewSwitcher mainSwitcher, eqSwitcher;

	private Button nextButton, previousButton;

	Drawable eqDrawable1, eqDrawable2, eqDrawable3, eqDrawable4;
	Drawable shuntDrawable1, shuntDrawable2, shuntDrawable3, shuntDrawable4;

	/**
	 * default* holds the drawables last drawn into the first image pair (pages 2 and 4) and
	 * current* those drawn into the second pair (pages 1 and 3). initViews seeds them with pages 2
	 * and 1.
	 */
	private Drawable defaultEqDrawable;
	private Drawable currentEqDrawable;

	private Drawable defaultShuntDrawable;
	private Drawable currentShuntDrawable;

	private GestureDetector gestureDetector = null;

	/**
	 * Thresholds used by onFling: horizontal velocity in pixels per second and horizontal travel
	 * in pixels must both exceed 100.
	 */
	int minFlingVelocity = 100;
	int minFlingDistance = 100;

	/**
	 * Lays out page num (1 to 4) but does not flip the switchers; any other num changes nothing.
	 * Unused rows become INVISIBLE, so they keep their space in the layout, and their text is
	 * blanked so values from a larger page do not linger.
	 */
	private void showPage(int num)
	{
		switch (num)
		{
			case 1:
				pendingState = 0;
				pageNumberView.setText("1");
				// Page 1 converts C in farads to Z in ohms. Only row 1 shows, with the left C as
				// the input (blue label, Input hint) and the right Z as a black output.
				shuntEqImage2.setImageDrawable(eqDrawable1);
				shuntImage2.setImageDrawable(shuntDrawable1);

				currentEqDrawable = eqDrawable1;
				currentShuntDrawable = shuntDrawable1;

				leftLabel1.setVisibility(View.VISIBLE);
				leftLabel2.setVisibility(View.INVISIBLE);
				leftLabel3.setVisibility(View.INVISIBLE);
				leftLabel4.setVisibility(View.INVISIBLE);

				leftLabel1.setText("C");
				leftUnit1.setText("F");

				leftEdit1.setVisibility(View.VISIBLE);
				leftEdit2.setVisibility(View.INVISIBLE);
				leftEdit3.setVisibility(View.INVISIBLE);
				leftEdit4.setVisibility(View.INVISIBLE);

				leftEdit1.setText(mode1LeftValue);
				leftEdit2.setText("");
				leftEdit3.setText("");
				leftEdit4.setText("");

				rightEdit1.setText(mode1RightValue);
				rightEdit2.setText("");
				rightEdit3.setText("");
				rightEdit4.setText("");

				// Row 2 hints are cleared too, because page 4 sets them to Input.
				leftEdit1.setHint("Input");
				rightEdit1.setHint("");
				leftEdit2.setHint("");
				rightEdit2.setHint("");

				leftUnit1.setVisibility(View.VISIBLE);
				leftUnit2.setVisibility(View.INVISIBLE);
				leftUnit3.setVisibility(View.INVISIBLE);
				leftUnit4.setVisibility(View.INVISIBLE);

				leftLabel1.setTextColor(Color.parseColor("#0000FF"));
				rightLabel1.setTextColor(Color.parseColor("#000000"));

				rightEdit1.setVisibility(View.VISIBLE);
				rightEdit2.setVisibility(View.INVISIBLE);
				rightEdit3.setVisibility(View.INVISIBLE);
				rightEdit4.setVisibility(View.INVISIBLE);

				rightLabel1.setVisibility(View.VISIBLE);
				rightLabel2.setVisibility(View.INVISIBLE);
				rightLabel3.setVisibility(View.INVISIBLE);
				rightLabel4.setVisibility(View.INVISIBLE);

				rightUnit1.setVisibility(View.VISIBLE);
				rightUnit2.setVisibility(View.INVISIBLE);
				rightUnit3.setVisibility(View.INVISIBLE);
				rightUnit4.setVisibility(View.INVISIBLE);
				rightLabel1.setText("Z");
				rightUnit1.setText("\u2126");

				break;
			case 2:
				pendingState = 0;
				pageNumberView.setText("2");
				// Page 2 draws into the first image pair and records it as the default pair. Row 1
				// converts L in henries to Z.
				shuntEqImage1.setImageDrawable(eqDrawable2);
				shuntImage1.setImageDrawable(shuntDrawable2);

				defaultEqDrawable = eqDrawable2;
				defaultShuntDrawable = shuntDrawable2;

				leftLabel1.setVisibility(View.VISIBLE);
				leftLabel2.setVisibility(View.INVISIBLE);
				leftLabel3.setVisibility(View.INVISIBLE);
				leftLabel4.setVisibility(View.INVISIBLE);

				leftLabel1.setText("   L");
				leftUnit1.setText("H");

				leftEdit1.setVisibility(View.VISIBLE);
				leftEdit2.setVisibility(View.INVISIBLE);
				leftEdit3.setVisibility(View.INVISIBLE);
				leftEdit4.setVisibility(View.INVISIBLE);

				leftEdit1.setText(mode2LeftValue);
				leftEdit2.setText("");
				leftEdit3.setText("");
				leftEdit4.setText("");
				rightEdit1.setText(mode2RightValue);
				rightEdit2.setText("");
				rightEdit3.setText("");
				rightEdit4.setText("");

				leftEdit1.setHint("Input");
				rightEdit1.setHint("");
				leftEdit2.setHint("");
				rightEdit2.setHint("");

				leftUnit1.setVisibility(View.VISIBLE);
				leftUnit2.setVisibility(View.INVISIBLE);
				leftUnit3.setVisibility(View.INVISIBLE);
				leftUnit4.setVisibility(View.INVISIBLE);

				leftLabel1.setTextColor(Color.parseColor("#0000FF"));
				rightLabel1.setTextColor(Color.parseColor("#000000"));

				rightEdit1.setVisibility(View.VISIBLE);
				rightEdit2.setVisibility(View.INVISIBLE);
				rightEdit3.setVisibility(View.INVISIBLE);
				rightEdit4.setVisibility(View.INVISIBLE);

				rightLabel1.setVisibility(View.VISIBLE);
				rightLabel2.setVisibility(View.INVISIBLE);
				rightLabel3.setVisibility(View.INVISIBLE);
				rightLabel4.setVisibility(View.INVISIBLE);

				rightUnit1.setVisibility(View.VISIBLE);
				rightUnit2.setVisibility(View.INVISIBLE);
				rightUnit3.setVisibility(View.INVISIBLE);
				rightUnit4.setVisibility(View.INVISIBLE);
				rightLabel1.setText("Z");
				rightUnit1.setText("\u2126");

				break;
			case 3:
				pendingState = 0;
				pageNumberView.setText("3");
				// Page 3 uses rows 1 and 2. L on the left and C on the right are both inputs, and
				// Z1 and Z2 below them are outputs in ohms.
				shuntEqImage2.setImageDrawable(eqDrawable3);
				shuntImage2.setImageDrawable(shuntDrawable3);

				currentEqDrawable = eqDrawable3;
				currentShuntDrawable = shuntDrawable3;

				leftLabel1.setVisibility(View.VISIBLE);
				leftLabel2.setVisibility(View.VISIBLE);
				leftLabel3.setVisibility(View.INVISIBLE);
				leftLabel4.setVisibility(View.INVISIBLE);

				leftLabel1.setText("   L");
				leftUnit1.setText("H");
				leftLabel2.setText("Z1");
				leftUnit2.setText("\u2126");

				leftEdit1.setVisibility(View.VISIBLE);
				leftEdit2.setVisibility(View.VISIBLE);
				leftEdit3.setVisibility(View.INVISIBLE);
				leftEdit4.setVisibility(View.INVISIBLE);

				leftEdit1.setText(mode3LeftValue1);
				leftEdit2.setText(mode3LeftValue2);
				leftEdit3.setText("");
				leftEdit4.setText("");
				rightEdit1.setText(mode3RightValue1);
				rightEdit2.setText(mode3RightValue2);
				rightEdit3.setText("");
				rightEdit4.setText("");

				// Row 2 hints are blanked here because page 4 leaves them set to Input.
				leftEdit1.setHint("Input");
				rightEdit1.setHint("Input");
				leftEdit2.setHint("");
				rightEdit2.setHint("");

				leftUnit1.setVisibility(View.VISIBLE);
				leftUnit2.setVisibility(View.VISIBLE);
				leftUnit3.setVisibility(View.INVISIBLE);
				leftUnit4.setVisibility(View.INVISIBLE);

				leftLabel1.setTextColor(Color.parseColor("#0000FF"));
				rightLabel1.setTextColor(Color.parseColor("#0000FF"));

				leftLabel2.setTextColor(Color.parseColor("#000000"));
				rightLabel2.setTextColor(Color.parseColor("#000000"));

				rightEdit1.setVisibility(View.VISIBLE);
				rightEdit2.setVisibility(View.VISIBLE);
				rightEdit3.setVisibility(View.INVISIBLE);
				rightEdit4.setVisibility(View.INVISIBLE);

				rightLabel1.setVisibility(View.VISIBLE);
				rightLabel2.setVisibility(View.VISIBLE);
				rightLabel3.setVisibility(View.INVISIBLE);
				rightLabel4.setVisibility(View.INVISIBLE);

				rightUnit1.setVisibility(View.VISIBLE);
				rightUnit2.setVisibility(View.VISIBLE);
				rightUnit3.setVisibility(View.INVISIBLE);
				rightUnit4.setVisibility(View.INVISIBLE);

				rightLabel1.setText("C");
				rightUnit1.setText("F");
				rightLabel2.setText("Z2");
				rightUnit2.setText("\u2126");

				break;
			case 4:
				pendingState = 0;
				pageNumberView.setText("4");
				// Page 4 uses all four rows. Lp, Cp, Ls and Cs in rows 1 and 2 are blue inputs,
				// and Z1 to Z4 in rows 3 and 4 are black outputs.
				shuntEqImage1.setImageDrawable(eqDrawable4);
				shuntImage1.setImageDrawable(shuntDrawable4);
				defaultEqDrawable = eqDrawable4;
				defaultShuntDrawable = shuntDrawable4;

				leftLabel1.setVisibility(View.VISIBLE);
				leftLabel2.setVisibility(View.VISIBLE);
				leftLabel3.setVisibility(View.VISIBLE);
				leftLabel4.setVisibility(View.VISIBLE);

				leftLabel1.setText("  Lp");
				leftUnit1.setText("H");
				leftLabel2.setText("Cp");
				leftUnit2.setText("F");
				leftLabel3.setText("Z1");
				leftUnit3.setText("\u2126");
				leftLabel4.setText("Z3");
				leftUnit4.setText("\u2126");

				leftEdit1.setVisibility(View.VISIBLE);
				leftEdit2.setVisibility(View.VISIBLE);
				leftEdit3.setVisibility(View.VISIBLE);
				leftEdit4.setVisibility(View.VISIBLE);

				leftEdit1.setText(mode4LeftValue1);
				leftEdit2.setText(mode4LeftValue2);
				leftEdit3.setText(mode4LeftValue3);
				leftEdit4.setText(mode4LeftValue4);
				rightEdit1.setText(mode4RightValue1);
				rightEdit2.setText(mode4RightValue2);
				rightEdit3.setText(mode4RightValue3);
				rightEdit4.setText(mode4RightValue4);

				leftEdit1.setHint("Input");
				rightEdit1.setHint("Input");
				leftEdit2.setHint("Input");
				rightEdit2.setHint("Input");

				leftUnit1.setVisibility(View.VISIBLE);
				leftUnit2.setVisibility(View.VISIBLE);
				leftUnit3.setVisibility(View.VISIBLE);
				leftUnit4.setVisibility(View.VISIBLE);

				leftLabel1.setTextColor(Color.parseColor("#0000FF"));
				rightLabel1.setTextColor(Color.parseColor("#0000FF"));

				leftLabel2.setTextColor(Color.parseColor("#0000FF"));
				rightLabel2.setTextColor(Color.parseColor("#0000FF"));

				leftLabel3.setTextColor(Color.parseColor("#000000"));
				rightLabel3.setTextColor(Color.parseColor("#000000"));

				leftLabel4.setTextColor(Color.parseColor("#000000"));
				rightLabel4.setTextColor(Color.parseColor("#000000"));

				rightEdit1.setVisibility(View.VISIBLE);
				rightEdit2.setVisibility(View.VISIBLE);
				rightEdit3.setVisibility(View.VISIBLE);
				rightEdit4.setVisibility(View.VISIBLE);

				rightLabel1.setVisibility(View.VISIBLE);
				rightLabel2.setVisibility(View.VISIBLE);
				rightLabel3.setVisibility(View.VISIBLE);
				rightLabel4.setVisibility(View.VISIBLE);

				rightUnit1.setVisibility(View.VISIBLE);
				rightUnit2.setVisibility(View.VISIBLE);
				rightUnit3.setVisibility(View.VISIBLE);
				rightUnit4.setVisibility(View.VISIBLE);

				rightLabel1.setText("Ls");
				rightUnit1.setText("H");
				rightLabel2.setText("Cs");
				rightUnit2.setText("F");
				rightLabel3.setText("Z2");
				rightUnit3.setText("\u2126");
				rightLabel4.setText("Z4");
				rightUnit4.setText("\u2126");

				break;
		}
	}

	/**
	 * Looks up every view, loads the eight drawables, wires the buttons and the gesture detector,
	 * and resets the default and current pairs to pages 2 and 1. It runs from onCreate and again
	 * on every onResume, which builds fresh listener objects each time. The page number, the
	 * images already drawn and the field text are left as they are.
	 */
	private void initViews()
	{
		shuntImage1 = (ImageView) findViewById(R.id.series_shunt_img1);
		shuntEqImage1 = (ImageView) findViewById(R.id.series_shunt_eq_img1);

		shuntImage2 = (ImageView) findViewById(R.id.series_shunt_img2);
		shuntEqImage2 = (ImageView) findViewById(R.id.series_shunt_eq_img2);

		mainSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
		eqSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher2);

		nextButton = (Button) findViewById(R.id.btnNext);
		previousButton = (Button) findViewById(R.id.btnPrevious);

		nextButton.setOnClickListener(this);
		previousButton.setOnClickListener(this);

		// This method never shows the toast; it only passes it to the compute listener.
		Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);

		// This activity is both the context and the gesture callback, and onFling below does the
		// page turning.
		gestureDetector = new GestureDetector(this, this);

		// These exact objects are later compared with equals in showNextPage and showPreviousPage.
		eqDrawable1 = getResources().getDrawable(
				R.drawable.tem_serie_shunt_eq_1).getCurrent();
		eqDrawable2 = getResources().getDrawable(
				R.drawable.tem_serie_shunt_eq_2).getCurrent();
		eqDrawable3 = getResources().getDrawable(
				R.drawable.tem_serie_shunt_eq_3).getCurrent();
		eqDrawable4 = getResources().getDrawable(
				R.drawable.tem_serie_shunt_eq_4).getCurrent();

		defaultEqDrawable = eqDrawable2;
		currentEqDrawable = eqDrawable1;

		// Shunt draw
		shuntDrawable1 = getResources()
				.getDrawable(R.drawable.tem_serie_shunt_1).getCurrent();
		shuntDrawable2 = getResources()
				.getDrawable(R.drawable.tem_serie_shunt_2).getCurrent();
		shuntDrawable3 = getResources()
				.getDrawable(R.drawable.tem_serie_shunt_3).getCurrent();
		shuntDrawable4 = getResources()
				.getDrawable(R.drawable.tem_serie_shunt_4).getCurrent();

		defaultShuntDrawable = shuntDrawable2;
		currentShuntDrawable = shuntDrawable1;

		// Edit boxes
		leftEdit1 = (EditText) findViewById(R.id.series_shunt_left_edit_1);
		leftEdit2 = (EditText) findViewById(R.id.series_shunt_left_edit_2);
		leftEdit3 = (EditText) findViewById(R.id.series_shunt_left_edit_3);
		leftEdit4 = (EditText) findViewById(R.id.series_shunt_left_edit_4);

		rightEdit1 = (EditText) findViewById(R.id.series_shunt_right_edit_1);
		rightEdit2 = (EditText) findViewById(R.id.series_shunt_right_edit_2);
		rightEdit3 = (EditText) findViewById(R.id.series_shunt_right_edit_3);
		rightEdit4 = (EditText) findViewById(R.id.series_shunt_right_edit_4);

		// Labels
		leftLabel1 = (TextView) findViewById(R.id._series_shunt_left_edit_1);
		leftLabel2 = (TextView) findViewById(R.id._series_shunt_left_edit_2);
		leftLabel3 = (TextView) findViewById(R.id._series_shunt_left_edit_3);
		leftLabel4 = (TextView) findViewById(R.id._series_shunt_left_edit_4);

		rightLabel1 = (TextView) findViewById(R.id._series_shunt_right_edit_1);
		rightLabel2 = (TextView) findViewById(R.id._series_shunt_right_edit_2);
		rightLabel3 = (TextView) findViewById(R.id._series_shunt_right_edit_3);
		rightLabel4 = (TextView) findViewById(R.id._series_shunt_right_edit_4);

		// units
		leftUnit1 = (TextView) findViewById(R.id.series_shunt_left_edit_1_);
		leftUnit2 = (TextView) findViewById(R.id.series_shunt_left_edit_2_);
		leftUnit3 = (TextView) findViewById(R.id.series_shunt_left_edit_3_);
		leftUnit4 = (TextView) findViewById(R.id.series_shunt_left_edit_4_);

		rightUnit1 = (TextView) findViewById(R.id.series_shunt_right_edit_1_);
		rightUnit2 = (TextView) findViewById(R.id.series_shunt_right_edit_2_);
		rightUnit3 = (TextView) findViewById(R.id.series_shunt_right_edit_3_);
		rightUnit4 = (TextView) findViewById(R.id.series_shunt_right_edit_4_);

		pageNumberView = (TextView) findViewById(R.id.series_shunt_page_nr);

		Button clearButton = (Button) findViewById(R.id.button_clear);
		// Clearing is delegated to a listener that receives this activity, which exposes
		// clearInputs as a public method.
		clearButton.setOnClickListener(new SeriesShuntEqClearListener(this));

		Button button_cal = (Button) findViewById(R.id.button_series_shunt_calculate);

		getSystemService(Context.INPUT_METHOD_SERVICE);
		button_cal.setOnClickListener(new SeriesShuntEqComputeListener(this,
				toast));
	}

	/**
	 * Advances currentPage with wrap-around, redraws it with showPage, then flips both switchers.
	 * Each switcher uses in_animation1/out_animation1 unless its current drawable equals its
	 * default one, in which case R.anim.none is used. The animations must be set before showNext,
	 * because the switcher applies them during the flip.
	 */
	private void showNextPage()
	{
		currentPage++;
		// From page 4, currentPage becomes 5, which exceeds 4 and resets to 1. From the initial 0,
		// it becomes 1 and needs no wrap.
		if (currentPage > pageCount)
		{
			currentPage = 1;
		}
		// showPage must run before the equals checks, because pages 1 and 3 update current* and
		// pages 2 and 4 update default*.
		showPage(currentPage);
		if (currentEqDrawable.equals(defaultEqDrawable))
		{
			eqSwitcher.setInAnimation(this, R.anim.none);
			eqSwitcher.setOutAnimation(this, R.anim.none);
		}
		else
		{
			eqSwitcher.setInAnimation(this, R.anim.in_animation1);
			eqSwitcher.setOutAnimation(this, R.anim.out_animation1);
		}

		if (currentShuntDrawable.equals(defaultShuntDrawable))
		{
			mainSwitcher.setInAnimation(this, R.anim.none);
			mainSwitcher.setOutAnimation(this, R.anim.none);
		}
		else
		{
			mainSwitcher.setInAnimation(this, R.anim.in_animation1);
			mainSwitcher.setOutAnimation(this, R.anim.out_animation1);
		}

		mainSwitcher.showNext();
		eqSwitcher.showNext();
	}

	/**
	 * Mirror of showNextPage using in_animation/out_animation and showPrevious. From page 1,
	 * currentPage drops to 0 and wraps to 4.
	 */
	private void showPreviousPage()
	{
		currentPage--;
		if (currentPage <= 0)
		{
			currentPage = pageCount;
		}
		showPage(currentPage);
		if (currentEqDrawable.equals(defaultEqDrawable))
		{
			eqSwitcher.setInAnimation(this, R.anim.none);
			eqSwitcher.setOutAnimation(this, R.anim.none);
		}
		else
		{
			eqSwitcher.setInAnimation(this, R.anim.in_animation);
			eqSwitcher.setOutAnimation(this, R.anim.out_animation);
		}

		if (currentShuntDrawable.equals(defaultShuntDrawable))
		{
			mainSwitcher.setInAnimation(this, R.anim.none);
			mainSwitcher.setOutAnimation(this, R.anim.none);
		}
		else
		{
			mainSwitcher.setInAnimation(this, R.anim.in_animation);
			mainSwitcher.setOutAnimation(this, R.anim.out_animation);
		}

		mainSwitcher.showPrevious();
		eqSwitcher.showPrevious();
	}

	/**
	 * Runs the default back handling first, then hands the root view to lib.removeDrawables.
	 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		lib.removeDrawables(findViewById(R.id.RootView));
	}

	/**
	 * Only the previous and next buttons are registered with this listener; any other id is
	 * ignored.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btnPrevious:
				showPreviousPage();

				break;

			case R.id.btnNext:
				showNextPage();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 14)
			getActionBar().setDisplayHomeAsUpEnabled(true);
		// The layout must be set before initViews, because every findViewById there searches it.
		setContentView(R.layout.series_shunt_eq);

		initViews();

		leftEdit1.setText("");
		leftEdit2.setText("");
		leftEdit3.setText("");
		leftEdit4.setText("");
		rightEdit1.setText("");
		rightEdit2.setText("");
		rightEdit3.setText("");
		rightEdit4.setText("");

		// The first call moves currentPage from 0 to page 1 and flips both switchers once.
		showNextPage();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.clear_help_menu, menu);
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		return false;
	}

	/**
	 * Turns a page when the horizontal speed exceeds minFlingVelocity and the horizontal travel
	 * exceeds minFlingDistance. For example, a swipe from x=400 to x=250 at -800 px/s passes both
	 * checks (150 > 100, 800 > 100). Because it starts to the right of where it ends, it shows the
	 * next page. The method returns false even after turning a page.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY)
	{
		float distance = Math.abs(e1.getX() - e2.getX());

		if (!(Math.abs(velocityX) > minFlingVelocity && distance > minFlingDistance))
		{
			return false;
		}

		if (e1.getX() > e2.getX())
		{
			showNextPage();
		}
		else
		{
			showPreviousPage();
		}

		return false;
	}

	/**
	 * Blanks all eight boxes but leaves the saved per-page strings unchanged, so the next showPage
	 * refills the boxes from them.
	 */
	public final void clearInputs()
	{
		leftEdit1.setText("");
		leftEdit2.setText("");
		leftEdit3.setText("");
		leftEdit4.setText("");
		rightEdit1.setText("");
		rightEdit2.setText("");
		rightEdit3.setText("");
		rightEdit4.setText("");
	}

	@Override
	public void onLongPress(MotionEvent e)
	{
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean retval = true;
		switch (item.getItemId())
		{
			// Up runs onBackPressed, including its drawable cleanup, before finish.
			case android.R.id.home:
				onBackPressed();
				finish();
				break;

			case R.id.help:
				// Opens the series/shunt help screen on top of this one.
				startActivity(new Intent(this, series_shunt_help.class));
				break;

			default:
				retval = super.onOptionsItemSelected(item);
				break;
		}

		return retval;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	/**
	 * Rebuilds all views, drawables and listeners on each resume; on first start this means
	 * initViews runs twice, after onCreate's call.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		initViews();
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY)
	{
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e)
	{
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return false;
	}

	/**
	 * Every touch goes through normal dispatch first and then to the gesture detector, so flings
	 * are caught even when a child such as an edit box handles the touch. The detector's result,
	 * not the children's, is returned.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		super.dispatchTouchEvent(ev);
		return gestureDetector.onTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Touches that reach the activity itself are also forwarded to the detector.
		return gestureDetector.onTouchEvent(event);
	}
}
