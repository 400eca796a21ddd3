package studio.sytator.obnorel;

/**
 * Holds only int constants. Each is public static final with a literal initializer, so it is a
 * compile-time constant: it can serve as a switch case label or an annotation value, and javac
 * copies the number into every class that uses it. Changing a value here has no effect on those
 * classes until they are recompiled too.
 */
public final class R2 {
  /**
   * Members are read as R2.styleable.NAME; keep the nested class name as it is, since every
   * reference spells it this way. The values here run without gaps from 11295 to 11633, which is
   * 11633 - 11295 + 1 = 339 constants, one per field. No two share a value, so any set of them can
   * be case labels in one switch; a duplicate value would make such a switch fail to compile.
   */
  public static final class styleable {
    /**
     * The numbers follow source order in most groups but not in all of them. Code must not assume
     * that a later field has a larger value. See the FontFamilyFont, Fragment, GradientColor and
     * LinearLayoutCompat groups.
     */
    public static final int Custom_Round_Image_View_right_bottom_radius = 11295;

    public static final int Custom_Round_Image_View_right_top_radius = 11296;

    public static final int DotsIndicator_dotsColor = 11297;

    public static final int DotsIndicator_dotsCornerRadius = 11298;

    public static final int DotsIndicator_dotsSize = 11299;

    public static final int DotsIndicator_dotsSpacing = 11300;

    public static final int DotsIndicator_dotsWidthFactor = 11301;

    public static final int DotsIndicator_progressMode = 11302;

    public static final int DotsIndicator_selectedDotColor = 11303;

    public static final int DrawableIndicator_normal_drawable = 11304;

    public static final int DrawableIndicator_selected_drawable = 11305;

    public static final int DrawerArrowToggle_arrowHeadLength = 11306;

    public static final int DrawerArrowToggle_arrowShaftLength = 11307;

    public static final int DrawerArrowToggle_barLength = 11308;

    public static final int DrawerArrowToggle_color = 11309;

    public static final int DrawerArrowToggle_drawableSize = 11310;

    public static final int DrawerArrowToggle_gapBetweenBars = 11311;

    public static final int DrawerArrowToggle_spinBars = 11312;

    public static final int DrawerArrowToggle_thickness = 11313;

    public static final int EaseChatExtendMenu_numColumns = 11314;

    public static final int EaseChatMessageList_msgListMyBubbleBackground = 11315;

    public static final int EaseChatMessageList_msgListOtherBubbleBackground = 11316;

    public static final int EaseChatMessageList_msgListShowUserAvatar = 11317;

    public static final int EaseChatMessageList_msgListShowUserNick = 11318;

    public static final int EaseTitleBar_titleBarBackground = 11319;

    public static final int EaseTitleBar_titleBarLeftImage = 11320;

    public static final int EaseTitleBar_titleBarRightImage = 11321;

    public static final int EaseTitleBar_titleBarTitle = 11322;

    public static final int EasyNavigationBar_Easy_addAlignBottom = 11323;

    public static final int EasyNavigationBar_Easy_addAsFragment = 11324;

    public static final int EasyNavigationBar_Easy_addIconSize = 11325;

    public static final int EasyNavigationBar_Easy_addLayoutBottom = 11326;

    public static final int EasyNavigationBar_Easy_addLayoutHeight = 11327;

    public static final int EasyNavigationBar_Easy_addLayoutRule = 11328;

    public static final int EasyNavigationBar_Easy_addNormalTextColor = 11329;

    public static final int EasyNavigationBar_Easy_addSelectTextColor = 11330;

    public static final int EasyNavigationBar_Easy_addTextSize = 11331;

    public static final int EasyNavigationBar_Easy_addTextTopMargin = 11332;

    public static final int EasyNavigationBar_Easy_hasPadding = 11333;

    public static final int EasyNavigationBar_Easy_hintPointLeft = 11334;

    public static final int EasyNavigationBar_Easy_hintPointSize = 11335;

    public static final int EasyNavigationBar_Easy_hintPointTop = 11336;

    public static final int EasyNavigationBar_Easy_lineColor = 11337;

