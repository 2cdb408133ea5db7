/*
 * Holds a fixed table of named int constants for the com.google.android.material package, one per
 * drawable name, with no methods and no state that changes. Callers read a field by name and get
 * back its int identifier, with no object needed. Every value is distinct, and the values rise
 * strictly in the same order as the field names sort, from 2131230835 at the first field to
 * 2131231205 at the last. Each field is a static final int set from a literal, so Java treats it
 * as a compile-time constant and copies its value into every class that reads it.
 */
package com.google.android.material;

/**
 * Being final, the class cannot be subclassed, and its fields are reached only through the class
 * name; for example, R$drawable.abc_vector_test yields 2131230913.
 */
public final class R$drawable {
    /**
     * The opening run of fields, down to abc_vector_test, has no gaps: each value is exactly one
     * more than the value above it. So 79 fields span 2131230835 to 2131230913, since 913 minus
     * 835 is 78.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230835;
    public static final int abc_action_bar_item_background_material = 2131230836;
    public static final int abc_btn_borderless_material = 2131230837;
    public static final int abc_btn_check_material = 2131230838;
    /**
     * Because these are constant variables, they may serve as case labels in a switch over an int.
     * Since no two values are equal, two such labels can never collide.
     */
    public static final int abc_btn_check_material_anim = 2131230839;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230840;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230841;
    public static final int abc_btn_colored_material = 2131230842;
    public static final int abc_btn_default_mtrl_shape = 2131230843;
    public static final int abc_btn_radio_material = 2131230844;
    public static final int abc_btn_radio_material_anim = 2131230845;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230846;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230847;
    /**
     * Changing a literal here does not reach classes that were already built against this one,
     * because they hold their own copy of the old value; those classes must be rebuilt to see the
     * new number.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230848;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230849;
    public static final int abc_cab_background_internal_bg = 2131230850;
    public static final int abc_cab_background_top_material = 2131230851;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230852;
    public static final int abc_control_background_material = 2131230853;
    public static final int abc_dialog_material_background = 2131230854;
    public static final int abc_edit_text_material = 2131230855;
    public static final int abc_ic_ab_back_material = 2131230856;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230857;
    public static final int abc_ic_clear_material = 2131230858;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230859;
    public static final int abc_ic_go_search_api_material = 2131230860;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230861;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230862;
    public static final int abc_ic_menu_overflow_material = 2131230863;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230864;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230865;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230866;
    public static final int abc_ic_search_api_material = 2131230867;
    public static final int abc_ic_voice_search_api_material = 2131230868;
    public static final int abc_item_background_holo_dark = 2131230869;
    public static final int abc_item_background_holo_light = 2131230870;
    public static final int abc_list_divider_material = 2131230871;
    public static final int abc_list_divider_mtrl_alpha = 2131230872;
    public static final int abc_list_focused_holo = 2131230873;
    public static final int abc_list_longpressed_holo = 2131230874;
    public static final int abc_list_pressed_holo_dark = 2131230875;
    public static final int abc_list_pressed_holo_light = 2131230876;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230877;
    public static final int abc_list_selector_background_transition_holo_light = 2131230878;
    public static final int abc_list_selector_disabled_holo_dark = 2131230879;
    public static final int abc_list_selector_disabled_holo_light = 2131230880;
    public static final int abc_list_selector_holo_dark = 2131230881;
    public static final int abc_list_selector_holo_light = 2131230882;
    /**
     * Order follows plain character comparison of the whole name. That is why
     * abc_menu_hardkey_panel_mtrl_mult, at 2131230883, comes after every abc_list_ field and
     * before abc_popup_background_mtrl_mult at 2131230884.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230883;
    public static final int abc_popup_background_mtrl_mult = 2131230884;
    public static final int abc_ratingbar_indicator_material = 2131230885;
    public static final int abc_ratingbar_material = 2131230886;
    public static final int abc_ratingbar_small_material = 2131230887;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230888;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230889;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230890;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230891;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230892;
    public static final int abc_seekbar_thumb_material = 2131230893;
    public static final int abc_seekbar_tick_mark_material = 2131230894;
    public static final int abc_seekbar_track_material = 2131230895;
    public static final int abc_spinner_mtrl_am_alpha = 2131230896;
    public static final int abc_spinner_textfield_background_material = 2131230897;
    public static final int abc_star_black_48dp = 2131230898;
    public static final int abc_star_half_black_48dp = 2131230899;
    public static final int abc_switch_thumb_material = 2131230900;
    public static final int abc_switch_track_mtrl_alpha = 2131230901;
    public static final int abc_tab_indicator_material = 2131230902;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230903;
    public static final int abc_text_cursor_material = 2131230904;
    public static final int abc_text_select_handle_left_mtrl = 2131230905;
    public static final int abc_text_select_handle_middle_mtrl = 2131230906;
    public static final int abc_text_select_handle_right_mtrl = 2131230907;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230908;
    public static final int abc_textfield_default_mtrl_alpha = 2131230909;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230910;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230911;
    public static final int abc_textfield_search_material = 2131230912;
    public static final int abc_vector_test = 2131230913;
    /**
     * Here the sequence skips. abc_vector_test is 2131230913 but avd_hide_password is 2131230917,
     * a step of 4, so code must never work out one identifier by adding an offset to another.
     */
    public static final int avd_hide_password = 2131230917;
    public static final int avd_show_password = 2131230918;
    /**
     * After a jump of 21 from 2131230918, eight btn_ fields follow with no gaps, running from
     * 2131230939 to 2131230946.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230939;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230940;
    public static final int btn_checkbox_unchecked_mtrl = 2131230941;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230942;
    public static final int btn_radio_off_mtrl = 2131230943;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230944;
    public static final int btn_radio_on_mtrl = 2131230945;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230946;
    /**
     * The five design_ fields run from 2131230967 to 2131230971 without gaps, after another step
     * of 21 from the block above.
     */
    public static final int design_fab_background = 2131230967;
    public static final int design_ic_visibility = 2131230968;
    public static final int design_ic_visibility_off = 2131230969;
    public static final int design_password_eye = 2131230970;
    public static final int design_snackbar_background = 2131230971;
    /**
     * The step here is 15, from 2131230971 to 2131230986, and the next field is a further 9
     * higher.
     */
    public static final int ic_arrow_back_black_24 = 2131230986;
    /**
     * The six ic_call_ fields are consecutive, from 2131230995 to 2131231000.
     */
    public static final int ic_call_answer = 2131230995;
    public static final int ic_call_answer_low = 2131230996;
    public static final int ic_call_answer_video = 2131230997;
    public static final int ic_call_answer_video_low = 2131230998;
    public static final int ic_call_decline = 2131230999;
    public static final int ic_call_decline_low = 2131231000;
    /**
     * A jump of 11 reaches 2131231011, and ic_clock_black_24dp follows at 2131231012. Then
     * ic_keyboard_black_24dp jumps 21, to 2131231033.
     */
    public static final int ic_clear_black_24 = 2131231011;
    public static final int ic_clock_black_24dp = 2131231012;
    public static final int ic_keyboard_black_24dp = 2131231033;
    /**
     * Three ic_m3_chip_ fields sit at 2131231041 to 2131231043. After a step of 10, four ic_mtrl_
     * fields sit at 2131231053 to 2131231056.
     */
    public static final int ic_m3_chip_check = 2131231041;
    public static final int ic_m3_chip_checked_circle = 2131231042;
    public static final int ic_m3_chip_close = 2131231043;
    public static final int ic_mtrl_checked_circle = 2131231053;
    public static final int ic_mtrl_chip_checked_black = 2131231054;
    public static final int ic_mtrl_chip_checked_circle = 2131231055;
    public static final int ic_mtrl_chip_close_circle = 2131231056;
    /**
     * The largest steps in the class occur here: 28, from 2131231056 up to 2131231084, and then
     * 34, up to 2131231118 for indeterminate_static.
     */
    public static final int ic_search_black_24 = 2131231084;
    public static final int indeterminate_static = 2131231118;
    /**
     * From this field down to notify_panel_notification_icon_bg, every value equals the one above
     * plus one. That covers 72 fields, from 2131231126 to 2131231197.
     */
    public static final int m3_avd_hide_password = 2131231126;
    public static final int m3_avd_show_password = 2131231127;
    public static final int m3_bottom_sheet_drag_handle = 2131231128;
    public static final int m3_password_eye = 2131231129;
    public static final int m3_popupmenu_background_overlay = 2131231130;
    public static final int m3_radiobutton_ripple = 2131231131;
    public static final int m3_selection_control_ripple = 2131231132;
    public static final int m3_tabs_background = 2131231133;
    public static final int m3_tabs_line_indicator = 2131231134;
    public static final int m3_tabs_rounded_line_indicator = 2131231135;
    public static final int m3_tabs_transparent_background = 2131231136;
    public static final int material_cursor_drawable = 2131231137;
    public static final int material_ic_calendar_black_24dp = 2131231138;
    public static final int material_ic_clear_black_24dp = 2131231139;
    public static final int material_ic_edit_black_24dp = 2131231140;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231141;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231142;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231143;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231144;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231145;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231146;
    /**
     * The name order still holds across prefixes: material_ sorts before mtrl_, so
     * material_ic_menu_arrow_up_black_24dp at 2131231146 sits just before
     * mtrl_bottomsheet_drag_handle at 2131231147.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231147;
    public static final int mtrl_checkbox_button = 2131231148;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231149;
    public static final int mtrl_checkbox_button_icon = 2131231150;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231151;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231152;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231153;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231154;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231155;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231156;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231157;
    public static final int mtrl_dialog_background = 2131231158;
    public static final int mtrl_dropdown_arrow = 2131231159;
    public static final int mtrl_ic_arrow_drop_down = 2131231160;
    public static final int mtrl_ic_arrow_drop_up = 2131231161;
    public static final int mtrl_ic_cancel = 2131231162;
    public static final int mtrl_ic_check_mark = 2131231163;
    public static final int mtrl_ic_checkbox_checked = 2131231164;
    public static final int mtrl_ic_checkbox_unchecked = 2131231165;
    public static final int mtrl_ic_error = 2131231166;
    public static final int mtrl_ic_indeterminate = 2131231167;
    public static final int mtrl_navigation_bar_item_background = 2131231168;
    public static final int mtrl_popupmenu_background = 2131231169;
    public static final int mtrl_popupmenu_background_overlay = 2131231170;
    /**
     * A shorter name sorts before any name that extends it. So mtrl_switch_thumb is 2131231171,
     * mtrl_switch_thumb_checked is 2131231172, and mtrl_switch_thumb_checked_pressed is
     * 2131231173.
     */
    public static final int mtrl_switch_thumb = 2131231171;
    public static final int mtrl_switch_thumb_checked = 2131231172;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231173;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231174;
    public static final int mtrl_switch_thumb_pressed = 2131231175;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231176;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231177;
    public static final int mtrl_switch_thumb_unchecked = 2131231178;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231179;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231180;
    public static final int mtrl_switch_track = 2131231181;
    public static final int mtrl_switch_track_decoration = 2131231182;
    public static final int mtrl_tabs_default_indicator = 2131231183;
    public static final int navigation_empty_icon = 2131231184;
    /**
     * The notification_ names sort before notify_ because i precedes y at the first differing
     * character. So notify_panel_notification_icon_bg takes 2131231197, right after
     * notification_tile_bg at 2131231196.
     */
    public static final int notification_action_background = 2131231185;
    public static final int notification_bg = 2131231186;
    public static final int notification_bg_low = 2131231187;
    public static final int notification_bg_low_normal = 2131231188;
    public static final int notification_bg_low_pressed = 2131231189;
    public static final int notification_bg_normal = 2131231190;
    public static final int notification_bg_normal_pressed = 2131231191;
    public static final int notification_icon_background = 2131231192;
    public static final int notification_oversize_large_icon_bg = 2131231193;
    public static final int notification_template_icon_bg = 2131231194;
    public static final int notification_template_icon_low_bg = 2131231195;
    public static final int notification_tile_bg = 2131231196;
    public static final int notify_panel_notification_icon_bg = 2131231197;
    /**
     * The last three fields come after a step of 6, from 2131231197 to 2131231203. The class ends
     * at 2131231205, its largest value.
     */
    public static final int test_level_drawable = 2131231203;
    public static final int tooltip_frame_dark = 2131231204;
    public static final int tooltip_frame_light = 2131231205;

    /**
     * The only constructor is private and nothing in the class calls it. So no instance ever
     * exists, and all use of the class is through its static fields.
     */
    private R$drawable() {
    }
}
