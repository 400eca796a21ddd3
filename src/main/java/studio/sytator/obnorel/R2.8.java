package studio.sytator.obnorel;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Any class that reads one gets the number copied into its own bytecode. If a value
 * changes, each such class keeps the old number until it is recompiled against this file.
 */
public final class R2 {

    /**
     * The 417 entries run from 2636 to 3052 and rise by exactly one per line (3052 - 2636 + 1 =
     * 417). No two names share a number. A switch with one case per name therefore compiles
     * without duplicate-label errors.
     */
    public static final class dimen {
        /**
         * Suppose a name is added in its sorted place and the run is kept gapless. Every later
         * value then moves up by one, and callers built against the old numbers silently refer to
         * different entries. Adding at the end, after 3052, leaves the existing numbers alone.
         */
        public final static int dp_250  =2636;
        /**
         * The digits are compared as characters, not as numbers. dp_250 comes before dp_26 because
         * '5' sorts below '6', so dp_26 gets 2637, right after dp_250 at 2636.
         */
        public final static int dp_26  =2637;
        public final static int dp_260  =2638;
        public final static int dp_268  =2639;
        public final static int dp_27  =2640;
        public final static int dp_277  =2641;
        public final static int dp_28  =2642;
        public final static int dp_280  =2643;
        public final static int dp_29  =2644;
        public final static int dp_290  =2645;
        /**
         * dp_3 (2646) follows dp_290 (2645) and precedes dp_30 (2647). The shorter name sorts
         * first once its characters run out, and every dp_3x name then follows it.
         */
        public final static int dp_3  =2646;
        public final static int dp_30  =2647;
        public final static int dp_300  =2648;
        public final static int dp_31  =2649;
        public final static int dp_32  =2650;
        public final static int dp_320  =2651;
        public final static int dp_33  =2652;
        public final static int dp_330  =2653;
        public final static int dp_34  =2654;
        public final static int dp_35  =2655;
        public final static int dp_350  =2656;
        public final static int dp_36  =2657;
        public final static int dp_37  =2658;
        public final static int dp_38  =2659;
        public final static int dp_39  =2660;
        public final static int dp_390  =2661;
        public final static int dp_4  =2662;
        public final static int dp_40  =2663;
        public final static int dp_400  =2664;
        public final static int dp_42  =2665;
        public final static int dp_43  =2666;
        public final static int dp_44  =2667;
        public final static int dp_45  =2668;
        public final static int dp_450  =2669;
        public final static int dp_46  =2670;
        public final static int dp_47  =2671;
        public final static int dp_48  =2672;
        /**
         * dp_5 is 2673, placed after the whole dp_4x group and before dp_50 at 2674. A
         * single-digit suffix always lands ahead of the two- and three-digit names that start with
         * the same digit.
         */
        public final static int dp_5  =2673;
        public final static int dp_50  =2674;
        public final static int dp_52  =2675;
        public final static int dp_55  =2676;
        public final static int dp_56  =2677;
        public final static int dp_58  =2678;
        public final static int dp_59  =2679;
        public final static int dp_6  =2680;
        public final static int dp_60  =2681;
        public final static int dp_64  =2682;
        public final static int dp_65  =2683;
        public final static int dp_67  =2684;
        public final static int dp_68  =2685;
        public final static int dp_69  =2686;
        public final static int dp_7  =2687;
        public final static int dp_70  =2688;
        public final static int dp_72  =2689;
        public final static int dp_73  =2690;
        public final static int dp_74  =2691;
        public final static int dp_75  =2692;
        public final static int dp_76  =2693;
        public final static int dp_8  =2694;
        public final static int dp_80  =2695;
        public final static int dp_81  =2696;
        public final static int dp_82  =2697;
        public final static int dp_85  =2698;
        public final static int dp_88  =2699;
        public final static int dp_89  =2700;
        public final static int dp_9  =2701;
        public final static int dp_90  =2702;
        public final static int dp_93  =2703;
        public final static int dp_95  =2704;
        public final static int dp_96  =2705;
        /**
         * dp_98 at 2706 is the last dp_ entry. The next name starts with 'f', which sorts after
         * 'd', so fastscroll_default_thickness takes 2707.
         */
        public final static int dp_98  =2706;
        public final static int fastscroll_default_thickness  =2707;
        public final static int fastscroll_margin  =2708;
        public final static int fastscroll_minimum_range  =2709;
        public final static int fragment_layout_margintop  =2710;
        public final static int height_top_bar  =2711;
        public final static int highlight_alpha_material_colored  =2712;
        public final static int highlight_alpha_material_dark  =2713;
        public final static int highlight_alpha_material_light  =2714;
        public final static int hint_alpha_material_dark  =2715;
        public final static int hint_alpha_material_light  =2716;
        public final static int hint_pressed_alpha_material_dark  =2717;
        public final static int hint_pressed_alpha_material_light  =2718;
        public final static int image_error_empty_height  =2719;
        public final static int image_error_empty_width  =2720;
        public final static int image_recommend_item_height  =2721;
        public final static int image_recommend_item_width  =2722;
        public final static int image_search_height  =2723;
        public final static int image_search_width  =2724;
        public final static int image_thumbnail_size  =2725;
        public final static int image_thumbnail_spacing  =2726;
        public final static int item_touch_helper_max_drag_scroll_per_frame  =2727;
        public final static int item_touch_helper_swipe_escape_max_velocity  =2728;
        public final static int item_touch_helper_swipe_escape_velocity  =2729;
        public final static int layout_order_list_item_btn_height  =2730;
        public final static int layout_order_list_item_btn_width  =2731;
        public final static int layout_recommend_dialog_name_height  =2732;
        public final static int layout_recommend_height  =2733;
        public final static int layout_recommend_item_height  =2734;
        public final static int layout_recommend_item_width  =2735;
        public final static int layout_search_height  =2736;
        public final static int layout_submit_order_item_height  =2737;
        public final static int main_content_text_size  =2738;
        public final static int margin_chat_activity  =2739;
        public final static int margin_diolog_view  =2740;
        public final static int margin_food_is_introduced  =2741;
        public final static int margin_voice_or_photograph_hight  =2742;
        public final static int material_emphasis_disabled  =2743;
        public final static int material_emphasis_high_type  =2744;
        public final static int material_emphasis_medium  =2745;
        public final static int material_text_view_test_line_height  =2746;
        public final static int material_text_view_test_line_height_override  =2747;
        public final static int member_heart_layout_bottom_margin  =2748;
        public final static int mtrl_alert_dialog_background_inset_bottom  =2749;
        public final static int mtrl_alert_dialog_background_inset_end  =2750;
        public final static int mtrl_alert_dialog_background_inset_start  =2751;
        public final static int mtrl_alert_dialog_background_inset_top  =2752;
        public final static int mtrl_alert_dialog_picker_background_inset  =2753;
        public final static int mtrl_badge_horizontal_edge_offset  =2754;
        public final static int mtrl_badge_long_text_horizontal_padding  =2755;
        public final static int mtrl_badge_radius  =2756;
        public final static int mtrl_badge_text_horizontal_edge_offset  =2757;
        public final static int mtrl_badge_text_size  =2758;
        public final static int mtrl_badge_with_text_radius  =2759;
        /**
         * mtrl_bottomappbar_fabOffsetEndMode (2760) sorts before
         * mtrl_bottomappbar_fab_bottom_margin (2761). Uppercase 'O' has a lower character code
         * than '_', so mixed-case names can land ahead of similar underscore names.
         */
        public final static int mtrl_bottomappbar_fabOffsetEndMode  =2760;
        public final static int mtrl_bottomappbar_fab_bottom_margin  =2761;
        public final static int mtrl_bottomappbar_fab_cradle_margin  =2762;
        public final static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius  =2763;
        public final static int mtrl_bottomappbar_fab_cradle_vertical_offset  =2764;
        public final static int mtrl_bottomappbar_height  =2765;
        public final static int mtrl_btn_corner_radius  =2766;
        public final static int mtrl_btn_dialog_btn_min_width  =2767;
        public final static int mtrl_btn_disabled_elevation  =2768;
        public final static int mtrl_btn_disabled_z  =2769;
        public final static int mtrl_btn_elevation  =2770;
        public final static int mtrl_btn_focused_z  =2771;
        public final static int mtrl_btn_hovered_z  =2772;
        public final static int mtrl_btn_icon_btn_padding_left  =2773;
        public final static int mtrl_btn_icon_padding  =2774;
        public final static int mtrl_btn_inset  =2775;
        public final static int mtrl_btn_letter_spacing  =2776;
        public final static int mtrl_btn_padding_bottom  =2777;
        public final static int mtrl_btn_padding_left  =2778;
        public final static int mtrl_btn_padding_right  =2779;
        public final static int mtrl_btn_padding_top  =2780;
        public final static int mtrl_btn_pressed_z  =2781;
        public final static int mtrl_btn_stroke_size  =2782;
        public final static int mtrl_btn_text_btn_icon_padding  =2783;
        public final static int mtrl_btn_text_btn_padding_left  =2784;
        public final static int mtrl_btn_text_btn_padding_right  =2785;
        public final static int mtrl_btn_text_size  =2786;
        public final static int mtrl_btn_z  =2787;
        public final static int mtrl_calendar_action_height  =2788;
        public final static int mtrl_calendar_action_padding  =2789;
        public final static int mtrl_calendar_bottom_padding  =2790;
        public final static int mtrl_calendar_content_padding  =2791;
        public final static int mtrl_calendar_day_corner  =2792;
        public final static int mtrl_calendar_day_height  =2793;
        public final static int mtrl_calendar_day_horizontal_padding  =2794;
        public final static int mtrl_calendar_day_today_stroke  =2795;
        public final static int mtrl_calendar_day_vertical_padding  =2796;
        public final static int mtrl_calendar_day_width  =2797;
        public final static int mtrl_calendar_days_of_week_height  =2798;
        public final static int mtrl_calendar_dialog_background_inset  =2799;
        public final static int mtrl_calendar_header_content_padding  =2800;
        public final static int mtrl_calendar_header_content_padding_fullscreen  =2801;
        public final static int mtrl_calendar_header_divider_thickness  =2802;
        public final static int mtrl_calendar_header_height  =2803;
        public final static int mtrl_calendar_header_height_fullscreen  =2804;
        public final static int mtrl_calendar_header_selection_line_height  =2805;
        public final static int mtrl_calendar_header_text_padding  =2806;
        public final static int mtrl_calendar_header_toggle_margin_bottom  =2807;
        public final static int mtrl_calendar_header_toggle_margin_top  =2808;
        public final static int mtrl_calendar_landscape_header_width  =2809;
        public final static int mtrl_calendar_maximum_default_fullscreen_minor_axis  =2810;
        public final static int mtrl_calendar_month_horizontal_padding  =2811;
        public final static int mtrl_calendar_month_vertical_padding  =2812;
        public final static int mtrl_calendar_navigation_bottom_padding  =2813;
        public final static int mtrl_calendar_navigation_height  =2814;
        public final static int mtrl_calendar_navigation_top_padding  =2815;
        public final static int mtrl_calendar_pre_l_text_clip_padding  =2816;
        public final static int mtrl_calendar_selection_baseline_to_top_fullscreen  =2817;
        public final static int mtrl_calendar_selection_text_baseline_to_bottom  =2818;
        public final static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen  =2819;
        public final static int mtrl_calendar_selection_text_baseline_to_top  =2820;
        public final static int mtrl_calendar_text_input_padding_top  =2821;
        public final static int mtrl_calendar_title_baseline_to_top  =2822;
        public final static int mtrl_calendar_title_baseline_to_top_fullscreen  =2823;
        public final static int mtrl_calendar_year_corner  =2824;
        public final static int mtrl_calendar_year_height  =2825;
        public final static int mtrl_calendar_year_horizontal_padding  =2826;
        public final static int mtrl_calendar_year_vertical_padding  =2827;
        public final static int mtrl_calendar_year_width  =2828;
        public final static int mtrl_card_checked_icon_margin  =2829;
        public final static int mtrl_card_checked_icon_size  =2830;
        public final static int mtrl_card_corner_radius  =2831;
        public final static int mtrl_card_dragged_z  =2832;
        public final static int mtrl_card_elevation  =2833;
        public final static int mtrl_card_spacing  =2834;
        public final static int mtrl_chip_pressed_translation_z  =2835;
        public final static int mtrl_chip_text_size  =2836;
        public final static int mtrl_edittext_rectangle_top_offset  =2837;
        public final static int mtrl_exposed_dropdown_menu_popup_elevation  =2838;
        public final static int mtrl_exposed_dropdown_menu_popup_vertical_offset  =2839;
        public final static int mtrl_exposed_dropdown_menu_popup_vertical_padding  =2840;
        public final static int mtrl_extended_fab_bottom_padding  =2841;
        public final static int mtrl_extended_fab_corner_radius  =2842;
        public final static int mtrl_extended_fab_disabled_elevation  =2843;
        public final static int mtrl_extended_fab_disabled_translation_z  =2844;
        public final static int mtrl_extended_fab_elevation  =2845;
        public final static int mtrl_extended_fab_end_padding  =2846;
        public final static int mtrl_extended_fab_end_padding_icon  =2847;
        public final static int mtrl_extended_fab_icon_size  =2848;
        public final static int mtrl_extended_fab_icon_text_spacing  =2849;
        public final static int mtrl_extended_fab_min_height  =2850;
        public final static int mtrl_extended_fab_min_width  =2851;
        public final static int mtrl_extended_fab_start_padding  =2852;
        public final static int mtrl_extended_fab_start_padding_icon  =2853;
        public final static int mtrl_extended_fab_top_padding  =2854;
        public final static int mtrl_extended_fab_translation_z_base  =2855;
        public final static int mtrl_extended_fab_translation_z_hovered_focused  =2856;
        public final static int mtrl_extended_fab_translation_z_pressed  =2857;
        public final static int mtrl_fab_elevation  =2858;
        public final static int mtrl_fab_min_touch_target  =2859;
        public final static int mtrl_fab_translation_z_hovered_focused  =2860;
        public final static int mtrl_fab_translation_z_pressed  =2861;
        public final static int mtrl_high_ripple_default_alpha  =2862;
        public final static int mtrl_high_ripple_focused_alpha  =2863;
        public final static int mtrl_high_ripple_hovered_alpha  =2864;
        public final static int mtrl_high_ripple_pressed_alpha  =2865;
        public final static int mtrl_large_touch_target  =2866;
        public final static int mtrl_low_ripple_default_alpha  =2867;
        public final static int mtrl_low_ripple_focused_alpha  =2868;
        public final static int mtrl_low_ripple_hovered_alpha  =2869;
        public final static int mtrl_low_ripple_pressed_alpha  =2870;
        public final static int mtrl_min_touch_target_size  =2871;
        public final static int mtrl_navigation_elevation  =2872;
        public final static int mtrl_navigation_item_horizontal_padding  =2873;
        public final static int mtrl_navigation_item_icon_padding  =2874;
        public final static int mtrl_navigation_item_icon_size  =2875;
        public final static int mtrl_navigation_item_shape_horizontal_margin  =2876;
        public final static int mtrl_navigation_item_shape_vertical_margin  =2877;
        public final static int mtrl_shape_corner_size_large_component  =2878;
        public final static int mtrl_shape_corner_size_medium_component  =2879;
        public final static int mtrl_shape_corner_size_small_component  =2880;
        public final static int mtrl_slider_halo_radius  =2881;
        public final static int mtrl_slider_label_padding  =2882;
        public final static int mtrl_slider_label_radius  =2883;
        public final static int mtrl_slider_label_square_side  =2884;
        public final static int mtrl_slider_thumb_elevation  =2885;
        public final static int mtrl_slider_thumb_radius  =2886;
        public final static int mtrl_slider_track_height  =2887;
        public final static int mtrl_slider_track_side_padding  =2888;
        public final static int mtrl_slider_track_top  =2889;
        public final static int mtrl_slider_widget_height  =2890;
        public final static int mtrl_snackbar_action_text_color_alpha  =2891;
        public final static int mtrl_snackbar_background_corner_radius  =2892;
        public final static int mtrl_snackbar_background_overlay_color_alpha  =2893;
        public final static int mtrl_snackbar_margin  =2894;
        public final static int mtrl_switch_thumb_elevation  =2895;
        public final static int mtrl_textinput_box_corner_radius_medium  =2896;
        public final static int mtrl_textinput_box_corner_radius_small  =2897;
        public final static int mtrl_textinput_box_label_cutout_padding  =2898;
        public final static int mtrl_textinput_box_stroke_width_default  =2899;
        public final static int mtrl_textinput_box_stroke_width_focused  =2900;
        public final static int mtrl_textinput_counter_margin_start  =2901;
        public final static int mtrl_textinput_end_icon_margin_start  =2902;
        public final static int mtrl_textinput_outline_box_expanded_padding  =2903;
        public final static int mtrl_textinput_start_icon_margin_end  =2904;
        public final static int mtrl_toolbar_default_height  =2905;
        public final static int mtrl_tooltip_arrowSize  =2906;
        public final static int mtrl_tooltip_cornerSize  =2907;
        public final static int mtrl_tooltip_minHeight  =2908;
        public final static int mtrl_tooltip_minWidth  =2909;
        public final static int mtrl_tooltip_padding  =2910;
        public final static int new_leave_content_height  =2911;
        public final static int new_leave_item_edit_text_width  =2912;
        public final static int new_leave_item_height  =2913;
        public final static int new_leave_margin_side  =2914;
        public final static int new_leave_success_content_margin_top  =2915;
        public final static int new_leave_success_icon_margin_top  =2916;
        public final static int new_leave_success_icon_size  =2917;
        public final static int new_leave_success_layout_height  =2918;
        public final static int new_leave_success_title_margin_top  =2919;
        public final static int new_leave_text_size  =2920;
        public final static int notification_action_icon_size  =2921;
        public final static int notification_action_text_size  =2922;
        public final static int notification_big_circle_margin  =2923;
        public final static int notification_content_margin_start  =2924;
        public final static int notification_large_icon_height  =2925;
        public final static int notification_large_icon_width  =2926;
        public final static int notification_main_column_padding_top  =2927;
        public final static int notification_media_narrow_margin  =2928;
        public final static int notification_right_icon_size  =2929;
        public final static int notification_right_side_padding_top  =2930;
        public final static int notification_small_icon_background_padding  =2931;
        public final static int notification_small_icon_size_as_large  =2932;
        public final static int notification_subtext_size  =2933;
        public final static int notification_top_pad  =2934;
        public final static int notification_top_pad_large_text  =2935;
        public final static int places_autocomplete_button_padding  =2936;
        public final static int places_autocomplete_overlay_padding  =2937;
        public final static int places_autocomplete_powered_by_google_height  =2938;
        public final static int places_autocomplete_powered_by_google_separator_start  =2939;
        public final static int places_autocomplete_powered_by_google_start  =2940;
        public final static int places_autocomplete_prediction_height  =2941;
        public final static int places_autocomplete_prediction_horizontal_margin  =2942;
        public final static int places_autocomplete_prediction_primary_text  =2943;
        public final static int places_autocomplete_prediction_secondary_text  =2944;
        public final static int places_autocomplete_progress_horizontal_margin  =2945;
        public final static int places_autocomplete_progress_size  =2946;
        public final static int places_autocomplete_search_input_padding  =2947;
        public final static int places_autocomplete_search_input_text  =2948;
        public final static int places_autocomplete_toolbar_inset_end  =2949;
        public final static int places_autocomplete_toolbar_inset_start  =2950;
        public final static int places_autocomplete_vertical_dropdown  =2951;
        public final static int pns_action_bar_height  =2952;
        public final static int pop_list_height  =2953;
        public final static int pop_list_width  =2954;
        public final static int pop_menu_text_size  =2955;
        public final static int register_margin_top  =2956;
        public final static int search_background_circle_radius  =2957;
        public final static int seven_border  =2958;
        public final static int shadow_cardelevation_x  =2959;
        public final static int shop_for_details_height  =2960;
        public final static int shop_for_details_white  =2961;
        public final static int size_avatar  =2962;
        public final static int small_line_size  =2963;
        /**
         * The sp_ run starts at 2964 and follows the same character ordering. sp_36 (2984) comes
         * before sp_7 (2985), and sp_9 at 2987 closes the run.
         */
        public final static int sp_10  =2964;
        public final static int sp_11  =2965;
        public final static int sp_12  =2966;
        public final static int sp_13  =2967;
        public final static int sp_14  =2968;
        public final static int sp_15  =2969;
        public final static int sp_16  =2970;
        public final static int sp_17  =2971;
        public final static int sp_18  =2972;
        public final static int sp_19  =2973;
        public final static int sp_20  =2974;
        public final static int sp_21  =2975;
        public final static int sp_23  =2976;
        public final static int sp_24  =2977;
        public final static int sp_25  =2978;
        public final static int sp_26  =2979;
        public final static int sp_27  =2980;
        public final static int sp_28  =2981;
        public final static int sp_30  =2982;
        public final static int sp_34  =2983;
        public final static int sp_36  =2984;
        public final static int sp_7  =2985;
        public final static int sp_8  =2986;
        public final static int sp_9  =2987;
        public final static int special_margin_top_view  =2988;
        public final static int special_tab_large_margin_top  =2989;
        /**
         * standard_background_circle_04radius (2990) sorts before
         * standard_background_circle_radius (2991) because the digit '0' has a lower code than the
         * letter 'r'.
         */
        public final static int standard_background_circle_04radius  =2990;
        public final static int standard_background_circle_radius  =2991;
        public final static int standard_big_margin  =2992;
        public final static int standard_bigger_margin  =2993;
        public final static int standard_btn_size  =2994;
        public final static int standard_img_margin_top  =2995;
        public final static int standard_line_height  =2996;
        public final static int standard_line_size  =2997;
        public final static int standard_line_xx_size  =2998;
        public final static int standard_margin  =2999;
        public final static int standard_micro_margin  =3000;
        public final static int standard_middle_margin  =3001;
        public final static int standard_s_micro_margin  =3002;
        /**
         * standard_s_negative_micro_margin is an id like any other. Its value, 3003, is positive
         * and simply follows 3002, whatever the name suggests.
         */
        public final static int standard_s_negative_micro_margin  =3003;
        public final static int standard_s_small_margin  =3004;
        public final static int standard_small_margin  =3005;
        public final static int standard_ss_small_margin  =3006;
        public final static int standard_sss_small_margin  =3007;
        public final static int standard_user_head  =3008;
        public final static int standard_x_margin  =3009;
        public final static int standard_x_margin_top  =3010;
        public final static int standard_xx_margin  =3011;
        public final static int standard_xxx_big_margin  =3012;
        public final static int standard_xxx_font_margin_top  =3013;
        public final static int standard_xxx_img_size_hight  =3014;
        public final static int standard_xxx_large_margin  =3015;
        public final static int standard_xxx_margin_left  =3016;
        public final static int standard_xxx_size_left  =3017;
        public final static int standard_xxxxx_big_margin  =3018;
        public final static int standard_xxxxx_margin_left  =3019;
        public final static int sub_content_text_size  =3020;
        public final static int subtitle_corner_radius  =3021;
        public final static int subtitle_outline_width  =3022;
        public final static int subtitle_shadow_offset  =3023;
        public final static int subtitle_shadow_radius  =3024;
        public final static int test_mtrl_calendar_day_cornerSize  =3025;
        /**
         * In the text_size group, text_size0 (3026), text_size1 (3027), text_size10 (3028) and
         * text_size13 (3029) all come before text_size2 (3030). text_size_1 (3037) comes after
         * text_size8 (3036) because '_' has a higher code than any digit.
         */
        public final static int text_size0  =3026;
        public final static int text_size1  =3027;
        public final static int text_size10  =3028;
        public final static int text_size13  =3029;
        public final static int text_size2  =3030;
        public final static int text_size3  =3031;
        public final static int text_size4  =3032;
        public final static int text_size5  =3033;
        public final static int text_size6  =3034;
        public final static int text_size7  =3035;
        public final static int text_size8  =3036;
        public final static int text_size_1  =3037;
        /**
         * thirty_width (3038) and three_dp (3039) sit in this order because 'i' sorts before 'r'
         * at the third character. The number words in the names play no part in the order.
         */
        public final static int thirty_width  =3038;
        public final static int three_dp  =3039;
        public final static int ticket_detail_text_size  =3040;
        public final static int title_back_btn_layout_width  =3041;
        public final static int title_back_btn_size  =3042;
        public final static int title_customer_icon_size  =3043;
        public final static int title_height  =3044;
        public final static int title_icon_btn_layout_width  =3045;
        public final static int title_text_margin  =3046;
        public final static int title_text_size  =3047;
        public final static int tooltip_corner_radius  =3048;
        public final static int tooltip_horizontal_padding  =3049;
        public final static int tooltip_margin  =3050;
        public final static int tooltip_precise_anchor_extra_offset  =3051;
        /**
         * This is the highest value in the run, 3052. A lookup or bounds check that relies on the
         * range 2636 to 3052 has to move with it if entries are added or removed at either end.
         */
        public final static int tooltip_precise_anchor_threshold  =3052;
    }
}