    public static final int EasyNavigationBar_Easy_lineHeight = 11338;

    public static final int EasyNavigationBar_Easy_msgPointLeft = 11339;

    public static final int EasyNavigationBar_Easy_msgPointSize = 11340;

    public static final int EasyNavigationBar_Easy_msgPointTextSize = 11341;

    public static final int EasyNavigationBar_Easy_msgPointTop = 11342;

    public static final int EasyNavigationBar_Easy_navigationBackground = 11343;

    public static final int EasyNavigationBar_Easy_navigationHeight = 11344;

    public static final int EasyNavigationBar_Easy_scaleType = 11345;

    public static final int EasyNavigationBar_Easy_tabIconSize = 11346;

    public static final int EasyNavigationBar_Easy_tabNormalColor = 11347;

    public static final int EasyNavigationBar_Easy_tabSelectColor = 11348;

    public static final int EasyNavigationBar_Easy_tabTextSize = 11349;

    public static final int EasyNavigationBar_Easy_tabTextTop = 11350;

    public static final int EasyVideoPlayer_easy_autoFullscreen = 11351;

    public static final int EasyVideoPlayer_easy_autoPlay = 11352;

    public static final int EasyVideoPlayer_easy_disableControls = 11353;

    public static final int EasyVideoPlayer_easy_hideControlsOnPlay = 11354;

    public static final int EasyVideoPlayer_easy_loop = 11355;

    public static final int EasyVideoPlayer_easy_pauseDrawable = 11356;

    public static final int EasyVideoPlayer_easy_playDrawable = 11357;

    public static final int EasyVideoPlayer_easy_source = 11358;

    public static final int EasyVideoPlayer_easy_themeColor = 11359;

    public static final int ExpandTextView_animationDuration = 11360;

    public static final int ExpandTextView_contentText = 11361;

    public static final int ExpandTextView_contentTextSize = 11362;

    public static final int ExpandTextView_expandHint = 11363;

    public static final int ExpandTextView_foldHint = 11364;

    public static final int ExpandTextView_hintTextSize = 11365;

    public static final int ExpandTextView_indicateImage = 11366;

    public static final int ExpandTextView_minVisibleLines = 11367;

    public static final int ExpandTextView_textContentColor = 11368;

    public static final int ExpandTextView_textHintColor = 11369;

    public static final int ExpandTextView_textTitleColor = 11370;

    public static final int ExpandTextView_titleText = 11371;

    public static final int ExpandTextView_titleTextSize = 11372;

    /**
     * Fields with the same attribute suffix under different prefixes are separate values. For
     * example, ExtendedFloatingActionButton_elevation is 11373, FloatingActionButton_elevation is
     * 11404, MaterialButton_elevation is 11533 and NavigationView_elevation is 11632. They are not
     * interchangeable.
     */
    public static final int ExtendedFloatingActionButton_elevation = 11373;

    public static final int ExtendedFloatingActionButton_extendMotionSpec = 11374;

    public static final int ExtendedFloatingActionButton_hideMotionSpec = 11375;

    public static final int ExtendedFloatingActionButton_showMotionSpec = 11376;

    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 11377;

