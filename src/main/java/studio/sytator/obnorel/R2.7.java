package studio.sytator.obnorel;

/**
 * Each nested class groups int constants by resource kind. All fields are static final ints set to
 * literals, so javac copies their values into every class that reads them. Changing a value here
 * has no effect on already compiled callers until those callers are rebuilt.
 */
public final class R2 {
  /**
   * This group holds a single constant. Its value, 3058, lies below the id range of 6677 to 7172,
   * so it shares no number with any id below.
   */
  public static final class drawable {
    public static final int abc_ab_share_pack_mtrl_alpha = 3058;

  }

  /**
   * The 496 constants here run without gaps from 6677 to 7172, one per entry, in the order listed.
   * The order is by character code, so uppercase letters sort before '_' and '_' sorts before
   * lowercase letters. Each value equals 6677 plus the entry's position, so zoomStack, the last
   * entry at position 495, is 6677 + 495 = 7172. Inserting a name in the middle while keeping this
   * pattern shifts every later value up by one. javac does not check for repeated values, so a
   * duplicate number would compile without warning.
   */
  public static final class id {
    /**
     * This is the first entry, at position 0, so its value is the base 6677.
     */
    public static final int tv_browse_environment_num = 6677;

    public static final int tv_browse_shop_content = 6678;

    public static final int tv_browse_shop_name = 6679;

    public static final int tv_browse_type_name = 6680;

    public static final int tv_business_hours = 6681;

    public static final int tv_cancel = 6682;

    /**
     * tv_cancle (6683) and tv_cancel (6682) are separate ids. A lookup by one never matches a view
     * given the other.
     */
    public static final int tv_cancle = 6683;

    public static final int tv_category = 6684;

    public static final int tv_chatcontent = 6685;

    public static final int tv_city = 6686;

    public static final int tv_classify_title = 6687;

    public static final int tv_clear = 6688;

    public static final int tv_close = 6689;

    public static final int tv_company_address = 6690;

    public static final int tv_company_area = 6691;

    public static final int tv_company_date = 6692;

    public static final int tv_company_name = 6693;

    public static final int tv_company_number = 6694;

    public static final int tv_company_people = 6695;

    public static final int tv_confirm = 6696;

    public static final int tv_content = 6697;

    public static final int tv_copy = 6698;

    public static final int tv_count = 6699;

    public static final int tv_countries_and_regions = 6700;

    public static final int tv_country = 6701;

    public static final int tv_coupon = 6702;

    public static final int tv_coupon_amount = 6703;

    public static final int tv_coupon_conditions = 6704;

    public static final int tv_coupon_scope_of = 6705;

    public static final int tv_coupon_time = 6706;

    public static final int tv_date = 6707;

    public static final int tv_day = 6708;

    public static final int tv_day_content = 6709;

    public static final int tv_deal = 6710;

    public static final int tv_delete = 6711;

    public static final int tv_delivered = 6712;

    public static final int tv_delivery_day = 6713;

    public static final int tv_delivery_fee = 6714;

    public static final int tv_delivery_time = 6715;

    public static final int tv_delivery_time2 = 6716;

    public static final int tv_des = 6717;

    public static final int tv_detail = 6718;

    public static final int tv_determine_moon_sun = 6719;

    public static final int tv_determine_sex = 6720;

    public static final int tv_determine_state = 6721;

    public static final int tv_determine_year = 6722;

    public static final int tv_dir = 6723;

    public static final int tv_dish = 6724;

    public static final int tv_distance = 6725;

    public static final int tv_distance_fee = 6726;

    public static final int tv_distribution_card = 6727;

    public static final int tv_distribution_fee = 6728;

    public static final int tv_drinks = 6729;

    public static final int tv_drinks_info = 6730;

    public static final int tv_ecommerce = 6731;

    public static final int tv_edit = 6732;

    public static final int tv_ein_title = 6733;

    public static final int tv_email_next_step = 6734;

    public static final int tv_email_register_info = 6735;

    public static final int tv_email_register_login = 6736;

    public static final int tv_email_register_send_code = 6737;

    public static final int tv_email_reset_info = 6738;

    public static final int tv_email_reset_send_code = 6739;

    public static final int tv_email_reset_submit = 6740;

    public static final int tv_email_validation_info = 6741;

