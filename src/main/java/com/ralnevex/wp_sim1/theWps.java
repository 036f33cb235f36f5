package com.ralnevex.wp_sim1;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Live wallpaper showing the image of the package chosen in the app, read from shared preferences.
 */
public class theWps extends WallpaperService
{

	public Engine onCreateEngine()
	{
		return new theEngine();
	}


	/**********************************************/
	/* The Engine Object Specific To This Service */
	/**********************************************/
	
	private class theEngine extends Engine
	{
	    BitmapFactory.Options options = null;
	    	
	    Bitmap bmapDraw = null;   // the bitmap image to draw on the canvas
	    
	    public SurfaceHolder shLWP = null;
  		int curPkg = 0;
  		int wp_rid = 0;
  		String wp_string = "";
  		int flagUpdate = 0;
  		
        public String strTmp = "";
        public String strPrefsFilename = "";
  		
		/**
		 * Only the preferences filename is used from this.
		 */
		YdvPkgData ydvPkg_data = new YdvPkgData();

  	    public Paint paintDefault;
  	    
  	    private boolean visible; 

	    
		public theEngine()
		{
			super();
			
        	// Get preferences filename
        	
        	strPrefsFilename = ydvPkg_data.strPrefsFilename;
        	
    	    options = new BitmapFactory.Options();    
    	    
    		options.inJustDecodeBounds = false;
    		// No density scaling, so the bitmap keeps its pixel size and draw's scale factors map
    		// it to the screen.
    		options.inScaled = false;       
    		options.inSampleSize = 1;
    		options.inMutable = true;

    	    Typeface tf = Typeface.create("sans", Typeface.NORMAL);
            paintDefault = new Paint(Paint.FILTER_BITMAP_FLAG);
            paintDefault.setTypeface(tf);
            paintDefault.setTextSize(36);

            paintDefault.setColor(Color.rgb(255, 255, 200));
            paintDefault.setStyle(Paint.Style.FILL);
            paintDefault.setStrokeWidth(1);
            paintDefault.setAntiAlias(true);
		}


		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
		}

		
		@Override
		public void onSurfaceCreated(SurfaceHolder holder) 
		{ 
		}
		

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			super.onSurfaceChanged(holder, format, width, height);
			
		    shLWP = holder;
		    
		    // draw does nothing until the engine is visible.
		    draw();
		}
		
		@Override
		public void onVisibilityChanged(boolean visible)
		{
          this.visible = visible;
            
          // Preferences are reread on each visibility change to pick up choices made in the app.
          getPrefs();          
            
          // Preview always redraws. The visible home wallpaper redraws only when the app set
          // pFlagUpdate, which is cleared first so later visibility changes don't redraw again.
          if (isPreview())
        	  draw();
          else if (visible && flagUpdate != 0) // flag set from app to update LWP image
          {
          	resetUpdateFlag();
          	draw();
          }
		}
		
		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder)
	    {
			super.onSurfaceDestroyed(holder);
			
			this.visible = false;
		}
		
		@Override
        public void onDestroy() 
        { 
			 super.onDestroy();
        }
		
		
		public void getPrefs()
		{
			 SharedPreferences settings = getSharedPreferences(strPrefsFilename, MODE_PRIVATE);

			 curPkg = settings.getInt("pCurPkg", 0);
			 wp_rid = settings.getInt("pWP_rid", R.raw.p000_wpn0000);  // initial default
			 wp_string = settings.getString("pWP_string", "");
			 flagUpdate = settings.getInt("pFlagUpdate", 0);
		}
		

		public void resetUpdateFlag()
		{
			 SharedPreferences settings = getSharedPreferences(strPrefsFilename, MODE_PRIVATE);
			 SharedPreferences.Editor editor = settings.edit();
		     editor.putInt("pFlagUpdate", 0); // reset flag
		     // commit writes synchronously before returning.
		     editor.commit();		// save data
		}
		
        
	    public void draw()
	    {
	        if (visible)
	        {
	        	// Get canvas and save/scale        	

    	        Canvas canvas = shLWP.lockCanvas(); 
	
        	    canvas.save();
    			float sw = canvas.getWidth();
    			float sh = canvas.getHeight();
	
    			// The image is laid out for 420x746 portrait and is stretched per axis, e.g.
    			// 1080x1920 gives 2.571 x 2.574.
    			if (sh > sw)
    			{

            	    // Portrait orientation

            	    float sc_x = sw / 420f;
            	    float sc_y = sh / 746f;
    				canvas.scale(sc_x, sc_y);
    			}	
    				
    			else 
    			{
            	    // Landscape orientation: rotate image to fit

            	    float sc_x = sh / 420f;
            	    float sc_y = sw / 746f;

            	    // Translating to the bottom edge and then rotating -90 turns the image's 420
            	    // side up the screen and its 746 side across it, so the 420 side scales to the
            	    // height and the 746 side to the width, e.g. 1080 and 2400 on a 2400x1080 screen.
            	    canvas.translate(0.0f, sh);
    				canvas.rotate(-90f);
    				
    				canvas.scale(sc_x, sc_y); 
    			}
    			
        		// Packages 0 and 1 are raw resources picked by wp_rid; the others are decoded from
        		// the file path in wp_string.
        		if (curPkg < 2) // hard-coded package
        		{
        			bmapDraw = BitmapFactory.decodeResource(getResources(), wp_rid, options);	
        		}
				else           // file based package
        		{
    				bmapDraw = BitmapFactory.decodeFile(wp_string, options);
    	 		}
        		
        		// decode returns null for a missing or unreadable file; the screen is then filled
        		// black.
        		if (bmapDraw != null)
        		{
      			    canvas.drawBitmap(bmapDraw, 0.0f, 0.0f, paintDefault);
        		}
        		
        		else
        		{
        			// In case bitmap decode failed to load
        			
        		    canvas.drawColor(Color.BLACK);       
        		}
        		
	            canvas.restore(); 
	            shLWP.unlockCanvasAndPost(canvas);
	        }
	        
	    }
	}
}