    /**
     * This behavior_autoHide value (11378) differs from
     * FloatingActionButton_Behavior_Layout_behavior_autoHide (11417), even though the suffix is
     * the same.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 11378;

    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 11379;

    public static final int FlexboxLayout_alignContent = 11380;

    public static final int FlexboxLayout_alignItems = 11381;

    public static final int FlexboxLayout_dividerDrawable = 11382;

    public static final int FlexboxLayout_dividerDrawableHorizontal = 11383;

    public static final int FlexboxLayout_dividerDrawableVertical = 11384;

    public static final int FlexboxLayout_flexDirection = 11385;

    public static final int FlexboxLayout_flexWrap = 11386;

    public static final int FlexboxLayout_justifyContent = 11387;

    public static final int FlexboxLayout_showDivider = 11388;

    public static final int FlexboxLayout_showDividerHorizontal = 11389;

    public static final int FlexboxLayout_showDividerVertical = 11390;

    public static final int FlexboxLayout_Layout_layout_alignSelf = 11391;

    public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 11392;

    public static final int FlexboxLayout_Layout_layout_flexGrow = 11393;

    public static final int FlexboxLayout_Layout_layout_flexShrink = 11394;

    public static final int FlexboxLayout_Layout_layout_maxHeight = 11395;

    public static final int FlexboxLayout_Layout_layout_maxWidth = 11396;

    public static final int FlexboxLayout_Layout_layout_minHeight = 11397;

    public static final int FlexboxLayout_Layout_layout_minWidth = 11398;

    public static final int FlexboxLayout_Layout_layout_order = 11399;

    public static final int FlexboxLayout_Layout_layout_wrapBefore = 11400;

    public static final int FloatingActionButton_backgroundTint = 11401;

    public static final int FloatingActionButton_backgroundTintMode = 11402;

    public static final int FloatingActionButton_borderWidth = 11403;

    public static final int FloatingActionButton_elevation = 11404;

    public static final int FloatingActionButton_ensureMinTouchTargetSize = 11405;

    public static final int FloatingActionButton_fabCustomSize = 11406;

    public static final int FloatingActionButton_fabSize = 11407;

    public static final int FloatingActionButton_hideMotionSpec = 11408;

    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 11409;

    public static final int FloatingActionButton_maxImageSize = 11410;

    public static final int FloatingActionButton_pressedTranslationZ = 11411;

    public static final int FloatingActionButton_rippleColor = 11412;

    public static final int FloatingActionButton_shapeAppearance = 11413;

    public static final int FloatingActionButton_shapeAppearanceOverlay = 11414;

    public static final int FloatingActionButton_showMotionSpec = 11415;

    public static final int FloatingActionButton_useCompatPadding = 11416;

    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 11417;

    public static final int FlowLayout_itemSpacing = 11418;

    public static final int FlowLayout_lineSpacing = 11419;

    public static final int FontFamily_fontProviderAuthority = 11420;

    public static final int FontFamily_fontProviderCerts = 11421;

    public static final int FontFamily_fontProviderFetchStrategy = 11422;

    public static final int FontFamily_fontProviderFetchTimeout = 11423;

    public static final int FontFamily_fontProviderPackage = 11424;

    public static final int FontFamily_fontProviderQuery = 11425;

    public static final int FontFamily_fontProviderSystemFontFamily = 11426;

    /**
     * In this group the value order is font 11427, fontWeight 11428, fontStyle 11429, ttcIndex
     * 11430 and fontVariationSettings 11431, which is not the order the fields appear in.
     */
    public static final int FontFamilyFont_android_font = 11427;

    public static final int FontFamilyFont_android_fontStyle = 11429;

    public static final int FontFamilyFont_android_fontVariationSettings = 11431;

    public static final int FontFamilyFont_android_fontWeight = 11428;

    public static final int FontFamilyFont_android_ttcIndex = 11430;

    /**
     * The fields without the android_ part (11432 to 11436) are distinct from the android_ ones
     * above (11427 to 11431). Reading one in place of the other gives a different number.
     */
    public static final int FontFamilyFont_font = 11432;

    public static final int FontFamilyFont_fontStyle = 11433;

    public static final int FontFamilyFont_fontVariationSettings = 11434;

    public static final int FontFamilyFont_fontWeight = 11435;

    public static final int FontFamilyFont_ttcIndex = 11436;

    public static final int ForegroundLinearLayout_android_foreground = 11437;

    public static final int ForegroundLinearLayout_android_foregroundGravity = 11438;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 11439;

    /**
     * Fragment_android_name (11440) has a smaller value than Fragment_android_id (11441), even
     * though id is declared first.
     */
    public static final int Fragment_android_id = 11441;

    public static final int Fragment_android_name = 11440;

    public static final int Fragment_android_tag = 11442;

    public static final int FragmentContainerView_android_name = 11443;

    public static final int FragmentContainerView_android_tag = 11444;