    public static final int tv_email_validation_send_code = 6742;

    public static final int tv_empty_info = 6743;

    public static final int tv_error_btn_msg = 6744;

    public static final int tv_error_desc = 6745;

    public static final int tv_error_info = 6746;

    public static final int tv_ever_goods_name = 6747;

    public static final int tv_ever_goods_price = 6748;

    public static final int tv_ever_order = 6749;

    public static final int tv_expand_or_collapse = 6750;

    public static final int tv_expandable_content = 6751;

    public static final int tv_express_number = 6752;

    public static final int tv_extra = 6753;

    public static final int tv_extra_distance = 6754;

    public static final int tv_extra_distance_fee = 6755;

    public static final int tv_fair = 6756;

    public static final int tv_favorites = 6757;

    public static final int tv_file_name = 6758;

    public static final int tv_file_size = 6759;

    public static final int tv_file_state = 6760;

    public static final int tv_folder_name = 6761;

    public static final int tv_from_address = 6762;

    public static final int tv_from_phone = 6763;

    public static final int tv_from_time = 6764;

    public static final int tv_goods_detail = 6765;

    public static final int tv_goods_name = 6766;

    public static final int tv_goods_old_price = 6767;

    public static final int tv_goods_price = 6768;

    public static final int tv_group = 6769;

    public static final int tv_history_none = 6770;

    public static final int tv_image_count = 6771;

    public static final int tv_indicator = 6772;

    public static final int tv_info = 6773;

    public static final int tv_info2 = 6774;

    public static final int tv_initial_delivery_price = 6775;

    public static final int tv_introduction_to_dishes = 6776;

    public static final int tv_invoice = 6777;

    public static final int tv_invoice_name = 6778;

    public static final int tv_invoice_time = 6779;

    public static final int tv_is_sell = 6780;

    public static final int tv_jss_call = 6781;

    public static final int tv_left = 6782;

    public static final int tv_left_one = 6783;

    public static final int tv_length = 6784;

    public static final int tv_load_more_message = 6785;

    public static final int tv_location = 6786;

    public static final int tv_login = 6787;

    public static final int tv_login_login = 6788;

    public static final int tv_login_register = 6789;

    public static final int tv_main = 6790;

    public static final int tv_message = 6791;

    public static final int tv_min_price = 6792;

    public static final int tv_more = 6793;

    public static final int tv_more_hint = 6794;

    public static final int tv_name = 6795;

    public static final int tv_name_linear = 6796;

    public static final int tv_name_phone = 6797;

    /**
     * tv_nane (6798) and tv_name (6795) are separate ids, just like the pair above.
     */
    public static final int tv_nane = 6798;

    public static final int tv_new = 6799;

    public static final int tv_no = 6800;

    public static final int tv_no_product = 6801;

    public static final int tv_none = 6802;

    public static final int tv_note = 6803;

    public static final int tv_num = 6804;

    public static final int tv_old_price = 6805;

    public static final int tv_olddelivery_price = 6806;

    public static final int tv_only_count = 6807;

    public static final int tv_open_time = 6808;

    public static final int tv_option_name = 6809;

    public static final int tv_option_price = 6810;

    public static final int tv_order = 6811;

    public static final int tv_order_amount = 6812;

    public static final int tv_order_amount_pay = 6813;

    public static final int tv_order_bill = 6814;

    public static final int tv_order_detail = 6815;

    public static final int tv_order_discount_amount = 6816;

    public static final int tv_order_info = 6817;

    public static final int tv_order_item_common_content = 6818;

    public static final int tv_order_item_common_delivery = 6819;

    public static final int tv_order_item_common_delivery_price = 6820;

    public static final int tv_order_item_common_discount = 6821;

    public static final int tv_order_item_common_discount_price = 6822;

    public static final int tv_order_item_common_fapiao = 6823;

    public static final int tv_order_item_common_invoice_taxno = 6824;

    public static final int tv_order_item_common_invoice_title = 6825;

    public static final int tv_order_item_common_more = 6826;

    public static final int tv_order_item_common_packingfee_price = 6827;

    public static final int tv_order_item_common_paking = 6828;

    public static final int tv_order_item_common_pay = 6829;

    public static final int tv_order_item_common_pay_method = 6830;

    public static final int tv_order_item_common_rating = 6831;

