/*
 * Holds the resource type names and entry names this library uses, and resolves them to integer
 * ids at run time by reflecting over the app's R class. A caller passes a type string such as
 * layout_vch with a name from the matching nested class, as VSettingItem does with
 * layout_VCH.vch_item_content. getIdByName then finds the R nested class whose simple name equals
 * the type string and reads the named static int field. Nothing is cached, so every call repeats
 * the reflection.
 */
package com.belrarex.utils;

import android.content.Context;

public class VResource {

	/**
	 * Each value must equal the simple name of a nested class of R, such as layout or dimen,
	 * because getIdByName compares it with the text after the '$'. These fields are not final, so
	 * reassigning one redirects every later lookup of that type.
	 */
	public static String layout_vch = "layout";
	public static String drawable_vch = "drawable";
	public static String id_vch = "id";
	public static String string_vch = "string";
	public static String arrays_vch = "array";
	public static String anim_vch = "anim";
	public static String style_vch = "style";
	public static String raw_vch = "raw";
	public static String dimens_vch = "dimen";

	/**
	 * The nested classes are inner classes, but they hold only compile-time constants, so their
	 * members are read as VResource.layout_VCH.name with no instance. Each value is an entry name
	 * passed with layout_vch.
	 */
	public class layout_VCH {
		public static final String vch_item_content_part = "vch_item_content_part";
		public static final String vch_item_content = "vch_item_content";
		public static final String vch_setting_item = "vch_setting_item";
		public static final String vch_setting_menu = "vch_setting_menu";
		public static final String vch_radiobutton = "vch_radiobutton";
		
		/**
		 * These _4k names pair with the plain ones above; VSettingItem picks vch_item_content_4k
		 * instead of vch_item_content when VSetting.Mode_4K is set.
		 */
		public static final String vch_item_content_part_4k = "vch_item_content_part_4k";
		public static final String vch_item_content_4k = "vch_item_content_4k";
		public static final String vch_setting_item_4k = "vch_setting_item_4k";
		public static final String vch_setting_menu_4k = "vch_setting_menu_4k";
		public static final String vch_radiobutton_4k = "vch_radiobutton_4k";
		public static final String layout_for_dtv = "layout_for_dtv";
		/**
		 * The lookup uses the string value, not the constant name, so this resolves the layout
		 * system_info; likewise LAYOUT_PROGRESS resolves progressbaritems.
		 */
		public static final String layout_system_info = "system_info";

		public static final String LAYOUT_PROGRESS = "progressbaritems";
	}

	/**
	 * These are drawable entry names resolved with drawable_vch. Many come as a plain and an _4k
	 * pair, and the evch_ entries are separate resources from the vch_ ones with the same suffix.
	 */
	public class drawable_VCH {

		public static final String vch_down = "vch_down";
		public static final String vch_gray_item_losefouse_bg = "vch_gray_item_losefouse_bg";
		public static final String vch_item_default_bg = "vch_item_default_bg";
		public static final String vch_item_select_bg = "vch_item_select_bg";
		public static final String vch_jump = "vch_jump";
		public static final String vch_off = "vch_off";
		public static final String evch_off = "evch_off";
		public static final String vch_on = "vch_on";
		public static final String evch_on = "evch_on";
		public static final String vch_selected = "vch_selected";
		public static final String vch_setting_menu_item_bg = "vch_setting_menu_item_bg";
		public static final String vch_setting_menu_item_left_divider = "vch_setting_menu_item_left_divider";
		public static final String vch_unselected = "vch_unselected";
		public static final String vch_up = "vch_up";
		public static final String vch_radiobutton_selected_bg = "vch_radiobutton_selected_bg";
		public static final String vch_radiobutton_unselected_bg = "vch_radiobutton_unselected_bg";
		public static final String vch_radiobutton_selector = "vch_radiobutton_selector";
		//4k
		public static final String vch_radiobutton_selected_bg_4k="vch_radiobutton_selected_bg_4k";
		public static final String vch_radiobutton_unselected_bg_4k="vch_radiobutton_unselected_bg_4k";
		public static final String vch_radiobutton_selector_4k="vch_radiobutton_selector_4k";
		public static final String vch_up_4k = "vch_up_4k";
		public static final String vch_down_4k = "vch_down_4k";
		public static final String vch_jump_4k = "vch_jump_4k";
		public static final String vch_off_4k = "vch_off_4k";
		public static final String evch_off_4k = "evch_off_4k";
		public static final String vch_on_4k = "vch_on_4k";
		public static final String evch_on_4k = "evch_on_4k";
		public static final String vch_wheel_left = "vch_wheel_left";
		public static final String vch_wheel_right = "vch_wheel_right";
		public static final String vch_wheel_unselected_bg = "vch_wheel_unselected_bg";
		public static final String vch_delet_grap ="vch_delet_grap";

	}

