/*
 * Keeps one SQLite table with a row per package (state, installed version, download id) behind a
 * single shared instance. The constructor opens the writable database, which runs onCreate the
 * first time the file is made, and prepData then seeds the rows. Reads return at once on the
 * caller's thread, while setField only queues its update on a new thread and returns. A read made
 * right after setField can therefore still see the old value.
 */
package com.ralnevex.wp_sim1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager extends SQLiteOpenHelper {

	private static DatabaseManager sInstance;

	SQLiteDatabase dbRef = null;
	private String strSql;
	private YdvPkgData ydvPkg_data;
	/**
	 * The most recently started write thread, or null before the first write; setField reads and
	 * replaces it under the instance lock.
	 */
	private Thread lastWrite = null;

	public static synchronized DatabaseManager getInstance(Context context) {
		if (sInstance == null) {
			// Use the application context, not the caller's Activity
			sInstance = new DatabaseManager(context.getApplicationContext());
		}
		return sInstance;
	}

	private DatabaseManager(Context context) {
		super(context, "YdvPkg.db", null, 1);
		// Opening the database here means the table exists before any other method runs.
		dbRef = this.getWritableDatabase();
		ydvPkg_data = new YdvPkgData();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// New rows get STATE, INST_VER and DL_ID of 0 unless a write sets them.
		strSql = "create table PKG_TABLE ";
		strSql += "(PKG_ID INTEGER PRIMARY KEY,";
		strSql += "STATE INTEGER DEFAULT 0,";
		strSql += "INST_VER INTEGER DEFAULT 0,";
		strSql += "DL_ID INTEGER DEFAULT 0";
		strSql += ")";
		db.execSQL(strSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	
	public void prepData() {
		
		int idxRow;
		// INSERT OR IGNORE leaves existing rows and their state untouched, so calling this again
		// only adds rows up to a larger pkgCount.
		for (idxRow = 0; idxRow < ydvPkg_data.pkgCount; idxRow++) {
			strSql = "INSERT OR IGNORE INTO PKG_TABLE(PKG_ID) VALUES(";
			strSql += idxRow;
			strSql += ")";
			dbRef.execSQL(strSql);
		}

		// Rows 0 and 1 are set to state 9 and version 1 on every call, through the queued writes.
		setField(0, "STATE", 9L);
		setField(0, "INST_VER", 1L);
		
		setField(1, "STATE", 9L);
		setField(1, "INST_VER", 1L);
   }

	public long getField(int idxRow, String strColumn) {

		long rval;
		
		// Returns 0 when no row matches, so a missing row reads the same as a stored 0.
		strSql = "SELECT " + strColumn + " FROM PKG_TABLE WHERE PKG_ID =" + idxRow;

		Cursor res = dbRef.rawQuery(strSql, null);
		if (res.getCount() == 0) { rval = 0; }
		else {
			res.moveToFirst();
			rval = res.getInt(0);
		}

		res.close();
		return rval;
	}

	/**
	 * Each write runs on its own thread, after the previous write has ended, so that writes land
	 * in the order they were made (INSTALLING before READY).
	 */
	public synchronized void setField(final int idxRow, final String strColumn, final long val)
	{
		final Thread previous = lastWrite;
		lastWrite = new Thread(new Runnable() {
			@Override
			public void run() {
				try { if (previous != null) previous.join(); }
				catch (InterruptedException e) { }
				String strWhere = "PKG_ID = " + idxRow;
				ContentValues cv = new ContentValues();
				cv.put(strColumn, val);
				dbRef.update("PKG_TABLE", cv, strWhere, null);
			}
		});
		lastWrite.start();
	}
	
	public int getPkgID_from_DL_ID(long DL_ID) {
	
		// Returns -1 when no row holds this download id; if several rows do, the first row the
		// query returns wins.
		strSql = "SELECT PKG_ID FROM PKG_TABLE WHERE DL_ID =" + DL_ID;
		int rval;
		
		Cursor res = dbRef.rawQuery(strSql, null);
		if (res.getCount() == 0) { rval = -1; }
		else {
			res.moveToFirst();
			rval = res.getInt(0);
		}

		res.close();
		return rval;		
	}
	
	public Cursor getAll_rows() {
		// The caller must close the cursor; doSnapshot reads these columns by position 0 to 3.
		strSql = "SELECT PKG_ID, STATE, INST_VER, DL_ID from PKG_TABLE";
		return dbRef.rawQuery(strSql, null);
	}
}