    public static final int tv_order_item_common_recycler = 6832;

    public static final int tv_order_item_common_remark = 6833;

    public static final int tv_order_item_common_remark_data = 6834;

    public static final int tv_order_item_common_restaurant = 6835;

    public static final int tv_order_item_common_tableware = 6836;

    public static final int tv_order_item_common_tableware_price = 6837;

    public static final int tv_order_item_common_total = 6838;

    public static final int tv_order_item_common_total_price = 6839;

    public static final int tv_order_item_common_way = 6840;

    public static final int tv_order_item_main_deliver = 6841;

    public static final int tv_order_item_main_rating = 6842;

    public static final int tv_order_item_normal_status = 6843;

    public static final int tv_order_item_normal_time = 6844;

    public static final int tv_order_item_product_name = 6845;

    public static final int tv_order_item_product_option = 6846;

    public static final int tv_order_item_product_price = 6847;

    public static final int tv_order_item_product_value = 6848;

    public static final int tv_order_item_product_value_name = 6849;

    public static final int tv_order_item_product_value_price = 6850;

    public static final int tv_order_item_spe_back = 6851;

    public static final int tv_order_item_spe_cancel = 6852;

    public static final int tv_order_item_spe_contact = 6853;

    public static final int tv_order_item_spe_message = 6854;

    public static final int tv_order_item_spe_share = 6855;

    public static final int tv_order_item_state_normal_msg = 6856;

    public static final int tv_order_item_state_time = 6857;

    public static final int tv_order_item_state_total = 6858;

    public static final int tv_order_item_top_contact = 6859;

    public static final int tv_order_item_top_contact_data = 6860;

    public static final int tv_order_item_top_need = 6861;

    public static final int tv_order_item_top_need_data = 6862;

    public static final int tv_order_item_top_send = 6863;

    public static final int tv_order_item_top_send_data = 6864;

    public static final int tv_order_no = 6865;

    public static final int tv_order_note = 6866;

    public static final int tv_order_number = 6867;

    public static final int tv_order_pay_type = 6868;

    public static final int tv_order_pre_msg = 6869;

    public static final int tv_order_red = 6870;

    public static final int tv_order_reserved_asap = 6871;

    public static final int tv_order_reserved_cancel = 6872;

    public static final int tv_order_reserved_date = 6873;

    public static final int tv_order_reserved_date_confirm = 6874;

    public static final int tv_order_reserved_time_confirm = 6875;

    public static final int tv_order_reserved_time_list = 6876;

    public static final int tv_order_rest_content = 6877;

    public static final int tv_order_rest_create = 6878;

    public static final int tv_order_rest_name = 6879;

    public static final int tv_order_rest_price = 6880;

    public static final int tv_order_rest_status = 6881;

    public static final int tv_order_rest_type = 6882;

    public static final int tv_order_restaurant_name = 6883;

    public static final int tv_order_restaurant_product = 6884;

    public static final int tv_order_state_name = 6885;

    public static final int tv_order_state_name2 = 6886;

    public static final int tv_order_submit_address = 6887;

    public static final int tv_order_submit_balance = 6888;

    public static final int tv_order_submit_commit_discounts = 6889;

    public static final int tv_order_submit_commit_total = 6890;

    public static final int tv_order_submit_discounts = 6891;

    public static final int tv_order_submit_dispatching = 6892;

    public static final int tv_order_submit_invoice = 6893;

    public static final int tv_order_submit_paking = 6894;

    public static final int tv_order_submit_paking_price = 6895;

    public static final int tv_order_submit_pay_content = 6896;

    public static final int tv_order_submit_pay_way = 6897;

    public static final int tv_order_submit_send_price = 6898;

    public static final int tv_order_submit_send_str = 6899;

    public static final int tv_order_submit_tableware_msg = 6900;

    public static final int tv_order_submit_tableware_num = 6901;

    public static final int tv_order_submit_tableware_price = 6902;

    public static final int tv_order_submit_time = 6903;

    public static final int tv_order_submit_time_msg = 6904;

    public static final int tv_order_submit_type = 6905;

    public static final int tv_order_submit_user = 6906;

    public static final int tv_order_time = 6907;

    public static final int tv_order_total_amount = 6908;

    public static final int tv_orders = 6909;

    public static final int tv_paotui_cost = 6910;

