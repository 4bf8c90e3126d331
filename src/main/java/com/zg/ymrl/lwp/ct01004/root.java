/*
 * Top of the clip tree: the constructor publishes itself in _root, then builds CalendarMainClip
 * with one placement and becomes its parent. logic advances root's own frame first and passes that
 * frame to the child as its parent frame, while paint and onTouchEvent forward to the child only
 * while root is visible.
 */
package com.zg.ymrl.lwp.ct01004;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

/**
 * The top clip: holds CalendarMainClip at identity with full alpha and hands on ticks, painting
 * and touches.
 */
public class root extends zMovieClip {

	public static root _root;

	CalendarMainClip calendarMain;

	public root() {
		// Every clip reads _root while it is built.
		_root = this;
		calendarMain = new CalendarMainClip();
		// Parent frame 1 maps to placement 1, whose nine values are an identity matrix written row
		// by row, with alpha 255.
		calendarMain.FormatFrame(new int[] { 1 }, new float[][] { new float[] {
				1f, .0f, .0f, .0f, 1f, .0f, .0f, .0f, 1f } }, new int[] { 255 });
		calendarMain._parent = this;
	}

	public int logic(int tframe, float RATIO) {
		int k = super.logic(tframe, RATIO);

		// Passes the frame that super.logic just returned, so the child is placed for root's new
		// frame.
		calendarMain.logic(_currentframe, RATIO);

		return k;
	}

	public void paint(Canvas canvas, int upAlpha) {
		if (visible) {
			initPaint(canvas);

			canvas.save();
			// Alphas multiply in integers: with root alpha 255 and upAlpha 200 the child gets 200.
			calendarMain.paint(canvas, alpha * upAlpha / 255);
		}

		// Reached even when hidden, so it pairs with the caller's save in every case.
		super.paint(canvas, upAlpha);
	}

	public void onTouchEvent(MotionEvent evt) {
		if (this.visible) {
			calendarMain.onTouchEvent(evt);
		}
		super.onTouchEvent(evt);
	}
}
