/*
 * Holds int identifiers for drawables, one public static final field per drawable name, grouped by
 * name prefix and listed so that their values strictly increase from top to bottom. The class has
 * no methods and no mutable state, so callers only read its fields. Most fields have
 * constant-expression initializers. The Java compiler therefore treats them as compile-time
 * constants and copies their values into any class that reads them. Seven fields are declared
 * blank and get their values in the static initializer at the end, so reads of those seven happen
 * at run time and initialize this class on first use.
 */
package app.res.drawable;

/**
 * Declared final so it cannot be subclassed. It declares no constructor and no instance fields, so
 * every use goes through the static fields.
 */
public final class DrawableIds {
  /**
   * The initializer is a constant expression, so a reference such as
   * DrawableIds.abc_ab_share_pack_mtrl_alpha elsewhere compiles to the literal 0x7f070008. A
   * changed value here reaches already compiled callers only when they are compiled again.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;

  public static final int abc_action_bar_item_background_material = 0x7f070009;

  public static final int abc_btn_borderless_material = 0x7f07000a;

  public static final int abc_btn_check_material = 0x7f07000b;

  public static final int abc_btn_check_material_anim = 0x7f07000c;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;

  public static final int abc_btn_colored_material = 0x7f07000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f070010;

  public static final int abc_btn_radio_material = 0x7f070011;

  public static final int abc_btn_radio_material_anim = 0x7f070012;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;

  public static final int abc_cab_background_internal_bg = 0x7f070017;

  public static final int abc_cab_background_top_material = 0x7f070018;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;

  public static final int abc_control_background_material = 0x7f07001a;

  public static final int abc_dialog_material_background = 0x7f07001b;

  public static final int abc_edit_text_material = 0x7f07001c;

  public static final int abc_ic_ab_back_material = 0x7f07001d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;

  public static final int abc_ic_clear_material = 0x7f07001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;

  public static final int abc_ic_go_search_api_material = 0x7f070021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;

  public static final int abc_ic_menu_overflow_material = 0x7f070024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;

  public static final int abc_ic_search_api_material = 0x7f070028;

  public static final int abc_ic_voice_search_api_material = 0x7f070029;

  public static final int abc_item_background_holo_dark = 0x7f07002a;

  public static final int abc_item_background_holo_light = 0x7f07002b;

  public static final int abc_list_divider_material = 0x7f07002c;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002d;

  public static final int abc_list_focused_holo = 0x7f07002e;

  public static final int abc_list_longpressed_holo = 0x7f07002f;

  public static final int abc_list_pressed_holo_dark = 0x7f070030;

  public static final int abc_list_pressed_holo_light = 0x7f070031;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070032;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070033;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070034;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070035;

  public static final int abc_list_selector_holo_dark = 0x7f070036;

  public static final int abc_list_selector_holo_light = 0x7f070037;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070038;

  public static final int abc_popup_background_mtrl_mult = 0x7f070039;

  public static final int abc_ratingbar_indicator_material = 0x7f07003a;

  public static final int abc_ratingbar_material = 0x7f07003b;

  public static final int abc_ratingbar_small_material = 0x7f07003c;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003f;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070040;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070041;

  public static final int abc_seekbar_thumb_material = 0x7f070042;

  public static final int abc_seekbar_tick_mark_material = 0x7f070043;

  public static final int abc_seekbar_track_material = 0x7f070044;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070045;

  public static final int abc_spinner_textfield_background_material = 0x7f070046;

  /**
   * The values are not contiguous. The field above holds 0x7f070046 and this one holds 0x7f070049,
   * so no field here holds 0x7f070047 or 0x7f070048. Code that steps from one id to the next by
   * adding 1 would reach values that no field names.
   */
  public static final int abc_switch_thumb_material = 0x7f070049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;

  public static final int abc_tab_indicator_material = 0x7f07004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;

  public static final int abc_text_cursor_material = 0x7f07004d;