    public static final int tv_pay_name = 6911;

    public static final int tv_pay_time = 6912;

    public static final int tv_pay_type = 6913;

    public static final int tv_paytime_last = 6914;

    public static final int tv_permission_description_message = 6915;

    public static final int tv_phone_register_info = 6916;

    public static final int tv_phone_register_login = 6917;

    public static final int tv_phone_register_send_code = 6918;

    public static final int tv_phone_reset_info = 6919;

    public static final int tv_phone_reset_send_code = 6920;

    public static final int tv_phone_reset_submit = 6921;

    public static final int tv_preorder = 6922;

    public static final int tv_price = 6923;

    public static final int tv_price_change = 6924;

    public static final int tv_product_name = 6925;

    public static final int tv_product_option = 6926;

    public static final int tv_prompt = 6927;

    public static final int tv_prompt_authentication = 6928;

    public static final int tv_quantity = 6929;

    public static final int tv_recommend_drinks_item = 6930;

    public static final int tv_recycler = 6931;

    public static final int tv_refuse = 6932;

    public static final int tv_reset_password_account = 6933;

    public static final int tv_reset_password_reset = 6934;

    public static final int tv_resolved = 6935;

    public static final int tv_rest = 6936;

    public static final int tv_restaurant_food_details_add = 6937;

    public static final int tv_restaurant_food_details_comment = 6938;

    public static final int tv_restaurant_food_details_info = 6939;

    public static final int tv_restaurant_food_details_name = 6940;

    public static final int tv_restaurant_food_details_num = 6941;

    public static final int tv_restaurant_food_details_other = 6942;

    public static final int tv_restaurant_food_details_other_name = 6943;

    public static final int tv_restaurant_food_details_other_price = 6944;

    public static final int tv_restaurant_food_details_price = 6945;

    public static final int tv_restaurant_name = 6946;

    public static final int tv_restaurant_qualification = 6947;

    public static final int tv_restaurant_shop_car_price_change = 6948;

    public static final int tv_restaurant_shop_car_product_content = 6949;

    public static final int tv_restaurant_shop_car_product_name = 6950;

    public static final int tv_restaurant_shop_car_product_num = 6951;

    public static final int tv_restaurant_shop_car_product_price = 6952;

    public static final int tv_restaurant_style = 6953;

    public static final int tv_restaurant_title = 6954;

    public static final int tv_restaurant_value_name = 6955;

    public static final int tv_right = 6956;

    public static final int tv_rule = 6957;

    public static final int tv_rule_full = 6958;

    public static final int tv_rule_info = 6959;

    public static final int tv_rule_show = 6960;

    public static final int tv_run_cost = 6961;

    public static final int tv_run_cost_detail = 6962;

    public static final int tv_run_distance = 6963;

    public static final int tv_run_fee = 6964;

    public static final int tv_safe_result = 6965;

    public static final int tv_sale = 6966;

    public static final int tv_sales = 6967;

    public static final int tv_save_address = 6968;

    public static final int tv_score_comment_time = 6969;

    public static final int tv_search = 6970;

    public static final int tv_select = 6971;

    public static final int tv_send_desc = 6972;

    public static final int tv_send_price_new = 6973;

    public static final int tv_shop_car_product_name = 6974;

    public static final int tv_shop_car_product_price = 6975;

    public static final int tv_shop_car_product_value = 6976;

    public static final int tv_shop_car_recommend_name = 6977;

    public static final int tv_shop_car_restaurant_name = 6978;

    public static final int tv_shop_name = 6979;

    public static final int tv_shop_search_product_content = 6980;

    public static final int tv_shop_search_product_name = 6981;

    public static final int tv_shop_search_product_price = 6982;

    public static final int tv_size = 6983;

    public static final int tv_slash = 6984;

    public static final int tv_social_register = 6985;

    public static final int tv_social_register_agree = 6986;

    public static final int tv_sold_out = 6987;

    public static final int tv_sold_out_img = 6988;

    public static final int tv_sort = 6989;

    public static final int tv_special_title = 6990;

    public static final int tv_star = 6991;

    public static final int tv_store = 6992;

    public static final int tv_sub = 6993;

    public static final int tv_support = 6994;

    public static final int tv_surprise_content = 6995;

    public static final int tv_surprise_total = 6996;

