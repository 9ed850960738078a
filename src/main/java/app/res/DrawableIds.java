/*
 * Holds a flat table of named int constants whose values rise in the same order as the fields are
 * declared, with no two fields sharing a value. The class has no methods, and every field is
 * static and final, so other code can only read these values. Most fields get a literal where they
 * are declared. That makes them compile-time constants, which javac copies into the code that uses
 * them. Seven fields are blank finals that the static block at the end sets once, so their values
 * are read from this class at run time, after it has been initialized.
 */
package app.res;

/**
 * The class is final so it cannot be subclassed, and it has only static fields, so any instance
 * carries no state of its own.
 */
public final class DrawableIds {
  /**
   * The ascending run starts here, and neighbouring fields usually differ by exactly one: this
   * field is 2131165192 and the next is 2131165193.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165192;

  public static final int abc_action_bar_item_background_material = 2131165193;

  public static final int abc_btn_borderless_material = 2131165194;

  public static final int abc_btn_check_material = 2131165195;

  public static final int abc_btn_check_material_anim = 2131165196;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131165197;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165198;

  public static final int abc_btn_colored_material = 2131165199;

  public static final int abc_btn_default_mtrl_shape = 2131165200;

  public static final int abc_btn_radio_material = 2131165201;

  public static final int abc_btn_radio_material_anim = 2131165202;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165203;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165204;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165205;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165206;

  public static final int abc_cab_background_internal_bg = 2131165207;

  public static final int abc_cab_background_top_material = 2131165208;

  public static final int abc_cab_background_top_mtrl_alpha = 2131165209;

  public static final int abc_control_background_material = 2131165210;

  public static final int abc_dialog_material_background = 2131165211;

  public static final int abc_edit_text_material = 2131165212;

  public static final int abc_ic_ab_back_material = 2131165213;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165214;

  public static final int abc_ic_clear_material = 2131165215;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165216;

  public static final int abc_ic_go_search_api_material = 2131165217;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165218;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165219;

  public static final int abc_ic_menu_overflow_material = 2131165220;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165221;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165222;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131165223;

  public static final int abc_ic_search_api_material = 2131165224;

  public static final int abc_ic_voice_search_api_material = 2131165225;

  public static final int abc_item_background_holo_dark = 2131165226;

  public static final int abc_item_background_holo_light = 2131165227;

  public static final int abc_list_divider_material = 2131165228;

  public static final int abc_list_divider_mtrl_alpha = 2131165229;

  public static final int abc_list_focused_holo = 2131165230;

  public static final int abc_list_longpressed_holo = 2131165231;

  public static final int abc_list_pressed_holo_dark = 2131165232;

  public static final int abc_list_pressed_holo_light = 2131165233;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165234;

  public static final int abc_list_selector_background_transition_holo_light = 2131165235;

  public static final int abc_list_selector_disabled_holo_dark = 2131165236;

  public static final int abc_list_selector_disabled_holo_light = 2131165237;

  public static final int abc_list_selector_holo_dark = 2131165238;

  public static final int abc_list_selector_holo_light = 2131165239;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165240;

  public static final int abc_popup_background_mtrl_mult = 2131165241;

  public static final int abc_ratingbar_indicator_material = 2131165242;

  public static final int abc_ratingbar_material = 2131165243;

  public static final int abc_ratingbar_small_material = 2131165244;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165245;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165246;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165247;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165248;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165249;

  public static final int abc_seekbar_thumb_material = 2131165250;

  public static final int abc_seekbar_tick_mark_material = 2131165251;

  public static final int abc_seekbar_track_material = 2131165252;

  public static final int abc_spinner_mtrl_am_alpha = 2131165253;

  public static final int abc_spinner_textfield_background_material = 2131165254;

  /**
   * The run skips values here: 2131165254 is followed by 2131165257, so 2131165255 and 2131165256
   * belong to no field in this class.
   */
  public static final int abc_switch_thumb_material = 2131165257;

  public static final int abc_switch_track_mtrl_alpha = 2131165258;

  public static final int abc_tab_indicator_material = 2131165259;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165260;

  public static final int abc_text_cursor_material = 2131165261;

  /**
   * This is another gap, from 2131165261 to 2131165265, so the three values in between are unused
   * here.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131165265;

  public static final int abc_textfield_default_mtrl_alpha = 2131165266;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165267;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165268;

  public static final int abc_textfield_search_material = 2131165269;

  public static final int abc_vector_test = 2131165270;

  /**
   * The value jumps from 2131165270 to 2131165272, then after 2131165273 it jumps to 2131165370 at
   * the next field.
   */
  public static final int avd_hide_password = 2131165272;

  public static final int avd_show_password = 2131165273;