  /**
   * Another gap: the line above holds 0x7f07004d and this one holds 0x7f070051. Every value in the
   * class is distinct, and each field sits in ascending position.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070053;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070054;

  public static final int abc_textfield_search_material = 0x7f070055;

  public static final int abc_vector_test = 0x7f070056;

  public static final int avd_hide_password = 0x7f070058;

  public static final int avd_show_password = 0x7f070059;

  /**
   * The ids jump from 0x7f070059 on the line above to 0x7f070073 here, where the easy_photos group
   * starts. The order still rises, but the spacing between neighbours varies widely through the
   * file.
   */
  public static final int bg_dialog_album_items_background_easy_photos = 0x7f070073;

  public static final int bg_dialog_loading_easy_photos = 0x7f070075;

  public static final int bg_menu_done_easy_photos = 0x7f070091;

  public static final int bg_second_level_menu_easy_photos = 0x7f0700a5;

  public static final int bg_seek_bar_alpha_easy_photos = 0x7f0700a6;

  /**
   * Blank final with no initializer, so the compiler requires the static block below to assign it
   * exactly once. Unlike the initialized fields, it is not a constant variable. It cannot serve as
   * a case label in a switch, and its value is read at run time instead of being copied into
   * callers.
   */
  public static final int bg_select_false_easy_photos;

  /**
   * Set in the static block to 0x7f0700a8, between its neighbours 0x7f0700a7 and 0x7f0700a9. The
   * ascending order therefore holds even though the value is supplied further down the source.
   */
  public static final int bg_select_false_unable_easy_photos;

  public static final int bg_select_true_easy_photos;

  /**
   * With the three blank fields above taking 0x7f0700a7 to 0x7f0700a9, this value, 0x7f0700aa,
   * follows them directly, so this stretch has no gap.
   */
  public static final int bg_selected_frame_easy_photos = 0x7f0700aa;

  public static final int bg_selected_frame_puzzle_easy_photos = 0x7f0700ab;

  public static final int bg_text_sticker_editor_easy_photos = 0x7f0700ad;

  public static final int btn_checkbox_checked_mtrl = 0x7f0700ba;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700bb;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0700bc;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700bd;

  public static final int btn_radio_off_mtrl = 0x7f0700c5;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700c6;

  public static final int btn_radio_on_mtrl = 0x7f0700c7;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700c8;

  public static final int design_bottom_navigation_item_background = 0x7f0700d5;

  public static final int design_fab_background = 0x7f0700d6;

  public static final int design_ic_visibility = 0x7f0700d7;

  public static final int design_ic_visibility_off = 0x7f0700d8;

  public static final int design_password_eye = 0x7f0700d9;

  public static final int design_snackbar_background = 0x7f0700da;

  public static final int ic_album_item_choose_easy_photos = 0x7f07010c;

  public static final int ic_album_items_name_easy_photos = 0x7f07010d;

  public static final int ic_arrow_back_easy_photos = 0x7f07010f;

  /**
   * This field and the next are blank finals as well. The static block gives them 0x7f070110 and
   * 0x7f070112, which skips 0x7f070111, a value that no field here uses.
   */
  public static final int ic_arrow_down_easy_photos;

  public static final int ic_arrow_up_easy_photos;

  public static final int ic_black_easy_photos = 0x7f070117;

  public static final int ic_blue_easy_photos = 0x7f070118;

  public static final int ic_camera_easy_photos = 0x7f070119;

  public static final int ic_clear_easy_photos = 0x7f07011e;

  public static final int ic_cyan_easy_photos = 0x7f070124;

  /**
   * The name is used as it stands. Callers must spell it exactly this way, because a field
   * reference is matched by its exact name.
   */
  public static final int ic_delete_easyy_photos = 0x7f070127;

  public static final int ic_edit_easy_photos = 0x7f070128;

  public static final int ic_gray_easy_photos = 0x7f07012e;

  public static final int ic_green_easy_photos = 0x7f07012f;

  public static final int ic_mtrl_checked_circle = 0x7f070138;

  public static final int ic_mtrl_chip_checked_black = 0x7f070139;

  public static final int ic_mtrl_chip_checked_circle = 0x7f07013a;

  public static final int ic_mtrl_chip_close_circle = 0x7f07013b;