    public static final int tv_tableware_count_num = 6997;

    public static final int tv_tag = 6998;

    public static final int tv_text = 6999;

    /**
     * This is a checkpoint in the sequence: 6677 + 323 = 7000.
     */
    public static final int tv_time = 7000;

    public static final int tv_tip_waitcount = 7001;

    public static final int tv_title = 7002;

    public static final int tv_title_name = 7003;

    public static final int tv_to_address = 7004;

    public static final int tv_to_phone = 7005;

    public static final int tv_to_time = 7006;

    public static final int tv_toast = 7007;

    public static final int tv_total = 7008;

    public static final int tv_total_discount = 7009;

    public static final int tv_total_price = 7010;

    public static final int tv_tv_order_submit_balance_price = 7011;

    public static final int tv_tv_order_submit_discounts_dispatching = 7012;

    public static final int tv_tv_order_submit_discounts_price = 7013;

    public static final int tv_type = 7014;

    public static final int tv_unsolved = 7015;

    public static final int tv_user_name = 7016;

    public static final int tv_userid = 7017;

    public static final int tv_username = 7018;

    public static final int tv_value_price = 7019;

    public static final int tv_version_name = 7020;

    public static final int tv_voucher_discount = 7021;

    public static final int tv_wechat = 7022;

    public static final int tv_wxpay = 7023;

    /**
     * twitter follows tv_wxpay because 'w' sorts after 'v' in the second character. It is the
     * first name here that does not start with "tv_".
     */
    public static final int twitter = 7024;

    public static final int type_1 = 7025;

    public static final int type_2 = 7026;

    public static final int type_3 = 7027;

    public static final int type_name = 7028;

    public static final int uat = 7029;

    /**
     * The double underscore puts this name before un_collection_btn, since '_' sorts below
     * lowercase letters. The values follow that order: 7030, then 7031.
     */
    public static final int un_collection__tv = 7030;

    public static final int un_collection_btn = 7031;

    public static final int un_collection_img = 7032;

    public static final int un_collection_ral = 7033;

    public static final int un_sales_time = 7034;

    public static final int unchecked = 7035;

    public static final int uniform = 7036;

    public static final int unlabeled = 7037;

    public static final int up = 7038;

    public static final int up_img = 7039;

    public static final int update_des = 7040;

    public static final int update_des_title = 7041;

    public static final int update_now = 7042;

    public static final int update_size = 7043;

    public static final int update_time = 7044;

    public static final int upush_notification1 = 7045;

    public static final int upush_notification2 = 7046;

    /**
     * useLogo comes before use_address because uppercase 'L' sorts below '_'.
     */
    public static final int useLogo = 7047;

    public static final int use_address = 7048;

    public static final int user_address_rel = 7049;

    public static final int user_address_title = 7050;

    public static final int user_agreement = 7051;

    public static final int user_agreement_tv = 7052;

    public static final int user_image = 7053;

    public static final int user_images_linear = 7054;

    public static final int user_images_title = 7055;

    public static final int username_address = 7056;

    public static final int uses_now_imgv = 7057;

    /**
     * The utv names come after the "us" names because 't' sorts after 's'. Inside the group the
     * order is by the uppercase letter that follows: Bottom, Left, Right, Top.
     */
    public static final int utvBottomIconView = 7058;

    public static final int utvLeftIconView = 7059;

    public static final int utvRightIconView = 7060;

    public static final int utvTopIconView = 7061;

    public static final int version_number = 7062;

    public static final int version_tv = 7063;

    public static final int vertical = 7064;

    public static final int vf = 7065;

    public static final int video_data_area = 7066;

    public static final int video_icon = 7067;

    public static final int view = 7068;

    public static final int view2 = 7069;

    public static final int view_bottom = 7070;

    public static final int view_di = 7071;

    public static final int view_line = 7072;

    public static final int view_line1 = 7073;

    public static final int view_line2 = 7074;

    public static final int view_line3 = 7075;

    public static final int view_line4 = 7076;

    public static final int view_line5 = 7077;

    public static final int view_mark = 7078;

    public static final int view_offset_helper = 7079;

    public static final int view_pager = 7080;

    public static final int view_pager_binding = 7081;

    public static final int view_pager_browse_details = 7082;

    public static final int view_pager_register = 7083;

    public static final int view_rel = 7084;

