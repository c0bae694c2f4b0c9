package com.ralsatec.global.google;

public final class R {
    private R() {}

    /**
     * One int constant per drawable resource, keyed by resource name. The class is final and holds no
     * state, so it serves only as a table of IDs.
     */
    public static final class drawable {

        /**
         * Private, so the class is never instantiated. The constants are only read statically.
         */
        private drawable() {
        }

        /**
         * An Android resource ID packs package, type and entry into one int as 0xPPTTEEEE. For
         * example, 2131034255 is 0x7F05008F: package 0x7F, type 0x05, entry 0x008F.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131034255;
        public static final int abc_action_bar_item_background_material = 2131034317;
        public static final int abc_btn_borderless_material = 2131034165;
        public static final int abc_btn_check_material = 2131034191;
        public static final int abc_btn_check_material_anim = 2131034314;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131034329;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131034296;
        public static final int abc_btn_colored_material = 2131034324;
        public static final int abc_btn_default_mtrl_shape = 2131034266;
        public static final int abc_btn_radio_material = 2131034358;
        public static final int abc_btn_radio_material_anim = 2131034298;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131034398;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131034396;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131034144;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131034149;
        public static final int abc_cab_background_internal_bg = 2131034220;
        public static final int abc_cab_background_top_material = 2131034146;
        public static final int abc_cab_background_top_mtrl_alpha = 2131034362;
        public static final int abc_control_background_material = 2131034368;
        public static final int abc_dialog_material_background = 2131034308;
        public static final int abc_edit_text_material = 2131034336;
        public static final int abc_ic_ab_back_material = 2131034252;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131034337;
        public static final int abc_ic_clear_material = 2131034390;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131034156;
        public static final int abc_ic_go_search_api_material = 2131034163;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131034311;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131034292;
        public static final int abc_ic_menu_overflow_material = 2131034301;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131034180;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131034253;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131034206;
        public static final int abc_ic_search_api_material = 2131034171;
        public static final int abc_ic_voice_search_api_material = 2131034209;
        public static final int abc_item_background_holo_dark = 2131034365;
        public static final int abc_item_background_holo_light = 2131034142;
        public static final int abc_list_divider_material = 2131034357;
        public static final int abc_list_divider_mtrl_alpha = 2131034181;
        public static final int abc_list_focused_holo = 2131034263;
        public static final int abc_list_longpressed_holo = 2131034147;
        public static final int abc_list_pressed_holo_dark = 2131034313;
        public static final int abc_list_pressed_holo_light = 2131034279;
        public static final int abc_list_selector_background_transition_holo_dark = 2131034389;
        public static final int abc_list_selector_background_transition_holo_light = 2131034399;
        public static final int abc_list_selector_disabled_holo_dark = 2131034356;
        public static final int abc_list_selector_disabled_holo_light = 2131034159;
        public static final int abc_list_selector_holo_dark = 2131034243;
        public static final int abc_list_selector_holo_light = 2131034320;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131034226;
        public static final int abc_popup_background_mtrl_mult = 2131034331;
        public static final int abc_ratingbar_indicator_material = 2131034370;
        public static final int abc_ratingbar_material = 2131034207;
        public static final int abc_ratingbar_small_material = 2131034294;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131034363;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131034350;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131034351;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131034196;
        public static final int abc_scrubber_track_mtrl_alpha = 2131034160;
        public static final int abc_seekbar_thumb_material = 2131034406;
        public static final int abc_seekbar_tick_mark_material = 2131034286;
        public static final int abc_seekbar_track_material = 2131034265;
        public static final int abc_spinner_mtrl_am_alpha = 2131034405;
        public static final int abc_spinner_textfield_background_material = 2131034193;
        public static final int abc_star_black_48dp = 2131034192;
        public static final int abc_star_half_black_48dp = 2131034178;
        public static final int abc_switch_thumb_material = 2131034397;
        public static final int abc_switch_track_mtrl_alpha = 2131034386;
        public static final int abc_tab_indicator_material = 2131034182;
        public static final int abc_tab_indicator_mtrl_alpha = 2131034288;
        public static final int abc_text_cursor_material = 2131034377;
        public static final int abc_text_select_handle_left_mtrl = 2131034208;
        public static final int abc_text_select_handle_middle_mtrl = 2131034303;
        public static final int abc_text_select_handle_right_mtrl = 2131034402;
        public static final int abc_textfield_activated_mtrl_alpha = 2131034256;
        public static final int abc_textfield_default_mtrl_alpha = 2131034169;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131034264;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131034342;
        public static final int abc_textfield_search_material = 2131034167;
        public static final int abc_vector_test = 2131034395;
        public static final int avd_hide_password = 2131034183;
        public static final int avd_show_password = 2131034201;
        public static final int btn_checkbox_checked_mtrl = 2131034215;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131034229;
        public static final int btn_checkbox_unchecked_mtrl = 2131034366;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131034197;
        public static final int btn_radio_off_mtrl = 2131034319;
        public static final int btn_radio_off_to_on_mtrl_animation = 2131034227;
        public static final int btn_radio_on_mtrl = 2131034168;
        public static final int btn_radio_on_to_off_mtrl_animation = 2131034177;
        public static final int common_full_open_on_phone = 2131034240;
        public static final int common_google_signin_btn_icon_dark = 2131034340;
        public static final int common_google_signin_btn_icon_dark_focused = 2131034302;
        public static final int common_google_signin_btn_icon_dark_normal = 2131034239;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131034304;
        public static final int common_google_signin_btn_icon_disabled = 2131034194;
        public static final int common_google_signin_btn_icon_light = 2131034387;
        public static final int common_google_signin_btn_icon_light_focused = 2131034290;
        public static final int common_google_signin_btn_icon_light_normal = 2131034353;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131034235;
        public static final int common_google_signin_btn_text_dark = 2131034186;
        public static final int common_google_signin_btn_text_dark_focused = 2131034382;
        public static final int common_google_signin_btn_text_dark_normal = 2131034222;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131034388;
        public static final int common_google_signin_btn_text_disabled = 2131034394;
        public static final int common_google_signin_btn_text_light = 2131034305;
        public static final int common_google_signin_btn_text_light_focused = 2131034285;
        public static final int common_google_signin_btn_text_light_normal = 2131034259;
        public static final int common_google_signin_btn_text_light_normal_background = 2131034283;
        public static final int design_bottom_navigation_item_background = 2131034233;
        public static final int design_fab_background = 2131034153;
        public static final int design_ic_visibility = 2131034162;
        public static final int design_ic_visibility_off = 2131034393;
        public static final int design_password_eye = 2131034325;
        public static final int design_snackbar_background = 2131034176;
        public static final int googleg_disabled_color_18 = 2131034271;
        public static final int googleg_standard_color_18 = 2131034261;
        /**
         * The hg_sdk_ drawables share the same 0x7F05 ID space as the abc_, mtrl_, design_ and common_
         * drawables around them. An entry number therefore identifies exactly one drawable across all
         * of these name groups.
         */
        public static final int hg_sdk_account_history_item = 2131034338;
        public static final int hg_sdk_bottom_bg = 2131034372;
        public static final int hg_sdk_check_box_style = 2131034155;
        public static final int hg_sdk_dialog_img_close = 2131034157;
        public static final int hg_sdk_help_item_style = 2131034247;
        public static final int hg_sdk_horizontal_scroll_bar = 2131034345;
        public static final int hg_sdk_horizontal_scroll_bar_bg = 2131034300;
        public static final int hg_sdk_icon_account = 2131034299;
        public static final int hg_sdk_icon_account_big = 2131034179;
        public static final int hg_sdk_icon_add_account = 2131034347;
        public static final int hg_sdk_icon_allow_down = 2131034291;
        public static final int hg_sdk_icon_back = 2131034376;
        public static final int hg_sdk_icon_check = 2131034203;
        public static final int hg_sdk_icon_common_use_bg = 2131034152;
        public static final int hg_sdk_icon_copy = 2131034248;
        public static final int hg_sdk_icon_current = 2131034378;
        public static final int hg_sdk_icon_email = 2131034145;
        public static final int hg_sdk_icon_email_login = 2131034321;
        public static final int hg_sdk_icon_facebook = 2131034287;
        public static final int hg_sdk_icon_facebook_big = 2131034348;
        public static final int hg_sdk_icon_facebook_mid = 2131034307;
        public static final int hg_sdk_icon_facebook_suid = 2131034195;
        public static final int hg_sdk_icon_gamecenter_mid = 2131034341;
        public static final int hg_sdk_icon_gamewith = 2131034289;
        public static final int hg_sdk_icon_google = 2131034379;
        public static final int hg_sdk_icon_google_big = 2131034175;
        public static final int hg_sdk_icon_google_mid = 2131034260;
        public static final int hg_sdk_icon_google_suid = 2131034334;
        public static final int hg_sdk_icon_help = 2131034250;
        public static final int hg_sdk_icon_help_call = 2131034217;
        public static final int hg_sdk_icon_help_facebook = 2131034199;
        public static final int hg_sdk_icon_ic_rm = 2131034373;
        public static final int hg_sdk_icon_line = 2131034245;
        public static final int hg_sdk_icon_line_big = 2131034332;
        public static final int hg_sdk_icon_line_mid = 2131034230;
        public static final int hg_sdk_icon_line_suid = 2131034349;
        public static final int hg_sdk_icon_login_hms = 2131034346;
        public static final int hg_sdk_icon_login_hms_big = 2131034158;
        public static final int hg_sdk_icon_login_hms_mid = 2131034273;
        public static final int hg_sdk_icon_login_oppo = 2131034316;
        public static final int hg_sdk_icon_login_oppo_big = 2131034190;
        public static final int hg_sdk_icon_login_oppo_mid = 2131034262;
        public static final int hg_sdk_icon_login_time = 2131034204;
        public static final int hg_sdk_icon_logo_phone = 2131034274;
        public static final int hg_sdk_icon_mail = 2131034385;
        public static final int hg_sdk_icon_pay_bazaar = 2131034278;
        public static final int hg_sdk_icon_pay_check = 2131034234;
        public static final int hg_sdk_icon_pay_google = 2131034164;
        public static final int hg_sdk_icon_pay_hms = 2131034282;
        public static final int hg_sdk_icon_pay_more = 2131034384;
        public static final int hg_sdk_icon_pay_mycard = 2131034241;
        public static final int hg_sdk_icon_pay_onestore = 2131034213;
        public static final int hg_sdk_icon_pay_oppo = 2131034244;
        public static final int hg_sdk_icon_pay_uncheck = 2131034297;
        public static final int hg_sdk_icon_pay_vivo = 2131034403;
        public static final int hg_sdk_icon_suid = 2131034328;
        public static final int hg_sdk_icon_switch_account = 2131034257;
        public static final int hg_sdk_icon_tourist = 2131034327;
        public static final int hg_sdk_icon_tourist_big = 2131034251;
        public static final int hg_sdk_icon_twitter = 2131034267;
        public static final int hg_sdk_icon_twitter_big = 2131034272;
        public static final int hg_sdk_icon_twitter_mid = 2131034323;
        public static final int hg_sdk_icon_twitter_suid = 2131034187;
        public static final int hg_sdk_icon_uncheck = 2131034174;
        public static final int hg_sdk_icon_white_close = 2131034392;
        public static final int hg_sdk_img_logo = 2131034221;
        public static final int hg_sdk_input_disable_style = 2131034280;
        public static final int hg_sdk_input_style = 2131034374;
        public static final int hg_sdk_login_loading = 2131034360;
        public static final int hg_sdk_login_round = 2131034318;
        public static final int hg_sdk_login_wifi = 2131034184;
        public static final int hg_sdk_progress_style = 2131034172;
        public static final int hg_sdk_protocols_accept_bg = 2131034170;
        public static final int hg_sdk_protocols_refuse_bg = 2131034202;
        public static final int hg_sdk_psd_edt_shape = 2131034367;
        public static final int hg_sdk_psd_setted_shape = 2131034258;
        public static final int hg_sdk_relate_text_bg = 2131034189;
        public static final int hg_sdk_round_red = 2131034232;
        public static final int hg_sdk_round_white = 2131034275;
        public static final int hg_sdk_scroll_bar_style = 2131034188;
        public static final int hg_sdk_stroke_corner_style = 2131034408;
        public static final int hg_sdk_ultra_img_logo = 2131034410;
        public static final int ic_clock_black_24dp = 2131034404;
        public static final int ic_keyboard_black_24dp = 2131034409;
        public static final int ic_mtrl_checked_circle = 2131034391;
        public static final int ic_mtrl_chip_checked_black = 2131034361;
        public static final int ic_mtrl_chip_checked_circle = 2131034375;
        public static final int ic_mtrl_chip_close_circle = 2131034326;
        public static final int material_cursor_drawable = 2131034242;
        public static final int material_ic_calendar_black_24dp = 2131034293;
        public static final int material_ic_clear_black_24dp = 2131034310;
        public static final int material_ic_edit_black_24dp = 2131034198;
        public static final int material_ic_keyboard_arrow_left_black_24dp = 2131034205;
        public static final int material_ic_keyboard_arrow_next_black_24dp = 2131034306;
        public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131034400;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 2131034148;
        public static final int material_ic_menu_arrow_down_black_24dp = 2131034276;
        public static final int material_ic_menu_arrow_up_black_24dp = 2131034143;
        public static final int mtrl_dialog_background = 2131034236;
        public static final int mtrl_dropdown_arrow = 2131034381;
        public static final int mtrl_ic_arrow_drop_down = 2131034268;
        public static final int mtrl_ic_arrow_drop_up = 2131034315;
        public static final int mtrl_ic_cancel = 2131034277;
        public static final int mtrl_ic_error = 2131034352;
        public static final int mtrl_popupmenu_background = 2131034309;
        public static final int mtrl_popupmenu_background_dark = 2131034371;
        public static final int mtrl_tabs_default_indicator = 2131034284;
        public static final int navigation_empty_icon = 2131034141;
        /**
         * These twelve fields hold consecutive values from 2131034129 to 2131034140 (entries 0x0011 to
         * 0x001C), the lowest in the class. The run is a property of the values only, not an order
         * other code may rely on.
         */
        public static final int notification_action_background = 2131034129;
        public static final int notification_bg = 2131034130;
        public static final int notification_bg_low = 2131034131;
        public static final int notification_bg_low_normal = 2131034132;
        public static final int notification_bg_low_pressed = 2131034133;
        public static final int notification_bg_normal = 2131034134;
        public static final int notification_bg_normal_pressed = 2131034135;
        public static final int notification_icon_background = 2131034136;
        public static final int notification_template_icon_bg = 2131034137;
        public static final int notification_template_icon_low_bg = 2131034138;
        public static final int notification_tile_bg = 2131034139;
        public static final int notify_panel_notification_icon_bg = 2131034140;
        public static final int test_custom_background = 2131034237;
        public static final int test_level_drawable = 2131034343;
        public static final int tooltip_frame_dark = 2131034161;
        public static final int tooltip_frame_light = 2131034214;
    }
}
