/*
 * Wraps the TV platform's picture, sound, input-source, 3D, misc and ATV player managers behind
 * one lazily created singleton that settings screens query and drive. Construction fetches every
 * manager once through TVManager, then caches panel info, the current video info and the software
 * version. tempinit refreshes the cached input source, the shared ismmp/isnet scene flags, the
 * video info and the VESA flag, and several visibility checks read those cached values rather than
 * asking the managers, so they reflect the state at the last refresh. Picture and sound setters
 * clamp values into 0..100 before passing them on, getters clamp what comes back, and manager
 * exceptions are printed while a default value is returned.
 */
package com.belrarex.vinterface;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.RemoteException;
import android.util.Log;

import com.changhong.inface.net.NetworkDCC.NetworkDCCUtils;
import com.changhong.tvos.atv.IATVPlayer;
import com.changhong.tvos.common.ISourceManager;
import com.changhong.tvos.common.MiscManager;
import com.changhong.tvos.common.PictureManager;
import com.changhong.tvos.common.SoundManager;
import com.changhong.tvos.common.SystemManager;
import com.changhong.tvos.common.TVManager;
import com.changhong.tvos.common.ThreeDimensionManager;
import com.changhong.tvos.common.exception.IllegalValueException;
import com.changhong.tvos.common.exception.SourceNotFoundException;
import com.changhong.tvos.common.exception.TVCommonException;
import com.changhong.tvos.common.exception.TVManagerNotInitException;
import com.changhong.tvos.model.ChOsType;
import com.changhong.tvos.model.ENUMPlayerScenes;
import com.changhong.tvos.model.EnumInputSource;
import com.changhong.tvos.model.PanelInfo;
import com.changhong.tvos.model.VideoInfo;

import java.util.Locale;

public class Interfaces {

    /**
     * Single shared instance, created on the first getInstance call and never replaced afterwards,
     * so the Context passed on that first call is the one kept for the life of the process.
     */
    static Interfaces Interface = null;

    /**
     * True only while the player scene read by initInputSource is MMP; is4K1KEnable reads it
     * together with isnet.
     */
    public static boolean ismmp = false;

    /**
     * True only while the player scene is NET; initInputSource sets ismmp and isnet so that at
     * most one of them is true at a time.
     */
    public static boolean isnet = false;
    // tvos的初始化
    private TVManager manager = null;
    private PictureManager picmanager = null;
    private ISourceManager sourmanager = null;
    private SoundManager soundmanager = null;
    private SystemManager systemmanager = null;
    private ThreeDimensionManager threedmanager = null;
    /**
     * Static so that the static is4k2kPanel can reach it, although it is assigned by the
     * instance's init; is4k2kPanel therefore depends on an instance having been created first.
     */
    private static MiscManager miscmanager = null;
    private IATVPlayer player = null;
    private PanelInfo panelInfo = null;
    /**
     * Snapshot from the ATV player, replaced only by initVideoInfo, which init, tempinit and
     * isNTSC call; is4K1KEnable and initVesa read this snapshot, not live data.
     */
    private VideoInfo videoinfo = null;
    private Context contexts;
    /**
     * Read by get3DMode and isBacklightVisible, where 0 is treated as 2D and any other value as a
     * 3D mode.
     */
    public int temp3dmode = 0;
    private boolean temp3dSurport = false;
    /**
     * Returned by isReal3D and checked by isBacklightVisible, where a true value stops the 2D
     * backlight case.
     */
    private boolean tempreal3d = false;
    /**
     * Cached by initVesa and read by isVESA and isSaturationVisible, so it keeps its value until
     * initVesa runs again.
     */
    private boolean tempisVesa = false;

    public int tempaudiospeaker = 0;
    public boolean isNewUI1 = true;
    public boolean isNewLanucher = false;
    public boolean isQuickSetting = false;
    public int tempmic = 0;
    public String mSWVersion;
    private SystemManager systemManager = null;
    public NetworkDCCUtils networkDCCUtils;

