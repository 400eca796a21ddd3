package studio.sytator.obnorel;

/**
 * Every field in this class and its nested classes is a public static final int set from a
 * literal, so each is a compile-time constant. Java copies such values into the classes that read
 * them when those classes are compiled. After a value changes here, every reader must be
 * recompiled, or it keeps the old number. Because they are constants, they can also serve as
 * switch case labels and annotation values.
 */
public final class R2 {
	/**
	 * Entries are numbered 1 to 71 in ASCII order of their names, one apart with no gaps.
	 * Inserting a name in its sorted place renumbers everything after it. For example, adding
	 * "abc_fade_mid" between abc_fade_in (1) and abc_fade_out (2) would make abc_fade_out 3 and
	 * top_out 72. That is the value array_b_t already holds, so array would have to shift as well.
	 */
	public static final class anim {
			/**
			 * The lowest value in the file is 1, so no field here is 0. Code that uses 0 to mean
			 * "no entry" cannot mistake it for one of these.
			 */
			public static final int abc_fade_in = 1;
			public static final int abc_fade_out = 2;
			public static final int abc_grow_fade_in_from_bottom = 3;
			public static final int abc_popup_enter = 4;
			public static final int abc_popup_exit = 5;
			public static final int abc_shrink_fade_out_from_bottom = 6;
			public static final int abc_slide_in_bottom = 7;
			public static final int abc_slide_in_top = 8;
			public static final int abc_slide_out_bottom = 9;
			public static final int abc_slide_out_top = 10;
			public static final int abc_tooltip_enter = 11;
			public static final int abc_tooltip_exit = 12;
			public static final int activity_in = 13;
			public static final int activity_out = 14;
			public static final int anim_marquee_in = 15;
			public static final int anim_marquee_out = 16;
			public static final int anim_rotate_left = 17;
			public static final int anim_rotate_right = 18;
			public static final int authsdk_anim_loading = 19;
			public static final int btn_checkbox_to_checked_box_inner_merged_animation = 20;
			public static final int btn_checkbox_to_checked_box_outer_merged_animation = 21;
			public static final int btn_checkbox_to_checked_icon_null_animation = 22;
			public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 23;
			public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 24;
			public static final int btn_checkbox_to_unchecked_icon_null_animation = 25;
			public static final int btn_radio_to_off_mtrl_dot_group_animation = 26;
			public static final int btn_radio_to_off_mtrl_ring_outer_animation = 27;
			public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 28;
			public static final int btn_radio_to_on_mtrl_dot_group_animation = 29;
			public static final int btn_radio_to_on_mtrl_ring_outer_animation = 30;
			public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 31;
			public static final int center_map_icon_anim = 32;
			public static final int design_bottom_sheet_slide_in = 33;
			public static final int design_bottom_sheet_slide_out = 34;
			public static final int design_snackbar_in = 35;
			public static final int design_snackbar_out = 36;
			public static final int dialog_slide_down = 37;
			public static final int dialog_slide_up = 38;
			public static final int fade_in = 39;
			public static final int fade_out = 40;
			public static final int fragment_fast_out_extra_slow_in = 41;
			public static final int hd_fade_in = 42;
			public static final int hd_fade_out = 43;
			public static final int hd_head_in = 44;
			public static final int hd_head_out = 45;
			public static final int hd_hold = 46;
			public static final int hd_push_bottom_in = 47;
			public static final int hd_push_bottom_out = 48;
			public static final int hd_push_top_in = 49;
			public static final int hd_push_top_in2 = 50;
			public static final int hd_push_top_out = 51;
			public static final int hd_push_top_out2 = 52;
			public static final int hd_slide_in_from_left = 53;
			public static final int hd_slide_in_from_right = 54;
			public static final int hd_slide_out_to_left = 55;
			public static final int hd_slide_out_to_right = 56;
			public static final int hide_to_bottom = 57;
			public static final int home_frag_scale = 58;
			public static final int item_animation_from_bottom = 59;
			public static final int layout_animation_from_bottom = 60;
			public static final int mtrl_bottom_sheet_slide_in = 61;
			public static final int mtrl_bottom_sheet_slide_out = 62;
			public static final int mtrl_card_lowers_interpolator = 63;
			public static final int push_bottom_in = 64;
			public static final int push_bottom_out = 65;
			public static final int scale_big = 66;
			public static final int scale_small = 67;
			public static final int shop_scale = 68;
			public static final int show_from_bottom = 69;
			public static final int top_in = 70;
			/**
			 * The highest anim value, 71, is directly below array's first value, 72. The two
			 * ranges are adjacent, and changing this group's size means moving array's range too.
			 */
			public static final int top_out = 71;
		}
	/**
	 * This group continues the numbering from anim, running 72 to 114 for 43 entries, again in
	 * ASCII name order. No array value equals an anim value, so one int names a single entry
	 * across both groups. If these constants are mixed as labels in one switch, a shared value
	 * would fail to compile as a duplicate case label.
	 */
	public static final class array {
			public static final int array_b_t = 72;
			public static final int date = 73;
			public static final int ease_apk_file_suffix = 74;
			public static final int ease_audio_file_suffix = 75;
			public static final int ease_excel_file_suffix = 76;
			public static final int ease_file_file_suffix = 77;
			public static final int ease_image_file_suffix = 78;
			public static final int ease_key_file_suffix = 79;
			public static final int ease_numbers_file_suffix = 80;
			public static final int ease_other_file_suffix = 81;
			public static final int ease_pages_file_suffix = 82;
			public static final int ease_pdf_file_suffix = 83;
			public static final int ease_ppt_file_suffix = 84;
			public static final int ease_video_file_suffix = 85;
			public static final int ease_word_file_suffix = 86;
			/**
			 * The 26 lettered entries run a to z with consecutive values 87 to 112. An entry's
			 * letter offset is its value minus 87; for example, smssdk_country_group_c is 89. That
			 * only holds while no other name sorts between them.
			 */
			public static final int smssdk_country_group_a = 87;
			public static final int smssdk_country_group_b = 88;
			public static final int smssdk_country_group_c = 89;
			public static final int smssdk_country_group_d = 90;
			public static final int smssdk_country_group_e = 91;
			public static final int smssdk_country_group_f = 92;
			public static final int smssdk_country_group_g = 93;
			public static final int smssdk_country_group_h = 94;
			public static final int smssdk_country_group_i = 95;
			public static final int smssdk_country_group_j = 96;
			public static final int smssdk_country_group_k = 97;
			public static final int smssdk_country_group_l = 98;
			public static final int smssdk_country_group_m = 99;
			public static final int smssdk_country_group_n = 100;
			public static final int smssdk_country_group_o = 101;
			public static final int smssdk_country_group_p = 102;
			public static final int smssdk_country_group_q = 103;
			public static final int smssdk_country_group_r = 104;
			public static final int smssdk_country_group_s = 105;
			public static final int smssdk_country_group_t = 106;
			public static final int smssdk_country_group_u = 107;
			public static final int smssdk_country_group_v = 108;
			public static final int smssdk_country_group_w = 109;
			public static final int smssdk_country_group_x = 110;
			public static final int smssdk_country_group_y = 111;
			public static final int smssdk_country_group_z = 112;
			/**
			 * Names beginning with "snap" and "tencent" sort after "smssdk", so they come after
			 * the lettered run. This keeps that run consecutive.
			 */
			public static final int snap_connect_scopes = 113;
			/**
			 * 114 is the top of the array range. It stays below attr's lowest value, 1019, so the
			 * groups do not overlap.
			 */
			public static final int tencent_tls_ui_countryCode = 114;
		}
	/**
	 * This group runs 1019 to 1375 for 357 entries, one apart in ASCII name order. Its range lies
	 * above both anim and array, so no attr value collides with them. A new attr entry sorted into
	 * place shifts every later attr value by one, and zOrderOnTop would become 1376.
	 */
	public static final class attr {
			/**
			 * Ordering is by character code, not case-insensitive. Uppercase letters (65 to 90)
			 * sort before '_' (95), which sorts before lowercase letters (97 to 122). That is why
			 * "selectionRequired" comes before "set_dral".
			 */
			public static final int selectionRequired = 1019;
			public static final int set_dral = 1020;
			public static final int set_drawlinecolor = 1021;
			public static final int set_fu = 1022;
			public static final int set_fucolor = 1023;
			public static final int set_fusize = 1024;
			public static final int set_strokewidth = 1025;
			/**
			 * "setintercept" follows "set_strokewidth" because '_' (95) sorts before 'i' (105) at
			 * the fourth character.
			 */
			public static final int setintercept = 1026;
			public static final int shadow_color = 1027;
			public static final int shadow_dx = 1028;
			public static final int shadow_dy = 1029;
			public static final int shadow_radius = 1030;
			public static final int shapeAppearance = 1031;
			public static final int shapeAppearanceLargeComponent = 1032;
			public static final int shapeAppearanceMediumComponent = 1033;
			public static final int shapeAppearanceOverlay = 1034;
			public static final int shapeAppearanceSmallComponent = 1035;
			public static final int showAsAction = 1036;
			public static final int showDivider = 1037;
			public static final int showDividerHorizontal = 1038;
			public static final int showDividerVertical = 1039;
			public static final int showDividers = 1040;
			public static final int showIndicatorInCenter = 1041;
			public static final int showMotionSpec = 1042;
			public static final int showText = 1043;
			public static final int showTitle = 1044;
			public static final int shrinkMotionSpec = 1045;
			public static final int singleChoiceItemLayout = 1046;
			public static final int singleLine = 1047;
			public static final int singleSelection = 1048;
			public static final int sizeRatio = 1049;
			public static final int sliderStyle = 1050;
			public static final int snackbarButtonStyle = 1051;
			public static final int snackbarStyle = 1052;
			public static final int snackbarTextViewStyle = 1053;
			public static final int spanCount = 1054;
			public static final int spinBars = 1055;
			public static final int spinnerDropDownItemStyle = 1056;
			public static final int spinnerStyle = 1057;
			public static final int splitTrack = 1058;
			public static final int srcCompat = 1059;
			/**
			 * The "srl" names stay in one block with consecutive values 1060 to 1117. Nothing else
			 * in this group sorts between "srlAccentColor" and "srlTextUpdate".
			 */
			public static final int srlAccentColor = 1060;
			public static final int srlClassicsSpinnerStyle = 1061;
			public static final int srlDisableContentWhenLoading = 1062;
			public static final int srlDisableContentWhenRefresh = 1063;
			public static final int srlDragRate = 1064;
			public static final int srlDrawableArrow = 1065;
			public static final int srlDrawableArrowSize = 1066;
			public static final int srlDrawableMarginRight = 1067;
			public static final int srlDrawableProgress = 1068;
			public static final int srlDrawableProgressSize = 1069;
			public static final int srlDrawableSize = 1070;
			public static final int srlEnableAutoLoadMore = 1071;
			public static final int srlEnableClipFooterWhenFixedBehind = 1072;
			public static final int srlEnableClipHeaderWhenFixedBehind = 1073;
			public static final int srlEnableFooterFollowWhenLoadFinished = 1074;
			public static final int srlEnableFooterFollowWhenNoMoreData = 1075;
			public static final int srlEnableFooterTranslationContent = 1076;
			public static final int srlEnableHeaderTranslationContent = 1077;
			public static final int srlEnableHorizontalDrag = 1078;
			public static final int srlEnableLastTime = 1079;
			public static final int srlEnableLoadMore = 1080;
			public static final int srlEnableLoadMoreWhenContentNotFull = 1081;
			public static final int srlEnableNestedScrolling = 1082;
			public static final int srlEnableOverScrollBounce = 1083;
			public static final int srlEnableOverScrollDrag = 1084;
			public static final int srlEnablePreviewInEditMode = 1085;
			public static final int srlEnablePureScrollMode = 1086;
			public static final int srlEnableRefresh = 1087;
			public static final int srlEnableScrollContentWhenLoaded = 1088;
			public static final int srlEnableScrollContentWhenRefreshed = 1089;
			public static final int srlFinishDuration = 1090;
			public static final int srlFixedFooterViewId = 1091;
			public static final int srlFixedHeaderViewId = 1092;
			public static final int srlFooterHeight = 1093;
			public static final int srlFooterInsetStart = 1094;
			public static final int srlFooterMaxDragRate = 1095;
			public static final int srlFooterTranslationViewId = 1096;
			public static final int srlFooterTriggerRate = 1097;
			public static final int srlHeaderHeight = 1098;
			public static final int srlHeaderInsetStart = 1099;
			public static final int srlHeaderMaxDragRate = 1100;
			public static final int srlHeaderTranslationViewId = 1101;
			public static final int srlHeaderTriggerRate = 1102;
			public static final int srlPrimaryColor = 1103;
			public static final int srlReboundDuration = 1104;
			public static final int srlStyle = 1105;
			public static final int srlTextFailed = 1106;
			public static final int srlTextFinish = 1107;
			public static final int srlTextLoading = 1108;
			public static final int srlTextNothing = 1109;
			public static final int srlTextPulling = 1110;
			public static final int srlTextRefreshing = 1111;
			public static final int srlTextRelease = 1112;
			public static final int srlTextSecondary = 1113;
			public static final int srlTextSizeTime = 1114;
			public static final int srlTextSizeTitle = 1115;
			public static final int srlTextTimeMarginTop = 1116;
			public static final int srlTextUpdate = 1117;
			public static final int stackFromEnd = 1118;
			public static final int starCount = 1119;
			public static final int starEmpty = 1120;
			public static final int starFill = 1121;
			public static final int starHalf = 1122;
			public static final int starImageSize = 1123;
			public static final int starPadding = 1124;
			public static final int starStep = 1125;
			public static final int startIconCheckable = 1126;
			public static final int startIconContentDescription = 1127;
			public static final int startIconDrawable = 1128;
			public static final int startIconTint = 1129;
			public static final int startIconTintMode = 1130;
			public static final int startedCircleColor = 1131;
			public static final int startedLineColor = 1132;
			public static final int startedStringColor = 1133;
			public static final int state_above_anchor = 1134;
			public static final int state_collapsed = 1135;
			public static final int state_collapsible = 1136;
			public static final int state_dragged = 1137;
			public static final int state_liftable = 1138;
			public static final int state_lifted = 1139;
			public static final int statusBarBackground = 1140;
			public static final int statusBarForeground = 1141;
			public static final int statusBarScrim = 1142;
			public static final int stepSize = 1143;
			public static final int stiffness = 1144;
			public static final int strokeColor = 1145;
			public static final int strokeWidth = 1146;
			public static final int subMenuArrow = 1147;
			public static final int subText = 1148;
			public static final int submitBackground = 1149;
			public static final int subtitle = 1150;
			public static final int subtitleTextAppearance = 1151;
			public static final int subtitleTextColor = 1152;
			public static final int subtitleTextStyle = 1153;
			public static final int suffixText = 1154;
			public static final int suffixTextAppearance = 1155;
			public static final int suffixTextColor = 1156;
			public static final int suggestionRowLayout = 1157;
			public static final int switchMinWidth = 1158;
			public static final int switchPadding = 1159;
			public static final int switchStyle = 1160;
			public static final int switchTextAppearance = 1161;
			public static final int tabBackground = 1162;
			public static final int tabContentStart = 1163;
			public static final int tabGravity = 1164;
			public static final int tabIconTint = 1165;
			public static final int tabIconTintMode = 1166;
			public static final int tabIndicator = 1167;
			public static final int tabIndicatorAnimationDuration = 1168;
			public static final int tabIndicatorColor = 1169;
			public static final int tabIndicatorFullWidth = 1170;
			public static final int tabIndicatorGravity = 1171;
			public static final int tabIndicatorHeight = 1172;
			public static final int tabInlineLabel = 1173;
			public static final int tabMaxWidth = 1174;
			public static final int tabMinWidth = 1175;
			public static final int tabMode = 1176;
			public static final int tabPadding = 1177;
			public static final int tabPaddingBottom = 1178;
			public static final int tabPaddingEnd = 1179;
			public static final int tabPaddingStart = 1180;
			public static final int tabPaddingTop = 1181;
			public static final int tabRippleColor = 1182;
			public static final int tabSelectedTextColor = 1183;
			public static final int tabStyle = 1184;
			public static final int tabTextAppearance = 1185;
			public static final int tabTextColor = 1186;
			public static final int tabUnboundedRipple = 1187;
			/**
			 * "tag_gravity" follows "tabUnboundedRipple" because 'b' (98) sorts before 'g' (103)
			 * at the third character, not because of anything after it.
			 */
			public static final int tag_gravity = 1188;
			public static final int taglinearlayout_bg_shape = 1189;
			public static final int taglinearlayout_ellipsize_end = 1190;
			public static final int taglinearlayout_marginbottom = 1191;
			public static final int taglinearlayout_marginleft = 1192;
			public static final int taglinearlayout_marginright = 1193;
			public static final int taglinearlayout_margintop = 1194;
			public static final int taglinearlayout_max_num = 1195;
			public static final int taglinearlayout_paddingbottom = 1196;
			public static final int taglinearlayout_paddingleft = 1197;
			public static final int taglinearlayout_paddingright = 1198;
			public static final int taglinearlayout_paddingtop = 1199;
			public static final int taglinearlayout_textcolor = 1200;
			public static final int taglinearlayout_textsize = 1201;
			/**
			 * "text" comes before "textAllCaps" because a name that is a prefix of another sorts
			 * first. The same rule puts "theme" (1245) before "themeLineHeight" (1246) and "title"
			 * (1264) before "titleBarBackground" (1265).
			 */
			public static final int text = 1202;
			public static final int textAllCaps = 1203;
			public static final int textAppearanceBody1 = 1204;
			public static final int textAppearanceBody2 = 1205;
			public static final int textAppearanceButton = 1206;
			public static final int textAppearanceCaption = 1207;
			public static final int textAppearanceHeadline1 = 1208;
			public static final int textAppearanceHeadline2 = 1209;
			public static final int textAppearanceHeadline3 = 1210;
			public static final int textAppearanceHeadline4 = 1211;
			public static final int textAppearanceHeadline5 = 1212;
			public static final int textAppearanceHeadline6 = 1213;
			public static final int textAppearanceLargePopupMenu = 1214;
			public static final int textAppearanceLineHeightEnabled = 1215;
			public static final int textAppearanceListItem = 1216;
			public static final int textAppearanceListItemSecondary = 1217;
			public static final int textAppearanceListItemSmall = 1218;
			public static final int textAppearanceOverline = 1219;
			public static final int textAppearancePopupMenuHeader = 1220;
			public static final int textAppearanceSearchResultSubtitle = 1221;
			public static final int textAppearanceSearchResultTitle = 1222;
			public static final int textAppearanceSmallPopupMenu = 1223;
			public static final int textAppearanceSubtitle1 = 1224;
			public static final int textAppearanceSubtitle2 = 1225;
			public static final int textColor = 1226;
			public static final int textColorAlertDialogListItem = 1227;
			public static final int textColorSearchUrl = 1228;
			public static final int textContentColor = 1229;
			public static final int textDamping = 1230;
			public static final int textEndPadding = 1231;
			public static final int textHintColor = 1232;
			public static final int textInputStyle = 1233;
			public static final int textLocale = 1234;
			public static final int textSize = 1235;
			public static final int textSizes = 1236;
			public static final int textStartPadding = 1237;
			public static final int textTitleColor = 1238;
			/**
			 * The "text_color_" names come after "textTitleColor" (1238) because 'T' (84) sorts
			 * before '_' (95) at the fifth character. This is the reverse of what a
			 * case-insensitive sort would give.
			 */
			public static final int text_color_checked = 1239;
			public static final int text_color_normal = 1240;
			public static final int text_color_pressed = 1241;
			public static final int text_color_selected = 1242;
			public static final int text_color_unable = 1243;
			public static final int text_typeface = 1244;
			public static final int theme = 1245;
			public static final int themeLineHeight = 1246;
			public static final int thickness = 1247;
			public static final int thumbColor = 1248;
			public static final int thumbElevation = 1249;
			public static final int thumbRadius = 1250;
			public static final int thumbTextPadding = 1251;
			public static final int thumbTint = 1252;
			public static final int thumbTintMode = 1253;
			public static final int tickColor = 1254;
			public static final int tickColorActive = 1255;
			public static final int tickColorInactive = 1256;
			public static final int tickMark = 1257;
			public static final int tickMarkTint = 1258;
			public static final int tickMarkTintMode = 1259;
			public static final int tint = 1260;
			public static final int tintMode = 1261;
			public static final int tipTextColor = 1262;
			public static final int tipTextSize = 1263;
			public static final int title = 1264;
			public static final int titleBarBackground = 1265;
			public static final int titleBarLeftImage = 1266;
			public static final int titleBarRightImage = 1267;
			public static final int titleBarTitle = 1268;
			public static final int titleEnabled = 1269;
			public static final int titleMargin = 1270;
			public static final int titleMarginBottom = 1271;
			public static final int titleMarginEnd = 1272;
			public static final int titleMarginStart = 1273;
			public static final int titleMarginTop = 1274;
			public static final int titleMargins = 1275;
			public static final int titleText = 1276;
			public static final int titleTextAppearance = 1277;
			public static final int titleTextColor = 1278;
			public static final int titleTextSize = 1279;
			public static final int titleTextStyle = 1280;
			/**
			 * "title_background" follows "titleTextStyle" for the same reason: uppercase 'T' sorts
			 * before '_'.
			 */
			public static final int title_background = 1281;
			public static final int title_height = 1282;
			public static final int title_textcolor = 1283;
			public static final int title_textsize = 1284;
			public static final int tlradius = 1285;
			public static final int toolbarId = 1286;
			public static final int toolbarNavigationButtonStyle = 1287;
			public static final int toolbarStyle = 1288;
			public static final int tooltipForegroundColor = 1289;
			public static final int tooltipFrameBackground = 1290;
			public static final int tooltipStyle = 1291;
			public static final int tooltipText = 1292;
			/**
			 * The "tr_" names sort before "track" because '_' (95) sorts before 'a' (97) at the
			 * third character, so they hold 1293 to 1310 and "track" gets 1311.
			 */
			public static final int tr_autoLoadMore = 1293;
			public static final int tr_bottomView = 1294;
			public static final int tr_bottom_height = 1295;
			public static final int tr_enable_keepIView = 1296;
			public static final int tr_enable_loadmore = 1297;
			public static final int tr_enable_overscroll = 1298;
			public static final int tr_enable_refresh = 1299;
			public static final int tr_floatRefresh = 1300;
			public static final int tr_head_height = 1301;
			public static final int tr_headerView = 1302;
			public static final int tr_max_bottom_height = 1303;
			public static final int tr_max_head_height = 1304;
			public static final int tr_overscroll_bottom_show = 1305;
			public static final int tr_overscroll_height = 1306;
			public static final int tr_overscroll_top_show = 1307;
			public static final int tr_pureScrollMode_on = 1308;
			public static final int tr_showLoadingWhenOverScroll = 1309;
			public static final int tr_showRefreshingWhenOverScroll = 1310;
			public static final int track = 1311;
			public static final int trackColor = 1312;
			public static final int trackColorActive = 1313;
			public static final int trackColorInactive = 1314;
			public static final int trackHeight = 1315;
			public static final int trackTint = 1316;
			public static final int trackTintMode = 1317;
			public static final int ttcIndex = 1318;
			public static final int uiCompass = 1319;
			public static final int uiMapToolbar = 1320;
			public static final int uiRotateGestures = 1321;
			public static final int uiScrollGestures = 1322;
			public static final int uiScrollGesturesDuringRotateOrZoom = 1323;
			public static final int uiTiltGestures = 1324;
			public static final int uiZoomControls = 1325;
			public static final int uiZoomGestures = 1326;
			public static final int underwayCircleColor = 1327;
			public static final int underwayStringColor = 1328;
			public static final int unitHeight = 1329;
			public static final int useCompatPadding = 1330;
			public static final int useMaterialThemeColors = 1331;
			public static final int useViewLifecycle = 1332;
			public static final int verticalOffset = 1333;
			public static final int viewInflaterClass = 1334;
			public static final int viewpagerMargin = 1335;
			public static final int voiceIcon = 1336;
			/**
			 * The "wheel_" block (1337 to 1355) sorts before "wheelview_" (1356 to 1361) because
			 * '_' sorts before 'v' at the sixth character. Adding a "wheel_" name moves every
			 * "wheelview_" value up by one.
			 */
			public static final int wheel_atmospheric = 1337;
			public static final int wheel_curtain = 1338;
			public static final int wheel_curtain_color = 1339;
			public static final int wheel_curved = 1340;
			public static final int wheel_cyclic = 1341;
			public static final int wheel_data = 1342;
			public static final int wheel_indicator = 1343;
			public static final int wheel_indicator_color = 1344;
			public static final int wheel_indicator_size = 1345;
			public static final int wheel_item_align = 1346;
			public static final int wheel_item_space = 1347;
			public static final int wheel_item_text_color = 1348;
			public static final int wheel_item_text_size = 1349;
			public static final int wheel_maximum_width_text = 1350;
			public static final int wheel_maximum_width_text_position = 1351;
			public static final int wheel_same_width = 1352;
			public static final int wheel_selected_item_position = 1353;
			public static final int wheel_selected_item_text_color = 1354;
			public static final int wheel_visible_item_count = 1355;
			public static final int wheelview_dividerColor = 1356;
			public static final int wheelview_gravity = 1357;
			public static final int wheelview_lineSpacingMultiplier = 1358;
			public static final int wheelview_textColorCenter = 1359;
			public static final int wheelview_textColorOut = 1360;
			public static final int wheelview_textSize = 1361;
			public static final int windowActionBar = 1362;
			public static final int windowActionBarOverlay = 1363;
			public static final int windowActionModeOverlay = 1364;
			public static final int windowFixedHeightMajor = 1365;
			public static final int windowFixedHeightMinor = 1366;
			public static final int windowFixedWidthMajor = 1367;
			public static final int windowFixedWidthMinor = 1368;
			public static final int windowMinWidthMajor = 1369;
			public static final int windowMinWidthMinor = 1370;
			public static final int windowNoTitle = 1371;
			public static final int yearSelectedStyle = 1372;
			public static final int yearStyle = 1373;
			public static final int yearTodayStyle = 1374;
			/**
			 * This is the highest value in the file, 1375. Any entry whose name sorts after
			 * "zOrderOnTop" would take 1376, leaving every existing value unchanged.
			 */
			public static final int zOrderOnTop = 1375;
		}
}
