/*
 * Checks the wallpaper from outside. The manifest must list LiveWallpaper as a wallpaper service
 * with its label and bind permission. Once shown, the engine must draw the ring at today's cell
 * and keep changing the frame, and once hidden it must stop posting frames.
 */
package com.zg.ymrl.lwp.ct01004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.zg.ymrl.R;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

	@Test
	public void isListedAsALiveWallpaper() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Resolves the service by the wallpaper intent action, as a picker would, and asks for
		// meta-data, which WallpaperInfo needs to read the wallpaper's description.
		ResolveInfo service = app.getPackageManager().resolveService(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		WallpaperInfo info = new WallpaperInfo(app, service);

		assertEquals(LiveWallpaper.class.getName(), info.getServiceName());
		assertEquals(Manifest.permission.BIND_WALLPAPER, service.serviceInfo.permission);
		assertEquals(app.getString(R.string.content_name_1004), info.loadLabel(app.getPackageManager()));
	}

	@Test
	public void turnsTheRingAtTodaysCellWhileShown() {
		Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		WallpaperService.Engine engine = WallpaperStart.show(frame);
		// Half a second of looper time is about 12 frames at 41 ms each, after the one drawn at
		// once.
		WallpaperStart.runFor(Duration.ofMillis(500));

		CalendarMainClip calendar = root._root.calendarMain;
		int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		// Days past 30 share frame 30, the last one.
		assertEquals(Math.min(day, 30), calendar._currentframe);
		// The ring's centre sits about (21-25, 24-28) from the placement of today's cell.
		calendar.maskPaint(new Canvas(), new Matrix());
		float[] cell = new float[9];
		calendar.dateGrid.maskMx.getValues(cell);
		// At 480 wide the ratio is 1, so stage units and surface pixels agree, and ringAt gives
		// the ring's centre in those pixels.
		float[] ring = WallpaperStart.ringAt(frame);
		// 23 and 26 are the middles of the ranges above, with 4 pixels of slack.
		assertEquals(cell[2] + 23, ring[0], 4);
		assertEquals(cell[5] + 26, ring[1], 4);

		// With isMutable false the copy is a snapshot that the following frames cannot change.
		Bitmap before = frame.copy(Bitmap.Config.ARGB_8888, false);
		WallpaperStart.runFor(Duration.ofMillis(100));
		assertFalse("the ring turns", frame.sameAs(before));

		// Hiding removes the pending run, so the count of posted frames must stay fixed over the
		// next second.
		engine.onVisibilityChanged(false);
		int posted = WallpaperStart.posted;
		WallpaperStart.runFor(Duration.ofSeconds(1));
		assertEquals(posted, WallpaperStart.posted);
	}
}
