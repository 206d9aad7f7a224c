/*
 * Two-page screen for a stepped impedance equivalent: page 1 shows the C form with Zlow and page 2
 * the L form with Zhigh, and both pages share the same four edit fields and labels. Paging is
 * driven by the Next and Previous buttons or by a horizontal fling. Each page change first saves
 * the visible texts into that page's cEdit or lEdit strings. showPage then loads the new page's
 * strings and relabels the shared views before both ViewSwitchers flip. bindViews must run after
 * setContentView; it looks up every view, loads the drawables and hands this activity to separate
 * listener classes for the radio buttons, Clear and Calculate.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import java.text.DecimalFormat;

public class stepped_impedance_eq_calc extends
Activity implements OnGestureListener, OnClickListener {
	
	// Fields -------------------------------------------------------------------
    private ViewSwitcher switcher1, switcher2;

    /**
     * 0 until the first nextPage in onCreate, then kept within 1..pageCount by the wrap-around in
     * nextPage and previousPage; saveEdits and showPage ignore any other value.
     */
    int currentPage;

    private TextView unitLabel, pageNumber, symbolLabel,firstLabel;
    TextView thirdLabel;
    private TextView firstSubLabel, secondSubLabel,thirdSubLabel;
    TextView impedanceLabel;
    EditText edit1, edit2, edit3, edit4;    
    private ImageView cImageView, cEqImageView, lImageView, lEqImageView;

    RadioButton radio1; 
    private RadioButton radio2;

    private GestureDetector gestureDetector = null;
    /**
     * Up to four fraction digits with no trailing zeros, rounding half-even; for example 2.718281
     * formats as 2.7183.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.####");
    
    int pageCount;
    Drawable cEqImage, lEqImage, cImage, lImage;
    private Drawable activeLEqImage, activeCEqImage, activeLImage, activeCImage;
    private Button nextButton, prevButton;
    int selectedMode;
    /**
     * Texts of the four fields saved for page 1 (C) while page 2 is shown; page 2 keeps its own
     * set in the lEdit strings, and both sets start empty.
     */
    String cEdit1, cEdit2, cEdit3,cEdit4;
    String lEdit1, lEdit2, lEdit3,lEdit4;
    
    // Constructor ------------------------------------------------------------
    public stepped_impedance_eq_calc(){
    	cEdit1 = "";
    	cEdit4 = "";
		cEdit2 = "";
		cEdit3 = "";
		
		lEdit1 = "";
    	lEdit4 = "";
		lEdit2 = "";
		lEdit3 = "";
		
		// Page 0 means no page is shown yet, so the first nextPage saves nothing and lands on page
		// 1.
		currentPage = 0;
		pageCount = 2;
		selectedMode = 0;
		minFlingVelocity = 100;
    	minFlingDistance = 100;

	}
    
    //General---------------------------------------------------------------------------------------------------------
    private void showPage(final int page) {
        switch (page) {
            case 1:
            	selectedMode = 0;
            	pageNumber.setText("1");
            	
            	cEqImageView.setImageDrawable(cEqImage); 
            	cImageView.setImageDrawable(cImage);
                
            	activeCEqImage = cEqImage;
            	activeCImage = cImage;
            	
        		unitLabel.setText("C");
        		symbolLabel.setText("F");
        		        	
            	edit1.setText(cEdit1); 
            	edit2.setText(cEdit2); 
            	edit3.setText(cEdit3);
            	edit4.setText(cEdit4);

                impedanceLabel.setText("Zlow");
                break;
                
            case 2:
            	selectedMode = 0;
            	pageNumber.setText("2");
            	
            	lEqImageView.setImageDrawable(lEqImage); 
            	lImageView.setImageDrawable(lImage);

            	activeLEqImage = lEqImage;
            	activeLImage = lImage;

            	unitLabel.setText("L");
           		symbolLabel.setText("H");

            	edit1.setText(lEdit1); 
            	edit2.setText(lEdit2); 
            	edit3.setText(lEdit3);
            	edit4.setText(lEdit4);
         		impedanceLabel.setText("Zhigh");
         		break;
            default:
        }
    }
    
    /**
     * Looks up all views and recreates the gesture detector, drawables and listeners; it runs from
     * onCreate and again from every onResume, so each step must tolerate repeating, and the active
     * images are reset to the defaults each time.
     */
    private void bindViews() {
		lImageView = (ImageView)findViewById(R.id.stepped_impedance_img1);
		lEqImageView = (ImageView)findViewById(R.id.stepped_impedance_eq_img1);
    	cImageView = (ImageView)findViewById(R.id.stepped_impedance_img2);          
        cEqImageView = (ImageView)findViewById(R.id.stepped_impedance_eq_img2);
        radio1 = (RadioButton)findViewById(R.id.stepped_impedance_radio_1);
        radio2 = (RadioButton)findViewById(R.id.stepped_impedance_radio_2);
        
        this.switcher1 = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        this.switcher2 = (ViewSwitcher) findViewById(R.id.viewSwitcher2);
        
        nextButton = (Button)findViewById(R.id.btnNext);
        prevButton = (Button)findViewById(R.id.btnPrevious);
        
        // This activity handles both paging buttons itself in onClick, by view id.
        nextButton.setOnClickListener((OnClickListener) this);
        prevButton.setOnClickListener((OnClickListener) this);
        
        // Built once, centred, and handed to the convert listener below; it is not shown here.
        final Toast toast =  Toast.makeText(this,"Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        gestureDetector = new GestureDetector(this, this );
        
		// getCurrent returns the drawable for its current state, which showPage later places in
		// the image views.
		cEqImage =  getResources().getDrawable(R.drawable.stepped_impedance_c_eq).getCurrent();
        lEqImage = getResources().getDrawable(R.drawable.stepped_impedance_l_eq).getCurrent();
        activeLEqImage = lEqImage;
        activeCEqImage = cEqImage;
        
        cImage = getResources().getDrawable(R.drawable.stepped_impedance_c).getCurrent();
        lImage = getResources().getDrawable(R.drawable.stepped_impedance_l).getCurrent();
        activeLImage = lImage;
        activeCImage = cImage;
						
        edit1 = (EditText)findViewById(R.id.stepped_impedance_left_edit_1);
        edit2 = (EditText)findViewById(R.id.stepped_impedance_left_edit_2);
        edit3 = (EditText)findViewById(R.id.stepped_impedance_left_edit_3);
        edit4 = (EditText)findViewById(R.id.stepped_impedance_right_edit_1);
        unitLabel = (TextView)findViewById(R.id._stepped_impedance_right_edit_1);
        symbolLabel = (TextView)findViewById(R.id.stepped_impedance_right_edit_1_);
        firstLabel = (TextView)findViewById(R.id._stepped_impedance_left_edit_1);
        impedanceLabel = (TextView)findViewById(R.id._stepped_impedance_left_edit_2);
        thirdLabel = (TextView)findViewById(R.id._stepped_impedance_left_edit_3);
        
        firstSubLabel = (TextView)findViewById(R.id.stepped_impedance_left_edit_1_);
        secondSubLabel = (TextView)findViewById(R.id.stepped_impedance_left_edit_2_);
        thirdSubLabel = (TextView)findViewById(R.id.stepped_impedance_left_edit_3_);
		
        // Hints and label colours follow the radio state at bind time: with radio1 checked, edit2
        // (impedance) asks for input, otherwise edit3 does; later clicks go to the listeners
        // attached next.
        if (radio1.isChecked())
        {
        	edit2.setHint("Input");
        	edit3.setHint("");
        	impedanceLabel.setTextColor(Color.parseColor("#0000FF"));
    		thirdLabel.setTextColor(Color.parseColor("#000000"));
        }
        else
        {
        	edit2.setHint("");
        	edit3.setHint("Input");
        	impedanceLabel.setTextColor(Color.parseColor("#000000"));
    		thirdLabel.setTextColor(Color.parseColor("#0000FF"));
        }
        		
		radio1.setOnClickListener(new InputHintClickListener(this));
        radio2.setOnClickListener(new OutputHintClickListener(this));
				
        pageNumber = (TextView)findViewById(R.id.stepped_impedance_page_nr);

		Button clearButton = (Button)findViewById(R.id.button_clear);
		clearButton.setOnClickListener(new SteppedImpedanceClearListener(this));
		Button calculateButton = (Button)findViewById(R.id.button_stepped_impedance_calculate);
		calculateButton.setOnClickListener(new SteppedImpedanceConvertListener(this, toast));
    }	//end bindViews
    
    /**
     * Saving must happen before currentPage changes so the texts are stored under the page being
     * left. With pageCount 2, page 1 goes to 2, and page 2 goes to 3, which wraps back to 1.
     */
    private void nextPage() {
        this.saveEdits();
        this.currentPage += 1;
        if (this.currentPage > this.pageCount) {
            this.currentPage = 1;
        }
        this.showPage(this.currentPage);
        // Animations are set before showNext because a switcher uses whatever in and out
        // animations it holds when it flips.
        this.switcher2.setInAnimation(this, R.anim.in_animation1);
        this.switcher2.setOutAnimation(this, R.anim.out_animation1);
        this.switcher1.setInAnimation(this, R.anim.in_animation1);
        this.switcher1.setOutAnimation(this, R.anim.out_animation1);
        this.switcher1.showNext();
        this.switcher2.showNext();
    }

    /**
     * Mirror of nextPage: page 2 goes to 1, and page 1 goes to 0, which wraps to pageCount (2).
     */
    private void previousPage() {
        this.saveEdits();
        this.currentPage -= 1;

        if (this.currentPage <= 0) {
            this.currentPage = this.pageCount;
        }

        this.showPage(this.currentPage);
        this.switcher2.setInAnimation(this, R.anim.in_animation);
        this.switcher2.setOutAnimation(this, R.anim.out_animation);
        // Going back, only switcher2 animates; switcher1 flips with the none animation.
        this.switcher1.setInAnimation(this, R.anim.none);
        this.switcher1.setOutAnimation(this, R.anim.none);
        this.switcher1.showPrevious();
        this.switcher2.showPrevious();
    }
    
    /**
     * Stores the field texts under the page currently shown; page 0, before the first page,
     * matches no case and stores nothing.
     */
    private void saveEdits() {
        switch (this.currentPage) {
            case 1:
                cEdit1 = edit1.getText().toString();
                cEdit2 = edit2.getText().toString();
                cEdit3 = edit3.getText().toString();
                cEdit4 = edit4.getText().toString();
                break;
            case 2:
                lEdit1 = edit1.getText().toString();
                lEdit2 = edit2.getText().toString();
                lEdit3 = edit3.getText().toString();
                lEdit4 = edit4.getText().toString();
                break;
            default:
        }
    }
    
    /**
     * Empties only the visible fields; the other page's saved texts are untouched.
     */
    public final void clearInputs()
    {
        this.edit1.setText("");
        this.edit2.setText("");
        this.edit3.setText("");
        this.edit4.setText("");
    }
    
    // Dispatch onTouch Event to the gesture detector -----------------------------
    
    @Override
    public boolean dispatchTouchEvent( MotionEvent event ){
        // The normal dispatch runs first so fields and buttons still get the touch; its result is
        // dropped, and the gesture detector's result is returned instead.
        super.dispatchTouchEvent(event);
        return this.gestureDetector.onTouchEvent(event);
    }
    
    /**
     * Thresholds are in raw pixels and pixels per second as reported by MotionEvent and
     * GestureDetector, with no density scaling.
     */
    int minFlingVelocity = 100;
    int minFlingDistance = 100;
    
    /**
     * Needs both horizontal speed and horizontal travel above 100. Example: x1 400, x2 150 and
     * velocityX -900 give deltaX 250, so this right-to-left swipe calls nextPage, while the same
     * swipe left to right calls previousPage. Returning false leaves the event unconsumed.
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float x1 = e1.getX();
        float x2 = e2.getX();
        float deltaX = Math.abs(x1-x2);
        
        if (Math.abs(velocityX) > minFlingVelocity && deltaX>minFlingDistance){
           if(x1 > x2) this.nextPage();
           else  this.previousPage();
        }
            
        return false;
    }
    
	public boolean onDown(MotionEvent e) {
		return false;
	}

	public void onLongPress(MotionEvent e) {
		
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
		
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
    }
		
	@Override
	public void onBackPressed()
    {
    	// Default back handling runs first, then the root view is passed to lib.removeDrawables.
    	super.onBackPressed();
		View view = findViewById(R.id.RootView);
		lib.removeDrawables(view);
    }
	
	/**
	 * Only the two paging buttons are routed here; any other id is ignored.
	 */
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.btnPrevious:
			previousPage();
			break;
		case R.id.btnNext:
			nextPage();
			break;
		}    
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
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // The Up arrow is enabled only from API level 14, where getActionBar is called.
        if (Build.VERSION.SDK_INT >= 14) getActionBar().setDisplayHomeAsUpEnabled(true);        

        // The layout must be set before bindViews, since every findViewById there needs the
        // inflated views.
        setContentView(R.layout.stepped_impedance_eq);

        this.bindViews();
        
        edit1.setText("1");
        edit2.setText(""); 
        edit3.setText("");
        edit4.setText("");
        
        // Moves from page 0 to page 1, loading page 1's stored texts and flipping both switchers
        // once.
        this.nextPage();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Case order does not matter in a switch, so help and home are still matched even though
    	// default sits between them.
    	switch (item.getItemId()) {
    	case R.id.help:
    		Intent stepped_impedance_help = new Intent(stepped_impedance_eq_calc.this, stepped_impedance_help.class);
	   	 	startActivity(stepped_impedance_help);
	   	 	return true;
    	default:
    		return super.onOptionsItemSelected(item);

    	// Up runs the same back handling as the Back key, then finish.
    	case android.R.id.home:			
    		onBackPressed();
    		finish();
    		return true;
    	}		
    }
        
    @Override
    protected void onPause()
    {
    	super.onPause();
    }

    @Override
    protected void onResume()
    {
    	super.onResume();
    	// onResume also runs right after onCreate, so views and listeners are bound twice on first
    	// start.
    	bindViews();
    }
}
