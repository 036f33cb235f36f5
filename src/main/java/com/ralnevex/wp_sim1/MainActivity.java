/*
 * Lets the user build a wallpaper by picking one image in each of five categories, shows the
 * combined preview, and hands the choice to a live wallpaper through shared preferences. onCreate
 * restores the saved picks. It then calls pkgLoad, which fills the category thumbnails and counts
 * and sets each category's multiplier, and then updatePreview, which turns the picks into a
 * wallpaper number and decodes its preview on a worker thread. A handler loop runs checkService
 * and draw about every 30 ms, painting a 720x1102 off-screen bitmap shown in an ImageView. Touches
 * are mapped into that bitmap's pixels: a press cycles a category, and a release triggers one of
 * three buttons.
 */
package com.ralnevex.wp_sim1;

import android.app.ActionBar;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.Random;

public class MainActivity extends Activity{
	
	/**
	 * Per-category picker state: cur is the image shown, kept within 0..count-1 by the wraparound
	 * in screenPress; count is how many images the package has for the category; wpn_mx is the
	 * place value pkgLoad assigns the category when updatePreview combines the picks into one
	 * number.
	 */
	class pick_info{
		int cur;
		int count;
		int wpn_mx; //no.wallpaper max
	};
	
	/**
	 * One set of decode options is shared by every decode. It turns off density scaling and
	 * subsampling and asks for mutable bitmaps.
	 */
	BitmapFactory.Options	options = null; 
	
	//BITMAP_RELATED// 
		Bitmap 		bmapStart_pre = null;	
		/**
		 * Frame buffer of 720x1102 pixels, redrawn from bmapStart_pre each frame. All button
		 * rectangles and picker areas use its pixel coordinates.
		 */
		Bitmap 		bmapStart = null;
		Bitmap[]    bmapPicon = null;
		/**
		 * Thumbnails indexed [category][image]. onCreate fills every slot with a 3x3 red
		 * placeholder, so draw always has a bitmap to read even where a package supplies fewer
		 * images.
		 */
		Bitmap[][] 	bmapCat = null; 		
		Bitmap 		bmapCat_edge = null;
		Bitmap 		bmapPreview_load = null;
		/**
		 * Fixed 267x485 surface. Each decoded preview in bmapPreview_load is scaled into it, and
		 * draw copies it onto the frame at 34,248.
		 */
		Bitmap 		bmapPreview = null;
		Canvas 		canvasStart = null;				
		Canvas 		canvasPreview = null;
		Paint 		paintDefault = null;
		Paint 		paintButton = null;
	///////////////////
	
	pick_info[] catPick;
		
	ImageView 	ivStart = null;	
	/**
	 * Last touch position in frame-bitmap pixels. The touch listener writes it before it calls
	 * screenPress or screenUnpress, which read it.
	 */
	double 		tx, ty;
	
	String 		strTmp = "";
	int     	counter = 0;
	
	/**
	 * checkService compares this with the service name of the current live wallpaper to set
	 * flagRunning, which decides what the GO button does.
	 */
	public String 	strService = "com.ralnevex.wp_sim1.theWps";
	public String 	strService_cur = ""; 
	WallpaperManager wpm = null;
	public boolean flagRunning = false;
	
	/////////////////
		public int BUT_GO = 0;
		/**
		 * Indexes into btInfo. BUTTON_MAX is the number of buttons.
		 */
		public int BUT_RESTART = 1;
		public int BUT_PKG = 2;
		
		public int 		BUTTON_MAX = 3;
		bt_info[]		btInfo;
			
		/**
		 * A button's hit rectangle in frame pixels. flagPressed is set by a press inside it,
		 * cleared on every release, and makes draw outline the button.
		 */
		class bt_info{
			boolean flagPressed = false;
			Rect r;
			
			bt_info (int left, int top, int right, int bot){
				r = new Rect (left, top, right, bot);
			}
			public boolean gotPressed(int px, int py){
				// Rect.contains counts the left and top edges as inside but the right and bottom
				// edges as outside.
				return r.contains(px, py);
			}	
		};
	/////////////////
	
	SoundPool	sp = null;
	/**
	 * One tick sound per category, played by screenPress for the category that changed.
	 */
	int[] 	tick_id;
	int     dinger_id;
	