  public static final int btn_checkbox_checked_mtrl = 2131165370;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165371;

  public static final int btn_checkbox_unchecked_mtrl = 2131165372;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165373;

  public static final int btn_radio_off_mtrl = 2131165381;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131165382;

  public static final int btn_radio_on_mtrl = 2131165383;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131165384;

  public static final int design_bottom_navigation_item_background = 2131165397;

  public static final int design_fab_background = 2131165398;

  public static final int design_ic_visibility = 2131165399;

  public static final int design_ic_visibility_off = 2131165400;

  /**
   * This is a blank final with no initializer. Java requires it to be assigned exactly once, which
   * the static block does with 2131165401, filling the slot between design_ic_visibility_off
   * (2131165400) and design_snackbar_background (2131165402). It is not a constant variable, so it
   * cannot serve as a switch case label and its value is not inlined into callers.
   */
  public static final int design_password_eye;

  public static final int design_snackbar_background = 2131165402;

  public static final int ic_clock_black_24dp = 2131165472;

  public static final int ic_keyboard_black_24dp = 2131165491;

  public static final int ic_mtrl_checked_circle = 2131165496;

  public static final int ic_mtrl_chip_checked_black = 2131165497;

  public static final int ic_mtrl_chip_checked_circle = 2131165498;

  public static final int ic_mtrl_chip_close_circle = 2131165499;

  public static final int material_cursor_drawable = 2131165613;

  /**
   * This blank final is set in the static block to 2131165614, between material_cursor_drawable
   * (2131165613) and material_ic_clear_black_24dp (2131165615).
   */
  public static final int material_ic_calendar_black_24dp;

  public static final int material_ic_clear_black_24dp = 2131165615;

  /**
   * The static block sets this field to 2131165616, keeping the step of one between its two
   * neighbours.
   */
  public static final int material_ic_edit_black_24dp;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165617;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165618;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165619;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165620;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131165621;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131165622;

  public static final int mtrl_dialog_background = 2131165662;

  /**
   * This field and the next are both blank finals, later given 2131165663 and 2131165664, so
   * together they fill the run from 2131165662 up to 2131165665.
   */
  public static final int mtrl_dropdown_arrow;

  public static final int mtrl_ic_arrow_drop_down;

  public static final int mtrl_ic_arrow_drop_up = 2131165665;

  /**
   * The static block sets this field to 2131165666, the value between mtrl_ic_arrow_drop_up and
   * mtrl_ic_error.
   */
  public static final int mtrl_ic_cancel;

  public static final int mtrl_ic_error = 2131165667;

  public static final int mtrl_popupmenu_background = 2131165668;

  public static final int mtrl_popupmenu_background_dark = 2131165669;

  public static final int mtrl_tabs_default_indicator = 2131165670;

  /**
   * This blank final receives 2131165671, linking mtrl_tabs_default_indicator (2131165670) to
   * notification_action_background (2131165672).
   */
  public static final int navigation_empty_icon;

  public static final int notification_action_background = 2131165672;

  public static final int notification_bg = 2131165673;

  public static final int notification_bg_low = 2131165674;

  public static final int notification_bg_low_normal = 2131165675;

  public static final int notification_bg_low_pressed = 2131165676;

  public static final int notification_bg_normal = 2131165677;

  public static final int notification_bg_normal_pressed = 2131165678;

  public static final int notification_icon_background = 2131165679;

  public static final int notification_template_icon_bg = 2131165680;

  public static final int notification_template_icon_low_bg = 2131165681;

  public static final int notification_tile_bg = 2131165682;

  public static final int notify_panel_notification_icon_bg = 2131165683;

  /**
   * The run jumps from 2131165683 to 2131165770 here.
   */
  public static final int test_custom_background = 2131165770;

  public static final int tooltip_frame_dark = 2131165782;

  /**
   * This is the largest value in the table, one above tooltip_frame_dark.
   */
  public static final int tooltip_frame_light = 2131165783;

  static {
    // This block runs once, when the class is initialized, and before any of these seven fields
    // can be read through it. Each value lies between the literal values of the field's declared
    // neighbours, so the table stays ascending and free of duplicates. For example,
    // mtrl_dropdown_arrow gets 2131165663, just after mtrl_dialog_background at 2131165662.
    design_password_eye = 2131165401;

    material_ic_calendar_black_24dp = 2131165614;

    material_ic_edit_black_24dp = 2131165616;

    mtrl_dropdown_arrow = 2131165663;

    mtrl_ic_arrow_drop_down = 2131165664;

    mtrl_ic_cancel = 2131165666;

    // This is the last assignment in the block, and after it all seven blank finals hold their
    // values.
    navigation_empty_icon = 2131165671;
  }
}
