/*
 * Drives LiveWallpaper under Robolectric without a real surface. show builds a SurfaceHolder proxy
 * that hands out canvases on a given bitmap and counts posted frames, then takes the engine
 * through its lifecycle up to visible. runFor advances the main looper so that the reposted frames
 * run, and ringAt finds bi5's colour in the result. The start test uses these to save one frame as
 * a PNG and print where the ring is, and LiveWallpaperTest uses them for its assertions.
 */
package com.zg.ymrl.lwp.ct01004;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the wallpaper in Robolectric, the host here, on a 480x800 surface backed by a
 * Bitmap for about a second, writes the last frame to target/wallpaper.png and prints the day and
 * where bi5 was drawn. Run by name: mvn -q test -Dtest=WallpaperStart
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {

	/** Frames posted to the surface so far. */
	static int posted;

	/** Creates the service as Android does and shows its engine on a surface drawn into frame. */
	static WallpaperService.Engine show(Bitmap frame) {
		// The proxy answers only lockCanvas and unlockCanvasAndPost and returns null from every
		// other method; any method with a primitive return type would fail if it were called.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(
				SurfaceHolder.class.getClassLoader(), new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> {
					if (method.getName().equals("lockCanvas")) {
						// Each lock gets a fresh Canvas on the same bitmap, so every frame lands
						// in frame.
						return new Canvas(frame);
					}
					if (method.getName().equals("unlockCanvasAndPost")) {
						// posted is static and never reset, so callers compare it before and after
						// rather than against a fixed number.
						posted++;
					}
					return null;
				});
		// setupService creates the service as the framework would; the engine's callbacks are then
		// called by hand in the system's order.
		WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaper.class)
				.onCreateEngine();
		// onCreate must come first, because it stores holder and builds the clips that run draws.
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		// Turning visible runs the first frame at once and posts the rest to the main looper.
		engine.onVisibilityChanged(true);
		return engine;
	}

	static void runFor(Duration time) {
		// Moves the main looper's clock on by time and runs whatever falls due, including each
		// reposted frame.
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	/** The centre of the pixels in bi5's colour, or null where there are none. */
	static float[] ringAt(Bitmap frame) {
		// Takes the reference colour from bi5's pixel (17, 18); matching is exact, so pixels
		// blended or filtered to another value are not counted.
		int colour = StaticBitmap.getBitmap("bi5").getPixel(17, 18);
		int[] pixels = new int[frame.getWidth() * frame.getHeight()];
		frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
		float x = 0, y = 0;
		int n = 0;
		for (int i = 0; i < pixels.length; i++) {
			if (pixels[i] == colour) {
				// Index i is column i % width and row i / width; for example, i 1000 on a 480-wide
				// frame is x 40, y 2.
				x += i % frame.getWidth();
				y += i / frame.getWidth();
				n++;
			}
		}
		// Returns null when no pixel matches; start reads ring[0] directly, so it expects at least
		// one match.
		return n == 0 ? null : new float[] { x / n, y / n };
	}

	@Test
	public void start() throws Exception {
		Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		show(frame);
		runFor(Duration.ofSeconds(1));
		// The relative path resolves against the working directory, which is the project root
		// under Maven, so the file goes to its target folder.
		try (FileOutputStream out = new FileOutputStream("target/wallpaper.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		float[] ring = ringAt(frame);
		System.out.println("Day " + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + ", after "
				+ posted + " frames: bi5 drawn around (" + ring[0] + ", " + ring[1]
				+ "); the frame is in target/wallpaper.png");
	}
}