    public static final int view_stub_no_empty = 7085;

    public static final int view_title = 7086;

    public static final int view_top = 7087;

    public static final int view_tree_lifecycle_owner = 7088;

    public static final int view_tree_saved_state_registry_owner = 7089;

    public static final int view_tree_view_model_store_owner = 7090;

    public static final int view_xian = 7091;

    public static final int viewflipper_linear = 7092;

    public static final int viewpager = 7093;

    public static final int viewpager_order_total = 7094;

    public static final int viewpager_recommend = 7095;

    public static final int vip_card_bg = 7096;

    public static final int vip_card_recyclerview = 7097;

    public static final int vip_check = 7098;

    public static final int vip_equity_recyclerview = 7099;

    public static final int vip_equity_recyclerview_2 = 7100;

    public static final int vip_title = 7101;

    public static final int visible = 7102;

    public static final int visible_removing_fragment_view_tag = 7103;

    public static final int voice_included = 7104;

    public static final int voucher_rel = 7105;

    public static final int vp_photo_browser = 7106;

    public static final int vs_title_close = 7107;

    public static final int vs_title_sevice = 7108;

    public static final int vs_title_user_info = 7109;

    public static final int washing_explain = 7110;

    public static final int washing_item1 = 7111;

    public static final int washing_item2 = 7112;

    public static final int washing_item3 = 7113;

    public static final int washing_refundrule = 7114;

    public static final int washing_rules = 7115;

    public static final int waybill_layout = 7116;

    public static final int waybill_number = 7117;

    public static final int waybill_title = 7118;

    public static final int we_chat = 7119;

    public static final int weather_item = 7120;

    public static final int weather_item_close = 7121;

    public static final int weather_notification = 7122;

    public static final int weather_reminder = 7123;

    public static final int weather_text = 7124;

    public static final int weather_tv = 7125;

    public static final int webview = 7126;

    public static final int wechat_ck = 7127;

    public static final int wechat_ck_rel = 7128;

    public static final int wechat_code = 7129;

    public static final int wechat_logo = 7130;

    public static final int wechat_name = 7131;

    public static final int wechat_num = 7132;

    public static final int wechat_share = 7133;

    public static final int wechat_share_2 = 7134;

    public static final int wechat_tobind_bt = 7135;

    public static final int wechatcircle_share = 7136;

    public static final int wechatcircle_share_2 = 7137;

    public static final int wechatuser_logo = 7138;

    public static final int wei_bo = 7139;

    public static final int wide = 7140;

    public static final int window = 7141;

    /**
     * withText comes before withdrawal_bt because uppercase 'T' sorts below lowercase 'd'.
     */
    public static final int withText = 7142;

    public static final int withdrawal_bt = 7143;

    public static final int withdrawal_money = 7144;

    public static final int withdrawal_num_tv = 7145;

    public static final int withdrawal_rb = 7146;

    public static final int withdrawal_result = 7147;

    public static final int withdrawal_rv = 7148;

    public static final int withdrawal_status_img = 7149;

    public static final int withdrawal_time = 7150;

    public static final int withdrawal_top_rel = 7151;

    public static final int withdrawal_tv = 7152;

    public static final int withdrawal_way = 7153;

    public static final int worm_dot = 7154;

    public static final int wrap = 7155;

    public static final int wrap_content = 7156;

    public static final int wrap_reverse = 7157;

    /**
     * wvPopwin comes before wv_birth_day because uppercase 'P' sorts below '_'.
     */
    public static final int wvPopwin = 7158;

    public static final int wv_birth_day = 7159;

    public static final int wv_birth_month = 7160;

    public static final int wv_birth_year = 7161;

    public static final int wv_wrong = 7162;

    public static final int wx_login_button = 7163;

    public static final int wx_pay_bt = 7164;

    public static final int xbanner_pointId = 7165;

    public static final int xing_linear = 7166;

    public static final int xing_tv = 7167;

    public static final int year_pv = 7168;

    /**
     * zoom sorts before zoomCenter, zoomFade and zoomStack because it is a prefix of each. These
     * four names take the last four values, 7169 to 7172.
     */
    public static final int zoom = 7169;

    public static final int zoomCenter = 7170;

    public static final int zoomFade = 7171;

    public static final int zoomStack = 7172;

  }
}
