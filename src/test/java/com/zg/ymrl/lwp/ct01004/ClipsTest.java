/*
 * Checks the clip tree through root without a wallpaper: which frame and cell position day 31
 * selects, that the date grid loops through ten frames, and that painting multiplies alphas in
 * integers while leaving the canvas save count balanced.
 */
package com.zg.ymrl.lwp.ct01004;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the wallpaper rests on, through the clips as root joins them. */
@RunWith(RobolectricTestRunner.class)
public class ClipsTest {

	@Test
	public void dayThirtyOneHoldsTheLastFrameAndCell() {
		root top = new root();
		CalendarMainClip calendar = top.calendarMain;
		// The anonymous subclass pins the day to 31, so the result does not depend on today's
		// date.
		calendar.dayButton = new DayButtonClip() {
			public int getDay() {
				return 31;
			}
		};
		calendar.dayButton._parent = calendar;
		top.logic(1, 1f);

		// Frame 30 is the last frame; LiveWallpaperTest expects min(day, 30) for any day.
		assertEquals(30, calendar._currentframe);
		// An identity matrix is passed in, so the date grid's maskMx, which is read next, holds
		// its placement relative to the calendar.
		calendar.maskPaint(new Canvas(), new Matrix());
		float[] cell = new float[9];
		calendar.dateGrid.maskMx.getValues(cell);
		// Indices 2 and 5 of a Matrix's values are its x and y translations.
		assertEquals(255.45f, cell[2], .001f);
		assertEquals(218.45f, cell[5], .001f);
	}

	@Test
	public void ringTurnsThroughTenFramesThenWraps() {
		root top = new root();
		DateGridClip grid = top.calendarMain.dateGrid;
		float[] ring = new float[9];
		for (int tick = 1; tick <= 10; tick++) {
			top.logic(1, 1f);
			// Grid frames go 2, 3, …, 10, 1, so after n ticks the frame is n % 10 + 1 and it wraps
			// on the tenth tick.
			assertEquals(tick % 10 + 1, grid._currentframe);
		}
		// The tenth tick placed the ring by the grid's frame 1 again: about 4.3 degrees.
		grid.maskPaint(new Canvas(), new Matrix());
		grid.ringClip.maskMx.getValues(ring);
		// Index 0 is the scale-x term, which is the cosine of the angle for a pure rotation.
		assertEquals(.99699f, ring[0], .00001f);
	}

	@Test
	public void paintMultipliesAlphaInIntegersAndRestoresEverySave() {
		// Painting decodes drawables, so StaticBitmap needs the app's resources first.
		StaticBitmap.init(RuntimeEnvironment.getApplication().getResources());
		root top = new root();
		top.logic(1, 1f);
		top.calendarMain.alpha = 200;
		Bitmap frame = Bitmap.createBitmap(480, 300, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(frame);

		// This save stands in for the one in LiveWallpaper.run; the count returns to 1, the base
		// level, only if every nested save was restored.
		canvas.save();
		top.paint(canvas, 200);

		assertEquals(1, canvas.getSaveCount());
		int[] pixels = new int[480 * 300];
		frame.getPixels(pixels, 0, 480, 0, 0, 480, 300);
		int alpha = 0;
		for (int pixel : pixels) {
			// The top byte of an ARGB pixel is its alpha, so the maximum is the most opaque pixel
			// drawn onto the transparent bitmap.
			alpha = Math.max(alpha, pixel >>> 24);
		}
		// 200 * 200 / 255 is 156.9, kept at 156.
		assertEquals(156, alpha);
	}
}
