/*
 * Caches decoded drawables by resource name so that each is decoded at most once; init must run
 * before the first getBitmap, because names resolve through the stored Resources in the
 * com.zg.ymrl package.
 */
package com.zg.ymrl.lwp.ct01004;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

/**
 * The app's drawables by name, each decoded once and kept.
 */
public class StaticBitmap {

	static Resources res;

	static final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

	public static void init(Resources resources) {
		res = resources;
	}

	public static Bitmap getBitmap(String name) {
		Bitmap bitmap = bitmaps.get(name);
		// Decodes only on the first request, and later calls share the same Bitmap object.
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(res,
					res.getIdentifier(name, "drawable", "com.zg.ymrl"));
			bitmaps.put(name, bitmap);
		}
		return bitmap;
	}
}
