package studio.sytator.obnorel;

/**
 * Every constant here is static final with a literal initializer, so each one is a compile-time
 * constant. That lets it serve as a switch case label or an annotation argument. It also means the
 * value is copied into every class that reads it, so renumbering only takes effect after those
 * classes are recompiled.
 */
public final class R2 {
    /**
     * The values in this holder rise without gaps from 10979 to 11294, and no two constants share
     * a value. Each name group occupies one unbroken run of that range. A new entry must not reuse
     * a value already taken, or two attributes would become indistinguishable wherever the values
     * are compared.
     */
    public static final class styleable {
        /**
         * This group has a single entry, so its run is the one value 10979. The
         * BottomNavigationView group follows directly, from 10980 to 10991.
         */
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 10979;
        public static final int BottomNavigationView_backgroundTint = 10980;
        public static final int BottomNavigationView_elevation = 10981;
        public static final int BottomNavigationView_itemBackground = 10982;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 10983;
        public static final int BottomNavigationView_itemIconSize = 10984;
        public static final int BottomNavigationView_itemIconTint = 10985;
        public static final int BottomNavigationView_itemRippleColor = 10986;
        public static final int BottomNavigationView_itemTextAppearanceActive = 10987;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 10988;
        public static final int BottomNavigationView_itemTextColor = 10989;
        public static final int BottomNavigationView_labelVisibilityMode = 10990;
        public static final int BottomNavigationView_menu = 10991;
        /**
         * BottomSheetBehavior_Layout runs from 10992 to 11002. Here the android-prefixed elevation
         * already sorts first by name, so value order and name order agree.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 10992;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 10993;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 10994;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 10995;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 10996;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 10997;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 10998;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 10999;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 11000;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 11001;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 11002;
        public static final int BubbleImageView_bubble_angle = 11003;
        public static final int BubbleImageView_bubble_arrowHeight = 11004;
        public static final int BubbleImageView_bubble_arrowLocation = 11005;
        public static final int BubbleImageView_bubble_arrowOffset = 11006;
        public static final int BubbleImageView_bubble_arrowTop = 11007;
        public static final int BubbleImageView_bubble_arrowWidth = 11008;
        public static final int ButtonBarLayout_allowStacking = 11009;
        /**
         * This is the first place where declaration order and value order part. The constants are
         * listed alphabetically by name, but minWidth takes 11010 and minHeight takes 11011. Code
         * that steps through a group must go by the value, not by the position of the line.
         */
        public static final int CardView_android_minHeight = 11011;
        public static final int CardView_android_minWidth = 11010;
        public static final int CardView_cardBackgroundColor = 11012;
        public static final int CardView_cardCornerRadius = 11013;
        public static final int CardView_cardElevation = 11014;
        public static final int CardView_cardMaxElevation = 11015;
        public static final int CardView_cardPreventCornerOverlap = 11016;
        public static final int CardView_cardUseCompatPadding = 11017;
        public static final int CardView_contentPadding = 11018;
        public static final int CardView_contentPaddingBottom = 11019;
        public static final int CardView_contentPaddingLeft = 11020;
        public static final int CardView_contentPaddingRight = 11021;
        public static final int CardView_contentPaddingTop = 11022;
        /**
         * Within the Chip group the android-prefixed names take the lowest values, 11023 to 11028,
         * in an order of their own. For example, textAppearance is 11023 and checkable is 11028.
         * The plain Chip names then run in alphabetical order from 11029 to 11062.
         */
        public static final int Chip_android_checkable = 11028;
        public static final int Chip_android_ellipsize = 11025;
        public static final int Chip_android_maxWidth = 11026;
        public static final int Chip_android_text = 11027;
        public static final int Chip_android_textAppearance = 11023;
        public static final int Chip_android_textColor = 11024;
        public static final int Chip_checkedIcon = 11029;
        public static final int Chip_checkedIconEnabled = 11030;
        public static final int Chip_checkedIconVisible = 11031;
        public static final int Chip_chipBackgroundColor = 11032;
        public static final int Chip_chipCornerRadius = 11033;
        public static final int Chip_chipEndPadding = 11034;
        public static final int Chip_chipIcon = 11035;
        public static final int Chip_chipIconEnabled = 11036;
        public static final int Chip_chipIconSize = 11037;
        public static final int Chip_chipIconTint = 11038;
        public static final int Chip_chipIconVisible = 11039;
        public static final int Chip_chipMinHeight = 11040;
        public static final int Chip_chipMinTouchTargetSize = 11041;
        public static final int Chip_chipStartPadding = 11042;
        public static final int Chip_chipStrokeColor = 11043;
        public static final int Chip_chipStrokeWidth = 11044;
        public static final int Chip_chipSurfaceColor = 11045;
        public static final int Chip_closeIcon = 11046;
        public static final int Chip_closeIconEnabled = 11047;
        public static final int Chip_closeIconEndPadding = 11048;
        public static final int Chip_closeIconSize = 11049;
        public static final int Chip_closeIconStartPadding = 11050;
        public static final int Chip_closeIconTint = 11051;
        public static final int Chip_closeIconVisible = 11052;
        public static final int Chip_ensureMinTouchTargetSize = 11053;
        public static final int Chip_hideMotionSpec = 11054;
        public static final int Chip_iconEndPadding = 11055;
        public static final int Chip_iconStartPadding = 11056;
        public static final int Chip_rippleColor = 11057;
        public static final int Chip_shapeAppearance = 11058;
        public static final int Chip_shapeAppearanceOverlay = 11059;
        public static final int Chip_showMotionSpec = 11060;
        public static final int Chip_textEndPadding = 11061;
        public static final int Chip_textStartPadding = 11062;
        public static final int ChipGroup_checkedChip = 11063;
        public static final int ChipGroup_chipSpacing = 11064;
        public static final int ChipGroup_chipSpacingHorizontal = 11065;
        public static final int ChipGroup_chipSpacingVertical = 11066;
        public static final int ChipGroup_selectionRequired = 11067;
        public static final int ChipGroup_singleLine = 11068;
        public static final int ChipGroup_singleSelection = 11069;
        /**
         * The footer and header groups share many attribute names but hold distinct values. For
         * example, the footer srlAccentColor is 11070 and the header one is 11088. A constant from
         * one group cannot stand in for the matching one from the other.
         */
        public static final int ClassicsFooter_srlAccentColor = 11070;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 11071;
        public static final int ClassicsFooter_srlDrawableArrow = 11072;
        public static final int ClassicsFooter_srlDrawableArrowSize = 11073;
        public static final int ClassicsFooter_srlDrawableMarginRight = 11074;
        public static final int ClassicsFooter_srlDrawableProgress = 11075;
        public static final int ClassicsFooter_srlDrawableProgressSize = 11076;
        public static final int ClassicsFooter_srlDrawableSize = 11077;
        public static final int ClassicsFooter_srlFinishDuration = 11078;
        public static final int ClassicsFooter_srlPrimaryColor = 11079;
        public static final int ClassicsFooter_srlTextFailed = 11080;
        public static final int ClassicsFooter_srlTextFinish = 11081;
        public static final int ClassicsFooter_srlTextLoading = 11082;
        public static final int ClassicsFooter_srlTextNothing = 11083;
        public static final int ClassicsFooter_srlTextPulling = 11084;
        public static final int ClassicsFooter_srlTextRefreshing = 11085;
        public static final int ClassicsFooter_srlTextRelease = 11086;
        public static final int ClassicsFooter_srlTextSizeTitle = 11087;
        /**
         * The header group has entries the footer lacks, such as srlEnableLastTime and
         * srlTextSecondary, and it lacks srlTextNothing. That is why the header run covers 22
         * values, 11088 to 11109, against the footer's 18, 11070 to 11087.
         */
        public static final int ClassicsHeader_srlAccentColor = 11088;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 11089;
        public static final int ClassicsHeader_srlDrawableArrow = 11090;
        public static final int ClassicsHeader_srlDrawableArrowSize = 11091;
        public static final int ClassicsHeader_srlDrawableMarginRight = 11092;
        public static final int ClassicsHeader_srlDrawableProgress = 11093;
        public static final int ClassicsHeader_srlDrawableProgressSize = 11094;
        public static final int ClassicsHeader_srlDrawableSize = 11095;
        public static final int ClassicsHeader_srlEnableLastTime = 11096;
        public static final int ClassicsHeader_srlFinishDuration = 11097;
        public static final int ClassicsHeader_srlPrimaryColor = 11098;
        public static final int ClassicsHeader_srlTextFailed = 11099;
        public static final int ClassicsHeader_srlTextFinish = 11100;
        public static final int ClassicsHeader_srlTextLoading = 11101;
        public static final int ClassicsHeader_srlTextPulling = 11102;
        public static final int ClassicsHeader_srlTextRefreshing = 11103;
        public static final int ClassicsHeader_srlTextRelease = 11104;
        public static final int ClassicsHeader_srlTextSecondary = 11105;
        public static final int ClassicsHeader_srlTextSizeTime = 11106;
        public static final int ClassicsHeader_srlTextSizeTitle = 11107;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 11108;
        public static final int ClassicsHeader_srlTextUpdate = 11109;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 11110;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 11111;
        public static final int CollapsingToolbarLayout_contentScrim = 11112;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 11113;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 11114;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 11115;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 11116;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 11117;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 11118;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 11119;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 11120;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11121;
        public static final int CollapsingToolbarLayout_statusBarScrim = 11122;
        public static final int CollapsingToolbarLayout_title = 11123;
        public static final int CollapsingToolbarLayout_titleEnabled = 11124;
        public static final int CollapsingToolbarLayout_toolbarId = 11125;
        /**
         * The Layout sub-group of CollapsingToolbarLayout is separate from the main group. It
         * takes 11126 and 11127, right after toolbarId at 11125.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 11126;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 11127;
        /**
         * The value order here is the reverse of the name order. The android_color entry is 11128,
         * android_alpha is 11129 and the plain alpha is 11130. The plain and android-prefixed
         * alpha entries are two separate constants with different values.
         */
        public static final int ColorStateListItem_alpha = 11130;
        public static final int ColorStateListItem_android_alpha = 11129;
        public static final int ColorStateListItem_android_color = 11128;
        public static final int CompoundButton_android_button = 11131;
        public static final int CompoundButton_buttonCompat = 11132;
        public static final int CompoundButton_buttonTint = 11133;
        public static final int CompoundButton_buttonTintMode = 11134;
        /**
         * The five android-prefixed layout entries take 11135 to 11139 ahead of the rest of the
         * group. Among them orientation is the lowest and minHeight the highest. The non-android
         * names then continue alphabetically from 11140.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 11137;
        public static final int ConstraintLayout_Layout_android_maxWidth = 11136;
        public static final int ConstraintLayout_Layout_android_minHeight = 11139;
        public static final int ConstraintLayout_Layout_android_minWidth = 11138;
        public static final int ConstraintLayout_Layout_android_orientation = 11135;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 11140;
        public static final int ConstraintLayout_Layout_barrierDirection = 11141;
        public static final int ConstraintLayout_Layout_chainUseRtl = 11142;
        public static final int ConstraintLayout_Layout_constraintSet = 11143;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 11144;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 11145;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 11146;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 11147;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 11148;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 11149;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 11150;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 11151;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 11152;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 11153;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 11154;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 11155;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 11156;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 11157;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 11158;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 11159;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 11160;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 11161;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 11162;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 11163;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 11164;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 11165;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 11166;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 11167;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 11168;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 11169;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 11170;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 11171;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 11172;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 11173;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 11174;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 11175;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 11176;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 11177;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 11178;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 11179;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 11180;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 11181;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 11182;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 11183;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 11184;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 11185;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 11186;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 11187;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 11188;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 11189;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 11190;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 11191;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 11192;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 11193;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 11194;
        /**
         * The placeholder entries have their own block, 11195 and 11196, after the whole
         * ConstraintLayout_Layout block. So two groups that share the ConstraintLayout prefix each
         * keep their own contiguous range.
         */
        public static final int ConstraintLayout_placeholder_content = 11195;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 11196;
        /**
         * In this group the android-prefixed values are scattered between 11197 and 11223 and do
         * not follow the names. For example, orientation is 11197, id is 11198 and elevation is
         * 11223. Any lookup must use the constant itself, never a position worked out from the
         * alphabetical listing.
         */
        public static final int ConstraintSet_android_alpha = 11210;
        public static final int ConstraintSet_android_elevation = 11223;
        public static final int ConstraintSet_android_id = 11198;
        public static final int ConstraintSet_android_layout_height = 11201;
        public static final int ConstraintSet_android_layout_marginBottom = 11205;
        public static final int ConstraintSet_android_layout_marginEnd = 11221;
        public static final int ConstraintSet_android_layout_marginLeft = 11202;
        public static final int ConstraintSet_android_layout_marginRight = 11204;
        public static final int ConstraintSet_android_layout_marginStart = 11220;
        public static final int ConstraintSet_android_layout_marginTop = 11203;
        public static final int ConstraintSet_android_layout_width = 11200;
        public static final int ConstraintSet_android_maxHeight = 11207;
        public static final int ConstraintSet_android_maxWidth = 11206;
        public static final int ConstraintSet_android_minHeight = 11209;
        public static final int ConstraintSet_android_minWidth = 11208;
        public static final int ConstraintSet_android_orientation = 11197;
        public static final int ConstraintSet_android_rotation = 11217;
        public static final int ConstraintSet_android_rotationX = 11218;
        public static final int ConstraintSet_android_rotationY = 11219;
        public static final int ConstraintSet_android_scaleX = 11215;
        public static final int ConstraintSet_android_scaleY = 11216;
        public static final int ConstraintSet_android_transformPivotX = 11211;
        public static final int ConstraintSet_android_transformPivotY = 11212;
        public static final int ConstraintSet_android_translationX = 11213;
        public static final int ConstraintSet_android_translationY = 11214;
        public static final int ConstraintSet_android_translationZ = 11222;
        public static final int ConstraintSet_android_visibility = 11199;
        /**
         * After the android-prefixed block ends at 11223, the remaining names run alphabetically
         * and without gaps from 11224 to 11276. That gives 53 entries, matching the 53
         * declarations from here to the end of the group.
         */
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 11224;
        public static final int ConstraintSet_barrierDirection = 11225;
        public static final int ConstraintSet_chainUseRtl = 11226;
        public static final int ConstraintSet_constraint_referenced_ids = 11227;
        public static final int ConstraintSet_layout_constrainedHeight = 11228;
        public static final int ConstraintSet_layout_constrainedWidth = 11229;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 11230;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 11231;
        public static final int ConstraintSet_layout_constraintBottom_creator = 11232;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 11233;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 11234;
        public static final int ConstraintSet_layout_constraintCircle = 11235;
        public static final int ConstraintSet_layout_constraintCircleAngle = 11236;
        public static final int ConstraintSet_layout_constraintCircleRadius = 11237;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 11238;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 11239;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 11240;
        public static final int ConstraintSet_layout_constraintGuide_begin = 11241;
        public static final int ConstraintSet_layout_constraintGuide_end = 11242;
        public static final int ConstraintSet_layout_constraintGuide_percent = 11243;
        public static final int ConstraintSet_layout_constraintHeight_default = 11244;
        public static final int ConstraintSet_layout_constraintHeight_max = 11245;
        public static final int ConstraintSet_layout_constraintHeight_min = 11246;
        public static final int ConstraintSet_layout_constraintHeight_percent = 11247;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 11248;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 11249;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 11250;
        public static final int ConstraintSet_layout_constraintLeft_creator = 11251;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 11252;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 11253;
        public static final int ConstraintSet_layout_constraintRight_creator = 11254;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 11255;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 11256;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 11257;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 11258;
        public static final int ConstraintSet_layout_constraintTop_creator = 11259;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 11260;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 11261;
        public static final int ConstraintSet_layout_constraintVertical_bias = 11262;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 11263;
        public static final int ConstraintSet_layout_constraintVertical_weight = 11264;
        public static final int ConstraintSet_layout_constraintWidth_default = 11265;
        public static final int ConstraintSet_layout_constraintWidth_max = 11266;
        public static final int ConstraintSet_layout_constraintWidth_min = 11267;
        public static final int ConstraintSet_layout_constraintWidth_percent = 11268;
        public static final int ConstraintSet_layout_editor_absoluteX = 11269;
        public static final int ConstraintSet_layout_editor_absoluteY = 11270;
        public static final int ConstraintSet_layout_goneMarginBottom = 11271;
        public static final int ConstraintSet_layout_goneMarginEnd = 11272;
        public static final int ConstraintSet_layout_goneMarginLeft = 11273;
        public static final int ConstraintSet_layout_goneMarginRight = 11274;
        public static final int ConstraintSet_layout_goneMarginStart = 11275;
        public static final int ConstraintSet_layout_goneMarginTop = 11276;
        /**
         * The Layout sub-group is declared before keylines and statusBarBackground, yet it is
         * numbered after them. The entries run 11279 to 11285 here, while keylines is 11277 and
         * statusBarBackground is 11278.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 11279;
        public static final int CoordinatorLayout_Layout_layout_anchor = 11280;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 11281;
        public static final int CoordinatorLayout_Layout_layout_behavior = 11282;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 11283;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 11284;
        public static final int CoordinatorLayout_Layout_layout_keyline = 11285;
        public static final int CoordinatorLayout_keylines = 11277;
        public static final int CoordinatorLayout_statusBarBackground = 11278;
        /**
         * CropImageView covers six consecutive values, 11286 to 11291, in name order.
         */
        public static final int CropImageView_cropBorderColor = 11286;
        public static final int CropImageView_cropBorderWidth = 11287;
        public static final int CropImageView_cropFocusHeight = 11288;
        public static final int CropImageView_cropFocusWidth = 11289;
        public static final int CropImageView_cropMaskColor = 11290;
        public static final int CropImageView_cropStyle = 11291;
        /**
         * Underscores appear inside this group prefix as well as between prefix and attribute.
         * Splitting a name at its first underscore therefore does not yield the group. The same
         * holds for prefixes such as BottomSheetBehavior_Layout and
         * CollapsingToolbarLayout_Layout.
         */
        public static final int Custom_Round_Image_View_left_bottom_radius = 11292;
        public static final int Custom_Round_Image_View_left_top_radius = 11293;
        /**
         * This is the largest value in the holder. The next value after it, 11295, is unused here,
         * so a further entry appended after this group can take it.
         */
        public static final int Custom_Round_Image_View_radius = 11294;
    }
}
