/*
 * Holds fixed int identifiers for Android string resources, with one public static final field per
 * string name, so code can name a string with a checked Java identifier instead of a raw number.
 * The class has no methods and no state other than these constants. Callers read a field and pass
 * its value to a resource lookup, which returns the matching text. The values rise down the file,
 * so field order here also follows numeric order.
 */
package com.google.android.material;

/**
 * Being final with a private constructor, the type serves only as a namespace for its constants:
 * it cannot be instantiated or subclassed.
 */
public final class R$string {
    /**
     * Each value is a compile-time constant, so Java copies it into every class that reads the
     * field. Changing a number here therefore leaves classes built against the old number still
     * using the old value. Within a run of names the numbers step by one, as with 2131624028 here
     * and 2131624029 on the next field.
     */
    public static final int abc_action_bar_home_description = 2131624028;
    public static final int abc_action_bar_up_description = 2131624029;
    public static final int abc_action_menu_overflow_description = 2131624030;
    public static final int abc_action_mode_done = 2131624031;
    public static final int abc_activity_chooser_view_see_all = 2131624032;
    public static final int abc_activitychooserview_choose_application = 2131624033;
    public static final int abc_capital_off = 2131624034;
    public static final int abc_capital_on = 2131624035;
    public static final int abc_menu_alt_shortcut_label = 2131624036;
    public static final int abc_menu_ctrl_shortcut_label = 2131624037;
    public static final int abc_menu_delete_shortcut_label = 2131624038;
    public static final int abc_menu_enter_shortcut_label = 2131624039;
    public static final int abc_menu_function_shortcut_label = 2131624040;
    public static final int abc_menu_meta_shortcut_label = 2131624041;
    public static final int abc_menu_shift_shortcut_label = 2131624042;
    public static final int abc_menu_space_shortcut_label = 2131624043;
    public static final int abc_menu_sym_shortcut_label = 2131624044;
    public static final int abc_prepend_shortcut_label = 2131624045;
    public static final int abc_search_hint = 2131624046;
    public static final int abc_searchview_description_clear = 2131624047;
    public static final int abc_searchview_description_query = 2131624048;
    public static final int abc_searchview_description_search = 2131624049;
    public static final int abc_searchview_description_submit = 2131624050;
    public static final int abc_searchview_description_voice = 2131624051;
    public static final int abc_shareactionprovider_share_with = 2131624052;
    public static final int abc_shareactionprovider_share_with_application = 2131624053;
    public static final int abc_toolbar_collapse_description = 2131624054;
    /**
     * The sequence jumps here from 2131624054 to 2131624120. Numbers are not contiguous across the
     * class, so no identifier can be computed from another by adding an offset.
     */
    public static final int appbar_scrolling_view_behavior = 2131624120;
    public static final int bottom_sheet_behavior = 2131624138;
    public static final int character_counter_content_description = 2131624185;
    public static final int character_counter_overflowed_content_description = 2131624186;
    public static final int character_counter_pattern = 2131624187;
    public static final int chip_text = 2131624190;
    public static final int clear_text_end_icon_content_description = 2131624194;
    public static final int error_icon_content_description = 2131624334;
    public static final int exposed_dropdown_menu_content_description = 2131624340;
    public static final int fab_transformation_scrim_behavior = 2131624341;
    public static final int fab_transformation_sheet_behavior = 2131624342;
    public static final int hide_bottom_view_on_scroll_behavior = 2131624400;
    public static final int icon_content_description = 2131624440;
    public static final int item_view_role_description = 2131624469;
    /**
     * Range end comes before range start because fields follow numeric order. In this class that
     * order matches the alphabetical order of the names, not the logical order of the pair: end is
     * 2131624529 and start is 2131624530.
     */
    public static final int material_slider_range_end = 2131624529;
    public static final int material_slider_range_start = 2131624530;
    /**
     * The mtrl_ fields form one unbroken run from 2131624549 through 2131624583, which is 35
     * consecutive values. Adding or removing one of them shifts the numbers that follow, which
     * matters for any code holding copied values.
     */
    public static final int mtrl_badge_numberless_content_description = 2131624549;
    public static final int mtrl_chip_close_icon_content_description = 2131624550;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131624551;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131624552;
    public static final int mtrl_picker_a11y_next_month = 2131624553;
    public static final int mtrl_picker_a11y_prev_month = 2131624554;
    public static final int mtrl_picker_announce_current_selection = 2131624555;
    public static final int mtrl_picker_cancel = 2131624556;
    public static final int mtrl_picker_confirm = 2131624557;
    public static final int mtrl_picker_date_header_selected = 2131624558;
    public static final int mtrl_picker_date_header_title = 2131624559;
    public static final int mtrl_picker_date_header_unselected = 2131624560;
    public static final int mtrl_picker_day_of_week_column_header = 2131624561;
    public static final int mtrl_picker_invalid_format = 2131624562;
    public static final int mtrl_picker_invalid_format_example = 2131624563;
    public static final int mtrl_picker_invalid_format_use = 2131624564;
    public static final int mtrl_picker_invalid_range = 2131624565;
    public static final int mtrl_picker_navigate_to_year_description = 2131624566;
    public static final int mtrl_picker_out_of_range = 2131624567;
    public static final int mtrl_picker_range_header_only_end_selected = 2131624568;
    public static final int mtrl_picker_range_header_only_start_selected = 2131624569;
    public static final int mtrl_picker_range_header_selected = 2131624570;
    public static final int mtrl_picker_range_header_title = 2131624571;
    public static final int mtrl_picker_range_header_unselected = 2131624572;
    public static final int mtrl_picker_save = 2131624573;
    public static final int mtrl_picker_text_input_date_hint = 2131624574;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131624575;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131624576;
    public static final int mtrl_picker_text_input_day_abbr = 2131624577;
    public static final int mtrl_picker_text_input_month_abbr = 2131624578;
    public static final int mtrl_picker_text_input_year_abbr = 2131624579;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131624580;
    public static final int mtrl_picker_toggle_to_day_selection = 2131624581;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131624582;
    public static final int mtrl_picker_toggle_to_year_selection = 2131624583;
    /**
     * This starts a short consecutive run from 2131624684 to 2131624688, shared with the four
     * path_ names below, again ordered alphabetically by name.
     */
    public static final int password_toggle_content_description = 2131624684;
    public static final int path_password_eye = 2131624685;
    public static final int path_password_eye_mask_strike_through = 2131624686;
    public static final int path_password_eye_mask_visible = 2131624687;
    public static final int path_password_strike_through = 2131624688;
    /**
     * Every field must carry a distinct value, since two names with the same number would resolve
     * to the same string.
     */
    public static final int search_menu_title = 2131624848;
    public static final int status_bar_notification_info_overflow = 2131624920;

    /**
     * This private constructor blocks instantiation from outside the class. The class has no
     * instance members, so an instance would serve no purpose.
     */
    private R$string() {
    }
}
