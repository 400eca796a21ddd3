package studio.sytator.obnorel;

/**
 * Every field in this final class is a static final int with a literal initializer, so each one is
 * a compile-time constant. The compiler copies such a value into each class that reads it, so a
 * class compiled against one value keeps that number until it is recompiled itself.
 */
public final class R2 {

    /**
     * Each constant is exactly one more than the constant above it. The values run from 11634 to
     * 12016, which is 383 values, and none repeats. Because they are distinct constant
     * expressions, they can all be case labels in one switch or arguments to annotations, both of
     * which need constants. If two names shared a value, such a switch would fail to compile.
     */
    public static final class styleable {
        /**
         * The NavigationView entries span 11634 to 11649, which is sixteen values.
         */
        public static final int NavigationView_itemBackground = 11634;
        public static final int NavigationView_itemHorizontalPadding = 11635;
        public static final int NavigationView_itemIconPadding = 11636;
        public static final int NavigationView_itemIconSize = 11637;
        public static final int NavigationView_itemIconTint = 11638;
        public static final int NavigationView_itemMaxLines = 11639;
        public static final int NavigationView_itemShapeAppearance = 11640;
        public static final int NavigationView_itemShapeAppearanceOverlay = 11641;
        public static final int NavigationView_itemShapeFillColor = 11642;
        public static final int NavigationView_itemShapeInsetBottom = 11643;
        public static final int NavigationView_itemShapeInsetEnd = 11644;
        public static final int NavigationView_itemShapeInsetStart = 11645;
        public static final int NavigationView_itemShapeInsetTop = 11646;
        public static final int NavigationView_itemTextAppearance = 11647;
        public static final int NavigationView_itemTextColor = 11648;
        public static final int NavigationView_menu = 11649;
        /**
         * The OverScrollLayout entries span 11650 to 11660, which is eleven values.
         */
        public static final int OverScrollLayout_animDuration = 11650;
        public static final int OverScrollLayout_canOverScroll = 11651;
        public static final int OverScrollLayout_damping = 11652;
        public static final int OverScrollLayout_overScrollChangeText = 11653;
        public static final int OverScrollLayout_overScrollColor = 11654;
        public static final int OverScrollLayout_overScrollSize = 11655;
        public static final int OverScrollLayout_overScrollStateChangeSize = 11656;
        public static final int OverScrollLayout_overScrollText = 11657;
        public static final int OverScrollLayout_textColor = 11658;
        public static final int OverScrollLayout_textDamping = 11659;
        public static final int OverScrollLayout_textSize = 11660;
        /**
         * Names are kept exactly as spelled. Renaming one breaks every source that refers to it,
         * even though its number stays the same.
         */
        public static final int PageGridView_PagingColums = 11661;
        public static final int PageGridView_PagingDiver = 11662;
        public static final int PageGridView_PagingRows = 11663;
        /**
         * The entries are not strictly alphabetical. Here popupBackground comes before
         * popupAnimationStyle, and PopupWindowBackgroundState comes after
         * PopupWindow_overlapAnchor. Look a constant up by its full name rather than by its
         * position.
         */
        public static final int PopupWindow_android_popupBackground = 11664;
        public static final int PopupWindow_android_popupAnimationStyle = 11665;
        public static final int PopupWindow_overlapAnchor = 11666;
        public static final int PopupWindowBackgroundState_state_above_anchor = 11667;
        /**
         * The Ptr entries span 11668 to 11676, which is nine values. One PtrClassicHeader entry
         * comes before eight PtrFrameLayout entries.
         */
        public static final int PtrClassicHeader_ptr_rotate_ani_time = 11668;
        public static final int PtrFrameLayout_ptr_content = 11669;
        public static final int PtrFrameLayout_ptr_duration_to_close = 11670;
        public static final int PtrFrameLayout_ptr_duration_to_close_header = 11671;
        public static final int PtrFrameLayout_ptr_header = 11672;
        public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 11673;
        public static final int PtrFrameLayout_ptr_pull_to_fresh = 11674;
        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 11675;
        public static final int PtrFrameLayout_ptr_resistance = 11676;
        /**
         * The RBaseView entries span 11677 to 11713, which is 37 values. Background, border color
         * and border width each come in five variants: checked, normal, pressed, selected and
         * unable.
         */
        public static final int RBaseView_background_checked = 11677;
        public static final int RBaseView_background_normal = 11678;
        public static final int RBaseView_background_pressed = 11679;
        public static final int RBaseView_background_selected = 11680;
        public static final int RBaseView_background_unable = 11681;
        public static final int RBaseView_border_color_checked = 11682;
        public static final int RBaseView_border_color_normal = 11683;
        public static final int RBaseView_border_color_pressed = 11684;
        public static final int RBaseView_border_color_selected = 11685;
        public static final int RBaseView_border_color_unable = 11686;
        public static final int RBaseView_border_dash_gap = 11687;
        public static final int RBaseView_border_dash_width = 11688;
        public static final int RBaseView_border_width_checked = 11689;
        public static final int RBaseView_border_width_normal = 11690;
        public static final int RBaseView_border_width_pressed = 11691;
        public static final int RBaseView_border_width_selected = 11692;
        public static final int RBaseView_border_width_unable = 11693;
        public static final int RBaseView_clip_layout = 11694;
        public static final int RBaseView_corner_radius = 11695;
        public static final int RBaseView_corner_radius_bottom_left = 11696;
        public static final int RBaseView_corner_radius_bottom_right = 11697;
        public static final int RBaseView_corner_radius_top_left = 11698;
        public static final int RBaseView_corner_radius_top_right = 11699;
        public static final int RBaseView_enabled = 11700;
        public static final int RBaseView_gradient_centerX = 11701;
        public static final int RBaseView_gradient_centerY = 11702;
        public static final int RBaseView_gradient_orientation = 11703;
        public static final int RBaseView_gradient_radius = 11704;
        public static final int RBaseView_gradient_type = 11705;
        public static final int RBaseView_ripple = 11706;
        public static final int RBaseView_ripple_color = 11707;
        public static final int RBaseView_ripple_mask = 11708;
        public static final int RBaseView_ripple_mask_style = 11709;
        public static final int RBaseView_shadow_color = 11710;
        public static final int RBaseView_shadow_dx = 11711;
        public static final int RBaseView_shadow_dy = 11712;
        public static final int RBaseView_shadow_radius = 11713;
        /**
         * The RCheckBox entries span 11714 to 11792, which is 79 values. On top of the
         * RBaseView-style set, they add icon, text color and text_typeface entries, but they have
         * no clip_layout entry.
         */
        public static final int RCheckBox_background_checked = 11714;
        public static final int RCheckBox_background_normal = 11715;
        public static final int RCheckBox_background_pressed = 11716;
        public static final int RCheckBox_background_selected = 11717;
        public static final int RCheckBox_background_unable = 11718;
        public static final int RCheckBox_border_color_checked = 11719;
        public static final int RCheckBox_border_color_normal = 11720;
        public static final int RCheckBox_border_color_pressed = 11721;
        public static final int RCheckBox_border_color_selected = 11722;
        public static final int RCheckBox_border_color_unable = 11723;
        public static final int RCheckBox_border_dash_gap = 11724;
        public static final int RCheckBox_border_dash_width = 11725;
        public static final int RCheckBox_border_width_checked = 11726;
        public static final int RCheckBox_border_width_normal = 11727;
        public static final int RCheckBox_border_width_pressed = 11728;
        public static final int RCheckBox_border_width_selected = 11729;
        public static final int RCheckBox_border_width_unable = 11730;
        public static final int RCheckBox_corner_radius = 11731;
        public static final int RCheckBox_corner_radius_bottom_left = 11732;
        public static final int RCheckBox_corner_radius_bottom_right = 11733;
        public static final int RCheckBox_corner_radius_top_left = 11734;
        public static final int RCheckBox_corner_radius_top_right = 11735;
        public static final int RCheckBox_enabled = 11736;
        public static final int RCheckBox_gradient_centerX = 11737;
        public static final int RCheckBox_gradient_centerY = 11738;
        public static final int RCheckBox_gradient_orientation = 11739;
        public static final int RCheckBox_gradient_radius = 11740;
        public static final int RCheckBox_gradient_type = 11741;
        public static final int RCheckBox_icon_checked_bottom = 11742;
        public static final int RCheckBox_icon_checked_left = 11743;
        public static final int RCheckBox_icon_checked_right = 11744;
        public static final int RCheckBox_icon_checked_top = 11745;
        public static final int RCheckBox_icon_direction = 11746;
        public static final int RCheckBox_icon_height = 11747;
        public static final int RCheckBox_icon_height_bottom = 11748;
        public static final int RCheckBox_icon_height_left = 11749;
        public static final int RCheckBox_icon_height_right = 11750;
        public static final int RCheckBox_icon_height_top = 11751;
        public static final int RCheckBox_icon_normal_bottom = 11752;
        public static final int RCheckBox_icon_normal_left = 11753;
        public static final int RCheckBox_icon_normal_right = 11754;
        public static final int RCheckBox_icon_normal_top = 11755;
        public static final int RCheckBox_icon_pressed_bottom = 11756;
        public static final int RCheckBox_icon_pressed_left = 11757;
        public static final int RCheckBox_icon_pressed_right = 11758;
        public static final int RCheckBox_icon_pressed_top = 11759;
        public static final int RCheckBox_icon_selected_bottom = 11760;
        public static final int RCheckBox_icon_selected_left = 11761;
        public static final int RCheckBox_icon_selected_right = 11762;
        public static final int RCheckBox_icon_selected_top = 11763;
        public static final int RCheckBox_icon_src_checked = 11764;
        public static final int RCheckBox_icon_src_normal = 11765;
        public static final int RCheckBox_icon_src_pressed = 11766;
        public static final int RCheckBox_icon_src_selected = 11767;
        public static final int RCheckBox_icon_src_unable = 11768;
        public static final int RCheckBox_icon_unable_bottom = 11769;
        public static final int RCheckBox_icon_unable_left = 11770;
        public static final int RCheckBox_icon_unable_right = 11771;
        public static final int RCheckBox_icon_unable_top = 11772;
        public static final int RCheckBox_icon_width = 11773;
        public static final int RCheckBox_icon_width_bottom = 11774;
        public static final int RCheckBox_icon_width_left = 11775;
        public static final int RCheckBox_icon_width_right = 11776;
        public static final int RCheckBox_icon_width_top = 11777;
        public static final int RCheckBox_icon_with_text = 11778;
        public static final int RCheckBox_ripple = 11779;
        public static final int RCheckBox_ripple_color = 11780;
        public static final int RCheckBox_ripple_mask = 11781;
        public static final int RCheckBox_ripple_mask_style = 11782;
        public static final int RCheckBox_shadow_color = 11783;
        public static final int RCheckBox_shadow_dx = 11784;
        public static final int RCheckBox_shadow_dy = 11785;
        public static final int RCheckBox_shadow_radius = 11786;
        public static final int RCheckBox_text_color_checked = 11787;
        public static final int RCheckBox_text_color_normal = 11788;
        public static final int RCheckBox_text_color_pressed = 11789;
        public static final int RCheckBox_text_color_selected = 11790;
        public static final int RCheckBox_text_color_unable = 11791;
        public static final int RCheckBox_text_typeface = 11792;
        /**
         * The RConstraintLayout entries span 11793 to 11826, which is 34 values. That is the
         * RBaseView set without its three checked entries, so there is no checked background,
         * border color or border width for this prefix.
         */
        public static final int RConstraintLayout_background_normal = 11793;
        public static final int RConstraintLayout_background_pressed = 11794;
        public static final int RConstraintLayout_background_selected = 11795;
        public static final int RConstraintLayout_background_unable = 11796;
        public static final int RConstraintLayout_border_color_normal = 11797;
        public static final int RConstraintLayout_border_color_pressed = 11798;
        public static final int RConstraintLayout_border_color_selected = 11799;
        public static final int RConstraintLayout_border_color_unable = 11800;
        public static final int RConstraintLayout_border_dash_gap = 11801;
        public static final int RConstraintLayout_border_dash_width = 11802;
        public static final int RConstraintLayout_border_width_normal = 11803;
        public static final int RConstraintLayout_border_width_pressed = 11804;
        public static final int RConstraintLayout_border_width_selected = 11805;
        public static final int RConstraintLayout_border_width_unable = 11806;
        public static final int RConstraintLayout_clip_layout = 11807;
        public static final int RConstraintLayout_corner_radius = 11808;
        public static final int RConstraintLayout_corner_radius_bottom_left = 11809;
        public static final int RConstraintLayout_corner_radius_bottom_right = 11810;
        public static final int RConstraintLayout_corner_radius_top_left = 11811;
        public static final int RConstraintLayout_corner_radius_top_right = 11812;
        public static final int RConstraintLayout_enabled = 11813;
        public static final int RConstraintLayout_gradient_centerX = 11814;
        public static final int RConstraintLayout_gradient_centerY = 11815;
        public static final int RConstraintLayout_gradient_orientation = 11816;
        public static final int RConstraintLayout_gradient_radius = 11817;
        public static final int RConstraintLayout_gradient_type = 11818;
        public static final int RConstraintLayout_ripple = 11819;
        public static final int RConstraintLayout_ripple_color = 11820;
        public static final int RConstraintLayout_ripple_mask = 11821;
        public static final int RConstraintLayout_ripple_mask_style = 11822;
        public static final int RConstraintLayout_shadow_color = 11823;
        public static final int RConstraintLayout_shadow_dx = 11824;
        public static final int RConstraintLayout_shadow_dy = 11825;
        public static final int RConstraintLayout_shadow_radius = 11826;
        /**
         * The REditText entries span 11827 to 11900, which is 74 values. Compared with RCheckBox,
         * the five checked entries for background, border color, border width, text color and
         * icon_src are gone, but the icon_checked_bottom, left, right and top entries remain.
         */
        public static final int REditText_background_normal = 11827;
        public static final int REditText_background_pressed = 11828;
        public static final int REditText_background_selected = 11829;
        public static final int REditText_background_unable = 11830;
        public static final int REditText_border_color_normal = 11831;
        public static final int REditText_border_color_pressed = 11832;
        public static final int REditText_border_color_selected = 11833;
        public static final int REditText_border_color_unable = 11834;
        public static final int REditText_border_dash_gap = 11835;
        public static final int REditText_border_dash_width = 11836;
        public static final int REditText_border_width_normal = 11837;
        public static final int REditText_border_width_pressed = 11838;
        public static final int REditText_border_width_selected = 11839;
        public static final int REditText_border_width_unable = 11840;
        public static final int REditText_corner_radius = 11841;
        public static final int REditText_corner_radius_bottom_left = 11842;
        public static final int REditText_corner_radius_bottom_right = 11843;
        public static final int REditText_corner_radius_top_left = 11844;
        public static final int REditText_corner_radius_top_right = 11845;
        public static final int REditText_enabled = 11846;
        public static final int REditText_gradient_centerX = 11847;
        public static final int REditText_gradient_centerY = 11848;
        public static final int REditText_gradient_orientation = 11849;
        public static final int REditText_gradient_radius = 11850;
        public static final int REditText_gradient_type = 11851;
        public static final int REditText_icon_checked_bottom = 11852;
        public static final int REditText_icon_checked_left = 11853;
        public static final int REditText_icon_checked_right = 11854;
        public static final int REditText_icon_checked_top = 11855;
        public static final int REditText_icon_direction = 11856;
        public static final int REditText_icon_height = 11857;
        public static final int REditText_icon_height_bottom = 11858;
        public static final int REditText_icon_height_left = 11859;
        public static final int REditText_icon_height_right = 11860;
        public static final int REditText_icon_height_top = 11861;
        public static final int REditText_icon_normal_bottom = 11862;
        public static final int REditText_icon_normal_left = 11863;
        public static final int REditText_icon_normal_right = 11864;
        public static final int REditText_icon_normal_top = 11865;
        public static final int REditText_icon_pressed_bottom = 11866;
        public static final int REditText_icon_pressed_left = 11867;
        public static final int REditText_icon_pressed_right = 11868;
        public static final int REditText_icon_pressed_top = 11869;
        public static final int REditText_icon_selected_bottom = 11870;
        public static final int REditText_icon_selected_left = 11871;
        public static final int REditText_icon_selected_right = 11872;
        public static final int REditText_icon_selected_top = 11873;
        public static final int REditText_icon_src_normal = 11874;
        public static final int REditText_icon_src_pressed = 11875;
        public static final int REditText_icon_src_selected = 11876;
        public static final int REditText_icon_src_unable = 11877;
        public static final int REditText_icon_unable_bottom = 11878;
        public static final int REditText_icon_unable_left = 11879;
        public static final int REditText_icon_unable_right = 11880;
        public static final int REditText_icon_unable_top = 11881;
        public static final int REditText_icon_width = 11882;
        public static final int REditText_icon_width_bottom = 11883;
        public static final int REditText_icon_width_left = 11884;
        public static final int REditText_icon_width_right = 11885;
        public static final int REditText_icon_width_top = 11886;
        public static final int REditText_icon_with_text = 11887;
        public static final int REditText_ripple = 11888;
        public static final int REditText_ripple_color = 11889;
        public static final int REditText_ripple_mask = 11890;
        public static final int REditText_ripple_mask_style = 11891;
        public static final int REditText_shadow_color = 11892;
        public static final int REditText_shadow_dx = 11893;
        public static final int REditText_shadow_dy = 11894;
        public static final int REditText_shadow_radius = 11895;
        public static final int REditText_text_color_normal = 11896;
        public static final int REditText_text_color_pressed = 11897;
        public static final int REditText_text_color_selected = 11898;
        public static final int REditText_text_color_unable = 11899;
        public static final int REditText_text_typeface = 11900;
        /**
         * The RFrameLayout entries span 11901 to 11934 and list the same 34 suffixes in the same
         * order as RConstraintLayout. A suffix therefore sits at the same offset in both groups.
         * For example, shadow_radius is at offset 33 in each (11826 − 11793 and 11934 − 11901).
         */
        public static final int RFrameLayout_background_normal = 11901;
        public static final int RFrameLayout_background_pressed = 11902;
        public static final int RFrameLayout_background_selected = 11903;
        public static final int RFrameLayout_background_unable = 11904;
        public static final int RFrameLayout_border_color_normal = 11905;
        public static final int RFrameLayout_border_color_pressed = 11906;
        public static final int RFrameLayout_border_color_selected = 11907;
        public static final int RFrameLayout_border_color_unable = 11908;
        public static final int RFrameLayout_border_dash_gap = 11909;
        public static final int RFrameLayout_border_dash_width = 11910;
        public static final int RFrameLayout_border_width_normal = 11911;
        public static final int RFrameLayout_border_width_pressed = 11912;
        public static final int RFrameLayout_border_width_selected = 11913;
        public static final int RFrameLayout_border_width_unable = 11914;
        public static final int RFrameLayout_clip_layout = 11915;
        public static final int RFrameLayout_corner_radius = 11916;
        public static final int RFrameLayout_corner_radius_bottom_left = 11917;
        public static final int RFrameLayout_corner_radius_bottom_right = 11918;
        public static final int RFrameLayout_corner_radius_top_left = 11919;
        public static final int RFrameLayout_corner_radius_top_right = 11920;
        public static final int RFrameLayout_enabled = 11921;
        public static final int RFrameLayout_gradient_centerX = 11922;
        public static final int RFrameLayout_gradient_centerY = 11923;
        public static final int RFrameLayout_gradient_orientation = 11924;
        public static final int RFrameLayout_gradient_radius = 11925;
        public static final int RFrameLayout_gradient_type = 11926;
        public static final int RFrameLayout_ripple = 11927;
        public static final int RFrameLayout_ripple_color = 11928;
        public static final int RFrameLayout_ripple_mask = 11929;
        public static final int RFrameLayout_ripple_mask_style = 11930;
        public static final int RFrameLayout_shadow_color = 11931;
        public static final int RFrameLayout_shadow_dx = 11932;
        public static final int RFrameLayout_shadow_dy = 11933;
        public static final int RFrameLayout_shadow_radius = 11934;
        /**
         * The RImageView entries span 11935 to 11942, which is eight values. They have a single
         * border color and a single border width with no per-state variants, plus is_circle.
         */
        public static final int RImageView_border_color = 11935;
        public static final int RImageView_border_width = 11936;
        public static final int RImageView_corner_radius = 11937;
        public static final int RImageView_corner_radius_bottom_left = 11938;
        public static final int RImageView_corner_radius_bottom_right = 11939;
        public static final int RImageView_corner_radius_top_left = 11940;
        public static final int RImageView_corner_radius_top_right = 11941;
        public static final int RImageView_is_circle = 11942;
        /**
         * The RLinearLayout entries span 11943 to 11976 and repeat the 34-suffix order of
         * RConstraintLayout and RFrameLayout. For example, corner_radius is at offset 15 in all
         * three groups (11808 − 11793, 11916 − 11901, 11958 − 11943).
         */
        public static final int RLinearLayout_background_normal = 11943;
        public static final int RLinearLayout_background_pressed = 11944;
        public static final int RLinearLayout_background_selected = 11945;
        public static final int RLinearLayout_background_unable = 11946;
        public static final int RLinearLayout_border_color_normal = 11947;
        public static final int RLinearLayout_border_color_pressed = 11948;
        public static final int RLinearLayout_border_color_selected = 11949;
        public static final int RLinearLayout_border_color_unable = 11950;
        public static final int RLinearLayout_border_dash_gap = 11951;
        public static final int RLinearLayout_border_dash_width = 11952;
        public static final int RLinearLayout_border_width_normal = 11953;
        public static final int RLinearLayout_border_width_pressed = 11954;
        public static final int RLinearLayout_border_width_selected = 11955;
        public static final int RLinearLayout_border_width_unable = 11956;
        public static final int RLinearLayout_clip_layout = 11957;
        public static final int RLinearLayout_corner_radius = 11958;
        public static final int RLinearLayout_corner_radius_bottom_left = 11959;
        public static final int RLinearLayout_corner_radius_bottom_right = 11960;
        public static final int RLinearLayout_corner_radius_top_left = 11961;
        public static final int RLinearLayout_corner_radius_top_right = 11962;
        public static final int RLinearLayout_enabled = 11963;
        public static final int RLinearLayout_gradient_centerX = 11964;
        public static final int RLinearLayout_gradient_centerY = 11965;
        public static final int RLinearLayout_gradient_orientation = 11966;
        public static final int RLinearLayout_gradient_radius = 11967;
        public static final int RLinearLayout_gradient_type = 11968;
        public static final int RLinearLayout_ripple = 11969;
        public static final int RLinearLayout_ripple_color = 11970;
        public static final int RLinearLayout_ripple_mask = 11971;
        public static final int RLinearLayout_ripple_mask_style = 11972;
        public static final int RLinearLayout_shadow_color = 11973;
        public static final int RLinearLayout_shadow_dx = 11974;
        public static final int RLinearLayout_shadow_dy = 11975;
        public static final int RLinearLayout_shadow_radius = 11976;
        /**
         * The RRadioButton entries start at 11977 and follow the RCheckBox suffix order entry for
         * entry. For example, icon_normal_left is at offset 39 in both groups (11753 − 11714 and
         * 12016 − 11977). In this class, that entry is the last constant.
         */
        public static final int RRadioButton_background_checked = 11977;
        public static final int RRadioButton_background_normal = 11978;
        public static final int RRadioButton_background_pressed = 11979;
        public static final int RRadioButton_background_selected = 11980;
        public static final int RRadioButton_background_unable = 11981;
        public static final int RRadioButton_border_color_checked = 11982;
        public static final int RRadioButton_border_color_normal = 11983;
        public static final int RRadioButton_border_color_pressed = 11984;
        public static final int RRadioButton_border_color_selected = 11985;
        public static final int RRadioButton_border_color_unable = 11986;
        public static final int RRadioButton_border_dash_gap = 11987;
        public static final int RRadioButton_border_dash_width = 11988;
        public static final int RRadioButton_border_width_checked = 11989;
        public static final int RRadioButton_border_width_normal = 11990;
        public static final int RRadioButton_border_width_pressed = 11991;
        public static final int RRadioButton_border_width_selected = 11992;
        public static final int RRadioButton_border_width_unable = 11993;
        public static final int RRadioButton_corner_radius = 11994;
        public static final int RRadioButton_corner_radius_bottom_left = 11995;
        public static final int RRadioButton_corner_radius_bottom_right = 11996;
        public static final int RRadioButton_corner_radius_top_left = 11997;
        public static final int RRadioButton_corner_radius_top_right = 11998;
        public static final int RRadioButton_enabled = 11999;
        public static final int RRadioButton_gradient_centerX = 12000;
        public static final int RRadioButton_gradient_centerY = 12001;
        public static final int RRadioButton_gradient_orientation = 12002;
        public static final int RRadioButton_gradient_radius = 12003;
        public static final int RRadioButton_gradient_type = 12004;
        public static final int RRadioButton_icon_checked_bottom = 12005;
        public static final int RRadioButton_icon_checked_left = 12006;
        public static final int RRadioButton_icon_checked_right = 12007;
        public static final int RRadioButton_icon_checked_top = 12008;
        public static final int RRadioButton_icon_direction = 12009;
        public static final int RRadioButton_icon_height = 12010;
        public static final int RRadioButton_icon_height_bottom = 12011;
        public static final int RRadioButton_icon_height_left = 12012;
        public static final int RRadioButton_icon_height_right = 12013;
        public static final int RRadioButton_icon_height_top = 12014;
        public static final int RRadioButton_icon_normal_bottom = 12015;
        public static final int RRadioButton_icon_normal_left = 12016;
    }
}
