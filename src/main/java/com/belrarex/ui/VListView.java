/*
 * Builds a vertical list of VListViewItem rows inside an inflated LinearLayout and drives row
 * focus, graying and pull-down expand and collapse animations from key events. The add methods
 * append each item to arrayList and its background box to boxList, placing invisible Empty_view
 * spacer rows around pull_down items. getView then refills the layout, installs one key listener
 * per row and posts the queued lose-focus pass. Key handlers record the pressed box in currentBox
 * and post runnables on the handler: runnableUpAnim opens or reverts the pull_down row at that
 * index and tracks it in pulldownItem, while runnabledownAnim, runnablecloseAnim and
 * runnableRecycloseAnim shift the other rows back and close it. Items must be added before
 * getView, because the listeners and the lose-focus pass cover only the rows present at that
 * point.
 */
package com.belrarex.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.belrarex.utils.Logger;
import com.belrarex.utils.VResource;
import com.belrarex.utils.VRunable;

import java.util.ArrayList;

/**
 * Holds items in arrayList and each item's box in boxList at the same index; every add must
 * update both lists together, because focus, key and animation code look up an index in one list
 * and use it in the other.
 */
public class VListView extends VListViewBase {
	/**
	 * 所有item的list集合
	 */
	private ArrayList<VListViewItem> arrayList = null;
	/**
	 * 失去焦点item的list集合
	 */
	private ArrayList<VListViewItem> LoseFouseList = null;
	/**
	 * 上下文
	 */
	private Context mContext = null;
	/**
	 * Inflater used only by the constructor to create mView.
	 */
	private LayoutInflater appInf = null;
	/**
	 * Container found inside mView; getView clears it and re-adds every row view in arrayList
	 * order.
	 */
	private LinearLayout layout = null;
	private View mView = null;
	/**
	 * listviewitem 单个box的集合
	 */
	private ArrayList<LinearLayout> boxList = null;
	/**
	 * Box view from the most recent key event or openpulldown; the runnables turn it into an index
	 * with boxList.indexOf.
	 */
	private View currentBox = null;
	private boolean Relate = false;
	/**
	 * IsGray and NotGray are set as opposites by setGrayControl; runnableFouseGray reads only
	 * NotGray and flips it after each full pass.
	 */
	private boolean IsGray = false;
	private boolean NotGray = false;

