/*
 * Runs a live wallpaper whose engine paints a black screen with two fixed green instruction lines,
 * laid out for a height of 1100 and scaled to the real screen. The holder is stored when the
 * surface is created or changed. A surface change or a visibility change calls draw, which paints
 * only while the engine is marked visible.
 */
package com.ralnevex.wp_sim1;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class theWps2 extends WallpaperService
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
		private SurfaceHolder holder;
	    /**
	     * Starts false and is set false again when the surface is destroyed, so draw skips the
	     * holder until a later visibility change sets it true.
	     */
	    private boolean visible;
	    
	    public Paint paintDefault = null; 
		
		public String strTmp = "";
		
		public int counter = 0;

		
		public theEngine()
		{
			super();
       	    Typeface tf = Typeface.create("sans", Typeface.NORMAL);
            paintDefault = new Paint(Paint.FILTER_BITMAP_FLAG);
            paintDefault.setTypeface(tf);
            // The size is in the 1100-high layout units that draw scales from.
            paintDefault.setTextSize(26);

            paintDefault.setColor(Color.rgb(0, 255, 0));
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
		    this.holder = holder;
		}
		

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			super.onSurfaceChanged(holder, format, width, height);
			
		    this.holder = holder;
		    draw();
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
          this.visible = visible;
          // Called when the wallpaper becomes hidden too; draw then returns without touching the
          // canvas.
          draw();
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

        
	    public void draw()
	    {
	        if (visible)
	        {
	            Canvas canvas = holder.lockCanvas();
	            canvas.save();
	            // The lines are laid out for a height of 1100 and scaled to the screen's, e.g.
	            // doubled on a 2200 px screen: text size 26 becomes 52 px, lines at y 2060 and 2140.
	            float sc = canvas.getHeight() / 1100f;
	            // One factor for both axes keeps the text's proportions, so the x position of 22
	            // grows by the same factor as the height.
	            canvas.scale(sc, sc);
	            
	            // Filling the whole canvas first wipes the previous frame before the text is
	            // drawn.
	            canvas.drawColor(Color.BLACK);
	            
	            strTmp = "STEP 1: Press: [SET AS WALLPAPER]";
	    	    canvas.drawText(strTmp, 22, 1030, paintDefault);
	    	    
	            strTmp = "STEP 2: Run app normally again";
	    	    canvas.drawText(strTmp, 22, 1070, paintDefault);         
	            
	            // Matches the save above, so the scale is undone before the canvas is posted.
	            canvas.restore();  
	             
	            holder.unlockCanvasAndPost(canvas);
	            
	            counter++;
	        }
	    }
	}
}
