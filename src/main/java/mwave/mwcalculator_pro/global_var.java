/*
 * Application object that, once at creation, records the display density, the screen size class, a
 * seven-inch-tablet flag, the market name and whether the API level is 11 or higher. Other code
 * reads these through the getters, and the setters let it overwrite what onCreate detected.
 */
package mwave.mwcalculator_pro;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;

public class global_var extends Application

{
	private String label;
	private boolean ready; 
	/**
	 * Defaults to 1 until onCreate replaces it with the display metrics density.
	 */
	private float density = 1;  
	
	private boolean xLargeScreen=false;
	private boolean largeScreen=false;
	/**
	 * Starts true and onCreate only ever sets it true, so it stays true whichever size class
	 * matches.
	 */
	private boolean normalScreen=true;
	private boolean smallScreen=false;
	private boolean sevenInchTablet=false;
	private boolean modernApi = true;
	private boolean amazonLegacy=false;

	private String marketName;

	
	public final void setDensity(float d)
	{
		this.density=d;
	}
	
	public final void setModernApi(boolean b)
	{
		this.modernApi=b;
	}
	
	public final boolean isModernApi()
	{
		return this.modernApi;
	}
	
	public final float getDensity()
	{
		return this.density;
	}
	
	public final void setAmazonLegacy(boolean b)
	{
		this.amazonLegacy=b;
	}

	public final void setXLargeScreen(boolean b)
	{
		this.xLargeScreen=b;
	}
	
	public final boolean isAmazonLegacy()
	{
		return this.amazonLegacy;
	}

	public final void setLargeScreen(boolean b)
	{
		this.largeScreen=b;
	}
	
	public final boolean isXLargeScreen()
	{
		return this.xLargeScreen;
	}
	
	public final void setNormalScreen(boolean b)
	{
		this.normalScreen=b;
	}
	
	public final boolean isLargeScreen()
	{
		return this.largeScreen;
	}
	
	public final void setSmallScreen(boolean b)
	{
		this.smallScreen=b;
	}
	
	public final boolean isNormalScreen()
	{
		return this.normalScreen;
	}
	
	public final boolean isSmallScreen()
	{
		return this.smallScreen;
	}
	
	public final String getMarketName()
	{
		return this.marketName;
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		// The market name is fixed here on every creation; no setter changes it.
		this.marketName="GOOGLE";
		
		this.label="";
		this.ready=false;
		this.density=getResources().getDisplayMetrics().density;


		
		// Pixels divided by dots per inch give each side in inches; for example, 1280 by 800 px at
		// 213 dpi gives about 6.01 and 3.76 in, a diagonal near 7.09 in.
		float heightInches = getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().xdpi;
        float widthInches = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().ydpi;
        double diagonalInches = Math.sqrt(heightInches*heightInches+widthInches*widthInches);
        
        // The size bits of screenLayout are masked out, and only the first matching class sets its
        // flag.
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_LARGE )
		  {
			  this.largeScreen=true;
		  }
		  else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_XLARGE )
		  {
			  this.xLargeScreen=true;
		  }
		  else if( (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_NORMAL )
		  {
			  this.normalScreen=true;
		  }
		  else if( (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_SMALL )
		  {
			  this.smallScreen=true;
		  }
		  
        // an xlarge layout on a screen under 9 inches diagonal
        if(diagonalInches<9.0 & this.xLargeScreen==true)
        {
        	this.sevenInchTablet=true;
        }
        else
        {
        	this.sevenInchTablet=false;
        }
        
    	// API level 11 or higher counts as modern and clears amazonLegacy; below that,
    	// amazonLegacy is set only when the market name is AMAZON.
    	if(android.os.Build.VERSION.SDK_INT>=11)
    	{
            this.modernApi = true;
            this.amazonLegacy=false;
    	}
    	else
    	{
            this.modernApi = false;
            if(this.marketName.equals("AMAZON"))
            {
            	this.amazonLegacy=true;
            }
    	}
	}
}
