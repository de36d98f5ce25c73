/*
 * Builds the scene-mode section of a settings menu. The section has a radio group of presets
 * chosen for the input source, one separate radio for the user's own mode, and two jump rows that
 * open picture and sound detail panels. The constructor fills thememodeslist and themes for
 * Source, builds the view with initThemeView, registers for the long-press menu broadcast and adds
 * the section to vsetting. Selecting a radio writes the mode through setTheme, then expands or
 * collapses the two jump rows; the detail panels write each control straight back through inter.
 * All listeners share currenttheme, max, pqsetview and aqsetview, and refresh re-reads the device
 * mode to re-sync both radio groups.
 */
package com.belrarex.vinterface;

import static com.belrarex.ui.VSetting.isDownUp;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.changhong.softkeyboard.CHSoftKeyboardManager;
import com.changhong.tvos.common.ISourceManager;
import com.changhong.tvos.common.TVManager;
import com.changhong.tvos.common.exception.SourceNotFoundException;
import com.changhong.tvos.common.exception.TVManagerNotInitException;
import com.changhong.tvos.model.ChOsType;
import com.changhong.tvos.model.EnumInputSource;
import com.belrarex.anmi.DownforRadioAnimation;
import com.belrarex.anmi.SlideCollpaseAnimation;
import com.belrarex.anmi.SlideExpandAnimation;
import com.belrarex.anmi.UpforRadioAnimation;
import com.belrarex.ui.VListView;
import com.belrarex.ui.VListViewItem;
import com.belrarex.ui.VListViewItemBase;
import com.belrarex.ui.VListViewItemBase.OnItemViewClickListener;
import com.belrarex.ui.VListViewItemBase.OnItemViewOnKeyListener;
import com.belrarex.ui.VSetting;
import com.belrarex.ui.VSettingBase;
import com.belrarex.ui.VSettingItem;
import com.belrarex.utils.VResource;
import com.belrarex.vinterface.VRadioGroup.OnVRadioGroupListener;

import java.util.ArrayList;

public class ThemeModeSet{
	/**
	 * Source codes the caller passes to the constructor. initThemeList and the preset onKey
	 * handler match against them; a value that matches no case in initThemeList leaves themes
	 * empty and max at 0.
	 */
	public static final int TV = 0;
	public static final int AV = 111;
	public static final int VGA = 222;
	public static final int HDMI = 333;
	public static final int HDMI2 = 555;
	public static final int HDMI3 = 666;
	public static final int HDMI4 = 777;
	public static final int USB = 444;
	public static final int YPBPR = 888;
	
	
	private Context mContext;
	/**
	 * Set once in the constructor. It picks the preset list in initThemeList and decides which
	 * source label the preset key handler logs.
	 */
	private int Source = -1;
	/**
	 * Size of themes, set at the end of initThemeList. Index max-1 is always the own-mode entry,
	 * shown by mymode, and indexes 0 to max-2 are the preset radios in radiogroup.
	 */
	private int max;
	/**
	 * Index into themes of the checked mode, not a mode number. It is -1 when the device's mode is
	 * not in themes, because getCurrentTheme uses indexOf.
	 */
	private int currenttheme;
	private VSetting vsetting;
	private VSettingItem thememodeset;
	private VSettingItem pqmodedetails;
	private VSettingItem aqmodedetails;
	/**
	 * Display names in a fixed order of eight, indexed by the mode numbers held in themes.
	 */
	private ArrayList<String> thememodeslist;
	/**
	 * Mode numbers offered for this source. Each is both an index into thememodeslist and the
	 * value handed to setThemeMode, so the two lists must keep the same order.
	 */
	public ArrayList<Integer> themes;
	/**
	 * Root views of the pqmode and aqmode jump rows. Every handler reads their visibility to
	 * choose between the expand and collapse animations, and both are expected to share one
	 * visibility.
	 */
	private View pqsetview,aqsetview;
	private TVManager mChTVManager;
	LayoutInflater inflater;
	Interfaces inter;
	LinearLayout layout;
	VRadioGroup radiogroup,mymode;
	VListViewItem pqmode,aqmode;
	/**
	 * Shared panel instance fetched in initPqmodeDetails or initAqmodeDetails. The Back and Menu
	 * handlers of the detail rows destroy it.
	 */
	ProgressbarItemsSetForTheme mProgressbarPq;
	boolean dpandshow=false;
	CHSoftKeyboardManager chSKM=null;
	/**
	 * Digits typed while the first preset has focus. It starts empty, and a reset key or most
	 * matched codes set it to null.
	 */
	String passwordStr=null;
	String mCollectInfo = null;
	Handler mHandler;
	// Whether myReceiver is registered now.
	private boolean receiverOn = true;
	/**
	 * Static, so every instance shares it. If getSourceManager throws in a constructor, it keeps
	 * whatever value it held before, which is null on first use.
	 */
	private static ISourceManager mISourceManager;
	/**
	 * Only the preset onKey handler assigns this. A touch selection therefore logs the label left
	 * by the last key press, or null if no key has been pressed yet.
	 */
	String Sourceid=null;
	/**
	 * Static labels for the sport-option radios. initThemeView reloads them and getView of the
	 * sport item reads them.
	 */
	static String[] sportoptlist = null;
	
