/*
 * Checks what LivePicker does at launch. With an activity registered for the live wallpaper
 * chooser action, it must start that chooser, show a hint toast naming the wallpaper and finish.
 * With none registered, it must start nothing, show no toast and still finish.
 */
package com.zg.ymrl.sht.st01005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LivePickerTest {

	@Test
	public void opensTheChooserAndTellsWhatToPick() {
		ResolveInfo chooser = new ResolveInfo();
		chooser.activityInfo = new ActivityInfo();
		chooser.activityInfo.packageName = "android.wallpaper";
		chooser.activityInfo.name = "android.wallpaper.Chooser";
		// Robolectric's package manager resolves nothing by default, so this fake entry is what
		// makes the chooser intent resolvable.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), chooser);

		// setup runs create, start and resume, so everything LivePicker does at launch has
		// happened by the time the assertions run.
		Activity picker = Robolectric.buildActivity(LivePicker.class).setup().get();

		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
				shadowOf(picker).getNextStartedActivity().getAction());
		assertEquals("Pick Date Ring Calendar in the list to set it as your wallpaper.",
				ShadowToast.getTextOfLatestToast());
		assertTrue(picker.isFinishing());
	}

	@Test
	public void withoutAChooserShowsNothingAndFinishes() {
		// No resolve info is added here, so the chooser intent has no handler.
		Activity picker = Robolectric.buildActivity(LivePicker.class).setup().get();

		assertNull(shadowOf(picker).getNextStartedActivity());
		assertNull(ShadowToast.getLatestToast());
		assertTrue(picker.isFinishing());
	}
}