    /**
     * The values here are not in source order. They run startColor 11445, endColor 11446, type
     * 11447, centerX 11448, centerY 11449, gradientRadius 11450, tileMode 11451, centerColor
     * 11452, startX 11453, startY 11454, endX 11455 and endY 11456.
     */
    public static final int GradientColor_android_centerColor = 11452;

    public static final int GradientColor_android_centerX = 11448;

    public static final int GradientColor_android_centerY = 11449;

    public static final int GradientColor_android_endColor = 11446;

    public static final int GradientColor_android_endX = 11455;

    public static final int GradientColor_android_endY = 11456;

    public static final int GradientColor_android_gradientRadius = 11450;

    public static final int GradientColor_android_startColor = 11445;

    public static final int GradientColor_android_startX = 11453;

    public static final int GradientColor_android_startY = 11454;

    public static final int GradientColor_android_tileMode = 11451;

    public static final int GradientColor_android_type = 11447;

    public static final int GradientColorItem_android_color = 11457;

    public static final int GradientColorItem_android_offset = 11458;

    public static final int HDEmojiconMenu_hdBigEmojiconRows = 11459;

    public static final int HDEmojiconMenu_hdEmojiconColumns = 11460;

    public static final int Insets_paddingBottomSystemWindowInsets = 11461;

    public static final int Insets_paddingLeftSystemWindowInsets = 11462;

    public static final int Insets_paddingRightSystemWindowInsets = 11463;

    public static final int JingGangView_bg_color = 11464;

    public static final int JingGangView_fore_color = 11465;

    public static final int JingGangView_jgview_radius = 11466;

    /**
     * LinearConstraintLayout_android_orientation (11467) and
     * LinearLayoutCompat_android_orientation (11469) are different values, despite the shared
     * suffix.
     */
    public static final int LinearConstraintLayout_android_orientation = 11467;

    public static final int LinearLayoutCompat_android_gravity = 11468;

    public static final int LinearLayoutCompat_android_orientation = 11469;

    public static final int LinearLayoutCompat_android_baselineAligned = 11470;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 11471;

    public static final int LinearLayoutCompat_android_weightSum = 11472;

    public static final int LinearLayoutCompat_divider = 11473;

    /**
     * measureWithLargestChild (11475) comes after dividerPadding (11474) in value, although
     * dividerPadding is declared further down.
     */
    public static final int LinearLayoutCompat_measureWithLargestChild = 11475;

    public static final int LinearLayoutCompat_showDividers = 11476;

    public static final int LinearLayoutCompat_dividerPadding = 11474;

    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 11477;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 11478;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 11479;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 11480;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 11481;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 11482;

    public static final int LoadingImageView_circleCrop = 11483;

    public static final int LoadingImageView_imageAspectRatio = 11484;

    public static final int LoadingImageView_imageAspectRatioAdjust = 11485;

    public static final int MapAttrs_ambientEnabled = 11486;

    public static final int MapAttrs_cameraBearing = 11487;

    public static final int MapAttrs_cameraMaxZoomPreference = 11488;

    public static final int MapAttrs_cameraMinZoomPreference = 11489;

    public static final int MapAttrs_cameraTargetLat = 11490;

    public static final int MapAttrs_cameraTargetLng = 11491;

    public static final int MapAttrs_cameraTilt = 11492;

    public static final int MapAttrs_cameraZoom = 11493;

    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 11494;

    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 11495;

    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11496;

    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 11497;

    public static final int MapAttrs_liteMode = 11498;

    public static final int MapAttrs_mapType = 11499;

    public static final int MapAttrs_uiCompass = 11500;

    public static final int MapAttrs_uiMapToolbar = 11501;

    public static final int MapAttrs_uiRotateGestures = 11502;

    public static final int MapAttrs_uiScrollGestures = 11503;

    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 11504;

    public static final int MapAttrs_uiTiltGestures = 11505;

    public static final int MapAttrs_uiZoomControls = 11506;

    public static final int MapAttrs_uiZoomGestures = 11507;

    public static final int MapAttrs_useViewLifecycle = 11508;

    public static final int MapAttrs_zOrderOnTop = 11509;

    public static final int MarqueenTextView_marqueentv_bg_hideclosebt = 11510;