	/**
	 * These are view id names resolved with id_vch. VSettingItem finds vch_item_dec_gap and
	 * vch_test_items inside its inflated container, so both ids must exist in the plain and the
	 * _4k content layouts for setView to work.
	 */
	public class id_VCH {
		public static final String vch_item_first_class = "vch_item_first_class";
		public static final String vch_item_left = "vch_item_left";
		public static final String vch_item_left_text = "vch_item_left_text";
		public static final String vch_item_center = "vch_item_center";
		public static final String vch_item_center_text = "vch_item_center_text";
		public static final String vch_item_right = "vch_item_right";
		public static final String vch_Pull_down = "vch_Pull_down";
		public static final String vch_Jump_To = "vch_Jump_To";
		public static final String vch_switch_On = "vch_switch_On";
		public static final String vch_singleselec = "vch_singleselec";
		public static final String vch_item_first_class_attach = "vch_item_first_class_attach";
		public static final String vch_seekbar_title = "vch_seekbar_title";
		public static final String vch_seek = "vch_seek";
		public static final String vch_progress = "vch_progress";
		public static final String vch_item_second_class = "vch_item_second_class";
		public static final String vch_item_first_class_total = "vch_item_first_class_total";
		public static final String vch_item_first_class_attach_total = "vch_item_first_class_attach_total";
		public static final String vch_left_icon_attach = "vch_left_icon_attach";
		public static final String vch_right_icon_attach = "vch_right_icon_attach";

		public static final String vch_test_items ="vch_test_items";
		public static final String vch_item_setting_bg ="vch_item_setting_bg";
		public static final String vch_menu_item_title ="vch_menu_item_title";
		/**
		 * The value differs from the constant name, so this resolves the id mbg. The
		 * VCH_PROGRESSBAR_ constants below likewise resolve lower-case ids such as
		 * progressbar_items.
		 */
		public static final String vch_mbg ="mbg";
		public static final String vch_horizontalScrollView ="vch_horizontalScrollView";
		public static final String vch_item_dec_cont="vch_item_dec_cont";
		public static final String vch_setting_menu="vch_setting_menu";
		public static final String vch_horizontalScrollView2 ="vch_horizontalScrollView2";
		public static final String vch_main_left ="vch_main_left";
		public static final String vch_main_right ="vch_main_right";
		public static final String vch_main_title ="vch_main_title";
		public static final String vch_setting_item_dec_title_second ="vch_setting_item_dec_title_second";
		public static final String vch_setting_item_dec_title_first ="vch_setting_item_dec_title_first";


		public static final String vch_setting_item_dec_title_icon ="vch_setting_item_dec_title_icon";
		public static final String	vch_foucusable_control="vch_foucusable_control";
		public static final String vch_item_transparent="vch_item_transparent";
		public static final String	vch_item_dec_gap="vch_item_dec_gap";
		public static final String	vch_item_right_attach="vch_item_right_attach";
		public static final String	vch_item_right_attach_text="vch_item_right_attach_text";

		public static final String province_scroller = "province_scroller";
		public static final String provider_scroller = "provider_scroller";
		public static final String vch_item_third_class_total = "vch_item_third_class_total";
		public static final String vch_item_third_class = "vch_item_third_class";
		public static final String vch_item_third_left = "vch_item_third_left";
		public static final String vch_item_third_left_text = "vch_item_third_left_text";
		public static final String vch_item_third_center = "vch_item_third_center";
		public static final String vch_item_center_third_text = "vch_item_center_third_text";
		public static final String vch_item_third_right = "vch_item_third_right";
		public static final String vch_third_garbage_attach = "vch_third_garbage_attach";
		public static final String VCH_PROGRESSBAR_TITLE_FIRST = "progressbar_title_first";
		public static final String VCH_PROGRESSBAR_TITLE_SECOND = "progressbar_title_second";
		public static final String VCH_PROGRESSBAR_ITEMS = "progressbar_items";
		public static final String VCH_PROGRESSBAR_ITEM = "progressbar_item";
	}

	/**
	 * These are animation entry names resolved with anim_vch. VSettingItem plays vch_jump when no
	 * list is attached, and VRunable plays vch_shake_left after its wind animation.
	 */
	public class anim_VCH {
		public static final String vch_cycle = "vch_cycle";
		public static final String vch_shake_right = "vch_shake_right";
		public static final String vch_right_in = "vch_right_in";
		public static final String vch_shake_left = "vch_shake_left";
		public static final String vch_jump = "vch_jump";
		public static final String vch_left_in = "vch_left_in";
		public static final String VCH_LEFT_OUT ="vch_left_out";
		public static final String VCH_RIGHT_OUT ="vch_right_out";
	}

