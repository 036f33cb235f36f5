/*
 * Tests the two wallpaper services by attaching each one as the wallpaper system would, through
 * the binder that onBind returns. Each engine is then handed a surface whose canvas draws into a
 * bitmap. Which image is shown comes from the preferences that choose writes: package, resource
 * id, file path and update flag. Pixel checks cover resource and file images, portrait and
 * landscape surfaces, a missing file, the home wallpaper's update flag and the instructions
 * drawing.
 */
package com.ralnevex.wp_sim1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Looper;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

	final Context app = RuntimeEnvironment.getApplication();

	/** The engine as the wallpaper system runs it: attached through the service's binder. */
	WallpaperService.Engine attach(Class<? extends WallpaperService> service, boolean preview) throws Exception {
		WallpaperService s = Robolectric.buildService(service).create().get();
		Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setClass(app, service);
		// attachEngine is called back with the engine, which the array keeps for use after the
		// idle.
		IWallpaperEngine[] attached = new IWallpaperEngine[1];
		IWallpaperConnection connection = new IWallpaperConnection.Default() {
			@Override
			public void attachEngine(IWallpaperEngine engine, int displayId) {
				attached[0] = engine;
			}
		};
		// Attaches as a system wallpaper on the default display at 840x1492, in preview mode or
		// not.
		IWallpaperService.Stub.asInterface(s.onBind(intent)).attach(connection, new Binder(),
				WindowManager.LayoutParams.TYPE_WALLPAPER, preview, 840, 1492, new Rect(),
				Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null);
		// Idling the main looper lets the service create the engine and call attachEngine.
		shadowOf(Looper.getMainLooper()).idle();
		// The engine handed back wraps the app's Engine in its mEngine field, which is read by
		// reflection.
		Field engine = attached[0].getClass().getDeclaredField("mEngine");
		engine.setAccessible(true);
		return (WallpaperService.Engine) engine.get(attached[0]);
	}

	/** Shows the engine a surface of the given size, as a device's, drawn into a bitmap. */
	static Bitmap show(WallpaperService.Engine engine, int width, int height) {
		Bitmap surface = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] {SurfaceHolder.class},
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(surface) : null);
		engine.onSurfaceChanged(holder, 1, width, height);
		engine.onVisibilityChanged(true);
		return surface;
	}

	static void choose(int pkg, int rid, String file, int flagUpdate) {
		TestHost.prefs().edit().putInt("pCurPkg", pkg).putInt("pWP_rid", rid)
				.putString("pWP_string", file).putInt("pFlagUpdate", flagUpdate).commit();
	}

	@Test
	public void previewDrawsTheChosenResourceOverTheWholeSurface() throws Exception {
		choose(1, R.raw.p001_wpn0000 + 7, "", 0);
		// The resource's pixel at both corners shows the image scaled over the whole 840x1492
		// surface.
		Bitmap surface = show(attach(theWps.class, true), 840, 1492);
		int colour = BitmapFactory.decodeResource(app.getResources(), R.raw.p001_wpn0000 + 7).getPixel(0, 0);
		assertEquals(colour, surface.getPixel(1, 1));
		assertEquals(colour, surface.getPixel(838, 1490));
	}

	@Test
	public void fileImagesAreStretchedInPortraitTurnedInLandscapeAndBlackWhenUnreadable() throws Exception {
		Bitmap image = Bitmap.createBitmap(420, 746, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.BLUE);
		Paint red = new Paint();
		red.setColor(Color.RED);
		new Canvas(image).drawRect(0, 0, 420, 373, red);  // top half red, bottom half blue
		File file = new File(app.getFilesDir(), "wp.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		choose(2, 0, file.getPath(), 0);

		// The 420x746 image is exactly half the portrait surface, so its red top right and blue
		// bottom left show it stretched upright.
		Bitmap portrait = show(attach(theWps.class, true), 840, 1492);
		assertEquals(Color.RED, portrait.getPixel(830, 10));
		assertEquals(Color.BLUE, portrait.getPixel(10, 1480));
		// On landscape surfaces the image is turned so that its red top half lies on the left; at
		// 1867x840 the whole left edge is red and the right edge blue.
		Bitmap landscape = show(attach(theWps.class, true), 1492, 840);
		assertEquals(Color.RED, landscape.getPixel(10, 10));
		assertEquals(Color.BLUE, landscape.getPixel(1480, 830));
		Bitmap wide = show(attach(theWps.class, true), 1867, 840);  // 20:9
		assertEquals(Color.RED, wide.getPixel(10, 10));
		assertEquals(Color.RED, wide.getPixel(10, 830));
		assertEquals(Color.BLUE, wide.getPixel(1860, 10));

		choose(2, 0, new File(app.getFilesDir(), "missing.png").getPath(), 0);
		// A path with no file behind it draws black.
		assertEquals(Color.BLACK, show(attach(theWps.class, true), 840, 1492).getPixel(420, 746));
	}

	@Test
	public void homeWallpaperRedrawsOnlyWhenTheAppFlagsAnUpdate() throws Exception {
		choose(0, R.raw.p000_wpn0000, "", 0);
		WallpaperService.Engine engine = attach(theWps.class, false);
		// On the home screen, with no update flagged, nothing is drawn and the pixel stays 0.
		assertEquals(0, show(engine, 840, 1492).getPixel(420, 746));

		choose(0, R.raw.p000_wpn0000, "", 1);
		// A flag of 1 makes the engine draw, and the flag is then written back as 0.
		assertTrue(show(engine, 840, 1492).getPixel(420, 746) != 0);
		assertEquals(0, TestHost.prefs().getInt("pFlagUpdate", -1));
	}

	@Test
	public void instructionsAreGreenLinesOnBlack() throws Exception {
		for (int height : new int[] {2200, 1280}) {
			Bitmap surface = show(attach(theWps2.class, true), height / 2, height);
			assertEquals(Color.BLACK, surface.getPixel(100, height / 2));
			// For height 2200 the lines sit at rows 2060 and 2140; each band checked is height/55
			// = 40 rows above its line and must hold over 550 green pixels.
			for (int line : new int[] {1030 * height / 1100, 1070 * height / 1100}) {
				int green = 0;
				for (int x = 0; x < height / 2; x++)
					for (int y = line - height / 55; y < line; y++)
						if (surface.getPixel(x, y) == Color.GREEN) green++;
				assertTrue(height + ": line at " + line, green > height / 4);
			}
		}
	}
}