    public static final int MarqueenTextView_marqueentv_bg_hideicon = 11511;

    public static final int MarqueenTextView_marqueentv_bg_shape = 11512;

    public static final int MarqueenTextView_marqueentv_bg_textsize = 11513;

    public static final int MarqueenTextView_marqueentv_textcolor = 11514;

    public static final int MarqueenTextView_marqueentv_wrapwidth = 11515;

    public static final int MaterialAlertDialog_backgroundInsetBottom = 11516;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 11517;

    public static final int MaterialAlertDialog_backgroundInsetStart = 11518;

    public static final int MaterialAlertDialog_backgroundInsetTop = 11519;

    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 11520;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 11521;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 11522;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 11523;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 11524;

    public static final int MaterialButton_android_insetLeft = 11525;

    public static final int MaterialButton_android_insetRight = 11526;

    public static final int MaterialButton_android_insetTop = 11527;

    public static final int MaterialButton_android_insetBottom = 11528;

    public static final int MaterialButton_android_checkable = 11529;

    public static final int MaterialButton_backgroundTint = 11530;

    public static final int MaterialButton_backgroundTintMode = 11531;

    public static final int MaterialButton_cornerRadius = 11532;

    public static final int MaterialButton_elevation = 11533;

    public static final int MaterialButton_icon = 11534;

    public static final int MaterialButton_iconGravity = 11535;

    public static final int MaterialButton_iconPadding = 11536;

    public static final int MaterialButton_iconSize = 11537;

    public static final int MaterialButton_iconTint = 11538;

    public static final int MaterialButton_iconTintMode = 11539;

    public static final int MaterialButton_rippleColor = 11540;

    public static final int MaterialButton_shapeAppearance = 11541;

    public static final int MaterialButton_shapeAppearanceOverlay = 11542;

    public static final int MaterialButton_strokeColor = 11543;

    public static final int MaterialButton_strokeWidth = 11544;

    public static final int MaterialButtonToggleGroup_checkedButton = 11545;

    public static final int MaterialButtonToggleGroup_selectionRequired = 11546;

    public static final int MaterialButtonToggleGroup_singleSelection = 11547;

    public static final int MaterialCalendar_android_windowFullscreen = 11548;

    public static final int MaterialCalendar_dayInvalidStyle = 11549;

    public static final int MaterialCalendar_daySelectedStyle = 11550;

    public static final int MaterialCalendar_dayStyle = 11551;

    public static final int MaterialCalendar_dayTodayStyle = 11552;

    public static final int MaterialCalendar_rangeFillColor = 11553;

    public static final int MaterialCalendar_yearSelectedStyle = 11554;

    public static final int MaterialCalendar_yearStyle = 11555;

    public static final int MaterialCalendar_yearTodayStyle = 11556;

    public static final int MaterialCalendarItem_android_insetLeft = 11557;

    public static final int MaterialCalendarItem_android_insetRight = 11558;

    public static final int MaterialCalendarItem_android_insetTop = 11559;

    public static final int MaterialCalendarItem_android_insetBottom = 11560;

    public static final int MaterialCalendarItem_itemFillColor = 11561;

    public static final int MaterialCalendarItem_itemShapeAppearance = 11562;

    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 11563;

    public static final int MaterialCalendarItem_itemStrokeColor = 11564;

    public static final int MaterialCalendarItem_itemStrokeWidth = 11565;

    public static final int MaterialCalendarItem_itemTextColor = 11566;

    public static final int MaterialCardView_android_checkable = 11567;

    public static final int MaterialCardView_cardForegroundColor = 11568;

    public static final int MaterialCardView_checkedIcon = 11569;

    public static final int MaterialCardView_checkedIconTint = 11570;

    public static final int MaterialCardView_rippleColor = 11571;

    public static final int MaterialCardView_shapeAppearance = 11572;

    public static final int MaterialCardView_shapeAppearanceOverlay = 11573;

    public static final int MaterialCardView_state_dragged = 11574;

    public static final int MaterialCardView_strokeColor = 11575;

    public static final int MaterialCardView_strokeWidth = 11576;

