package studio.sytator.obnorel;

/**
 * Holds only static int constants, grouped by resource kind into nested classes. Each field is
 * static, final and set from a literal, so it is a compile-time constant. Java copies its value
 * into every class that reads it, and a changed number reaches those classes only when they are
 * recompiled. Because they are constants, these fields can also serve as switch case labels and
 * annotation element values. No number is used twice across the groups, and the ranges do not
 * overlap: layout is 7195–7727, menu 7951, plurals 7952, string 9552–9881. So an int taken from
 * here belongs to exactly one group.
 */
public final class R2 {

    /**
     * The single entry here, 7952, sits one above menu's 7951 even though this class is declared
     * first. Numbering does not follow declaration order across the nested classes.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 7952;
    }

    /**
     * Its one value, 7951, lies between the layout and string ranges. A new value must not reuse
     * it.
     */
    public static final class menu {
        public static final int menukyout = 7951;
    }

    /**
     * From abc_action_bar_title_item (7195) to activity_search_address (7330), the 136 names rise
     * by exactly one with no gaps. They follow character-code order of the names, so a digit sorts
     * before '_'. For example, activity_login is 7288, activity_login2 is 7289 and
     * activity_login_set_password is 7290. No free number is left inside this run.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 7195;
        public static final int abc_action_bar_up_container = 7196;
        public static final int abc_action_menu_item_layout = 7197;
        public static final int abc_action_menu_layout = 7198;
        public static final int abc_action_mode_bar = 7199;
        public static final int abc_action_mode_close_item_material = 7200;
        public static final int abc_activity_chooser_view = 7201;
        public static final int abc_activity_chooser_view_list_item = 7202;
        public static final int abc_alert_dialog_button_bar_material = 7203;
        public static final int abc_alert_dialog_material = 7204;
        public static final int abc_alert_dialog_title_material = 7205;
        public static final int abc_cascading_menu_item_layout = 7206;
        public static final int abc_dialog_title_material = 7207;
        public static final int abc_expanded_menu_layout = 7208;
        public static final int abc_list_menu_item_checkbox = 7209;
        public static final int abc_list_menu_item_icon = 7210;
        public static final int abc_list_menu_item_layout = 7211;
        public static final int abc_list_menu_item_radio = 7212;
        public static final int abc_popup_menu_header_item_layout = 7213;
        public static final int abc_popup_menu_item_layout = 7214;
        public static final int abc_screen_content_include = 7215;
        public static final int abc_screen_simple = 7216;
        public static final int abc_screen_simple_overlay_action_mode = 7217;
        public static final int abc_screen_toolbar = 7218;
        public static final int abc_search_dropdown_item_icons_2line = 7219;
        public static final int abc_search_view = 7220;
        public static final int abc_select_dialog_material = 7221;
        public static final int abc_tooltip = 7222;
        public static final int account_birthday_moon_and_sun = 7223;
        public static final int account_birthday_year = 7224;
        public static final int account_coupon = 7225;
        public static final int account_coupon_layout = 7226;
        public static final int account_look_up = 7227;
        public static final int account_sex = 7228;
        public static final int account_state_dialog = 7229;
        public static final int account_title = 7230;
        public static final int account_upload_the_picture = 7231;
        public static final int activity_about_us = 7232;
        public static final int activity_account_agreement_document = 7233;
        public static final int activity_account_favorites = 7234;
        public static final int activity_account_individual_invoice = 7235;
        public static final int activity_account_info = 7236;
        public static final int activity_account_modify = 7237;
        public static final int activity_account_new_address = 7238;
        public static final int activity_account_new_address2 = 7239;
        public static final int activity_account_remove_binding = 7240;
        public static final int activity_account_validation = 7241;
        public static final int activity_ad = 7242;
        public static final int activity_add_new_headers = 7243;
        public static final int activity_address = 7244;
        public static final int activity_apply_for_invoice = 7245;
        public static final int activity_appreciate_the_rider = 7246;
        public static final int activity_banner = 7247;
        public static final int activity_bind_phone = 7248;
        public static final int activity_binding_old_account = 7249;
        public static final int activity_browse_details = 7250;
        public static final int activity_buycard_list = 7251;
        public static final int activity_card_history = 7252;
        public static final int activity_carddetails = 7253;
        public static final int activity_change_password = 7254;
        public static final int activity_city_choice = 7255;
        public static final int activity_comment_details = 7256;
        public static final int activity_comments = 7257;
        public static final int activity_comments2 = 7258;
        public static final int activity_countries_code = 7259;
        public static final int activity_coupon = 7260;
        public static final int activity_coupon_exchange = 7261;
        public static final int activity_coupon_from_banner = 7262;
        public static final int activity_coupons = 7263;
        public static final int activity_delete_account = 7264;
        public static final int activity_discover_search = 7265;
        public static final int activity_discover_web = 7266;
        public static final int activity_drink = 7267;
        public static final int activity_ecommerce = 7268;
        public static final int activity_ecommerce_sort_product_list = 7269;
        public static final int activity_endisable_service = 7270;
        public static final int activity_event_restaurant = 7271;
        public static final int activity_event_restaurant2 = 7272;
        public static final int activity_ever_bought = 7273;
        public static final int activity_exchange = 7274;
        public static final int activity_fair_tab_detail = 7275;
        public static final int activity_forget_password = 7276;
        public static final int activity_home_search_address = 7277;
        public static final int activity_hot_restaurant = 7278;
        public static final int activity_hour = 7279;
        public static final int activity_image_crop = 7280;
        public static final int activity_image_grid = 7281;
        public static final int activity_image_preview = 7282;
        public static final int activity_imchat = 7283;
        public static final int activity_invite_history = 7284;
        public static final int activity_invoice_detail = 7285;
        public static final int activity_invoice_records = 7286;
        public static final int activity_jyweb = 7287;
        public static final int activity_login = 7288;
        public static final int activity_login2 = 7289;
        public static final int activity_login_set_password = 7290;
        public static final int activity_login_transition = 7291;
        public static final int activity_main = 7292;
        public static final int activity_main2 = 7293;
        public static final int activity_manage_headers = 7294;
        public static final int activity_map = 7295;
        public static final int activity_merchant_entry = 7296;
        public static final int activity_mipush = 7297;
        public static final int activity_mutlist_shop = 7298;
        public static final int activity_my_address = 7299;
        public static final int activity_my_exchange = 7300;
        public static final int activity_my_invoice = 7301;
        public static final int activity_my_recommend = 7302;
        public static final int activity_my_review = 7303;
        public static final int activity_my_vip = 7304;
        public static final int activity_mycardslist = 7305;
        public static final int activity_new_address = 7306;
        public static final int activity_new_address_two = 7307;
        public static final int activity_new_bd_map = 7308;
        public static final int activity_new_gd_map = 7309;
        public static final int activity_new_login_uiactivity = 7310;
        public static final int activity_new_pwd_login = 7311;
        public static final int activity_new_search = 7312;
        public static final int activity_note = 7313;
        public static final int activity_order_coupon = 7314;
        public static final int activity_order_new_detail = 7315;
        public static final int activity_order_new_detail2 = 7316;
        public static final int activity_our_web = 7317;
        public static final int activity_rebuild_coupon_from_banner = 7318;
        public static final int activity_recommend = 7319;
        public static final int activity_register_login = 7320;
        public static final int activity_reset_password = 7321;
        public static final int activity_restaurant = 7322;
        public static final int activity_restaurant_new_detail1 = 7323;
        public static final int activity_restaurant_shop_qualification = 7324;
        public static final int activity_run_address = 7325;
        public static final int activity_run_order_detail = 7326;
        public static final int activity_run_search_address = 7327;
        public static final int activity_run_submit_order = 7328;
        public static final int activity_search = 7329;
        public static final int activity_search_address = 7330;
        /**
         * This field has the same name as its enclosing class, which Java allows; it is read as
         * R2.layout.layout. Its value, 7727, is 397 above the end of the run at 7330. Code that
         * treats the layout ids as one block from the first to the last name would take in 396
         * numbers that nothing here defines.
         */
        public static final int layout = 7727;
    }

    /**
     * Inside R2, the name string means this nested class and not java.lang.String; Java tells the
     * two apart by case. The 330 entries run without gaps from 9552 to 9881, ascending by one in
     * character-code order. Upper case sorts before '_', and '_' before lower case. So toBackLogin
     * (9746) comes before to_pay (9747), and upload_method_TITLE (9779) before upload_method_photo
     * (9780).
     */
    public static final class string {
        public static final int ssdk_instagram_client_inavailable = 9552;
        public static final int ssdk_instapager_email_or_password_incorrect = 9553;
        public static final int ssdk_instapager_login_html = 9554;
        public static final int ssdk_instapaper = 9555;
        public static final int ssdk_instapaper_email = 9556;
        public static final int ssdk_instapaper_login = 9557;
        public static final int ssdk_instapaper_logining = 9558;
        public static final int ssdk_instapaper_pwd = 9559;
        public static final int ssdk_kaixin = 9560;
        public static final int ssdk_kakaostory = 9561;
        public static final int ssdk_kakaostory_client_inavailable = 9562;
        public static final int ssdk_kakaotalk = 9563;
        public static final int ssdk_kakaotalk_client_inavailable = 9564;
        public static final int ssdk_kuaishou = 9565;
        public static final int ssdk_laiwang = 9566;
        public static final int ssdk_laiwang_client_inavailable = 9567;
        public static final int ssdk_laiwangmoments = 9568;
        public static final int ssdk_line = 9569;
        public static final int ssdk_line_client_inavailable = 9570;
        public static final int ssdk_linkedin = 9571;
        public static final int ssdk_littleredbook = 9572;
        public static final int ssdk_meipai = 9573;
        public static final int ssdk_mingdao = 9574;
        public static final int ssdk_mingdao_share_content = 9575;
        public static final int ssdk_neteasemicroblog = 9576;
        public static final int ssdk_oasis = 9577;
        public static final int ssdk_oks_cancel = 9578;
        public static final int ssdk_oks_confirm = 9579;
        public static final int ssdk_oks_contacts = 9580;
        public static final int ssdk_oks_multi_share = 9581;
        public static final int ssdk_oks_pull_to_refresh = 9582;
        public static final int ssdk_oks_refreshing = 9583;
        public static final int ssdk_oks_release_to_refresh = 9584;
        public static final int ssdk_oks_share = 9585;
        public static final int ssdk_oks_share_canceled = 9586;
        public static final int ssdk_oks_share_completed = 9587;
        public static final int ssdk_oks_share_failed = 9588;
        public static final int ssdk_oks_sharing = 9589;
        public static final int ssdk_pinterest = 9590;
        public static final int ssdk_pinterest_client_inavailable = 9591;
        public static final int ssdk_plurk = 9592;
        public static final int ssdk_pocket = 9593;
        public static final int ssdk_qq = 9594;
        public static final int ssdk_qq_client_inavailable = 9595;
        public static final int ssdk_qzone = 9596;
        public static final int ssdk_reddit = 9597;
        public static final int ssdk_renren = 9598;
        public static final int ssdk_share_to_facebook = 9599;
        public static final int ssdk_share_to_googleplus = 9600;
        public static final int ssdk_share_to_mingdao = 9601;
        public static final int ssdk_share_to_qq = 9602;
        public static final int ssdk_share_to_qzone = 9603;
        public static final int ssdk_share_to_qzone_default = 9604;
        public static final int ssdk_share_to_youtube = 9605;
        public static final int ssdk_shortmessage = 9606;
        public static final int ssdk_sina_web_close = 9607;
        public static final int ssdk_sina_web_login_title = 9608;
        public static final int ssdk_sina_web_net_error = 9609;
        public static final int ssdk_sina_web_refresh = 9610;
        public static final int ssdk_sina_web_title = 9611;
        public static final int ssdk_sinaweibo = 9612;
        public static final int ssdk_sms_btn_next = 9613;
        public static final int ssdk_sms_btn_sende_voice = 9614;
        public static final int ssdk_sms_btn_submit = 9615;
        public static final int ssdk_sms_china = 9616;
        public static final int ssdk_sms_choose_country = 9617;
        public static final int ssdk_sms_code = 9618;
        public static final int ssdk_sms_country_search = 9619;
        public static final int ssdk_sms_dialog_btn_back = 9620;
        public static final int ssdk_sms_dialog_btn_cancel = 9621;
        public static final int ssdk_sms_dialog_btn_login = 9622;
        public static final int ssdk_sms_dialog_btn_ok = 9623;
        public static final int ssdk_sms_dialog_btn_sure = 9624;
        public static final int ssdk_sms_dialog_btn_wait = 9625;
        public static final int ssdk_sms_dialog_close_identify_page = 9626;
        public static final int ssdk_sms_dialog_confirm_des = 9627;
        public static final int ssdk_sms_dialog_confirm_title = 9628;
        public static final int ssdk_sms_dialog_error_code = 9629;
        public static final int ssdk_sms_dialog_error_des = 9630;
        /**
         * The ten entries with suffixes 100 to 109 are consecutive, so each id equals 9531 plus
         * its suffix. For example, 105 gives 9636. This holds only while the run stays unbroken
         * and unshifted.
         */
        public static final int ssdk_sms_dialog_error_desc_100 = 9631;
        public static final int ssdk_sms_dialog_error_desc_101 = 9632;
        public static final int ssdk_sms_dialog_error_desc_102 = 9633;
        public static final int ssdk_sms_dialog_error_desc_103 = 9634;
        public static final int ssdk_sms_dialog_error_desc_104 = 9635;
        public static final int ssdk_sms_dialog_error_desc_105 = 9636;
        public static final int ssdk_sms_dialog_error_desc_106 = 9637;
        public static final int ssdk_sms_dialog_error_desc_107 = 9638;
        public static final int ssdk_sms_dialog_error_desc_108 = 9639;
        public static final int ssdk_sms_dialog_error_desc_109 = 9640;
        public static final int ssdk_sms_dialog_error_title = 9641;
        public static final int ssdk_sms_dialog_login_success = 9642;
        public static final int ssdk_sms_dialog_net_error = 9643;
        public static final int ssdk_sms_dialog_send_success = 9644;
        public static final int ssdk_sms_dialog_smart_dec = 9645;
        public static final int ssdk_sms_dialog_smart_title = 9646;
        public static final int ssdk_sms_dialog_system_error = 9647;
        public static final int ssdk_sms_dialog_voice_text = 9648;
        public static final int ssdk_sms_input_code_hint = 9649;
        public static final int ssdk_sms_input_phone_hint = 9650;
        public static final int ssdk_sms_input_voice_code = 9651;
        public static final int ssdk_sms_login = 9652;
        public static final int ssdk_sms_phone = 9653;
        public static final int ssdk_sms_send_again = 9654;
        public static final int ssdk_sms_top_identify_text = 9655;
        public static final int ssdk_sms_top_text = 9656;
        public static final int ssdk_sms_zone = 9657;
        public static final int ssdk_snapchat = 9658;
        public static final int ssdk_sohumicroblog = 9659;
        public static final int ssdk_sohusuishenkan = 9660;
        public static final int ssdk_symbol_ellipsis = 9661;
        public static final int ssdk_taptap = 9662;
        public static final int ssdk_telecom = 9663;
        public static final int ssdk_telegram = 9664;
        public static final int ssdk_telegram_client_inavailable = 9665;
        public static final int ssdk_tencentweibo = 9666;
        public static final int ssdk_threads = 9667;
        public static final int ssdk_tiktok = 9668;
        public static final int ssdk_tumblr = 9669;
        public static final int ssdk_twitter = 9670;
        public static final int ssdk_use_login_button = 9671;
        public static final int ssdk_vkontakte = 9672;
        public static final int ssdk_watermelonvideo = 9673;
        public static final int ssdk_website = 9674;
        public static final int ssdk_wechat = 9675;
        public static final int ssdk_wechat_client_inavailable = 9676;
        public static final int ssdk_wechatfavorite = 9677;
        public static final int ssdk_wechatmoments = 9678;
        public static final int ssdk_weibo_oauth_regiseter = 9679;
        public static final int ssdk_weibo_upload_content = 9680;
        public static final int ssdk_wework = 9681;
        public static final int ssdk_whatsapp = 9682;
        public static final int ssdk_whatsapp_client_inavailable = 9683;
        public static final int ssdk_xmaccount = 9684;
        public static final int ssdk_yinxiang = 9685;
        public static final int ssdk_yixin = 9686;
        public static final int ssdk_yixin_client_inavailable = 9687;
        public static final int ssdk_yixinmoments = 9688;
        public static final int ssdk_youdao = 9689;
        public static final int ssdk_youtube = 9690;
        /**
         * start (9691) and startPrice (9692) are separate constants. The longer name follows the
         * shorter one because the shorter is its prefix.
         */
        public static final int start = 9691;
        public static final int startPrice = 9692;
        /**
         * The ids for state_1 to state_5 are 9693 to 9697, so each equals 9692 plus its digit;
         * state_3 is 9695. The next entry, status, takes 9698, so the run has no room for a
         * state_6 at 9698.
         */
        public static final int state_1 = 9693;
        public static final int state_2 = 9694;
        public static final int state_3 = 9695;
        public static final int state_4 = 9696;
        public static final int state_5 = 9697;
        public static final int status = 9698;
        public static final int status_bar_notification_info_overflow = 9699;
        public static final int stockleft = 9700;
        public static final int str_recorder_recording = 9701;
        public static final int submit_doortime_title = 9702;
        public static final int submit_order_delivery_time = 9703;
        public static final int submit_order_door_time = 9704;
        public static final int succ = 9705;
        public static final int sugg_tel = 9706;
        public static final int suggest_ideas = 9707;
        public static final int support = 9708;
        public static final int support_ticket = 9709;
        /**
         * The four status entries are numbered in name order: await 9710, closed 9711, open 9712,
         * solved 9713. Comparing these ids does not put the statuses in any order other than
         * alphabetical.
         */
        public static final int support_ticket_status_await = 9710;
        public static final int support_ticket_status_closed = 9711;
        public static final int support_ticket_status_open = 9712;
        public static final int support_ticket_status_solved = 9713;
        public static final int sure_get = 9714;
        public static final int sure_get_please = 9715;
        public static final int sure_thisadd = 9716;
        public static final int suredh = 9717;
        public static final int surewithdrawal = 9718;
        public static final int swiping_to_detail = 9719;
        public static final int synthesis = 9720;
        public static final int system_default_channel = 9721;
        public static final int temporary_does_not = 9722;
        public static final int test_content = 9723;
        public static final int test_share = 9724;
        public static final int test_toast = 9725;
        public static final int text = 9726;
        public static final int text_ack_msg = 9727;
        public static final int text_delivered_msg = 9728;
        public static final int text_no_location = 9729;
        public static final int text_self_pickup = 9730;
        public static final int text_self_pickup_time = 9731;
        public static final int thankyou_list = 9732;
        public static final int thankyou_value = 9733;
        public static final int think_rider = 9734;
        public static final int thisaddress = 9735;
        public static final int ticket_detail = 9736;
        public static final int ticket_email = 9737;
        public static final int ticket_name = 9738;
        public static final int ticket_phone = 9739;
        public static final int ticket_theme = 9740;
        public static final int ticket_time = 9741;
        public static final int time = 9742;
        public static final int time_asap = 9743;
        public static final int time_preOrder = 9744;
        public static final int time_preOrder_ecommerce = 9745;
        public static final int toBackLogin = 9746;
        public static final int to_pay = 9747;
        public static final int toast_8_1 = 9748;
        public static final int toast_ecommerce = 9749;
        public static final int toast_mess = 9750;
        public static final int toast_mess2 = 9751;
        public static final int tobind = 9752;
        public static final int toinput = 9753;
        public static final int top = 9754;
        /**
         * top (9754) and top_ (9755) differ only by a trailing underscore and hold different
         * values. Each one must be read by its exact name.
         */
        public static final int top_ = 9755;
        public static final int top_text = 9756;
        public static final int top_vote = 9757;
        public static final int top_voted = 9758;
        public static final int topay = 9759;
        public static final int tosee = 9760;
        public static final int total = 9761;
        public static final int total_discount = 9762;
        public static final int total_total = 9763;
        public static final int touse = 9764;
        public static final int tracking_order_status = 9765;
        public static final int transfertocs = 9766;
        public static final int tuwenxiangqing = 9767;
        public static final int tv_business_hours = 9768;
        public static final int tv_up_pic = 9769;
        public static final int type = 9770;
        public static final int unInvoice = 9771;
        public static final int un_used = 9772;
        public static final int unfold = 9773;
        public static final int universal_coupons = 9774;
        public static final int up_pic = 9775;
        public static final int update_description = 9776;
        public static final int update_now = 9777;
        public static final int updatetime = 9778;
        public static final int upload_method_TITLE = 9779;
        public static final int upload_method_photo = 9780;
        public static final int upload_method_take = 9781;
        public static final int use_at_designated_dishes = 9782;
        public static final int use_at_designated_rest = 9783;
        public static final int use_coupon = 9784;
        public static final int use_xuzhi = 9785;
        public static final int used = 9786;
        public static final int user = 9787;
        public static final int user_account_discounts_num_data = 9788;
        public static final int user_account_num = 9789;
        public static final int user_agreement = 9790;
        public static final int user_balance = 9791;
        public static final int user_change_email = 9792;
        public static final int user_change_email_NOTE = 9793;
        public static final int user_change_password_TITLE = 9794;
        public static final int user_change_password_currentPassword_PLACEHOLDER = 9795;
        public static final int user_change_phone = 9796;
        public static final int user_change_phone_NOTE = 9797;
        public static final int user_coupon = 9798;
        public static final int user_designateddishes_by_categroy = 9799;
        public static final int user_email = 9800;
        public static final int user_info = 9801;
        public static final int user_login = 9802;
        public static final int user_loginOrSignup = 9803;
        public static final int user_mobile = 9804;
        public static final int user_name = 9805;
        public static final int user_password = 9806;
        public static final int user_password_forgot = 9807;
        public static final int user_password_requirement_length = 9808;
        public static final int user_password_requirement_letter = 9809;
        public static final int user_password_requirement_number = 9810;
        public static final int user_password_requirement_special = 9811;
        public static final int user_pravicy = 9812;
        public static final int user_resetPassword = 9813;
        public static final int user_resetPassword_NOTE = 9814;
        public static final int user_resetPassword_method_TITLE = 9815;
        public static final int user_resetPassword_password_confirm_HEADER = 9816;
        public static final int user_resetPassword_password_new_HEADER = 9817;
        public static final int user_signup = 9818;
        public static final int user_social = 9819;
        public static final int user_social_binding_NOTE = 9820;
        public static final int user_social_binding_TITLE = 9821;
        public static final int user_social_binding_WARNING_text = 9822;
        public static final int user_social_binding_action_connect = 9823;
        public static final int user_social_binding_action_new = 9824;
        public static final int user_social_binding_new_NOTE = 9825;
        public static final int user_social_binding_new_TITLE = 9826;
        public static final int user_welcome = 9827;
        public static final int valid = 9828;
        public static final int valuePrice = 9829;
        public static final int verification = 9830;
        public static final int verification_NOTE_multiFactor = 9831;
        public static final int verification_NOTE_singleFactor = 9832;
        public static final int verification_TABS_email = 9833;
        public static final int verification_TABS_mobile = 9834;
        public static final int verification_TABS_password = 9835;
        public static final int verification_email_code_send_NOTE = 9836;
        public static final int verification_password_NOTE = 9837;
        public static final int verification_phone_code_input_NOTE = 9838;
        public static final int verification_phone_code_send_NOTE = 9839;
        public static final int verification_phone_email_input_NOTE = 9840;
        public static final int version = 9841;
        public static final int version_now = 9842;
        public static final int video = 9843;
        public static final int video_call_accept = 9844;
        public static final int video_call_hang_up = 9845;
        public static final int video_call_reject = 9846;
        public static final int video_footage = 9847;
        public static final int video_record_error = 9848;
        /**
         * The ids for vip_1 to vip_5 are 9849 to 9853, so each equals 9848 plus its digit; vip_3
         * is 9851. vip_check follows at 9854, so the run cannot take a sixth entry without
         * renumbering.
         */
        public static final int vip_1 = 9849;
        public static final int vip_2 = 9850;
        public static final int vip_3 = 9851;
        public static final int vip_4 = 9852;
        public static final int vip_5 = 9853;
        public static final int vip_check = 9854;
        public static final int vip_jss = 9855;
        public static final int vip_title = 9856;
        public static final int voice_prefix = 9857;
        public static final int waimai = 9858;
        public static final int washingrules = 9859;
        public static final int washingrules_item = 9860;
        public static final int wechat = 9861;
        public static final int wechat_circle = 9862;
        public static final int wechat_copy = 9863;
        public static final int wechat_num = 9864;
        public static final int week_sale = 9865;
        public static final int weixinzhifu = 9866;
        public static final int wind_up = 9867;
        public static final int withdrawal = 9868;
        public static final int withdrawal_history = 9869;
        public static final int withdrawal_money = 9870;
        public static final int withdrawal_num = 9871;
        public static final int withdrawal_succ = 9872;
        public static final int withdrawaling = 9873;
        public static final int wlcode = 9874;
        public static final int xiexie_dashang = 9875;
        public static final int xiyi = 9876;
        public static final int yiduiwan = 9877;
        public static final int yoursuggestions = 9878;
        public static final int zhifubao = 9879;
        public static final int zxpsk = 9880;
        public static final int zxyhq = 9881;
    }
}
