/*
 * Builds one settings-list row from a single inflated layout and adapts it to an integer type
 * code: pull-down, jump, switch, seek bar, single choice, empty spacer, plain text, user-defined
 * or delete-button row. The constructor fills the texts, shows that type's widgets and attaches
 * focus, key and touch listeners to the container the type uses, so the type is fixed for the
 * row's life. Keys and touches become calls on registered listeners, while redraws, panel slides
 * and text refreshes are posted to a Handler. pull_down_flag tracks the second-level panel, and
 * two animation flags, one static across all rows, make rows swallow key-down events during a
 * collapse.
 */
package com.belrarex.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belrarex.anmi.AphaDesignAnimation;
import com.belrarex.anmi.DownAnimation;
import com.belrarex.anmi.SlideCollpaseAnimation;
import com.belrarex.anmi.SlideExpandAnimation;
import com.belrarex.anmi.UpAnimation;
import com.belrarex.anmi.UpforLastAnimation;
import com.belrarex.anmi.WindAnimation;
import com.belrarex.utils.Logger;
import com.belrarex.utils.Utilsmethod;
import com.belrarex.utils.VResource;
import com.belrarex.vinterface.Interfaces;
import com.belrarex.vinterface.VRadioGroup;
import com.belrarex.vinterface.VSeekbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Every instance owns one inflated view, mView, and one type code, Index, both set in the
 * constructor. The listener fields are read by the view callbacks only when an event arrives, so a
 * listener registered after construction still takes effect on the next key or touch.
 */
public class VListViewItem extends VListViewItemBase {
    private Context mContext = null;
    private String LeftStr = "";
    private String CenterStr = "";
    /**
     * Row type code, compared against the public constants below. It holds -1 only until the
     * constructor assigns the caller's value, which happens before InitView runs; InitView and
     * setViewBaseOnclik read this field rather than their parameter, so that order must be kept.
     */
    private int Index = -1;
    private LayoutInflater appInf = null;
    private View mView;
    private LinearLayout layoutbg = null;
    private LinearLayout layoutbg_total = null;
    private LinearLayout layout_att2 = null;
    private LinearLayout layout_att2_total = null;
    private LinearLayout layouttransp = null;
    private LinearLayout layout_third = null;
    private LinearLayout layout_garbage = null;
    
    private VSetting vsetting;
    /**
     * Length in milliseconds of the latest panel slide. It begins at 20, but every expand or
     * collapse overwrites it with 70 times the height factor, and getPullDownAnimTime and the
     * delayed runnableinitfouse both use whatever value the last slide left.
     */
    private int ANIMATION_DURATION = 20;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds this row; that thread needs a Looper, and every posted redraw, slide and report runs
     * on it.
     */
    private Handler handler = null;
    private VListView itemSettingView = null;
    private TextView textViewseekbar = null;
    private TextView Titleseekbar;
    private OnItemViewClickListener onClickListener;
    private OnItemViewOnKeyListener onKeyListener;
    private OnItemViewDeletOnKeyListener DeletOnKeyListener;
    
    private OnItemViewDeletOnClickListener DeletOnClickListener;
    private OnPulldownListener onPulldownListener;
    private OnItemOnKeyListener onItemOnKeyListener;
    /**
     * Seek-bar position relative to seekStart, not the reported value. It is -1 until the bar
     * first changes or a seek key reads it, and the LEFT-key checks compare it with 0 to consume
     * LEFT at the lower end of the bar.
     */
    private int Progress = -1;
    private ArrayList<String> arrayListStr = null;
    /**
     * Type codes for the index argument. Select_TO_Show switches on the literal numbers 0 to 9
     * rather than on these names, so both must keep the same values; they are public non-final
     * statics, so a write to one changes the behaviour of every row. Example: a row built with 3
     * takes focus on layout_att2 and uses the seek-bar listeners.
     */
    public static int pull_down = 0;
    public static int Jump_To = 1;
    public static int on_off = 2;
    public static int SeekBar = 3;
    public static int Relate_choseOne = 4;
    public static int Empty_view = 5;
    public static int Text_pure = 6;
    public static int Text_pure_pull = 7;
    public static int User_define = 8;
    public static int Delet_garbage = 9;
    /**
     * Pending state shared by the switch and single-choice paths; each draw reads it and then
     * inverts it. For a switch, true means the next draw shows on. Example: setSwitchOn(true)
     * draws on and leaves it false, so the next click draws off, reports 0 and sets it true again.
     */
    private boolean switchOff = false;
    private Button garbagebButton = null;
    /**
     * True while the second-level panel is expanded. Every expand or collapse runnable reads it to
     * choose the direction and then flips it, and ClosePullDown posts a collapse only when it is
     * true.
     */
    protected boolean pull_down_flag = false;
    private List<RadioButton> RadioButtonlist = null;
    private LayoutInflater appInfView = null;
    private SeekBar textseek = null;
    /**
     * Disabled state set by setLosefocuse. While true the active container is not focusable,
     * getView stops restoring focus, touches on layoutbg and layout_att2 are ignored and the row
     * is drawn at 0.3 alpha; the up and down animations are also built with its inverse.
     */
    private boolean gray = false;
    private boolean useupkey = true;
    private boolean usedownkey = true;
    private VRadioGroup radioGroup = null;
    private UpAnimation upAnimation = null;
    private UpforLastAnimation upforLastAnimation = null;
    private DownAnimation downAnimation = null;
    private WindAnimation windAnimation = null;
    private AphaDesignAnimation aphaAnimation = null;
    
    /**
     * Static, so one collapse on any row sets it for every row. All key listeners check it
     * together with anmistaus and consume key-down events while either is set; it is cleared by
     * onAnimationEnd or by runnableinitfouse, whichever runs first.
     */
    public static boolean collpaseAnmi = false;
    /**
     * Changed only by the empty-view methods and returned by isVisable(); the separate field
     * visable is what setVisiable writes and what gates animations, focus requests and the
     * empty-view methods themselves.
     */
    private boolean isVisable = true;
    /**
     * Lower end of the seek range, taken from VSeekbar.getStart. The SeekBar itself runs from 0 to
     * getTotal, and every reported value is bar progress plus this offset: with start 10 and the
     * bar at 5 the listener receives 15.
     */
    private int seekStart = 0;
    private RelativeLayout layoutsecond = null;
    private VSeekbar vseekbar = null;
    protected boolean visable = true;
    private boolean Alphaflag = false;
    /**
     * Per-row twin of collpaseAnmi; both are set when a collapse starts and cleared when it ends,
     * so code that resets one must reset the other.
     */
    protected boolean anmistaus = false;
    protected boolean userpulldown = false;
    /**
     * Copied from the recyle argument of the up, up-for-last and down animations. When true the
     * alpha is applied at once as the animation starts; when false it is applied in
     * onAnimationEnd. In both cases only a row that is not gray is changed.
     */
    protected boolean RecyPulldown = false;
    protected static View touchView = null;

    /**
     * Source of currentLanguage for the switch drawing. It is fetched after InitView, which draws
     * no switch, so it only has to be set before runnableUi runs through setSwitchOn or a click.
     */
    Interfaces inter ;

    /**
     * Order matters here: the handler exists before any listener could post to it, Index is stored
     * before InitView because the inflation and listener code read the field, and the Interfaces
     * instance is fetched last. With a null context InitView does nothing, mView stays null and
     * getView returns null.
     */
    public VListViewItem(Context context, String leftstr, String centerstr, int index) {
        super();
        mContext = context;
        handler = new Handler();
        arrayListStr = new ArrayList<String>();
        Index = index;
        Logger.d("Pluto", "Text_pure_pull=index=" + Index);
        InitView(context, leftstr, centerstr, Index);
        inter= Interfaces.getInstance(mContext);
    }

    /**
     * Returns the shared row view and, on each call, makes the type's focus target focusable again
     * when the row is visible and not gray, undoing setFocusable(false) calls made by the key
     * handlers. For delete rows both the text area and the button are made focusable. It returns
     * null only when inflation never happened.
     */
    @Override
    public View getView() {
        Logger.d("Pluto", "getView in VListViewItem");
        if (mView != null) {
            if (visable && !gray) {
                if (Index == Delet_garbage) {
                    layout_third.setFocusable(true);
                    garbagebButton.setFocusable(true);
                } else {
                    Logger.d("Pluto", "getView in VListViewItem setFocusable");
                    layoutbg.setFocusable(true);
                }
            }
            return mView;
        } else {
            Logger.d("Pluto", "getView in VListViewItem mView==null");
        }

        return null;
    }
    
    /**
     * Returns the same view as getView but leaves focusability untouched.
     */
    protected View getTransparentView(){
    	if (mView != null) {
    		return mView;
    	}else{
            return null;
    	}
    }

    /**
     * Stores the listener that receives key events after onItemOnKeyListener on every container
     * except the delete button, and whose answer becomes the return value of most key callbacks. A
     * null argument is rejected with false and leaves the previous listener in place; the other
     * setters follow the same rule.
     */
    @Override
    public boolean setOnKeyListener(OnItemViewOnKeyListener listener) {
        if (listener != null) {
            onKeyListener = listener;
            Logger.d("Pluto", "Pluto has registered setOnKeyListener(OnItemViewOnKeyListener listener)");
            return true;
        }
        return false;
    }
    /**
     * Listener for the delete button alone. A Back press on the button goes here instead of to
     * onKeyListener, and every other button event not returned earlier reaches it at the end of
     * the button's handler, whose result is its answer.
     */
    public boolean setDeletOnKeyListener(OnItemViewDeletOnKeyListener listener){

        if (listener != null) {
            DeletOnKeyListener = listener;
            Logger.d("Pluto", "Pluto has registered setDeletOnKeyListener(OnItemViewDeletOnKeyListener listener)");
            return true;
        }
        return false;
    
    }
    
    /**
     * Called with 0 when the delete button is activated by ENTER, DPAD_CENTER or a touch; the
     * button never reports any other value.
     */
    public boolean setDelteOnClickListener(OnItemViewDeletOnClickListener listener){
        if (listener != null) {
            DeletOnClickListener = listener;
            Logger.d("Pluto", "Pluto has registered setDelteOnClickListener(OnItemViewDeletOnClickListener listener)");
            return true;
        }
        return false;
    
    }
    

    /**
     * Receives key events before onKeyListener on the row containers. Its return value is ignored
     * in every path, so it can observe keys but cannot consume them.
     */
    protected boolean setOnKeyListener(OnItemOnKeyListener listener) {
        if (listener != null) {
            onItemOnKeyListener = listener;
            Logger.d("Pluto", "Pluto has registered setOnKeyListener(OnItemOnKeyListener listener)");
            return true;
        }
        return false;
    }

    @Override
    public boolean setOnClickListener(OnItemViewClickListener listener) {
        if (listener != null) {
            onClickListener = listener;
            Logger.d("Pluto", "Pluto has registered setOnClickListener(OnItemViewClickListener listener)");
            return true;
        }
        return false;
    }

