/*
 * Holds integer identifiers for drawables as public static final int fields of one final class
 * with no methods. The values rise strictly in declaration order, which is also the alphabetical
 * order of the names, so every value is distinct. All fields but one are initialized inline. The
 * remaining one is assigned by the static initializer at the end, so its value is set only when
 * the class is initialized.
 */
package app.resources;

/**
 * There is no declared constructor, so the compiler supplies a public no-argument one, yet the
 * class holds only static state. Being final, it cannot be subclassed.
 */
public final class DrawableIds {

    /**
     * Each inline-initialized field is a constant variable, so Java copies its value into every
     * class that references it. Changing a number here reaches those classes only after they are
     * recompiled as well. Values start at 2131165192 and climb by one per line until the first
     * gap.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131165192;
    public final static int abc_action_bar_item_background_material = 2131165193;
    public final static int abc_btn_borderless_material = 2131165194;
    public final static int abc_btn_check_material = 2131165195;
    public final static int abc_btn_check_material_anim = 2131165196;
    public final static int abc_btn_check_to_on_mtrl_000 = 2131165197;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131165198;
    public final static int abc_btn_colored_material = 2131165199;
    public final static int abc_btn_default_mtrl_shape = 2131165200;
    public final static int abc_btn_radio_material = 2131165201;
    public final static int abc_btn_radio_material_anim = 2131165202;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131165203;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131165204;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131165205;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131165206;
    public final static int abc_cab_background_internal_bg = 2131165207;
    public final static int abc_cab_background_top_material = 2131165208;
    public final static int abc_cab_background_top_mtrl_alpha = 2131165209;
    public final static int abc_control_background_material = 2131165210;
    public final static int abc_dialog_material_background = 2131165211;
    public final static int abc_edit_text_material = 2131165212;
    public final static int abc_ic_ab_back_material = 2131165213;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131165214;
    public final static int abc_ic_clear_material = 2131165215;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131165216;
    public final static int abc_ic_go_search_api_material = 2131165217;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131165218;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131165219;
    public final static int abc_ic_menu_overflow_material = 2131165220;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131165221;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131165222;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131165223;
    public final static int abc_ic_search_api_material = 2131165224;
    public final static int abc_ic_voice_search_api_material = 2131165225;
    public final static int abc_item_background_holo_dark = 2131165226;
    public final static int abc_item_background_holo_light = 2131165227;
    public final static int abc_list_divider_material = 2131165228;
    public final static int abc_list_divider_mtrl_alpha = 2131165229;
    public final static int abc_list_focused_holo = 2131165230;
    public final static int abc_list_longpressed_holo = 2131165231;
    public final static int abc_list_pressed_holo_dark = 2131165232;
    public final static int abc_list_pressed_holo_light = 2131165233;
    public final static int abc_list_selector_background_transition_holo_dark = 2131165234;
    public final static int abc_list_selector_background_transition_holo_light = 2131165235;
    public final static int abc_list_selector_disabled_holo_dark = 2131165236;
    public final static int abc_list_selector_disabled_holo_light = 2131165237;
    public final static int abc_list_selector_holo_dark = 2131165238;
    public final static int abc_list_selector_holo_light = 2131165239;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131165240;
    public final static int abc_popup_background_mtrl_mult = 2131165241;
    public final static int abc_ratingbar_indicator_material = 2131165242;
    public final static int abc_ratingbar_material = 2131165243;
    public final static int abc_ratingbar_small_material = 2131165244;
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131165245;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165246;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165247;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131165248;
    public final static int abc_scrubber_track_mtrl_alpha = 2131165249;
    public final static int abc_seekbar_thumb_material = 2131165250;
    public final static int abc_seekbar_tick_mark_material = 2131165251;
    public final static int abc_seekbar_track_material = 2131165252;
    public final static int abc_spinner_mtrl_am_alpha = 2131165253;
    public final static int abc_spinner_textfield_background_material = 2131165254;
    /**
     * Numbering skips from 2131165254 to 2131165257 here, so the two values in between belong to
     * no field in this class. Ascending order holds across the gap.
     */
    public final static int abc_switch_thumb_material = 2131165257;
    public final static int abc_switch_track_mtrl_alpha = 2131165258;
    public final static int abc_tab_indicator_material = 2131165259;
    public final static int abc_tab_indicator_mtrl_alpha = 2131165260;
    public final static int abc_text_cursor_material = 2131165261;
    /**
     * Another skip, from 2131165261 to 2131165265, leaves three numbers unused by this class
     * before the textfield entries.
     */
    public final static int abc_textfield_activated_mtrl_alpha = 2131165265;
    public final static int abc_textfield_default_mtrl_alpha = 2131165266;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131165267;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131165268;
    public final static int abc_textfield_search_material = 2131165269;
    public final static int abc_vector_test = 2131165270;
    /**
     * One number, 2131165271, is passed over before these two entries, which take 2131165272 and
     * 2131165273.
     */
    public final static int avd_hide_password = 2131165272;
    public final static int avd_show_password = 2131165273;
    /**
     * The numbering jumps from 2131165273 to 2131165370. The following four entries run
     * consecutively to 2131165373.
     */
    public final static int btn_checkbox_checked_mtrl = 2131165370;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165371;
    public final static int btn_checkbox_unchecked_mtrl = 2131165372;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165373;
    /**
     * The numbering skips from 2131165373 to 2131165381, and the four radio entries then run
     * consecutively to 2131165384.
     */
    public final static int btn_radio_off_mtrl = 2131165381;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131165382;
    public final static int btn_radio_on_mtrl = 2131165383;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131165384;
    /**
     * A consecutive run from 2131165397 to 2131165402 follows the gap after 2131165384.
     */
    public final static int design_bottom_navigation_item_background = 2131165397;
    public final static int design_fab_background = 2131165398;
    public final static int design_ic_visibility = 2131165399;
    public final static int design_ic_visibility_off = 2131165400;
    public final static int design_password_eye = 2131165401;
    public final static int design_snackbar_background = 2131165402;
    /**
     * The numbering jumps from 2131165402 to 2131165496 for these four entries, which end at
     * 2131165499.
     */
    public final static int ic_mtrl_checked_circle = 2131165496;
    public final static int ic_mtrl_chip_checked_black = 2131165497;
    public final static int ic_mtrl_chip_checked_circle = 2131165498;
    public final static int ic_mtrl_chip_close_circle = 2131165499;
    /**
     * After the jump from 2131165499 to 2131165662, the values run without a break through the
     * notification and notify entries up to 2131165683.
     */
    public final static int mtrl_dialog_background = 2131165662;
    public final static int mtrl_dropdown_arrow = 2131165663;
    public final static int mtrl_ic_arrow_drop_down = 2131165664;
    public final static int mtrl_ic_arrow_drop_up = 2131165665;
    public final static int mtrl_ic_cancel = 2131165666;
    public final static int mtrl_ic_error = 2131165667;
    public final static int mtrl_popupmenu_background = 2131165668;
    public final static int mtrl_popupmenu_background_dark = 2131165669;
    public final static int mtrl_tabs_default_indicator = 2131165670;
    public final static int navigation_empty_icon = 2131165671;
    public final static int notification_action_background = 2131165672;
    public final static int notification_bg = 2131165673;
    public final static int notification_bg_low = 2131165674;
    public final static int notification_bg_low_normal = 2131165675;
    public final static int notification_bg_low_pressed = 2131165676;
    public final static int notification_bg_normal = 2131165677;
    public final static int notification_bg_normal_pressed = 2131165678;
    public final static int notification_icon_background = 2131165679;
    public final static int notification_template_icon_bg = 2131165680;
    public final static int notification_template_icon_low_bg = 2131165681;
    public final static int notification_tile_bg = 2131165682;
    public final static int notify_panel_notification_icon_bg = 2131165683;
    /**
     * This group starts at 2131165697 and stays consecutive through 2131165729. That includes
     * 2131165712, which belongs to the field assigned in the static initializer rather than
     * inline.
     */
    public final static int qmui_divider = 2131165697;
    public final static int qmui_divider_bottom_bitmap = 2131165698;
    public final static int qmui_divider_top_bitmap = 2131165699;
    public final static int qmui_icon_checkbox_checked = 2131165700;
    public final static int qmui_icon_checkbox_normal = 2131165701;
    public final static int qmui_icon_checkmark = 2131165702;
    public final static int qmui_icon_chevron = 2131165703;
    public final static int qmui_icon_notify_done = 2131165704;
    public final static int qmui_icon_notify_error = 2131165705;
    public final static int qmui_icon_notify_info = 2131165706;
    public final static int qmui_icon_popup_close = 2131165707;
    public final static int qmui_icon_popup_close_with_bg = 2131165708;
    public final static int qmui_icon_pull_down = 2131165709;
    public final static int qmui_icon_quick_action_more_arrow_left = 2131165710;
    public final static int qmui_icon_quick_action_more_arrow_right = 2131165711;
    // Assigned in the static block, so it is not a compile-time constant
    public final static int qmui_icon_scroll_bar;
    /**
     * The value resumes at 2131165713, directly after the 2131165712 that the static initializer
     * gives the field above, so the run is unbroken even though that field's value is not written
     * on its own line.
     */
    public final static int qmui_icon_switch_checked = 2131165713;
    public final static int qmui_icon_switch_normal = 2131165714;
    public final static int qmui_icon_tip_new = 2131165715;
    public final static int qmui_icon_topbar_back = 2131165716;
    public final static int qmui_popup_arrow_down = 2131165717;
    public final static int qmui_popup_bg = 2131165718;
    public final static int qmui_s_checkbox = 2131165719;
    public final static int qmui_s_icon_switch = 2131165720;
    public final static int qmui_s_list_item_bg_1 = 2131165721;
    public final static int qmui_s_list_item_bg_2 = 2131165722;
    public final static int qmui_s_switch_thumb = 2131165723;
    public final static int qmui_s_switch_track = 2131165724;
    public final static int qmui_switch_thumb = 2131165725;
    public final static int qmui_switch_thumb_checked = 2131165726;
    public final static int qmui_switch_track = 2131165727;
    public final static int qmui_switch_track_checked = 2131165728;
    public final static int qmui_tips_point = 2131165729;
    /**
     * These last three fields hold the highest values. This one follows a gap from 2131165729 to
     * 2131165770, and the two tooltip entries after it take 2131165782 and 2131165783.
     */
    public final static int test_custom_background = 2131165770;
    public final static int tooltip_frame_dark = 2131165782;
    public final static int tooltip_frame_light = 2131165783;

    static {
        // This is the only write to the blank final field. Java requires a blank static final to
        // be assigned exactly once, during class initialization, so removing this line or
        // assigning the field elsewhere would not compile. Because the field is not a constant
        // variable, another class that reads it triggers initialization of this class and gets the
        // value at run time. It also cannot serve as a switch case label or an annotation element
        // value. For example, case DrawableIds.qmui_icon_tip_new compiles, but case
        // DrawableIds.qmui_icon_scroll_bar does not.
        qmui_icon_scroll_bar = 2131165712;
    }
}
