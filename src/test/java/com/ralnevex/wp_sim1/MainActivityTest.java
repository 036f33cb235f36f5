package com.ralnevex.wp_sim1;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	@After
	public void resetDatabase() throws Exception {
		TestHost.resetDatabase();
	}

	@Test
	public void builderScreenShowsPackageZero() throws Exception {
		MainActivity a = TestHost.launchBuilder();
		TestHost.settle();

		assertEquals(0, a.curPkg);
		int[] counts = {3, 3, 2, 2, 4};
		for (int c = 0; c < 5; c++) {
			assertEquals(counts[c], a.catPick[c].count);
			assertEquals(0, a.catPick[c].cur);
		}
		assertEquals(0, a.wpn);
		int wallpaper = BitmapFactory.decodeResource(a.getResources(), R.raw.p000_wpn0000).getPixel(0, 0);
		assertEquals(wallpaper, a.bmapStart.getPixel(34 + 133, 248 + 242));
		int icon = BitmapFactory.decodeResource(a.getResources(), R.drawable.picon_000).getPixel(88, 88);
		assertEquals(icon, a.bmapStart.getPixel(18 + 88, 858 + 88));
	}
}
