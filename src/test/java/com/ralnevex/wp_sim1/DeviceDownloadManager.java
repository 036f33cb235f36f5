/*
 * Changes two answers of Robolectric's download manager shadow: enqueue never returns id 0, and a
 * query cursor's getInt falls back to the column's long value.
 */
package com.ralnevex.wp_sim1;

import android.app.DownloadManager;
import android.database.Cursor;
import android.database.CursorWrapper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

/** Robolectric's DownloadManager, answering as a device's does: ids from 1, byte counts by getInt. */
@Implements(DownloadManager.class)
public class DeviceDownloadManager extends ShadowDownloadManager {

	@Implementation
	protected long enqueue(DownloadManager.Request request) {
		long id = super.enqueue(request);
		// An id of 0 is removed and the request queued again, returning that second entry's id.
		if (id != 0) return id;
		super.remove(0);
		return super.enqueue(request);
	}

	@Implementation
	protected Cursor query(DownloadManager.Query query) {
		return new CursorWrapper(super.query(query)) {
			@Override
			public int getInt(int column) {
				int value = super.getInt(column);
				// A column that truly holds 0 still reads 0.
				return value != 0 ? value : (int) getLong(column);
			}
		};
	}
}