    /**
     * Only pull-down, single-choice and text-pull rows accept a nested list; other types return
     * false. The list's view replaces whatever the panel held. True is returned once the type
     * matches, even when the panel container was not found and nothing was added.
     */
    @Override
    public boolean addPullDownItem(VListView item) {
        if (item != null && (Index == pull_down || Index == Relate_choseOne || Index == Text_pure_pull)) {
            itemSettingView = item;
            if (itemSettingView != null && layoutsecond != null) {
                Logger.d("Pluto", "start addPullDownItem");
                layoutsecond.removeAllViews();
                layoutsecond.addView(itemSettingView.getView());
            }
            return true;
        }
        return false;
    }

    /**
     * Told 1 just before an expand and 0 just before a collapse, by the click toggle, the
     * programmatic toggle from PullDown and the single-choice toggle alike.
     */
    public boolean setOnPulldownListener(OnPulldownListener listener) {
        if (listener != null) {
            onPulldownListener = listener;
            Logger.d("Pluto", "Pluto has registered setOnPulldownListener(OnPulldownListener listener)");
            return true;
        }
        return false;
    }

    /**
     * Sets the state to draw and draws it at once, without a click report. Example:
     * setSwitchOn(false) draws the off image and leaves switchOff true, so the next click switches
     * on and reports 1. Because runnableUi is called directly, this must run on the UI thread.
     */
    @Override
    public void setSwitchOn(boolean Flag) {
        switchOff = Flag;
        runnableUi(false);
    }

    /**
     * Binds a seek definition to this row. On seek rows it must come before any key or touch
     * reaches layout_att2, since those handlers use textseek, which only seekbar() assigns. The
     * VSeekbar is kept for later text formatting and reporting.
     */
    @Override
    public boolean addSeekBarItem(VSeekbar item) {
        if (item != null) {
            vseekbar = item;
            seekbar(item);
            return true;
        }

        return false;
    }

    /**
     * Empties the panel without collapsing it; pull_down_flag still reports an open panel as open.
     */
    public void removePulldownView() {
        if (layoutsecond != null) {
            Logger.d("Pluto", "start removePulldownView");
            layoutsecond.removeAllViews();
        }
    }

