/*
 * Builds and drives a two-pane settings menu: a left column with one inflated row per added
 * VSettingItem, and a right pane (SettingDec) that shows the selected item's view. The menu is
 * shown in one of three ways: inside a dialog through show(), as a prompt window through
 * showWindow(), or embedded through getView(). Items must be added with addItem first, because
 * every show path calls AddItemsSettingView, which refuses an empty list and wires the row, key
 * and touch listeners. Focus moves between the panes through key handlers on each row and on the
 * foucuseCtr button, and these post slide animations on layout1 and layout2 through the shared
 * Handler. Static flags such as timeUp, iswindow and isDownUp are shared by all instances; while
 * timeUp is false, key presses on rows and on foucuseCtr are swallowed. destroy() recycles every
 * item and, 1.6 seconds later, tears down the dialog or window and unregisters the destroy
 * receiver.
 */
package com.belrarex.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrarex.utils.Logger;
import com.belrarex.utils.Utilsmethod;
import com.belrarex.utils.VResource;
import com.belrarex.vview.VsetingPromptHolder;
import com.belrarex.vview.Vsettingdialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps SettingMenus (row views) and ItemSettings (items) as parallel lists. addItem appends to
 * both, so row i shows item i. The touch, focus and left-in handlers look items up by row index,
 * so they depend on this match.
 */
public class VSetting extends VSettingBase {

    /**
     * Cached inflater, fetched from the context the first time getItemView, getMainView or
     * InitSettingItemsDecView needs one.
     */
    private LayoutInflater appInfView = null;
    // category item area
    private LinearLayout SettingItemLabels = null;
    /**
     * Right-hand pane. Its children are replaced with the selected item's view. Child 0 is the
     * focus target when focus moves right, and it is retried after one second if the pane is still
     * empty.
     */
    private RelativeLayout SettingDec = null;
    /**
     * Root inflated by getMainView. The dialog, the prompt holder and getView all wrap or return
     * this same view.
     */
    private View mainView = null;
    /**
     * Row views in add order. Each row's id equals its position because addItem assigns ids from
     * ItemViewID, starting at 0.
     */
    private List<View> SettingMenus = null;
    private List<VSettingItem> ItemSettings = null;
    /**
     * Breadcrumb titles returned by the current item's SetTitleView. SetTitleView in this class
     * shows the last two entries.
     */
    private List<String> titleList = null;
    /**
     * Item the pane should show next. It is set by focus and touch on rows, by jumpToNextItem and
     * backToNextItem, and by the left-in animation.
     */
    private VSettingItem ItemSettingTemp = null;
    /**
     * Base item from the latest jumpToNextItem or backToNextItem. destroy jumps back to it when
     * ItemSettingTemp is not one of the categories.
     */
    private VSettingItem itembaseTempItem = null;
    /**
     * Static, so every instance uses the context of the most recently constructed one.
     */
    private static Context mContext = null;

    /**
     * Index of the row most recently focused or touched. It starts at -1 and is used to skip
     * refreshes when focus lands on the same row again.
     */
    private int mCurLabelclick = -1; // cur selected category's index
    /**
     * Row to restore when focus comes back from the right pane. It is saved when moving right and
     * starts at 0, so the first left move falls back to row 0.
     */
    private int mCurLabelTmp = 0;
    /**
     * Next row id. It is incremented once per addItem.
     */
    private int ItemViewID = 0;
    /**
     * Item index the pane refreshes from. It is written by focus, touch, jump and back calls, and
     * by the focus listener's setfocuse result.
     */
    private int indexItem = -1;
    /**
     * Created by waitBar in window mode and destroyed by deleteBar.
     */
    private VsetingPromptHolder vsetingPromptHolder = null;
    // Title
    private String mainSettingTitle = "";
    /**
     * Shows mainSettingTitle. Each show path sets its text, so setTitle takes effect on the next
     * show.
     */
    private TextView textTitle = null;
    /**
     * Control whose key listener handles presses while focus is in the right pane. Left (or the
     * matching scan code) sends focus back to the saved row.
     */
    private Button foucuseCtr = null;
    /**
     * Left column (vch_main_left), animated by the left-in, slide-in, shake and left shrink and
     * recovery animations.
     */
    private LinearLayout layout1 = null;
    /**
     * Right column (vch_main_right). It is hidden while showing and made visible when the right-in
     * or left-in animation ends.
     */
    private LinearLayout layout2 = null;

    // Animation related
    private Animation mRightLessAnimation = null;
    /**
     * Built by AnimationInit, or loaded on first use by the matching Animation* method if
     * AnimationInit has not run. Fill-after keeps each end position.
     */
    private Animation mRightRecoveryAnimation = null;
    private Animation mLeftLessAnimation = null;
    private Animation mLeftRecoveryAnimation = null;
    /**
     * Set through SetfocuseContent. When true, the show paths run the left-in animation, which
     * lets onSetfocuselistener pick the starting item, instead of the slide-in sequence.
     */
    private boolean rightfocuse = false;
    /**
     * Created on the first show() and reused by later calls, which only reset state and show it
     * again.
     */
    private Dialog vDialog = null;
    /**
     * True from any show path until teardown. isShowing reports it, and deleteBar and
     * deleteWaitBar only dismiss when it is set.
     */
    private boolean backctr = false;
    /**
     * Created in the constructor with no looper argument, so it posts to the looper of the
     * constructing thread. Every delayed refresh, animation and teardown step runs on it.
     */
    private Handler handler = null;
    // 4k screen mode, default is false
    public static boolean Mode_4K = false;
    // judge the window is running
    public boolean mShowWindow = false;
    /**
     * set once show() has created and shown the dialog
     * */
    public boolean mShowForToast = false;
    /**
     * judge the setting is for low level
     * */
    private boolean isLowType = false;

    /**
     * Optional callback asked for the starting item index, and then asked to set focus and call
     * getpulldown, when the left-in animation ends.
     */
    private OnSetfocuseListener onSetfocuselistener = null;

    /**
     * Optional callback run by both teardown paths after the dialog or window is gone.
     */
    private OnDestroyListener onDestroylistener = null;

    /**
     * True only during the left-in animation's end callback. While it is set, row focus changes
     * and touches do not refresh the pane, so the item chosen by the listener stays shown.
     */
    private boolean setright = false;

    /**
     * Static. True while a showWindow menu is up; hide() and deleteBar clear it. In this mode the
     * shake animation skips AnimationRightIn and row keys play sounds.
     */
    public static boolean iswindow = false;
    /**
     * one item in the settingMenu is to be set unfocuse
     * */
    private int losefocuse_item = -1;
    /**
     * Right-in animation rebuilt by each AnimationInit. AnimationRightIn plays whatever this
     * holds, so AnimationInit must run first.
     */
    private Animation AnimationRightin = null;
    /*
     * Back to Left function *
     */
    public static boolean BackToLeft = false;

    /**
     * Built once by the first AnimationTest and reused. Its end listener chains the shake and then
     * the right-in animation.
     */
    private Animation mSlideInAnimation = null;

    /**
     * Set true when focus moves to the right pane and false when it comes back left.
     */
    public static boolean rightnormal = false;

    /**
     * Key gate. While false, the row and foucuseCtr key listeners consume every key. It is set
     * true by the delayed show runnables (or at once for showWindow type 1) and cleared by destroy
     * and teardown.
     */
    public static boolean timeUp = false;

    /**
     * Left at the last row index after SetItemSettingFocuse runs.
     */
    public int fristitem = -1;
    // set when up or down is pressed on the category items
    public static boolean isDownUp = false;

    /**
     * Acts only in window mode. It clears iswindow, broadcasts the hide intent and then calls
     * destroy, which finishes teardown 1.6 seconds later.
     */
    public void hide() {
        if (iswindow) {
            iswindow = false;
            Intent i = new Intent("com.changhong.system.suspend_app.hide");
            mContext.sendBroadcast(i);

            destroy();

        }
    }

    public void setBackToLeftWork(boolean backtoleft) {
        // Writes a static field, so the value is shared by every instance.
        BackToLeft = backtoleft;

    }

    public VSetting(Context context, int f) {
        if (context != null) {
            mContext = context;
            handler = new Handler();
            SettingMenus = new ArrayList<View>();
            ItemSettings = new ArrayList<VSettingItem>();
            titleList = new ArrayList<String>();
            getMainView(context);
            InitSettingItemsDecView();
            RegisterDestroySettingMenu(mContext);
        }

    }

