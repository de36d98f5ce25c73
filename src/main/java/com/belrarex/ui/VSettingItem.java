/*
 * Represents one entry of the settings menu and holds the view shown for it. The constructor
 * inflates an item container, using the 4K layout when VSetting.Mode_4K is set, and keeps its gap
 * area and inner holder. setView places a caller's view or layout into that holder and publishes
 * the container as the content. setVListView instead uses the list's own view and lets the jump
 * animation and recypulldown be delegated to it. A title history list is kept, and SetTitleView
 * trims or extends it.
 */
package com.belrarex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belrarex.utils.VResource;

import java.util.ArrayList;
import java.util.List;

public class VSettingItem extends VSettingItemBase {

	private Context mContext = null;

	private Bitmap titleBitmap = null;

	private String title = null;

	private List<String> TitleArray = null;

	private View ContentView = null;

	private View gapView = null;

	private LayoutInflater appInfView = null;

	/**
	 * Starts at 0 and becomes 1 once setVListView succeeds; it is read through
	 * getJumpToAnimStatus.
	 */
	private int JumpAnimStatus = 0;

	private VListView vListView = null;

	private RelativeLayout itemgap = null;

	private LinearLayout item_3rd = null;

	public VSettingItem(Context context) {
		mContext = context;

		TitleArray = new ArrayList<String>();
		appInfView = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(VSetting.Mode_4K){
			 gapView = appInfView.inflate(
					VResource.getIdByName(mContext, VResource.layout_vch, VResource.layout_VCH.vch_item_content_4k), null, false);
		}else{
			 gapView = appInfView.inflate(
					VResource.getIdByName(mContext, VResource.layout_vch, VResource.layout_VCH.vch_item_content), null, false);

		}

		itemgap = (RelativeLayout) gapView.findViewById(VResource
				.getIdByName(mContext, VResource.id_vch,
						VResource.id_VCH.vch_item_dec_gap));
		item_3rd = (LinearLayout) gapView.findViewById(VResource.getIdByName(
				mContext, VResource.id_vch, VResource.id_VCH.vch_test_items));

	}

	boolean onClickItemInfoSetting(VSettingItemBase Item) {

		return false;
	}

	@Override
	Bitmap getIconBitmap() {
		return titleBitmap;
	}

	@Override
	String getTitle() {
		return title;
	}

	@Override
	protected boolean setIcon(Bitmap titleIcon) {
		if (titleIcon != null) {

			titleBitmap = titleIcon;

			return true;
		} else
			return false;

	}

	@Override
	public boolean setVListView(VListView item) {
		if (item != null) {

			// The list's view replaces any container set earlier through setView.
			ContentView = item.getView(true);
			vListView = item;

			JumpAnimStatus = 1;

			return true;
		} else {
			return false;
		}

	}


	
	/**
	 * Passing true delegates to the attached list, and passing false plays vch_jump on the current
	 * content view. It returns false when the needed target was never set.
	 */
	protected boolean startJumpToAnim(boolean flag) {

		if (flag) {
			if (vListView != null) {

				vListView.startJumpToAnim(flag);

				return true;

			} else {
				return false;
			}
		} else {
			if (ContentView != null) {
				Animation jumpAnimation = null;

				jumpAnimation = AnimationUtils.loadAnimation(mContext,
						VResource.getIdByName(mContext, VResource.anim_vch,
								VResource.anim_VCH.vch_jump));

				ContentView.startAnimation(jumpAnimation);
				

				return true;

			}
		}

		return false;
	}

	protected boolean startRecyPull() {

		if (vListView != null) {
			vListView.recypulldown();

			return true;

		} else {
			return false;
		}

	}

	protected int getJumpToAnimStatus() {

		return JumpAnimStatus;
	}

	@Override
	public boolean setTitle(String title) {
		if (title != null) {
			this.title = title;
			if (TitleArray != null) {
				TitleArray.add(title);
			}

		}
		// Returns false even after storing the title. Every non-null call also appends to
		// TitleArray, so repeated calls add duplicates.
		return false;
	}

	/**
	 * Treats TitleArray as a path. A title already present cuts off every entry after its first
	 * match, so [A, B, C] with B becomes [A, B]. An unknown title is appended, so [A, B] with D
	 * becomes [A, B, D]. The live list is returned, and title must be non-null when the list is
	 * non-empty.
	 */
	List<String> SetTitleView(String title) {
		if (TitleArray != null) {
			if (TitleArray.size() > 0) {
				int times = 0;
				boolean iscontain = false;

				for (; times < TitleArray.size(); times++) {
					if (title.equals(TitleArray.get(times))) {
						iscontain = true;
						break;
					}
				}
				if (iscontain) {
					// drop every title after the matched one
					for (int i = times;;) {
						// Each removal shrinks the list, so index i+1 is always the next trailing
						// entry until i is the last index.
						if (i == TitleArray.size() - 1 || i >= TitleArray.size()) {
							break;
						} else {
							TitleArray.remove(i + 1);
						}
					}
				} else {
					TitleArray.add(title);
				}
			} else {

				TitleArray.add(title);
			}
			return TitleArray;
		}
		return null;
	}

	@Override
	protected View getView() {
		if (ContentView != null) {
			return ContentView;
		} else {
			return null;
		}
	}

	@Override
	public boolean setView(View view) {
		// The holder's old children are dropped so that only the new view shows beneath the
		// now-visible gap.
		if (view != null) {
			itemgap.setVisibility(View.VISIBLE);

			item_3rd.removeAllViews();
			item_3rd.addView(view);

			ContentView = gapView;
			return true;
		}
		return false;
	}

	@Override
	public boolean setView(int layoutId) {
		View inflatedView = null;

		if (appInfView == null && mContext != null) {

			appInfView = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		try {
			inflatedView = appInfView.inflate(layoutId, null, false);

			if (inflatedView != null) {

				item_3rd.removeAllViews();
				itemgap.setVisibility(View.VISIBLE);

				item_3rd.addView(inflatedView);

				ContentView = gapView;
				return true;
			}
		} catch (Exception e) {

			// Inflating an id that cannot be resolved throws before the holder is cleared, so the
			// previous content stays.
			return false;
		}
		return false;
	}

}
