package studio.sytator.obnorel;

/**
 * Holder of int constants only, grouped by kind in nested classes. Every field is static final
 * with a literal initializer, so each is a compile-time constant. The compiler copies the number
 * into each class that reads it. If a value here changes, every class that uses it must be
 * recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * Callers name these as R2.style.X, so renaming this lower-case nested class breaks every
     * reference. Values here run from 10516 to 10640 with no gaps: 125 entries. That range does
     * not overlap the string block below, so within this file a number belongs to one entry of one
     * kind only.
     */
    public static final class style {
        /**
         * The first entry sets the base of the run. Each later entry is one more than the one
         * above it, so an entry's value is 10516 plus its position from zero. For example,
         * Widget_MaterialComponents_Button is at position 20, giving 10536.
         */
        public static final int Widget_MaterialComponents_ActionBar_Primary = 10516;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 10517;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 10518;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 10519;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 10520;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 10521;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 10522;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 10523;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 10524;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 10525;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 10526;
        public static final int Widget_MaterialComponents_Badge = 10527;
        public static final int Widget_MaterialComponents_BottomAppBar = 10528;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 10529;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 10530;
        public static final int Widget_MaterialComponents_BottomNavigationView = 10531;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 10532;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 10533;
        public static final int Widget_MaterialComponents_BottomSheet = 10534;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 10535;
        public static final int Widget_MaterialComponents_Button = 10536;
        public static final int Widget_MaterialComponents_Button_Icon = 10537;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 10538;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 10539;
        public static final int Widget_MaterialComponents_Button_TextButton = 10540;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 10541;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 10542;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 10543;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 10544;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 10545;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 10546;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 10547;
        public static final int Widget_MaterialComponents_CardView = 10548;
        public static final int Widget_MaterialComponents_CheckedTextView = 10549;
        public static final int Widget_MaterialComponents_Chip_Action = 10550;
        public static final int Widget_MaterialComponents_Chip_Choice = 10551;
        public static final int Widget_MaterialComponents_Chip_Entry = 10552;
        public static final int Widget_MaterialComponents_Chip_Filter = 10553;
        public static final int Widget_MaterialComponents_ChipGroup = 10554;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 10555;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 10556;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 10557;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 10558;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 10559;
        public static final int Widget_MaterialComponents_FloatingActionButton = 10560;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 10561;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 10562;
        public static final int Widget_MaterialComponents_MaterialCalendar = 10563;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 10564;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 10565;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 10566;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 10567;
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 10568;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 10569;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 10570;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 10571;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 10572;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 10573;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 10574;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 10575;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 10576;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 10577;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 10578;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 10579;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 10580;
        public static final int Widget_MaterialComponents_NavigationView = 10581;
        public static final int Widget_MaterialComponents_PopupMenu = 10582;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 10583;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 10584;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 10585;
        public static final int Widget_MaterialComponents_ShapeableImageView = 10586;
        public static final int Widget_MaterialComponents_Slider = 10587;
        public static final int Widget_MaterialComponents_Snackbar = 10588;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 10589;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 10590;
        public static final int Widget_MaterialComponents_TabLayout = 10591;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 10592;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 10593;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 10594;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 10595;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 10596;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 10597;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 10598;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 10599;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 10600;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 10601;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 10602;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 10603;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 10604;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 10605;
        public static final int Widget_MaterialComponents_TextView = 10606;
        public static final int Widget_MaterialComponents_Toolbar = 10607;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 10608;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 10609;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 10610;
        public static final int Widget_MaterialComponents_Tooltip = 10611;
        /**
         * This is the last entry with a capitalised prefix, and lower-case names follow from here.
         * Values still rise by one across that change in case, so the run stays unbroken at 10612
         * to 10613.
         */
        public static final int Widget_Support_CoordinatorLayout = 10612;
        public static final int amu_Bubble_TextAppearance_Dark = 10613;
        public static final int amu_Bubble_TextAppearance_Light = 10614;
        public static final int amu_ClusterIcon_TextAppearance = 10615;
        public static final int authsdk_activity_dialog = 10616;
        public static final int authsdk_app_theme_day = 10617;
        public static final int authsdk_app_theme_light = 10618;
        public static final int authsdk_dialog = 10619;
        public static final int authsdk_loading_dialog = 10620;
        public static final int bottom_linear = 10621;
        public static final int bottom_text = 10622;
        public static final int chat_content_date_style = 10623;
        public static final int chat_text_date_style = 10624;
        public static final int chat_text_name_style = 10625;
        public static final int dialogFromBottomWindowAnim = 10626;
        public static final int dialog_noframe = 10627;
        public static final int horizontal_slide = 10628;
        public static final int lanuchmodes_theme = 10629;
        public static final int mobcommon_DialogStyle = 10630;
        public static final int mobcommon_TranslucentTheme = 10631;
        public static final int myRatingBar = 10632;
        public static final int mycheckbox = 10633;
        public static final int popupwindow_anim_style = 10634;
        public static final int roundedCornerImageStyle = 10635;
        public static final int shapeableimageview = 10636;
        public static final int shareDialog_style = 10637;
        public static final int splash_theme = 10638;
        public static final int time_dialog = 10639;
        /**
         * Last style entry; 10640 - 10516 + 1 = 125 values. A new entry placed after this one and
         * kept contiguous would take 10641.
         */
        public static final int upload_dialog = 10640;
    }

    /**
     * Same layout as style but its own range: 7953 to 8176, 224 entries, one value per name. The
     * two ranges are far apart, so a style value cannot be mistaken for a string value or the
     * reverse.
     */
    public static final class string {
        /**
         * Base of the string run. Each following entry adds one, so the value of an entry is 7953
         * plus its zero-based position. BUTTON_abandon at position 17 is 7970.
         */
        public static final int ALERT_Cancel_Order = 7953;
        public static final int ALERT_Close_Jpush = 7954;
        public static final int ALERT_cart_empty_TITLE = 7955;
        public static final int ALERT_delete_TITLE = 7956;
        public static final int ALERT_delete_account_TITLE = 7957;
        public static final int ALERT_delete_photo_TITLE = 7958;
        public static final int ALERT_delete_voice_TITLE = 7959;
        public static final int ALERT_order_abandon_TITLE = 7960;
        public static final int ALERT_payment_cancel_SUBTITLE = 7961;
        public static final int ALERT_payment_cancel_TITLE = 7962;
        public static final int ALERT_user_logout_TITLE = 7963;
        public static final int ALERT_user_social_binding_abortPassword_SUBTITLE = 7964;
        public static final int ALERT_user_social_binding_abortPassword_TITLE = 7965;
        public static final int APP_ANDROID_permission_call = 7966;
        public static final int APP_ANDROID_quitConfirmation = 7967;
        public static final int BUBBLE_browse_differentLocation_TEXT = 7968;
        public static final int BUTTON_Appreciate_the_rider = 7969;
        public static final int BUTTON_abandon = 7970;
        public static final int BUTTON_abort = 7971;
        public static final int BUTTON_appraise = 7972;
        public static final int BUTTON_appraise_success = 7973;
        public static final int BUTTON_buy = 7974;
        public static final int BUTTON_cancel = 7975;
        public static final int BUTTON_checkout = 7976;
        public static final int BUTTON_confirm = 7977;
        public static final int BUTTON_continue = 7978;
        public static final int BUTTON_delete = 7979;
        public static final int BUTTON_delete_account = 7980;
        public static final int BUTTON_empty = 7981;
        public static final int BUTTON_grantAccess = 7982;
        public static final int BUTTON_login = 7983;
        public static final int BUTTON_logout = 7984;
        public static final int BUTTON_notNow = 7985;
        public static final int BUTTON_orderAgain = 7986;
        public static final int BUTTON_reOrder = 7987;
        public static final int BUTTON_recharge = 7988;
        public static final int BUTTON_refresh = 7989;
        public static final int BUTTON_reload = 7990;
        public static final int BUTTON_resend = 7991;
        public static final int BUTTON_resend_countdown = 7992;
        public static final int BUTTON_reset = 7993;
        public static final int BUTTON_save = 7994;
        public static final int BUTTON_send = 7995;
        public static final int BUTTON_submit = 7996;
        public static final int BUTTON_update = 7997;
        public static final int Birthday_Not_Null = 7998;
        public static final int Birthday_Year_Not_Null = 7999;
        public static final int Did_not_download = 8000;
        public static final int Download_the_pictures = 8001;
        public static final int Download_the_pictures_new = 8002;
        public static final int EDITOR_address_TITLE_edit = 8003;
        public static final int EDITOR_address_TITLE_new = 8004;
        public static final int EDITOR_fapiao_TITLE_edit = 8005;
        public static final int EDITOR_fapiao_TITLE_new = 8006;
        /**
         * The two network error notes are adjacent, 8007 and 8008. Nothing in these constants
         * groups them apart from their names.
         */
        public static final int ERROR_network_connectionLost_NOTE = 8007;
        public static final int ERROR_network_serverInternal_NOTE = 8008;
        public static final int FLYOUT_captcha_SUBTITLE = 8009;
        public static final int FORM_birthday = 8010;
        public static final int FORM_captcha_refresh = 8011;
        public static final int FORM_countryRegion = 8012;
        public static final int FORM_email = 8013;
        public static final int FORM_gender = 8014;
        public static final int FORM_name = 8015;
        public static final int FORM_nickname = 8016;
        public static final int FORM_password = 8017;
        public static final int FORM_phone = 8018;
        public static final int FORM_required = 8019;
        public static final int FORM_validation_ERROR_confirmPassword = 8020;
        public static final int FORM_validation_ERROR_email = 8021;
        public static final int FORM_validation_ERROR_phone = 8022;
        public static final int Failed_to_download_file = 8023;
        public static final int File_does_not_exist = 8024;
        public static final int GENERAL_about = 8025;
        public static final int GENERAL_account = 8026;
        public static final int GENERAL_add = 8027;
        public static final int GENERAL_banquet = 8028;
        public static final int GENERAL_bar = 8029;
        public static final int GENERAL_browse = 8030;
        public static final int GENERAL_cart = 8031;
        public static final int GENERAL_change = 8032;
        public static final int GENERAL_date = 8033;
        public static final int GENERAL_discover = 8034;
        public static final int GENERAL_drink = 8035;
        public static final int GENERAL_dsc = 8036;
        public static final int GENERAL_dsc1 = 8037;
        public static final int GENERAL_facebook = 8038;
        public static final int GENERAL_fair = 8039;
        public static final int GENERAL_instagram = 8040;
        public static final int GENERAL_loading = 8041;
        public static final int GENERAL_manage = 8042;
        public static final int GENERAL_orders = 8043;
        public static final int GENERAL_qq = 8044;
        public static final int GENERAL_recommendations = 8045;
        public static final int GENERAL_redeem = 8046;
        public static final int GENERAL_redeem_right = 8047;
        public static final int GENERAL_search = 8048;
        public static final int GENERAL_star = 8049;
        public static final int GENERAL_time = 8050;
        public static final int GENERAL_twitter = 8051;
        public static final int GENERAL_update = 8052;
        public static final int GENERAL_vip = 8053;
        public static final int GENERAL_wechat = 8054;
        public static final int GENERAL_wechatOfficialAccount = 8055;
        public static final int GENERAL_wechatOfficialServiceAccount = 8056;
        public static final int GENERAL_weibo = 8057;
        public static final int Have_downloaded = 8058;
        public static final int Is_download_voice_click_later = 8059;
        public static final int LIST_address_city_Shanghai = 8060;
        public static final int LIST_address_city_Taiyuan = 8061;
        public static final int LIST_address_city_beijing = 8062;
        public static final int LIST_address_locationNickname_home = 8063;
        public static final int LIST_address_locationNickname_office = 8064;
        public static final int LIST_address_locationNickname_school = 8065;
        public static final int LIST_fapiao_companyOrg = 8066;
        public static final int LIST_fapiao_individual = 8067;
        public static final int LIST_fapiao_no = 8068;
        /**
         * The gender options take five consecutive values, 8069 to 8073. Any indexing into them by
         * offset from LIST_gender_female depends on the order shown here, not on meaning.
         */
        public static final int LIST_gender_female = 8069;
        public static final int LIST_gender_male = 8070;
        public static final int LIST_gender_notSpecified = 8071;
        public static final int LIST_gender_other = 8072;
        public static final int LIST_gender_secret = 8073;
        /**
         * The language options run 8074 to 8077 in name order, so LIST_language_default sits
         * between de and en rather than first. Code that treats the lowest value as the default
         * would get LIST_language_de instead.
         */
        public static final int LIST_language_de = 8074;
        public static final int LIST_language_default = 8075;
        public static final int LIST_language_en = 8076;
        public static final int LIST_language_zhCn = 8077;
        /**
         * The four payment-method entries are consecutive, 8078 to 8081. Like the other LIST_
         * groups, their order follows the names and not any ranking.
         */
        public static final int LIST_payment_method_alipay = 8078;
        public static final int LIST_payment_method_cash = 8079;
        public static final int LIST_payment_method_paypal = 8080;
        public static final int LIST_payment_method_wechat = 8081;
        public static final int Nicknames_Not_Null = 8082;
        public static final int OVERLAY_update_TITLE = 8083;
        public static final int OVERLAY_update_action_LABEL = 8084;
        public static final int Open_the_equipment_failure = 8085;
        public static final int PICKER_accountAssistant_SUBTITLE = 8086;
        public static final int PICKER_accountAssistant_TITLE = 8087;
        public static final int PICKER_accountAssistant_resetPassword = 8088;
        public static final int PICKER_accountAssistant_support_call = 8089;
        public static final int PICKER_accountAssistant_support_chat = 8090;
        public static final int PICKER_accountAssistant_support_email = 8091;
        public static final int PICKER_address_ERROR_location_outOfRange_SUBTITLE = 8092;
        public static final int PICKER_address_TITLE = 8093;
        public static final int PICKER_address_TITLE_empty = 8094;
        public static final int PICKER_address_TITLE_select = 8095;
        public static final int PICKER_address_nearby = 8096;
        public static final int PICKER_address_warning_location_denied_TITLE = 8097;
        public static final int PICKER_address_warning_location_denied_label = 8098;
        public static final int PICKER_address_warning_location_disabled_TITLE = 8099;
        public static final int PICKER_address_warning_location_disabled_label = 8100;
        public static final int PICKER_balance_TITLE = 8101;
        public static final int PICKER_balance_dont = 8102;
        public static final int PICKER_balance_use = 8103;
        public static final int PICKER_deliveryTime_SUBTITLE = 8104;
        public static final int PICKER_deliveryTime_TITLE = 8105;
        public static final int PICKER_deliveryTime_action_asap = 8106;
        public static final int PICKER_deliveryTime_action_confirmDate = 8107;
        public static final int PICKER_deliveryTime_action_confirmTime = 8108;
        public static final int PICKER_fapiao_STATE_edit_SUBTITLE = 8109;
        public static final int PICKER_fapiao_STATE_edit_TITLE = 8110;
        public static final int PICKER_fapiao_TITLE = 8111;
        public static final int PICKER_language_SUBTITLE = 8112;
        public static final int PICKER_language_TITLE = 8113;
        public static final int PICKER_time_TITLE_select = 8114;
        public static final int PICKER_utensils_SUBTITLE = 8115;
        public static final int PICKER_utensils_TITLE = 8116;
        public static final int PICKER_utensils_custom_PLACEHOLDER = 8117;
        public static final int PICKER_utensils_no = 8118;
        /**
         * The PLACEHOLDER_ entries fill 8119 to 8134 without a break. Their spelling is used as it
         * stands, since every caller binds to the exact field name.
         */
        public static final int PLACEHOLDER_captcha = 8119;
        public static final int PLACEHOLDER_code = 8120;
        public static final int PLACEHOLDER_comment = 8121;
        public static final int PLACEHOLDER_confirmNewPassword = 8122;
        public static final int PLACEHOLDER_confirmPassword = 8123;
        public static final int PLACEHOLDER_email = 8124;
        public static final int PLACEHOLDER_limit_maximum = 8125;
        public static final int PLACEHOLDER_name = 8126;
        public static final int PLACEHOLDER_newPassword = 8127;
        public static final int PLACEHOLDER_notSet = 8128;
        public static final int PLACEHOLDER_note = 8129;
        public static final int PLACEHOLDER_password = 8130;
        public static final int PLACEHOLDER_phone = 8131;
        public static final int PLACEHOLDER_speicalRequirements = 8132;
        public static final int PLACEHOLDER_unfilled = 8133;
        public static final int PLACEHOLDER_verificationCode = 8134;
        public static final int POPUP_browse_changeTime_warning_cartNotEmpty_SUBTITLE = 8135;
        public static final int POPUP_browse_changeTime_warning_cartNotEmpty_TITLE = 8136;
        public static final int POPUP_browse_changeTime_warning_cartNotEmpty_action_browse = 8137;
        public static final int POPUP_browse_changeTime_warning_cartNotEmpty_action_viewCart = 8138;
        public static final int POPUP_capability_cameraRoll_SUBTITLE_download = 8139;
        public static final int POPUP_capability_cameraRoll_TITLE = 8140;
        public static final int POPUP_capability_camera_SUBTITLE_photo = 8141;
        public static final int POPUP_capability_camera_SUBTITLE_qr = 8142;
        public static final int POPUP_capability_camera_TITLE = 8143;
        public static final int POPUP_capability_contact_SUBTITLE = 8144;
        public static final int POPUP_capability_contact_TITLE = 8145;
        public static final int POPUP_capability_location_SUBTITLE_address = 8146;
        public static final int POPUP_capability_location_SUBTITLE_nearby = 8147;
        public static final int POPUP_capability_location_TITLE = 8148;
        public static final int POPUP_capability_microphone_SUBTITLE_message = 8149;
        public static final int POPUP_capability_microphone_TITLE = 8150;
        public static final int POPUP_capability_notification_SUBTITLE = 8151;
        public static final int POPUP_capability_notification_TITLE = 8152;
        public static final int POPUP_shopClosed_SUBTITLE = 8153;
        public static final int POPUP_shopClosed_TITLE = 8154;
        public static final int POPUP_shopClosed_action_browse = 8155;
        public static final int POPUP_shopClosed_action_close = 8156;
        public static final int POPUP_support_SUBTITLE_general = 8157;
        public static final int POPUP_support_SUBTITLE_orderNumber = 8158;
        public static final int POPUP_support_TITLE = 8159;
        public static final int POPUP_support_action_call = 8160;
        public static final int POPUP_support_action_chat = 8161;
        /**
         * RATING_1 to RATING_5 hold five consecutive values, 8162 to 8166, so RATING_n equals 8161
         * + n. Code that picks one by adding a score to RATING_1 relies on this run staying
         * unbroken and in this order. A score of 3 gives 8162 + 2 = 8164, and a score of 0 or 6
         * would land on the neighbouring entries.
         */
        public static final int RATING_1 = 8162;
        public static final int RATING_2 = 8163;
        public static final int RATING_3 = 8164;
        public static final int RATING_4 = 8165;
        public static final int RATING_5 = 8166;
        public static final int Recording_without_permission = 8167;
        public static final int Send_voice_need_sdcard_support = 8168;
        public static final int Sex_Not_Null = 8169;
        public static final int Shop_address = 8170;
        public static final int TOAST_address_edit_error_cityFirst = 8171;
        public static final int TOAST_error_FORM_TEMPLATE_unFilled = 8172;
        public static final int TOAST_error_FORM_TEMPLATE_unSelected = 8173;
        public static final int TOAST_error_FORM_TEMPLATE_unset = 8174;
        public static final int TOAST_error_FORM_limit_maximum = 8175;
        /**
         * Last string entry; 8176 - 7953 + 1 = 224 values. Because these are compile-time
         * constants, they are valid as switch case labels and annotation arguments. Any such use
         * fails to compile if an entry is removed.
         */
        public static final int TOAST_error_PICKER_deliveryTime_outOfRange = 8176;
    }
}
