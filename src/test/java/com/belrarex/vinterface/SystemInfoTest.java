/*
 * Robolectric tests cover vMenuSystemInfoImage, the window that shows a per-product image from
 * /perm/chmw/systeminfo. Each test first sets TV platform state through public fields: product
 * name, CEC status, input source and player scene. It also sets the running-task list, then builds
 * the window over a VSetting whose destroy listener sets destroyed. Results are read from whether
 * the view is registered with the window manager, the screen-saver lock, the image drawable and
 * the CPU reader. The first test writes a real PNG and, in finally, deletes it and resets the
 * shared singleton fields it changed.
 */
package com.belrarex.vinterface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.belrarex.ui.VSetting;
import com.changhong.inface.net.NetworkDCC.NetworkDCCUtils;
import com.changhong.tvos.common.SystemManager;
import com.changhong.tvos.common.TVManager;
import com.changhong.tvos.model.ENUMPlayerScenes;
import com.changhong.tvos.model.EnumInputSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** Job 15: the system-info image window (vMenuSystemInfoImage on vSystemMenu). */
@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {
	Activity act = Robolectric.buildActivity(Activity.class).setup().get();
	TVManager tv = TVManager.getInstance(act);
	/**
	 * Set by the VSetting's destroy listener, so a test can tell when MENU also destroys the menu
	 * the window came from.
	 */
	boolean destroyed;

	/** Builds the window as ThemeModeSet does for code 8888, with the given product and top task. */
	vMenuSystemInfoImage menu(String product, String topPackage) throws Exception {
		// The product name must be set before construction, because the constructor already looks
		// up the image; missingImageOnlyToasts sees the toast right after it.
		tv.getMiscManager().productName = product;
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(topPackage, topPackage + ".Main");
		// Robolectric's task list makes topPackage the top activity; the file-explorer package
		// turns CPU reading off.
		shadowOf(act.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
		VSetting vs = new VSetting(act);
		vs.setOnDestroyListener(() -> {
			destroyed = true;
			return 0;
		});
		return new vMenuSystemInfoImage(act, vs) {};
	}

	boolean shown(View v) {
		// The window counts as shown only while its view is registered with the activity's window
		// manager; closing removes it.
		return ((ShadowWindowManagerImpl) Shadow.extract(act.getWindowManager())).getViews().contains(v);
	}

	static void key(View v, int code) {
		// Focus comes first so the key reaches the window view; only ACTION_DOWN is sent, so the
		// window must act on the down half.
		v.requestFocus();
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
	}

	@Test
	public void showsProductImageUntilBackMenuOrSystemKey() throws Exception {
		SystemManager sys = tv.getSystemManager();
		NetworkDCCUtils.getInstance(act).cecDeviceConnect = 251;
		tv.getSourceManager().inputSource = EnumInputSource.E_INPUT_SOURCE_ATV;
		File dir = new File("/perm/chmw/systeminfo");
		// had records whether the directory already existed, so cleanup removes only directories
		// this test created.
		boolean had = dir.exists();
		// With product "TV(9)" and CEC status 251 this is the file the window loads; a real 4x4
		// PNG is written so it decodes to a drawable.
		File img = new File(dir, "TV_9__3288.png");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(img)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		try {
			vMenuSystemInfoImage m = menu("TV(9)", "com.example");
			m.show();
			ShadowLooper.idleMainLooper();
			assertTrue(shown(m));
			assertTrue(sys.screenSaverLocked);
			ImageView image = (ImageView) m.mBg.getChildAt(0);
			assertNotNull(image.getDrawable());
			// A non-null reader means show() started CPU reading.
			assertNotNull(m.reader);
			key(m, KeyEvent.KEYCODE_BACK);
			assertFalse(shown(m));
			assertFalse(sys.screenSaverLocked);

			m.show();
			// The system-key broadcast closes the window and releases the screen saver just as
			// BACK does.
			act.sendBroadcast(new Intent("tv.policy.SYSTEM_KEY"));
			ShadowLooper.idleMainLooper();
			assertFalse(shown(m));
			assertFalse(sys.screenSaverLocked);

			// MENU on a source other than ATV/DTV also closes the menu it came from
			tv.getSourceManager().inputSource = EnumInputSource.E_INPUT_SOURCE_HDMI;
			m.show();
			key(m, KeyEvent.KEYCODE_MENU);
			assertFalse(shown(m));
			// The calling menu is not destroyed at the key itself but only after the looper runs
			// up to 2 seconds of queued time.
			assertFalse(destroyed);
			Thread.sleep(100); // the CPU check divides by the /proc/stat ticks since show()
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
			assertTrue(destroyed);

			// no CPU reading while the file explorer is on top
			m = menu("TV(9)", "com.changhong.mmp.fileexplorer");
			m.show();
			assertTrue(shown(m));
			assertNull(m.reader);
			m.hide();
		} finally {
			img.delete();
			// When the directory is new, it is deleted and then each parent in turn, stopping at
			// the first delete that fails, such as a non-empty directory.
			for (File f = dir; !had && f != null && f.delete(); f = f.getParentFile())
				;
			// These singletons outlive the test, so the fields changed above go back to the values
			// the other tests expect.
			NetworkDCCUtils.getInstance(act).cecDeviceConnect = 0;
			tv.getSourceManager().inputSource = EnumInputSource.E_INPUT_SOURCE_ATV;
		}
	}

	@Test
	public void missingImageOnlyToasts() throws Exception {
		NetworkDCCUtils.getInstance(act).cecDeviceConnect = 0;
		tv.getSystemManager().screenSaverLocked = false;
		vMenuSystemInfoImage m = menu("NOPE", "com.example");
		// The toast is raised by the constructor, before show().
		assertEquals("not find NOPE.png", ShadowToast.getTextOfLatestToast());
		m.show();
		// With no image, show() adds no window and leaves the screen saver unlocked.
		assertFalse(shown(m));
		assertFalse(tv.getSystemManager().screenSaverLocked);
	}

	@Test
	public void cpuCheckActsOnlyInOtherPlayerScene() throws Exception {
		vMenuSystemInfoImage m = menu("NOPE", "com.example");
		tv.getATVPlayer().playerScenes = ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER;
		assertTrue(m.isOtherPlayerScenes());
		tv.getATVPlayer().playerScenes = ENUMPlayerScenes.EN_PLAYER_SCENES_MMP;
		assertFalse(m.isOtherPlayerScenes());
		// Puts back the ATV scene that IATVPlayer starts with.
		tv.getATVPlayer().playerScenes = ENUMPlayerScenes.EN_PLAYER_SCENES_ATV;
	}
}