    /**
     * Cached main input source; starts as ATV and keeps its previous value whenever the source
     * manager lookup in initInputSource throws.
     */
    private EnumInputSource tempinputSource = EnumInputSource.E_INPUT_SOURCE_ATV;

    /**
     * Private so instances come only from getInstance; the network helper is fetched before init
     * so it exists even if manager setup fails.
     */
    private Interfaces(Context context) {
        contexts = context;
        networkDCCUtils=NetworkDCCUtils.getInstance(contexts);
        init();
    }

    /**
     * Lazy singleton accessor: the first call builds the instance with the given context, and
     * later calls ignore their context argument and return the same object.
     */
    public static Interfaces getInstance(Context context) {
        if (Interface == null) {
            Interface = new Interfaces(context);
        }
        return Interface;
    }

    /**
     * Fetches all managers from TVManager, then caches panel info, video info and the software
     * version; called from the constructor and may be called again to refetch everything.
     */
    public void init() {
        manager = TVManager.getInstance(contexts);
        try {
            picmanager = manager.getPictureManager();
            sourmanager = manager.getSourceManager();
            soundmanager = manager.getSoundManager();
            threedmanager = manager.getThreeDimensionManager();
            systemmanager = manager.getSystemManager();
            miscmanager = manager.getMiscManager();
            systemManager = manager.getSystemManager();
            player = manager.getATVPlayer();
        } catch (TVManagerNotInitException e) {
            // The exception is only printed, so every manager whose getter had not yet run keeps
            // its earlier value, which is null on the first init.
            e.printStackTrace();
        }
        // Panel info is read once here, so isLCD, isOLED and is2DPanel answer from this snapshot
        // until init runs again.
        panelInfo = miscmanager.getPanelInfo();
        initVideoInfo();
        mSWVersion = miscmanager.getSWVersion();
    }

    /**
     * Order matters: initInputSource fills the cached source read by initVesa, and initVideoInfo
     * fills the videoinfo.mbVesa that initVesa copies.
     */
    public void tempinit() {
        initInputSource();
        initVideoInfo();
        initVesa();
    }

    /**
     * 设置情景模式
     */
    public void setThemeMode(int value) {
        miscmanager.setContextualModel(value);
    }

    public Integer getThemeMode() {
        return miscmanager.getContextualModel();
    }

    /**
     * 判断当前信号能否是 4k1k
     *
     * @return TRUE--能
     */
    public boolean is4K1KEnable() {
        boolean flag = false;
        // True for MMP or NET playback when the misc manager reports the 3D MMP 4k1k status;
        // otherwise decided by the cached resolution, e.g. 3840x1080 gives true while 3840x2160
        // gives false.
        if ((ismmp || isnet) && miscmanager.get3DMmp4k1kStatus())// ture--4k1kmmp
        {
            flag = true;
            // 3840*1080
        } else if (videoinfo.miVideoWidth == 3840 && videoinfo.miVideoHeight == 1080) {
            flag = true;
        } else
            flag = false;
        Log.v("dbg--is4k1kenable", flag + "");
        return flag;
    }

    /**
     * 获取当前视频信号信息
     *
     */
    public void initVideoInfo() {
        // Replaces the cached snapshot; callers that need fresh resolution or VESA data must call
        // this (or tempinit) before reading it.
        videoinfo = player.getVideoInfo();
    }

    /**
     * 判断当前设备是否源是否为VESA
     */
    public void initVesa() {
        EnumInputSource inputSource = getCurInputSource();
        // Only VGA and HDMI1 to HDMI4 take the video's VESA flag; any other source, e.g. ATV with
        // mbVesa true, still caches false.
        if (inputSource.equals(EnumInputSource.E_INPUT_SOURCE_VGA)
                || inputSource.equals(EnumInputSource.E_INPUT_SOURCE_HDMI) || inputSource.equals(EnumInputSource.E_INPUT_SOURCE_HDMI2)
                || inputSource.equals(EnumInputSource.E_INPUT_SOURCE_HDMI3) || inputSource.equals(EnumInputSource.E_INPUT_SOURCE_HDMI4)) {
            tempisVesa = videoinfo.mbVesa;
        } else {
            tempisVesa = false;
        }
    }


