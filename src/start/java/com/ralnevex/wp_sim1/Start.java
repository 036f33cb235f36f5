/*
 * The app's start in its host, Robolectric: launches the manifest's launcher activity, lets it
 * draw, and writes what the screen shows to a PNG file (system property "screen", default
 * screen.png). Run it with the README's start command.
 */
package com.ralnevex.wp_sim1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

	/** Starts the activity that the manifest's launcher entry names, as the home screen does. */
	public static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	/**
	 * Runs the main looper, with the activity's 30 ms redraw, until the app's own threads (the
	 * preview, database writes, installs) have ended.
	 */
	public static void settle() throws InterruptedException {
		for (int quiet = 0, i = 0; quiet < 3 && i < 500; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
			quiet = appThreadsRunning() ? 0 : quiet + 1;
		}
	}

	/** Whether any of the app's own threads (unnamed, so "Thread-N") is still running. */
	public static boolean appThreadsRunning() {
		return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("Thread-"));
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		settle();

		View screen = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		File out = new File(System.getProperty("screen", "screen.png")).getAbsoluteFile();
		try (FileOutputStream stream = new FileOutputStream(out)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("Screen written to " + out);
	}
}