    /**
     * getMainView must come before InitSettingItemsDecView, because the latter looks up SettingDec
     * inside mainView. The receiver is registered right away, and each show path registers it
     * again.
     */
    public VSetting(Context context) {
        if (context != null) {
            mContext = context;
            handler = new Handler();
            SettingMenus = new ArrayList<View>();
            ItemSettings = new ArrayList<VSettingItem>();
            titleList = new ArrayList<String>();
            getMainView(context);
            InitSettingItemsDecView();
            RegisterDestroySettingMenu(mContext);
        }

    }

    /**
     * Sets the static Mode_4K before inflating, so this view and every later getItemView or
     * getMainView in any instance use the 4K layouts. Unlike the other constructors, it does not
     * register the destroy receiver here; the show paths do that.
     */
    public VSetting(Context context, boolean mode4K) {
        if (context != null) {
            Mode_4K = mode4K;
            mContext = context;
            handler = new Handler();
            SettingMenus = new ArrayList<View>();
            ItemSettings = new ArrayList<VSettingItem>();
            titleList = new ArrayList<String>();
            getMainView(context);
            InitSettingItemsDecView();
        }

    }

    /**
     * Window-mode show. Type 0 sets timeUp after 1.5 seconds and focuses a visible row; type 1
     * opens the key gate at once; any other value does neither. Returns false, doing nothing, when
     * no items were added.
     */
    public boolean showWindow(final int Type) {

        if (Type == 0) {
            // After 1.5 seconds, opens the key gate and focuses the first shown row among rows 0
            // to 2.
            handler.postDelayed(runnableDecDelayForShowWindow, 1500);
        } else if (Type == 1) {
            timeUp = true;
        }

        if (AddItemsSettingView()) {

            RegisterDestroySettingMenu(mContext);

            textTitle.setText(mainSettingTitle);

            // Tears down the previous prompt holder if one is still marked showing, before waitBar
            // creates a new one.
            deleteBar(false);
            // deleteBar clears timeUp when a window was already showing, so type 1 sets it again.
            if (Type == 1) {
                timeUp = true;
            }
            // The right column stays hidden and the rows stay unfocusable until the animations
            // end: AnimationRightin's end listener makes the rows focusable and shows layout2
            // again.
            layout2.setVisibility(View.GONE);
            for (int i = 0; i < SettingMenus.size(); i++) {
                SettingMenus.get(i).setFocusableInTouchMode(true);
                SettingMenus.get(i).setFocusable(false);
            }

            // Without right focus, the slide-in is followed by the shake, and AnimationRightIn is
            // also played directly, since the shake's end skips it while iswindow is set. With
            // right focus, the left-in is posted.
            if (!rightfocuse) {
                Logger.d("Pluto", "showWindow not rightfocus");
                AnimationInit(mContext);
                AnimationTest(mContext);
                AnimationRightIn(mContext);
            } else {

                Logger.d("Pluto", "showWindow rightfocus");
                AnimationInit(mContext);
                handler.post(runnableleftInAnim);
            }

            // Wraps mainView in a new prompt holder and starts it.
            waitBar(mainView, mContext);
            Logger.d("Pluto", "context==" + mContext);

            layout2.setVisibility(View.VISIBLE);

            // iswindow makes later key presses play sounds and lets the MENU key destroy the menu.
            // mShowWindow selects deleteBar rather than deleteWaitBar at teardown.
            iswindow = true;
            mShowWindow = true;
            backctr = true;

            Logger.d("Pluto", "timeUpShowWindow2==" + timeUp);
            return true;
        }

        return false;
    }

    // runs AnimationInit followed by AnimationTest
    private Runnable runnabletestAnim = new Runnable() {

        @Override
        public void run() {
            AnimationInit(mContext);
            AnimationTest(mContext);
        }
    };

    // use for judge if this SettingMenu is set Low type.
    public void setLowType(boolean lowType) {
        // When true, the dialog keeps its default window type instead of being raised to the
        // system alert type.
        isLowType = lowType;
    }

