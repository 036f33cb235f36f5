package com.ralnevex.wp_sim1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the app as its user does and lets its threads and main looper run. */
class TestHost {

	static MainActivity launchBuilder() throws Exception {
		return (MainActivity) Start.launch();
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
