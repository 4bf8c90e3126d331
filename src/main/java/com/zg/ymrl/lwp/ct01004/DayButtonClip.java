/*
 * Works as a frame script that, on its own frame 1, stops its parent clip on the frame returned by
 * getDay(). It sets no frame count or CID of its own, and paints nothing beyond what the base
 * class draws.
 */
package com.zg.ymrl.lwp.ct01004;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

public class DayButtonClip extends zMovieClip {
	public root _root = root._root;

	public DayButtonClip() {
		super();
		init();

	}

	public void init() {

		super.init();
	}

	public void setFlag(int f) {
		super.setFlag(f);
	}

	// frame action
	public void script() {
		switch (_currentframe) {
		case 1:

			gotoDayFrame();
			break;
		default:
			break;

		}
	}

	public int logic(int tframe, float RATIO) {
		// script runs before super.logic, so it tests the frame current on entry. logicG never
		// calls script, so only the logic path can move the parent.
		script();
		return super.logic(tframe, RATIO);
	}

	public int logicG(int tframe, float RATIO) {

		return super.logicG(tframe, RATIO);
	}

	public void paint(Canvas canvas, int upAlpha) {
		if (visible) {
			initPaint(canvas);

		}

		super.paint(canvas, upAlpha);
	}

	public void initPaint(Canvas canvas) {

		super.initPaint(canvas);
	}

	public void maskPaint(Canvas canvas, Matrix maskMx) {
		super.maskPaint(canvas, maskMx);
		if (visible) {

		}
	}

	// stops the parent clip on the frame matching getDay()
	public void gotoDayFrame() {
		// The returned value is used directly as the parent's frame number; under the calendar
		// clip it picks which of the 30 date-grid positions is shown.
		this._parent.gotoAndStop(this.getDay());
	}

	public void onTouchEvent(MotionEvent evt) {
		if (this.visible) {

		}
		super.onTouchEvent(evt);
	}
}
