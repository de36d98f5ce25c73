/*
 * Builds and shows a settings menu with two top-level entries. The first opens a list holding a
 * seekbar item, a switch item, a jump item and a pull-down item; the second opens a list with one
 * switch and one jump. onCreate calls testVSetting, which asks VlistView for the first list,
 * attaches both lists, adds both entries and calls show() last. Click listeners run later and
 * reach back through fields: the switch changes the seekbar item, and the jump item moves from the
 * first entry to the second.
 */
package com.belrarex.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belrarex.ui.VListView;
import com.belrarex.ui.VListViewItem;
import com.belrarex.ui.VListViewItemBase;
import com.belrarex.ui.VSetting;
import com.belrarex.ui.VSettingItem;
import com.belrarex.vinterface.VRadio;
import com.belrarex.vinterface.VRadioGroup;
import com.belrarex.vinterface.VSeekbar;

public class SettingMenu extends Activity{
	private LayoutInflater inflater = null;
	private VSetting mSetting = null;
	private VSettingItem vSettingitem2;
	private VSettingItem vSettingitem1;
	private VSettingItem vsettingItemtmp ;
	private VListView vListView = null;
	private VListView v1,v2;
	private VListViewItem vListViewItem1,itemView21,itemView22,itemView23,itemView24,itemView25,itemView26,itemView27;
	private VListViewItem vListViewItem4;
	private VListViewItem vListViewItem2,vListViewItem3;
	VListView v;
	  VRadioGroup vRadioGroup;
	  /**
	   * Starts false and flips on each switch click, so the first click passes false to
	   * setLosefocuse and the second passes true.
	   */
	  private boolean flag = false;
	  private LinearLayout llay_1, llay_2;
	  private Button button1, button21;
	  private int time = 0;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// testVSetting assigns a new item to this field, so the item made here is not the one
			// added to the menu.
			vSettingitem2 = new VSettingItem(this);
			vSettingitem2.setTitle("PluTo");
			/*
			 * 这个一定要调用呀，输出多媒体设置菜单主体架构
			 */
			testVSetting();
			testapp app = new testapp();
			int a = app.hahah-1; 
			
			
		}

		/*
		 * 这里是创建一个下一级列表界面，如果你的也是下一级列表，可以参考这个
		 */
		public VListView VlistView(){
			vListView = new VListView(this);
			// Kept in a field because the switch listener below changes this item after the method
			// returns.
			vListViewItem1 = new VListViewItem(this,"音量啊",
					"中间的内容",VListViewItem.SeekBar);

			VSeekbar vSeekbar = new VSeekbar("音量",23,100);
			vListViewItem1.addSeekBarItem(vSeekbar);
			VListViewItem vListViewItem2 = new VListViewItem(this,"我刷新那个seekbar",
					"大家都可以调用refresh",VListViewItem.on_off);
			vListViewItem2.setSwitchOn(true);
			vListViewItem2.setOnClickListener(new VListViewItemBase.OnItemViewClickListener() {
				
				@Override
				public void onClickItemView(int position) {
					// Every click first refreshes the seekbar with 11, then applies the current
					// flag and flips it.
					vListViewItem1.refreshSeekbar(11);
					if(flag){
						vListViewItem1.setLosefocuse(true);
					}else{
						vListViewItem1.setLosefocuse(false);
					}
					flag = !flag;
				
				}
				
				@Override
				public View getView() {
					return null;
				}
			});
			VListViewItem vListViewItem3 = new VListViewItem(this,"我是个跳转呀",
					"跳转内容",VListViewItem.Jump_To);
			vListViewItem3.setOnClickListener(new VListViewItemBase.OnItemViewClickListener() {
				@Override
				public void onClickItemView(int position) {
					// Reads both fields at click time. vSettingitem2 is assigned in testVSetting
					// only after this list is built, so the call depends on testVSetting having
					// finished.
					mSetting.jumpToNextItem(vSettingitem1, vSettingitem2);
				}
				
				@Override
				public View getView() {
					return null;
				}
			});
			VListViewItem vListViewItem4 = new VListViewItem(this,"NHFHSDF","中间的内容",VListViewItem.pull_down);
			vListViewItem4.setOnClickListener(new VListViewItemBase.OnItemViewClickListener() {
				
				@Override
				public void onClickItemView(int position) {
				}
				
				@Override
				public View getView() {
					// Each call builds a new group of ten radios, checks position 1 and returns
					// the group's view; the listener callbacks do nothing, and the touch and key
					// callbacks return false.
					VRadioGroup vRadioGroup = new VRadioGroup(SettingMenu.this);
					  VRadio vra1 = new VRadio("hhahhh");
					  VRadio vra2 = new VRadio("hhahhh");
					  VRadio vra3 = new VRadio("hhahhh");
					  VRadio vra4 = new VRadio("hhahhh");
					  VRadio vra5 = new VRadio("hhahhh");
					  VRadio vra6 = new VRadio("hhahhh");
					  VRadio vra7 = new VRadio("hhahhh");
					  VRadio vra8 = new VRadio("hhahhh");
					  VRadio vra9 = new VRadio("hhahhh");
					  VRadio vra10 = new VRadio("hhahhh");
					  vRadioGroup.addVRadio(vra1);
					  vRadioGroup.addVRadio(vra2);
					  vRadioGroup.addVRadio(vra3);
					  vRadioGroup.addVRadio(vra4);
					  vRadioGroup.addVRadio(vra5);
					  vRadioGroup.addVRadio(vra6);
					  vRadioGroup.addVRadio(vra7);
					  vRadioGroup.addVRadio(vra8);
					  vRadioGroup.addVRadio(vra9);
					  vRadioGroup.addVRadio(vra10);
					  vRadioGroup.check(1);
					  vRadioGroup.setOnVRadioGroupListener(new VRadioGroup.OnVRadioGroupListener() {
						
						@Override
						public void onCheckedChange(int position) {
							
						}
						
						@Override
						public void onClick(int position) {
							
						}

						@Override
						public boolean onTouch(View view, MotionEvent paramMotionEvent, int position) {
							return false;
						}

						@Override
						public boolean onKey(int keyCode, KeyEvent paramKeyEvent,
								int position) {
							return false;
						}
					});
					return vRadioGroup.getVRadioGroup();
				}
			});
			vListView.addListViewItem(vListViewItem1);
			vListView.addListViewItem(vListViewItem2);
			vListView.addListViewItem(vListViewItem3);
			vListView.addListViewItem(vListViewItem4);
			return vListView;
		}
		
        /*
         * 构建多媒体设置菜单，
         * 各个模块可以自己在此增加VSettingItem；
         */
		public void testVSetting(){
			// Order matters here: vSettingitem1 gets its list from VlistView before vSettingitem2
			// is created, and show() runs only after both entries are added.
			mSetting = new VSetting(this);
			mSetting.setTitle("多媒体设置");
			vSettingitem1 = new VSettingItem(this);
			vSettingitem1.setTitle("一桌子菜");
			vSettingitem1.setVListView(VlistView());
			vSettingitem2 = new VSettingItem(this);
			vSettingitem2.setTitle("自定义");
			if(inflater == null){
				inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
			}
			VListViewItem itemView21 = new VListViewItem(this,"hi 我是开关","你可以直接使用我 ",VListViewItem.on_off);
			itemView21.setSwitchOn(true);
			VListViewItem itemView22 = new VListViewItem(this,"hi 我是跳转","你也可以使用其他的",VListViewItem.Jump_To);
			v2 = new VListView(this);
			v2.addListViewItem(itemView21);
			v2.addListViewItem(itemView22);
			vSettingitem2.setVListView(v2);
			mSetting.addItem(vSettingitem1);
			mSetting.addItem(vSettingitem2);
			mSetting.show();
		}
}
