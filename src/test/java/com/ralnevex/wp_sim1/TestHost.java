package com.ralnevex.wp_sim1;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** Starts the app as its user does and lets its threads and main looper run. */
class TestHost {

	/** Launches the builder screen through the manifest's launcher entry and settles. */
	static MainActivity launchBuilder() throws Exception {
		MainActivity a = (MainActivity) Start.launch();
		Start.settle();
		return a;
	}

	/** Presses and releases the builder screen at a point of its 720x1102 bitmap, then settles. */
	static void touch(MainActivity a, float x, float y) throws InterruptedException {
		press(a, x, y);
		Start.settle();
	}

	/** Presses and releases the builder screen, leaving the main looper's posted work waiting. */
	static void press(MainActivity a, float x, float y) {
		View iv = a.findViewById(R.id.ivStart);
		float[] p = {x, y};
		a.ivStart.getImageMatrix().mapPoints(p);
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent e = MotionEvent.obtain(now, now, action, p[0], p[1], 0);
			iv.dispatchTouchEvent(e);
			e.recycle();
		}
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("WP_SIM1", Context.MODE_PRIVATE);
	}

	/** Lays out an installed package as unzip_file would: 2 x 1 x 1 x 1 x 3 images. */
	static void installPackage(Context a, int pkg) throws Exception {
		String path = new YdvPkgData().strPath[pkg];
		File dir = new File(a.getFilesDir(), path);
		dir.mkdirs();
		int[] counts = {2, 1, 1, 1, 3};
		for (int c = 0; c < 5; c++)
			for (int n = 0; n < counts[c]; n++)
				png(new File(dir, path + "_cat" + c + "_n000" + n + ".png"), Color.GRAY);
		for (int w = 0; w < 6; w++)
			png(new File(dir, path + "_wpn000" + w + ".png"), Color.rgb(10 * w, 200, 40));
		setRow(pkg, 9, 1, 0);
	}

	static void png(File f, int colour) throws Exception {
		Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		b.eraseColor(colour);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Writes a package's row at once, where the app's setField writes on a thread of its own. */
	static void setRow(int pkg, int state, int instVer, long dlId) {
		ContentValues row = new ContentValues();
		row.put("STATE", state);
		row.put("INST_VER", instVer);
		row.put("DL_ID", dlId);
		DatabaseManager dbm = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
		dbm.prepData();
		dbm.dbRef.update("PKG_TABLE", row, "PKG_ID = ?", new String[] {"" + pkg});
	}

	/** DatabaseManager's singleton would otherwise outlive the test's application. */
	static void resetDatabase() throws Exception {
		Field instance = DatabaseManager.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		DatabaseManager dbm = (DatabaseManager) instance.get(null);
		if (dbm != null) dbm.close();
		instance.set(null, null);
	}
}