	/**
	 * Index of the selected package. Packages 0 and 1 are built into the app's resources, and
	 * higher indexes are read from app storage. It is saved as pCurPkg.
	 */
	int curPkg = 0;
	
	YdvPkgData ydvPkg_data = new YdvPkgData ();	
	DatabaseManager DBM = null;	
	
	/**
	 * Slots per category. It matches the ten n-tags that pkgLoad_file recognizes.
	 */
	int cat_bmap_max = 10;
	
    /**
     * Wallpaper number that updatePreview derives from the five picks. The loaders record the
     * preview's resource id or file path in wp_rid or wp_string, and updatePrefs stores both.
     */
    int wpn = 0; 
    int wp_rid = 0; 
    String wp_string = "";
    
    AdRequest adRequest = null;

    InterstitialAd mInterstitialAd;
    
    public static final int MSG_UPDATE 		= 0;
  
    // Periodic redraw loop, every 30 ms while resumed.
    public final Handler mHandler = new Handler() { 
    	public void handleMessage(Message msg) {
    		if (msg.what == MSG_UPDATE) {
    			// Rescheduling first keeps the loop going until removeAllMessages drops the
    			// pending message in onPause or onDestroy. checkService runs before draw, so
    			// flagRunning is current when a release reaches screenUnpress.
    			mHandler.sendEmptyMessageDelayed(MSG_UPDATE, 30);
    			
    			checkService ();	
    			draw();
    			counter++;
    		} 
    	 } 
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. Sounds, picker state, placeholders and the preview canvas must exist
        // before getAllPrefs, pkgLoad and updatePreview use them. pkgLoad must run before
        // updatePreview because it sets the wpn_mx values.
        setContentView(R.layout.activity_main);
        
        options = new BitmapFactory.Options(); 
        options.inJustDecodeBounds = false; 
        options.inScaled = false;  
        options.inSampleSize = 1; 
        options.inMutable = true;
        
        setFullscreen();
    		
    	DBM = DatabaseManager.getInstance(this);
    	// Prepares the package database that pkgLoad and updatePreview query for each package's
    	// STATE.
    	DBM.prepData();
    	
    	/////////////
    	//SOUND/////
    	sp = new SoundPool (5, AudioManager.STREAM_MUSIC, 0);    	
    	tick_id = new int[5];
    	tick_id[0] = sp.load(this, R.raw.cat_tick_00, 1);
    	tick_id[1] = sp.load(this, R.raw.cat_tick_01, 1);
    	tick_id[2] = sp.load(this, R.raw.cat_tick_02, 1);
    	tick_id[3] = sp.load(this, R.raw.cat_tick_03, 1);
    	tick_id[4] = sp.load(this, R.raw.cat_tick_04, 1);  
    	
    	dinger_id = sp.load(this, R.raw.dinger, 1);
    	///////////////
    		  	
    	catPick = new pick_info[5];
    	// cur and count start at 0. getAllPrefs then restores cur, and pkgLoad adds count.
    	for (int idxCat = 0; idxCat < 5; idxCat++){
    		catPick[idxCat] = new pick_info ();
    		catPick[idxCat].cur = 0;
    		catPick[idxCat].count = 0;
    	}
    	    	    	
    	///////////
    	//BITMAP_OPEN!////
    	bmapCat = new Bitmap[5][cat_bmap_max];    	
    	for (int i = 0; i < 5; i++){
    		for (int j = 0; j < cat_bmap_max; j++){
    			bmapCat[i][j] = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888); 
        		bmapCat[i][j].setDensity (Bitmap.DENSITY_NONE);
        		bmapCat[i][j].eraseColor(Color.RED);
    		}
    	}
    	
		bmapPreview_load = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
		bmapPreview_load.setDensity (Bitmap.DENSITY_NONE);
		bmapPreview_load.eraseColor(Color.BLUE);		
		bmapPreview = Bitmap.createBitmap(267, 485, Bitmap.Config.ARGB_8888);
		bmapPreview.setDensity (Bitmap.DENSITY_NONE);
		
		canvasPreview = new Canvas (bmapPreview);
		canvasPreview.setMatrix(null);	
		// paintDefault is still null at this point. drawBitmap accepts a null paint and draws with
		// default settings.
		canvasPreview.drawBitmap(bmapPreview_load, 0, 0, paintDefault);
    	