    public boolean isVESA() {
        return tempisVesa;
    }

    public boolean isNTSC() {
        // Refreshes the video snapshot first, so this call also updates the data is4K1KEnable and
        // initVesa read; NTSC and NTSC443 both count.
        initVideoInfo();
        if (videoinfo.meColorSystem.equals(ChOsType.EnumColorSystem.COLOR_SYSTEM_NTSC) ||
                videoinfo.meColorSystem.equals(ChOsType.EnumColorSystem.COLOR_SYSTEM_NTSC443)) {
            return true;
        }

        return false;
    }

    String sourceApkPackage[] = {"tv.ipanel.join.app.tv",
            "tv.ipanel.join.app.seeback", "tv.ipanel.join.app.vod",
            "com.coship.mmcp510"
    };
    int isTVSources = -1;

    /**
     * 获取PC模式
     */
    public int getPCmode() {
        int index = 0;
        try {
            // Returns 1 only when the picture manager's PC mode flag and the cached VESA flag are
            // both set; an IllegalValueException leaves 0.
            if (picmanager.getPCModeFlag() && isVESA()) {
                index = 1;
            } else
                index = 0;
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
        return index;
    }

    /**
     * 设置图像对比度
     *
     */
    public void setPictureContrast(int contrast) {
        // Out-of-range input is clamped rather than rejected, e.g. 150 is sent as 100 and -5 as 0;
        // the same clamp pattern is used by the other 0..100 picture and sound setters.
        if (contrast > 100) {
            contrast = 100;
        } else if (contrast < 0) {
            contrast = 0;
        }
        try {
            picmanager.setContrast(contrast);
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取图像对比度
     *
     */
    public int getPictureContrast() {
        int index = 0;
        try {
            index = picmanager.getContrast();
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
        // The manager's value is clamped to 0..100 on the way out, and an exception yields 0; the
        // other ranged getters follow the same pattern.
        if (index < 0) {
            index = 0;
        } else if (index > 100) {
            index = 100;
        }
        return index;
    }

    /**
     * 设置画面明亮度
     *
     */
    public void setPictureBrightness(int brightness) {
        if (brightness > 100) {
            brightness = 100;
        } else if (brightness < 0) {
            brightness = 0;
        }
        try {
            picmanager.setBrightness(brightness);
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取图像明亮度
     */
    public int getPictureBrightness() {
        int index = 0;
        try {
            index = picmanager.getBrightness();
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
        if (index < 0) {
            index = 0;
        } else if (index > 100) {
            index = 100;
        }
        return index;
    }

    /**
     * 判断饱和度按钮可见性
     *
     */
    public int isSaturationVisible() {
        int index = 1;
        // getPCmode already requires the cached VESA flag, so this returns 0 exactly when the PC
        // mode flag and the VESA flag are both set, and 1 in every other case.
        if (tempisVesa && getPCmode() == 1) {
            index = 0;
        } else
            index = 1;
        return index;
    }

    /**
     * 获取图像饱和度
     *
     */
    public int getPictureSaturation() {
        int index = 0;
        try {
            index = picmanager.getSaturation();
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
        if (index < 0) {
            index = 0;
        } else if (index > 100) {
            index = 100;
        }
        return index;
    }

    /**
     * 设置画面饱和度
     *
     */
    public void setPictureSaturation(int saturation) {
        if (saturation > 100) {
            saturation = 100;
        } else if (saturation < 0) {
            saturation = 0;
        }
        try {
            picmanager.setSaturation(saturation);
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断色度按钮可见性
     */
    public int isHueVisible() {
        EnumInputSource source = getCurInputSource();
        // isNTSC refreshes video info, but the source comes from the cache; for example an NTSC
        // signal on HDMI gives 0 because only ATV, CVBS and CVBS2 qualify.
        if (isNTSC()
                && (source.equals(EnumInputSource.E_INPUT_SOURCE_ATV)
                || source.equals(EnumInputSource.E_INPUT_SOURCE_CVBS) || source
                .equals(EnumInputSource.E_INPUT_SOURCE_CVBS2))) {
            return 1;
        } else
            return 0;
    }

    /**
     * 获取图像色调
     */
    public int getPictureHue() {
        // Unlike the other picture getters, the hue is returned without clamping; 0 is returned if
        // the manager throws.
        int i = 0;
        try {
            i = picmanager.getHue();
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * 设置画面色调
     */
    public void setPictureHue(int hue) {
        try {
            // The hue is passed through unclamped, unlike the other picture setters.
            picmanager.setHue(hue);
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取锐度
     */
    public int getPictureSharpness() {
        int index = 0;
        try {
            index = picmanager.getSharpness();
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
        if (index < 0) {
            index = 0;
        } else if (index > 100) {
            index = 100;
        }
        return index;
    }

    /**
     * 设置画面锐度
     */
    public void setPictureSharpness(int sharpness) {
        if (sharpness > 100) {
            sharpness = 100;
        } else if (sharpness < 0) {
            sharpness = 0;
        }
        try {
            picmanager.setSharpness(sharpness);
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取红增益
     */
    public int getRedGain() {
        int index = 0;
        try {
            index = picmanager.getRedGain();
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
        if (index < 0) {
            index = 0;
        } else if (index > 100) {
            index = 100;
        }
        return index;
    }

    /**
     * 获取绿增益
     */
    public int getGreenGain() {
        int index = 0;
        try {
            index = picmanager.getGreenGain();
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
        if (index < 0) {
            index = 0;
        } else if (index > 100) {
            index = 100;
        }
        return index;
    }

    /**
     * 获取蓝增益
     */
    public int getBlueGain() {
        int index = 0;
        try {
            index = picmanager.getBlueGain();
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
        if (index < 0) {
            index = 0;
        } else if (index > 100) {
            index = 100;
        }
        return index;
    }

    /**
     * 设置红增益
     */
    public void setRedGain(int value) {
        // Same clamp into 0..100 as the other setters, e.g. 120 is sent as 100; the green and blue
        // gain setters below do the same.
        if (value > 100) {
            value = 100;
        } else if (value < 0) {
            value = 0;
        }
        try {
            picmanager.setRedGain(value);
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置绿增益
     *
     */
    public void setGreenGain(int value) {
        if (value > 100) {
            value = 100;
        } else if (value < 0) {
            value = 0;
        }
        try {
            picmanager.setGreenGain(value);
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置蓝增益
     */
    public void setBlueGain(int value) {
        if (value > 100) {
            value = 100;
        } else if (value < 0) {
            value = 0;
        }
        try {
            picmanager.setBlueGain(value);
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置背光
     *
     */
    public void setBacklight(int value) {
        // Backlight is clamped to 0..100 before it is sent, matching the range getBacklight
        // reports.
        if (value < 0) {
            value = 0;
        } else if (value > 100) {
            value = 100;
        }
        try {
            picmanager.setBackLight(value);
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取背光
     *
     */
    public int getBacklight() {
        int index = 0;
        try {
            index = picmanager.getBackLight();
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
        if (index < 0) {
            index = 0;
        } else if (index > 100) {
            index = 100;
        }
        return index;
    }

    /**
     * 判断Memc是否可用
     *
     */
    public boolean isMemc() {
        // Asks the misc manager live each time rather than reading cached panel info.
        return miscmanager.getPanelMemcFlag();
    }

    /**
     * 重置图像
     */
    public void resetPic() {
        picmanager.resetPictrue();
    }

    /**
     * 判断当前是否是LCD
     *
     */
    public boolean isLCD() {
        Log.v("dbg", panelInfo.mePanelType + "");
        // Compares against the cached panel type from init; the log line above prints that same
        // cached value.
        if (panelInfo.mePanelType == ChOsType.EnumPanelType.PANEL_LCD)
            return true;
        else
            return false;

    }

    /**
     * 判断当前是否为真3D
     */
    public boolean isReal3D() {
        return tempreal3d;
    }

    /**
     * 获取当前3d模式
     *
     */
    public int get3DMode() {
        return temp3dmode;
    }

    /**
     * 判断3d模式是否打开
     *
     */
    public boolean is3DModeOpen() {
        // Any mode other than OFF or NOTSUPORT counts as open. A mode that cannot be read counts
        // as OFF.
        ChOsType.ENUM3DMode d3dmode = ChOsType.ENUM3DMode.CH_3D_MODE_OFF;
        boolean flag = false;
        try {
            // If reading the mode throws, d3dmode stays OFF, so the method reports closed.
            d3dmode = threedmanager.get3DMode();
        } catch (TVCommonException e) {
            e.printStackTrace();
        }
        if (d3dmode.equals(ChOsType.ENUM3DMode.CH_3D_MODE_OFF)
                || d3dmode.equals(ChOsType.ENUM3DMode.CH_3D_MODE_NOTSUPORT)) {
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 获取体育模式是否打开
     *
     */
    public int getMemmcFlag() {
        int value = 0;
        // Returns the picture manager's raw value, with no clamping or exception handling.
        value = picmanager.getMemmcFlag();

        return value;
    }

    /**
     * 设置体育模式
     *
     */
    public void setMemmcFlag(int value) {
        picmanager.setMemmcFlag(value);

    }

    /**
     * 判断体育模式按钮可见
     *
     */
    public boolean isSportOptVisible() {
        // The visibility of the sport option follows the board's 4K MEMC support flag as reported
        // by the misc manager.
        return miscmanager.isPCBSupport4KMemc();
    }

    /**
     * 判断当前是否为电视源且电视应用正在运行
     */
    public boolean isTVSources() {
        boolean flag = false;
        // Uses the cached input source, so the result depends on the last initInputSource call.
        int index = getCurInputSource().ordinal();
        // This log line queries isAtvDtvApkRunning separately from the check below, so the manager
        // is asked twice per call.
        Log.v("3D", "systemManager.isAtvDtvApkRunning()==" + systemManager.isAtvDtvApkRunning());
        // 序号小于27的输入源视为电视源
        if (index >= 0 && index < 27) {
            // An input source with an ordinal in range still gives false unless the ATV/DTV app is
            // reported running.
            if (systemManager.isAtvDtvApkRunning()) {
                flag = true;
            }
        } else {
            flag = false;
        }
        return flag;
    }


    /**
     * 判断是不是环绕立体声
     *
     */
    public int getSurround() {
        int index = 0;
        try {
            // Any exception, not only IllegalValueException, is caught here and reported as 0.
            index = soundmanager.getSurroundFlag() ? 1 : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    /**
     * 设置环绕立体声
     */
    public void setSurround(int value) {
        // Any input is collapsed to 0 or 1 and then to a boolean, e.g. 5 becomes 1 (on) and -3
        // becomes 0 (off).
        if (value < 0) {
            value = 0;
        } else if (value > 1) {
            value = 1;
        }
        try {
            soundmanager.setSurroundFlag(value == 1);
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取120Hz均衡值
     */
    public int getData120() {
        // Equalizer band values use the same 0..100 range and clamping as the picture settings;
        // the 500Hz, 1500Hz, 5KHz and 10KHz methods below repeat this for their bands.
        int index = 0;
        try {
            index = soundmanager.getEQ120Hz();
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
        if (index > 100) {
            index = 100;
        } else if (index < 0) {
            index = 0;
        }
        return index;
    }

    /**
     * 设置120Hz均衡值
     */
    public void setData120(int value) {
        if (value < 0) {
            value = 0;
        } else if (value > 100) {
            value = 100;
        }
        try {
            soundmanager.setEQ120Hz(value);
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取500Hz均衡值
     */
    public int getData500() {
        int index = 0;
        try {
            index = soundmanager.getEQ500Hz();
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
        if (index > 100) {
            index = 100;
        } else if (index < 0) {
            index = 0;
        }
        return index;
    }

    /**
     * 设置500Hz均衡值
     */
    public void setData500(int value) {
        if (value < 0) {
            value = 0;
        } else if (value > 100) {
            value = 100;
        }
        try {
            soundmanager.setEQ500Hz(value);
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取1500Hz均衡值
     */
    public int getData1500() {
        int index = 0;
        try {
            index = soundmanager.getEQ1500Hz();
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
        if (index > 100) {
            index = 100;
        } else if (index < 0) {
            index = 0;
        }
        return index;
    }

    /**
     * 设置1500Hz均衡值
     */
    public void setData1500(int value) {
        if (value < 0) {
            value = 0;
        } else if (value > 100) {
            value = 100;
        }
        try {
            soundmanager.setEQ1500Hz(value);
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取5KHz均衡值
     */
    public int getData5000() {
        int index = 0;
        try {
            index = soundmanager.getEQ5KHz();
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
        if (index < 0) {
            index = 0;
        } else if (index > 100) {
            index = 100;
        }
        return index;
    }

    /**
     * 设置5KHz均衡值
     */
    public void setData5000(int value) {
        if (value > 100) {
            value = 100;
        } else if (value < 0) {
            value = 0;
        }
        try {
            soundmanager.setEQ5KHz(value);
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取10KHz均衡值
     */
    public int getData10000() {
        int index = 0;
        try {
            index = soundmanager.getEQ10KHz();
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
        if (index < 0) {
            index = 0;
        } else if (index > 100) {
            index = 100;
        }
        return index;
    }

    /**
     * 设置10KHz均衡值
     */
    public void setData10000(int value) {
        if (value < 0) {
            value = 0;
        } else if (value > 100) {
            value = 100;
        }
        try {
            soundmanager.setEQ10KHz(value);
        } catch (IllegalValueException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新当前输入源
     *
     */
    public void initInputSource() {
        // The scene is read up to twice, once per branch, and decides the shared flags: MMP sets
        // only ismmp, NET sets only isnet, and any other scene clears both.
        if (player.getCurrentPlayerScenes().equals(ENUMPlayerScenes.EN_PLAYER_SCENES_MMP)) {
            ismmp = true;
            isnet = false;
        } else if (player.getCurrentPlayerScenes()
                .equals(ENUMPlayerScenes.EN_PLAYER_SCENES_NET)) {
            isnet = true;
            ismmp = false;
        } else {
            ismmp = false;
            isnet = false;

        }
        Log.v("dbg--isnet--ismmp", isnet + "   " + ismmp);
        try {
            // Only the main (non-PIP) input source is cached; if the lookup throws, the previous
            // cached source is kept.
            tempinputSource = sourmanager.getCurInputSource(ChOsType.EnumPipInputSource.E_MAIN_INPUT_SOURCE);
        } catch (SourceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前输入源
     *
     */
    public EnumInputSource getCurInputSource() {
        // Returns the cache without querying the source manager; call initInputSource or tempinit
        // first to get the current source.
        return tempinputSource;
    }

    /**
     * 判断信号是否稳定
     *
     */
    public boolean isSignalEnable() {
        boolean flag = false;
        // Reads signal stability live from the player on every call.
        if (player.isSignalStable())
            flag = true;
        else
            flag = false;
        return flag;
    }

    /**
     * 判断是否处于工厂模式
     *
     */
    public boolean isFactorystart() {
        boolean flag = false;
        flag = miscmanager.getFactoryMode();
        return flag;
    }

    /**
     * 设置缩放模式
     *
     */
    public void set_overscanfull(boolean flag1, boolean flag2, boolean flag3) {
        // The three flags are passed straight to the player unchanged.
        player.setOverScanZoomFull(flag1, flag2, flag3);

    }

    /**
     * 判断当前面板为4k2k panle
     *
     */
    public static boolean is4k2kPanel() {
        // Static, but it reads the miscmanager that instance init assigns, so getInstance must
        // have run before this call.
        return miscmanager.getPanel4Kmultiplied2KFlag();
    }

    /**
     * 判断信号稳定且当前源为hdmi或mmp
     *
     */
    public boolean isHdmiorMMp() {
        EnumInputSource inputSource = EnumInputSource.E_INPUT_SOURCE_ATV;
        ENUMPlayerScenes scenes = ENUMPlayerScenes.EN_PLAYER_SCENES_ATV;
        // The initial defaults above are overwritten right away; the source comes from the cache
        // while the scene and signal are read live.
        inputSource = getCurInputSource();
        scenes = player.getCurrentPlayerScenes();
        boolean issignal = player.isSignalStable();
        boolean flag = false;
        // A stable signal is required in every case, e.g. MMP playback with an unstable signal
        // gives false; beyond that, HDMI1 to HDMI4 or the MMP scene qualify.
        if (issignal
                && (inputSource.equals(EnumInputSource.E_INPUT_SOURCE_HDMI)
                || inputSource.equals(EnumInputSource.E_INPUT_SOURCE_HDMI2)
                || inputSource.equals(EnumInputSource.E_INPUT_SOURCE_HDMI3)
                || inputSource.equals(EnumInputSource.E_INPUT_SOURCE_HDMI4)
                || scenes.equals(ENUMPlayerScenes.EN_PLAYER_SCENES_MMP)))
            flag = true;
        else
            flag = false;
        return flag;
    }

    /**
     * 判断panel是否为2d面板
     *
     */
    public boolean is2DPanel() {
        boolean flag = false;
        // Uses the cached panel info; only the LCD 2D and PDP 2D panel types count as 2D.
        ChOsType.EnumPanel3DType panel3dType = panelInfo.mePanel3DType;
        if (panel3dType.equals(ChOsType.EnumPanel3DType.PANEL_LCD_2D) || panel3dType.equals(ChOsType.EnumPanel3DType.PANEL_PDP_2D))
            flag = true;
        else
            flag = false;
        Log.v("dbg", "is2dpanel---" + flag);
        return flag;
    }

    public void enterFactoryMode() {
        systemmanager.enterFactoryMode();
    }

    /**
     * 是否是江苏IPTV
     *
     */
    public boolean isJiangsuIPTV() {
        return false;
    }

    /**
     * 检查包是否存在
     */
    public boolean checkApkExist(Context context, String packageName) {
        // Null or empty names return false without asking the PackageManager; otherwise a
        // NameNotFoundException from getApplicationInfo means the package is not installed.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断是否支持背光调节
     *
     */
    public int isBacklightVisible() {
        // Returns 2 for an LCD in 2D that is not real 3D, 1 for an LCD in a 3D mode, and 0
        // otherwise; for example an LCD with mode 0 and tempreal3d true matches neither LCD branch
        // and returns 0.
        if (isLCD() && get3DMode() == 0 && !tempreal3d) {
            return 2;// 2d面板，可以设置背光
        } else if (isLCD() && get3DMode() != 0) {// 当模式为3d时
            return 1;
        } else {
            return 0;// 其他面板，不能设置背光
        }
    }

    /**
     * 判断模块是否插入
     *
     */
    public boolean isModelInsert() {
        // True only when the value returned for the argument 64 equals 251; any other value gives
        // false.
        if (networkDCCUtils.getCECDeviceConnect(64) == 251) {
            return true;
        } else
            return false;
    }

    /**
     * 判断当前源是不是hdmi4
     *
     */
    public boolean isCurrentSourceHDMI4() {
        // tempinit refreshes the cached source, scene flags, video info and VESA flag as a side
        // effect, and the source is then read live again instead of from that cache.
        tempinit();
        EnumInputSource enumInputSource = null;
        boolean isSourceHDMI4 = false;

        try {
            enumInputSource = sourmanager.getCurInputSource(ChOsType.EnumPipInputSource.E_MAIN_INPUT_SOURCE);
        } catch (SourceNotFoundException e1) {
            e1.printStackTrace();
        }
        // When the lookup threw, enumInputSource is still null and the result stays false.
        if (sourmanager != null && enumInputSource != null) {

            if (enumInputSource == EnumInputSource.E_INPUT_SOURCE_HDMI4) {
                isSourceHDMI4 = true;
            }
        }
        return isSourceHDMI4;
    }

    /**
     * 判断当前源是不是hdmi
     *
     */
    public boolean isSourceHMDI() {
        tempinit();
        EnumInputSource enumInputSource = null;
        boolean isSourceHDMI = false;

        try {
            enumInputSource = sourmanager.getCurInputSource(ChOsType.EnumPipInputSource.E_MAIN_INPUT_SOURCE);
        } catch (SourceNotFoundException e1) {
            e1.printStackTrace();
        }
        if (sourmanager != null && enumInputSource != null) {

            // This HDMI set also includes HDMI_MAX, unlike initVesa and isHdmiorMMp, which check
            // only HDMI1 to HDMI4.
            if (enumInputSource == EnumInputSource.E_INPUT_SOURCE_HDMI
                    || enumInputSource == EnumInputSource.E_INPUT_SOURCE_HDMI2
                    || enumInputSource == EnumInputSource.E_INPUT_SOURCE_HDMI3
                    || enumInputSource == EnumInputSource.E_INPUT_SOURCE_HDMI4
                    || enumInputSource == EnumInputSource.E_INPUT_SOURCE_HDMI_MAX) {
                isSourceHDMI = true;
            }
        }
        return isSourceHDMI;
    }


    /**
     * 获取当前语言环境
     *
     */
    public int currentLanguage() {
        int curLocale = 0;
        // The configuration comes from the system activity manager rather than from this app's
        // Context.
        IActivityManager amA = ActivityManagerNative.getDefault();
        try {
            Configuration configA = amA.getConfiguration();
            // Returns 0 only for an exact zh_CN locale and 1 for anything else, e.g. zh_TW gives
            // 1; a RemoteException leaves 0.
            curLocale = (configA.locale.equals(Locale.SIMPLIFIED_CHINESE) ? 0 : 1);
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return curLocale;
    }

    /**
     * 判断当前面板是不是OLED
     *
     */
    public boolean isOLED() {
        // Checks the cached panel type read once in init.
        if (panelInfo.mePanelType == ChOsType.EnumPanelType.PANEL_OLED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前源是不是ATV源
     *
     */
    public boolean isCurrentSourceATV() {
        // Unlike the HDMI checks, this does not call tempinit, so the cached state is left
        // untouched and only the live main source is read.
        EnumInputSource enumInputSource = null;
        boolean isSourceATV = false;

        try {
            enumInputSource = sourmanager.getCurInputSource(ChOsType.EnumPipInputSource.E_MAIN_INPUT_SOURCE);
        } catch (SourceNotFoundException e1) {
            e1.printStackTrace();
        }
        if (sourmanager != null && enumInputSource != null) {

            if (enumInputSource == EnumInputSource.E_INPUT_SOURCE_ATV) {
                isSourceATV = true;
            }
        }
        return isSourceATV;
    }
    /**
     * 判断当前源是不是DTV
     */
    public boolean isCurrentSourceDTV() {
        // Same live lookup as the ATV check; a failed lookup leaves null and gives false.
        EnumInputSource enumInputSource = null;
        boolean isSourceDTV = false;

        try {
            enumInputSource = sourmanager.getCurInputSource(ChOsType.EnumPipInputSource.E_MAIN_INPUT_SOURCE);
        } catch (SourceNotFoundException e1) {
            e1.printStackTrace();
        }
        if (sourmanager != null && enumInputSource != null) {

            if (enumInputSource == EnumInputSource.E_INPUT_SOURCE_DTV) {
                isSourceDTV = true;
            }
        }
        return isSourceDTV;
    }



}