	public class style_VCH {
		public static final String vch_Notitle_Theme = "vch_Notitle_Theme";

	}

	/**
	 * These are sample names resolved with raw_vch; OnLoadVoice loads vch_click under Voice_Click
	 * and vch_move under Voice_Move.
	 */
	public class raw_VCH {
		public static final String vch_move="vch_move";
		public static final String vch_click="vch_click";
	}

	/**
	 * These are string entry names for use with string_vch. getIdByName returns only the int id,
	 * so reading the text still needs Resources.getString.
	 */
	public class string_VCH {
		public static final String vch_videoset = "vch_videoset";
        public static final String vch_videoset_image = "vch_videoset_image";
        public static final String vch_videoset_voice ="vch_videoset_voice";
        public static final String vch_videoset_compare = "vch_videoset_compare";
        public static final String vch_videoset_brightness = "vch_videoset_brightness";
        public static final String vch_videoset_saturation = "vch_videoset_saturation";
        public static final String vch_videoset_clarity = "vch_videoset_clarity";
        public static final String vch_videoset_backlight = "vch_videoset_backlight";
        public static final String vch_videoset_colortone = "vch_videoset_colortone";
        public static final String vch_videoset_colortemperature = "vch_videoset_colortemperature";
        public static final String vch_videoset_sportopt = "vch_videoset_sportopt";
        public static final String vch_videoset_redgain = "vch_videoset_redgain";
        public static final String vch_videoset_greengain = "vch_videoset_greengain";
        public static final String vch_videoset_bluegain = "vch_videoset_bluegain";
        public static final String vch_videoset_image_setting = "vch_videoset_image_setting";

        public static final String vch_videoset_surround = "vch_videoset_surround";
        public static final String vch_videoset_voice_setting = "vch_videoset_voice_setting";

        public static final String vch_videoset_standard = "vch_videoset_standard";

        public static final String vch_videoset_night = "vch_videoset_night";
        public static final String vch_videoset_moive = "vch_videoset_moive";
        public static final String vch_videoset_text = "vch_videoset_text";
        public static final String vch_videoset_music = "vch_videoset_music";
        public static final String vch_videoset_sport = "vch_videoset_sport";
        public static final String vch_videoset_game = "vch_videoset_game";
        public static final String vch_videoset_own = "vch_videoset_own";
        public static final String vch_actionset = "vch_actionset";
        public static final String vch_easysetting="vch_easysetting";

    }


    /**
     * These are dimension names used with dimens_vch, whose value dimen matches R.dimen. The id
     * must still go through Resources to yield a size.
     */
    public class dimens_VCH {
        public static final String vch_radiobuttonwidth = "vch_radiobuttonwidth";
        public static final String vch_radiobuttonleft = "vch_radiobuttonleft";
        public static final String vch_wheeltextsize = "vch_wheeltextsize";
    }

	public class arrays_VCH {
		/**
		 * The lookup uses the value vch_sportopt_array, not the constant name, together with
		 * arrays_vch, whose value array matches R.array.
		 */
		public static final String vch_sportoptarray="vch_sportopt_array";
	}

	// looks up a resource id in the app's R class by type and field name
	public static int getIdByName(Context context, String ClssName,
			String declaredField_NameString) {

		// The id stays 0 unless the field is read, so every failure, including each caught
		// exception, returns 0. Android never uses 0 as a valid resource id.
		int id = 0;

		String packageName = context.getPackageName();

		Class<?> rClass = null;

		Class<?> typeClass = null;

		try {

			// Loads R from the package given by getPackageName, so the lookup only succeeds when
			// the app's R class lives there. Otherwise ClassNotFoundException is caught and 0 is
			// returned.
			rClass = Class.forName(packageName + ".R");

			Class<?>[] classes = rClass.getClasses();

			for (int i = 0; i < classes.length; i++) {


				// getClasses lists R's public nested classes with names like pkg.R$anim. Splitting
				// on a literal '$' gives [pkg.R, anim], so element 1 is compared with ClssName,
				// and the first match wins.
				if ((classes[i].getName().split("\\$"))[1].equals(ClssName)) {

					typeClass = classes[i];

					break;
				}

			}
			if (typeClass != null) {

				// Resource fields are static, so the object passed to getInt is ignored. For
				// example, getIdByName(context, "anim", "vch_jump") returns R.anim.vch_jump. A
				// missing field or a non-int field throws, and the exception is caught below,
				// yielding 0.
				id = typeClass.getField(declaredField_NameString).getInt(typeClass);

				return id;
			}

		} catch (ClassNotFoundException e) {

			e.printStackTrace();
		} catch (IllegalArgumentException e) {

			e.printStackTrace();
		} catch (SecurityException e) {

			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {

			e.printStackTrace();
		}

		return id;
	}

}