    /**
     * Picks the 4K or normal layout from VSetting.Mode_4K at build time; changing that flag later
     * does not affect rows already built. All containers are looked up for every type because the
     * layout holds every variant and Select_TO_Show only changes visibility.
     */
    private boolean InitView(Context context, String leftstr, String centerstr, int index) {
        if (context != null) {
            appInf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (VSetting.Mode_4K) {
                mView = appInf.inflate(VResource.getIdByName(context, VResource.layout_vch, "vch_item_content_part_4k"), null, false);
            } else {
                mView = appInf.inflate(VResource.getIdByName(context, VResource.layout_vch, "vch_item_content_part"), null, false);
            }

            // layoutbg is the focus target of most types and layout_att2 of seek rows; the total
            // containers found next are hidden or shown together with them by Select_TO_Show and
            // the empty-view methods.
            layoutbg = (LinearLayout) mView.findViewById(VResource.getIdByName(context, VResource.id_vch, "vch_item_first_class"));

            layout_att2 = (LinearLayout) mView.findViewById(VResource.getIdByName(context, VResource.id_vch, "vch_item_first_class_attach"));

            layoutbg_total = (LinearLayout) mView.findViewById(VResource.getIdByName(context, VResource.id_vch, "vch_item_first_class_total"));

            layout_att2_total = (LinearLayout) mView.findViewById(VResource.getIdByName(context, VResource.id_vch, "vch_item_first_class_attach_total"));

            layoutsecond = (RelativeLayout) mView.findViewById(VResource.getIdByName(context, VResource.id_vch, "vch_item_second_class"));
            layouttransp = (LinearLayout) mView.findViewById(VResource.getIdByName(context, VResource.id_vch, "vch_item_transparent"));
            
            // Delete rows draw their texts in the third-class area; every other type uses the
            // first-class texts. Title and subhead are stored whenever they are non-null, so
            // getTitle and getSubhead return them; null leaves the empty defaults and the layout's
            // own text.
            if (Index == Delet_garbage) {
                layout_third = (LinearLayout) mView.findViewById(VResource.getIdByName(context, VResource.id_vch, "vch_item_third_class"));
                layout_garbage = (LinearLayout) mView.findViewById(VResource.getIdByName(context, VResource.id_vch, "vch_item_third_right"));
                garbagebButton = (Button) mView.findViewById(VResource.getIdByName(context, VResource.id_vch, "vch_third_garbage_attach"));
                if (leftstr != null) {
                    LeftStr = leftstr;
                    TextView textViewLeft = (TextView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_third_left_text"));
                    textViewLeft.setText(leftstr);
                }
                if (centerstr != null) {

                    CenterStr = centerstr;
                    Logger.d("Pluto", "pluto Text_pure_pull==" + Index);
                    TextView textViewCenter = (TextView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_center_third_text"));
                    textViewCenter.setText(centerstr);
                }
            } else {

                if (leftstr != null) {
                    LeftStr = leftstr;
                    TextView textViewLeft = (TextView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_left_text"));
                    textViewLeft.setText(leftstr);
                }
                if (centerstr != null) {

                    CenterStr = centerstr;
                    // A text-pull row hides the centre block in Select_TO_Show, so its subhead
                    // goes into the right-hand attachment text instead; RunnableChangeCenterText
                    // writes the same view when refreshing.
                    if (Index != Text_pure_pull) {
                        TextView textViewCenter = (TextView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_center_text"));
                        textViewCenter.setText(centerstr);
                    } else {
                        Logger.d("Pluto", "pluto Text_pure_pull==" + Index);
                        TextView textViewCenter = (TextView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_right_attach_text"));
                        textViewCenter.setText(centerstr);
                    }

                }
            }
            // Runs after the texts are filled and before setViewBaseOnclik, which needs
            // layout_third, garbagebButton and layout_garbage to have been found for delete rows.
            Select_TO_Show(Index);

            setViewBaseOnclik();
        }
        return false;
    }

    /**
     * The parameter hides the field of the same name. Types 5 and 6, empty view and plain text,
     * fall to default and keep the layout's own visibility. Case 3 hides the normal row and shows
     * the attachment row, which is why seek rows take focus on layout_att2 instead of layoutbg.
     */
    private boolean Select_TO_Show(int Index) {
        switch (Index) {
        case 0:
            ImageView imagepull_down = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_Pull_down"));
            imagepull_down.setVisibility(View.VISIBLE);
            break;
        case 1:
            ImageView imageJump = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_Jump_To"));
            imageJump.setVisibility(View.VISIBLE);
            break;
        case 2:
            ImageView imageSwitch = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_switch_On"));
            imageSwitch.setVisibility(View.VISIBLE);
            break;
        case 3:
            layoutbg.setVisibility(View.GONE);
            layoutbg_total.setVisibility(View.GONE);
            layout_att2_total.setVisibility(View.VISIBLE);
            layout_att2.setVisibility(View.VISIBLE);
            break;
        case 4:
            ImageView imageSelect = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_singleselec"));
            imageSelect.setVisibility(View.VISIBLE);
            break;
        case 7:
            LinearLayout center_text = (LinearLayout) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_center"));
            center_text.setVisibility(View.GONE);
            LinearLayout right_image = (LinearLayout) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_right"));
            right_image.setVisibility(View.GONE);

            LinearLayout right_attach = (LinearLayout) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_right_attach"));
            right_attach.setVisibility(View.VISIBLE);
            break;
        // User-defined rows hide the left, centre and right blocks; addUserdefine later replaces
        // all children of layoutbg with the caller's content.
        case 8:

            LinearLayout textLeft = (LinearLayout) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_left"));
            textLeft.setVisibility(View.GONE);
            LinearLayout textCenter = (LinearLayout) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_center"));
            textCenter.setVisibility(View.GONE);
            LinearLayout textRight = (LinearLayout) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_right"));
            textRight.setVisibility(View.GONE);
            break;
        // Delete rows swap the whole first-class area for the third-class one, so layoutbg is
        // never shown for them and setViewBaseOnclik gives it no listeners.
        case 9:

            LinearLayout thefirstLayout = (LinearLayout) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_first_class_total"));
            thefirstLayout.setVisibility(View.GONE);

            LinearLayout thethirdLayout = (LinearLayout) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_third_class_total"));
            thethirdLayout.setVisibility(View.VISIBLE);

            break;
        default:
            break;
        }
        return true;
    }

    /**
     * Exactly one of three branches runs. Seek rows wire layout_att2 and, when entered, the
     * SeekBar; delete rows wire layout_third and the button; every other type wires layoutbg, so
     * empty, plain-text and user-defined rows share those handlers.
     */
    private void setViewBaseOnclik() {
        if (Index == SeekBar) {

            if (layout_att2 != null) {
                // Shows the two arrow icons only while the row itself has focus; the SeekBar's own
                // focus listener keeps the highlight when focus moves inside the bar.
                layout_att2.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                        Logger.d("Pluto", "Pluto===seekbar==focus==" + hasFocus);
                        if (hasFocus) {
                            layout_att2.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_select_bg"));
                            ImageView imageView1 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_left_icon_attach"));
                            ImageView imageView2 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_right_icon_attach"));
                            imageView1.setVisibility(View.VISIBLE);
                            imageView2.setVisibility(View.VISIBLE);
                        } else {
                            layout_att2.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_default_bg"));
                            ImageView imageView1 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_left_icon_attach"));
                            ImageView imageView2 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_right_icon_attach"));
                            imageView1.setVisibility(View.INVISIBLE);
                            imageView2.setVisibility(View.INVISIBLE);
                        }

                    }
                });
                // Seek-row key handling. Any event during a collapse is consumed. On key-down,
                // LEFT or RIGHT moves focus into the SeekBar and is consumed, and the scan code
                // 232 does the same with a second set of bar listeners. Back goes to the listeners
                // and may close the menu; remaining keys go to onItemOnKeyListener and then
                // onKeyListener.
                layout_att2.setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {

                        Logger.d("Pluto", "layout_att2 onkey,View==" + v + "keyCode==" + keyCode + "KeyEvent==" + event);
                        // Unlike the other containers this check comes before the action test, so
                        // key-up events are swallowed too while a collapse runs.
                        if (anmistaus || collpaseAnmi) {
                            return true;
                        }
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            Logger.d("Pluto", "layout_att2 ACTION_DOWN");
                            // key sound
                            if (VSetting.iswindow) {
                                // In window mode the key code 4104 and MENU send the close
                                // broadcast that always carries the destroy extra, and the row
                                // still goes on to process the key; every key-down in window mode
                                // also plays either the click or the move sound.
                                if (event.getKeyCode() == 4104 || event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                                    sendDestroySettingMenu(mContext, true);

                                }
                                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                                	Utilsmethod.playVoice(Utilsmethod.Voice_Click, mContext);
                                } else {
                                    Utilsmethod.playVoice(Utilsmethod.Voice_Move, mContext);
                                }
                            }
                            if (keyCode != KeyEvent.KEYCODE_BACK) {
                                Logger.d("Pluto", "layout_att2 111onkey,View==" + v + "keyCode==" + keyCode); 
                                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                                    VSetting.isDownUp = true;
                                    if (Index == pull_down) {
                                        OnclickPullDown();
                                    } else if (Index == Jump_To) {
                                        jumpToItem();
                                    } else if (Index == on_off) {
                                        runnableUi(true);
                                    } else if (Index == Relate_choseOne) {
                                        handler.post(RunnableClicPullRadio);
                                    }
                                }
                                // LEFT and RIGHT hand focus to the SeekBar and return true, so the
                                // press that enters the bar does not also move it. The bar's focus
                                // and key listeners are replaced on every entry, so only the
                                // latest pair is active.
                                if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && Index == SeekBar) {

                                    textseek.setFocusable(true);
                                    textseek.requestFocus();
                                    Log.d("Pluto", "==========come here   aaaa===============");
                                    layout_att2.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_select_bg"));

                                    ImageView imageView1 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_left_icon_attach"));
                                    ImageView imageView2 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_right_icon_attach"));
                                    imageView1.setVisibility(View.VISIBLE);
                                    imageView2.setVisibility(View.VISIBLE);
                                    
                                    // Keeps the row highlighted while the bar has focus and
                                    // restores the default background when the bar loses it, since
                                    // the row's own focus listener sees the row as unfocused
                                    // during that time.
                                    textseek.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                                        @Override
                                        public void onFocusChange(View v, boolean hasFocus) {
                                            Log.d("Pluto", "===========textseek===focuschange======" + hasFocus);
                                            if (hasFocus) {
                                                layout_att2.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_select_bg"));
                                            } else {
                                                layout_att2.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_default_bg"));
                                            }
                                        }
                                    });
                                    // Keys inside the bar. On key-down, ENTER, CENTER, LEFT and
                                    // RIGHT stay with the SeekBar; any other key hides the arrows,
                                    // hands focus back to layout_att2 and makes the bar
                                    // unfocusable again before the key is passed on.
                                    textseek.setOnKeyListener(new View.OnKeyListener() {

                                        @Override
                                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                                        	
                                            Logger.d("Pluto", "Pluto =come here=");
                                            // Sounds here play on key-up, whereas the row plays
                                            // them on key-down; a scan code of 232 plays the click
                                            // sound.
                                            if (event.getAction() == KeyEvent.ACTION_UP && VSetting.iswindow) {
                                                if (event.getKeyCode() == 4104 || event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                                                    sendDestroySettingMenu(mContext, true);
                                                }
                                                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
                                                        || event.getScanCode() == 232) {
                                                    Utilsmethod.playVoice(Utilsmethod.Voice_Click, mContext);
                                                } else {
                                                    Utilsmethod.playVoice(Utilsmethod.Voice_Move, mContext);
                                                }
                                            }

                                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                                if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_DPAD_LEFT
                                                        && keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                                                    ImageView imageView1 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_left_icon_attach"));
                                                    ImageView imageView2 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_right_icon_attach"));
                                                    imageView1.setVisibility(View.INVISIBLE);
                                                    imageView2.setVisibility(View.INVISIBLE);
                                                    textseek.clearFocus();
                                                    textseek.setFocusable(false);
                                                    layout_att2.requestFocus();
                                                    // Back inside the bar follows the row's Back path:
                                                    // onItemOnKeyListener first, then onKeyListener,
                                                    // whose true keeps the menu open; false or no
                                                    // listener sends the close broadcast and returns
                                                    // false. Without a context it returns true.
                                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                        layout_att2.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_default_bg"));
                                                        Logger.d("Pluto", "Pluto layout_bgggg11111111111");
                                                        if (onItemOnKeyListener != null) {
                                                            onItemOnKeyListener.onKey(v, keyCode, event);
                                                        }
                                                        if (onKeyListener != null) {
                                                            Logger.d("Pluto", "Pluto layout_bgggg222222222");
                                                            if (onKeyListener.onKey(v, keyCode, event)) {
                                                                Logger.d("Pluto", "Pluto layout_bgggg222222222");
                                                                return true;
                                                            }
                                                            if (mContext != null) {
                                                                if (VSetting.iswindow) {
                                                                    sendDestroySettingMenu(mContext);
                                                                } else {
                                                                    sendDestroySettingMenu(mContext);
                                                                }
                                                                return false;
                                                            }
                                                        } else if (mContext != null) {
                                                            if (VSetting.iswindow) {
                                                                sendDestroySettingMenu(mContext);
                                                            } else {
                                                                sendDestroySettingMenu(mContext);
                                                            }
                                                            return false;
                                                        }
                                                        return true;
                                                    }
                                                } else {
                                                    // Progress is reread from the bar before the check,
                                                    // so the comparison uses the current position.
                                                    // Example: at 0, LEFT returns true and nothing
                                                    // moves; at 3, LEFT returns false and the SeekBar's
                                                    // own key handling lowers it by the increment of 1.
                                                    VSetting.isDownUp = true;
                                                    Logger.d("Pluto", "Progress111===" + Progress);
                                                    Progress = textseek.getProgress();
                                                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                                        Logger.d("Pluto", "Pluto come to Textseek here");
                                                        Logger.d("Pluto", "Progress222===" + Progress);
                                                        if (Progress == 0) {
                                                            Logger.d("Pluto", "Progress==0");
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                            Logger.d("Pluto", "Pluto ==" + textseek);

                                            return false;
                                        }
                                    });
                                    return true;
                                }
                                // On a seek row the 232 scan code enters the bar with the arrows
                                // shown and is consumed. It is tested after LEFT and RIGHT, so
                                // those key codes win when an event carries both.
                                if (event.getScanCode() == 232) {
                                    VSetting.isDownUp = true;
                                    if (Index == pull_down) {
                                        OnclickPullDown();
                                    } else if (Index == Jump_To) {
                                        jumpToItem();
                                    } else if (Index == on_off) {
                                        runnableUi(true);
                                    } else if (Index == Relate_choseOne) {
                                        handler.post(RunnableClicPullRadio);
                                    } else if (Index == SeekBar) {
                                        Logger.d("Pluto", "Pluto press KeyPad source in layout_att2---seekBar");
                                        ImageView imageView1 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_left_icon_attach"));
                                        ImageView imageView2 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_right_icon_attach"));
                                        imageView1.setVisibility(View.VISIBLE);
                                        imageView2.setVisibility(View.VISIBLE);
                                        textseek.setFocusable(true);
                                        textseek.requestFocus();
                                        layout_att2.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_select_bg"));
                                        textseek.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                                            @Override
                                            public void onFocusChange(View v, boolean hasFocus) {
                                                if (hasFocus) {
                                                    layout_att2.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_select_bg"));
                                                } else {
                                                    layout_att2.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_default_bg"));
                                                }
                                            }
                                        });
                                        // This variant also reads scan codes: 236 raises and 235
                                        // lowers the progress by one while the bar has focus, and
                                        // both are consumed on every action so the SeekBar never
                                        // sees them. setProgress clamps to the bar's range and
                                        // fires onProgressChanged, which reports the value: start
                                        // 10, bar 4, a 236 press makes the bar 5 and reports 15.
                                        textseek.setOnKeyListener(new View.OnKeyListener() {

                                            @Override
                                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                                if (event.getAction() == KeyEvent.ACTION_UP && VSetting.iswindow) {
                                                    if (event.getKeyCode() == 4104 || event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                                                        sendDestroySettingMenu(mContext, true);
                                                    }
                                                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
                                                            || event.getScanCode() == 232) {
                                                        Utilsmethod.playVoice(Utilsmethod.Voice_Click, mContext);
                                                    } else {
                                                        Utilsmethod.playVoice(Utilsmethod.Voice_Move, mContext);
                                                    }
                                                }
                                                if (keyCode != KeyEvent.KEYCODE_ENTER && event.getScanCode() != 232 && keyCode != KeyEvent.KEYCODE_DPAD_CENTER
                                                        && keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT
                                                        && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                                                    if (event.getScanCode() == 236) {
                                                        Logger.d("Pluto", "press KeyPad right in textseek");
                                                        if (event.getAction() == KeyEvent.ACTION_DOWN && textseek.hasFocus()) {
                                                            textseek.setProgress(textseek.getProgress() + 1);
                                                            Logger.d("Pluto", "RProgress==" + textseek.getProgress());
                                                        }
                                                        return true;
                                                    }
                                                    if (event.getScanCode() == 235) {
                                                        Logger.d("Pluto", "press KeyPad left in textseek");
                                                        if (event.getAction() == KeyEvent.ACTION_DOWN && textseek.hasFocus()) {
                                                            textseek.setProgress(textseek.getProgress() - 1);
                                                            Logger.d("Pluto", "LProgress==" + textseek.getProgress());
                                                            if (Progress == 0) {
                                                                return true;
                                                            }
                                                        }
                                                        return true;
                                                    }
                                                    // Any other key leaves the bar as in the first
                                                    // variant, but here Back is consumed without
                                                    // reaching the listeners or sending the close
                                                    // broadcast.
                                                    Log.d("Pluto", "=============Pluto =come here");
                                                    ImageView imageView1 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_left_icon_attach"));
                                                    ImageView imageView2 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_right_icon_attach"));
                                                    imageView1.setVisibility(View.INVISIBLE);
                                                    imageView2.setVisibility(View.INVISIBLE);
                                                    textseek.clearFocus();
                                                    textseek.setFocusable(false);
                                                    layout_att2.requestFocus();
                                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                        return true;
                                                    }
                                                } else if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) && Progress == 0) {
                                                    return true;
                                                }
                                                Logger.d("Pluto", "Pluto ==" + textseek);
                                                return false;
                                            }
                                        });
                                        return true;
                                    }
                                }
							// Keys other than Back that were not consumed above go to
							// onItemOnKeyListener here, with VSetting.isDownUp set first, and then
							// to onKeyListener, whose answer is the result.
							if (onItemOnKeyListener != null) {
								Logger.d("Pluto","keyCode=============="+ keyCode+ "v=========" + v);
								VSetting.isDownUp = true;
								onItemOnKeyListener.onKey(v, keyCode, event);
								return onKeyListener != null && onKeyListener.onKey(v, keyCode, event);
							
						}
                        } else {
                                // Back on a seek row. onItemOnKeyListener sees it first; a true
                                // from onKeyListener keeps the menu open, otherwise the close
                                // broadcast is sent and false returned. With no context the event
                                // falls through to the shared dispatch below.
                                Logger.d("Pluto", "Pluto layout_bgggg11111111111");
                                if (onItemOnKeyListener != null) {
                                    onItemOnKeyListener.onKey(v, keyCode, event);
                                }

                                if (onKeyListener != null) {
                                    Logger.d("Pluto", "Pluto layout_bgggg222222222");
                                    if (onKeyListener.onKey(v, keyCode, event)) {
                                        Logger.d("Pluto", "Pluto layout_bgggg222222222");
                                        return true;
                                    } else {
                                        if (mContext != null) {
                                            if (VSetting.iswindow) {
                                                sendDestroySettingMenu(mContext);
                                            } else {
                                                sendDestroySettingMenu(mContext);
                                            }

                                            return false;
                                        }
                                    }

                                } else {
                                    if (mContext != null) {
                                        if (VSetting.iswindow) {
                                            sendDestroySettingMenu(mContext);
                                        } else {
                                            sendDestroySettingMenu(mContext);
                                        }
                                        return false;
                                    }
                                }

                            }
                        }
                        // Reached for key-up and other actions, and for key-down events not
                        // answered above, such as a non-Back key when onItemOnKeyListener is null.
                        // Both listeners then see the event, and onKeyListener's answer is
                        // returned.
                        if (onItemOnKeyListener != null) {
                            onItemOnKeyListener.onKey(v, keyCode, event);
                        }

                        if (onKeyListener != null) {
                            return (onKeyListener.onKey(v, keyCode, event));
                        }
                        return false;
                    }

                });

                // Touch on a seek row. Gray rows pass it on, and when VSetting.rightnormal is
                // false the touch is consumed without action. Otherwise the row takes focus in
                // touch mode and the bar is made focusable and given touch-path listeners. The
                // normal path returns false, so the view keeps its default touch handling.
                layout_att2.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (gray) {
                                break;
                            }
                            if(!VSetting.rightnormal){
                                return true;
                            }

                            v.requestFocus();
                            v.setFocusableInTouchMode(true);

                            if (Index == pull_down) {
                                OnclickPullDown();

                            } else if (Index == Jump_To) {

                                jumpToItem();

                            } else if (Index == on_off) {

                                runnableUi(true);

                            } else if (Index == Relate_choseOne) {
                                handler.post(RunnableClicPullRadio);
                            } else if (Index == SeekBar) {
                                ImageView imageView1 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_left_icon_attach"));
                                ImageView imageView2 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_right_icon_attach"));
                                imageView1.setVisibility(View.INVISIBLE);
                                imageView2.setVisibility(View.INVISIBLE);
                                
                                textseek.setFocusable(true);
                                layout_att2.setFocusableInTouchMode(true);
                                layout_att2.requestFocus();
                                
                                
                                textseek.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            layout_att2.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_select_bg"));
                                        } else {
                                            layout_att2.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_default_bg"));
                                        }
                                    }
                                });
                                // The touch-installed key listener has no scan-code stepping and
                                // no Back forwarding: other keys hand focus back to the row and
                                // Back is just consumed.
                                textseek.setOnKeyListener(new View.OnKeyListener() {

                             	   @Override
                                    public boolean onKey(View v, int keyCode, KeyEvent event) {

                                    	if (event.getAction() == KeyEvent.ACTION_UP && VSetting.iswindow) {
    	                                    if (event.getKeyCode() == 4104 || event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
    	                                        sendDestroySettingMenu(mContext, true);
    	
    	                                    }
    	                                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
    	                                    	Utilsmethod.playVoice(Utilsmethod.Voice_Click, mContext);
    	                                    } else {
    	                                        Utilsmethod.playVoice(Utilsmethod.Voice_Move, mContext);
    	                                    }
                                    	}

                                        if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_DPAD_LEFT
                                            && keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                                            ImageView imageView1 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_left_icon_attach"));
                                            ImageView imageView2 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_right_icon_attach"));
                                            imageView1.setVisibility(View.INVISIBLE);
                                            imageView2.setVisibility(View.INVISIBLE);
                                            
                                            textseek.clearFocus();
                                            textseek.setFocusable(false);
                                            layout_att2.requestFocus();
                                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                return true;
                                            }
                                        } else if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) && Progress == 0) {
                                            return true;
                                        }
                                        Logger.d("Pluto", "Pluto==" + textseek);
                                        return false;
                                    }
                                });

                                // Returns false so the SeekBar still tracks the drag;
                                // onStopTrackingTouch then reports the final value.
                                textseek.setOnTouchListener(new View.OnTouchListener() {

                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {

                                        switch (event.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                        	Utilsmethod.playVoice(Utilsmethod.Voice_Click, mContext);
                                            ImageView imageView1 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_left_icon_attach"));
                                            ImageView imageView2 = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_right_icon_attach"));
                                            imageView1.setVisibility(View.INVISIBLE);
                                            imageView2.setVisibility(View.INVISIBLE);
                                            
                                            layout_att2.setFocusableInTouchMode(true);
                                        }

                                        return false;
                                    }
                                });

                                // Only this seek branch forwards the touch to onKeyListener, after
                                // the bar listeners are in place.
                                if (onKeyListener != null) {
                                    onKeyListener.onTouch(v, event);
                                }
                            }
                            break;

                        default:
                            break;
                        }
                        
                        return false;
                    }
                });
            }

        } else if (Index == Delet_garbage) {
            // Delete rows have two focus targets, the text area and the delete button beside it.
            // Focus on the text area shows the button area with the select background; losing it
            // hides the area and resets the background.
            layout_third.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        layout_third.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_select_bg"));

                        layout_garbage.setVisibility(View.VISIBLE);
                    } else {
                        layout_third.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_default_bg"));
                        layout_garbage.setVisibility(View.GONE);
                    }

                }
            });
            // While the button has focus the text area takes the delete-highlight background and
            // the button area the select background; losing focus hides the area and resets both.
            garbagebButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        layout_garbage.setVisibility(View.VISIBLE);
                        layout_third.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_delet_grap"));
                        layout_garbage.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_select_bg"));

                    } else {
                        layout_garbage.setVisibility(View.GONE);
                        layout_third.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_default_bg"));
                        layout_garbage.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_default_bg"));

                    }
                }
            });
            // Key handling on the delete button. Key-down during a collapse is consumed. ENTER or
            // CENTER report 0, LEFT or scan code 235 ask focus back for the text area and make it
            // focusable, DOWN resets the button background. None of these consume the key: every
            // non-Back event ends in DeletOnKeyListener, whose answer is returned.
            garbagebButton.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (anmistaus || collpaseAnmi) {
                            Logger.d("Pluto", "Pluto layout_bg  error");
                            return true;
                        }

                        if (VSetting.iswindow) {
                            if (event.getKeyCode() == 4104 || event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                                sendDestroySettingMenu(mContext, true);

                            }
                            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                            	Utilsmethod.playVoice(Utilsmethod.Voice_Click, mContext);
                            } else {
                                Utilsmethod.playVoice(Utilsmethod.Voice_Move, mContext);
                            }
                        }

                        if (keyCode != KeyEvent.KEYCODE_BACK) {
                            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                                Logger.d("Pluto", "pluto come this 111111111111111111");
                                if (Index == Delet_garbage && DeletOnClickListener != null) {
                                    DeletOnClickListener.onClick(0);
                                }
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.getScanCode() == 235) {
                                Logger.d("Pluto", "pluto requestfoucseffffffffff");
                                layout_third.requestFocus();
                                layout_third.setFocusable(true);
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                layout_garbage.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_default_bg"));
                                layout_third.setFocusable(true);
                            }
                        } else if (DeletOnKeyListener != null) {

                            // Back on the button goes to DeletOnKeyListener only, not to the row
                            // listeners; a false answer sends the close broadcast and returns
                            // false.
                            Logger.d("Pluto", "Pluto layout_bgggg222222222");
                            if (DeletOnKeyListener.onKey(v, keyCode, event)) {

                                return true;
                            } else {
                                if (mContext != null) {
                                    if (VSetting.iswindow) {
                                        sendDestroySettingMenu(mContext);
                                    } else {
                                        sendDestroySettingMenu(mContext);
                                    }

                                    return false;
                                }
                            }
                        } else {
                            if (mContext != null) {
                                if (VSetting.iswindow) {
                                    sendDestroySettingMenu(mContext);
                                } else {
                                    sendDestroySettingMenu(mContext);
                                }
                                return false;
                            }
                        }
                    }
                    if (DeletOnKeyListener != null) {
                        Logger.d("Pluto", "Pluto layout_bg onkeydispalyqqqqq");

                        return DeletOnKeyListener.onKey(v, keyCode, event);
                    }
                    return false;
                }
            });
            // A touch on the button plays the click sound, reports 0, forwards the touch to
            // DeletOnKeyListener, then makes the text area not focusable in touch mode and moves
            // focus to the button. It returns false to keep default touch handling.
            garbagebButton.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    	Utilsmethod.playVoice(Utilsmethod.Voice_Click, mContext);
                        Logger.d("Pluto", "Pluto come this 111111111111111111");
                        if (Index == Delet_garbage) {

                            if (DeletOnClickListener != null) {
                                DeletOnClickListener.onClick(0);
                            }
                            if (DeletOnKeyListener != null) {

                                DeletOnKeyListener.onTouch(v, event);
                            }
                        }
                        layout_third.setFocusableInTouchMode(false);
                        garbagebButton.setFocusableInTouchMode(true);
                        garbagebButton.requestFocus();
                        Logger.d("Pluto", "pluto press gabagebutton");
                        break;
                    }
                    return false;
                }
            });
            // Key handling on a delete row's text area. ENTER or CENTER report 0 to the click
            // listener; RIGHT moves focus to the button and makes the text area unfocusable, so
            // focus search cannot land on it until the button's LEFT handler or getView makes it
            // focusable again. Back and the fallback follow the common-row pattern.
            layout_third.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    Logger.d("Pluto", "layout_third onkey,View==" + v + "keyCode==" + keyCode + "KeyEvent==" + event);

                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (anmistaus || collpaseAnmi) {
                            Logger.d("Pluto", "Pluto layout_bg error");
                            return true;
                        }

                        if (VSetting.iswindow) {
                            if (event.getKeyCode() == 4104 || event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                                sendDestroySettingMenu(mContext, true);

                            }
                            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                            	Utilsmethod.playVoice(Utilsmethod.Voice_Click, mContext);
                            } else {
                                Utilsmethod.playVoice(Utilsmethod.Voice_Move, mContext);
                            }
                        }

                        if (keyCode != KeyEvent.KEYCODE_BACK) {
                            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                                Logger.d("Pluto", "Pluto come this 111111111111111111");
                                if (Index == pull_down) {
                                    Logger.d("Pluto", "Pluto come this 22222222222222");
                                    OnclickPullDown();
                                } else if (Index == Jump_To) {

                                    jumpToItem();

                                } else if (Index == on_off) {

                                    runnableUi(true);

                                } else if (Index == Relate_choseOne) {
                                    handler.post(RunnableClicPullRadio);
                                } else if (Index == Text_pure) {

                                    jumpToItem();

                                } else if (Index == Text_pure_pull) {
                                    OnclickPullDown();
                                } else if (Index == User_define) {

                                    if (onClickListener != null) {
                                        onClickListener.onClickItemView(0);
                                    }
                                } else if (Index == Delet_garbage) {

                                    if (onClickListener != null) {
                                        onClickListener.onClickItemView(0);
                                    }
                                }
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                garbagebButton.setFocusable(true);
                                layout_third.setFocusable(false);
                                garbagebButton.requestFocus();
                            }
                        } else {

                            // Back on the text area goes through the two row listeners, not
                            // DeletOnKeyListener, so the button and the text area report Back to
                            // different listeners.
                            if (onItemOnKeyListener != null) {
                                onItemOnKeyListener.onKey(v, keyCode, event);
                            }

                            if (onKeyListener != null) {

                                Logger.d("Pluto", "Pluto layout_bgggg222222222");
                                if (onKeyListener.onKey(v, keyCode, event)) {

                                    return true;
                                } else {
                                    if (mContext != null) {
                                        if (VSetting.iswindow) {
                                            sendDestroySettingMenu(mContext);
                                        } else {
                                            sendDestroySettingMenu(mContext);
                                        }
                                        return false;
                                    }
                                }
                            } else {
                                if (mContext != null) {
                                    if (VSetting.iswindow) {
                                        sendDestroySettingMenu(mContext);
                                    } else {
                                        sendDestroySettingMenu(mContext);
                                    }
                                    return false;
                                }
                            }

                        }
                    }
                    if (onItemOnKeyListener != null) {
                        onItemOnKeyListener.onKey(v, keyCode, event);
                    }
                    if (onKeyListener != null) {

                        Logger.d("Pluto", "Pluto layout_bg onkeydispalyqqqqq");

                        return onKeyListener.onKey(v, keyCode, event);
                    }
                    return false;
                }
            });
            // Touch on the text area. When VSetting.rightnormal is false the touch is consumed.
            // Otherwise the click sound plays even if a collapse then consumes the touch; if not,
            // the click listener gets 0, touch-mode focus moves from the button to the text area,
            // the button background is reset and onKeyListener gets the touch.
            layout_third.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if(!VSetting.rightnormal){
                            return true;
                        }
                        Logger.d("Pluto", "pluto press the third layout");
                        Utilsmethod.playVoice(Utilsmethod.Voice_Click, mContext);
                        if (anmistaus || collpaseAnmi) {
                            Logger.d("Pluto", "Pluto layout_bg error");
                            return true;
                        }
                        if (Index == pull_down) {
                            OnclickPullDown();

                        } else if (Index == Jump_To) {

                            jumpToItem();

                        } else if (Index == on_off) {

                            runnableUi(true);

                        } else if (Index == Relate_choseOne) {
                            handler.post(RunnableClicPullRadio);
                        } else if (Index == Text_pure) {
                            jumpToItem();
                        } else if (Index == Text_pure_pull) {
                            OnclickPullDown();
                        } else if (Index == User_define) {

                            if (onClickListener != null) {
                                onClickListener.onClickItemView(0);
                            }

                        } else if (Index == Delet_garbage) {

                            if (onClickListener != null) {
                                onClickListener.onClickItemView(0);
                            }
                        }

                        garbagebButton.setFocusableInTouchMode(false);
                        layout_third.setFocusableInTouchMode(true);
                        layout_garbage.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_default_bg"));
                        layout_third.requestFocus();

                        if (onKeyListener != null) {
                            onKeyListener.onTouch(v, event);
                        }
                        break;
                    }
                    return false;
                }
            });
        } else {
            // Default branch used by pull-down, jump, switch, single-choice, empty, plain-text,
            // text-pull and user-defined rows. layoutbg is null only when the layout lacks it, and
            // such rows then get no handlers.
            if (layoutbg != null) {
                layoutbg.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                        if (hasFocus) {
                            layoutbg.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_select_bg"));

                        } else {
                            layoutbg.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_item_default_bg"));
                        }

                    }
                });
                // Key handling for the common row. Key-down during a collapse is consumed. ENTER
                // or CENTER run the type's action and then fall through, so the listeners see the
                // same key; the 232 scan code runs the action and is consumed. Back goes to the
                // listeners and may close the menu.
                layoutbg.setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {

                        Logger.d("Pluto", "layout_bg onkey,View==" + v + "keyCode==" + keyCode + "KeyEvent==" + event);
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (anmistaus || collpaseAnmi) {
                                Logger.d("Pluto", "Pluto layout_bg error");
                                return true;
                            }
                            if (VSetting.iswindow) {
                                if (event.getKeyCode() == 4104 || event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                                    sendDestroySettingMenu(mContext, true);
                                    // In window mode the MENU and 4104 path here also clears
                                    // VSetting.timeUp, which the seek and delete handlers do not
                                    // do.
                                    VSetting.timeUp = false;
                                    Logger.d("Pluto", "TimeUp off in layoutbg");
                                }

                                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                                	Utilsmethod.playVoice(Utilsmethod.Voice_Click, mContext);
                                } else {
                                    Utilsmethod.playVoice(Utilsmethod.Voice_Move, mContext);
                                }
                            }

                            Logger.d("Pluto", "Pluto layout_bg onkeydispalyer");

                            if (keyCode != KeyEvent.KEYCODE_BACK) {
                                // Action by type: pull-down and text-pull toggle the panel, jump
                                // and plain-text rows report 1, a switch flips and reports its new
                                // state, single choice selects and toggles the panel, a
                                // user-defined row reports 0, and an empty row does nothing.
                                // Example: ENTER on a switch showing off draws on and reports 1.
                                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.getScanCode() == 232) {
                                    Logger.d("Pluto", "Pluto come to layoutbg111 ");
                                    if (Index == pull_down) {
                                        Logger.d("Pluto", "Pluto come to layoutbg222 ");
                                        OnclickPullDown();
                                    } else if (Index == Jump_To) {

                                        jumpToItem();

                                    } else if (Index == on_off) {

                                        runnableUi(true);

                                    } else if (Index == Relate_choseOne) {
                                        handler.post(RunnableClicPullRadio);
                                    } else if (Index == Text_pure) {
                                        jumpToItem();

                                    } else if (Index == Text_pure_pull) {
                                        OnclickPullDown();
                                    } else if (Index == User_define) {

                                        if (onClickListener != null) {
                                            onClickListener.onClickItemView(0);
                                        }

                                    }
                                }
                                if (event.getScanCode() == 232) {
                                    return true;
                                }
                            } else {
                                // Back path as on seek rows, with one addition: in window mode a
                                // Back that onKeyListener declines also clears VSetting.timeUp
                                // after the broadcast.
                                if (onItemOnKeyListener != null) {
                                    Logger.d("Pluto", "Pluto come to layoutbg===000 ");
                                    onItemOnKeyListener.onKey(v, keyCode, event);
                                }
                                if (onKeyListener != null) {

                                    Logger.d("Pluto", "Pluto layout_bgggg222222222");
                                    if (onKeyListener.onKey(v, keyCode, event)) {
                                        Logger.d("Pluto", "Pluto come to layoutbg===111 ");
                                        return true;
                                    } else {
                                        if (mContext != null) {
                                            if (VSetting.iswindow) {
                                                sendDestroySettingMenu(mContext);

                                                VSetting.timeUp = false;
                                                Logger.d("Pluto", "TimeUp off in layoutbg if iswindow");
                                            } else {
                                                sendDestroySettingMenu(mContext);
                                                Logger.d("Pluto", "TimeUp off in layoutbg if not iswindow");
                                            }
                                            return false;
                                        }
                                    }
                                } else {
                                    Logger.d("Pluto", "Pluto come to layoutbg===222");
                                    if (mContext != null) {
                                        if (VSetting.iswindow) {
                                            sendDestroySettingMenu(mContext);
                                        } else {
                                            sendDestroySettingMenu(mContext);
                                        }
                                        return false;
                                    }
                                }

                            }

                        }
                        // Shared fallback for key-up events and for key-down events not returned
                        // above, including ENTER and ordinary navigation keys; onKeyListener's
                        // answer decides whether the framework keeps handling them.
                        if (onItemOnKeyListener != null) {
                            onItemOnKeyListener.onKey(v, keyCode, event);
                        }
                        if (onKeyListener != null) {

                            Logger.d("Pluto", "Pluto layout_bg onkeydispalyqqqqq");

                            return onKeyListener.onKey(v, keyCode, event);
                        }
                        return false;
                    }
                });

                // Touch on the common row. Gray rows pass it on and a false VSetting.rightnormal
                // consumes it. Otherwise the click sound plays, a running collapse consumes it,
                // the type's action runs, onKeyListener gets the touch, and only then does the row
                // take focus in touch mode. False is returned so default handling continues.
                layoutbg.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (gray) {
                                break;
                            }
                            if(!VSetting.rightnormal){
                                return true;
                            }
                            Utilsmethod.playVoice(Utilsmethod.Voice_Click, mContext);
                            if (anmistaus || collpaseAnmi) {
                                Logger.d("Pluto", "Pluto layout_bg  error");
                                return true;
                            }
                            if (Index == pull_down) {
                                Logger.d("Pluto", "Pluto come this 2222222222");
                                OnclickPullDown();

                            } else if (Index == Jump_To) {
                                jumpToItem();

                            } else if (Index == on_off) {

                                runnableUi(true);
                            } else if (Index == Relate_choseOne) {
                                handler.post(RunnableClicPullRadio);
                            } else if (Index == Text_pure) {
                                jumpToItem();

                            } else if (Index == Text_pure_pull) {
                                OnclickPullDown();
                            } else if (Index == User_define) {

                                if (onClickListener != null) {
                                    onClickListener.onClickItemView(0);
                                }
                            } else if (Index == Delet_garbage) {

                                if (onClickListener != null) {
                                    onClickListener.onClickItemView(0);
                                }
                            }

                            if (onKeyListener != null) {
                                onKeyListener.onTouch(v, event);
                            }

                            layoutbg.setFocusableInTouchMode(true);
                            layoutbg.requestFocus();
                            Logger.d("Pluto", "pluto press the layoutbg");
                            break;

                        default:
                            break;
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Posting rather than running lets the current key or touch callback finish before the panel
     * starts sliding and before the click listener is told.
     */
    protected void OnclickPullDown() {
        Logger.d("Pluto", "pluto start OnclickPullDown");
        handler.post(runnablepull_down);
    }

    
    /**
     * Moves the panel to the requested state without a click report; flag is the desired state.
     * Example: with the panel open, PullDown(false) posts a collapse, while PullDown(true) returns
     * at once because the states already match.
     */
    public void PullDown(boolean flag) {
		if (pull_down_flag == flag) {
			return;
		}
		pull_down_flag = !flag;
		handler.post(runnablepull_downnotclick);
		
	}
    /**
     * Posted when a click or programmatic collapse starts and run ANIMATION_DURATION ms later; it
     * clears both blocking flags even if onAnimationEnd has not arrived, so keys are not left
     * blocked.
     */
    private Runnable runnableinitfouse = new Runnable() {

        @Override
        public void run() {
            collpaseAnmi = false;
            anmistaus = false;
        }
    };
    /**
     * Toggle triggered by a user action. The icon shows the state before the toggle: up while
     * closed, down while open. The click listener is told 0 each time; when opening, a non-null
     * result of its getView replaces the panel content before the slide. A collapse blocks keys on
     * every row for its duration, an expand does not.
     */
    private Runnable runnablepull_down = new Runnable() {

        @Override
        public void run() {
           
            
            ImageView imagePull_down = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_Pull_down"));
            
            
            if (VSetting.Mode_4K) {
            	if (!pull_down_flag) {
            		imagePull_down.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_up_4k"));
				} else {
					imagePull_down.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_down_4k"));
				}
            	
            } else {
            	if (!pull_down_flag) {
            		imagePull_down.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_up"));
				} else {
					imagePull_down.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_down"));
				}
			}
        	
            
            Logger.d("Pluto", "Pluto pull_down_animation===pull_down_flag==" + pull_down_flag);
            if (onClickListener != null) {
                onClickListener.onClickItemView(0);
                if (!pull_down_flag) {
                    View view = onClickListener.getView();
                    if (view != null) {
                        layoutsecond.removeAllViews();
                        layoutsecond.addView(view);
                    }
                }
            }

            if (pull_down_flag) {
                
                if (onPulldownListener != null) {
                    onPulldownListener.OnPulldown(0);
                }

                Animation animation1 = new SlideCollpaseAnimation(layoutsecond);
                // 70 ms per 70 px of content height
                int n = layoutsecond.getMeasuredHeight() / 70 + 1;
                Logger.d("Pluto", "Pluto==n==" + n);
                // Integer division makes the length a step function of the measured height: 300 px
                // gives 300/70 = 4, n = 5, 350 ms; a panel that was never measured reports 0 and
                // still gets 70 ms.
                ANIMATION_DURATION = 70;
                ANIMATION_DURATION *= n;
                animation1.setDuration(ANIMATION_DURATION);
                Logger.d("Pluto", "Pluto location=== collpaseAnmi init aha ==" + collpaseAnmi);
                animation1.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Both flags go up when the collapse actually starts, not when it is
                        // requested, so a key arriving between the post and the first frame is
                        // still handled.
                        collpaseAnmi = true;

                        anmistaus = true;
                        if (handler != null) {

                            handler.postDelayed(runnableinitfouse, ANIMATION_DURATION);
                        }
                        Logger.d("Pluto", "Pluto location=== collpaseAnmi start aha ==" + collpaseAnmi);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    // Normal end of the collapse; runnableinitfouse may already have cleared the
                    // flags, and clearing them a second time changes nothing.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        collpaseAnmi = false;
                        anmistaus = false;
                        Logger.d("Pluto", "Pluto location=== collpaseAnmi end aha ==" + collpaseAnmi);
                    }
                });

                layoutsecond.startAnimation(animation1);
                userpulldown = false;
                pull_down_flag = false;
            } else {
                if (onPulldownListener != null) {
                    onPulldownListener.OnPulldown(1);
                }

                Animation animation2 = new SlideExpandAnimation(layoutsecond);
                int n = layoutsecond.getMeasuredHeight() / 70 + 1;
                Logger.d("Pluto", "Pluto==n==" + n);
                ANIMATION_DURATION = 70;
                ANIMATION_DURATION *= n;
                animation2.setDuration(ANIMATION_DURATION);
                layoutsecond.startAnimation(animation2);
                // The flag flips here as the slide starts, not when it ends, so pull_down_flag
                // already reports the target state during the slide.
                pull_down_flag = true;
            }

        }
    };

    
    
    /**
     * Programmatic toggle used by PullDown. It differs from runnablepull_down in that the click
     * listener is never told, and the panel content is refreshed from the listener's getView
     * before both expand and collapse.
     */
    private Runnable runnablepull_downnotclick = new Runnable() {

		@Override
		public void run() {

			ImageView imagePull_down = (ImageView) mView.findViewById(VResource
					.getIdByName(mContext, VResource.id_vch, "vch_Pull_down"));

			if (VSetting.Mode_4K) {
				if (!pull_down_flag) {
					imagePull_down.setBackgroundResource(VResource
							.getIdByName(mContext, VResource.drawable_vch,
									"vch_up_4k"));
				} else {
					imagePull_down.setBackgroundResource(VResource
							.getIdByName(mContext, VResource.drawable_vch,
									"vch_down_4k"));
				}

			} else {
				if (!pull_down_flag) {
					imagePull_down.setBackgroundResource(VResource
							.getIdByName(mContext, VResource.drawable_vch,
									"vch_up"));
				} else {
					imagePull_down.setBackgroundResource(VResource
							.getIdByName(mContext, VResource.drawable_vch,
									"vch_down"));
				}
			}

			Logger.d("Pluto",
					"Pluto in runnablepull_downnotclick pull_down_animation===pull_down_flag="
							+ pull_down_flag);

			if (onClickListener != null) {
				View view = onClickListener.getView();
				if (view != null) {
					layoutsecond.removeAllViews();
					layoutsecond.addView(view);
				}
			}

			if (pull_down_flag) {

				if (onPulldownListener != null) {
					onPulldownListener.OnPulldown(0);
				}

				Animation animation1 = new SlideCollpaseAnimation(layoutsecond);
				int n = layoutsecond.getMeasuredHeight() / 70 + 1;
				Logger.d("Pluto", "Pluto==n==" + n);
				ANIMATION_DURATION = 70;
				ANIMATION_DURATION *= n;
				animation1.setDuration(ANIMATION_DURATION);
				Logger.d("Pluto",
						"Pluto location=== collpaseAnmi init aha =="
								+ collpaseAnmi);
				animation1.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
						collpaseAnmi = true;

						anmistaus = true;
						if (handler != null) {

							handler.postDelayed(runnableinitfouse,
									ANIMATION_DURATION);
						}
						Logger.d("Pluto",
								"Pluto location=== collpaseAnmi start aha =="
										+ collpaseAnmi);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						collpaseAnmi = false;
						anmistaus = false;
						Logger.d("Pluto",
								"Pluto location=== collpaseAnmi end aha =="
										+ collpaseAnmi);
					}
				});

				layoutsecond.startAnimation(animation1);
				userpulldown = false;
				pull_down_flag = false;
			} else {
				if (onPulldownListener != null) {
					onPulldownListener.OnPulldown(1);
				}

				Animation animation2 = new SlideExpandAnimation(layoutsecond);
				int n = layoutsecond.getMeasuredHeight() / 70 + 1;
				Logger.d("Pluto", "Pluto==n==" + n);
				ANIMATION_DURATION = 70;
				ANIMATION_DURATION *= n;
				animation2.setDuration(ANIMATION_DURATION);
				layoutsecond.startAnimation(animation2);
				pull_down_flag = true;
			}

		}
	};

    /**
     * Jump and plain-text rows report 1 to the click listener; without a listener nothing happens.
     */
    private void jumpToItem() {
        Logger.d("Pluto", "Pluto jumpto1");
        if (onClickListener != null) {
            Logger.d("Pluto", "Pluto jumpto2");
            onClickListener.onClickItemView(1);
        }
    }

    /**
     * Fires for every change, whether from the user, from refreshSeekbar or from the scan-code
     * steps, and posts a report each time, so one drag produces many calls to the click listener.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Progress keeps the bar-relative value; seekStart is added only when reporting or
            // drawing.
            Progress = progress;
            if (handler != null) {
                handler.post(runnableSeekbar);
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        // Reports the final position directly when a drag ends, while the reports posted by
        // onProgressChanged arrive later through the handler.
        public void onStopTrackingTouch(SeekBar seekBar) {

            Progress = seekBar.getProgress();
            if (onClickListener != null && vseekbar != null) {
                onClickListener.onClickItemView(Progress + seekStart);
            }
        }
    };
    /**
     * Reports Progress plus seekStart and shows it either through the VSeekbar's formatter or as
     * the bare number followed by a space. Because it is posted, it reads Progress when it runs,
     * so fast changes can report the same latest value more than once.
     */
    private Runnable runnableSeekbar = new Runnable() {
        public void run() {

            if (vseekbar != null) {
                if (onClickListener != null) {
                    onClickListener.onClickItemView(Progress + seekStart);
                }
                if (vseekbar.getDSType()) {
                    if (textViewseekbar != null) {
                        textViewseekbar.setText(vseekbar.getDSPrograss(Progress + seekStart));
                    }
                } else {
                    if (textViewseekbar != null) {
                        textViewseekbar.setText((Progress + seekStart) + " ");
                    }
                }
            }
        }
    };

    /**
     * Prepares the bar with range 0 to getTotal, so values run from getStart to getStart plus
     * getTotal. The initial position is set before the change listener is attached, so it is not
     * reported. Example: start 10, total 20, value 15 gives the bar 5 out of 20 and a label of 15,
     * formatted through getDSPrograss when getDSType is true.
     */
    private void seekbar(VSeekbar item) {
        // appInf is non-null only when InitView ran with a context, so rows built without one skip
        // the whole binding.
        if (appInf != null) {
            textseek = (SeekBar) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_seek"));
            textseek.setMax(item.getTotal());
            textseek.setProgress(item.getPrograss() - item.getStart());
            textseek.setKeyProgressIncrement(1);
            textseek.setOnSeekBarChangeListener(seekBarChangeListener);

            textViewseekbar = (TextView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_progress"));
            Titleseekbar = (TextView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_seekbar_title"));

            // The bar stays unfocusable until a key or touch enters it, so DPAD navigation lands
            // on layout_att2 first.
            textseek.setFocusable(false);
            Titleseekbar.setText(item.getText());
            if (item.getDSType()) {
                textViewseekbar.setText(item.getDSPrograss(item.getPrograss()));
            } else {
                textViewseekbar.setText(item.getPrograss() + "");

            }
            // seekStart is set after the change listener is attached; the listener only posts, and
            // the posted report reads seekStart when it runs.
            seekStart = item.getStart();
            layout_att2.setFocusable(true);
        }
    }

    /**
     * Draws the switch from switchOff and then inverts it. Only languages 0 and 1 have images; any
     * other value leaves the old background in place. On a click the listener gets 1 when
     * switching on and 0 when switching off. Without a click no listener is called.
     */
    private void runnableUi(boolean click) {
        // Drawn directly, not posted, so setSwitchOn and the click paths that call this must run
        // on the UI thread.
        ImageView imageSwitch = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_switch_On"));
        if (switchOff) {
        	if (VSetting.Mode_4K) {
        		if (inter.currentLanguage() == 0) {
        			imageSwitch.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_on_4k"));
        		} else if (inter.currentLanguage() == 1) {
        			imageSwitch.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "evch_on_4k"));
        		}
        	} else {
        		if (inter.currentLanguage() == 0) {
        			imageSwitch.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_on"));
        		} else if (inter.currentLanguage() == 1) {
        			imageSwitch.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "evch_on"));
        		}
        	}

			if (click && onClickListener != null) {
                onClickListener.onClickItemView(1);
            }

            switchOff = false;

        } else {
            Log.d("Pluto", "Pluto go to this step 1.2");
            Log.d("langdebug", "=========inter.currentLanguage()============" + inter.currentLanguage());
            if (VSetting.Mode_4K) {
            	if (inter.currentLanguage() == 0) {
            		imageSwitch.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_off_4k"));
            	} else if (inter.currentLanguage() == 1) {
            		imageSwitch.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "evch_off_4k"));
            	}
            } else {
            	if (inter.currentLanguage() == 0) {
            		imageSwitch.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_off"));
            	} else if (inter.currentLanguage() == 1) {
            		imageSwitch.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "evch_off"));
            	}
            }
            if (click && onClickListener != null) {
                onClickListener.onClickItemView(0);
            }
            switchOff = true;

        }
    }

    /**
     * switchOff is forced true first. Every click therefore shows this option as selected, reports
     * 0 and leaves switchOff false. It then toggles the pull-down panel. Unlike runnablepull_down
     * it sets neither animation flag, so keys are still taken while the panel slides.
     */
    private Runnable RunnableClicPullRadio = new Runnable() {

        @Override
        public void run() {
            ImageView imageSelect = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_singleselec"));

            switchOff = true;

            if (switchOff) {
                imageSelect.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_selected"));

                if (onClickListener != null) {
                    onClickListener.onClickItemView(0);
                }

                switchOff = false;

            } else {
                imageSelect.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_unselected"));

                if (onClickListener != null) {
                    onClickListener.onClickItemView(1);
                }

                switchOff = true;

            }
            Logger.d("Pluto", "Pluto in RunnableClicPullRadio pull_down_animation===pull_down_flag=" + pull_down_flag);
            // Direction follows pull_down_flag as in runnablepull_down, so the first click on a
            // closed single-choice row expands its panel and tells onPulldownListener 1.
            if (pull_down_flag) {
                if (onPulldownListener != null) {
                    onPulldownListener.OnPulldown(0);
                }

                Animation animation1 = new SlideCollpaseAnimation(layoutsecond);
                int n = layoutsecond.getMeasuredHeight() / 70 + 1;
                ANIMATION_DURATION = 70;
                ANIMATION_DURATION *= n;
                animation1.setDuration(ANIMATION_DURATION);
                animation1.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }
                });
                layoutsecond.startAnimation(animation1);
                pull_down_flag = false;
            } else {
                if (onPulldownListener != null) {
                    onPulldownListener.OnPulldown(1);
                }

                Animation animation2 = new SlideExpandAnimation(layoutsecond);
                int n = layoutsecond.getMeasuredHeight() / 70 + 1;
                ANIMATION_DURATION = 70;
                ANIMATION_DURATION *= n;
                animation2.setDuration(ANIMATION_DURATION);
                layoutsecond.startAnimation(animation2);
                pull_down_flag = true;
            }
        }
    };

    /**
     * The wind animation is built once and reused on later calls; a hidden row or a row without a
     * view returns false and starts nothing.
     */
    protected boolean startWindAnim() {
        if (!visable) {
            return false;
        }

        if (windAnimation == null) {
            windAnimation = new WindAnimation();
            windAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    Logger.d("Pluto", "Pluto start windanimation= start1111111");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Logger.d("Pluto", "Pluto start windanimation=System.currentTimeMillis()==" + System.currentTimeMillis());
                }
            });
        }
        if (mView != null) {
            mView.startAnimation(windAnimation);

            return true;
        }
        return false;
    }

    /**
     * Same pattern for the alpha animation, which has no listener, so nothing is changed when it
     * ends.
     */
    protected boolean startAphaAnim() {
        if (visable) {
            if (aphaAnimation == null) {
                aphaAnimation = new AphaDesignAnimation();
            }
            if (mView != null) {
                mView.startAnimation(aphaAnimation);
                return true;
            }

        }
        return false;
    }

    /**
     * Close request used by the Back paths. The destroy extra is added only when
     * VSetting.BackToLeft is false. The parameter hides the field of the same name, and every
     * caller checks the context for null first.
     */
    private void sendDestroySettingMenu(Context mContext) {
        Logger.d("Pluto", "Pluto == so disappear");
        final Intent mIntent = new Intent("com.changhong.broadcast.destroy.settingmenu");
        if (!VSetting.BackToLeft) {
            mIntent.putExtra("destroy", "destroywindow");
        }
        mContext.sendBroadcast(mIntent);
    }

    /**
     * Close request used by the window-mode 4104 and MENU keys; it carries the destroy extra
     * whatever VSetting.BackToLeft holds.
     */
    private void sendDestroySettingMenu(Context mContext, boolean iswindow) {
        Logger.d("Pluto", "Pluto == so disappear");
        final Intent mIntent = new Intent("com.changhong.broadcast.destroy.settingmenu");
        mIntent.putExtra("destroy", "destroywindow");
        mContext.sendBroadcast(mIntent);
    }

    /**
     * Sets the single-choice state and draws it on the next handler turn rather than at once, so a
     * read of switchOff right after this call still sees flag. Nothing is posted without a
     * handler.
     */
    @Override
    protected void setRelateItemChoose(boolean flag) {

        switchOff = flag;
        if (handler != null) {
            handler.post(RunnableRefreshPullRadio);
        }
    }

    /**
     * Draws from the value given to setRelateItemChoose. True shows selected and reports 0; false
     * shows unselected and reports 1. Then it inverts switchOff. The listener is called for this
     * programmatic change too, not only for user clicks.
     */
    private Runnable RunnableRefreshPullRadio = new Runnable() {

        @Override
        public void run() {

            Log.d("Pluto", "Pluto go to this step 1.2==Switch0ff=" + switchOff);

            ImageView imageSelect = (ImageView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_singleselec"));

            if (switchOff) {
                imageSelect.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_selected"));
                if (onClickListener != null) {
                    onClickListener.onClickItemView(0);
                }
                switchOff = false;

            } else {
                imageSelect.setBackgroundResource(VResource.getIdByName(mContext, VResource.drawable_vch, "vch_unselected"));
                if (onClickListener != null) {
                    onClickListener.onClickItemView(1);
                }
                switchOff = true;

            }
        }
    };

    /**
     * Applies the gray state set by setLosefocuse. Gray fades the whole row to 0.3 alpha; clearing
     * it restores full alpha on the row and on the type's container. A delete row takes the
     * layoutbg branch when cleared, because only seek rows have a branch of their own there.
     */
    private Runnable RunnableChangebgGray = new Runnable() {

        @SuppressLint({ "NewApi", "NewApi", "NewApi", "NewApi", "NewApi", "NewApi", "NewApi" })
        @Override
        public void run() {

            // The container checks only test that the type's container exists; the fade itself is
            // always applied to mView.
            if (gray) {

                if (Index == SeekBar) {
                    if (layout_att2 != null) {
                        mView.setAlpha(0.3f);
                    }
                } else if (Index == Delet_garbage) {
                    if (layout_third != null) {
                        mView.setAlpha(0.3f);
                    }

                } else {
                    if (layoutbg != null) {
                        mView.setAlpha(0.3f);
                    }
                }

            } else {

                if (Index == SeekBar) {
                    if (layout_att2 != null) {
                        mView.setAlpha(1.0f);
                        layout_att2.setAlpha(1.0f);
                    }

                } else {

                    if (layoutbg != null) {
                        mView.setAlpha(1.0f);
                        layoutbg.setAlpha(1.0f);
                    }
                }

            }
        }

    };

    /**
     * Enables or disables the row. Focusability changes at once: gray takes focus away from the
     * bar and the container, clearing restores it, and on seek rows the bar becomes focusable
     * directly. Returns false, changing nothing, only when there is no handler.
     */
    @Override
    public boolean setLosefocuse(boolean flag) {

        if (handler != null) {
            gray = flag;
            if (Index == SeekBar) {
                if (gray) {
                    if (textseek != null) {

                        textseek.setFocusable(false);
                        textseek.clearFocus();
                    }

                    layout_att2.setFocusable(false);
                } else {
                    if (textseek != null) {

                        textseek.setFocusable(true);
                    }
                    layout_att2.setFocusable(true);
                }
            } else if (Index == Delet_garbage) {

                if (gray) {

                    layout_third.setFocusable(false);
                } else {
                    layout_third.setFocusable(true);

                }
            } else {
                if (gray) {

                    layoutbg.setFocusable(false);
                } else {
                    layoutbg.setFocusable(true);

                }
            }
            // Focus changes are immediate but the fade is posted, so for one handler turn a
            // disabled row still looks enabled.
            handler.post(RunnableChangebgGray);
            return true;
        }
        return false;
    }

    /**
     * Unlike the VListView overload, any row type accepts a plain view here; it replaces the whole
     * panel content.
     */
    @Override
    public boolean addPullDownItem(View view) {
        if (view != null && layoutsecond != null) {
            layoutsecond.removeAllViews();
            layoutsecond.addView(view);
            return true;
        }
        return false;
    }

    /**
     * The inflater is created on first use and shared with addUserdefine(int). Any failure, such
     * as a missing context, an unknown resource or a missing panel, is caught and reported as
     * false, and the panel keeps its old content when inflation throws.
     */
    @Override
    public boolean addPullDownItem(int resID) {

        if (appInfView == null && mContext != null && layoutsecond != null) {
            appInfView = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        try {

            View view = appInfView.inflate(resID, null, false);
            if (view == null) {
                return false;
            }

            layoutsecond.removeAllViews();
            layoutsecond.addView(view);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Closes an open panel for pull-down and single-choice rows only; the single-choice close also
     * goes through the select-and-report-0 step of RunnableClicPullRadio. Text-pull rows and
     * closed panels are left alone, and false is returned in every case.
     */
    public boolean ClosePullDown() {

        Logger.d("Pluto", "ClosePullDown=====");
        if (handler != null) {
            if (Index == pull_down) {
                if (pull_down_flag) {
                    handler.post(runnablepull_down);
                }
            } else if (Index == Relate_choseOne) {
                if (pull_down_flag) {
                    handler.post(RunnableClicPullRadio);
                }
            }
        }
        return false;
    }

    /**
     * Returns the type code given to the constructor, for comparison with the public constants.
     */
    @Override
    public int getStatus() {
        return Index;
    }

    /**
     * Hides or shows the whole row. The flag it sets gates the animations, requestfouse, the
     * empty-view methods and the focus restore in getView; a row built without a context has no
     * view and would throw here.
     */
    public void setVisiable(boolean flag) {
        if (flag == false) {
            visable = false;

            mView.setVisibility(View.GONE);
        } else {
            visable = true;
            mView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public String getTitle() {
        return LeftStr;
    }

    @Override
    public String getSubhead() {
        return CenterStr;
    }

    /**
     * Reports whether the row can take focus, meaning it is not gray; hidden rows still report
     * true.
     */
    @Override
    public boolean isfouse() {
        return !gray;
    }

    /**
     * Both key setters store the inverse of their argument, so passing true marks that key as not
     * usable.
     */
    protected void setUpKeyUseless(boolean flag) {

        useupkey = !flag;

    }

    protected void setDownKeyUseless(boolean flag) {

        usedownkey = !flag;
        Logger.d("Pluto", "Pluto=usedownkey=" + usedownkey);

    }

    /**
     * Takes an absolute value and stores it relative to seekStart. Example: start 10, value 15
     * puts the bar at 5 and shows 15; when the position changes, setProgress fires
     * onProgressChanged, so the click listener is told 15 when the posted report runs. Returns
     * true whenever both views exist, even without a bound VSeekbar.
     */
    @Override
    public boolean refreshSeekbar(int prograss) {
        if (textseek != null && textViewseekbar != null) {
            if (vseekbar != null) {
                if (vseekbar.getDSType()) {
                    textseek.setProgress(prograss - seekStart);
                    textViewseekbar.setText(vseekbar.getDSPrograss(prograss));
                } else {
                    textseek.setProgress(prograss - seekStart);
                    textViewseekbar.setText(prograss + "");
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Stores the subhead and redraws it on the next handler turn; returns true once stored, even
     * without a handler to redraw.
     */
    @Override
    public boolean refreshSubhead(String subhead) {

        if (subhead != null && mView != null) {
            CenterStr = subhead;
            if (handler != null) {
                handler.post(RunnableChangeCenterText);
            }
            return true;
        }

        return false;
    }

    /**
     * Stores the title for getTitle and posts a redraw of the first-class left text.
     */
    @Override
    public boolean refreshTitle(String title) {

        if (title != null) {
            LeftStr = title;
            if (handler != null) {
                handler.post(RunnableChangeLeftText);
            }
        }

        return false;
    }

    /**
     * Rows other than text-pull get the centre text; every row also gets the right-hand attachment
     * text.
     */
    private Runnable RunnableChangeCenterText = new Runnable() {

        @Override
        public void run() {
            if (Index != Text_pure_pull) {
                TextView textViewCenter = (TextView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_center_text"));
                textViewCenter.setText(CenterStr);
            }
            TextView textViewCenter = (TextView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_right_attach_text"));
            textViewCenter.setText(CenterStr);
        }
    };

    private Runnable RunnableChangeLeftText = new Runnable() {

        @Override
        public void run() {
            TextView textViewLeft = (TextView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "vch_item_left_text"));
            textViewLeft.setText(LeftStr);

        }
    };

    /**
     * Accepted for any row type when the group has a view and the panel exists; the group's view
     * replaces the panel content and the group is kept in radioGroup.
     */
    @Override
    public boolean addPullDownItem(VRadioGroup group) {
        if (group != null && group.getVRadioGroup() != null && layoutsecond != null) {
            radioGroup = group;
            layoutsecond.removeAllViews();
            layoutsecond.addView(radioGroup.getVRadioGroup());
            return true;

        }

        return false;
    }
    
    /**
     * Builds a fresh UpAnimation on every call so the focus, fill and alpha arguments take effect,
     * and only a visible row animates. When recyle is true and the row is not gray, alpha is set
     * right away: 1.0 if alphastaus, else 0.3; when recyle is false the same choice waits for
     * onAnimationEnd. A gray row's alpha is left as it is.
     */
    @SuppressLint({ "NewApi", "NewApi" })
    protected boolean startUpAnim(boolean fillafter,boolean alphastaus,boolean recyle){
    	if (!visable) {
			return false;
		}
    	Alphaflag = alphastaus;
    	upAnimation = null;
    	RecyPulldown = recyle;
    	if (upAnimation == null) {
    		upAnimation = new UpAnimation(!gray,fillafter,alphastaus);
    		upAnimation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
	                 Logger.d("Pluto","Pluto start the anmi ==================RecyPulldown=="+RecyPulldown+"==gray="+gray+"==Alphaflag="+Alphaflag);
				
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					Logger.d("Pluto", "Pluto start the anmi ====================repet ");
				}
				
				@SuppressLint({ "NewApi", "NewApi" })
				@Override
				public void onAnimationEnd(Animation animation) {
					Logger.d("Pluto", "Pluto start the anmi ====================end ");
					Logger.d("Pluto","Pluto== gray=up  ="+gray+"===recy=="+RecyPulldown);
					// The flags are fields read when the animation ends, so a later call that
					// changes RecyPulldown, Alphaflag or gray decides the outcome of an earlier
					// animation still running.
					if (!RecyPulldown&&!gray) {
						Logger.d("Pluto","Pluto== gray=up="+gray);
						if(Alphaflag){
	            			mView.setAlpha(1.0f);
	            		}else{
	            			mView.setAlpha(0.3f);
	            		}
					}
					
				}
			});
		}
    	
    	if (mView != null) {
    		 Logger.d("Pluto","Pluto== gray=down="+gray);
			 mView.startAnimation(upAnimation);
			 if(RecyPulldown&&!gray){
				 Logger.d("Pluto","Pluto == gray=up="+gray);
				 if(Alphaflag){
					 mView.setAlpha(1.0f);
				 }else{
					 mView.setAlpha(0.3f);
				 }
			 }
			 return true;
		}
    	
    	
    	return false;
    }
    
    /**
     * Same steps as startUpAnim, with an UpforLastAnimation built fresh on each call.
     */
    @SuppressLint({ "NewApi", "NewApi" })
    protected boolean startUpforLastAnimation(boolean fillafter,boolean alphastaus,boolean recyle){
    	if (!visable) {
			return false;
		}
    	Alphaflag = alphastaus;
    	upforLastAnimation = null;
    	RecyPulldown = recyle;
    	if (upforLastAnimation == null) {
    		upforLastAnimation = new UpforLastAnimation(!gray,fillafter,alphastaus);
    		upforLastAnimation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
	                 Logger.d("Pluto","Pluto start the anmi ==================RecyPulldown=="+RecyPulldown+"==gray="+gray+"==Alphaflag="+Alphaflag);
				
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				
				}
				
				@SuppressLint({ "NewApi", "NewApi" })
				@Override
				public void onAnimationEnd(Animation animation) {
					Logger.d("Pluto", "Pluto== gray=upforlast="+gray);
					if (!RecyPulldown&&!gray) {
						Logger.d("Pluto","Pluto== gray=up="+gray);
						if(Alphaflag){
	            			mView.setAlpha(1.0f);
	            		}else{
	            			mView.setAlpha(0.3f);
	            		}
					}
					
				}
			});
		}
    	
    	if (mView != null) {
    		 Logger.d("Pluto","Pluto== gray=down="+gray);
			 mView.startAnimation(upforLastAnimation);
			 if(RecyPulldown&&!gray){
				 Logger.d("Pluto","Pluto== gray=up="+gray);
				 if(Alphaflag){
					 mView.setAlpha(1.0f);
				 }else{
					 mView.setAlpha(0.3f);
				 }
			 }
			 return true;
		}
    	
    	
    	return false;
    }
    


    /**
     * Same steps again with a DownAnimation, also built fresh on each call.
     */
    @SuppressLint("NewApi")
    protected boolean startDownAnim(boolean fillafter,boolean alphastaus,boolean recyle) {
        if (!visable) {
            return false;
        }
        Alphaflag = alphastaus;
        downAnimation = null;
         RecyPulldown = recyle;
        if (downAnimation == null) {
            downAnimation = new DownAnimation(!gray,fillafter,alphastaus);
            downAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    Logger.d("Pluto", "Pluto start the anmi ==================RecyPulldown==" + RecyPulldown + "==gray=" + gray+"==Alphaflag="+Alphaflag);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @SuppressLint({ "NewApi", "NewApi", "NewApi" })
                @Override
                public void onAnimationEnd(Animation animation) {
                    Logger.d("Pluto", "Pluto== gray=down=" + gray);
                    
                    if (!RecyPulldown&&!gray) {
						Logger.d("Pluto","Pluto== gray=up="+gray);
						if(Alphaflag){
	            			mView.setAlpha(1.0f);
	            		}else{
	            			mView.setAlpha(0.3f);
	            		}
					}

                }
            });
        }

        if (mView != null) {
        	Logger.d("Pluto", "Pluto== gray=down=" + gray);
            mView.startAnimation(downAnimation);
            if(RecyPulldown&&!gray){
			  Logger.d("Pluto","Pluto== gray=up="+gray);
			  if(Alphaflag){
				  mView.setAlpha(1.0f);
			  }else{
				  mView.setAlpha(0.3f);
			  }
			 }
            return true;
        }
        return false;
    }
    /**
     * Returns whether the panel is open; during a slide it already shows the target state.
     */
    protected boolean getPullDownStatus(){
    	return pull_down_flag;
    }

    /**
     * Only a visible empty-view row whose spacer was found can be hidden; it hides the spacer, the
     * normal row and the whole view, and isVisable turns false. Other types return false.
     */
    protected boolean EmptyViewInVisiable() {
        if (!visable) {
            return false;
        }

        if (Index == Empty_view && layouttransp != null) {
            
            layouttransp.setFocusable(false);
            layouttransp.setVisibility(View.GONE);
            layoutbg.setVisibility(View.GONE);
            layoutbg_total.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            isVisable = false;
            return true;
        }
        return false;
    }

    /**
     * Shows the spacer and the view again while keeping the normal row hidden and the spacer
     * unfocusable, so an empty row stays a blank gap that focus cannot enter.
     */
    protected boolean EmptyViewVisiable() {
        if (!visable) {
            return false;
        }

        if (Index == Empty_view && layouttransp != null) {
            
            isVisable = true;
            layouttransp.setFocusable(false);
            layouttransp.setVisibility(View.VISIBLE);
            layoutbg.setVisibility(View.GONE);
            layoutbg_total.setVisibility(View.GONE);
            mView.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Last slide length in milliseconds; 20 before any panel has moved.
     */
    protected int getPullDownAnimTime() {

        return ANIMATION_DURATION;
    }

	protected boolean isVisable() {
		return isVisable;
	}
	
	/**
	 * Puts focus on the type's container when the row is visible and not gray. Seek rows focus the
	 * row, not the bar, and seek and common rows return true after the request.
	 */
	public boolean requestfouse() {
		if (!visable) {
			return false;
		}
		if (!gray) {
			if (Index == SeekBar) {
				if (layout_att2 != null) {
					layout_att2.requestFocus();
					return true;
				}
			}else if(Index == Delet_garbage){
				layout_third.requestFocus();
			} else {
				if (layoutbg != null) {
					layoutbg.requestFocus();
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Reads the static flag, so it reports a collapse running on any row, not only this one.
	 */
	public boolean getCollpaseAnmistatus(){
		return collpaseAnmi;
		
	}
	
	 /**
	  * Only user-defined rows accept content. The view replaces every child of layoutbg, which
	  * keeps its focus, key and touch listeners, so the custom content is activated like any other
	  * row and reports 0.
	  */
	 public boolean addUserdefine(View view) {
            if(Index!=User_define){
                    return false;
            }
		if (view != null&&layoutbg!=null) {
			layoutbg.removeAllViews();
			layoutbg.addView(view);
			return true;
		}
		return false;

	}

	/**
	 * Inflates the resource with the shared, lazily created inflater; a missing context, a bad
	 * resource or a missing container ends in false through the caught exception.
	 */
	public boolean addUserdefine(int resID) {
            if(Index!=User_define){
                    return false;
            }
		if (appInfView == null && mContext != null&&layoutbg!=null) {
			appInfView = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
        try {
                    View view = appInfView.inflate(resID, null, false);
                    if (view == null) {
                            return false;
                    }
                    layoutbg.removeAllViews();
                    layoutbg.addView(view);
                    return true;
		} catch (Exception e) {
		}

		return false;

	}
    

}
