/*
 * Robolectric tests for the Interfaces settings facade, run against TVManager objects whose public
 * fields the tests set and read directly. reset runs before and after each test. It returns those
 * fields and the facade's temp3dmode to known values, then source() switches the input and calls
 * tempinit so the facade refreshes what it caches. The tests check that setters write through and
 * getters read back, that values are clamped, and how source, signal, panel and picture flags
 * combine.
 */
package com.belrarex;

import static org.junit.Assert.*;

import com.belrarex.vinterface.Interfaces;
import com.changhong.tvos.atv.IATVPlayer;
import com.changhong.tvos.common.MiscManager;
import com.changhong.tvos.common.PictureManager;
import com.changhong.tvos.common.SoundManager;
import com.changhong.tvos.common.TVManager;
import com.changhong.tvos.model.ChOsType;
import com.changhong.tvos.model.ENUMPlayerScenes;
import com.changhong.tvos.model.EnumInputSource;
import com.changhong.tvos.model.VideoInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Job 16: the TV settings facade Interfaces over the TV stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InterfacesTest {
	/**
	 * Both are taken from getInstance; reset puts their fields back on both sides of each test, so
	 * values from one test do not carry into another.
	 */
	TVManager tv = TVManager.getInstance(null);
	Interfaces in = Interfaces.getInstance(RuntimeEnvironment.getApplication());
	PictureManager pm;
	SoundManager sm;
	MiscManager misc;
	IATVPlayer player;

	/**
	 * Running after the test as well means a test that fails midway still leaves known values
	 * behind.
	 */
	@Before
	@After
	public void reset() throws Exception {
		pm = tv.getPictureManager();
		sm = tv.getSoundManager();
		misc = tv.getMiscManager();
		player = tv.getATVPlayer();
		// resetPictrue restores the picture values; the EQ bands are set to 50 by hand.
		pm.resetPictrue();
		sm.eq120Hz = sm.eq500Hz = sm.eq1500Hz = sm.eq5KHz = sm.eq10KHz = 50;
		sm.surround = false;
		pm.pcModeFlag = false;
		player.videoInfo = new VideoInfo();
		player.playerScenes = ENUMPlayerScenes.EN_PLAYER_SCENES_ATV;
		misc.panelInfo.mePanelType = ChOsType.EnumPanelType.PANEL_LCD;
		misc.factoryMode = false;
		misc.mmp4k1kStatus = false;
		misc.contextualModel = 0;
		misc.panelInfo.mePanel3DType = ChOsType.EnumPanel3DType.PANEL_LCD_2D;
		tv.getSystemManager().atvDtvApkRunning = false;
		player.signalStable = true;
		tv.getThreeDimensionManager().mode3D = ChOsType.ENUM3DMode.CH_3D_MODE_OFF;
		// temp3dmode is cleared after tempinit, so every test starts with 0 whatever tempinit left
		// there.
		source(EnumInputSource.E_INPUT_SOURCE_ATV);
		in.temp3dmode = 0;
	}

	/**
	 * Setting inputSource alone does not update the facade's cached source; tempinit must run, as
	 * sourceAndSignalQueries shows.
	 */
	void source(EnumInputSource s) throws Exception {
		tv.getSourceManager().inputSource = s;
		in.tempinit();
	}

	@Test
	public void facadeReadsAndWritesTheTv() throws Exception {
		in.setPictureContrast(70);
		in.setData10000(30);
		// The field is written directly and then read through the facade, so getData500 reads the
		// TV on each call.
		sm.eq500Hz = 42;
		assertEquals(70, pm.contrast);
		assertEquals(30, sm.eq10KHz);
		assertEquals(42, in.getData500());
		// getThemeMode returns a boxed value, hence the cast before comparing.
		in.setThemeMode(5);
		assertEquals(5, (int) in.getThemeMode());
		source(EnumInputSource.E_INPUT_SOURCE_HDMI2);
		assertEquals(EnumInputSource.E_INPUT_SOURCE_HDMI2, in.getCurInputSource());
		assertTrue(in.isSourceHMDI());
		assertTrue(in.isSignalEnable());
		assertTrue(in.isLCD());
		assertFalse(in.is3DModeOpen());
		assertFalse(in.isFactorystart());
		in.enterFactoryMode();
		assertTrue(in.isFactorystart());
		// currentLanguage follows the resource locale: simplified Chinese gives 0, traditional
		// Chinese gives 1.
		RuntimeEnvironment.setQualifiers("zh-rCN");
		assertEquals(0, in.currentLanguage());
		RuntimeEnvironment.setQualifiers("zh-rTW");
		assertEquals(1, in.currentLanguage());
	}

	@Test
	public void valuesAreClampedTo0To100ExceptHue() throws Exception {
		// Each pair is a facade method suffix and the public field it maps to; fields starting
		// with eq are on SoundManager, the rest on PictureManager.
		String[][] t = { { "PictureContrast", "contrast" }, { "PictureBrightness", "brightness" },
				{ "PictureSaturation", "saturation" }, { "PictureSharpness", "sharpness" }, { "RedGain", "redGain" },
				{ "GreenGain", "greenGain" }, { "BlueGain", "blueGain" }, { "Backlight", "backLight" },
				{ "Data120", "eq120Hz" }, { "Data500", "eq500Hz" }, { "Data1500", "eq1500Hz" },
				{ "Data5000", "eq5KHz" }, { "Data10000", "eq10KHz" } };
		for (String[] r : t) {
			Object mgr = r[1].startsWith("eq") ? sm : pm;
			Field f = mgr.getClass().getField(r[1]);
			Method set = Interfaces.class.getMethod("set" + r[0], int.class);
			Method get = Interfaces.class.getMethod("get" + r[0]);
			// Each case is {input, expected}: 130 clamps to 100, -5 clamps to 0, and 37 passes
			// through.
			for (int[] v : new int[][] { { 130, 100 }, { -5, 0 }, { 37, 37 } }) {
				// Checked in both directions: the setter clamps before writing, and once the field
				// is forced to the raw value, the getter clamps when reading.
				set.invoke(in, v[0]);
				assertEquals(r[0], v[1], f.getInt(mgr));
				f.setInt(mgr, v[0]);
				assertEquals(r[0], v[1], get.invoke(in));
			}
		}
		// Hue is not clamped to 0..100: -50 and 120 pass straight through.
		in.setPictureHue(-50);
		assertEquals(-50, pm.hue);
		pm.hue = 120;
		assertEquals(120, in.getPictureHue());
		// Surround is stored as a boolean: 7 turns it on and reads back as 1, and -3 turns it off.
		in.setSurround(7);
		assertTrue(sm.surround);
		assertEquals(1, in.getSurround());
		in.setSurround(-3);
		assertFalse(sm.surround);
	}

	@Test
	public void sourceAndSignalQueries() throws Exception {
		// tempinit reads the scene: MMP sets the static ismmp, NET sets isnet, and DTV sets
		// neither.
		player.playerScenes = ENUMPlayerScenes.EN_PLAYER_SCENES_MMP;
		source(EnumInputSource.E_INPUT_SOURCE_HDMI4);
		assertTrue(Interfaces.ismmp && !Interfaces.isnet);
		assertTrue(in.isHdmiorMMp());
		assertTrue(in.isCurrentSourceHDMI4());
		assertFalse(in.isTVSources());
		// With the source unchanged, isTVSources becomes true once atvDtvApkRunning is set.
		tv.getSystemManager().atvDtvApkRunning = true;
		assertTrue(in.isTVSources());
		misc.mmp4k1kStatus = true;
		assertTrue(in.is4K1KEnable());
		player.playerScenes = ENUMPlayerScenes.EN_PLAYER_SCENES_NET;
		source(EnumInputSource.E_INPUT_SOURCE_STORAGE);
		assertTrue(Interfaces.isnet && !Interfaces.ismmp);
		assertFalse(in.isTVSources());
		assertFalse(in.isHdmiorMMp());
		player.playerScenes = ENUMPlayerScenes.EN_PLAYER_SCENES_DTV;
		source(EnumInputSource.E_INPUT_SOURCE_HDMI_MAX);
		assertFalse(Interfaces.isnet || Interfaces.ismmp);
		// Still false although mmp4k1kStatus is still true from above; with the DTV scene and
		// HDMI_MAX, only the 3840-pixel video width turns it on.
		assertFalse(in.is4K1KEnable());
		player.videoInfo.miVideoWidth = 3840;
		assertTrue(in.is4K1KEnable());
		assertTrue(in.isSourceHMDI());
		assertFalse(in.isCurrentSourceHDMI4());
		assertFalse(in.isHdmiorMMp());
		// ATV/DTV ask the TV; the cached source stays until the next refresh
		tv.getSourceManager().inputSource = EnumInputSource.E_INPUT_SOURCE_DTV;
		assertTrue(in.isCurrentSourceDTV());
		assertFalse(in.isCurrentSourceATV());
		assertEquals(EnumInputSource.E_INPUT_SOURCE_HDMI_MAX, in.getCurInputSource());
		// After the refresh, isSignalEnable follows signalStable.
		player.signalStable = false;
		source(EnumInputSource.E_INPUT_SOURCE_HDMI);
		assertFalse(in.isHdmiorMMp());
		assertFalse(in.isSignalEnable());
	}

	@Test
	public void pictureAndPanelRules() throws Exception {
		// VGA with a VESA timing and pcModeFlag set gives VESA true, PC mode 1 and saturation
		// hidden; on HDMI_MAX the same flags give the opposite.
		player.videoInfo.mbVesa = true;
		pm.pcModeFlag = true;
		source(EnumInputSource.E_INPUT_SOURCE_VGA);
		assertTrue(in.isVESA());
		assertEquals(1, in.getPCmode());
		assertEquals(0, in.isSaturationVisible());
		source(EnumInputSource.E_INPUT_SOURCE_HDMI_MAX);
		assertFalse(in.isVESA());
		assertEquals(0, in.getPCmode());
		assertEquals(1, in.isSaturationVisible());
		assertEquals(0, in.isHueVisible());
		// An NTSC colour system makes isNTSC true, yet hue stays hidden on HDMI_MAX; on CVBS2 hue
		// is shown.
		player.videoInfo.meColorSystem = ChOsType.EnumColorSystem.COLOR_SYSTEM_NTSC443;
		assertTrue(in.isNTSC());
		assertEquals(0, in.isHueVisible());
		source(EnumInputSource.E_INPUT_SOURCE_CVBS2);
		assertEquals(1, in.isHueVisible());
		// Backlight visibility takes three values: 2 on LCD with temp3dmode 0, 1 with temp3dmode
		// 1, and 0 on OLED.
		assertEquals(2, in.isBacklightVisible());
		in.temp3dmode = 1;
		assertEquals(1, in.isBacklightVisible());
		misc.panelInfo.mePanelType = ChOsType.EnumPanelType.PANEL_OLED;
		assertTrue(in.isOLED());
		assertEquals(0, in.isBacklightVisible());
		assertTrue(in.is2DPanel());
		// is2DPanel depends only on the 2D/3D part of the panel type: LCD_3D is not 2D, PDP_2D is.
		misc.panelInfo.mePanel3DType = ChOsType.EnumPanel3DType.PANEL_LCD_3D;
		assertFalse(in.is2DPanel());
		misc.panelInfo.mePanel3DType = ChOsType.EnumPanel3DType.PANEL_PDP_2D;
		assertTrue(in.is2DPanel());
		// NOTSUPORT counts as closed, like OFF; a real layout such as side-by-side counts as open.
		tv.getThreeDimensionManager().mode3D = ChOsType.ENUM3DMode.CH_3D_MODE_NOTSUPORT;
		assertFalse(in.is3DModeOpen());
		tv.getThreeDimensionManager().mode3D = ChOsType.ENUM3DMode.CH_3D_MODE_SIDE_BY_SIDE;
		assertTrue(in.is3DModeOpen());
	}
}