    @Override
    public boolean show() {

        // Dialog-mode show. The key gate opens 1.5 seconds from now in every branch, including the
        // branch that returns false.
        handler.postDelayed(runnableDecDelay, 1500);

        // Reuse path. The rows and listeners were already built, so it only resets visuals and
        // shows the dialog again.
        if (vDialog != null) {// vDialog already creat

            RegisterDestroySettingMenu(mContext);

            Utilsmethod.turnOffSytemVoice(true, mContext);

            if (!rightfocuse) {

                // Resets every row to the default background, because the row focused when the
                // menu last closed kept the selected background.
                for (int i = 0; i < SettingMenus.size(); i++) {
                    LinearLayout layoutbg = (LinearLayout) SettingMenus
                            .get(i)
                            .findViewById(
                                    VResource.getIdByName(mContext,
                                            VResource.id_vch,
                                            "vch_item_setting_bg"));
                    layoutbg.setBackgroundResource(VResource.getIdByName(
                            mContext, VResource.drawable_vch,
                            "vch_item_default_bg"));
                }

                // Hidden until AnimationRightin, built by an earlier AnimationInit, ends and sets
                // layout2 visible again.
                layout2.setVisibility(View.INVISIBLE);

                for (int i = 0; i < SettingMenus.size(); i++) {
                    SettingMenus.get(i).setFocusable(false);
                }
                // Replays the slide-in and shake. The shake's end plays the right-in, because
                // iswindow is false in dialog mode.
                AnimationTest(mContext);

                // TYPE_SYSTEM_ALERT puts the dialog window above normal app windows. Skipped when
                // setLowType(true) was called.
                if (isLowType != true)
                    vDialog.getWindow().setType(
                            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

                Logger.d("Pluto", "PluTo losefocuse_item==" + losefocuse_item);

                vDialog.show();
                backctr = true;

                return true;
            } else {
                Logger.d("Pluto", "show when right focus");
                layout2.setVisibility(View.INVISIBLE);
                // The left-in runs on the next looper pass. Its end listener restores layout2 and
                // lets onSetfocuselistener pick the item.
                handler.post(runnableleftInAnim);

                vDialog.show();
                backctr = true;
                return true;
            }
        } else {// create now

            // First show. It lays out the rows, wires the listeners and builds the dialog once;
            // later calls take the reuse path above.
            if (AddItemsSettingView()) {

                RegisterDestroySettingMenu(mContext);

                Utilsmethod.turnOffSytemVoice(true, mContext);

                if (!rightfocuse) {

                    layout2.setVisibility(View.INVISIBLE);

                    Logger.d("Pluto", "show right not focus2");

                    textTitle.setText(mainSettingTitle);

                    // The rows stay unfocusable until the right-in animation ends and enables
                    // them.
                    for (int i = 0; i < SettingMenus.size(); i++) {
                        SettingMenus.get(i).setFocusable(false);
                    }

                    AnimationInit(mContext);
                    AnimationTest(mContext);
                    // The dialog wraps mainView using the vch_Notitle_Theme style looked up by
                    // name.
                    vDialog = new Vsettingdialog(
                            mContext,
                            mainView,
                            VResource.getIdByName(mContext,
                                    VResource.style_vch,
                                    "vch_Notitle_Theme"));

                    if (isLowType != true)
                        vDialog.getWindow().setType(
                                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

                    vDialog.show();

                    // Set only when the dialog is first created here, not on reuse.
                    mShowForToast = true;
                    backctr = true;
                    return true;
                } else {

                    Logger.d("Pluto", "show right focus2");
                    layout2.setVisibility(View.INVISIBLE);
                    Logger.d("Pluto", "show layout2 miss");
                    textTitle.setText(mainSettingTitle);

                    AnimationInit(mContext);
                    AnimationLeftIn(mContext);

                    vDialog = new Vsettingdialog(
                            mContext,
                            mainView,
                            VResource.getIdByName(mContext,
                                    VResource.style_vch,
                                    "vch_Notitle_Theme"));
                    if (isLowType != true)
                        vDialog.getWindow().setType(
                                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

                    vDialog.show();

                    mShowForToast = true;
                    backctr = true;
                    return true;
                }
            }
        }
        // Reached only when no dialog exists yet and no items were added.
        return false;
    }

    /**
     * Returns false, adding nothing, when the context or the item is null. Otherwise the row view
     * is built at once from the item's title. The item's icon bitmap is passed along, but
     * getItemView does not place it.
     */
    public boolean addItem(VSettingItem item) {

        if (mContext != null && item != null) {
            ItemSettings.add(item);

            View itemView = getItemView(mContext, item.getTitle(),
                    item.getIconBitmap());
            // Ids count up from 0 with each add, so AddItemsSettingView can link the first and
            // last rows by id for wrap-around focus.
            itemView.setId(ItemViewID++);
            SettingMenus.add(itemView);
            return true;
        }
        return false;
    }

    @Override
    boolean removeCategorySetting(int itemIndex) {
        return false;
    }

    @Override
    boolean removeCategorySetting(String itemName) {
        return false;
    }

    @Override
    boolean removeAll() {
        return false;
    }

    /**
     * Inflates one row from the 4K or normal layout, depending on the static Mode_4K flag, and
     * sets its title.
     */
    private View getItemView(Context context, String title, Bitmap iconBitmap) {

        if (appInfView == null) {
            appInfView = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        View mView = null;

        if (Mode_4K) {
            mView = appInfView.inflate(VResource.getIdByName(context,
                    VResource.layout_vch, "vch_setting_item_4k"),
                    null, false);
        } else {
            mView = appInfView
                    .inflate(VResource.getIdByName(context,
                            VResource.layout_vch, "vch_setting_item"), null, false);
        }

        TextView textView = (TextView) mView
                .findViewById(VResource.getIdByName(context,
                        VResource.id_vch, "vch_menu_item_title"));
        textView.setText(title);

        // A marquee only scrolls on a single-line view. A repeat limit of -1 makes it scroll
        // indefinitely.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);

        return mView;
    }

    /**
     * Inflates the root for the current Mode_4K setting and caches the title, row container, focus
     * control and both columns. Every other lookup assumes this has run.
     */
    private View getMainView(Context context) {

        if (appInfView == null) {
            appInfView = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if (Mode_4K) {
            mainView = appInfView.inflate(
                    VResource.getIdByName(context, VResource.layout_vch,
                            "vch_setting_menu_4k"), null, false);
        } else {
            mainView = appInfView.inflate(
                    VResource.getIdByName(context, VResource.layout_vch,
                            "vch_setting_menu"), null, false);
        }
        textTitle = (TextView) mainView.findViewById(VResource.getIdByName(
                context, VResource.id_vch, "vch_main_title"));

        SettingItemLabels = (LinearLayout) mainView
                .findViewById(VResource.getIdByName(context,
                        VResource.id_vch, "vch_setting_menu"));

        foucuseCtr = (Button) mainView
                .findViewById(VResource.getIdByName(context,
                        VResource.id_vch, "vch_foucusable_control"));

        layout1 = (LinearLayout) mainView.findViewById(VResource.getIdByName(
                context, VResource.id_vch, "vch_main_left"));
        layout2 = (LinearLayout) mainView.findViewById(VResource.getIdByName(
                context, VResource.id_vch, "vch_main_right"));

        return mainView;
    }

    /**
     * Retry posted one second after a right move finds the pane empty, so focus enters the pane
     * once an item's view has been added.
     */
    private Runnable runnableDecFoucus = new Runnable() {

        @Override
        public void run() {
            // be used to control the focus
            if (SettingDec.getChildAt(0) != null) {
                SettingDec.getChildAt(0).requestFocus();
            }
        }
    };

    /**
     * Opens the key gate. Posted with a 1.5 second delay by show() and getView().
     */
    private Runnable runnableDecDelay = new Runnable() {

        @Override
        public void run() {
            Logger.d("Pluto", "runnableDecDelay");
            timeUp = true;
        }
    };

    /**
     * Window-mode timer. It opens the key gate and focuses the first of rows 0 to 2 that is shown,
     * skipping rows hidden by setItemInVisable or beyond the list. For example, with row 0 hidden
     * and three rows, row 1 gets focus. If none of those three is shown, nothing is focused.
     */
    private Runnable runnableDecDelayForShowWindow = new Runnable() {

        @Override
        public void run() {
            Logger.d("Pluto", "runnableDecDelayForShowWindow");
            timeUp = true;

            // Tries the first three rows in order, skipping any hidden with setItemInVisable and
            // any the menu does not have.
            if (SettingMenus.size() > 0 && SettingMenus.get(0).isShown()) {
                Logger.d("Pluto", "in runnableDecDelayForShowWindow get 0");
                SettingMenus.get(0).requestFocus();
                SettingMenus.get(0).setSelected(true);
            } else if (SettingMenus.size() > 1 && SettingMenus.get(1).isShown()) {
                Logger.d("Pluto", "in runnableDecDelayForShowWindow get 1");
                SettingMenus.get(1).requestFocus();
                SettingMenus.get(1).setSelected(true);

            } else if (SettingMenus.size() > 2 && SettingMenus.get(2).isShown()) {
                Logger.d("Pluto", "in runnableDecDelayForShowWindow get 2");
                SettingMenus.get(2).requestFocus();
                SettingMenus.get(2).setSelected(true);
            }
        }
    };

    /**
     * Installs a focus, key and touch listener on each row and a key listener on foucuseCtr. It
     * runs on every AddItemsSettingView call, and each set call replaces the listener of the
     * previous run. Returns false on an empty list.
     */
    private boolean SetItemSettingFocuse() {

        if (SettingMenus == null || SettingMenus.size() <= 0) {
            return false;
        }

        for (int i = 0; i < SettingMenus.size(); i++) {
            fristitem = i;
            Logger.d("Pluto", "Plutotest  SetItemSettingFocuse SettingMenus.size()="
                    + SettingMenus.size() + "=i=" + i);

            SettingMenus.get(i).setOnFocusChangeListener(
                    new OnFocusChangeListener() {

                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {

                            Logger.d("Pluto", "Pluto see the hasFocusggfffffffff ==" + hasFocus);

                            // A row's selected state follows its focus. indexOf finds the row's
                            // position in SettingMenus.
                            if (!hasFocus) {
                                SettingMenus.get(
                                        SettingMenus.indexOf(v)).setSelected(
                                        false);
                            } else {
                                SettingMenus.get(
                                        SettingMenus.indexOf(v)).setSelected(
                                        true);
                            }

                            // Each row has a background child, switched between the selected and
                            // default drawables as focus comes and goes.
                            LinearLayout layoutbg = (LinearLayout) v
                                    .findViewById(VResource.getIdByName(
                                            mContext, VResource.id_vch,
                                            "vch_item_setting_bg"));

                            if (hasFocus) {
                                layoutbg.setBackgroundResource(VResource
                                        .getIdByName(mContext,
                                                VResource.drawable_vch,
                                                "vch_item_select_bg"));

                            } else {
                                layoutbg.setBackgroundResource(VResource
                                        .getIdByName(mContext,
                                                VResource.drawable_vch,
                                                "vch_item_default_bg"));
                            }
                            // Runs on both gain and loss. For example, when focus moves from row 1
                            // to row 2, the loss on row 1 sets indexItem to 1, which equals
                            // mCurLabelclick, so nothing refreshes. The gain on row 2 then sets
                            // mCurLabelclick to 2 and posts a refresh.
                            indexItem = SettingMenus.indexOf(v);
                            if (ItemSettings != null && indexItem >= 0
                                    && indexItem < ItemSettings.size()) {

                                if (mCurLabelclick != indexItem) {

                                    Logger.d("Pluto", "Plutodddddddddd see the indexItem=11111111="
                                            + indexItem);
                                    mCurLabelclick = indexItem;
                                    ItemSettingTemp = ItemSettings
                                            .get(indexItem);
                                    if (!setright) {
                                        // Refreshes the pane without moving focus, so focus stays
                                        // on the row. It is skipped during the left-in callback so
                                        // the listener's chosen item is not replaced.
                                        handler.post(runnableUiNotFocuse);
                                    }
                                }
                            }
                        }
                    });

            // Row key handling. Order matters: selection marking, the key gate, ignoring key-up,
            // window-mode extras, key-code actions, and then the scan-code switch for key-down
            // only.
            SettingMenus.get(i).setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Marks only the row receiving the key as selected.
                    for (int i = 0; i < SettingMenus.size(); i++) {
                        SettingMenus.get(i).setSelected(false);
                    }
                    SettingMenus.get(
                            SettingMenus.indexOf(v)).setSelected(true);
                    Logger.d("Pluto", "SettingMenus onkey,View==" + v
                            + "keyCode==" + keyCode + "KeyEvent==" + event);
                    Logger.d("Pluto", "TimeUpFirst==" + timeUp);

                    // Consumes every key, including back, until the gate opens, so nothing moves
                    // while the show animations play.
                    if (!timeUp) {
                        return true;
                    }

                    Logger.d("Pluto", "TimeUp1==" + timeUp);

                    // Key-up events are passed on unhandled. The actions below run on key-down and
                    // on any other action.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        return false;
                    }

                    // Cleared on each handled key and set again only by up or down.
                    // isHandlerRemove reports it.
                    isDownUp = false;

                    if (iswindow) {

                        Logger.d("Pluto", "the window is showing");
                        // Key code 4104 or MENU destroys the menu in window mode. Handling then
                        // continues below, and the key is not consumed by this check.
                        if (event.getKeyCode() == 4104
                                || event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                            destroy();
                            Logger.d("Pluto", "TimeUp1-1==" + timeUp);
                        }

                        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {

                            Utilsmethod.playVoice(Utilsmethod.Voice_Click,
                                    mContext);
                        } else {
                            Utilsmethod.playVoice(Utilsmethod.Voice_Move,
                                    mContext);
                        }

                    }
                    // Moving right saves the row in mCurLabelTmp so the left move can restore it.
                    // Focus goes to the pane's first child, or is retried after one second if the
                    // pane is empty. The rows are made unfocusable so focus cannot drift back into
                    // the column until left is pressed.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

                        rightnormal = true;
                        // After 50 ms, returns the right column to its normal position and shrinks
                        // the left column.
                        handler.postDelayed(runnableleftanmi, 50);

                        mCurLabelTmp = mCurLabelclick;

                        Logger.d("Pluto", "Pluto give the null stop");

                        if (SettingDec.getChildAt(0) != null) {
                            SettingDec.getChildAt(0).requestFocus();
                        } else {
                            handler.postDelayed(runnableDecFoucus,
                                    1000);
                        }
                        for (int i = 0; i < SettingMenus.size(); i++) {

                            SettingMenus.get(i).setFocusable(false);
                        }

                        Logger.d("Pluto", "pluto see the right  mCurLabelTmp==" + mCurLabelTmp
                                + "=mCurLabelclick=" + mCurLabelclick);

                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Returns false after destroy, so the back key still reaches other
                        // handlers such as the dialog.
                        destroy();
                        Logger.d("Pluto", "TimeUp1-2==" + timeUp);
                        return false;
                    } else if (keyCode == KeyEvent.KEYCODE_ENTER
                            || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {

                        rightnormal = true;
                        handler.postDelayed(runnableleftanmi, 50);

                        mCurLabelTmp = mCurLabelclick;

                        if (SettingDec.getChildAt(0) != null) {
                            SettingDec.getChildAt(0).requestFocus();
                        } else {
                            handler.postDelayed(runnableDecFoucus,
                                    1000);
                        }
                        for (int i = 0; i < SettingMenus.size(); i++) {

                            SettingMenus.get(i).setFocusable(false);
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

                        Logger.d("Pluto", "TimeUp1-2==" + timeUp);
                        isDownUp = true;
                        // While indexItem is 6, the down key is consumed, so focus does not move
                        // off that row.
                        if (indexItem == 6) {
                            Logger.d("Pluto", "=======come here==========");
                            return true;
                        }

                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        Logger.d("Pluto", "TimeUp1-2==" + timeUp);
                        isDownUp = true;
                    }

                    // Scan codes 232 and 236 move into the pane like right; 231 destroys; 235 is
                    // consumed with no action. Each of these returns true.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (event.getScanCode()) {
                        case 232:
                            rightnormal = true;
                            handler.postDelayed(runnableleftanmi, 50);
                            mCurLabelTmp = mCurLabelclick;

                            if (SettingDec.getChildAt(0) != null) {
                                SettingDec.getChildAt(0).requestFocus();
                            } else {
                                handler.postDelayed(runnableDecFoucus,
                                        1000);
                            }
                            for (int i = 0; i < SettingMenus.size(); i++) {

                                SettingMenus.get(i).setFocusable(false);
                            }

                            return true;

                        case 231:
                            destroy();
                            return true;
                        case 235:
                            return true;
                        case 236:
                            rightnormal = true;
                            handler.postDelayed(runnableleftanmi, 50);

                            mCurLabelTmp = mCurLabelclick;

                            Logger.d("Pluto", "Pluto give the null stop");

                            if (SettingDec.getChildAt(0) != null) {
                                SettingDec.getChildAt(0).requestFocus();
                            } else {
                                handler.postDelayed(runnableDecFoucus,
                                        1000);
                            }
                            for (int i = 0; i < SettingMenus.size(); i++) {

                                SettingMenus.get(i).setFocusable(false);
                            }

                            Logger.d("Pluto", "pluto see the right  mCurLabelTmp==" + mCurLabelTmp
                                    + "=mCurLabelclick=" + mCurLabelclick);

                            return true;
                        }
                    }

                    return false;
                }
            });

            // Touching a row selects it, refreshes the pane with focus (unless setright), locks
            // the rows and focuses the pane. It returns false, so the touch is not consumed. It
            // indexes ItemSettings by row position, so it relies on rows and items matching.
            SettingMenus.get(i).setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        mCurLabelclick = SettingMenus.indexOf(v);
                        indexItem = mCurLabelclick;
                        ItemSettingTemp = ItemSettings.get(indexItem);

                        rightnormal = true;
                        handler.postDelayed(runnableleftanmi, 50);

                        mCurLabelTmp = mCurLabelclick;
                        if (!setright) {
                            refreshDecView(indexItem, ItemSettingTemp, true);
                        }
                        for (int i = 0; i < SettingMenus.size(); i++) {

                            SettingMenus.get(i).setFocusable(false);
                        }

                        if (SettingDec.getChildCount() > 0)
                            SettingDec.getChildAt(0).requestFocus();

                        break;

                    case MotionEvent.ACTION_UP:

                        break;
                    }
                    return false;
                }
            });
        }

        // Handles keys while focus is in the right pane, behind the same time gate. Every path
        // returns false, so the keys also reach other handlers.
        foucuseCtr.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Logger.d("Pluto", "foucuseCtr onkey,View==" + v + "keyCode=="
                        + keyCode + "KeyEvent==" + event);

                Logger.d("Pluto", "TimeUpSecond==" + timeUp);

                if (!timeUp) {
                    return true;
                }

                Logger.d("Pluto", "TimeUp2==" + timeUp);
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    Logger.d("Pluto", "focusCur Action down,KeyCode==" + keyCode);

                    // On key-down, left or scan code 235 restores the saved row. Other keys on
                    // key-down are left alone.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                            || event.getScanCode() == 235) {
                        Logger.d("Pluto", "focusCur press Left,KeyCode==" + keyCode);

                        Log.d("VSettingTrace", "focusCur press Left down,KeyCode==" + keyCode);

                        rightnormal = false;
                        handler.postDelayed(runnablerightanmi, 50);

                        // Every row except the one disabled by setItemLoseFocusable becomes
                        // focusable again before focus moves to the saved row.
                        for (int i = 0; i < SettingMenus.size(); i++) {
                            if (i != losefocuse_item) {
                                SettingMenus.get(i).setFocusable(true);
                            }
                        }

                        // mCurLabelTmp starts at 0 and otherwise holds a row index saved when
                        // moving right, so it points at a row whenever rows exist.
                        SettingMenus.get(mCurLabelTmp).requestFocus();
                        mCurLabelclick = mCurLabelTmp;

                        Log.d("VSettingTrace", "see the left 1 mCurLabelTmp==" + mCurLabelTmp
                                + "=mCurLabelclick=" + mCurLabelclick);

                        return false;
                    }
                } else {

                    Logger.d("Pluto", "focusCur not Action down,KeyCode==" + keyCode);

                    // On key-up (or any non-down action), right passes through. Left or scan code
                    // 235 restores the row. Any other key also falls through to the same restore
                    // below.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        Logger.d("Pluto", "focusCur press Right,KeyCode==" + keyCode);

                        return false;
                    } else {

                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                                || event.getScanCode() == 235) {
                            Log.d("VSettingTrace", "focusCur press Left up ,KeyCode=="
                                    + keyCode);

                            rightnormal = false;
                            handler.postDelayed(runnablerightanmi, 50);

                            for (int i = 0; i < SettingMenus.size(); i++) {
                                if (i != losefocuse_item) {
                                    SettingMenus.get(i).setFocusable(true);
                                }
                            }

                            SettingMenus.get(mCurLabelTmp).requestFocus();
                            mCurLabelclick = mCurLabelTmp;
                            Logger.d("Pluto", "see the left 1 mCurLabelTmp==" + mCurLabelTmp
                                    + "=mCurLabelclick=" + mCurLabelclick);

                            Log.d("VSettingTrace", "see the left 2 mCurLabelTmp==" + mCurLabelTmp
                                    + "=mCurLabelclick=" + mCurLabelclick);
                            return false;
                        }
                        rightnormal = false;
                        handler.postDelayed(runnablerightanmi, 50);

                        for (int i = 0; i < SettingMenus.size(); i++) {
                            if (i != losefocuse_item) {
                                SettingMenus.get(i).setFocusable(true);
                            }
                        }

                        SettingMenus.get(mCurLabelTmp).requestFocus();
                        mCurLabelclick = mCurLabelTmp;
                        Logger.d("Pluto", "PluTo see the left 2 mCurLabelTmp==" + mCurLabelTmp
                                + "=mCurLabelclick=" + mCurLabelclick);
                    }

                }
                return false;

            }
        });

        return true;
    }

    /**
     * Returns focus to the category column from outside, for example from the receiver. It does
     * nothing unless isShowing() is true. It restores the saved row, or row 0 when the saved index
     * is out of range, and re-enables every row except the disabled one.
     */
    @Override
    public void leftItemfouce() {
        Logger.d("Pluto", "start to use leftItemfouce");

        if (!isShowing()) {
            return;
        }

        rightnormal = false;
        handler.postDelayed(runnablerightanmi, 50);
        if (SettingMenus == null || SettingMenus.size() < 0) {
            return;
        }
        for (int i = 0; i < SettingMenus.size(); i++) {
            if (i != losefocuse_item) {
                SettingMenus.get(i).setFocusable(true);
            }
        }

        mCurLabelclick = mCurLabelTmp;

        if (mCurLabelTmp >= 0 && mCurLabelTmp < SettingMenus.size()) {
            SettingMenus.get(mCurLabelTmp).setFocusableInTouchMode(true);
            SettingMenus.get(mCurLabelTmp).requestFocus();
        } else {
            SettingMenus.get(0).setFocusableInTouchMode(true);
            SettingMenus.get(0).requestFocus();
        }

    }

    /**
     * Lays out the rows and wires their listeners. Returns false when there are none.
     */
    private boolean AddItemsSettingView() {

        // 按顺序将选项添加进去
        if (SettingMenus == null || SettingMenus.size() <= 0)
            return false;

        int index = SettingMenus.size();
        Logger.d("Pluto", "Plutotest index== " + index);
        // set next focus id
        SettingMenus.get(0).setNextFocusUpId(
                SettingMenus.get(index - 1).getId());
        SettingMenus.get(index - 1).setNextFocusDownId(
                SettingMenus.get(0).getId());

        // Clears the container first, so calling a show path again does not add the rows twice.
        SettingItemLabels.removeAllViews();

        for (int i = 0; i < index; i++) {
            SettingItemLabels.addView(SettingMenus.get(i));
            Logger.d("Pluto", "i===" + i + "SettingMenus.get(i)== "
                    + SettingMenus.get(i));
        }
        SetItemSettingFocuse();

        return true;

    }

    /**
     * Finds the right pane in mainView and makes it focusable so focus can land on it.
     */
    private void InitSettingItemsDecView() {

        if (mContext != null) {

            if (appInfView == null) {
                appInfView = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }

            SettingDec = (RelativeLayout) mainView
                    .findViewById(VResource.getIdByName(mContext,
                            VResource.id_vch, "vch_item_dec_cont"));
            SettingDec.setFocusable(true);
        }
    }

    /**
     * Puts the item's view in the pane, keeping the old content when the item has no view. Then it
     * updates the title. Returns false when there are no items or index >= size. With setfouse,
     * focus briefly enters the pane, if it holds a view, and then ends on the current category row.
     */
    private boolean refreshDecView(final int index, final VSettingItem item,
            boolean setfouse) {

        Logger.d("Pluto", "Pluto has start refreshDecView,index==" + index + "item==" + item
                + "setfouse==" + setfouse);

        if (ItemSettings != null && ItemSettings.size() > 0 && mContext != null) {

            Logger.d("Pluto", "Pluto has start refreshDecView if(ItemSettings!=null&&ItemSettings.size()>0&&mContext!=null)");

            // An index past the end of ItemSettings returns false before anything changes.
            if (index >= ItemSettings.size()) {
                return false;
            }
            // An item without a view keeps the pane's previous content but still updates the
            // titles.
            if (item.getView() != null) {
                SettingDec.removeAllViews();
                SettingDec.addView(item.getView());
            }

            // The breadcrumb comes from the item at index, given the passed item's title. The
            // argument to SetTitleView is not read; it shows titleList.
            if (titleList != null)
                titleList = ItemSettings.get(index).SetTitleView(item.getTitle());
            SetTitleView(null);

            Logger.d("Pluto", "Pluto setfouse===" + setfouse);

            if (setfouse) {

                Logger.d("Pluto", "Pluto has set fouse");

                // Focus visits the pane's first child and then settles on the current row, so
                // mCurLabelclick must be a valid row index here.
                if (SettingDec.getChildCount() > 0)
                    SettingDec.getChildAt(0).requestFocus();
                SettingMenus.get(mCurLabelclick).requestFocus();
            } else {
                Logger.d("Pluto", "Pluto has not set fouse");
            }

            return true;
        }
        return false;
    }

    // show without focuse
    private boolean refreshDecViewnotfouse(final int index,
            final VSettingItem item) {

        Logger.d("Pluto", "Pluto has enter refreshDecViewnotfouse");

        if (ItemSettings != null && ItemSettings.size() > 0 && mContext != null) {

            if (index >= ItemSettings.size()) {
                return false;
            }
            if (item.getView() != null) {
                Logger.d("Pluto", "In refreshDecViewnotfouse,item.getView()!=null");
                SettingDec.removeAllViews();
                SettingDec.addView(item.getView());
            }

            if (titleList != null) {
                Logger.d("Pluto", "In refreshDecViewnotfouse,titleList!=null");
                titleList = ItemSettings.get(index).SetTitleView(item.getTitle());
            }
            if (SettingMenus != null) {
                Logger.d("Pluto", "In refreshDecViewnotfouse,SettingMenus!=null");
                for (int i = 0; i < SettingMenus.size(); i++)
                    SettingMenus.get(i).setFocusable(false);
            }

            SetTitleView(null);
            return true;
        }
        return false;
    }

    /**
     * Shows item in the pane while itemBase, which must be one of the categories, stays the base.
     * A null itemBase empties the pane. Returns false if the pane is missing, item is null, the
     * lists are empty, or itemBase is not in ItemSettings.
     */
    @Override
    public boolean jumpToNextItem(VSettingItem itemBase, VSettingItem item) {
        Logger.d("Pluto", "Pluto has start jumpToNextItem");

        if (SettingDec != null) {

            Logger.d("Pluto", "In jumpToNextItem,SettingDec!=null");

            if (itemBase == null) {

                Logger.d("Pluto", "In jumpToNextItem,itemBase==null");

                SettingDec.removeAllViews();
                return true;
            } else {

                Logger.d("Pluto", "In jumpToNextItem,itemBase!=null");

                if (ItemSettings != null && ItemSettings.size() > 0
                        && mContext != null && item != null) {

                    Logger.d("Pluto", "In jumpToNextItem,11111111111");

                    indexItem = ItemSettings.indexOf(itemBase);

                    itembaseTempItem = itemBase;
                    ItemSettingTemp = item;

                    if (indexItem >= ItemSettings.size() || indexItem == -1) {
                        return false;
                    }

                    // When the item reports jump status 1, its jump animation starts with true and
                    // the focused refresh waits 100 ms. Otherwise the animation starts with false
                    // and the refresh is posted at once.
                    if (item.getJumpToAnimStatus() == 1) {

                        Logger.d("Pluto", "In jumpToNextItem,(item.getJumpToAnimStatus()==1");

                        item.startJumpToAnim(true);
                        handler.postDelayed(runnableUi, 100);
                    } else {

                        Logger.d("Pluto", "In jumpToNextItem,(item.getJumpToAnimStatus()!=1");

                        item.startJumpToAnim(false);
                        handler.post(runnableUi);
                    }
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same checks and timing as jumpToNextItem, but the refresh goes through
     * refreshDecViewnotfouse. That leaves the rows unfocusable and does not move focus.
     */
    @Override
    public boolean backToNextItem(VSettingItem itemBase, VSettingItem item) {

        if (SettingDec != null) {

            if (itemBase == null) {
                SettingDec.removeAllViews();
                return true;
            } else {
                if (ItemSettings != null && ItemSettings.size() > 0
                        && mContext != null && item != null) {

                    indexItem = ItemSettings.indexOf(itemBase);
                    itembaseTempItem = itemBase;
                    ItemSettingTemp = item;

                    if (indexItem >= ItemSettings.size() || indexItem == -1) {
                        return false;
                    }

                    Log.d("VSettingTrace", "==========item.getJumpToAnimStatus()========="
                            + item.getJumpToAnimStatus());
                    if (item.getJumpToAnimStatus() == 1) {
                        item.startJumpToAnim(true);
                        handler.postDelayed(runnableUiNotSetFouse, 100);
                    } else {
                        item.startJumpToAnim(false);
                        handler.post(runnableUiNotSetFouse);
                    }
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Shows the last breadcrumb in the first text and the one before it in the second, with the
     * icon. For example, titles A, B, C show C and B. With one title, it shows that title and
     * hides the second text and the icon. An empty list changes nothing. Always returns false.
     */
    private boolean SetTitleView(List<String> itemTitles) {

        if (titleList != null) {
            ImageView ImageView1 = (ImageView) mainView
                    .findViewById(VResource.getIdByName(mContext,
                            VResource.id_vch, "vch_setting_item_dec_title_icon"));
            TextView textView1 = (TextView) mainView
                    .findViewById(VResource.getIdByName(mContext,
                            VResource.id_vch, "vch_setting_item_dec_title_first"));
            TextView textView2 = (TextView) mainView
                    .findViewById(VResource.getIdByName(mContext,
                            VResource.id_vch, "vch_setting_item_dec_title_second"));

            int total = titleList.size();
            if (total > 1) {
                textView1.setText(titleList.get(total - 1));
                textView2.setText(titleList.get(total - 2));
                textView2.setVisibility(View.VISIBLE);
                ImageView1.setVisibility(View.VISIBLE);
            } else if (total == 1) {
                textView1.setText(titleList.get(total - 1));
                textView2.setVisibility(View.GONE);
                ImageView1.setVisibility(View.GONE);
            }
        }
        return false;
    }

    /**
     * Dialog-mode teardown. It dismisses the dialog only if it is showing, passes false to
     * turnOffSytemVoice and clears backctr. It then runs the destroy listener and unregisters the
     * receiver.
     */
    private boolean deleteWaitBar() {

        Logger.d("Pluto", "Pluto in deleteWaitBar");

        if (backctr && vDialog != null) {
            Logger.d("Pluto", "Pluto deleteWaitBar");
            if (vDialog.isShowing()) {
                vDialog.dismiss();
                Logger.d("Pluto", "Pluto deleteWaitBar vDialogdismiss");
                timeUp = false;
            }

            Utilsmethod.turnOffSytemVoice(false, mContext);
            backctr = false;
        }

        // exit to clean up
        if (onDestroylistener != null) {
            onDestroylistener.Destroy();
            Logger.d("Pluto", "Pluto in deleteWaitBar onDestroylistener.Destroy");
            timeUp = false;
        }

        if (mContext != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so a second teardown is absorbed here.
            try {
                mContext.unregisterReceiver(DestroySettingMenuReceiver);
            } catch (Exception e) {

            }
            ;
        }

        return false;
    }

    /**
     * Window-mode teardown. With false, it only destroys the prompt holder and clears the flags.
     * With true, it also runs the destroy listener and unregisters the receiver.
     */
    private boolean deleteBar(boolean isDestroy) {

        Logger.d("Pluto", "Start deleteBar");

        Logger.d("Pluto", "deletebar timeUp==" + timeUp);

        if (backctr && vsetingPromptHolder != null) {

            Logger.d("Pluto", "backctr&&vsetingPromptHolder!=null");
            iswindow = false;

            vsetingPromptHolder.destroy();
            Utilsmethod.turnOffSytemVoice(false, mContext);
            timeUp = false;
            backctr = false;

        }

        if (isDestroy) {
            Logger.d("Pluto", "flag==" + isDestroy);
            if (onDestroylistener != null) {
                Logger.d("Pluto", "null!=onDestroylistener");
                onDestroylistener.Destroy();
                timeUp = false;
            }

            if (mContext != null) {
                try {
                    Logger.d("Pluto", "Start unregisterReceiver");
                    mContext.unregisterReceiver(DestroySettingMenuReceiver);
                    timeUp = false;
                } catch (Exception e) {

                }
                ;
            }
        }

        return false;
    }

    /**
     * A new prompt holder is made on each call. deleteBar destroys the one held here.
     */
    private void waitBar(View contentView, Context context) {

        Logger.d("Pluto", "Start waitBar");

        vsetingPromptHolder = new VsetingPromptHolder(context, contentView);
        vsetingPromptHolder.start();
    }

    @Override
    public boolean setTitle(String Title) {
        if (Title != null) {
            mainSettingTitle = Title;
            return true;
        }
        return false;
    }

    /**
     * Focused refresh posted by jumpToNextItem. It reads indexItem and ItemSettingTemp when it
     * runs, not when it is posted.
     */
    private Runnable runnableUi = new Runnable() {
        public void run() {
            refreshDecView(indexItem, ItemSettingTemp, true);
        }
    };
    private Runnable runnableUiNotSetFouse = new Runnable() {
        public void run() {
            refreshDecViewnotfouse(indexItem, ItemSettingTemp);
        }
    };

    /**
     * Focus returning left: the left column recovers and the right column plays its in animation.
     */
    private Runnable runnablerightanmi = new Runnable() {
        public void run() {
            AnimationLeftRecovery(mContext);
            AnimationRightLess(mContext);
        }
    };

    /**
     * Focus moving right: the right column recovers and the left column shrinks.
     */
    private Runnable runnableleftanmi = new Runnable() {
        public void run() {
            AnimationRightRecovery(mContext);
            AnimationLeftLessen(mContext);
        }
    };

    private Runnable runnableUiNotFocuse = new Runnable() {
        public void run() {
            refreshDecView(indexItem, ItemSettingTemp, false);
        }
    };

    private Runnable runnableleftInAnim = new Runnable() {
        public void run() {
            Logger.d("Pluto", "Pluto has start runnableleftAinm");
            AnimationLeftIn(mContext);
        }
    };

    /**
     * Handles the destroy-menu broadcast. An extra "destroy" equal to "destroywindow" destroys the
     * menu. Any other value, a missing extra, or a failed read returns focus to the category
     * column instead.
     */
    private BroadcastReceiver DestroySettingMenuReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String destroyExtra = "a";
            try {
                destroyExtra = intent.getStringExtra("destroy");

            } catch (Exception e) {
                destroyExtra = "a";
            }
            Logger.d("Pluto", "Pluto str===" + destroyExtra);

            if (destroyExtra != null && destroyExtra.equals("destroywindow")) {
                destroy();
                Logger.d("Pluto", "DestroySettingMenuReceiver TimeUp==" + timeUp);
            } else {
                Logger.d("Pluto", "Pluto not dismiss");
                leftItemfouce();
            }
        }
    };

    /**
     * The same receiver object is registered each time a show path runs. Teardown unregisters it
     * inside a try block.
     */
    private void RegisterDestroySettingMenu(Context context) {

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.changhong.broadcast.destroy.settingmenu");
        context.registerReceiver(DestroySettingMenuReceiver, filter);
    }

    /**
     * Closes the key gate at once, recycles every category item and, when the pane shows a
     * sub-item, recycles that item too and jumps back to its base. The dialog or window is torn
     * down 1.6 seconds later. Returns false only when there is no handler.
     */
    @Override
    public boolean destroy() {

        Logger.d("Pluto", "destory start");
        timeUp = false;

        Logger.d("Pluto", "destory TimeUp==" + timeUp);
        if (ItemSettings != null) {

            boolean inItemSettings = false;
            for (int i = 0; i < ItemSettings.size(); i++) {
                if (ItemSettings.get(i) == ItemSettingTemp) {
                    inItemSettings = true;
                }
                // 回收资源
                ItemSettings.get(i).startRecyPull();
            }
            // Applies only when the pane holds an item that is not a category and a base is known.
            // Jumping back to the base puts a category view in the pane again.
            if (ItemSettingTemp != null && !inItemSettings && itembaseTempItem != null) {
                // 回收资源
                ItemSettingTemp.startRecyPull();
                jumpToNextItem(itembaseTempItem, itembaseTempItem);
            }
        }

        if (handler != null) {

            Log.d("VSettingTrace", "=======handler=====is not null===");
            handler.postDelayed(runnabledestroyWindow, 1600);
            return true;
        }
        return false;
    }

    /**
     * Same recycling as destroy, but teardown is posted without delay. In window mode it uses
     * deleteBar(false), which keeps the receiver registered and does not run the destroy listener.
     */
    public boolean destroyforprogressbar() {

        Logger.d("Pluto", "destory start");
        timeUp = false;

        Logger.d("Pluto", "destory TimeUp==" + timeUp);
        if (ItemSettings != null) {

            boolean inItemSettings = false;
            for (int i = 0; i < ItemSettings.size(); i++) {
                if (ItemSettings.get(i) == ItemSettingTemp) {
                    inItemSettings = true;
                }
                // 回收资源
                ItemSettings.get(i).startRecyPull();
            }
            if (ItemSettingTemp != null && !inItemSettings && itembaseTempItem != null) {
                // 回收资源
                ItemSettingTemp.startRecyPull();
                jumpToNextItem(itembaseTempItem, itembaseTempItem);
            }
        }

        if (handler != null) {
            Log.d("VSettingTrace", "=======handler=====is not null===");
            handler.postDelayed(runnabledestroyWindowforprogressbar, 0);
            return true;
        }

        return false;
    }

    /**
     * Recycles and tears down synchronously, with full cleanup in both modes. Unlike destroy, it
     * does not clear timeUp itself. Always returns false.
     */
    public boolean destroyForExit() {
        Logger.d("Pluto", "destoryforExit start");

        if (ItemSettings != null) {
            boolean inItemSettings = false;
            for (int i = 0; i < ItemSettings.size(); i++) {
                if (ItemSettings.get(i) == ItemSettingTemp) {
                    inItemSettings = true;
                }
                // 回收资源
                ItemSettings.get(i).startRecyPull();
            }
            if (ItemSettingTemp != null && !inItemSettings && itembaseTempItem != null) {
                // 回收资源
                ItemSettingTemp.startRecyPull();
                jumpToNextItem(itembaseTempItem, itembaseTempItem);
            }
        }

        if (mShowWindow) {
            deleteBar(true);
        } else {
            deleteWaitBar();
        }

        return false;

    }

    /**
     * Delayed half of destroy, choosing the teardown for the mode the menu was shown in.
     */
    private Runnable runnabledestroyWindow = new Runnable() {
        public void run() {

            if (mShowWindow) {
                deleteBar(true);
            } else {
                deleteWaitBar();
            }
        }

    };
    private Runnable runnabledestroyWindowforprogressbar = new Runnable() {
        public void run() {

            if (mShowWindow) {
                deleteBar(false);
            } else {
                deleteWaitBar();
            }
        }

    };

    /**
     * Only hides the root. The dialog, receiver and flags are left as they are.
     */
    protected void disappear() {
        if (mainView != null) {
            Logger.d("Pluto", "start disappear");
            mainView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads a fresh left-in animation on each call. When it ends, it shows layout2 and lets
     * onSetfocuselistener choose the starting item, then refreshes the pane without focus.
     * setright stays true through the listener's calls so focus changes don't replace that item.
     */
    public void AnimationLeftIn(Context context) {

        Logger.d("Pluto", "Start AnimationLeftIn");

        Animation AnimationLeftIn = AnimationUtils.loadAnimation(context,
                VResource.getIdByName(mContext, VResource.anim_vch, "vch_left_in"));
        AnimationLeftIn.setFillAfter(true);

        AnimationLeftIn.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationRepeat(Animation animation) {
                Logger.d("Pluto", "onAnimationRepeat");
            }

            @Override
            public void onAnimationStart(Animation animation) {
                Logger.d("Pluto", "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                Logger.d("Pluto", "onAnimationEnd");

                layout2.setVisibility(View.VISIBLE);

                setright = true;
                if (onSetfocuselistener != null) {

                    Logger.d("Pluto", "onSetfocuselistener=========1");

                    // The listener's index also becomes the saved row, so a later left move
                    // returns to it. Without a listener, the current indexItem is used.
                    indexItem = onSetfocuselistener.setfocuse();
                    mCurLabelclick = indexItem;
                    mCurLabelTmp = mCurLabelclick;
                }

                ItemSettingTemp = ItemSettings.get(indexItem);

                Logger.d("Pluto", "pluto mCurLabelclick==" + mCurLabelclick);

                refreshDecViewnotfouse(indexItem, ItemSettingTemp);

                if (onSetfocuselistener != null) {

                    Logger.d("Pluto", "onSetfocuselistener=========2");

                    onSetfocuselistener.setfocuse();
                    onSetfocuselistener.getpulldown();
                }

                setright = false;
            }
        });
        if (AnimationLeftIn != null) {

            Logger.d("Pluto", "layout1 startAnimation(AnimationLeftIn)");

            layout1.startAnimation(AnimationLeftIn);
        }
    }

    /**
     * Each of these four loads its animation on first use when AnimationInit has not run. The two
     * right-hand ones also set rightnormal to match the direction.
     */
    public void AnimationRightRecovery(Context context) {

        if (mRightRecoveryAnimation != null) {

            Logger.d("Pluto", "layout2 startAnimation(rightRecoveryAnimation)");

            rightnormal = true;
            layout2.startAnimation(mRightRecoveryAnimation);
        } else {

            mRightRecoveryAnimation = AnimationUtils.loadAnimation(context,
                    VResource.getIdByName(context, VResource.anim_vch, "vch_right_out"));
            mRightRecoveryAnimation.setFillAfter(true);

            rightnormal = true;
            layout2.startAnimation(mRightRecoveryAnimation);
        }
    }

    public void AnimationRightLess(Context context) {

        if (mRightLessAnimation != null) {

            Logger.d("Pluto", "layout2 startAnimation(rightLessAnimation)");

            rightnormal = false;
            layout2.startAnimation(mRightLessAnimation);
        } else {

            mRightLessAnimation = AnimationUtils.loadAnimation(context,
                    VResource.getIdByName(context, VResource.anim_vch, "vch_right_in"));
            mRightLessAnimation.setFillAfter(true);

            rightnormal = false;
            layout2.startAnimation(mRightLessAnimation);
        }
    }

    public void AnimationLeftLessen(Context context) {

        if (mLeftLessAnimation != null) {

            Logger.d("Pluto", "layout1 startAnimation(leftLessAnimation)");

            layout1.startAnimation(mLeftLessAnimation);
        } else {

            mRightRecoveryAnimation = AnimationUtils.loadAnimation(context,
                    VResource.getIdByName(context, VResource.anim_vch, "vch_right_out"));

            mLeftLessAnimation = AnimationUtils.loadAnimation(context,
                    VResource.getIdByName(context, VResource.anim_vch, "vch_left_in"));
            mLeftLessAnimation.setFillAfter(true);

            layout1.startAnimation(mLeftLessAnimation);
        }
    }

    public void AnimationLeftRecovery(Context context) {

        if (mLeftRecoveryAnimation != null) {

            Logger.d("Pluto", "layout1 startAnimation(leftRecoveryAnimation)");

            layout1.startAnimation(mLeftRecoveryAnimation);
        } else {

            mRightRecoveryAnimation = AnimationUtils.loadAnimation(context,
                    VResource.getIdByName(context, VResource.anim_vch, "vch_right_out"));
            mLeftRecoveryAnimation = AnimationUtils.loadAnimation(context,
                    VResource.getIdByName(context, VResource.anim_vch, "vch_left_out"));
            mLeftRecoveryAnimation.setFillAfter(true);

            layout1.startAnimation(mLeftRecoveryAnimation);
        }
    }

    /**
     * The slide-in moves layout1 from 400 pixels left of its place to its place over 300 ms. When
     * it ends, a shake plays, and when the shake ends the right-in runs unless in window mode.
     */
    public void AnimationTest(Context context) {
        if (mSlideInAnimation == null) {

            mSlideInAnimation = new TranslateAnimation(-400, 0, 0, 0);
            mSlideInAnimation.setDuration(300);
            mSlideInAnimation.setAnimationListener(new AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    Logger.d("Pluto", "anim start 11111");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    Logger.d("Pluto", "anim start 22222");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation shake = AnimationUtils.loadAnimation(mContext,
                            VResource.getIdByName(mContext, VResource.anim_vch, "vch_shake_right"));
                    layout1.startAnimation(shake);
                    shake.setAnimationListener(new AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            Logger.d("Pluto", "anim start 2");

                            if (!iswindow) {
                                AnimationRightIn(mContext);
                            }
                        }
                    });
                }
            });
        }

        // Clearing first restarts the slide even if a previous animation is still attached.
        layout1.clearAnimation();
        layout1.startAnimation(mSlideInAnimation);
    }

    /**
     * Plays AnimationRightin on layout2, so AnimationInit must have built it.
     */
    public void AnimationRightIn(Context context) {

        Logger.d("Pluto", "AnimationRightIn");

        layout2.clearAnimation();
        layout2.startAnimation(AnimationRightin);
    }

    /**
     * Rebuilds the right-in animation and all four shrink and recovery animations.
     */
    public void AnimationInit(Context context) {

        Logger.d("Pluto", "Start AnimationInit");

        AnimationRightin = AnimationUtils.loadAnimation(context, VResource
                .getIdByName(mContext, VResource.anim_vch, "vch_right_in"));
        AnimationRightin.setFillAfter(true);
        AnimationRightin.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

                Logger.d("Pluto", "anim start  3");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.d("Pluto", "anim start  4");

                // When the right-in ends, it makes every row focusable except the disabled one and
                // focuses row 0. It sets row 0's selected background directly and then shows
                // layout2.
                for (int i = 0; i < SettingMenus.size(); i++) {
                    if (i != losefocuse_item) {

                        Logger.d("Pluto", "setFocusable");
                        SettingMenus.get(i).setFocusable(true);
                    } else {

                        Logger.d("Pluto", "losefocuse_item index i==" + i);
                        SettingMenus.get(i).setFocusable(false);
                    }
                }

                SettingMenus.get(0).setFocusableInTouchMode(true);
                SettingMenus.get(0).requestFocus();
                // 直接在此处设置面板上的focus效果，与showwindows相对应
                LinearLayout layoutbg = (LinearLayout) SettingMenus.get(0)
                        .findViewById(
                                VResource.getIdByName(mContext,
                                        VResource.id_vch,
                                        "vch_item_setting_bg"));
                layoutbg.setBackgroundResource(VResource.getIdByName(mContext,
                        VResource.drawable_vch, "vch_item_select_bg"));

                Logger.d("Pluto", "Pluto...............hhhhhhhhhhhhhhhhhhhh");

                layout2.setVisibility(View.VISIBLE);
            }
        });

        // right out recovery and left in
        mRightRecoveryAnimation = AnimationUtils.loadAnimation(context,
                VResource.getIdByName(context, VResource.anim_vch, "vch_right_out"));
        mLeftLessAnimation = AnimationUtils.loadAnimation(context,
                VResource.getIdByName(context, VResource.anim_vch, "vch_left_in"));

        mRightRecoveryAnimation.setFillAfter(true);
        mLeftLessAnimation.setFillAfter(true);

        // right less and left recovery
        mRightLessAnimation = AnimationUtils.loadAnimation(context,
                VResource.getIdByName(context, VResource.anim_vch, "vch_right_in"));
        mLeftRecoveryAnimation = AnimationUtils.loadAnimation(context,
                VResource.getIdByName(context, VResource.anim_vch, "vch_left_out"));
        mRightLessAnimation.setFillAfter(true);
        mLeftRecoveryAnimation.setFillAfter(true);
    }

    /**
     * Embedded mode: the same setup as show() without a dialog. It returns mainView for the caller
     * to place, or null when no items were added.
     */
    @Override
    public View getView() {

        handler.postDelayed(runnableDecDelay, 1500);
        if (AddItemsSettingView()) {

            AnimationInit(mContext);

            textTitle.setText(mainSettingTitle);

            if (!rightfocuse) {
                AnimationTest(mContext);
            } else {
                Logger.d("Pluto", "Pluto getView");
                AnimationLeftIn(mContext);
            }

            backctr = true;
            return mainView;
        }

        return null;

    }

    public ViewGroup.LayoutParams getFullScreenlayoutparams() {
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Overrides the MATCH_PARENT and WRAP_CONTENT given to the constructor with a fixed 1920
        // by 1080 pixels.
        mLayoutParams.height = 1080;
        mLayoutParams.width = 1920;
        return mLayoutParams;
    }

    @Override
    public boolean isShowing() {
        Logger.d("Pluto", "isShowing");
        // Reports backctr, which is true from any show path until teardown.
        return backctr;
    }

    @Override
    public void SetfocuseContent(boolean rightContentFouce) {
        // Takes effect on the next show, which chooses the left-in path when true.
        rightfocuse = rightContentFouce;
    }

    public boolean setOnfocuseListener(OnSetfocuseListener onSetfocuse) {

        if (onSetfocuse != null) {
            this.onSetfocuselistener = onSetfocuse;
            return true;
        }
        return false;
    }

    public boolean setOnDestroyListener(OnDestroyListener OndestroyListener) {
        // A null listener is ignored and the old one is kept. Returns false in that case.
        if (OndestroyListener != null) {
            this.onDestroylistener = OndestroyListener;
            return true;
        }
        return false;
    }

    @Override
    public void setMenukeyUseless(boolean flag) {
        Logger.d("Pluto", "setMenukeyUseless is start");
        // Writes a static on Vsettingdialog, so it applies to every dialog, with the opposite
        // value of flag.
        Vsettingdialog.menuUse = !flag;
    }

    /**
     * GONE removes the row from layout. runnableDecDelayForShowWindow skips rows that are not
     * shown when picking the first focus.
     */
    @Override
    public boolean setItemInVisable(boolean invisible, int index) {

        if (SettingMenus == null || index < 0 || index >= SettingMenus.size()) {
            return false;
        }

        if (invisible) {
            SettingMenus.get(index).setVisibility(View.GONE);
            Logger.d("Pluto", "SettingMenus.get(index).setVisibility(View.GONE)");
        } else {
            SettingMenus.get(index).setVisibility(View.VISIBLE);
            Logger.d("Pluto", "SettingMenus.get(index).setVisibility(View.VISIBLE)");
        }

        return true;
    }

    /**
     * Tracks a single disabled row in losefocuse_item. Disabling makes the row unfocusable and
     * dims its title to 0.3 alpha. Re-enabling restores full alpha and clears the index.
     * Focusability comes back when later code re-enables the rows.
     */
    @SuppressLint({ "NewApi", "NewApi" })
    @Override
    public boolean setItemLoseFocusable(boolean islosefouse, int index) {

        // When nothing is disabled, a restore request returns true before the index is checked.
        if (!islosefouse && losefocuse_item < 0) {
            Logger.d("Pluto", "setItemLoseFocusable if(!flag),losefocuse_item<0");
            return true;
        }

        if (SettingMenus == null || index < 0 || index >= SettingMenus.size()) {
            return false;
        }

        if (islosefouse) {

            // Disabling the row that is already disabled returns true without doing anything.
            if (losefocuse_item == index) {
                return true;
            }

            SettingMenus.get(index).setFocusable(false);

            TextView textView = (TextView) SettingMenus
                    .get(index)
                    .findViewById(
                            VResource.getIdByName(mContext, VResource.id_vch,
                                    "vch_menu_item_title"));

            textView.setAlpha(0.3f);

            losefocuse_item = index;
        } else {

            if (losefocuse_item < 0) {
                Logger.d("Pluto", "Pluto  zoudaozheerle");
                return true;
            }

            TextView textView = (TextView) SettingMenus
                    .get(index)
                    .findViewById(
                            VResource.getIdByName(mContext, VResource.id_vch,
                                    "vch_menu_item_title"));

            textView.setAlpha(1.0f);
            losefocuse_item = -1;
        }
        return true;
    }

    public boolean setItemSettings(VSettingItem settingitem) {

        if (settingitem != null) {
            ItemSettings.add(settingitem);
            return true;
        }
        return false;
    }

    public boolean isHandlerRemove() {
        // True when the last key handled on a row was up or down.
        if (isDownUp == true) {
            return true;
        } else {
            return false;
        }

    }
}