    public static final int MaterialCheckBox_buttonTint = 11577;

    public static final int MaterialCheckBox_useMaterialThemeColors = 11578;

    public static final int MaterialRadioButton_useMaterialThemeColors = 11579;

    public static final int MaterialShape_shapeAppearance = 11580;

    public static final int MaterialShape_shapeAppearanceOverlay = 11581;

    /**
     * The android_lineHeight and lineHeight fields differ by one within each prefix: 11582 and
     * 11583 here, 11585 and 11586 under MaterialTextView. They are separate constants in each
     * case.
     */
    public static final int MaterialTextAppearance_android_lineHeight = 11582;

    public static final int MaterialTextAppearance_lineHeight = 11583;

    public static final int MaterialTextView_android_textAppearance = 11584;

    public static final int MaterialTextView_android_lineHeight = 11585;

    public static final int MaterialTextView_lineHeight = 11586;

    public static final int MaxHeightRecyclerView_maxHeight = 11587;

    public static final int MenuGroup_android_enabled = 11588;

    /**
     * MenuGroup_android_id (11589) and MenuItem_android_id (11596) differ from each other and from
     * Fragment_android_id (11441). Each prefix keeps its own number for the same attribute suffix.
     */
    public static final int MenuGroup_android_id = 11589;

    public static final int MenuGroup_android_visible = 11590;

    public static final int MenuGroup_android_menuCategory = 11591;

    public static final int MenuGroup_android_orderInCategory = 11592;

    public static final int MenuGroup_android_checkableBehavior = 11593;

    public static final int MenuItem_android_icon = 11594;

    public static final int MenuItem_android_enabled = 11595;

    public static final int MenuItem_android_id = 11596;

    public static final int MenuItem_android_checked = 11597;

    public static final int MenuItem_android_visible = 11598;

    public static final int MenuItem_android_menuCategory = 11599;

    public static final int MenuItem_android_orderInCategory = 11600;

    public static final int MenuItem_android_title = 11601;

    public static final int MenuItem_android_titleCondensed = 11602;

    public static final int MenuItem_android_alphabeticShortcut = 11603;

    public static final int MenuItem_android_numericShortcut = 11604;

    public static final int MenuItem_android_checkable = 11605;

    public static final int MenuItem_android_onClick = 11606;

    public static final int MenuItem_actionLayout = 11607;

    public static final int MenuItem_actionProviderClass = 11608;

    public static final int MenuItem_actionViewClass = 11609;

    public static final int MenuItem_alphabeticModifiers = 11610;

    public static final int MenuItem_contentDescription = 11611;

    public static final int MenuItem_iconTint = 11612;

    public static final int MenuItem_iconTintMode = 11613;

    public static final int MenuItem_numericModifiers = 11614;

    public static final int MenuItem_showAsAction = 11615;

    public static final int MenuItem_tooltipText = 11616;

    public static final int MenuView_android_windowAnimationStyle = 11617;

    public static final int MenuView_android_itemTextAppearance = 11618;

    public static final int MenuView_android_horizontalDivider = 11619;

    public static final int MenuView_android_verticalDivider = 11620;

    public static final int MenuView_android_headerBackground = 11621;

    public static final int MenuView_android_itemBackground = 11622;

    public static final int MenuView_android_itemIconDisabledAlpha = 11623;

    public static final int MenuView_preserveIconSpacing = 11624;

    public static final int MenuView_subMenuArrow = 11625;

    public static final int MySlideRecycleview_setintercept = 11626;

    public static final int MyStateImageView_ishide1line = 11627;

    public static final int MyStateImageView_ishideline = 11628;

    public static final int NavigationView_android_background = 11629;

    public static final int NavigationView_android_fitsSystemWindows = 11630;

    public static final int NavigationView_android_maxWidth = 11631;

    public static final int NavigationView_elevation = 11632;

    /**
     * This is the highest value in the class (11633). The range 11295 to 11633 stays contiguous
     * only while each new field takes a value that no other field already uses.
     */
    public static final int NavigationView_headerLayout = 11633;

  }
}
