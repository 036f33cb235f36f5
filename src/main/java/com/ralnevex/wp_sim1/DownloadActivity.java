/*
 * Shows one list row per package and lets the user start a download, cancel it, remove an
 * installed package or pick a ready one. onResume copies the database into DB_snapshot and starts
 * a Handler loop that, every 1250 ms, runs doSnapshot on a worker thread and then redraws the list
 * on the UI thread; onPause stops the loop. Clicking a not-installed row starts YdvPackageService
 * with the row index, and clicking a ready row returns that index as the result. The Remove/Cancel
 * button writes the new state both to the database and to DB_snapshot, so the list changes before
 * the queued database write lands.
 */
package com.ralnevex.wp_sim1;

import android.app.ActionBar;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class DownloadActivity extends Activity {
	
	YdvPkgData ydvPkg_data = new YdvPkgData();

	String strTmp = "";	
	int count = 0;

	DatabaseManager DBM = null;
	DownloadManager DLM = null;
	/**
	 * Indexed by PKG_ID, which equals the list position; getView, the click handlers and
	 * doSnapshot all read it.
	 */
	DB_INFO DB_snapshot[] = null;
	CustomList theAdapter = null;
	
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download);
		count = 0;
		setFullscreen();
		// Default result when the user leaves without picking a ready package.
		setResult(-75);
		
		// doSnapshot writes into slot PKG_ID, so every table row needs a PKG_ID below pkgCount to
		// land on a filled slot.
		DB_snapshot = new DB_INFO[ydvPkg_data.pkgCount + 1];
		for (int i = 0; i < ydvPkg_data.pkgCount; i++) {
			DB_snapshot[i] = new DB_INFO();
		}
		
		DBM = DatabaseManager.getInstance(this);
		DLM = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);

		int idx;
		int pkgCount = ydvPkg_data.pkgCount;
		String myItems[] = new String[pkgCount];

		// These strings only set the row count; getView builds each row's text from ydvPkg_data
		// and DB_snapshot.
		for (idx = 0; idx < pkgCount; idx++) {
			myItems[idx] = "IDX_" + idx;			
		}
		theAdapter = new CustomList(this, myItems);
		ListView usersList = findViewById(R.id.users_list_view);
		usersList.setAdapter(theAdapter);
		usersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View viewClicked, int idxRow, long id) {

				// Reads the last snapshot, which can be up to one refresh tick old.
				long state = DB_snapshot[idxRow].state;

				if (state == ydvPkg_data.ST_NOT_INSTALLED) {
					if (isNetworkThere() == true) {
						Intent intent = new Intent(DownloadActivity.this, YdvPackageService.class);
						intent.putExtra("DL", idxRow);
						startService(intent);
						// Replaces the pending tick with one in 250 ms so the downloading state
						// shows sooner; the loop then continues at its normal pace.
						mHandler.removeMessages(MSG_SNAPSHOT_THEN_UPDATE);
						mHandler.sendEmptyMessageDelayed(MSG_SNAPSHOT_THEN_UPDATE, 250);

					} // isNetworkThere
				} // ST_NOT_INSTALLED
				else if (state == ydvPkg_data.ST_READY) {
					// Hands the chosen package index back to the caller.
					setResult(idxRow);
					finish();
				}

			} // onItemClick

		}); // setOnItemClickListener		
	} // onCreate
	
	@Override
	public void onPause() {
		super.onPause();
		// Stops future ticks only; a worker thread already started still finishes its refresh.
		mHandler.removeMessages(MSG_SNAPSHOT_THEN_UPDATE);
	}
	
	@Override
	public void onResume() {
		super.onResume(); 
		setFullscreen();
		
		// Fills the snapshot on the UI thread so the first getView calls see current states.
		doSnapshot();
		mHandler.sendEmptyMessageDelayed(MSG_SNAPSHOT_THEN_UPDATE, 0);
	}
	
	@Override
    public synchronized void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(MSG_SNAPSHOT_THEN_UPDATE);
        DB_snapshot = null;
    }
    
	public void btn_close(View view) {
	    finish();
	  }

	public void removePkgFiles(int idxRow) {
		// Deletes only the direct entries of this package's folder under getFilesDir();
		// File.delete fails on a non-empty subfolder, and the folder itself is kept.
		String strFileTop = getFilesDir() + "/" + ydvPkg_data.strPath[idxRow];
		File fileTop = new File(strFileTop);

		String[] children = fileTop.list();
		for (int i = 0; i < children.length; i++)
		{
		    new File(fileTop, children[i]).delete();
		}

	}

	public void btnRemoveClick(View view) {

		// The button's parent is the row view and the row's parent is the ListView, so this
		// depends on the button sitting directly in the item layout's root.
		View parentRow = (View)view.getParent();
		ListView listView = (ListView) parentRow.getParent();
		int idxRow = listView.getPositionForView(parentRow);

		// Any remove or cancel click replaces the default result with 0.
		setResult(0);
		
		// Takes a fresh snapshot so the decision uses the current state rather than the last tick.
		doSnapshot();
		
		int state = DB_snapshot[idxRow].state;
		
		if (state == ydvPkg_data.ST_DOWNLOADING) {

			long id = DB_snapshot[idxRow].DL_ID;
			int iv = DB_snapshot[idxRow].inst_ver;
			
			// DownloadManager.remove cancels the download and deletes any partial file.
			DLM.remove(id);

			if (iv == 0) {	// was not installed before
				DBM.setField(idxRow, "STATE", ydvPkg_data.ST_NOT_INSTALLED);
				DB_snapshot[idxRow].state = ydvPkg_data.ST_NOT_INSTALLED;
				theAdapter.notifyDataSetChanged();
			} else {
				// A nonzero installed version means earlier files are still present, so cancelling
				// an update puts the row back to ready.
				DBM.setField(idxRow, "STATE", ydvPkg_data.ST_READY);
				DB_snapshot[idxRow].state = ydvPkg_data.ST_READY;
				theAdapter.notifyDataSetChanged();
			}
		}	// ST_DOWNLOADING

		else if (state == ydvPkg_data.ST_READY) {

			removePkgFiles(idxRow);
			
			DBM.setField(idxRow, "STATE", ydvPkg_data.ST_NOT_INSTALLED);
			// Clearing the version drops the "New version available" text; the two writes land in
			// this order, and the local inst_ver catches up on the next refresh.
			DBM.setField(idxRow, "INST_VER", 0);
			DB_snapshot[idxRow].state = ydvPkg_data.ST_NOT_INSTALLED;
			theAdapter.notifyDataSetChanged();
			
		} // ST_READY

	} // remove button click
	
	
	public void setFullscreen() {
	    View decorView = getWindow().getDecorView();
	    int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar  
	      decorView.setSystemUiVisibility(uiOptions);
	    try {
	        // getActionBar returns null when the theme has no action bar; the catch covers that
	        // case.
	        ActionBar actionBar = getActionBar();
	        actionBar.hide();
	    } catch(Exception e) {}
	}
	public boolean isNetworkThere() {
	    ConnectivityManager cm =
	        (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
	    
	    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
	    // True for any active network that is connected or connecting; otherwise a toast tells the
	    // user and no download starts.
	    boolean isConnected = activeNetwork != null &&
	                          activeNetwork.isConnectedOrConnecting();
	    
	    if (isConnected == false) {
		    Toast.makeText(getBaseContext(), "NO NETWORK CONNECTION", Toast.LENGTH_LONG).show(); 	    	
	    }
	    return isConnected;
	}
	
	/**
	 * Copies every table row into DB_snapshot by PKG_ID. For downloading rows it also reads
	 * progress from DownloadManager, e.g. 3,000,000 of 12,000,000 bytes gives pctDL 25. Refresh
	 * threads and the UI thread take turns, and a refresh that outlives onDestroy does nothing.
	 */
	public synchronized void doSnapshot() {
		
		if (DB_snapshot == null) return;
		Cursor c_Pkg = DBM.getAll_rows();
		
		if (c_Pkg.getCount() != 0) {
			c_Pkg.moveToFirst();
			
			int idxRow;		
			int state;	
			int instVer;	
			int DL_ID;	

			do {
				// Column positions follow the SELECT order in getAll_rows.
				idxRow = c_Pkg.getInt(0);
				state = c_Pkg.getInt(1);
				instVer = c_Pkg.getInt(2);
				DL_ID = c_Pkg.getInt(3);
				
				DB_snapshot[idxRow].state =  state;
				DB_snapshot[idxRow].inst_ver = instVer;
				DB_snapshot[idxRow].DL_ID = DL_ID;
				
				if (state == ydvPkg_data.ST_DOWNLOADING) {
										
					DownloadManager.Query q1 = new DownloadManager.Query();
					q1.setFilterById(DL_ID);
					Cursor c_DLM = DLM.query(q1);
									
					// If the download id is no longer known to DownloadManager, pctDL keeps its
					// previous value.
					if(c_DLM.moveToFirst()) {

						int idxCol_bytes_total = c_DLM.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
						int idxCol_bytes_soFar = c_DLM.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
						
						int bytes_total = c_DLM.getInt(idxCol_bytes_total);
						int bytes_soFar = c_DLM.getInt(idxCol_bytes_soFar);

						float fval = 0.0f;
						// DownloadManager reports -1 total bytes until the size is known, so the
						// guard shows 0% in that case.
						if (bytes_total > 0) { fval = (float)bytes_soFar / (float)bytes_total; }

						DB_snapshot[idxRow].pctDL = 100.0f * fval;
					}
					c_DLM.close();
				}	// ST_DOWNLOADING
			
			} while(c_Pkg.moveToNext());
			
			c_Pkg.close();
		}	// getCount
	}
	
	/**
	 * Built on the UI thread, so handleMessage runs there; each tick starts a new worker thread,
	 * and overlapping workers take turns in doSnapshot.
	 */
	public final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_SNAPSHOT_THEN_UPDATE) {
				
				new Thread(new Runnable() {
					@Override
					public void run() {
						
						doSnapshot();
						
						DownloadActivity.this.runOnUiThread(new Runnable() {
							public void run() {
								theAdapter.notifyDataSetChanged();
							}
						});
							
					} // run
				}).start();
				// Removing first leaves exactly one pending tick, even if a click already
				// scheduled one.
				mHandler.removeMessages(MSG_SNAPSHOT_THEN_UPDATE);
				mHandler.sendEmptyMessageDelayed(MSG_SNAPSHOT_THEN_UPDATE, 1250);
			}
		}
	};	// mHandler
	
	public static final int MSG_SNAPSHOT_THEN_UPDATE = 0;
	
	/**
	 * One package's cached row: state, installed version, download id and download percentage.
	 */
	public class DB_INFO {

		int id;
		int state;
		int inst_ver;	
		long DL_ID;
		float pctDL;
		
		DB_INFO() {
			id = 0;
			state = 0;
			inst_ver = 0;	
			DL_ID = 0;
			pctDL = 1.1f;
		}
	}

	/**
	 * getView reads DB_snapshot and ydvPkg_data directly, so notifyDataSetChanged after a snapshot
	 * is enough to redraw the rows.
	 */
	public class CustomList extends ArrayAdapter<String> {
	    private final Activity context;
	    private final String[] myItems;
	    
	    public CustomList(Activity context, String[] myItems) {
	        super(context, R.layout.item_layout, myItems);
	        this.context = context;
	        this.myItems = myItems;
	    }
	    @Override
	    public View getView(int idxRow, View convertView, ViewGroup parent) {

	        View itemView = convertView;
	        
	        long state = DB_snapshot[idxRow].state;
	        int inst_ver = DB_snapshot[idxRow].inst_ver;
	        int latest_ver = ydvPkg_data.latestVersion[idxRow];
	    	
	        if (itemView == null) {
	            itemView = getLayoutInflater().inflate(R.layout.item_layout, parent, false);
	        }
	        
	        ImageView iv = itemView.findViewById(R.id.item_ivIcon);
	        // package icons are consecutive drawable resources
	        iv.setImageResource(R.drawable.picon_000 + idxRow);

	        Button b = itemView.findViewById(R.id.btRemove); 
	        if ((state == ydvPkg_data.ST_READY)
	        ||  (state == ydvPkg_data.ST_DOWNLOADING)) {
		        b.setVisibility(View.VISIBLE);
	        } else { b.setVisibility(View.INVISIBLE); }
	        // The first two rows, which prepData seeds as installed, never show the button.
	        if (idxRow < 2) { b.setVisibility(View.INVISIBLE); }
	        
	        if (state == ydvPkg_data.ST_DOWNLOADING) {
	        	b.setText("Cancel");
	        } else {
		        b.setText("Remove");
	        }

	        // Downloading and installing replace the title entirely; for example a download at 25%
	        // with no installed version reads "Downloading 25%", then a "Package Size" line.
	        strTmp = ydvPkg_data.strTitle[idxRow] + "\n" + "------------------------------" + "\n";
	        if (state == ydvPkg_data.ST_NOT_INSTALLED) { strTmp += "Click to download"; }

	        if (state == ydvPkg_data.ST_DOWNLOADING) { strTmp = "Downloading"; }
	        if (state == ydvPkg_data.ST_INSTALLING) { strTmp = "Installing"; }
	        
	        if (state == ydvPkg_data.ST_READY) { strTmp += "Ready"; }
	        if ((inst_ver != 0) && (inst_ver != latest_ver)) {
	        	strTmp += "\n" + "New version available" + "\n" + "(Remove and re-install)";
	        }

			if (state == ydvPkg_data.ST_DOWNLOADING) {
				strTmp += " " + (int)DB_snapshot[idxRow].pctDL + "%";
			}

	        strTmp += "\n";
	        strTmp += "Package Size: " + ydvPkg_data.megSize[idxRow] + "M" + "\n";
	        
				        
	        TextView item_tvInfo = itemView.findViewById(R.id.item_tvInfo);
	        item_tvInfo.setText(strTmp);
	        
	        // Dark gray by default, yellow while downloading or installing, white when ready.
	        item_tvInfo.setTextColor(Color.DKGRAY);
	        if ((state == ydvPkg_data.ST_DOWNLOADING) || (state == ydvPkg_data.ST_INSTALLING)) { item_tvInfo.setTextColor(Color.YELLOW); }
	        if (state == ydvPkg_data.ST_READY) { item_tvInfo.setTextColor(Color.WHITE); }

	        return itemView;
	    }
	}
}
