/*
 * Holds a flat table of named int identifiers for drawable entries, one public static field per
 * name, with no methods or logic. Code elsewhere reads a field by name to get its number. The
 * class keeps no other state and needs no call order. Every value is distinct, and the values rise
 * strictly from the first field to the last, in step with the alphabetical order of the names.
 */
package app.resources;

/**
 * The class is final, so it cannot be extended, but its fields are static and not final. Each one
 * is therefore read from the class at run time rather than folded into callers as a compile-time
 * constant. For the same reason none of them can serve as a case label in a switch statement, so
 * code that branches on these ids has to compare with if-else instead.
 */
public final class DrawableIds {
  /**
   * This is the first and smallest value in the table, 2131230773. From here to abc_vector_test
   * each field is exactly one greater than the one before, so this run of 79 entries covers
   * 2131230773 through 2131230851 (2131230773 + 78). Inserting a name inside this run without
   * renumbering the fields after it would give two names the same id.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230773;
  public static int abc_action_bar_item_background_material = 2131230774;
  public static int abc_btn_borderless_material = 2131230775;
  public static int abc_btn_check_material = 2131230776;
  public static int abc_btn_check_material_anim = 2131230777;
  public static int abc_btn_check_to_on_mtrl_000 = 2131230778;
  public static int abc_btn_check_to_on_mtrl_015 = 2131230779;
  public static int abc_btn_colored_material = 2131230780;
  public static int abc_btn_default_mtrl_shape = 2131230781;
  public static int abc_btn_radio_material = 2131230782;
  public static int abc_btn_radio_material_anim = 2131230783;
  public static int abc_btn_radio_to_on_mtrl_000 = 2131230784;
  public static int abc_btn_radio_to_on_mtrl_015 = 2131230785;
  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230786;
  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230787;
  public static int abc_cab_background_internal_bg = 2131230788;
  public static int abc_cab_background_top_material = 2131230789;
  public static int abc_cab_background_top_mtrl_alpha = 2131230790;
  public static int abc_control_background_material = 2131230791;
  public static int abc_dialog_material_background = 2131230792;
  public static int abc_edit_text_material = 2131230793;
  public static int abc_ic_ab_back_material = 2131230794;
  public static int abc_ic_arrow_drop_right_black_24dp = 2131230795;
  public static int abc_ic_clear_material = 2131230796;
  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230797;
  public static int abc_ic_go_search_api_material = 2131230798;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230799;
  public static int abc_ic_menu_cut_mtrl_alpha = 2131230800;
  public static int abc_ic_menu_overflow_material = 2131230801;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230802;
  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230803;
  public static int abc_ic_menu_share_mtrl_alpha = 2131230804;
  public static int abc_ic_search_api_material = 2131230805;
  public static int abc_ic_voice_search_api_material = 2131230806;
  public static int abc_item_background_holo_dark = 2131230807;
  public static int abc_item_background_holo_light = 2131230808;
  public static int abc_list_divider_material = 2131230809;
  public static int abc_list_divider_mtrl_alpha = 2131230810;
  public static int abc_list_focused_holo = 2131230811;
  public static int abc_list_longpressed_holo = 2131230812;
  public static int abc_list_pressed_holo_dark = 2131230813;
  public static int abc_list_pressed_holo_light = 2131230814;
  public static int abc_list_selector_background_transition_holo_dark = 2131230815;
  public static int abc_list_selector_background_transition_holo_light = 2131230816;
  public static int abc_list_selector_disabled_holo_dark = 2131230817;
  public static int abc_list_selector_disabled_holo_light = 2131230818;
  public static int abc_list_selector_holo_dark = 2131230819;
  public static int abc_list_selector_holo_light = 2131230820;
  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230821;
  public static int abc_popup_background_mtrl_mult = 2131230822;
  public static int abc_ratingbar_indicator_material = 2131230823;
  public static int abc_ratingbar_material = 2131230824;
  public static int abc_ratingbar_small_material = 2131230825;
  public static int abc_scrubber_control_off_mtrl_alpha = 2131230826;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230827;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230828;
  public static int abc_scrubber_primary_mtrl_alpha = 2131230829;
  public static int abc_scrubber_track_mtrl_alpha = 2131230830;
  public static int abc_seekbar_thumb_material = 2131230831;
  public static int abc_seekbar_tick_mark_material = 2131230832;
  public static int abc_seekbar_track_material = 2131230833;
  public static int abc_spinner_mtrl_am_alpha = 2131230834;
  public static int abc_spinner_textfield_background_material = 2131230835;
  public static int abc_star_black_48dp = 2131230836;
  public static int abc_star_half_black_48dp = 2131230837;
  public static int abc_switch_thumb_material = 2131230838;
  public static int abc_switch_track_mtrl_alpha = 2131230839;
  public static int abc_tab_indicator_material = 2131230840;
  public static int abc_tab_indicator_mtrl_alpha = 2131230841;
  public static int abc_text_cursor_material = 2131230842;
  public static int abc_text_select_handle_left_mtrl = 2131230843;
  public static int abc_text_select_handle_middle_mtrl = 2131230844;
  public static int abc_text_select_handle_right_mtrl = 2131230845;
  public static int abc_textfield_activated_mtrl_alpha = 2131230846;
  public static int abc_textfield_default_mtrl_alpha = 2131230847;
  public static int abc_textfield_search_activated_mtrl_alpha = 2131230848;
  public static int abc_textfield_search_default_mtrl_alpha = 2131230849;
  public static int abc_textfield_search_material = 2131230850;
  public static int abc_vector_test = 2131230851;
  /**
   * Numbering restarts here after a gap. abc_vector_test holds 2131230851 and this field holds
   * 2131230872, a difference of 21, so no field in this class holds 2131230852 through 2131230871.
   * Code that maps a number back to a name must expect values with no match.
   */
  public static int avd_hide_password = 2131230872;
  public static int avd_show_password = 2131230873;
  public static int btn_checkbox_checked_mtrl = 2131230902;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230903;
  public static int btn_checkbox_unchecked_mtrl = 2131230904;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230905;
  /**
   * The value 2131230906 is skipped between btn_checkbox_unchecked_to_checked_mtrl_animation
   * (2131230905) and this field (2131230907). Ascending order and uniqueness still hold across the
   * hole.
   */
  public static int btn_radio_off_mtrl = 2131230907;
  public static int btn_radio_off_to_on_mtrl_animation = 2131230908;
  public static int btn_radio_on_mtrl = 2131230909;
  public static int btn_radio_on_to_off_mtrl_animation = 2131230910;
  /**
   * Fields that share a name prefix keep consecutive values, as these five do from 2131231003 to
   * 2131231007. The step from one prefix group to the next can be large, here 93 from the previous
   * 2131230910.
   */
  public static int design_fab_background = 2131231003;
  public static int design_ic_visibility = 2131231004;
  public static int design_ic_visibility_off = 2131231005;
  public static int design_password_eye = 2131231006;
  public static int design_snackbar_background = 2131231007;
  /**
   * The step into this field is the widest in the table: 2131231330 minus the previous 2131231007
   * is 323. The ic_ entries that follow are spread thinly, with 2131231384, 2131231389 and
   * 2131231512 each standing apart. Sorted names therefore do not imply neighbouring numbers; only
   * the direction of increase is kept.
   */
  public static int ic_arrow_back_black_24 = 2131231330;
  public static int ic_clear_black_24 = 2131231384;
  public static int ic_clock_black_24dp = 2131231389;
  public static int ic_keyboard_black_24dp = 2131231512;
  /**
   * These three are consecutive, 2131231530 to 2131231532, followed by a gap of 15 before
   * ic_mtrl_checked_circle at 2131231548, which starts its own run of four ending at 2131231551.
   */
  public static int ic_m3_chip_check = 2131231530;
  public static int ic_m3_chip_checked_circle = 2131231531;
  public static int ic_m3_chip_close = 2131231532;
  public static int ic_mtrl_checked_circle = 2131231548;
  public static int ic_mtrl_chip_checked_black = 2131231549;
  public static int ic_mtrl_chip_checked_circle = 2131231550;
  public static int ic_mtrl_chip_close_circle = 2131231551;
  public static int ic_search_black_24 = 2131231623;
  /**
   * The entries from m3_appbar_background through m3_tabs_transparent_background form an unbroken
   * run of eleven values, 2131231729 to 2131231739.
   */
  public static int m3_appbar_background = 2131231729;
  public static int m3_avd_hide_password = 2131231730;
  public static int m3_avd_show_password = 2131231731;
  public static int m3_password_eye = 2131231732;
  public static int m3_popupmenu_background_overlay = 2131231733;
  public static int m3_radiobutton_ripple = 2131231734;
  public static int m3_selection_control_ripple = 2131231735;
  public static int m3_tabs_background = 2131231736;
  public static int m3_tabs_line_indicator = 2131231737;
  public static int m3_tabs_rounded_line_indicator = 2131231738;
  public static int m3_tabs_transparent_background = 2131231739;
  /**
   * After the m3_ run ends at 2131231739 the next value is 2131231743, so 2131231740 through
   * 2131231742 belong to no field here.
   */
  public static int material_cursor_drawable = 2131231743;
  public static int material_ic_calendar_black_24dp = 2131231744;
  public static int material_ic_clear_black_24dp = 2131231745;
  public static int material_ic_edit_black_24dp = 2131231746;
  public static int material_ic_keyboard_arrow_left_black_24dp = 2131231747;
  public static int material_ic_keyboard_arrow_next_black_24dp = 2131231748;
  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231749;
  public static int material_ic_keyboard_arrow_right_black_24dp = 2131231750;
  public static int material_ic_menu_arrow_down_black_24dp = 2131231751;
  public static int material_ic_menu_arrow_up_black_24dp = 2131231752;
  /**
   * A run of 37 consecutive values starts here: 2131231769 for mtrl_bottomsheet_drag_handle up to
   * 2131231805 for mtrl_tabs_default_indicator (2131231769 + 36). Only the opening abc_ run is
   * longer.
   */
  public static int mtrl_bottomsheet_drag_handle = 2131231769;
  public static int mtrl_checkbox_button = 2131231770;
  public static int mtrl_checkbox_button_checked_unchecked = 2131231771;
  public static int mtrl_checkbox_button_icon = 2131231772;
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231773;
  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231774;
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231775;
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231776;
  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231777;
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231778;
  public static int mtrl_checkbox_button_unchecked_checked = 2131231779;
  public static int mtrl_dialog_background = 2131231780;
  public static int mtrl_dropdown_arrow = 2131231781;
  public static int mtrl_ic_arrow_drop_down = 2131231782;
  public static int mtrl_ic_arrow_drop_up = 2131231783;
  public static int mtrl_ic_cancel = 2131231784;
  public static int mtrl_ic_check_mark = 2131231785;
  public static int mtrl_ic_checkbox_checked = 2131231786;
  public static int mtrl_ic_checkbox_unchecked = 2131231787;
  public static int mtrl_ic_error = 2131231788;
  public static int mtrl_ic_indeterminate = 2131231789;
  public static int mtrl_navigation_bar_item_background = 2131231790;
  public static int mtrl_popupmenu_background = 2131231791;
  public static int mtrl_popupmenu_background_overlay = 2131231792;
  public static int mtrl_switch_thumb = 2131231793;
  public static int mtrl_switch_thumb_checked = 2131231794;
  public static int mtrl_switch_thumb_checked_pressed = 2131231795;
  public static int mtrl_switch_thumb_checked_unchecked = 2131231796;
  public static int mtrl_switch_thumb_pressed = 2131231797;
  public static int mtrl_switch_thumb_pressed_checked = 2131231798;
  public static int mtrl_switch_thumb_pressed_unchecked = 2131231799;
  public static int mtrl_switch_thumb_unchecked = 2131231800;
  public static int mtrl_switch_thumb_unchecked_checked = 2131231801;
  public static int mtrl_switch_thumb_unchecked_pressed = 2131231802;
  public static int mtrl_switch_track = 2131231803;
  public static int mtrl_switch_track_decoration = 2131231804;
  public static int mtrl_tabs_default_indicator = 2131231805;
  /**
   * This field stands alone between two gaps. It is 8 above mtrl_tabs_default_indicator
   * (2131231805) and 8 below notification_action_background (2131231821).
   */
  public static int navigation_empty_icon = 2131231813;
  public static int notification_action_background = 2131231821;
  public static int notification_bg = 2131231822;
  public static int notification_bg_low = 2131231823;
  public static int notification_bg_low_normal = 2131231824;
  public static int notification_bg_low_pressed = 2131231825;
  public static int notification_bg_normal = 2131231826;
  public static int notification_bg_normal_pressed = 2131231827;
  public static int notification_icon_background = 2131231828;
  /**
   * The value 2131231829 is skipped between notification_icon_background (2131231828) and this
   * field (2131231830). The run then continues without a break to
   * notify_panel_notification_icon_bg at 2131231833.
   */
  public static int notification_template_icon_bg = 2131231830;
  public static int notification_template_icon_low_bg = 2131231831;
  public static int notification_tile_bg = 2131231832;
  public static int notify_panel_notification_icon_bg = 2131231833;
  /**
   * The gap before this field is 233: 2131232066 minus the previous 2131231833. That leaves 232
   * values between them that belong to no field in this class.
   */
  public static int test_level_drawable = 2131232066;
  public static int tooltip_frame_dark = 2131232080;
  /**
   * This is the last and largest value, 2131232081, one above tooltip_frame_dark. A name added
   * after it keeps the ascending order only if it is given a larger number.
   */
  public static int tooltip_frame_light = 2131232081;
}