	/**
	 * arrowStep is the step reached in the arrow sequence on the first preset, from 0 to 3.
	 */
	int arrowStep=0;
	/**
	 * Order matters here. initThemeList must run before initThemeView, because the view reads
	 * themes, max and currenttheme. The attach listener can only be added after initThemeView,
	 * because that call creates layout.
	 */
	public ThemeModeSet(Context context,VSetting vs, int source) {
		mContext = context;
		passwordStr=new String();
		vsetting = vs;
		Source = source;
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inter=Interfaces.getInstance(mContext);
		final IntentFilter filter = new IntentFilter();
		filter.addAction("TV_LongPressMenuKey");
		// The receiver is registered at once, which matches the initial receiverOn value of true.
		// The same filter object is reused for any later re-registration in the attach listener.
		mContext.registerReceiver(myReceiver, filter);
		mChTVManager = TVManager.getInstance(mContext);

		// On failure the exception is only printed. The isCurrentSource methods then run with
		// whatever mISourceManager already held.
		try {
			mISourceManager = mChTVManager.getSourceManager();
		} catch (TVManagerNotInitException e) {
			e.printStackTrace();
		}

		initThemeList();
		thememodeset = new VSettingItem(mContext);
		chSKM = CHSoftKeyboardManager.getInstance(mContext);
		thememodeset.setTitle(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset")));
		// initThemeView also fills the layout field that the next statement uses.
		thememodeset.setView(initThemeView());
		// The receiver stays while the menu shows. Once a closed menu has taken the section off
		// screen it is unregistered, and showing the section again registers it again.
		layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			public void onViewAttachedToWindow(View v) {
				if (!receiverOn) {
					mContext.registerReceiver(myReceiver, filter);
					receiverOn = true;
				}
			}

			public void onViewDetachedFromWindow(View v) {
				// The check is posted rather than run inline, so vsetting.isShowing() is read on a
				// later pass of this thread's message loop, after the detach has finished.
				new Handler().post(new Runnable() {
					public void run() {
						if (receiverOn && !vsetting.isShowing()) {
							mContext.unregisterReceiver(myReceiver);
							receiverOn = false;
						}
					}
				});
			}
		});
		// The item is added last, so vsetting receives a section whose view and listeners are
		// complete.
		vsetting.addItem(thememodeset);
	}
	
	/**
	 * Builds the section's views and wires every key and touch handler. It returns layout, which
	 * holds radiogroup, mymode and the two jump rows in that vertical order. currenttheme and max
	 * must already be set, since the initial checks and the jump rows' visibility depend on them.
	 */
	private View initThemeView(){
		 // Loaded here once per view build. Each getView call of the sport item then builds its
		 // radios from this array.
		 sportoptlist = mContext.getResources().getStringArray(VResource.getIdByName(mContext, VResource.arrays_vch, "vch_sportopt_array"));
		layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		radiogroup = new VRadioGroup(mContext);
		// The loop stops one short, so the last themes entry (own mode) gets no radio here and
		// goes to mymode instead. For TV, themes is 0,1,4,5,7, so five entries yield four radios
		// named by thememodeslist 0, 1, 4 and 5.
		for (int i = 0; i < themes.size()-1; i++) {
			VRadio radio = new VRadio(thememodeslist.get(themes.get(i)));
			radiogroup.addVRadio(radio);
		}
		radiogroup.setOnVRadioGroupListener(new OnVRadioGroupListener() {
			
			@Override
			public void onClick(int id) {
			}

			@Override
			public boolean onTouch(View v, MotionEvent event, int index) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// A touch-down selects the preset: it records its index, unchecks the own-mode
					// radio and applies the mode through setTheme.
					currenttheme=index;
					mymode.refreshCheck(-1);
					String Info = thememodeslist.get(themes.get(index));
					Log.d("CH_ER_COLLECT", "reportType:normal|saveType:append|sort:设置行为|subClass:极简设置|reportInfo:" + "menu=" + Sourceid + ";" + "item1=情景模式;" + "value=" + Info);
					setTheme(themes.get(currenttheme));
					// Presets never show the detail rows, so choosing one collapses them if they
					// are open. The 70 ms collapse of both rows runs together with the radio
					// group's own animation.
					if (pqsetview.getVisibility()==View.VISIBLE) {
						Animation localCollapseAnimation1 = new SlideCollpaseAnimation(pqsetview);
						Animation localCollapseAnimation2 = new SlideCollpaseAnimation(aqsetview);
						Animation localCollapseAnimationforradio = new DownforRadioAnimation(true,true,true);
						localCollapseAnimation1.setDuration(70L);
						localCollapseAnimation2.setDuration(70L);
						radiogroup.getVRadioGroup().setAnimation(localCollapseAnimationforradio);
						pqsetview.startAnimation(localCollapseAnimation1);
						aqsetview.startAnimation(localCollapseAnimation2);
						radiogroup.getVRadioGroup().startAnimation(localCollapseAnimationforradio); 
					}
					return true;
				default:
					break;
				}
				// Every touch action is consumed, including moves and ups that change nothing.
				return true;
			}
			
			@Override
			public boolean onKey(int keyCode, KeyEvent event, int index) {
				// Labels for the collect log. The chain below picks one from Source first and
				// falls back to asking the tuner for the live source.
				String [] Sources = new String [] {"ATV","AV","VGA","HDMI","HDMI2","HDMI3","HDMI4","USB","DTV","YPBPR"};
				// This branch is taken whenever Source is USB, whatever the live source is.
				if (Source == USB && isCurrentSourceATV()||Source == USB) {
					Sourceid = Sources[7];
				}else if (Source == AV && !isCurrentSourceYPBPR()) {
					Sourceid = Sources[1];
				}else if (Source == VGA) {
					Sourceid = Sources[2];
				}else if (Source == HDMI) {
					Sourceid = Sources[3];
				}else if (Source == HDMI2) {
					Sourceid = Sources[4];
				}else if (Source == HDMI3) {
					Sourceid = Sources[5];
				}else if (Source == HDMI4) {
					Sourceid = Sources[6];
				}else if (isCurrentSourceATV()) {
					Sourceid = Sources[0];
				}else if (isCurrentSourceDTV()) {
					Sourceid = Sources[8];
				}else if (isCurrentSourceYPBPR()) {
					Sourceid = Sources[9];
				}
				
				// The center key, ENTER and scan code 232 select the focused preset: they uncheck
				// mymode, log the choice and apply its theme. Only the 232 branch consumes the
				// key; after center or ENTER the checks below still run.
				if ((keyCode==KeyEvent.KEYCODE_DPAD_CENTER||keyCode==KeyEvent.KEYCODE_ENTER)&&event.getAction()==KeyEvent.ACTION_DOWN) {
					isDownUp = true;
					currenttheme=index;
					mymode.refreshCheck(-1);
					String Info = thememodeslist.get(themes.get(index));
					Log.d("CH_ER_COLLECT", "reportType:normal|saveType:append|sort:设置行为|subClass:极简设置|reportInfo:" + "menu=" + Sourceid + ";" + "item1=情景模式;" + "value=" + Info);
					setTheme(themes.get(currenttheme));
				}
				
				if(event.getScanCode()==232&&event.getAction()==KeyEvent.ACTION_DOWN){
					isDownUp = true;
					currenttheme=index;
					mymode.refreshCheck(-1);
					String Info = thememodeslist.get(themes.get(index));
					Log.d("CH_ER_COLLECT", "reportType:normal|saveType:append|sort:设置行为|subClass:极简设置|reportInfo:" + "menu=" + Sourceid + ";" + "item1=情景模式;" + "value=" + Info);
					setTheme(themes.get(currenttheme));
					return true;
				}
				
				// Back is consumed and moves focus to the menu's left column through
				// vsetting.leftItemfouce, without changing the mode.
				if (keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN) {
					isDownUp = true;
					vsetting.leftItemfouce();
					return true;
				}
				
				// Scan code 235 on key-down behaves the same as Back here.
				if(event.getScanCode()==235&&event.getAction()==KeyEvent.ACTION_DOWN){
					isDownUp = true;
					vsetting.leftItemfouce();
					return true;
				}
				
				// Hidden key sequence on the first item: up, right, right opens the number panel,
				// digit codes then open service menus
				if (index == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
					// arrowStep tracks the arrow sequence. It goes to 1 after UP, to 2 after the first
					// RIGHT and to 3 after the second RIGHT. Only key-downs on the first preset
					// touch it. Any key out of order falls to the final else, which resets both
					// arrowStep and passwordStr.
					if (keyCode == KeyEvent.KEYCODE_DPAD_UP
					&& arrowStep == 0) {
						arrowStep=1;
					} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
					&& arrowStep == 1) {
						arrowStep=2;
					} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
					&& arrowStep == 2) {
						arrowStep++;
						// After the increment arrowStep is 3, so the number panel opens only on a
						// TV source that is not HDMI4. Otherwise the sequence starts over from 0.
						if(arrowStep==3&&inter.isTVSources()&&!inter.isCurrentSourceHDMI4()){
							if(chSKM==null){
								chSKM = CHSoftKeyboardManager.getInstance(mContext);
							}
						 chSKM.processNumberKeyPanel(4127,6);
						}else{
							arrowStep=0;
						}
					} else if (keyCode == KeyEvent.KEYCODE_0
							|| keyCode == KeyEvent.KEYCODE_1
							|| keyCode == KeyEvent.KEYCODE_2
							|| keyCode == KeyEvent.KEYCODE_3
							|| keyCode == KeyEvent.KEYCODE_4
							|| keyCode == KeyEvent.KEYCODE_5
							|| keyCode == KeyEvent.KEYCODE_6
							|| keyCode == KeyEvent.KEYCODE_7
							|| keyCode == KeyEvent.KEYCODE_8
							|| keyCode == KeyEvent.KEYCODE_9) {
						// Android's KEYCODE_0 through KEYCODE_9 are 7 through 16, so subtracting 7
						// gives the digit. For example, KEYCODE_8 (15) appends "8". Each digit
						// also resets the arrow-sequence step arrowStep to 0.
						passwordStr=passwordStr+ (keyCode-KeyEvent.KEYCODE_0);
						arrowStep=0;
						// passwordStr keeps growing and is tested only by its suffix, so each
						// check looks at the last four digits typed. For example, typing 1 2 0 8 1
						// 6 matches the first code. A null passwordStr left by a reset
						// concatenates as the text null, and the suffix test is unaffected.
						if (passwordStr.endsWith("0816")) {
							// If the number panel is still showing it is dismissed first. The menu
							// is then destroyed before the new screen opens, so the menu does not
							// stay on top of it.
							if(chSKM.isPanelOnShow()){
								chSKM.processNumberKeyPanel(4, 0);
							}
							vsetting.destroy();
							inter.enterFactoryMode();
							passwordStr = null;
						}
						else if (passwordStr.endsWith("0818")) {
							if(chSKM.isPanelOnShow()){
								chSKM.processNumberKeyPanel(4, 0);
							}
							vsetting.destroy();
							// startActivity throws when the target activity is not installed. The
							// exception is caught and printed, so the key handler returns
							// normally.
							try {
								Intent intent = new Intent();
								intent.setComponent(new ComponentName("com.changhong.spanner", "com.changhong.spanner.display.MaintainMenu"));
								// FLAG_ACTIVITY_NEW_TASK is required when mContext is not an
								// Activity, which is the case for a receiver or service context.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								mContext.startActivity(intent);
								passwordStr = null;
							} catch (Exception e) {
								e.printStackTrace();
							}
							
						}
						else if (passwordStr.endsWith("0828")) {
							if(chSKM.isPanelOnShow()){
								chSKM.processNumberKeyPanel(4, 0);
							}
							vsetting.destroy();
							// This branch starts the same component as the previous one but with
							// no try block, so a launch failure propagates out of onKey.
							Intent intent = new Intent();
							 intent.setComponent(new
							 ComponentName("com.changhong.spanner",
							 "com.changhong.spanner.display.MaintainMenu"));
							 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							 mContext.startActivity(intent);
							 passwordStr = null;
						}
						else if (passwordStr.endsWith("0827")) {
							if(chSKM.isPanelOnShow()){
								chSKM.processNumberKeyPanel(4, 0);
							}
							vsetting.destroy();
							try {
								Intent intent = new Intent();
								intent.setClassName("com.changhong.tool","com.changhong.tool.TVtoolActivity");
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								mContext.startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						else if (passwordStr.endsWith("2417")) {	
							if(chSKM.isPanelOnShow()){
								chSKM.processNumberKeyPanel(4, 0);
							}
							vsetting.destroy();
							try {
								Intent intent = new Intent();
								intent.setClassName("com.changhong.commerce.listMenu","com.changhong.commerce.listMenu.HotelMenuActivity");
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								mContext.startActivity(intent);
							} catch (Exception e) {

							}
							passwordStr = null;
						} else if (passwordStr.endsWith("8888")) {
							if(chSKM.isPanelOnShow()){
								chSKM.processNumberKeyPanel(4, 0);
							}
							// The menu is closed only for ATV or DTV. On other sources the
							// system-info dialog opens with vsetting still showing and is handed
							// vsetting.
							if(isCurrentSourceATV()||isCurrentSourceDTV()){
								vsetting.destroy();
							}
							// The empty braces make an anonymous subclass of vMenuSystemInfoImage;
							// it adds no members.
							vMenuSystemInfoImage dialogSystemInfo = new vMenuSystemInfoImage(mContext, vsetting) {};
							dialogSystemInfo.show();
							passwordStr = null;
						}
					}else{
						arrowStep=0;
						passwordStr = null;
					}
				}
				
				// This expands the detail rows when focus leaves the last preset downward while
				// own mode is the current mode. For example, HDMI with 3D off has max 8, so this
				// runs on index 6 and needs currenttheme 7. The key is not consumed, so focus
				// still moves on to mymode.
				if (index == max-2 
						&& keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN
						&& currenttheme == max -1) {
					if (pqsetview.getVisibility()==View.GONE) {
						Animation localExpandAnimation1 = new SlideExpandAnimation(pqsetview);
						Animation localExpandAnimation2 = new SlideExpandAnimation(aqsetview);
						Animation localExpandAnimationforradio = new UpforRadioAnimation(true,true,false);
						radiogroup.getVRadioGroup().setAnimation(localExpandAnimationforradio);

						localExpandAnimation1.setDuration(70L);
						localExpandAnimation2.setDuration(70L);
						pqsetview.startAnimation(localExpandAnimation1);
						aqsetview.startAnimation(localExpandAnimation2);
						radiogroup.getVRadioGroup().startAnimation(localExpandAnimationforradio); 
					}
				}
				// Keys not consumed above return false, including center and ENTER after they have
				// applied a preset.
				return false;
			}

			@Override
			public void onCheckedChange(int id) {
			}
		});
		// A one-radio group for the own mode, whose index 0 stands for themes index max-1. It also
		// owns expanding the detail rows.
		mymode = new VRadioGroup(mContext);
		VRadio radio = new VRadio(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_own")));
		mymode.addVRadio(radio);
		mymode.setOnVRadioGroupListener(new OnVRadioGroupListener() {
			
			@Override
			public void onClick(int id) {

			}

			@Override
			public boolean onTouch(View v, MotionEvent event, int index) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Touching the own-mode radio selects it and toggles the rows. If they are
					// hidden it expands them and returns early; if they are visible it falls
					// through to the collapse.
					currenttheme=max-1;
					radiogroup.refreshCheck(-1);
					mymode.refreshCheck(0);
					setTheme(themes.get(currenttheme));
					if (pqsetview.getVisibility()==View.GONE) {
						Animation localExpandAnimation1 = new SlideExpandAnimation(pqsetview);
						Animation localExpandAnimation2 = new SlideExpandAnimation(aqsetview);
						Animation localExpandAnimationforradio = new UpforRadioAnimation(true,true,false);
						radiogroup.getVRadioGroup().setAnimation(localExpandAnimationforradio);

						localExpandAnimation1.setDuration(70L);
						localExpandAnimation2.setDuration(70L);
						pqsetview.startAnimation(localExpandAnimation1);
						aqsetview.startAnimation(localExpandAnimation2);
						radiogroup.getVRadioGroup().startAnimation(localExpandAnimationforradio); 
						return true;
					}
					if (pqsetview.getVisibility()==View.VISIBLE) {
						Animation localCollapseAnimation1 = new SlideCollpaseAnimation(pqsetview);
						Animation localCollapseAnimation2 = new SlideCollpaseAnimation(aqsetview);
						Animation localCollapseAnimationforradio = new DownforRadioAnimation(true,true,true);
						localCollapseAnimation1.setDuration(70L);
						localCollapseAnimation2.setDuration(70L);
						radiogroup.getVRadioGroup().setAnimation(localCollapseAnimationforradio);
						pqsetview.startAnimation(localCollapseAnimation1);
						aqsetview.startAnimation(localCollapseAnimation2);
						radiogroup.getVRadioGroup().startAnimation(localCollapseAnimationforradio); 
					}
					break;

				default:
					break;
				}
				return true;
			}
			
			@Override
			public boolean onKey(int keyCode, KeyEvent event, int index) {
				// UP collapses the open rows but is not consumed, so focus can still move up into
				// the presets.
				if (keyCode == KeyEvent.KEYCODE_DPAD_UP&&event.getAction()==KeyEvent.ACTION_DOWN) {
					isDownUp = true;
					if (pqsetview.getVisibility()==View.VISIBLE) {
						Animation localCollapseAnimation1 = new SlideCollpaseAnimation(pqsetview);
						Animation localCollapseAnimation2 = new SlideCollpaseAnimation(aqsetview);
						Animation localCollapseAnimationforradio = new DownforRadioAnimation(true,true,true);
						localCollapseAnimation1.setDuration(70L);
						localCollapseAnimation2.setDuration(70L);
						radiogroup.getVRadioGroup().setAnimation(localCollapseAnimationforradio);
						pqsetview.startAnimation(localCollapseAnimation1);
						aqsetview.startAnimation(localCollapseAnimation2);
						radiogroup.getVRadioGroup().startAnimation(localCollapseAnimationforradio); 
					}
				}
				// Center or ENTER selects own mode and expands the rows when they are hidden. If
				// the rows are already visible, the later checks run and the key usually ends with
				// false.
				if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER||keyCode == KeyEvent.KEYCODE_ENTER)&&event.getAction()==KeyEvent.ACTION_DOWN) {
					isDownUp = true;
					currenttheme=max-1;
					radiogroup.refreshCheck(-1);
					mymode.refreshCheck(0);
					setTheme(themes.get(currenttheme));
					if (pqsetview.getVisibility()==View.GONE) {
						Animation localExpandAnimation1 = new SlideExpandAnimation(pqsetview);
						Animation localExpandAnimation2 = new SlideExpandAnimation(aqsetview);
						Animation localExpandAnimationforradio = new UpforRadioAnimation(true,true,false);
						radiogroup.getVRadioGroup().setAnimation(localExpandAnimationforradio);

						localExpandAnimation1.setDuration(70L);
						localExpandAnimation2.setDuration(70L);
						pqsetview.startAnimation(localExpandAnimation1);
						aqsetview.startAnimation(localExpandAnimation2);
						radiogroup.getVRadioGroup().startAnimation(localExpandAnimationforradio); 
						return true;
					}
					
				}
				
				if(event.getScanCode()==232&&event.getAction()==KeyEvent.ACTION_DOWN){
					isDownUp = true;
					currenttheme=max-1;
					radiogroup.refreshCheck(-1);
					mymode.refreshCheck(0);
					setTheme(themes.get(currenttheme));
					if (pqsetview.getVisibility()==View.GONE) {
						Animation localExpandAnimation1 = new SlideExpandAnimation(pqsetview);
						Animation localExpandAnimation2 = new SlideExpandAnimation(aqsetview);
						Animation localExpandAnimationforradio = new UpforRadioAnimation(true,true,false);
						radiogroup.getVRadioGroup().setAnimation(localExpandAnimationforradio);

						localExpandAnimation1.setDuration(70L);
						localExpandAnimation2.setDuration(70L);
						pqsetview.startAnimation(localExpandAnimation1);
						aqsetview.startAnimation(localExpandAnimation2);
						radiogroup.getVRadioGroup().startAnimation(localExpandAnimationforradio); 
						return true;
					}
				}
				
				
				if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT&&event.getAction()==KeyEvent.ACTION_DOWN) {
					isDownUp = true;
					if (pqsetview.getVisibility()==View.VISIBLE) {
						Animation localCollapseAnimation1 = new SlideCollpaseAnimation(pqsetview);
						Animation localCollapseAnimation2 = new SlideCollpaseAnimation(aqsetview);
						Animation localCollapseAnimationforradio = new DownforRadioAnimation(true,true,true);
						localCollapseAnimation1.setDuration(70L);
						localCollapseAnimation2.setDuration(70L);
						radiogroup.getVRadioGroup().setAnimation(localCollapseAnimationforradio);
						pqsetview.startAnimation(localCollapseAnimation1);
						aqsetview.startAnimation(localCollapseAnimation2);
						radiogroup.getVRadioGroup().startAnimation(localCollapseAnimationforradio); 
					}
				}
				// Scan code 235 is consumed on both down and up, but only the down collapses the
				// rows and moves focus left.
				if(event.getScanCode()==235){
					if(event.getAction()==KeyEvent.ACTION_DOWN){
						isDownUp = true;
						if (pqsetview.getVisibility()==View.VISIBLE) {
							Animation localCollapseAnimation1 = new SlideCollpaseAnimation(pqsetview);
							Animation localCollapseAnimation2 = new SlideCollpaseAnimation(aqsetview);
							Animation localCollapseAnimationforradio = new DownforRadioAnimation(true,true,true);
							localCollapseAnimation1.setDuration(70L);
							localCollapseAnimation2.setDuration(70L);
							radiogroup.getVRadioGroup().setAnimation(localCollapseAnimationforradio);
							pqsetview.startAnimation(localCollapseAnimation1);
							aqsetview.startAnimation(localCollapseAnimation2);
							radiogroup.getVRadioGroup().startAnimation(localCollapseAnimationforradio); 
						}
						vsetting.leftItemfouce();
					}
                     return true;
				}
				
				// Back and Menu both collapse the rows and hand focus to the left column, and both
				// are consumed.
				if ((keyCode == KeyEvent.KEYCODE_BACK||keyCode == KeyEvent.KEYCODE_MENU)&&event.getAction()==KeyEvent.ACTION_DOWN) {
					isDownUp = true;
					if (pqsetview.getVisibility()==View.VISIBLE) {
						Animation localCollapseAnimation1 = new SlideCollpaseAnimation(pqsetview);
						Animation localCollapseAnimation2 = new SlideCollpaseAnimation(aqsetview);
						Animation localCollapseAnimationforradio = new DownforRadioAnimation(true,true,true);
						localCollapseAnimation1.setDuration(70L);
						localCollapseAnimation2.setDuration(70L);
						radiogroup.getVRadioGroup().setAnimation(localCollapseAnimationforradio);
						pqsetview.startAnimation(localCollapseAnimation1);
						aqsetview.startAnimation(localCollapseAnimation2);
						radiogroup.getVRadioGroup().startAnimation(localCollapseAnimationforradio); 
					}
					vsetting.leftItemfouce();
					return true;
				}
				return false;
			}

			@Override
			public void onCheckedChange(int id) {
			}
		});
		// Sets the initial checks from currenttheme. When the device mode is not in themes,
		// currenttheme is -1, which is not max-1 for a non-empty list, so the else branch passes
		// -1 to radiogroup.
		if (currenttheme==max-1) {

			mymode.check(0);
			radiogroup.check(-1);
		}else{
			mymode.check(-1);
			radiogroup.check(currenttheme);
		}
		// Jump row that opens the picture detail panel through initPqmodeDetails.
		pqmode = new VListViewItem(mContext, mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_image")), null, VListViewItem.Jump_To);
		pqmode.setOnClickListener(new OnItemViewClickListener() {
			
			@Override
			public View getView() {
				return null;
			}
			
			@Override
			public void onClickItemView(int value) {
				// The rows collapse before the panel opens, so they are folded when the menu comes
				// back.
				if (pqsetview.getVisibility()==View.VISIBLE) {
					Animation localCollapseAnimation1 = new SlideCollpaseAnimation(pqsetview);
					Animation localCollapseAnimation2 = new SlideCollpaseAnimation(aqsetview);
					Animation localCollapseAnimationforradio = new DownforRadioAnimation(true,true,true);
					localCollapseAnimation1.setDuration(70L);
					localCollapseAnimation2.setDuration(70L);
					radiogroup.getVRadioGroup().setAnimation(localCollapseAnimationforradio);
					pqsetview.startAnimation(localCollapseAnimation1);
					aqsetview.startAnimation(localCollapseAnimation2);
					radiogroup.getVRadioGroup().startAnimation(localCollapseAnimationforradio); 
				}
				initPqmodeDetails();
				
			}
		});
		pqmode.setOnKeyListener(new OnItemViewOnKeyListener() {
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Menu and Left collapse the rows but return false unless a later check consumes
				// the key.
				if ((keyCode==KeyEvent.KEYCODE_MENU||keyCode==KeyEvent.KEYCODE_DPAD_LEFT)&&event.getAction()==KeyEvent.ACTION_DOWN) {
					isDownUp = true;
					if (pqsetview.getVisibility()==View.VISIBLE) {
						Animation localCollapseAnimation1 = new SlideCollpaseAnimation(pqsetview);
						Animation localCollapseAnimation2 = new SlideCollpaseAnimation(aqsetview);
						Animation localCollapseAnimationforradio = new DownforRadioAnimation(true,true,true);
						localCollapseAnimation1.setDuration(70L);
						localCollapseAnimation2.setDuration(70L);
						radiogroup.getVRadioGroup().setAnimation(localCollapseAnimationforradio);
						pqsetview.startAnimation(localCollapseAnimation1);
						aqsetview.startAnimation(localCollapseAnimation2);
						radiogroup.getVRadioGroup().startAnimation(localCollapseAnimationforradio); 
					}
				}
				// Back from a jump row returns focus to the own-mode radio instead of leaving the
				// section.
				if (keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN) {
					isDownUp = true;
					mymode.requestFocus(0);
					return true;
				}
				
				// Up and down only set the shared isDownUp flag and are not consumed, so normal
				// focus movement still happens.
				if (keyCode==KeyEvent.KEYCODE_DPAD_DOWN||keyCode==KeyEvent.KEYCODE_DPAD_UP) {
					isDownUp = true;
				}
				if(event.getScanCode()==235){
					if(event.getAction()==KeyEvent.ACTION_DOWN){
						isDownUp = true;
						if (pqsetview.getVisibility()==View.VISIBLE) {
							Animation localCollapseAnimation1 = new SlideCollpaseAnimation(pqsetview);
							Animation localCollapseAnimation2 = new SlideCollpaseAnimation(aqsetview);
							Animation localCollapseAnimationforradio = new DownforRadioAnimation(true,true,true);
							localCollapseAnimation1.setDuration(70L);
							localCollapseAnimation2.setDuration(70L);
							radiogroup.getVRadioGroup().setAnimation(localCollapseAnimationforradio);
							pqsetview.startAnimation(localCollapseAnimation1);
							aqsetview.startAnimation(localCollapseAnimation2);
							radiogroup.getVRadioGroup().startAnimation(localCollapseAnimationforradio); 
						}
						vsetting.leftItemfouce();
					}
                     return true;
				}
				
				// Scan code 232 is consumed on jump rows with no action, so it cannot re-select a
				// mode from here.
				if(event.getScanCode()==232){	
                     return true;
				}
				return false;
			}
		});
		
		aqmode = new VListViewItem(mContext,
				mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_voice")),
				null, VListViewItem.Jump_To);
		aqmode.setOnClickListener(new OnItemViewClickListener() {

			@Override
			public View getView() {
				return null;
			}

			@Override
			public void onClickItemView(int value) {
				// The visibility test reads aqsetview here, but both rows are collapsed together,
				// as in the pqmode handler.
				if (aqsetview.getVisibility() == View.VISIBLE) {
					Animation localCollapseAnimation1 = new SlideCollpaseAnimation(
							pqsetview);
					Animation localCollapseAnimation2 = new SlideCollpaseAnimation(
							aqsetview);
					Animation localCollapseAnimationforradio = new DownforRadioAnimation(
							true, true, true);
					localCollapseAnimation1.setDuration(70L);
					localCollapseAnimation2.setDuration(70L);
					radiogroup.getVRadioGroup().setAnimation(
							localCollapseAnimationforradio);
					pqsetview.startAnimation(localCollapseAnimation1);
					aqsetview.startAnimation(localCollapseAnimation2);
					radiogroup.getVRadioGroup().startAnimation(
							localCollapseAnimationforradio);
				}
				initAqmodeDetails();
			}
		});
		aqmode.setOnKeyListener(new OnItemViewOnKeyListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// This condition includes scan code 235, so a 235 key-down collapses the rows here
				// before the later 235 check moves focus left.
				if ((keyCode == KeyEvent.KEYCODE_MENU||keyCode==KeyEvent.KEYCODE_DPAD_LEFT||event.getScanCode()==235)
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					isDownUp = true;
					if (aqsetview.getVisibility() == View.VISIBLE) {
						Animation localCollapseAnimation1 = new SlideCollpaseAnimation(
								pqsetview);
						Animation localCollapseAnimation2 = new SlideCollpaseAnimation(
								aqsetview);
						Animation localCollapseAnimationforradio = new DownforRadioAnimation(
								true, true, true);
						localCollapseAnimation1.setDuration(70L);
						localCollapseAnimation2.setDuration(70L);
						radiogroup.getVRadioGroup().setAnimation(
								localCollapseAnimationforradio);
						pqsetview.startAnimation(localCollapseAnimation1);
						aqsetview.startAnimation(localCollapseAnimation2);
						radiogroup.getVRadioGroup().startAnimation(
								localCollapseAnimationforradio);
					}
				}
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					isDownUp = true;
					mymode.requestFocus(0);
					return true;
				}

				if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
						|| keyCode == KeyEvent.KEYCODE_DPAD_UP) {
					isDownUp = true;
				}
				
				if(event.getScanCode()==232){
					return true;
				}
				if (event.getScanCode() == 235) {
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						isDownUp = true;
						if (aqsetview.getVisibility() == View.VISIBLE) {
							Animation localCollapseAnimation1 = new SlideCollpaseAnimation(
									pqsetview);
							Animation localCollapseAnimation2 = new SlideCollpaseAnimation(
									aqsetview);
							Animation localCollapseAnimationforradio = new DownforRadioAnimation(
									true, true, true);
							localCollapseAnimation1.setDuration(70L);
							localCollapseAnimation2.setDuration(70L);
							radiogroup.getVRadioGroup().setAnimation(
									localCollapseAnimationforradio);
							pqsetview.startAnimation(localCollapseAnimation1);
							aqsetview.startAnimation(localCollapseAnimation2);
							radiogroup.getVRadioGroup().startAnimation(
									localCollapseAnimationforradio);
						}
						vsetting.leftItemfouce();
					}
					return true;
				}
				return false;
			}
		});
		
		// The row views are taken only after the listeners are set. The handlers read these fields
		// when an event arrives, not when they are created.
		pqsetview = pqmode.getView();
		aqsetview = aqmode.getView();

		
		
		// The detail rows start hidden unless own mode is current, and expand and collapse run
		// from then on.
		if (currenttheme!=max-1) {
			pqsetview.setVisibility(View.GONE);
			aqsetview.setVisibility(View.GONE);
		}
		
		
		// Add order sets the vertical layout: presets, own mode, then the picture and sound rows.
		layout.addView(radiogroup.getVRadioGroup());
		layout.addView(mymode.getVRadioGroup());
		layout.addView(pqsetview);
		layout.addView(aqsetview);
		
		
		return layout;
	}
	
	/**
	 * Builds the picture detail list, closes the settings menu and shows the list in the shared
	 * progress-bar panel. Each slider reads its start value from inter and writes every change
	 * straight back. Rows that depend on panel features are added only when inter reports them.
	 */
	private void initPqmodeDetails(){
		mProgressbarPq=ProgressbarItemsSetForTheme.getProgressbarItemsSetInstance(mContext);
		final VListView sons = new VListView(mContext);
		
		VListViewItem sitem0 = new VListViewItem(mContext, mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_compare")), null, VListViewItem.SeekBar);
		sitem0.setOnKeyListener(new OnItemViewOnKeyListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return false;
			}
		});
		// Each slider starts from the live value read here. A later change made elsewhere is not
		// reflected until the panel is rebuilt.
		int current0 = inter.getPictureContrast();
		VSeekbar vSeekbar0 = new VSeekbar(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_compare")), current0, 100);
		
		sitem0.addSeekBarItem(vSeekbar0);
		sitem0.setOnClickListener(new OnItemViewClickListener() {

			@Override
			public void onClickItemView(int value) {
				// Called on each slider change with the new value, which is applied at once with
				// no confirm step.
				inter.setPictureContrast(value);
			}

			@Override
			public View getView() {
				return null;
			}
		});
		sons.addListViewItem(sitem0);
		sitem0.setVisiable(false);
		
		VListViewItem sitem = new VListViewItem(mContext, mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_compare")), null, VListViewItem.SeekBar);
		sitem.setOnKeyListener(new OnItemViewOnKeyListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back closes the panel, and refreshForfocusForTheme brings the menu back with
				// focus on mymode. Menu closes the panel and broadcasts a hide action without
				// reopening the menu. Key-ups and other keys return false, and the rows below
				// repeat this handler.
				if (event.getAction()==KeyEvent.ACTION_DOWN) {
					if (keyCode==KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						mProgressbarPq.destory();
						refreshForfocusForTheme();
						return true;
					}else if(keyCode==KeyEvent.KEYCODE_MENU){
						mProgressbarPq.destory();
						Intent intent=new Intent("com.changhong.system.suspend_app.hide");
						mContext.sendBroadcast(intent);
						return true;
					}
				}
				return false;
			}
		});
		int current = inter.getPictureContrast();
		VSeekbar vSeekbar = new VSeekbar(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_compare")), current, 100);
		sitem.addSeekBarItem(vSeekbar);
		sitem.setOnClickListener(new OnItemViewClickListener() {

			@Override
			public void onClickItemView(int value) {
				inter.setPictureContrast(value);
			}

			@Override
			public View getView() {
				return null;
			}
		});
		sons.addListViewItem(sitem);
		
		
		sitem = new VListViewItem(mContext,
				mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_brightness")), null,
				VListViewItem.SeekBar);
		sitem.setOnKeyListener(new OnItemViewOnKeyListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						mProgressbarPq.destory();
						refreshForfocusForTheme();
						return true;
					}else if(keyCode==KeyEvent.KEYCODE_MENU){
						mProgressbarPq.destory();
						Intent intent=new Intent("com.changhong.system.suspend_app.hide");
						mContext.sendBroadcast(intent);
						return true;
					}
				}
				return false;
			}
		});
		current = inter.getPictureBrightness();
		vSeekbar = new VSeekbar(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_brightness")), current, 100);
		sitem.addSeekBarItem(vSeekbar);
		sitem.setOnClickListener(new OnItemViewClickListener() {
			
			@Override
			public void onClickItemView(int value) {
				inter.setPictureBrightness(value);
			}
			
			@Override
			public View getView() {
				return null;
			}
		});
		sons.addListViewItem(sitem);
		
		
		// Saturation and sharpness are both inside this block, so neither row exists unless
		// isSaturationVisible returns 1.
		if (inter.isSaturationVisible()==1) {
		sitem = new VListViewItem(mContext, mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_saturation")), null, VListViewItem.SeekBar);
		sitem.setOnKeyListener(new OnItemViewOnKeyListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction()==KeyEvent.ACTION_DOWN) {
					if (keyCode==KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						mProgressbarPq.destory();
						refreshForfocusForTheme();
						return true;
					}else if(keyCode==KeyEvent.KEYCODE_MENU){
						mProgressbarPq.destory();
						Intent intent=new Intent("com.changhong.system.suspend_app.hide");
						mContext.sendBroadcast(intent);
						return true;
					}
				}
				return false;
			}
		});		
		if (inter.isSaturationVisible()==0) {
			sitem.setLosefocuse(true);
		}
		current = inter.getPictureSaturation();
		vSeekbar = new VSeekbar(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_saturation")), current, 100);
		sitem.addSeekBarItem(vSeekbar);
		sitem.setOnClickListener(new OnItemViewClickListener() {
			
			@Override
			public void onClickItemView(int value) {
				inter.setPictureSaturation(value);
			}
			
			@Override
			public View getView() {
				return null;
			}
		});
		sons.addListViewItem(sitem);
		
		
		sitem = new VListViewItem(mContext,
				mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_clarity")), null,
				VListViewItem.SeekBar);
		sitem.setOnKeyListener(new OnItemViewOnKeyListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						mProgressbarPq.destory();
						refreshForfocusForTheme();
						return true;
					}else if(keyCode==KeyEvent.KEYCODE_MENU){
						mProgressbarPq.destory();
						Intent intent=new Intent("com.changhong.system.suspend_app.hide");
						mContext.sendBroadcast(intent);
						return true;
					}
				}
				return false;
			}
		});
		current = inter.getPictureSharpness();
		vSeekbar = new VSeekbar(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_clarity")), current, 100);
		sitem.addSeekBarItem(vSeekbar);
		sitem.setOnClickListener(new OnItemViewClickListener() {
			
			@Override
			public void onClickItemView(int value) {
				inter.setPictureSharpness(value);
			}
			
			@Override
			public View getView() {
				return null;
			}
		});
		sons.addListViewItem(sitem);
		}
		
		sitem = new VListViewItem(mContext, mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_backlight")), null, VListViewItem.SeekBar);
		// On OLED panels the backlight row is hidden. Otherwise it stays listed but loses focus
		// unless isBacklightVisible returns 2.
		if (inter.isOLED()) {
			sitem.setVisiable(false);
		}else if(inter.isBacklightVisible()!=2){
			sitem.setLosefocuse(true);
		}
		sitem.setOnKeyListener(new OnItemViewOnKeyListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction()==KeyEvent.ACTION_DOWN) {
					if (keyCode==KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						mProgressbarPq.destory();
						refreshForfocusForTheme();
						return true;
					}else if(keyCode==KeyEvent.KEYCODE_MENU){
						mProgressbarPq.destory();
						Intent intent=new Intent("com.changhong.system.suspend_app.hide");
						mContext.sendBroadcast(intent);
						return true;
					}
				}
				return false;
			}
		});
		current = inter.getBacklight();
		vSeekbar = new VSeekbar(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_backlight")), current, 100);
		sitem.addSeekBarItem(vSeekbar);
		sitem.setOnClickListener(new OnItemViewClickListener() {
			
			@Override
			public void onClickItemView(int value) {
				inter.setBacklight(value);
			}
			
			@Override
			public View getView() {
				return null;
			}
		});
		sons.addListViewItem(sitem);
		// The hue row is added only when isHueVisible returns 1.
		if (inter.isHueVisible()==1) {
		
		sitem = new VListViewItem(mContext, mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_colortone")), null, VListViewItem.SeekBar);
		sitem.setOnKeyListener(new OnItemViewOnKeyListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction()==KeyEvent.ACTION_DOWN) {
					if (keyCode==KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						mProgressbarPq.destory();
						refreshForfocusForTheme();
						return true;
					}else if(keyCode==KeyEvent.KEYCODE_MENU){
						mProgressbarPq.destory();
						Intent intent=new Intent("com.changhong.system.suspend_app.hide");
						mContext.sendBroadcast(intent);
						return true;
					}
				}
				return false;
			}
		});
		current = inter.getPictureHue();
		vSeekbar = new VSeekbar(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_colortone")), current, 100, -50);
		sitem.addSeekBarItem(vSeekbar);
		sitem.setOnClickListener(new OnItemViewClickListener() {
			
			@Override
			public void onClickItemView(int value) {
				inter.setPictureHue(value);
			}
			
			@Override
			public View getView() {
				return null;
			}
		});
		sons.addListViewItem(sitem);
		}
		
		
		
		// A pull-down row whose children, the red, green and blue gains, sit in GrandSons.
		// tempitem is final so the child handlers can return focus to it.
		final VListViewItem tempitem = new VListViewItem(mContext, mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_colortemperature")), null, VListViewItem.pull_down);
		tempitem.setOnKeyListener(new OnItemViewOnKeyListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction()==KeyEvent.ACTION_DOWN) {
					if (keyCode==KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						mProgressbarPq.destory();
						refreshForfocusForTheme();
						return true;
					}else if(keyCode==KeyEvent.KEYCODE_MENU){
						mProgressbarPq.destory();
						Intent intent=new Intent("com.changhong.system.suspend_app.hide");
						mContext.sendBroadcast(intent);
						return true;
					}
				}
				return false;
			}
		});
		
		final VListView GrandSons = new VListView(mContext);
		
		VListViewItem gsitem = new VListViewItem(mContext, mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_redgain")), null, VListViewItem.SeekBar);
		gsitem.setOnKeyListener(new OnItemViewOnKeyListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// In a gain row, Back returns focus to the color-temperature row. Left folds the
				// pull-down without consuming the key. Scan code 235 folds it, moves focus to the
				// left column and is consumed.
				if (event.getAction()==KeyEvent.ACTION_DOWN) {
					if (keyCode==KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						tempitem.requestfouse();
						return true;
					} else if(keyCode==KeyEvent.KEYCODE_DPAD_LEFT){
						isDownUp = true;
						sons.colsepulldown();
					}else if(event.getScanCode()==235){
						isDownUp = true;
						sons.colsepulldown();
						vsetting.leftItemfouce();
						return true;
					}
				}
				return false;
			}
		});
		current = inter.getRedGain();
		vSeekbar = new VSeekbar(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_redgain")), current, 100);
		gsitem.addSeekBarItem(vSeekbar);
		gsitem.setOnClickListener(new OnItemViewClickListener() {
			
			@Override
			public void onClickItemView(int value) {
				inter.setRedGain(value);
			}
			
			@Override
			public View getView() {
				return null;
			}
		});
		GrandSons.addListViewItem(gsitem);
		
		gsitem = new VListViewItem(mContext, mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_greengain")), null, VListViewItem.SeekBar);
		gsitem.setOnKeyListener(new OnItemViewOnKeyListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction()==KeyEvent.ACTION_DOWN) {
					if (keyCode==KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						tempitem.requestfouse();
						return true;
					} else if(keyCode==KeyEvent.KEYCODE_DPAD_LEFT){
						isDownUp = true;
						sons.colsepulldown();
					}else if(event.getScanCode()==235){
						isDownUp = true;
						sons.colsepulldown();
						vsetting.leftItemfouce();
						return true;
					}
				}
				return false;
			}
		});
		current = inter.getGreenGain();
		vSeekbar = new VSeekbar(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_greengain")), current, 100);
		gsitem.addSeekBarItem(vSeekbar);
		gsitem.setOnClickListener(new OnItemViewClickListener() {
			
			@Override
			public void onClickItemView(int value) {
				inter.setGreenGain(value);
			}
			
			@Override
			public View getView() {
				return null;
			}
		});
		GrandSons.addListViewItem(gsitem);
		
		gsitem = new VListViewItem(mContext, mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_bluegain")), null, VListViewItem.SeekBar);
		gsitem.setOnKeyListener(new OnItemViewOnKeyListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction()==KeyEvent.ACTION_DOWN) {
					if (keyCode==KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						tempitem.requestfouse();
						return true;
					} else if(keyCode==KeyEvent.KEYCODE_DPAD_LEFT){
						isDownUp = true;
						sons.colsepulldown();
					}else if(event.getScanCode()==235){
						isDownUp = true;
						sons.colsepulldown();
						vsetting.leftItemfouce();
						return true;
					}
				}
				return false;
			}
		});
		current = inter.getBlueGain();
		vSeekbar = new VSeekbar(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_bluegain")), current, 100);
		gsitem.addSeekBarItem(vSeekbar);
		gsitem.setOnClickListener(new OnItemViewClickListener() {
			
			@Override
			public void onClickItemView(int value) {
				inter.setBlueGain(value);
			}
			
			@Override
			public View getView() {
				return null;
			}
		});
		GrandSons.addListViewItem(gsitem);
		
		tempitem.addPullDownItem(GrandSons);
		sons.addListViewItem(tempitem);

		// The sport-option pull-down exists only when inter allows it. Its choices come from
		// sportoptlist.
		if (inter.isSportOptVisible()) {
		final VListViewItem sportitem = new VListViewItem(mContext, mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_sportopt")), null, VListViewItem.pull_down);
		sportitem.setOnKeyListener(new OnItemViewOnKeyListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction()==KeyEvent.ACTION_DOWN) {
					if (keyCode==KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						mProgressbarPq.destory();
						refreshForfocusForTheme();
						return true;
					}else if(keyCode==KeyEvent.KEYCODE_MENU){
						mProgressbarPq.destory();
						Intent intent=new Intent("com.changhong.system.suspend_app.hide");
						mContext.sendBroadcast(intent);
						return true;
					}
				}
				return false;
			}
		});
		sportitem.setOnClickListener(new OnItemViewClickListener() {

			@Override
			public View getView() {
				// A fresh radio group is built on each call. It is checked from getMemmcFlag, so
				// it always reflects the stored value when opened.
				VRadioGroup group = new VRadioGroup(mContext);
                for(int i=0;i<sportoptlist.length;i++){
                	VRadio vchradio = new VRadio(sportoptlist[i]);
                	group.addVRadio(vchradio);
                }
                int index = inter.getMemmcFlag();
                group.check(index);
                group.setOnVRadioGroupListener(new OnVRadioGroupListener() {
                	
                	@Override
                	public void onClick(int id) {
                		// Selecting a radio stores its index straight away through setMemmcFlag.
                		inter.setMemmcFlag(id);
                	}
                	
                	@Override
                	public boolean onTouch(View v, MotionEvent event, int index) {
                		return false;
                	}
                	
                	@Override
                	public boolean onKey(int keyCode, KeyEvent event, int index) {
                		if (event.getAction()==KeyEvent.ACTION_DOWN) {
                			if (keyCode==KeyEvent.KEYCODE_BACK) {
                				isDownUp = true;
                				sportitem.requestfouse();
                				return true;
                			} else if(keyCode==KeyEvent.KEYCODE_DPAD_LEFT){
                				isDownUp = true;
                				sons.colsepulldown();
                			}else if(event.getScanCode()==235){
                				isDownUp = true;
                				sons.colsepulldown();
                				vsetting.leftItemfouce();
                				return true;
                			}
                		}
                		return false;
                	}
                	
                	@Override
                	public void onCheckedChange(int id) {
                	}
                });
          
				return group.getVRadioGroup();
			}

			@Override
			public void onClickItemView(int value) {

			}
		});
		sons.addListViewItem(sportitem);
		}
		// The settings menu is taken down before the panel is initialised. The panel then receives
		// its titles and the list view and is shown; Back later restores the menu.
		vsetting.destroyforprogressbar();
		mProgressbarPq.init();
		mProgressbarPq.setText(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset")), mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_image_setting")));
		mProgressbarPq.setLinearLayout(sons.getView());
		mProgressbarPq.showAllView();
		}
	
	/**
	 * Builds the sound detail list, a surround switch and five band sliders, and shows it in the
	 * same shared panel, using the same Back and Menu handling as the picture list.
	 */
	private void initAqmodeDetails() {
		mProgressbarPq = ProgressbarItemsSetForTheme
				.getProgressbarItemsSetInstance(mContext);
		VListView sons = new VListView(mContext);

		VListViewItem sitem = new VListViewItem(
				mContext,
				mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_surround")),
				null, VListViewItem.on_off);
		sitem.setOnKeyListener(new OnItemViewOnKeyListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						mProgressbarPq.destory();
						refreshForfocusForTheme();
						return true;
					} else if (keyCode == KeyEvent.KEYCODE_MENU) {
						mProgressbarPq.destory();
						Intent intent = new Intent("com.changhong.system.suspend_app.hide");
						mContext.sendBroadcast(intent);
						return true;
					}
				}
				return false;
			}
		});

		// The switch is turned off only when getSurround returns 0. Any other value leaves the
		// switch in the state VListViewItem starts with.
		if (inter.getSurround() == 0) {
			Log.d("", "savava");
			sitem.setSwitchOn(false);
		}
		sitem.setOnClickListener(new OnItemViewClickListener() {

			@Override
			public void onClickItemView(int value) {
				// The switch writes the value it reports on each click straight through
				// setSurround.
				inter.setSurround(value);
			}

			@Override
			public View getView() {
				return null;
			}
		});
		sons.addListViewItem(sitem);

		// The band rows use fixed labels rather than string resources, and each reads and writes
		// its own getData and setData pair on inter.
		sitem = new VListViewItem(mContext, "120HZ", null,
				VListViewItem.SeekBar);
		sitem.setOnKeyListener(new OnItemViewOnKeyListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						mProgressbarPq.destory();
						refreshForfocusForTheme();
						return true;
					} else if (keyCode == KeyEvent.KEYCODE_MENU) {
						mProgressbarPq.destory();
						Intent intent = new Intent("com.changhong.system.suspend_app.hide");
						mContext.sendBroadcast(intent);
						return true;
					}
				}
				return false;
			}
		});
		int current = inter.getData120();
		VSeekbar vSeekbar = new VSeekbar("120HZ", current,
				100);
		sitem.addSeekBarItem(vSeekbar);
		sitem.setOnClickListener(new OnItemViewClickListener() {

			@Override
			public void onClickItemView(int value) {
				inter.setData120(value);
			}

			@Override
			public View getView() {
				return null;
			}
		});
		sons.addListViewItem(sitem);

		sitem = new VListViewItem(mContext, "500HZ", null,
				VListViewItem.SeekBar);
		sitem.setOnKeyListener(new OnItemViewOnKeyListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						mProgressbarPq.destory();
						refreshForfocusForTheme();
						return true;
					} else if (keyCode == KeyEvent.KEYCODE_MENU) {
						mProgressbarPq.destory();
						Intent intent = new Intent("com.changhong.system.suspend_app.hide");
						mContext.sendBroadcast(intent);
						return true;
					}
				}
				return false;
			}
		});
		current = inter.getData500();
		vSeekbar = new VSeekbar("500HZ", current, 100);
		sitem.addSeekBarItem(vSeekbar);
		sitem.setOnClickListener(new OnItemViewClickListener() {

			@Override
			public void onClickItemView(int value) {
				inter.setData500(value);
			}

			@Override
			public View getView() {
				return null;
			}
		});
		sons.addListViewItem(sitem);

		sitem = new VListViewItem(mContext, "1.5KHZ", null,
				VListViewItem.SeekBar);
		sitem.setOnKeyListener(new OnItemViewOnKeyListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						mProgressbarPq.destory();
						refreshForfocusForTheme();
						return true;
					} else if (keyCode == KeyEvent.KEYCODE_MENU) {
						mProgressbarPq.destory();
						Intent intent = new Intent("com.changhong.system.suspend_app.hide");
						mContext.sendBroadcast(intent);
						return true;
					}
				}
				return false;
			}
		});
		current = inter.getData1500();
		vSeekbar = new VSeekbar("1.5KHZ", current, 100);
		sitem.addSeekBarItem(vSeekbar);
		sitem.setOnClickListener(new OnItemViewClickListener() {

			@Override
			public void onClickItemView(int value) {
				inter.setData1500(value);
			}

			@Override
			public View getView() {
				return null;
			}
		});
		sons.addListViewItem(sitem);

		sitem = new VListViewItem(mContext, "5KHZ", null, VListViewItem.SeekBar);
		sitem.setOnKeyListener(new OnItemViewOnKeyListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						mProgressbarPq.destory();
						refreshForfocusForTheme();
						return true;
					} else if (keyCode == KeyEvent.KEYCODE_MENU) {
						mProgressbarPq.destory();
						Intent intent = new Intent("com.changhong.system.suspend_app.hide");
						mContext.sendBroadcast(intent);
						return true;
					}
				}
				return false;
			}
		});
		current = inter.getData5000();
		vSeekbar = new VSeekbar("5KHZ", current, 100);
		sitem.addSeekBarItem(vSeekbar);
		sitem.setOnClickListener(new OnItemViewClickListener() {

			@Override
			public void onClickItemView(int value) {
				inter.setData5000(value);
			}

			@Override
			public View getView() {
				return null;
			}
		});
		sons.addListViewItem(sitem);

		sitem = new VListViewItem(mContext, "10KHZ", null,
				VListViewItem.SeekBar);
		sitem.setOnKeyListener(new OnItemViewOnKeyListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						isDownUp = true;
						mProgressbarPq.destory();
						refreshForfocusForTheme();
						return true;
					} else if (keyCode == KeyEvent.KEYCODE_MENU) {
						mProgressbarPq.destory();
						Intent intent = new Intent("com.changhong.system.suspend_app.hide");
						mContext.sendBroadcast(intent);
						return true;
					}
				}
				return false;
			}
		});
		current = inter.getData10000();
		vSeekbar = new VSeekbar("10KHZ", current, 100);
		sitem.addSeekBarItem(vSeekbar);
		sitem.setOnClickListener(new OnItemViewClickListener() {

			@Override
			public void onClickItemView(int value) {
				inter.setData10000(value);
			}

			@Override
			public View getView() {
				return null;
			}
		});
		sons.addListViewItem(sitem);

		// Same hand-off as the picture panel: close the menu, initialise the panel, set the titles
		// and content, then show it.
		vsetting.destroyforprogressbar();
		mProgressbarPq.init();
		mProgressbarPq.setText(
				mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset")),
				mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_voice_setting")));
		mProgressbarPq.setLinearLayout(sons.getView());
		mProgressbarPq.showAllView();
	}
	
	/**
	 * Fills the name list and the per-source mode list, then derives max and currenttheme. It must
	 * run before initThemeView, because the view reads all four fields.
	 */
	private void initThemeList() {
		thememodeslist = new ArrayList<String>();
		thememodeslist.add(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_standard")));
		thememodeslist.add(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_night")));
		thememodeslist.add(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_moive")));
		thememodeslist.add(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_text")));
		thememodeslist.add(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_music")));
		thememodeslist.add(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_sport")));
		thememodeslist.add(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_game")));
		thememodeslist.add(mContext.getString(VResource.getIdByName(mContext, VResource.string_vch, "vch_videoset_own")));
		
		// Entries are indexes into thememodeslist; the last one is always the user's own mode
		themes = new ArrayList<Integer>();
		// Each source gets its own subset, and mode 7 is always last, so it lands on mymode. There
		// is no DTV case, so a Source outside these codes leaves themes empty.
		switch (Source) {
		case TV:
			themes.add(0);
			themes.add(1);
			themes.add(4);
			themes.add(5);
			themes.add(7);
			break;
		case AV:
			themes.add(0);
			themes.add(1);
			themes.add(4);
			themes.add(5);
			themes.add(6);
			themes.add(7);
			break;
		case VGA:
			themes.add(0);
			themes.add(1);
			// Mode 3 is offered on VGA and HDMI sources only while 3D is off, so its presence
			// shifts the index of every later entry by one.
			if(!inter.is3DModeOpen()){
				themes.add(3);
			}
			themes.add(4);
			themes.add(5);
			themes.add(6);
			themes.add(7);
			break;
		case HDMI:
			themes.add(0);
			themes.add(1);
			themes.add(2);
			if(!inter.is3DModeOpen()){
				themes.add(3);
			}
			themes.add(4);
			themes.add(5);
			themes.add(6);
			themes.add(7);
			break;
		case USB:
			themes.add(0);
			themes.add(1);
			themes.add(2);
			themes.add(4);
			themes.add(5);
			themes.add(7);
			break;
		case HDMI2:
			themes.add(0);
			themes.add(1);
			themes.add(2);
			if(!inter.is3DModeOpen()){
				themes.add(3);
			}
			themes.add(4);
			themes.add(5);
			themes.add(6);
			themes.add(7);
			break;
		case HDMI3:
			themes.add(0);
			themes.add(1);
			themes.add(2);
			if(!inter.is3DModeOpen()){
				themes.add(3);
			}
			themes.add(4);
			themes.add(5);
			themes.add(6);
			themes.add(7);
			break;
		case HDMI4:
			themes.add(0);
			themes.add(1);
			themes.add(2);
			if(!inter.is3DModeOpen()){
				themes.add(3);
			}
			themes.add(4);
			themes.add(5);
			themes.add(6);
			themes.add(7);
			break;
		case YPBPR:
			themes.add(0);
			themes.add(1);
			themes.add(4);
			themes.add(5);
			themes.add(6);
			themes.add(7);
			break;
		}
		// max and currenttheme are computed last because getCurrentTheme searches the finished
		// themes list.
		max = themes.size();
		currenttheme = getCurrentTheme();
	}
	
	/**
	 * Takes a mode number from themes, not a list index, so callers pass themes.get(currenttheme).
	 */
	private void setTheme(int theme){
		inter.setThemeMode(theme);
		return;
	}
	
	/**
	 * Maps the device's mode number to its index in themes. For HDMI with 3D on, themes is
	 * 0,1,2,4,5,6,7, so mode 5 gives index 4 and mode 3 gives -1.
	 */
	private int getCurrentTheme(){
		Log.d("Pluto", "CURRENTTHEME============="+inter.getThemeMode());
		return themes.indexOf(inter.getThemeMode());
	}
	
	
	/**
	 * Re-reads the device mode and moves the check marks to match, without animating the detail
	 * rows. When the mode is not in themes, -1 reaches radiogroup.refreshCheck.
	 */
	public void refresh() {
		currenttheme = getCurrentTheme();
		if (currenttheme == max - 1) {
			mymode.refreshCheck(0);
			radiogroup.refreshCheck(-1);
		} else {
			mymode.refreshCheck(-1);
			radiogroup.refreshCheck(currenttheme);
		}
	}

	/**
	 * True only when the manager and the main-window source are both non-null and the source is
	 * ATV. A SourceNotFoundException leaves the source null, so the result is false.
	 */
	public boolean isCurrentSourceATV() {
		EnumInputSource mEnumInputSource = null;
		try {
			mEnumInputSource = mISourceManager
					.getCurInputSource(ChOsType.EnumPipInputSource.E_MAIN_INPUT_SOURCE);
		} catch (SourceNotFoundException e) {
			e.printStackTrace();
		}
		boolean isSourceATV = mISourceManager != null
				&& mEnumInputSource != null
				&& mEnumInputSource == EnumInputSource.E_INPUT_SOURCE_ATV;
		return isSourceATV;
	}

	public boolean isCurrentSourceDTV() {
		EnumInputSource mEnumInputSource = null;
		try {
			mEnumInputSource = mISourceManager
					.getCurInputSource(ChOsType.EnumPipInputSource.E_MAIN_INPUT_SOURCE);
		} catch (SourceNotFoundException e) {
			e.printStackTrace();
		}
		boolean isSourceDTV = mISourceManager != null
				&& mEnumInputSource != null
				&& mEnumInputSource == EnumInputSource.E_INPUT_SOURCE_DTV;
		return isSourceDTV;
	}

	public boolean isCurrentSourceYPBPR() {
		EnumInputSource mEnumInputSource = null;
		try {
			mEnumInputSource = mISourceManager
					.getCurInputSource(ChOsType.EnumPipInputSource.E_MAIN_INPUT_SOURCE);
		} catch (SourceNotFoundException e) {
			e.printStackTrace();
		}
		// Any of the three YPbPr enum values counts as a YPbPr source.
		boolean isSourceYPBPR = mISourceManager != null
				&& mEnumInputSource != null
				&& ((mEnumInputSource == EnumInputSource.E_INPUT_SOURCE_YPBPR)
						|| (mEnumInputSource == EnumInputSource.E_INPUT_SOURCE_YPBPR_MAX) || (mEnumInputSource == EnumInputSource.E_INPUT_SOURCE_YPBPR2));
		return isSourceYPBPR;
	}
	
	/**
	 * Registered for TV_LongPressMenuKey in the constructor and while the menu shows. It collapses
	 * open details and hands focus to vsetting.leftItemfouce(). Here the radio animation's third
	 * flag is false, unlike in the key handlers.
	 */
	private BroadcastReceiver myReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The filter admits only this action, but the check keeps the handler inert for any
			// other intent delivered here.
			if (action.equals("TV_LongPressMenuKey")) {
				if (pqsetview.getVisibility()==View.VISIBLE) {
					Animation localCollapseAnimation1 = new SlideCollpaseAnimation(pqsetview);
					Animation localCollapseAnimation2 = new SlideCollpaseAnimation(aqsetview);
					Animation localCollapseAnimationforradio = new DownforRadioAnimation(true,true,false);
					localCollapseAnimation1.setDuration(70L);
					localCollapseAnimation2.setDuration(70L);
					radiogroup.getVRadioGroup().setAnimation(localCollapseAnimationforradio);
					pqsetview.startAnimation(localCollapseAnimation1);
					aqsetview.startAnimation(localCollapseAnimation2);
					radiogroup.getVRadioGroup().startAnimation(localCollapseAnimationforradio); 
				}
				vsetting.leftItemfouce();
			}
		}
	};
	
	/**
	 * Returns from a detail panel to the settings menu. It sets a focus listener whose setfocuse
	 * puts focus on the own-mode radio and whose getpulldown clears the focus-content flag. It
	 * then re-syncs the checks and reshows the menu in the way it was last shown.
	 */
	public void refreshForfocusForTheme() {
		vsetting.SetfocuseContent(true);
		vsetting.setOnfocuseListener(new VSettingBase.OnSetfocuseListener() {
			
			@Override
			public int setfocuse() {
				mymode.requestFocus(0);
				return 0;
			}
			
			@Override
			public boolean getpulldown() {
				vsetting.SetfocuseContent(false);
				return false;
			}
		});
		refresh();
		// If the menu was shown as a window it is reopened with showWindow(1), otherwise show is
		// used for the toast form. When neither flag is set, an exit broadcast is sent instead of
		// reshowing the menu.
		if(vsetting.mShowWindow){
			vsetting.showWindow(1);
		}else if(vsetting.mShowForToast){
			vsetting.show();
		}else{
			Intent intent = new Intent("com.changhong.system.vsetting.viewexit");
			mContext.sendBroadcast(intent);
		}
	}
 }
