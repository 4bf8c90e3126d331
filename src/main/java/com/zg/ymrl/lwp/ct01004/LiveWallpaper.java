/*
 * Runs a wallpaper engine that, while visible, redraws the clip tree about 24 times a second on
 * the main looper. StaticBitmap.init runs before the root clip is built, because bitmap lookups
 * resolve names through the stored Resources. onVisibilityChanged starts or stops a frame loop in
 * which each run reposts itself, and touches pass straight to the root clip.
 */
package com.zg.ymrl.lwp.ct01004;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * The live wallpaper: ticks and paints the clips under root while it shows.
 */
public class LiveWallpaper extends WallpaperService {

	/** Frames a second. */
	static final int FPS = 24;

	/** The stage width that the clips were laid out for. */
	static final float STAGE_WIDTH = 480f;

	@Override
	public Engine onCreateEngine() {
		return new ClipEngine();
	}

	class ClipEngine extends Engine implements Runnable {

		/**
		 * Bound to the main looper, so each frame runs on the main thread.
		 */
		final Handler handler = new Handler(Looper.getMainLooper());

		SurfaceHolder holder;

		root clips;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			holder = surfaceHolder;
			setTouchEventsEnabled(true);
			StaticBitmap.init(getResources());
			clips = new root();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Removing first means a repeated visible=true cannot start a second loop; two pending
			// runs would each repost and double the frame rate.
			handler.removeCallbacks(this);
			if (visible) {
				run();
			}
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			handler.removeCallbacks(this);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			clips.onTouchEvent(event);
		}

		/** Draws one frame and asks for the next, until hidden. */
		public void run() {
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				// Advances one frame per tick; the ratio scales the 480-wide layout to the
				// surface, e.g. a 1080-wide canvas gives 1080 / 480 = 2.25.
				clips.logic(1, canvas.getWidth() / STAGE_WIDTH);
				canvas.drawColor(Color.BLACK);
				// root.paint always ends with super.paint, which ClipsTest shows brings the save
				// count back to where it was before this save.
				canvas.save();
				clips.paint(canvas, 255);
				holder.unlockCanvasAndPost(canvas);
			}
			// Integer division makes 1000 / 24 give 41 ms. The repost also happens when lockCanvas
			// gives null, so the loop keeps going until a surface is ready.
			handler.postDelayed(this, 1000 / FPS);
		}
	}
}
