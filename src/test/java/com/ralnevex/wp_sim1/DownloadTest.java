/*
 * Drives the package download screen end to end. The screen is opened from the builder screen's
 * packages button, and touching a row sends a start to YdvPackageService. The test then plays the
 * download manager's part: it writes the zip at the request's destination, sets its sizes and
 * status, and sends the completion broadcast. Package rows are read and written through
 * DatabaseManager, whose DL_ID column links a row to its request, and Start.settle follows each
 * step whose effect lands on a worker thread.
 */
package com.ralnevex.wp_sim1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The tall h1400dp screen gives the list room to lay out the rows that click and getChildAt reach,
 * and DeviceDownloadManager answers the app's download manager calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceDownloadManager.class, qualifiers = "h1400dp")
public class DownloadTest {

	final Context app = RuntimeEnvironment.getApplication();
	final DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
	final YdvPkgData data = new YdvPkgData();
	ActivityController<DownloadActivity> screen;
	ServiceController<YdvPackageService> service;

	@After
	public void resetDatabase() throws Exception {
		TestHost.resetDatabase();
	}

	/** The download screen as the builder screen's packages button opens it. */
	DownloadActivity openDownloads() throws Exception {
		// The packages button sits at bitmap point (100, 1000), and the intent it started for a
		// result is reused to build the download screen.
		MainActivity builder = TestHost.launchBuilder();
		TestHost.touch(builder, 100, 1000);
		Intent intent = shadowOf(builder).getNextStartedActivityForResult().intent;
		screen = Robolectric.buildActivity(DownloadActivity.class, intent).setup();
		DownloadActivity d = screen.get();
		Start.settle();
		shadowOf(d).clearStartedServices();  // the builder screen's own start of the service
		return d;
	}

	static ListView list(DownloadActivity d) {
		return (ListView) d.findViewById(R.id.users_list_view);
	}

	static View row(DownloadActivity d, int idx) {
		// Calls doSnapshot before building the row, and passes no recycled view, so each call gets
		// a new one.
		d.doSnapshot();
		return d.theAdapter.getView(idx, null, list(d));
	}

	static String text(View row) {
		return ((TextView) row.findViewById(R.id.item_tvInfo)).getText().toString();
	}

	static Button button(View row) {
		return (Button) row.findViewById(R.id.btRemove);
	}

	void click(DownloadActivity d, int idx) {
		ListView l = list(d);
		// The child index is the position less the first visible one, and idx is passed as both
		// position and id.
		l.performItemClick(l.getChildAt(idx - l.getFirstVisiblePosition()), idx, idx);
	}

	/** Starts the service with the intent that touching the row sent, as Android does. */
	void startService(DownloadActivity d, int idx) throws Exception {
		click(d, idx);
		// The start must target YdvPackageService and carry the row's index as the DL extra.
		Intent sent = shadowOf(d).getNextStartedService();
		assertEquals(YdvPackageService.class.getName(), sent.getComponent().getClassName());
		assertEquals(idx, sent.getIntExtra("DL", -1));
		if (service == null) service = Robolectric.buildService(YdvPackageService.class, sent).create();
		service.withIntent(sent).startCommand(0, 1);  // a running service takes each later start
		Start.settle();
	}