  public static final int ic_notifications_easy_photos = 0x7f07013c;

  public static final int ic_orange_easy_photos = 0x7f07013e;

  public static final int ic_play_easy_photos = 0x7f070141;

  public static final int ic_purple_easy_photos = 0x7f070143;

  public static final int ic_puzzle_corner_easy_photos = 0x7f070144;

  public static final int ic_puzzle_flip_easy_photos = 0x7f070145;

  public static final int ic_puzzle_mirror_easy_photos = 0x7f070146;

  public static final int ic_puzzle_padding_easy_photos = 0x7f070147;

  public static final int ic_puzzle_replace_easy_photos = 0x7f070148;

  public static final int ic_puzzle_rotate_easy_photos = 0x7f070149;

  public static final int ic_red_easy_photos = 0x7f07014a;

  /**
   * The last two blank finals in the class. Their static-block values, 0x7f07014c and 0x7f07014d,
   * run straight on to ic_settings_easy_photos at 0x7f07014e.
   */
  public static final int ic_selector_easy_photos;

  public static final int ic_selector_true_easy_photos;

  public static final int ic_settings_easy_photos = 0x7f07014e;

  public static final int ic_white_easy_photos = 0x7f070152;

  public static final int ic_yelow_easy_photos = 0x7f070153;

  public static final int mtrl_dialog_background = 0x7f0701de;

  public static final int mtrl_dropdown_arrow = 0x7f0701df;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0701e0;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0701e1;

  public static final int mtrl_ic_cancel = 0x7f0701e2;

  public static final int mtrl_ic_error = 0x7f0701e3;

  public static final int mtrl_popupmenu_background = 0x7f0701e4;

  public static final int mtrl_popupmenu_background_dark = 0x7f0701e5;

  public static final int mtrl_tabs_default_indicator = 0x7f0701e6;

  public static final int navigation_empty_icon = 0x7f0701e7;

  public static final int notification_action_background = 0x7f0701e8;

  public static final int notification_bg = 0x7f0701e9;

  public static final int notification_bg_low = 0x7f0701ea;

  public static final int notification_bg_low_normal = 0x7f0701eb;

  public static final int notification_bg_low_pressed = 0x7f0701ec;

  public static final int notification_bg_normal = 0x7f0701ed;

  public static final int notification_bg_normal_pressed = 0x7f0701ee;

  public static final int notification_icon_background = 0x7f0701ef;

  public static final int notification_template_icon_bg = 0x7f0701f0;

  public static final int notification_template_icon_low_bg = 0x7f0701f1;

  public static final int notification_tile_bg = 0x7f0701f2;

  public static final int notify_panel_notification_icon_bg = 0x7f0701f3;

  /**
   * In the middle of the notification and progress entries the ids jump again, from 0x7f0701f3 on
   * the line above to 0x7f0701fd here.
   */
  public static final int progress_bar_easy_photos = 0x7f0701fd;

  public static final int test_custom_background = 0x7f07024a;

  public static final int thumb_seek_bar_alpha_easy_photos = 0x7f070254;

  public static final int tooltip_frame_dark = 0x7f070256;

  /**
   * Highest value in the class, 0x7f070257. Every field above holds a smaller one.
   */
  public static final int tooltip_frame_light = 0x7f070257;

  static {
    // Runs once, when the class is initialized. A read of one of these seven fields triggers that,
    // while a read of a constant field alone does not, because that value was already copied into
    // the caller. Each blank final must be assigned exactly once here. Dropping a line or
    // assigning the same field twice fails to compile. The order of these lines does not matter,
    // since none of them reads another field.
    bg_select_false_easy_photos = 0x7f0700a7;
    bg_select_false_unable_easy_photos = 0x7f0700a8;
    bg_select_true_easy_photos = 0x7f0700a9;
    ic_arrow_down_easy_photos = 0x7f070110;
    ic_arrow_up_easy_photos = 0x7f070112;
    ic_selector_easy_photos = 0x7f07014c;
    ic_selector_true_easy_photos = 0x7f07014d;
  }
}
