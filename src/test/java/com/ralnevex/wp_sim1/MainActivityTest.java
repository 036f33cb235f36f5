/*
 * Tests the wallpaper builder screen by touching points of its bitmap and reading back its fields,
 * stored preferences and drawn pixels. Each category keeps a pick as a current index and a count.
 * The preview number wpn is their mixed-radix sum, where each category's weight is the product of
 * the counts after it. Packages 0 and 1 preview from raw resources numbered on from their wpn0000
 * image, and an installed package previews from PNG files under the files directory.
 */
package com.ralnevex.wp_sim1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	@After
	public void resetDatabase() throws Exception {
		TestHost.resetDatabase();
	}

	private static int resourceColour(Activity a, int rid) {
		return BitmapFactory.decodeResource(a.getResources(), rid).getPixel(0, 0);
	}

	private static int previewColour(MainActivity a) {
		// Samples one pixel inside the preview area of bmapStart; the expected colour is pixel
		// (0,0) of the image that should be shown.
		return a.bmapStart.getPixel(34 + 133, 248 + 242);
	}

	@Test
	public void builderScreenShowsPackageZero() throws Exception {
		MainActivity a = TestHost.launchBuilder();

		assertEquals(0, a.curPkg);
		int[] counts = {3, 3, 2, 2, 4};
		for (int c = 0; c < 5; c++) {
			assertEquals(counts[c], a.catPick[c].count);
			assertEquals(0, a.catPick[c].cur);
		}
		assertEquals(0, a.wpn);
		assertEquals(resourceColour(a, R.raw.p000_wpn0000), previewColour(a));
		int icon = BitmapFactory.decodeResource(a.getResources(), R.drawable.picon_000).getPixel(88, 88);
		// Pixel (88,88) of the package icon appears at (106,946), so the icon is drawn unscaled at
		// (18,858).
		assertEquals(icon, a.bmapStart.getPixel(18 + 88, 858 + 88));
	}

	@Test
	public void picksStepWrapAndUpdateThePreview() throws Exception {
		MainActivity a = TestHost.launchBuilder();

		TestHost.touch(a, 600, 80);   // category 0 forward
		TestHost.touch(a, 400, 750);  // category 4 back, wraps to its last image
		TestHost.touch(a, 600, 420);  // category 2 forward twice, wraps to its first
		TestHost.touch(a, 600, 420);

		assertEquals(1, a.catPick[0].cur);
		assertEquals(3, a.catPick[4].cur);
		assertEquals(0, a.catPick[2].cur);
		// Package 0's counts 3,3,2,2,4 give weights 48,16,8,4,1, so picks 1,0,0,0,3 make wpn 48 +
		// 3 = 51.
		assertEquals(48 + 3, a.wpn);
		// The preview resource is found by adding wpn to p000_wpn0000's id, and that id is stored
		// as pWP_rid.
		assertEquals(resourceColour(a, R.raw.p000_wpn0000 + 51), previewColour(a));
		assertEquals(R.raw.p000_wpn0000 + 51, TestHost.prefs().getInt("pWP_rid", 0));
		assertTrue(shadowOf(a.sp).wasResourcePlayed(R.raw.cat_tick_04));
		TestHost.touch(a, 300, 100);  // left of the categories: no pick changes
		assertEquals(51, a.wpn);

		MainActivity next = TestHost.launchBuilder();
		assertEquals(3, next.catPick[4].cur);
		assertEquals(51, next.wpn);
	}

	@Test
	public void nextLaunchRestoresPackageOneAndItsPicks() throws Exception {
		TestHost.launchBuilder();  // the first launch presets the built-in packages
		TestHost.prefs().edit().putInt("pCurPkg", 1).putInt("pCat0_cur", 2).putInt("pCat1_cur", 1)
				.putInt("pCat3_cur", 1).putInt("pCat4_cur", 2).commit();
		MainActivity a = TestHost.launchBuilder();

		int[] counts = {3, 2, 3, 3, 3};
		int[] weights = {54, 27, 9, 3, 1};
		for (int c = 0; c < 5; c++) {
			assertEquals(counts[c], a.catPick[c].count);
			assertEquals(weights[c], a.catPick[c].wpn_mx);
		}
		// Counts 3,2,3,3,3 give weights 54,27,9,3,1, and picks 2,1,0,1,2 give 108 + 27 + 0 + 3 + 2
		// = 140.
		assertEquals(108 + 27 + 3 + 2, a.wpn);
		assertEquals(resourceColour(a, R.raw.p001_wpn0000 + 140), previewColour(a));
		assertEquals(R.raw.p001_wpn0000 + 140, TestHost.prefs().getInt("pWP_rid", 0));

		TestHost.prefs().edit().putInt("pCurPkg", 3).putInt("pCat4_cur", 7).commit();  // 3 is not ready
		// A package that is not ready falls back to package 0 with every pick reset, including the
		// out-of-range 7.
		MainActivity fallback = TestHost.launchBuilder();
		assertEquals(0, fallback.curPkg);
		for (int c = 0; c < 5; c++)
			assertEquals(0, fallback.catPick[c].cur);
		assertEquals(0, fallback.wpn);
		assertEquals(resourceColour(a, R.raw.p000_wpn0000), previewColour(fallback));
	}

	private static void assertChooserFor(Intent chooser, Class<?> wallpaper) {
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
		ComponentName target = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(wallpaper.getName(), target.getClassName());
	}

	@Test
	public void goOpensTheChooserForTheWallpaperWhenItIsNotRunning() throws Exception {
		MainActivity a = TestHost.launchBuilder();
		// Point (550, 970) is the go button; theWps is not the current wallpaper, so its chooser
		// opens.
		TestHost.touch(a, 550, 970);

		assertChooserFor(shadowOf(a).getNextStartedActivity(), theWps.class);
		assertEquals(1, TestHost.prefs().getInt("pFlagUpdate", 0));
		assertTrue(shadowOf(a.sp).wasResourcePlayed(R.raw.dinger));
		assertTrue(a.isFinishing());
	}

	@Test
	public void goOnlyFlagsTheUpdateWhenTheWallpaperIsRunning() throws Exception {
		// The permission is granted before setWallpaperComponent makes theWps the current
		// wallpaper.
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
				.grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT);
		MainActivity a = TestHost.launchBuilder();
		WallpaperManager.getInstance(a).setWallpaperComponent(new ComponentName(a, theWps.class));
		Start.settle();
		TestHost.touch(a, 550, 970);

		// With theWps current, go starts nothing, yet it still sets the update flag and finishes.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(1, TestHost.prefs().getInt("pFlagUpdate", 0));
		assertTrue(a.isFinishing());
	}

	@Test
	public void goRightAfterAPickClosesWithoutACrash() throws Exception {
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
		Start.settle();
		TestHost.press(screen.get(), 600, 80);
		while (Start.appThreadsRunning())
			Thread.sleep(10);  // the preview is decoded and its drawing posted to the main looper
		// Go is pressed while the preview's drawing still waits on the main looper; destroying the
		// screen and then idling runs that work after destroy, and the test passes if nothing
		// throws.
		TestHost.press(screen.get(), 550, 970);
		screen.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void restartOpensTheChooserForTheInstructions() throws Exception {
		MainActivity a = TestHost.launchBuilder();
		// Point (300, 970) opens the chooser for the instructions wallpaper, theWps2.
		TestHost.touch(a, 300, 970);

		assertChooserFor(shadowOf(a).getNextStartedActivity(), theWps2.class);
		assertTrue(a.isFinishing());
	}

	@Test
	public void packagesButtonSwitchesToTheChosenReadyPackage() throws Exception {
		MainActivity a = TestHost.launchBuilder();
		TestHost.touch(a, 100, 1000);
		ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(DownloadActivity.class.getName(), request.intent.getComponent().getClassName());
		assertEquals(555, request.requestCode);

		TestHost.installPackage(a, 2);
		a.catPick[4].cur = 1;
		// Result code 2 selects package 2; the cat4 pick set just before is dropped, and the
		// counts follow installPackage's 2,1,1,1,3 layout.
		shadowOf(a).receiveResult(request.intent, 2, null);
		Start.settle();
		assertEquals(2, a.curPkg);
		int[] counts = {2, 1, 1, 1, 3};
		for (int c = 0; c < 5; c++) {
			assertEquals(counts[c], a.catPick[c].count);
			assertEquals(0, a.catPick[c].cur);
		}
		// Moving category 0 forward gives wpn 1 × 3 = 3, so the file is wpn0003, which
		// installPackage filled with rgb(30, 200, 40).
		TestHost.touch(a, 600, 80);
		String wp = TestHost.prefs().getString("pWP_string", "");
		assertTrue(wp, wp.endsWith("wp_sim_p002/wp_sim_p002_wpn0003.png"));
		assertEquals(Color.rgb(30, 200, 40), previewColour(a));

		// A negative result code changes nothing; package 3, which is not installed, falls back to
		// package 0 and its four-image category 4.
		shadowOf(a).receiveResult(request.intent, -75, null);
		assertEquals(2, a.curPkg);
		shadowOf(a).receiveResult(request.intent, 3, null);  // not installed
		Start.settle();
		assertEquals(0, a.curPkg);
		assertEquals(4, a.catPick[4].count);
		assertEquals(resourceColour(a, R.raw.p000_wpn0000), previewColour(a));
	}

	@Test
	public void fileNamesPadThePreviewNumberToFourDigits() throws Exception {
		MainActivity a = TestHost.launchBuilder();
		TestHost.installPackage(a, 2);
		File dir = new File(a.getFilesDir(), "wp_sim_p002");
		// installPackage already wrote files 0 to 5, so wpn 5 needs none; 99 pads to 0099, and
		// 1000 stays at four digits.
		for (int wpn : new int[] {99, 999, 1000})
			TestHost.png(new File(dir, String.format("wp_sim_p002_wpn%04d.png", wpn)), Color.BLUE);
		a.curPkg = 2;
		for (int wpn : new int[] {5, 99, 999, 1000}) {
			a.wpn = wpn;
			a.updatePreview_file();
			assertTrue(a.wp_string, a.wp_string.endsWith(String.format("_wpn%04d.png", wpn)));
		}
	}
}
