/*
 * Opens the system live wallpaper chooser when a handler exists, shows a short toast, then closes
 * itself.
 */
package com.zg.ymrl.sht.st01005;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.zg.ymrl.R;

import java.util.List;

/**
 * 
 * 类描述： 调用系统动态壁纸选择器界面
 */
public class LivePicker extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		Intent intent = new Intent();
		
		WallpaperManager.getInstance(this);
		intent.setAction(WallpaperManager.
				ACTION_LIVE_WALLPAPER_CHOOSER);
		
		// Checking for a handler first keeps startActivity from throwing ActivityNotFoundException
		// on devices without a chooser.
		List<ResolveInfo> choosers = getPackageManager()
				.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		
		//判断是否有动态壁纸选择器
		if(choosers.size() > 0) {
			
			startActivity(intent);
			// The toast text joins the three resource strings directly, with no added spaces.
			String name = this.getString(R.string.content_name_1004);
			String toastFront = this.getString(R.string.ToastFront);
			String toastAfter = this.getString(R.string.ToastAfter);
			Toast.makeText(this, toastFront + name + toastAfter,
					Toast.LENGTH_SHORT).show();
		}
		// Runs in both branches, so this activity never stays on screen.
		finish();
	}
}