	/**
	 * GrayControl is the box index that stays focusable during a gray pass; grayLength -1 means
	 * the pass covers every row after it, any other value limits the range.
	 */
	private int GrayControl = 0;
	private int grayLength = -1;
	/**
	 * While false, each pull_down add puts a spacer both before and after the item instead of only
	 * after it.
	 */
	private boolean preIsPulldown = false;
	private ArrayList<VRunable> vRunables = null;
	private boolean haspulldown = false;
	/**
	 * Index of the pull_down row opened by runnableUpAnim, or -1 when none is tracked; key
	 * handlers compare it with the pressed row's index.
	 */
	private int pulldownItem = -1;
	private VSetting vsetting ;
	
	
	/**
	 * When true, the row key listeners return at once and post no animation.
	 */
	protected boolean shutanim = false;
	/**
	 * Runnables posted here run later on the thread that created this view, after the current key
	 * callback has returned; a message's what value is used directly as an arrayList index.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			arrayList.get(msg.what).startWindAnim();
			super.handleMessage(msg);
		}
	};

	/**
	 * 初始化
	 * @param context
	 */
	public VListView(Context context) {
		// The 4K layout variant is chosen by the static VSetting.Mode_4K flag; both variants must
		// contain vch_test_items, since layout is looked up by that id.
		this.appInf = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (VSetting.Mode_4K) {
			this.mView = appInf.inflate(
					VResource.getIdByName(context, VResource.layout_vch,
							"vch_item_content_4k"), null, false);
		} else {
			this.mView = appInf.inflate(
					VResource.getIdByName(context, VResource.layout_vch,
							"vch_item_content"), null, false);
		}
		this.layout = (LinearLayout) mView.findViewById(VResource
				.getIdByName(context, VResource.id_vch, "vch_test_items"));
		this.mContext = context;
		arrayList = new ArrayList<VListViewItem>();
		LoseFouseList = new ArrayList<VListViewItem>();
		boxList = new ArrayList<LinearLayout>();

		vRunables = new ArrayList<VRunable>();
	}
	/**
	 * 添加一个item
	 * @param item
	 * @return
	 */
	@Override
	public boolean addListViewItem(VListViewItem item) {
		// Returns false only for a null item. A pull_down item is wrapped in spacers, so adding A,
		// then pull_down P, then B gives arrayList [A, spacer, P, spacer, B]; each add to
		// arrayList is paired with addlinearlayout so boxList receives the box at the same index.
		// runnableUpAnim later shows the spacers at P's index minus one and plus one.
		if (item != null && arrayList != null) {
			if (item.getStatus() == VListViewItem.pull_down) {
				if (!haspulldown) {
					haspulldown = true;
				}

				if (preIsPulldown == false) {

					VListViewItem viewPreItem = new VListViewItem(mContext, "",
							"", VListViewItem.Empty_view);
					viewPreItem.EmptyViewInVisiable();
					arrayList.add(viewPreItem);
					addlinearlayout(viewPreItem);
					arrayList.add(item);
					addlinearlayout(item);
					VListViewItem viewAfterItem = new VListViewItem(mContext,
							"", "", VListViewItem.Empty_view);
					viewAfterItem.EmptyViewInVisiable();
					arrayList.add(viewAfterItem);
					addlinearlayout(viewAfterItem);
				} else {
					arrayList.add(item);
					addlinearlayout(item);
					VListViewItem viewAfterItem = new VListViewItem(mContext,
							"", "", VListViewItem.Empty_view);
					viewAfterItem.EmptyViewInVisiable();
					arrayList.add(viewAfterItem);
					addlinearlayout(viewAfterItem);
				}
			} else {
				arrayList.add(item);
				addlinearlayout(item);
			}
			// Items that report no focus are queued here; they are grayed when getView posts
			// Losefouserunnable.
			if (!item.isfouse()) {
				if (LoseFouseList != null) {
					LoseFouseList.add(item);
				}
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void setRelateChooseOne(boolean relate) {
		Relate = relate;
	}

	/**
	 * Only stores the settings; rows change state when runnableFouseGray runs, and NotGray begins
	 * as the inverse of grey.
	 */
	@Override
	protected void setGrayControl(boolean grey, int control) {
		IsGray = grey;
		GrayControl = control;
		NotGray = !grey;

	}

	
	/**
	 * Inserts a visible Empty_view at index 0 of both arrayList and boxList, shifting every
	 * earlier index up by one, then rebuilds like getView(). Each call inserts another spacer;
	 * nofirstgap is not read. Returns null if no items were added.
	 */
	public View getView(boolean nofirstgap) {
		if (layout != null && arrayList != null && arrayList.size() > 0) {
			VListViewItem viewItem = new VListViewItem(mContext, "", "",
					VListViewItem.Empty_view);
			viewItem.EmptyViewVisiable();
			arrayList.add(0, viewItem);
			addlinearlayout(viewItem, 0);
			// Clearing first detaches row views left from an earlier call, since Android refuses
			// to add a view that already has a parent.
			layout.removeAllViews();
			for (int i = 0; i < arrayList.size(); i++) {
				layout.addView(arrayList.get(i).getView());
			}

			// Listeners are installed here rather than in the add methods, so rows added after
			// this call get none.
			setOnclickItem();
			if (LoseFouseList != null && LoseFouseList.size() > 0) {
				handler.post(Losefouserunnable);
			}
			return mView;
		} else {
			return null;
		}

	}
	
	

	@Override
	public View getView() {
		// Same rebuild as getView(boolean) but without inserting the leading spacer.
		if (layout != null && arrayList != null && arrayList.size() > 0) {

			layout.removeAllViews();
			for (int i = 0; i < arrayList.size(); i++) {
				layout.addView(arrayList.get(i).getView());
			}

			setOnclickItem();
			if (LoseFouseList != null && LoseFouseList.size() > 0) {
				handler.post(Losefouserunnable);
			}
			return mView;
		} else {
			return null;
		}
	}

	@Override
	protected void setGrayControl(boolean grey, int control, int length) {
		IsGray = grey;
		GrayControl = control;
		NotGray = !grey;
		grayLength = length;
	}

	@Override
	public boolean addListViewItem(VListViewItem item, boolean isfouse) {
		if (item != null && arrayList != null) {
			if (item.getStatus() == VListViewItem.pull_down) {

				if (preIsPulldown == false) {
					VListViewItem viewPreItem = new VListViewItem(mContext, "",
							"", VListViewItem.Empty_view);
					viewPreItem.EmptyViewInVisiable();
					arrayList.add(viewPreItem);
					addlinearlayout(viewPreItem);
					arrayList.add(item);
					addlinearlayout(item);
					VListViewItem viewAfterItem = new VListViewItem(mContext,
							"", "", VListViewItem.Empty_view);
					viewAfterItem.EmptyViewInVisiable();
					arrayList.add(viewAfterItem);
					addlinearlayout(viewAfterItem);
				} else {
					arrayList.add(item);
					addlinearlayout(item);

					VListViewItem viewAfterItem = new VListViewItem(mContext,
							"", "", VListViewItem.Empty_view);
					viewAfterItem.EmptyViewInVisiable();
					arrayList.add(viewAfterItem);
					addlinearlayout(viewAfterItem);
				}
			} else {
				arrayList.add(item);
				addlinearlayout(item);
			}

			if (!isfouse) {
				if (LoseFouseList != null) {
					LoseFouseList.add(item);
				}
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * 添加listviewitem的每个box到boxList，在addListViewItem()时就添加进检索可用
	 * 
	 * @param item
	 */
	private void addlinearlayout(VListViewItem item) {
		// Selects the box by item status: SeekBar rows use vch_item_first_class_attach, Empty_view
		// spacers use vch_item_transparent and all other rows use vch_item_first_class. A null
		// result from findViewById is still added, so the index alignment with arrayList holds.
		if (boxList != null) {

			LinearLayout layoutbg = null;
			if (item.getStatus() == VListViewItem.SeekBar) {
				layoutbg = (LinearLayout) item.getView().findViewById(
						VResource.getIdByName(mContext, VResource.id_vch,
								"vch_item_first_class_attach"));
			} else if (item.getStatus() == VListViewItem.Empty_view) {
				layoutbg = (LinearLayout) item.getView().findViewById(
						VResource.getIdByName(mContext, VResource.id_vch,
								"vch_item_transparent"));
			} else {
				layoutbg = (LinearLayout) item.getView().findViewById(
						VResource.getIdByName(mContext, VResource.id_vch,
								"vch_item_first_class"));
			}
			boxList.add(layoutbg);
		}
	}

	/**
	 * Index-taking variant used when a row is inserted at a position; an index above
	 * boxList.size() makes ArrayList.add throw.
	 */
	private void addlinearlayout(VListViewItem item, int i) {
		if (boxList != null && i >= 0) {
			LinearLayout layoutbg = null;
			if (item.getStatus() == VListViewItem.SeekBar) {
				layoutbg = (LinearLayout) item.getView().findViewById(
						VResource.getIdByName(mContext, VResource.id_vch,
								"vch_item_first_class_attach"));
			} else if (item.getStatus() == VListViewItem.Empty_view) {
				layoutbg = (LinearLayout) item.getView().findViewById(
						VResource.getIdByName(mContext, VResource.id_vch,
								"vch_item_transparent"));
			} else {
				layoutbg = (LinearLayout) item.getView().findViewById(
						VResource.getIdByName(mContext, VResource.id_vch,
								"vch_item_first_class"));
			}
			boxList.add(i, layoutbg);
		}
	}

	/**
	 * 使某一个item 获得焦点
	 */
	@Override
	public boolean setItemGetfouse(VListViewItem item) {
		if (item != null && arrayList != null) {
			// The index found in arrayList is used on boxList; this relies on both lists
			// staying in step.
			int i = this.arrayList.indexOf(item);
			if (i >= 0) {
				// Focusability is set on the box view while setLosefocuse updates the item's own
				// state; both are needed for the row to take focus again.
				boxList.get(i).setFocusable(true);
				this.arrayList.get(i).setLosefocuse(false);

				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	/**
	 * 使某一个item 失去焦点
	 */
	@Override
	public boolean setItemLosefouse(VListViewItem item) {
		if (item != null && arrayList != null) {
			// Returns false when the item was never added, leaving both lists unchanged.
			int i = this.arrayList.indexOf(item);
			if (i >= 0) {
				boxList.get(i).setFocusable(false);
				this.arrayList.get(i).setLosefocuse(true);
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}
	
	/**
	 * 给每个item的每个box设置监听事件
	 */
	private void setOnclickItem() {
		// Installs one listener for each boxList index on the item at that same index. Every
		// branch of the listener returns false.
		if (boxList != null && boxList.size() >= 0) {

			for (int i = 0; i < boxList.size(); i++) {

				arrayList.get(i).setOnKeyListener(
						new VListViewItemBase.OnItemOnKeyListener() {

							@Override
							public boolean onKey(View v, int keyCode,
									KeyEvent event) {
								Logger.d("Pluto","arrayList onkey,View==" + v + "keyCode=="
										+ keyCode + "KeyEvent==" + event);

				
								if(shutanim){
									return false;
								}

								
								// On key release: left (or the scan code checked) does nothing.
								// Any other key records the box and posts the close animation when
								// a different row's pull-down is tracked, so releasing on another
								// row collapses the open one.
								if (event.getAction() == KeyEvent.ACTION_UP) {
									if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
											|| event.getScanCode() == 235) {
										
									
										
										
									} else {
										currentBox = v;
										if (handler != null) {
											// 松开时若已有其他下拉项展开，则收起
											int location = boxList
													.indexOf(currentBox);
											if (pulldownItem >= 0 && pulldownItem != location) {
												handler.post(runnabledownAnim);
											}
										}

									}

								} else {
									// On key press: left posts the close animation. Enter or
									// center posts the open animation only when nothing is tracked
									// or this row is the tracked one, so a second row cannot open
									// while another is expanded.
									int location = boxList.indexOf(v);
									currentBox = v;

									Logger.d("Pluto","location===down index==" + location);

									if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
											|| event.getScanCode() == 235) {
										Logger.d("Pluto","location===down,press left");
										Log.d("vlist_debug","location===down,press left");
										if (handler != null) {
											handler.post(runnabledownAnim);
										}
									} else if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.getScanCode() == 232) {
										if (handler != null) {
											Logger.d("Pluto","location===down=pulldownItem="
													+ pulldownItem);
											if (pulldownItem < 0
													|| pulldownItem == location) {
												handler.post(runnableUpAnim);
											}

										}
									}

								}

								return false;
							}
						});
			}
		}

	}

	

	/**
	 * A click on the box at GrayControl posts runnableFouseGray, so each click toggles the gray
	 * state of the rows after it. Nothing is installed when GrayControl is outside boxList.
	 */
	private void SetOnclickItemFouseGray() {
		if (boxList != null && boxList.size() > 0) {

			if (GrayControl < boxList.size() && GrayControl >= 0) {
				boxList.get(GrayControl).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (handler != null) {
									handler.post(runnableFouseGray);
								}
							}
						});
			}
		}
	}

	/**
	 * Linear scan that returns the first item whose title equals name, or null when name is null
	 * or no title matches.
	 */
	@Override
	public VListViewItem getItemByTitle(String name) {
		if (name != null && arrayList != null) {
			for (int i = 0; i < arrayList.size(); i++) {
				if (name.equals(arrayList.get(i).getTitle())) {
					return arrayList.get(i);
				}
			}
		} else {
			return null;
		}

		return null;
	}

	private Runnable runnableUI = new Runnable() {
		@Override
		public void run() {
			// If currentBox is not in boxList, i is -1, no j equals it and, with Relate on, every
			// item is cleared.
			if (currentBox != null) {
				int i = boxList.indexOf(currentBox);
				Logger.d("Pluto","Pluto===come here start index=let me see=" + i
						+ "arrayList2.size()==" + boxList.size());
				for (int j = 0; j < boxList.size(); j++) {
					Logger.d("Pluto","Pluto===come here start index=let me see=int i=="
							+ j + "=index=" + i);
					if (j != i) {
						// With Relate on, only the box under currentBox is marked chosen and every
						// other item is cleared.
						if (Relate == true) {
							arrayList.get(j).setRelateItemChoose(false);
						}
					} else {
						if (Relate == true) {
							arrayList.get(i).setRelateItemChoose(true);

						}
					}
				}
			}
		}
	};

	private Runnable runnableUpAnim = new Runnable() {

		@Override
		public void run() {
			if (currentBox != null) {
				int i = boxList.indexOf(currentBox);
				// currentBox may not be a registered box, for example after openpulldown with an
				// item lacking vch_item_first_class; index -1 then ends the run.
				if (i < 0 || i > boxList.size()) {
					return;
				}
				// Only pull_down rows react; the index is kept in pulldownItem so the key handlers
				// and runnabledownAnim can find the open row later.
				if (arrayList.get(i).getStatus() == VListViewItem.pull_down) {
					pulldownItem = i;
					Logger.d("Pluto","Pluto===come here this aha use it ffffffff index=="
							+ i + "==arrayList.size()==" + arrayList.size());
					// When getPullDownStatus() is true, the top spacer at 0 is hidden, the spacers
					// at i-1 and i+1 are shown, rows above play startUpAnim and rows below play
					// startDownAnim. For i = 4 in 8 rows: 0 hidden, 1 to 2 up, 3 and 5 shown, 6 to
					// 7 down.
					if (arrayList.get(i).getPullDownStatus()) {

						for (int j = 0; j < arrayList.size(); j++) {
							if (j == 0) {
								arrayList.get(j).EmptyViewInVisiable();
							} else if (j < i) {
								if (j == i - 1) {
									arrayList.get(j).EmptyViewVisiable();
								} else {
									Logger.d("Pluto", "Pluto start anim");
									arrayList.get(j).startUpAnim(true, false,
											false);
								}
							} else if (j != i) {
								if (j > i) {
									if (j == i + 1) {
										arrayList.get(j).EmptyViewVisiable();
									} else {
										Logger.d("Pluto","Pluto===come here this aha use  arrayList.get(i)=="
												+ j
												+ "arrayList.get(i).staus"
												+ arrayList.get(j)
														.getStatus());
										arrayList.get(j).startDownAnim(true,
												false, false);
									}

								}
							}
						}
					} else {
						// A row with userpulldown set handles its own state, so no other rows are
						// moved.
						if (arrayList.get(i).userpulldown) {
							return;
						}

						// Reverse pass: pulldownItem is cleared, the top spacer is shown, the
						// neighbouring spacers are hidden and the other rows play the opposite
						// animations with flags (false, true, false).
						for (int j = 0; j < arrayList.size(); j++) {
							pulldownItem = -1;

							if (j == 0) {
								Logger.d("Pluto","Pluto start anim1111");
								arrayList.get(j).EmptyViewVisiable();
							} else if (j < i) {
								if (j == i - 1) {
									arrayList.get(j).EmptyViewInVisiable();
								} else {
									arrayList.get(j).startDownAnim(false, true,
											false);
								}
							} else {
								if (j > i) {
									if (j == i + 1) {
										arrayList.get(j).EmptyViewInVisiable();

									} else {
										arrayList.get(j).startUpAnim(false,
												true, false);
									}
								}
							}

						}
					}

				}
			}
		}
	};

	private Runnable runnabledownAnim = new Runnable() {

		@Override
		public void run() {
			if (currentBox != null) {

				// Any row with userpulldown set is closed directly and the run ends, so at most
				// one such row is closed per run and pulldownItem is not touched.
				for (int k = 0; k < arrayList.size(); k++) {
					if (arrayList.get(k).userpulldown) {
						if (arrayList.get(k).userpulldown) {
							arrayList.get(k).ClosePullDown();
							return;
						}

					}
				}

				// With no tracked row there is nothing to collapse.
				if (pulldownItem < 0) {
					return;
				}
				// The index is copied and pulldownItem cleared before the loop, so key handlers
				// running afterwards see no open row.
				int openIndex = pulldownItem;
				pulldownItem = -1;
				Logger.d("Pluto","Pluto start anim anim index====="
						+ openIndex);

				if (arrayList.get(openIndex).getStatus() == VListViewItem.pull_down) {
					Logger.d("Pluto","Pluto===come here this aha use it ffffffff");
					// Collapse pass that mirrors the open branch of runnableUpAnim: top spacer
					// shown, neighbouring spacers hidden, rows above play startDownAnim, the row
					// itself gets ClosePullDown and rows below move back up.
					if (arrayList.get(openIndex).getPullDownStatus()) {
						int size = arrayList.size();
						Logger.d("Pluto","Pluto start anim anim size=====" + size);
						for (int k = 0; k < size; k++) {
							if (k == 0) {
								Logger.d("Pluto","Pluto start anim1111");
								arrayList.get(k).EmptyViewVisiable();
							} else if (k < openIndex) {
								if (k == openIndex - 1) {
									arrayList.get(k).EmptyViewInVisiable();
								} else {
									arrayList.get(k).startDownAnim(false, true,
											false);
								}
							} else if (k == openIndex) {
								arrayList.get(k).ClosePullDown();
							} else {
								if (k > openIndex) {
									if (k == openIndex + 1) {
										Logger.d("Pluto","Pluto start anim anim index+1====="
												+ k);
										arrayList.get(k).EmptyViewInVisiable();
									} else {
										// The last two positions use startUpforLastAnimation. For
										// example, with size 10 and openIndex 3, items 5 to 7 use
										// startUpAnim and items 8 and 9 use the last-item
										// animation.
										if (k < size - 2) {
											Logger.d("Pluto","Pluto start anim anim total-2====="
													+ k);
											arrayList.get(k).startUpAnim(false,
													true, false);
										} else if (k == size - 2) {
											arrayList.get(k)
													.startUpforLastAnimation(
															false, true, false);
											Logger.d("Pluto","Pluto start anim anim endi====="
													+ k);
										} else {
											Logger
													.d("Pluto","Pluto start anim anim end endi====="
															+ k);
											arrayList.get(k)
													.startUpforLastAnimation(
															false, true, false);
										}
									}
								}
							}

						}

					}
				}
			}
		}
	};

	/**
	 * Unlike the key handlers, the posted runnable finds the open row by scanning the items rather
	 * than by reading pulldownItem.
	 */
	public void colsepulldown() {

		Logger.d("Pluto","colsepulldown=====");

		if (handler != null) {
			handler.post(runnablecloseAnim);
		}

	}

	/**
	 * Same as colsepulldown, but the posted runnable passes true as the third flag to every row
	 * animation.
	 */
	public void recypulldown() {

		Logger.d("Pluto","recypulldown=====");

		if (handler != null) {
			handler.post(runnableRecycloseAnim);
		}

	}

	/**
	 * A null item keeps the previous currentBox, so the last focused box is the one opened.
	 */
	public void openpulldown(VListViewItem item) {
		if (handler != null) {
			if (item != null) {
				// Only a vch_item_first_class box can be found here, so currentBox matches a
				// boxList entry only for rows registered with that box.
				currentBox = item.getView().findViewById(
						VResource.getIdByName(mContext, VResource.id_vch,
								"vch_item_first_class"));
			}

			handler.post(runnableUpAnim);
		}

	}

	private Runnable runnablecloseAnim = new Runnable() {

		@Override
		public void run() {

			// Finds the first pull_down row whose getPullDownStatus() is true and returns when
			// there is none.
			int openIndex = -1;
			for (int k = 0; k < arrayList.size(); k++) {
				if (arrayList.get(k).getStatus() == VListViewItem.pull_down
						&& arrayList.get(k).getPullDownStatus()) {
					openIndex = k;
					break;
				}

			}

			if (openIndex < 0) {
				return;
			}

			if (arrayList.get(openIndex).getStatus() == VListViewItem.pull_down) {

				Logger.d("Pluto","Pluto===come here this aha use it ffffffff");
				if (arrayList.get(openIndex).getPullDownStatus()) {
					int size = arrayList.size();

					Logger.d("Pluto","Pluto start anim anim size=====" + size);
					// A userpulldown row is closed without moving any other rows.
					if (arrayList.get(openIndex).userpulldown) {
						arrayList.get(openIndex).ClosePullDown();
						return;
					}
					for (int k = 0; k < size; k++) {
						if (k == 0) {
							Logger.d("Pluto","Pluto start anim1111");
							arrayList.get(k).EmptyViewVisiable();
						} else if (k < openIndex) {
							if (k == openIndex - 1) {
								arrayList.get(k).EmptyViewInVisiable();
							} else {
								arrayList.get(k).startDownAnim(false, true,
										false);
							}
						} else if (k == openIndex) {
							arrayList.get(k).ClosePullDown();
						} else {

							if (k > openIndex) {
								Logger.d("Pluto","Pluto see the index==" + openIndex);
								if (k == openIndex + 1) {
									Logger.d("Pluto","Pluto start anim anim index+1=====" + k);
									arrayList.get(k).EmptyViewInVisiable();
								} else {
									// Only position size - 2 uses startUpforLastAnimation. With
									// size 10 and openIndex 3, rows 5 to 7 and row 9 use
									// startUpAnim, and row 8 uses the last-row animation.
									if (k == size - 2) {
										arrayList.get(k)
												.startUpforLastAnimation(false,
														true, false);
										Logger.d("Pluto","Pluto start anim anim endi====="
												+ k);
									} else {
										Logger
												.d("Pluto","Pluto start anim anim end endi====="
														+ k);
										arrayList.get(k).startUpAnim(false,
												true, false);
									}
								}
							}
						}
					}
				}
			}

		}
	};
	/**
	 * Same search and collapse as runnablecloseAnim, but every row animation receives true as its
	 * third flag.
	 */
	private Runnable runnableRecycloseAnim = new Runnable() {

		@Override
		public void run() {

			int openIndex = -1;
			for (int k = 0; k < arrayList.size(); k++) {
				if (arrayList.get(k).getStatus() == VListViewItem.pull_down
						&& arrayList.get(k).getPullDownStatus()) {
					openIndex = k;
					break;
				}

			}

			if (openIndex < 0) {
				return;
			}

			if (arrayList.get(openIndex).getStatus() == VListViewItem.pull_down) {

				Logger.d("Pluto","Pluto===come here this aha use it ffffffff");
				if (arrayList.get(openIndex).getPullDownStatus()) {
					int size = arrayList.size();

					Logger.d("Pluto","Pluto start anim anim size=====" + size);
					if (arrayList.get(openIndex).userpulldown) {
						arrayList.get(openIndex).ClosePullDown();
						return;
					}
					for (int k = 0; k < size; k++) {
						if (k == 0) {
							Logger.d("Pluto", "Pluto start anim1111");
							arrayList.get(k).EmptyViewVisiable();
						} else if (k < openIndex) {
							if (k == openIndex - 1) {
								arrayList.get(k).EmptyViewInVisiable();
							} else {
								arrayList.get(k).startDownAnim(false, true,
										true);
							}
						} else if (k == openIndex) {
							arrayList.get(k).ClosePullDown();
						} else {

							if (k > openIndex) {
								Logger.d("Pluto","Pluto see the index==" + openIndex);
								if (k == openIndex + 1) {
									Logger.d("Pluto","Pluto start anim anim index+1=====" + k);
									arrayList.get(k).EmptyViewInVisiable();
								} else {
									if (k == size - 2) {
										arrayList.get(k)
												.startUpforLastAnimation(false,
														true, true);
										Logger.d("Pluto","Pluto start anim anim endi====="
												+ k);
									} else {
										Logger.d("Pluto","Pluto start anim anim end endi====="
												+ k);
										arrayList.get(k).startUpAnim(false,
												true, true);
									}
								}
							}
						}
					}
				}
			}

		}
	};

	private Runnable Losefouserunnable = new Runnable() {

		@Override
		public void run() {
			if (LoseFouseList != null) {
				for (int i = 0; i < LoseFouseList.size(); i++) {
					// Each queued item is looked up by identity at its current index, so the
					// spacer that getView(boolean) inserts at 0 does not put indexes off; items no
					// longer in arrayList are skipped.
					int index = arrayList.indexOf(LoseFouseList.get(i));
					Logger.d("Pluto","Pluto==index==grey=" + index + "=LoseFouseList.size()=="
							+ LoseFouseList.size());
					if (index >= 0) {
						boxList.get(index).setFocusable(false);
						arrayList.get(index).setLosefocuse(true);

					}

				}
			}

		}
	};

	private Runnable runnableFouseGray = new Runnable() {

		@Override
		public void run() {
			if (boxList != null) {
				// With grayLength -1, each row after GrayControl is made focusable and ungrayed
				// when NotGray is true, or unfocusable and grayed when it is false; the box at
				// GrayControl itself stays focusable.
				if (grayLength == -1) {
					for (int i = 0; i < boxList.size(); i++) {
						if (NotGray == true) {
							if (i == GrayControl) {
								boxList.get(i).setFocusable(true);
							} else if (i > GrayControl) {
								boxList.get(i).setFocusable(true);
								arrayList.get(i).setLosefocuse(false);
							}
						} else {
							if (i == GrayControl) {
								boxList.get(i).setFocusable(true);
							} else if (i > GrayControl) {

								boxList.get(i).setFocusable(false);
								arrayList.get(i).setLosefocuse(true);

							}
						}

					}
				} else {
					// Bounded pass over GrayControl through GrayControl + grayLength inclusive.
					// With GrayControl 2 and grayLength 3, indexes 2 to 5 are handled when size is
					// 6; with size 5, 3 + 2 = 5 is not below 5, so it returns without changing
					// anything.
					if ((grayLength + GrayControl) >= arrayList.size()
							|| grayLength <= 0) {
						return;
					}

					for (int i = GrayControl; i <= (grayLength + GrayControl); i++) {
						Logger.d("Pluto","Pluto==+" + i);
						if (NotGray == true) {

							if (i == GrayControl) {
								boxList.get(i).setFocusable(true);
							} else if (i <= (grayLength + GrayControl )
									&& i > GrayControl) {
								boxList.get(i).setFocusable(true);
								arrayList.get(i).setLosefocuse(false);
							}

						} else {

							if (i == GrayControl) {
								boxList.get(i).setFocusable(true);
							} else if (i > GrayControl) {

								boxList.get(i).setFocusable(false);
								arrayList.get(i).setLosefocuse(true);
							}

						}
					}
				}

				// Flipping after each pass makes the next click reverse the previous one; the
				// early return above leaves the flag unchanged.
				NotGray = !NotGray;
			}

		}
	};

	/**
	 * Returns false only when arrayList is null. With frompause, each visible row is hidden and
	 * given its own VRunable, posted 50 ms apart by position among the visible rows, so the third
	 * visible row starts at 100 ms. Otherwise the vch_jump animation plays on the whole root view.
	 */
	protected boolean startJumpToAnim(boolean frompause) {
		if (arrayList != null) {
			if (frompause) {
				// Clearing drops runnables from an earlier call so they are not posted again.
				vRunables.clear();
				for (int i = 0; i < arrayList.size(); i++) {
					if (arrayList.get(i).visable) {
						Logger.d("Pluto","Pluto==arrayList.get(i).isfouse()="
								+ arrayList.get(i).isfouse());
					
						arrayList.get(i).getView()
								.setVisibility(View.INVISIBLE); // 设置项目不可见
						VRunable vRunable = new VRunable(arrayList.get(i)
								.getView(), mContext);
						vRunables.add(vRunable);

					}
				}

				// 逐项延迟 50ms 依次播放
				for (int m = 0; m < vRunables.size(); m++) {
					handler.postDelayed(vRunables.get(m),
							50 * m);
				}

				return true;
			}

			Animation animation = AnimationUtils.loadAnimation(mContext,
					VResource.getIdByName(mContext, VResource.anim_vch,
							"vch_jump"));

			mView.startAnimation(animation);
			return true;
		}
		return false;
	}

	/**
	 * Read at the start of every row key listener, so setting it suppresses all key-driven
	 * animations until it is cleared.
	 */
	protected void setAnimShut(boolean isshut) {
		shutanim = isshut;
	}

}
