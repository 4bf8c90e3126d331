package cn.zg.graph.libs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** Stand-in for the maker's timeline library: a named image placed like any clip. */
public class zBitmap extends zMovieClip {

	public String mName;

	public Bitmap bitmap;

	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public zBitmap(String name) {
		mName = name;
	}

	public void paint(Canvas canvas, int upAlpha) {
		if (visible && bitmap != null) {
			initPaint(canvas);
			canvas.scale(ratio, ratio);
			paint.setAlpha(alpha * upAlpha / 255);
			canvas.drawBitmap(bitmap, 0, 0, paint);
		}
		super.paint(canvas, upAlpha);
	}
}