	/** The transfer's zip at the request's destination, with or without an entry for its folder. */
	File writeZip(int pkg, int bytesOfImage, boolean folderEntry) throws Exception {
		String path = data.strPath[pkg];
		// This is the destination the app gave the request whose id is stored in the package's
		// DL_ID column.
		File zip = new File(shadowOf(shadowOf(dm).getRequest(field(pkg, "DL_ID"))).getDestination().getPath());
		byte[] image = new byte[bytesOfImage];
		// Seeded random bytes barely compress, so with 100000-byte images the zip is just over
		// 300000 bytes and is laid out the same each run.
		new Random(1).nextBytes(image);
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			if (folderEntry) out.putNextEntry(new ZipEntry(path + "/"));
			// The last entry's name climbs out of the package folder, and the install test checks
			// that nothing is written one level above the files directory.
			for (String name : new String[] {path + "/" + path + "_cat0_n0000.png",
					path + "/" + path + "_wpn0000.png", "../escaped.png"}) {
				out.putNextEntry(new ZipEntry(name));
				out.write(image);
			}
		}
		return zip;
	}

	/** Ends the transfer with the zip's size and the given status, then the completion broadcast. */
	void complete(int pkg, File zip, int status) throws Exception {
		long id = field(pkg, "DL_ID");
		DownloadManager.Request r = shadowOf(dm).getRequest(id);
		// Bytes so far and total size both equal the zip's length, so the transfer reads as fully
		// received.
		shadowOf(r).setBytesSoFar(zip.length());
		shadowOf(r).setTotalSize(zip.length());
		shadowOf(r).setStatus(status);
		// The broadcast carries the same id that is stored in the package row.
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
				.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		Start.settle();
	}

	long field(int pkg, String column) {
		return DatabaseManager.getInstance(app).getField(pkg, column);
	}

	@Test
	public void downloadScreenShowsEachPackageState() throws Exception {
		DownloadManager.Request r = new DownloadManager.Request(android.net.Uri.parse("https://localhost/p.zip"));
		long id = dm.enqueue(r);
		shadowOf(r).setBytesSoFar(3000000);
		shadowOf(r).setTotalSize(12000000);
		// Row 2 is set to state 2, pointing at this request, and row 3 to state 9 with installed
		// version 2.
		TestHost.setRow(2, 2, 0, id);
		TestHost.setRow(3, 9, 2, 0);
		DownloadActivity d = openDownloads();

		assertEquals(8, list(d).getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			assertTrue(text(row(d, i)).contains("Ready"));
			assertEquals(View.INVISIBLE, button(row(d, i)).getVisibility());
		}
		View downloading = row(d, 2);
		// 3000000 of 12000000 bytes gives the 25% shown, in yellow, with a Cancel button.
		assertTrue(text(downloading), text(downloading).startsWith("Downloading 25%"));
		assertEquals(Color.YELLOW, ((TextView) downloading.findViewById(R.id.item_tvInfo)).getCurrentTextColor());
		assertEquals("Cancel", button(downloading).getText().toString());
		assertEquals(View.VISIBLE, button(downloading).getVisibility());
		View newer = row(d, 3);
		assertTrue(text(newer).contains("Ready\nNew version available"));
		assertEquals("Remove", button(newer).getText().toString());
		View notInstalled = row(d, 4);
		assertTrue(text(notInstalled).startsWith("Tian Tan\nBuddha Set\n"));
		assertTrue(text(notInstalled).contains("Click to download\nPackage Size: 7M"));
		assertEquals(View.INVISIBLE, button(notInstalled).getVisibility());

		View close = ((android.view.ViewGroup) list(d).getParent()).getChildAt(1);
		close.performClick();
		assertTrue(d.isFinishing());
		screen.pause().stop().destroy();
		d.doSnapshot();  // a refresh thread that was still running as the screen closed
	}

	@Test
	public void touchingANotInstalledRowDownloadsItAndItsCompletionInstallsIt() throws Exception {
		DownloadActivity d = openDownloads();
		startService(d, 2);

		// Touching row 2 moved it to state 2 and stored a request id in DL_ID.
		assertEquals(2, field(2, "STATE"));
		long id = field(2, "DL_ID");
		DownloadManager.Request r = shadowOf(dm).getRequest(id);
		// The request fetches the base URL plus the package's zip name and saves the zip in the
		// external files directory.
		assertEquals(data.strURL + "/wp_sim_p002.zip", shadowOf(r).getUri().toString());
		File zip = new File(app.getExternalFilesDir(null), "wp_sim_p002.zip");
		assertEquals(zip.getPath(), shadowOf(r).getDestination().getPath());

		complete(2, writeZip(2, 100000, true), DownloadManager.STATUS_SUCCESSFUL);
		startService(d, 3);  // a zip that lists no entry for its folder
		complete(3, writeZip(3, 100000, false), DownloadManager.STATUS_SUCCESSFUL);
		for (int pkg = 2; pkg < 4; pkg++) {
			// Both packages end in state 9 with installed version 1, and their images are unpacked
			// into a folder named by their path.
			assertEquals(9, field(pkg, "STATE"));
			assertEquals(1, field(pkg, "INST_VER"));
			String path = data.strPath[pkg];
			File dir = new File(app.getFilesDir(), path);
			assertTrue(new File(dir, path + "_cat0_n0000.png").isFile());
			assertTrue(new File(dir, path + "_wpn0000.png").isFile());
		}
		// The entry named ../escaped.png is not written beside the files directory.
		assertFalse(new File(app.getFilesDir().getParentFile(), "escaped.png").exists());
		// Package 2's zip is deleted once it has been unpacked.
		assertFalse(zip.exists());
	}

	@Test
	public void aShortFailedOrCorruptDownloadLeavesThePackageNotInstalled() throws Exception {
		DownloadActivity d = openDownloads();
		for (int pkg = 3; pkg < 6; pkg++)
			startService(d, pkg);
		// Package 3 completes successfully, but its zip, with 1000-byte images, is only a few
		// kilobytes.
		complete(3, writeZip(3, 1000, true), DownloadManager.STATUS_SUCCESSFUL);
		// Package 4 has a full-size zip whose transfer is marked failed.
		complete(4, writeZip(4, 100000, true), DownloadManager.STATUS_FAILED);
		File corrupt = writeZip(5, 100000, true);
		try (RandomAccessFile cut = new RandomAccessFile(corrupt, "rw")) {
			// For package 5, cutting the roughly 300000-byte zip to 160000 bytes ends it inside
			// the second image entry.
			cut.setLength(160000);
		}
		complete(5, corrupt, DownloadManager.STATUS_SUCCESSFUL);
		for (int pkg = 3; pkg < 6; pkg++)
			assertEquals(pkg + "", 0, field(pkg, "STATE"));
		assertFalse(new File(app.getFilesDir(), "wp_sim_p003").exists());
		assertFalse(corrupt.exists());
	}

	@Test
	public void withoutANetworkNoDownloadStarts() throws Exception {
		DownloadActivity d = openDownloads();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, touching the row only shows a toast and starts nothing.
		shadowOf(cm).setActiveNetworkInfo(null);
		click(d, 2);
		assertEquals("NO NETWORK CONNECTION", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(d).getNextStartedService());
	}

	@Test
	public void touchingAReadyRowReturnsItsIndex() throws Exception {
		DownloadActivity d = openDownloads();
		click(d, 1);
		// A ready row finishes the screen with its index, 1, as the result code.
		assertEquals(1, shadowOf(d).getResultCode());
		assertTrue(d.isFinishing());
	}

	@Test
	public void removeDeletesAnInstalledPackage() throws Exception {
		// installPackage lays out package 2's images and marks it state 9, version 1, before the
		// screen opens.
		TestHost.installPackage(app, 2);
		DownloadActivity d = openDownloads();
		button(list(d).getChildAt(2)).performClick();
		Start.settle();
		// The folder itself stays but is empty, and both columns return to 0.
		assertEquals(0, new File(app.getFilesDir(), "wp_sim_p002").list().length);
		assertEquals(0, field(2, "STATE"));
		assertEquals(0, field(2, "INST_VER"));
	}

	@Test
	public void cancelReturnsTheRowToItsInstalledVersion() throws Exception {
		long first = dm.enqueue(new DownloadManager.Request(android.net.Uri.parse("https://localhost/2.zip")));
		long second = dm.enqueue(new DownloadManager.Request(android.net.Uri.parse("https://localhost/3.zip")));
		// Row 2 downloads with no installed version, and row 3 downloads over installed version 1.
		TestHost.setRow(2, 2, 0, first);
		TestHost.setRow(3, 2, 1, second);
		DownloadActivity d = openDownloads();
		button(list(d).getChildAt(2)).performClick();
		button(list(d).getChildAt(3)).performClick();
		Start.settle();
		// Cancelling removes the first request from the download manager; row 2 returns to state
		// 0, and row 3, which has version 1 installed, returns to state 9.
		assertNull(shadowOf(dm).getRequest(first));
		assertEquals(0, field(2, "STATE"));
		assertEquals(9, field(3, "STATE"));
	}

	@Test
	public void packageWritesLandInTheOrderTheyWereMade() throws Exception {
		DatabaseManager db = DatabaseManager.getInstance(app);
		db.prepData();
		for (int round = 0; round < 20; round++) {
			// Each setField call writes on a thread of its own; after 100 writes and a settle, the
			// last value, 99, must be the one stored, in each of 20 rounds.
			for (int v = 0; v < 100; v++)
				db.setField(2, "STATE", v);
			Start.settle();
			assertEquals(99, field(2, "STATE"));
		}
	}

	@Test
	public void bindingGivesTheRunningService() {
		Intent intent = new Intent(app, YdvPackageService.class);
		YdvPackageService s = Robolectric.buildService(YdvPackageService.class, intent).create().get();
		assertSame(s, ((YdvPackageService.YdvPackageBinder) s.onBind(intent)).getService());
	}
}
