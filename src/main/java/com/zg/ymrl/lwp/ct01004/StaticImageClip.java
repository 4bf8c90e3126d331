/*
 * Wraps one named bitmap in a one-frame clip, shifts it by a fixed translation, and forwards logic
 * and painting to it. The drawable is fetched from StaticBitmap by the image's name at paint time,
 * while the image is visible, rather than being held from construction.
 */
package com.zg.ymrl.lwp.ct01004;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;

public class StaticImageClip extends zMovieClip {

	public root _root = root._root;

	zBitmap image = new zBitmap("bi5");

	public StaticImageClip() {
		_totalframes = 1;
		CID = 98611;

		initImage();
		init();

	}

	public void initImage() {
		int[] frameImage = { 1 };
		// The translation (-16.899, -17.849) shifts the bitmap up and left, so this clip's origin
		// lies about 17 by 18 units inside the bitmap's top-left corner.
		float[][] mxImage = new float[][] { new float[] { 1f, .0f, -16.899f,
				.0f, 1f, -17.849f, .0f, .0f, 1f } };
		int[] alphaImage = new int[] { 255 };
		image.FormatFrame(frameImage, mxImage, alphaImage);
	}

	public void init() {
		image.defFlag = 3;
		image.init();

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

		// The image is driven through logic, not logicG, on both paths, and takes this clip's
		// single frame.
		image.logic(_currentframe, RATIO);

		return k;
	}

	public int logicG(int tframe, float RATIO) {

		int k = super.logicG(tframe, RATIO);

		image.logic(_currentframe, RATIO);

		return k;
	}

	public void paint(Canvas canvas, int upAlpha) {
		if (visible) {
			initPaint(canvas);
			if (image.visible) {
				// The lookup by name happens on every paint, and only while the image is visible,
				// so whatever StaticBitmap returns at that moment is what gets drawn.
				image.bitmap = StaticBitmap.getBitmap(image.mName);
			}

			canvas.save();
			// The usual alpha rule applies: with this clip at alpha 255, the image gets upAlpha
			// unchanged.
			image.paint(canvas, alpha * upAlpha / 255);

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

	public void onTouchEvent(MotionEvent evt) {
		if (this.visible) {

		}
		super.onTouchEvent(evt);
	}
}
