/*
 * Builds a 30-frame calendar clip with two children: a day button, and a date grid whose position
 * changes from frame to frame. The constructor formats each child's per-frame placement and sets
 * this clip as the child's parent before init runs. On each logic tick the base class updates this
 * clip first, then its current frame goes to the day button and then to the grid. The day button's
 * script can stop this clip on the frame given by getDay(), and that frame picks where the grid
 * sits. Painting, masking and touch reach the children only while this clip is visible, and the
 * base class runs after them.
 */
package com.zg.ymrl.lwp.ct01004;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

public class CalendarMainClip extends zMovieClip {

	DayButtonClip dayButton;

	DateGridClip dateGrid;

	public root _root = root._root;

	public CalendarMainClip() {
		_totalframes = 30;
		CID = 98608;

		initDayButton();
		initDateGrid();
		init();

	}

	public void initDayButton() {
		// Every one of the 30 frames maps to entry 1, so the day button keeps the single identity
		// matrix and full alpha (255) on every frame.
		int[] frameDayButton = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, //
				1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 //
		};
		float[][] mxDayButton = new float[][] {
				new float[] { 1f, .0f, .0f, .0f, 1f, .0f, .0f, .0f, 1f } };
		int[] alphaDayButton = new int[] { 255 };

		dayButton = new DayButtonClip();

		dayButton.FormatFrame(frameDayButton, mxDayButton, alphaDayButton);
		dayButton._parent = this;
	}

	public void initDateGrid() {
		// Entry n of this list is n, so frame n pairs with the nth matrix below.
		int[] frameDateGrid = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
				15, //
				16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30 //
		};
		// Each matrix is a row-major 3x3 translation, with x in the third slot and y in the sixth.
		// The 30 positions form rows of up to seven columns (x near 71, 119, 167, 206, 252, 300
		// and 344) at y near 125, 148, 172, 195 and 217. The first row starts in the fourth
		// column: frame 1 sits at (205.95, 124.65), and frame 5 wraps to (70.95, 147.65).
		float[][] mxDateGrid = new float[][] {
				new float[] { 1f, .0f, 205.95f, .0f, 1f, 124.65f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 251.5f, .0f, 1f, 124.65f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 299.8f, .0f, 1f, 124.65f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 342.9f, .0f, 1f, 125.15f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 70.95f, .0f, 1f, 147.65f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 118.9f, .0f, 1f, 148.15f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 166.4f, .0f, 1f, 148.15f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 205.4f, .0f, 1f, 149.15f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 251.5f, .0f, 1f, 149.15f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 299.8f, .0f, 1f, 148.15f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 343.45f, .0f, 1f, 148.65f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 70.45f, .0f, 1f, 172.15f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 120.4f, .0f, 1f, 171.65f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 167.4f, .0f, 1f, 172.15f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 207.4f, .0f, 1f, 172.65f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 253.0f, .0f, 1f, 172.65f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 301.5f, .0f, 1f, 173.15f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 345.45f, .0f, 1f, 172.65f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 71.95f, .0f, 1f, 194.65f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 121.4f, .0f, 1f, 194.65f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 168.4f, .0f, 1f, 196.15f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 208.9f, .0f, 1f, 195.15f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 254.5f, .0f, 1f, 195.0f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 302.0f, .0f, 1f, 195.5f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 346.45f, .0f, 1f, 194.5f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 72.95f, .0f, 1f, 217.0f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 121.9f, .0f, 1f, 216.0f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 169.4f, .0f, 1f, 216.5f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 208.9f, .0f, 1f, 218.0f, .0f, .0f, 1f },
				new float[] { 1f, .0f, 255.45f, .0f, 1f, 218.45f, .0f, .0f, 1f } };
		int[] alphaDateGrid = new int[] { 255, 255, 255, 255, 255, 255, //
				255, 255, 255, 255, 255, 255, 255, 255, 255, //
				255, 255, 255, 255, 255, 255, 255, 255, 255, //
				255, 255, 255, 255, 255, 255 //
		};

		dateGrid = new DateGridClip();

		dateGrid.FormatFrame(frameDateGrid, mxDateGrid, alphaDateGrid);
		dateGrid._parent = this;
	}

	public void init() {
		// Both children are initialised before super.init() runs for this clip.
		dayButton.defFlag = 0;
		dayButton.init();

		dateGrid.defFlag = 0;
		dateGrid.init();

		super.init();
	}

	public void setFlag(int f) {
		super.setFlag(f);
	}

	public void script() {
	}

	public int logic(int tframe, float RATIO) {
		script();
		int k = super.logic(tframe, RATIO);

		// dateGrid.logic reads _currentframe only after dayButton.logic has returned. Any frame
		// change made by the day button's script in this tick is therefore what the grid receives;
		// swapping the two calls would hand the grid the frame from before that change.
		dayButton.logic(_currentframe, RATIO);
		dateGrid.logic(_currentframe, RATIO);

		return k;
	}

	public int logicG(int tframe, float RATIO) {

		int k = super.logicG(tframe, RATIO);

		// Even on this path the children run logic, not logicG, so the day button's script still
		// executes.
		dayButton.logic(_currentframe, RATIO);
		dateGrid.logic(_currentframe, RATIO);

		return k;
	}

	public void paint(Canvas canvas, int upAlpha) {
		if (visible) {
			initPaint(canvas);

			canvas.save();
			// Child alpha is this clip's alpha scaled by upAlpha with integer division: 255 and
			// 128 give 128, while 128 and 128 give 16384/255 = 64. The grid is drawn before the
			// day button, so the button paints over it.
			dateGrid.paint(canvas, alpha * upAlpha / 255);

			canvas.save();
			dayButton.paint(canvas, alpha * upAlpha / 255);

		}

		super.paint(canvas, upAlpha);
	}

	public void initPaint(Canvas canvas) {

		super.initPaint(canvas);
	}

	public void maskPaint(Canvas canvas, Matrix maskMx) {
		super.maskPaint(canvas, maskMx);
		if (visible) {

			// Children get this clip's maskMx field, read after super.maskPaint has run, not the
			// maskMx argument.
			dayButton.maskPaint(canvas, this.maskMx);
			dateGrid.maskPaint(canvas, this.maskMx);

		}
	}

	public void onTouchEvent(MotionEvent evt) {
		if (this.visible) {
			// Children see the event before the base class handles it for this clip.
			dayButton.onTouchEvent(evt);
			dateGrid.onTouchEvent(evt);
		}
		super.onTouchEvent(evt);
	}
}