		getAllPrefs(); 		
		pkgLoad();
		// The worker's drawing is posted to the UI thread, so it runs only after onCreate returns,
		// by which time the paints below are set.
		updatePreview();
		
        ////////////////////////////
    	btInfo = new bt_info[BUTTON_MAX];
    	// Every slot gets an empty rectangle first, and then the three real ones replace them. An
    	// empty Rect contains no point.
    	for (int i =0; i < BUTTON_MAX; i++){
    		btInfo[i] = new bt_info(0, 0, 0, 0);
    	}
        btInfo[BUT_GO] = new bt_info (394, 850, 708, 1093);
        btInfo[BUT_PKG] = new bt_info (9, 851, 214, 1092);
        btInfo[BUT_RESTART] = new bt_info (229, 851, 380, 1092);
    		
    	Typeface tf =  Typeface.create("sans", Typeface.NORMAL);
    	
    	paintDefault = new Paint (Paint.FILTER_BITMAP_FLAG);
		paintDefault.setTypeface(tf);
		paintDefault.setTextSize(24);
		paintDefault.setColor(Color.rgb (200, 200, 200));
		paintDefault.setStyle(Paint.Style.FILL);
		paintDefault.setStrokeWidth (1);
		paintDefault.setAntiAlias (true);
		
		paintButton = new Paint (Paint.FILTER_BITMAP_FLAG);
		paintButton.setTypeface(tf);
		paintButton.setTextSize(24);
		paintButton.setColor(Color.rgb (255, 255, 0));
		paintButton.setStyle(Paint.Style.STROKE);
		paintButton.setStrokeWidth (3.5f);
		paintButton.setAntiAlias (true);
		
		bmapPicon = new Bitmap[ydvPkg_data.pkgCount];
		for (int i = 0; i < ydvPkg_data.pkgCount; i++){
			// Reads consecutive resource ids from picon_000 on, one icon per package; draw()
			// indexes the array by curPkg.
			bmapPicon[i] = BitmapFactory.decodeResource(getResources(), R.drawable.picon_000 + i, options); 		
			bmapPicon[i].setDensity (Bitmap.DENSITY_NONE);
		}
		bmapCat_edge = BitmapFactory.decodeResource(getResources(), R.raw.cat_edge, options);
		bmapCat_edge.setDensity (Bitmap.DENSITY_NONE);
		
		bmapStart_pre = BitmapFactory.decodeResource(getResources(), R.raw.iv_start, options); 		
		bmapStart_pre.setDensity (Bitmap.DENSITY_NONE);
		
		bmapStart = Bitmap.createBitmap(720, 1102, Bitmap.Config.ARGB_8888);
		bmapStart.setDensity (Bitmap.DENSITY_NONE);
		
		canvasStart = new Canvas (bmapStart);
		canvasStart.setMatrix(null);	
		canvasStart.drawBitmap(bmapStart_pre, 0, 0, paintDefault);
		
		ivStart = this.findViewById(R.id.ivStart); 
		ivStart.setImageBitmap (bmapStart);
		
		////////////////////
		//screen touch	
		ivStart.setOnTouchListener(new View.OnTouchListener(){
	    	@Override

	    	public boolean onTouch(View v, MotionEvent motionEvent) {
    		 Matrix inverse = new Matrix();
    		 ivStart.getImageMatrix().invert(inverse);

    		 float[] touchPoint = new float[2];
    		 touchPoint[0] = motionEvent.getX();
    		 touchPoint[1] = motionEvent.getY();

    		 inverse.mapPoints(touchPoint);
    		 tx = touchPoint[0];
    		 ty = touchPoint[1];
    		
    		switch(motionEvent.getAction()){
    			case MotionEvent.ACTION_DOWN:
    				screenPress();
    				break;
    			case MotionEvent.ACTION_UP:
    				screenUnpress();
    				break;
    		}
    		return true;
    	}    });
		// Stays false until the first handler tick runs checkService.
		flagRunning = false;
		wpm = WallpaperManager.getInstance(getApplicationContext());	
		Intent intent = new Intent (this, YdvPackageService.class);
    	startService (intent);
    	
    	AdView mAdView = findViewById(R.id.av1);
    	adRequest = new AdRequest.Builder().build();
    	mAdView.loadAd(adRequest);
    	
