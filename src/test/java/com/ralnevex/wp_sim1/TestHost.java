package com.ralnevex.wp_sim1;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the app as its user does and lets its threads and main looper run. */
class TestHost {

	static MainActivity launchBuilder() throws Exception {
		return (MainActivity) Start.launch();
	}

	/** Presses and releases the builder screen at a point of its 720x1102 bitmap. */
	static void touch(MainActivity a, float x, float y) {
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

	/** Lets background threads finish and runs what they posted, with the 30 ms redraw. */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 15; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
		}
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
