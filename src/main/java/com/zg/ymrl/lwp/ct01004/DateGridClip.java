/*
 * Builds a 10-frame clip holding one child, a static image that is turned step by step so it
 * appears to spin. The child's placement for each frame comes from a table of
 * rotation-plus-translation matrices given to FormatFrame. Both logic paths pass this clip's
 * current frame to the child's logicG. Painting draws the child at combined alpha, masking is
 * forwarded to it, and touch events go only to the base class.
 */
package com.zg.ymrl.lwp.ct01004;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

public class DateGridClip extends zMovieClip {

	StaticImageClip ringClip;

	public root _root = root._root;

	public DateGridClip() {
		_totalframes = 10;
		CID = 98610;

		initRingClip();
		init();

	}

	public void initRingClip() {
		int[] frameRingClip = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
		// Each matrix is a rotation (first and fifth entries equal, second the negative of the
		// fourth) plus a small translation. The angle grows by about 40 degrees per frame, from
		// about 4 degrees at frame 1 (atan2 of .07428 over .99699) to about 44 at frame 2 and 84
		// at frame 3. Entry 10 repeats entry 1, so frames 1 to 10 make one full turn and end where
		// they began.
		float[][] mxRingClip = new float[][] {
				new float[] { .99699f, -.07428f, 24f, .07428f, .99699f, 27.95f,
						.0f, .0f, 1f },
				new float[] { .71382f, -.69766f, 22.6f, .69766f, .71382f,
						27.95f, .0f, .0f, 1f },
				new float[] { .09685f, -.99474f, 21.45f, .99474f, .09685f,
						27.05f, .0f, .0f, 1f },
				new float[] { -.56268f, -.82452f, 21.2f, .82452f, -.56268f,
						25.65f, .0f, .0f, 1f },
				new float[] { -.96223f, -.26817f, 21.9f, .26817f, -.96223f,
						24.45f, .0f, .0f, 1f },
				new float[] { -.91016f, .41068f, 23.25f, -.41068f, -.91016f,
						23.95f, .0f, .0f, 1f },
				new float[] { -.43134f, .9005f, 24.55f, -.9005f, -.43134f,
						24.4f, .0f, .0f, 1f },
				new float[] { .24612f, .96819f, 25.25f, -.96819f, .24612f, 25.65f,
						.0f, .0f, 1f },
				new float[] { .8114f, .58142f, 25.1f, -.58142f, .8114f, 27.05f,
						.0f, .0f, 1f },
				new float[] { .99699f, -.07428f, 24f, .07428f, .99699f, 27.95f,
						.0f, .0f, 1f } };
		int[] startRingClip = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
		int[] alphaRingClip = new int[] { 255, 255, 255, 255, 255, 255, 255,
				255, 255, 255 };

		int[] groupRingClip = new int[] { 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 };
		ringClip = new StaticImageClip();

		ringClip.FormatFrame(frameRingClip, startRingClip, groupRingClip,
				mxRingClip, alphaRingClip);
		ringClip._parent = this;
	}

	public void init() {
		ringClip.defFlag = 0;
		ringClip.init();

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

		// The child is driven through logicG with this clip's frame, the same as in logicG below.
		ringClip.logicG(_currentframe, RATIO);

		return k;
	}

	public int logicG(int tframe, float RATIO) {

		int k = super.logicG(tframe, RATIO);

		ringClip.logicG(_currentframe, RATIO);

		return k;
	}

	public void paint(Canvas canvas, int upAlpha) {
		if (visible) {
			initPaint(canvas);

			canvas.save();
			// The child gets alpha * upAlpha / 255, the same rule the calendar uses for its
			// children.
			ringClip.paint(canvas, alpha * upAlpha / 255);

		}

		super.paint(canvas, upAlpha);
	}

	public void initPaint(Canvas canvas) {

		super.initPaint(canvas);
	}

	public void maskPaint(Canvas canvas, Matrix maskMx) {
		super.maskPaint(canvas, maskMx);
		if (visible) {

			ringClip.maskPaint(canvas, this.maskMx);

		}
	}

	public void onTouchEvent(MotionEvent evt) {
		// The ring takes no touch input; only the base class sees the event.
		if (this.visible) {

		}
		super.onTouchEvent(evt);
	}
}
