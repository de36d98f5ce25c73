/*
 * Shows SettingMenu under Robolectric's native graphics mode and draws its dialog into a PNG file.
 * Native mode is what makes drawing into a Bitmap produce real pixels.
 */
package com.belrarex;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belrarex.test.SettingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start, not a test: the host's part of launching SettingMenu. It builds the Activity under
 * Robolectric, lets the opening animations and the 1.5 s key delay pass, and writes the shown menu
 * dialog to target/settingmenu.png. Run it with: mvn -B test -Dtest=SettingMenuStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingMenuStart {

	@Test
	public void start() throws Exception {
		Robolectric.buildActivity(SettingMenu.class).setup();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Dialog dialog = ShadowDialog.getLatestDialog();
		View decor = dialog.getWindow().getDecorView();
		// AT_MOST lets the decor take its own wrapped size, capped at 1920 by 1080.
		decor.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST));
		// Layout must come before drawing, because the bitmap is sized from getWidth() and
		// getHeight(). Both are 0 until layout, and createBitmap rejects a size of 0.
		decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File file = new File("target/settingmenu.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("SettingMenu shown: " + file);
	}
}