    	// The interstitial is loaded now and reloaded after each close, so maybeInters usually
    	// finds one ready.
    	mInterstitialAd = new InterstitialAd(this);
    	mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    	mInterstitialAd.setAdListener(new AdListener() {
    	  @Override
    	  public void onAdClosed() {
    	    mInterstitialAd.loadAd(adRequest);
    	  }
    	});
    	mInterstitialAd.loadAd(adRequest);
    } 
    
    ///////////////////////////////////////
    //result from download activity////////
    ///////////////////////////////////////
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
    	// 555 matches the request made by the package button in screenUnpress. Any non-negative
    	// result code is taken as the new package index, so RESULT_OK (-1) leaves the package
    	// unchanged. clear_catPick must come before pkgLoad because pkgLoad_file adds to the
    	// counts instead of setting them.
    	if (requestCode == 555){ 
    		if(resultCode >= 0){
    			curPkg = resultCode;  
    			updatePrefs();
    			clear_catPick ();    			
    			pkgLoad (); 
        		updatePreview();     			
    		}  
    	}
    }   
    @Override 
    public void onPause() { 
      super.onPause(); 
      // Stops the redraw loop while the activity is not in front. onResume starts it again.
      removeAllMessages();
    } 
    @Override 
    public void onWindowFocusChanged(boolean hasFocus) { 
      // Reapplies the fullscreen flag, which the system can clear when focus changes.
      setFullscreen(); 
    }
    @Override 
    public void	onResume(){
    	super.onResume();
    	setFullscreen();
    	
    	counter = 0;
    	// A delay of 0 queues the first frame at once. From then on the handler keeps scheduling
    	// itself.
    	mHandler.sendEmptyMessageDelayed(MSG_UPDATE, 0);   	
    }
    
    @Override
    public void onDestroy() {    
    	super.onDestroy();
    	// Stops the loop before references are dropped, so no later frame touches the released
    	// bitmaps. Preview work still in flight checks isDestroyed before it draws.
    	removeAllMessages();
    	
    	this.options = null;
		
		this.bmapStart_pre = null;		
		this.bmapStart = null;
		this.bmapCat_edge = null;
		this.bmapPreview_load = null;
		this.bmapPreview = null;
		
		for (int i = 0; i < this.ydvPkg_data.pkgCount; i++){
			this.bmapPicon[i] = null;
		}
		this.bmapPicon = null;
		
		for (int i = 0; i < 5; i++){
    		for (int j = 0; j < this.cat_bmap_max; j++){
    	    		 this.bmapCat[i][j] = null;    			
    		}
    	}
		this.bmapCat = null;
    	
    	this.canvasStart = null;				
		this.canvasPreview = null;
		
		this.paintDefault = null;
		this.paintButton = null;
		
		for (int i =0; i < this.BUTTON_MAX; i++){
    		this.btInfo[i] = null;
    	}
		this.btInfo = null;
    	 
		this.sp.release();
		
    	this.ydvPkg_data = null;
    	
    }

	public void setFullscreen() {		
		View decorView = getWindow().getDecorView();
		// Hide the status bar.
		int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
		decorView.setSystemUiVisibility(uiOptions);
		// Remember that you should never show the action bar if the
		// status bar is hidden, so hide that too if necessary.
		try{
		ActionBar actionBar = getActionBar();
		actionBar.hide();
		}catch (Exception e){
			
		}
	}
	public void removeAllMessages(){
		 mHandler.removeMessages(MSG_UPDATE);
	}		
	
    
    ///////////////////////////////////////////
    public void screenPress(){
    	int itx = (int)tx;
    	int ity = (int)ty;
  
    	// A press only marks buttons as pressed. Their actions run on release in screenPress's
    	// partner screenUnpress.
    	for (int idx = 0; idx < BUTTON_MAX; idx++){
    		if (
    			btInfo[idx].gotPressed(itx, ity)
    		){
    			btInfo[idx].flagPressed = true;
    		}
    	}
    	
    	//category picker area: x > 334, y < 837
    	//cat0: y 0~171
    	//cat1: y 172~335
    	//cat2: y 336~504
    	//cat3: y 505~671
    	//cat4: y 672~836
    	
    	if (itx > 334 && ity < 837){
	    	// Example: a press at 400,400 lies in the picker because x > 334 and y < 837. Since
	    	// 400 > 335 it selects category 2, and since x < 523 it moves that category back one
	    	// image. With count 3, a cur of 0 becomes -1 and wraps to 2.
	    	int idxCat = 0;
	    	if (ity > 0) 	idxCat = 0;
	    	if (ity > 171) 	idxCat = 1;
	    	if (ity > 335) 	idxCat = 2;
	    	if (ity > 504) 	idxCat = 3;
	    	if (ity > 671) 	idxCat = 4;    	
	    	
	    	//move left///////////////
	    	if (itx < 523){ 
	    		catPick[idxCat].cur--;
	    		if (catPick[idxCat].cur < 0) catPick[idxCat].cur = catPick[idxCat].count - 1;
	    	}else{  
	    		catPick[idxCat].cur++;
	    		if (catPick[idxCat].cur >= catPick[idxCat].count) catPick[idxCat].cur = 0;
	    	}
	    	////////////////////////
	    	
	    	sp.play(tick_id[idxCat], 0.2F, 0.2F, 0, 0, 1.0f);	    	
	    	// Saves the new pick at once, then rebuilds the wallpaper number and preview from all
	    	// five picks.
	    	updatePrefs ();
	    	updatePreview();
    	}    	    	
    }  
    
    public void screenUnpress(){
    	int itx = (int)tx;
    	int ity = (int)ty;
    	
    	for (int idx = 0; idx < BUTTON_MAX; idx++){
    		// Every pressed flag is cleared whatever the position. The actions below test only
    		// where the finger was lifted, so a drag that ends on a button triggers it.
    		btInfo[idx].flagPressed = false;
    	}
    	
    	if(
        	btInfo[BUT_GO].gotPressed(itx, ity)
        ){  
    		sp.play(dinger_id, 0.2F, 0.2F, 0, 0, 1.0f);    		
    		
    		// If this app's wallpaper is already running, pFlagUpdate is raised and the activity
    		// closes, sometimes after an interstitial. Otherwise the flag is raised and the system
    		// live wallpaper screen opens with theWps preselected.
    		if (flagRunning){
    			maybeInters ();
    			sendUpdate ();
    			finish();
    		}else{
    			sendUpdate ();
    			startPreview ();
    			finish();
    		}
    	}        
        
        if(
        	btInfo[BUT_RESTART].gotPressed(itx, ity)
        ){
        	// Opens the system live wallpaper screen with theWps2 preselected, then closes.
        	startReset ();
        	finish();
        }  
        
        if(
	      	btInfo[BUT_PKG].gotPressed(itx, ity)
		){
        	Intent intent = new Intent (this, DownloadActivity.class);
        	// The chosen package comes back as the result code in onActivityResult.
        	startActivityForResult (intent, 555);
		}    	    	
    }  
    
    public void maybeInters (){
    	Random random = new Random ();
    	// nextInt(100) returns 0..99, so roll < 12 holds for 12 of 100 values. The ad is shown
    	// only if one has finished loading.
    	int roll = random.nextInt(100);
    	
    	//12% chance
    	if (roll < 12){
    		if (mInterstitialAd.isLoaded()){
    			mInterstitialAd.show();
    		}
    	}
    		
    }
    
    /**
     * Only the package and the five cur values are restored. count and wpn_mx are rebuilt by
     * pkgLoad, and the stored cur values are not range-checked here.
     */
    public void getAllPrefs(){
    	SharedPreferences settings = getSharedPreferences(ydvPkg_data.strPrefsFilename, MODE_PRIVATE);
    	
    	curPkg =  settings.getInt("pCurPkg", 0);
    	catPick[0].cur =   settings.getInt("pCat0_cur",   0);    	
    	catPick[1].cur =   settings.getInt("pCat1_cur",   0);    	
    	catPick[2].cur =   settings.getInt("pCat2_cur",   0); 
    	catPick[3].cur =   settings.getInt("pCat3_cur",   0); 
    	catPick[4].cur =   settings.getInt("pCat4_cur",   0);    	
    }    
    
    /**
     * commit writes synchronously. It runs on the UI thread from screenPress, onActivityResult and
     * the preview runnables.
     */
    public void updatePrefs(){
    	SharedPreferences settings = getSharedPreferences(ydvPkg_data.strPrefsFilename, MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	  
    	editor.putInt("pCurPkg",   this.curPkg);	
    	editor.putInt("pCat0_cur",   this.catPick[0].cur);
    	editor.putInt("pCat1_cur",   this.catPick[1].cur);
    	editor.putInt("pCat2_cur",   this.catPick[2].cur);    
    	editor.putInt("pCat3_cur",   this.catPick[3].cur);
    	editor.putInt("pCat4_cur",   this.catPick[4].cur);    	
    	editor.putInt("pWP_rid",   this.wp_rid);    
    	editor.putString("pWP_string",   this.wp_string);    
    	editor.commit();    	
    }
    
    public void startPreview () {
    	Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
    	// Opens the system live wallpaper screen with this app's component preselected. The user
    	// still has to confirm there.
    	intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, theWps.class));
    	startActivity(intent);
    }
    
    public void startReset () {
    	Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
    	intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, theWps2.class));
    	startActivity(intent);
    }
    
    public void sendUpdate () {    	
        // Raises pFlagUpdate in the same preferences file that holds the picks. Nothing in this
        // activity resets it.
        SharedPreferences settings = getSharedPreferences(ydvPkg_data.strPrefsFilename, MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putInt("pFlagUpdate",   1);
    	editor.commit();    	
    }
    
    
    public void checkService () {
    	try{
    	// getWallpaperInfo() returns null for a static wallpaper; the exception is caught and
    	// no live wallpaper is taken as current.
    	strService_cur = wpm.getWallpaperInfo().getServiceName();
    	}catch (Exception e){
    		strService_cur = "";
    	}
        // flagRunning is true only when the current live wallpaper is the service named in
        // strService.
        if (strService_cur.equals(strService)){
        	flagRunning = true;
        }else{
        	flagRunning = false;
        }       
    }
    
    
    public synchronized void updatePreview_file (){
    	String strFilename = "";
    	String strFullpathname = "";
    	// Synchronized on the activity, like updatePreview_resource, so only one preview load runs
    	// at a time.
    	String strNum = wpn + "";
    	// For wpn 0 to 999 this pads to four digits, e.g. 7 gives "wpn0007" and 119 gives
    	// "wpn0119"; from 1000 only the digits remain.
    	if(wpn < 10) strNum = "wpn000" + wpn;
    	if(wpn >= 10 && wpn < 100) strNum = "wpn00" + wpn;
    	if(wpn >= 100 && wpn < 1000) strNum = "wpn0" + wpn;
    		
    	// The package directory is getFilesDir()/strPath[curPkg]. The first file whose name
    	// contains strNum becomes the preview. If none matches, the path stays empty and that
    	// empty path is what is stored as wp_string.
    	File pathPkg = new File (this.getFilesDir(), ydvPkg_data.strPath[curPkg]);
    	File[] fileList = pathPkg.listFiles();
    	for (int i = 0; i < fileList.length; i++){
    		strFilename = fileList[i].getName();
    		if (strFilename.contains(strNum)){
    			strFullpathname = this.getFilesDir().toString() + "/" ;    			    			
    			strFullpathname = strFullpathname + ydvPkg_data.strPath[curPkg] + "/" + strFilename;   			
    			break;
    		}
    	}  
    	
    	this.wp_string = strFullpathname;
    	
    	try{
    		bmapPreview_load
    	   = BitmapFactory.decodeFile(strFullpathname, options);
    	}catch (Exception e){
    		return;
    	}
    	
    	// Decoding happens on the worker thread, while drawing into the preview and saving prefs
    	// happen on the UI thread, unless onDestroy has released the preview and the package data.
    	runOnUiThread (new Runnable(){
    		public void run(){   
        		if (isDestroyed()) return;
                    	    		
        		Rect rectDst = new Rect(0, 0, 267, 485);  
        		
        		canvasPreview.drawBitmap(bmapPreview_load, null, rectDst, paintDefault);
        		updatePrefs();
    	}
    	});     		

    }
    
    public synchronized void updatePreview_resource (){
    	// Example: for curPkg 1 and wpn 5, rid is p001_wpn0000 + 5. For any other package below 2
    	// the default stays p000_wpn0000. The id is kept in wp_rid so updatePrefs can store it.
    	int rid = R.raw.p000_wpn0000;
    	
    	// Relies on each package's preview resources having consecutive ids in wpn order, starting
    	// at that package's wpn0000 resource.
    	if (curPkg == 0) rid = R.raw.p000_wpn0000 + this.wpn;
    	if (curPkg == 1) rid = R.raw.p001_wpn0000 + this.wpn;
    	
    	this.wp_rid = rid;
    
    	bmapPreview_load = BitmapFactory.decodeResource(getResources(), rid, options);    	             	

    	runOnUiThread (new Runnable(){
    		public void run(){   
        		if (isDestroyed()) return;  // onDestroy released the preview canvas
        		Rect rectDst = new Rect(0, 0, 267, 485);  
        		
        		canvasPreview.drawBitmap(bmapPreview_load, null, rectDst, paintDefault);
        		updatePrefs();
    	}
    	}); 
    }
    
    public void updatePreview (){
    	// Falls back to package 0 if the current package is not marked ready, but does not reload
    	// its thumbnails. Callers run pkgLoad first, which makes the same check.
    	long stateVal = DBM.getField(this.curPkg, "STATE");
    	if (stateVal != this.ydvPkg_data.ST_READY) this.curPkg = 0;    	
    	
    	this.wpn = 0;
    	
    	// The picks form a mixed-radix number. With counts 3,3,2,2,4 the place values are
    	// 48,16,8,4,1, so picks 1,2,0,1,3 give 48+32+0+4+3 = 87, within 0..143.
    	for (int idxCat = 0; idxCat < 5; idxCat ++ ){
    		int cur = this.catPick[idxCat].cur;    		
    		int mx =  this.catPick[idxCat].wpn_mx; 
    		this.wpn = this.wpn + (cur*mx);
    		
    	}    	
    	
		Thread thread = new Thread(new Runnable() {
			public void run() {

				// Packages 0 and 1 come from app resources; all others come from files under
				// getFilesDir(). Both loaders are synchronized, so the workers of quick taps read
				// wpn and post their drawing one at a time, and the last shows the latest picks.
				if(curPkg < 2){
					updatePreview_resource ();
				}else{
					updatePreview_file ();
				}				
			}
		});
		thread.start();       	
    }  
    
    
    
    
    public void pkgLoad_resource (){
    	// Image counts for the built-in packages are fixed here. Package 0 has 3,3,2,2,4 and
    	// package 1 has 3,2,3,3,3, which is 14 thumbnails each.
    	if(curPkg == 0){
        	this.catPick[0].count = 3;    	
    		this.catPick[1].count = 3;    	
        	this.catPick[2].count = 2;    
        	this.catPick[3].count = 2;    
        	this.catPick[4].count = 4;    
    	}
    	
    	if(curPkg == 1){
        	this.catPick[0].count = 3;    	
    		this.catPick[1].count = 2;    	
        	this.catPick[2].count = 3;    
        	this.catPick[3].count = 3;    
        	this.catPick[4].count = 3;
    	}
    	    	
    	// nn runs across all categories, so thumbnails must have consecutive resource ids from
    	// cat0_n0000. For package 0, category 1 starts at offset 3 and category 4 at offset 10.
    	int nn = 0;
    	int rid = R.raw.p000_cat0_n0000;
    		
    	if(curPkg == 0){
    		rid = R.raw.p000_cat0_n0000;     		
    	}
    	
    	if(curPkg == 1){
    		rid = R.raw.p001_cat0_n0000;     		
    	}
    	
    	for (int idxCat = 0; idxCat < 5; idxCat ++){
    		for (int idxImg = 0; idxImg < this.catPick[idxCat].count; idxImg++){
    			 bmapCat[idxCat][idxImg] = BitmapFactory.decodeResource(getResources(), rid + nn, options); 	

    			 bmapCat[idxCat][idxImg].setDensity (Bitmap.DENSITY_NONE);
    			
    			 nn++;    			
    		}    		
    	}     	    	
    }
    
    public void pkgLoad_file (){
    	// listFiles gives no set order, so each file's slot comes from the category and n-tags in
    	// its name rather than from its position. Each matching file adds one to its category's
    	// count, which is why counts must start at zero.
    	String[] str_catIdx = {"cat0", "cat1", "cat2", "cat3", "cat4" };//check this if there's more than 5 categories
    	String[] str_nIdx = {"n0000", "n0001", "n0002", "n0003", "n0004", "n0005", "n0006", "n0007", "n0008", "n0009" }; //check this if there's more than 10 images per category
    	int idxCat = 0;
    	int idxImg = 0;
    	File pathPkg = new File (this.getFilesDir(), ydvPkg_data.strPath[curPkg]);
    	File[] fileList = pathPkg.listFiles();
    	for (int i = 0; i < fileList.length; i++){
    		String strFilename = fileList[i].getName();
    		if (strFilename.contains("cat")){
		    		for (idxCat = 0; idxCat < str_catIdx.length; idxCat++){
		    			String str_cat = str_catIdx[idxCat];
		    			if (strFilename.contains(str_cat)) {//cat category recognized.
		    				
		    				for (int n = 0; n < str_nIdx.length; n++){
		    		   			String str_n = str_nIdx[n];
		    		   			if (strFilename.contains(str_n)) idxImg = n;
		    		   		}
		    				
		    				this.catPick[idxCat].count++;
		    				
				    		String strFullpath = pathPkg.toString() + "/" + strFilename;
				    		bmapCat[idxCat][idxImg] = BitmapFactory.decodeFile(strFullpath, options);
				    		bmapCat[idxCat][idxImg].setDensity (Bitmap.DENSITY_NONE);
		    				
		    			}
		    		}
    		}
    	}
    }
    
    public void clear_catPick (){
    	// Resets every category to its first image with no images and no place value. pkgLoad
    	// needs this before loading a different package.
    	for (int idxCat = 0; idxCat < 5; idxCat ++){
        	this.catPick[idxCat].cur = 0;
        	this.catPick[idxCat].count = 0;
        	this.catPick[idxCat].wpn_mx = 0;
    	}
    }
    
    
    public void pkgLoad (){
    	long stateVal = DBM.getField(this.curPkg, "STATE");
    	// The picks belong to the package that is no longer ready, so package 0 starts from its
    	// first images.
    	if (stateVal != this.ydvPkg_data.ST_READY) { this.curPkg = 0; clear_catPick (); }
    	if (this.curPkg <= 1){//0 and 1 are reserved for R.resource	
    		pkgLoad_resource ();
    	}else{
    		pkgLoad_file ();
    	}
    	
    	//loading complete, calculate wpn maximum.
    	int m = 1;
    	for (int idx = 4; idx >= 0; idx--){
    		this.catPick[idx].wpn_mx = m;    		
    		m = m * this.catPick[idx].count;
    	}    	
    }    
  
    
    
	/**
	 * Rebuilds the whole frame each tick by drawing, in order, the background, the package icon at
	 * 18,858 and the five category rows at x 339.
	 */
	public void draw () { 
		  
		  int y_top = 7;
		  float y_sep = 167.0F;
		  
		  ivStart = this.findViewById(R.id.ivStart); 
		  canvasStart.drawBitmap(bmapStart_pre, 0, 0, paintDefault);
		  
		  	canvasStart.drawBitmap(bmapPicon[this.curPkg], 18, 858, paintDefault);
		  	
		    for (int idxCat = 0; idxCat < 5; idxCat++){
		    	strTmp = (this.catPick[idxCat].cur + 1) + "/" + this.catPick[idxCat].count; 
		    	// Rows start at y 7, 174, 341, 508 and 675. The "cur+1/count" label, for example
		    	// "2/3", sits 150 px below each row's top, and the edge frame is drawn over the
		    	// thumbnail.
		    	int ypos = y_top + (int)(y_sep * idxCat);
		    	canvasStart.drawBitmap(bmapCat[idxCat][this.catPick[idxCat].cur], 339, ypos, paintDefault); 	    
		    	canvasStart.drawText(strTmp, 339, ypos+150, paintDefault);
		    	canvasStart.drawBitmap(bmapCat_edge, 339, ypos, paintDefault);
		    }
		    
	
		   // Copies the latest scaled preview and labels it with the wallpaper number, for example
		   // "N87".
		   canvasStart.drawBitmap(bmapPreview, 34, 248, paintDefault);
		   strTmp = "N" + this.wpn;
		   canvasStart.drawText(strTmp, 36, 240, paintDefault);
	
		   for (int idx = 0; idx < BUTTON_MAX; idx++){
			    if (
		    			   btInfo[idx].flagPressed
		    		){		    			
		    		    canvasStart.drawRect(btInfo[idx].r, paintButton);		    		    
		    		}
		    }
	
	  	   // The ImageView keeps showing the same bitmap object, so it has to be invalidated to
	  	   // show the new pixels.
	  	   ivStart.invalidate();
	}
	
  }
