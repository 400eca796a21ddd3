package studio.sytator.obnorel;

/**
 * Every field in this file is a static final int set from a literal, so each is a compile-time
 * constant. The Java compiler copies the number into any class that reads it. Changing a value
 * here has no effect on classes that are not recompiled, because they keep the old number.
 */
public final class R2 {

        /**
         * The values fill the range 10228 to 10515 with no gaps, and no two fields share a number:
         * 288 fields for 288 numbers. A new entry must either take a number outside that range or
         * move existing ones. Two equal values would make any switch over these fields fail to
         * compile with a duplicate case label.
         */
        public static final class style {

                /**
                 * This field is declared first but holds 10289, which sits between the Body2 entry
                 * (10288) and the Caption entry (10290) further down. Reordering the lines changes
                 * no value. Only editing a literal does.
                 */
                public static final int TextAppearance_MaterialComponents_Button = 10289;
                public static final int TextAppearance_AppCompat_Large = 10228;
                public static final int TextAppearance_AppCompat_Large_Inverse = 10229;
                public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 10230;
                public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 10231;
                public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 10232;
                public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 10233;
                public static final int TextAppearance_AppCompat_Medium = 10234;
                public static final int TextAppearance_AppCompat_Medium_Inverse = 10235;
                public static final int TextAppearance_AppCompat_Menu = 10236;
                public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 10237;
                public static final int TextAppearance_AppCompat_SearchResult_Title = 10238;
                public static final int TextAppearance_AppCompat_Small = 10239;
                public static final int TextAppearance_AppCompat_Small_Inverse = 10240;
                public static final int TextAppearance_AppCompat_Subhead = 10241;
                public static final int TextAppearance_AppCompat_Subhead_Inverse = 10242;
                public static final int TextAppearance_AppCompat_Title = 10243;
                public static final int TextAppearance_AppCompat_Title_Inverse = 10244;
                public static final int TextAppearance_AppCompat_Tooltip = 10245;
                public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 10246;
                public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 10247;
                public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 10248;
                public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 10249;
                public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 10250;
                public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 10251;
                public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 10252;
                public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 10253;
                public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 10254;
                public static final int TextAppearance_AppCompat_Widget_Button = 10255;
                public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 10256;
                public static final int TextAppearance_AppCompat_Widget_Button_Colored = 10257;
                public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 10258;
                public static final int TextAppearance_AppCompat_Widget_DropDownItem = 10259;
                public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 10260;
                public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 10261;
                public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 10262;
                public static final int TextAppearance_AppCompat_Widget_Switch = 10263;
                public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 10264;
                public static final int TextAppearance_Compat_Notification = 10265;
                public static final int TextAppearance_Compat_Notification_Info = 10266;
                public static final int TextAppearance_Compat_Notification_Info_Media = 10267;
                public static final int TextAppearance_Compat_Notification_Line2 = 10268;
                public static final int TextAppearance_Compat_Notification_Line2_Media = 10269;
                public static final int TextAppearance_Compat_Notification_Media = 10270;
                public static final int TextAppearance_Compat_Notification_Time = 10271;
                public static final int TextAppearance_Compat_Notification_Time_Media = 10272;
                public static final int TextAppearance_Compat_Notification_Title = 10273;
                public static final int TextAppearance_Compat_Notification_Title_Media = 10274;
                public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 10275;
                public static final int TextAppearance_Design_Counter = 10276;
                public static final int TextAppearance_Design_Counter_Overflow = 10277;
                public static final int TextAppearance_Design_Error = 10278;
                public static final int TextAppearance_Design_HelperText = 10279;
                public static final int TextAppearance_Design_Hint = 10280;
                public static final int TextAppearance_Design_Placeholder = 10281;
                public static final int TextAppearance_Design_Prefix = 10282;
                public static final int TextAppearance_Design_Snackbar_Message = 10283;
                public static final int TextAppearance_Design_Suffix = 10284;
                public static final int TextAppearance_Design_Tab = 10285;
                public static final int TextAppearance_MaterialComponents_Badge = 10286;
                public static final int TextAppearance_MaterialComponents_Body1 = 10287;
                public static final int TextAppearance_MaterialComponents_Body2 = 10288;
                public static final int TextAppearance_MaterialComponents_Caption = 10290;
                public static final int TextAppearance_MaterialComponents_Chip = 10291;
                public static final int TextAppearance_MaterialComponents_Headline1 = 10292;
                public static final int TextAppearance_MaterialComponents_Headline2 = 10293;
                public static final int TextAppearance_MaterialComponents_Headline3 = 10294;
                public static final int TextAppearance_MaterialComponents_Headline4 = 10295;
                public static final int TextAppearance_MaterialComponents_Headline5 = 10296;
                public static final int TextAppearance_MaterialComponents_Headline6 = 10297;
                public static final int TextAppearance_MaterialComponents_Overline = 10298;
                public static final int TextAppearance_MaterialComponents_Subtitle1 = 10299;
                public static final int TextAppearance_MaterialComponents_Subtitle2 = 10300;
                public static final int TextAppearance_MaterialComponents_Tooltip = 10301;
                public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 10302;
                public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 10303;
                public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 10304;
                public static final int Theme_AppCompat = 10305;
                public static final int Theme_AppCompat_CompactMenu = 10306;
                public static final int Theme_AppCompat_DayNight = 10307;
                public static final int Theme_AppCompat_DayNight_DarkActionBar = 10308;
                public static final int Theme_AppCompat_DayNight_Dialog = 10309;
                /**
                 * The DialogWhenLarge entry is declared before Dialog_Alert and Dialog_MinWidth
                 * but numbered after them (10312 against 10310 and 10311). The same pattern
                 * repeats for the other DialogWhenLarge entries in this class.
                 */
                public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 10312;
                public static final int Theme_AppCompat_DayNight_Dialog_Alert = 10310;
                public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 10311;
                public static final int Theme_AppCompat_DayNight_NoActionBar = 10313;
                public static final int Theme_AppCompat_Dialog = 10314;
                /**
                 * Here too, 10317 comes after Dialog_Alert (10315) and Dialog_MinWidth (10316),
                 * even though it is declared before them.
                 */
                public static final int Theme_AppCompat_DialogWhenLarge = 10317;
                public static final int Theme_AppCompat_Dialog_Alert = 10315;
                public static final int Theme_AppCompat_Dialog_MinWidth = 10316;
                public static final int Theme_AppCompat_Empty = 10318;
                public static final int Theme_AppCompat_Light = 10319;
                public static final int Theme_AppCompat_Light_DarkActionBar = 10320;
                public static final int Theme_AppCompat_Light_Dialog = 10321;
                public static final int Theme_AppCompat_Light_DialogWhenLarge = 10324;
                public static final int Theme_AppCompat_Light_Dialog_Alert = 10322;
                public static final int Theme_AppCompat_Light_Dialog_MinWidth = 10323;
                public static final int Theme_AppCompat_Light_NoActionBar = 10325;
                public static final int Theme_AppCompat_NoActionBar = 10326;
                /**
                 * This value, 10429, lies far outside the surrounding Theme_AppCompat and
                 * Theme_Design block. The numbers just below it (10327 and 10328) belong to the
                 * lines that follow. Its numeric neighbours are the ThemeOverlayColorAccentRed
                 * entry (10428) and the ToolbarStyle entry (10430).
                 */
                public static final int Theme_Audio_Dialog = 10429;
                public static final int Theme_Design = 10327;
                public static final int Theme_Design_BottomSheetDialog = 10328;
                public static final int Theme_Design_Light = 10329;
                public static final int Theme_Design_Light_BottomSheetDialog = 10330;
                public static final int Theme_Design_Light_NoActionBar = 10331;
                public static final int Theme_Design_NoActionBar = 10332;
                public static final int Theme_MaterialComponents = 10333;
                public static final int Theme_MaterialComponents_BottomSheetDialog = 10334;
                public static final int Theme_MaterialComponents_Bridge = 10335;
                public static final int Theme_MaterialComponents_CompactMenu = 10336;
                public static final int Theme_MaterialComponents_DayNight = 10337;
                public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 10338;
                public static final int Theme_MaterialComponents_DayNight_Bridge = 10339;
                public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 10340;
                public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 10341;
                public static final int Theme_MaterialComponents_DayNight_Dialog = 10342;
                /**
                 * 10350 follows the whole DayNight_Dialog group (10343 to 10349), although it is
                 * declared ahead of that group. The NoActionBar entry that follows resumes at
                 * 10351.
                 */
                public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 10350;
                public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 10343;
                public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 10344;
                public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 10345;
                public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 10346;
                public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 10347;
                public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 10348;
                public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 10349;
                public static final int Theme_MaterialComponents_DayNight_NoActionBar = 10351;
                public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 10352;
                public static final int Theme_MaterialComponents_Dialog = 10353;
                /**
                 * 10361 follows the Dialog group (10354 to 10360), although it is declared before
                 * it. The Light entry that follows resumes at 10362.
                 */
                public static final int Theme_MaterialComponents_DialogWhenLarge = 10361;
                public static final int Theme_MaterialComponents_Dialog_Alert = 10354;
                public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 10355;
                public static final int Theme_MaterialComponents_Dialog_Bridge = 10356;
                public static final int Theme_MaterialComponents_Dialog_FixedSize = 10357;
                public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 10358;
                public static final int Theme_MaterialComponents_Dialog_MinWidth = 10359;
                public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 10360;
                public static final int Theme_MaterialComponents_Light = 10362;
                public static final int Theme_MaterialComponents_Light_BarSize = 10363;
                public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 10364;
                public static final int Theme_MaterialComponents_Light_Bridge = 10365;
                public static final int Theme_MaterialComponents_Light_DarkActionBar = 10366;
                public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 10367;
                public static final int Theme_MaterialComponents_Light_Dialog = 10368;
                /**
                 * 10376 follows the Light_Dialog group (10369 to 10375), although it is declared
                 * before it. The LargeTouch entry that follows resumes at 10377.
                 */
                public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 10376;
                public static final int Theme_MaterialComponents_Light_Dialog_Alert = 10369;
                public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 10370;
                public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 10371;
                public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 10372;
                public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 10373;
                public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 10374;
                public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 10375;
                public static final int Theme_MaterialComponents_Light_LargeTouch = 10377;
                public static final int Theme_MaterialComponents_Light_NoActionBar = 10378;
                public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 10379;
                public static final int Theme_MaterialComponents_NoActionBar = 10380;
                public static final int Theme_MaterialComponents_NoActionBar_Bridge = 10381;
                /**
                 * 10382 is the last number before the ThemeOverlay block, which starts at 10383.
                 * Nothing in the Theme_ prefix uses a higher value except the Theme_Audio_Dialog
                 * entry (10429).
                 */
                public static final int Theme_Transparent = 10382;
                public static final int ThemeOverlay_AppCompat = 10383;
                public static final int ThemeOverlay_AppCompat_ActionBar = 10384;
                public static final int ThemeOverlay_AppCompat_Dark = 10385;
                public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 10386;
                public static final int ThemeOverlay_AppCompat_DayNight = 10387;
                public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 10388;
                public static final int ThemeOverlay_AppCompat_Dialog = 10389;
                public static final int ThemeOverlay_AppCompat_Dialog_Alert = 10390;
                public static final int ThemeOverlay_AppCompat_Light = 10391;
                public static final int ThemeOverlay_Design_TextInputEditText = 10392;
                public static final int ThemeOverlay_MaterialComponents = 10393;
                public static final int ThemeOverlay_MaterialComponents_ActionBar = 10394;
                public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 10395;
                public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 10396;
                public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 10397;
                public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 10398;
                public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 10399;
                public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 10400;
                public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 10401;
                public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 10402;
                public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 10403;
                public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 10404;
                public static final int ThemeOverlay_MaterialComponents_Dark = 10405;
                public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 10406;
                public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 10407;
                public static final int ThemeOverlay_MaterialComponents_Dialog = 10408;
                public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 10409;
                public static final int ThemeOverlay_MaterialComponents_Light = 10410;
                public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 10411;
                public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 10412;
                public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 10413;
                public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 10414;
                public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 10415;
                public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 10416;
                public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 10417;
                public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 10418;
                public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 10419;
                public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 10420;
                public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 10421;
                public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 10422;
                public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 10423;
                public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 10424;
                public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 10425;
                public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 10426;
                public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 10427;
                /**
                 * 10428 is the last of the ThemeOverlay numbers. The next number, 10429, belongs
                 * to the Theme_Audio_Dialog entry declared much earlier, so the following
                 * ToolbarStyle entry starts at 10430.
                 */
                public static final int ThemeOverlayColorAccentRed = 10428;
                public static final int ToolbarStyle = 10430;
                public static final int Widget_AppCompat_ActionBar = 10431;
                public static final int Widget_AppCompat_ActionBar_Solid = 10432;
                public static final int Widget_AppCompat_ActionBar_TabBar = 10433;
                public static final int Widget_AppCompat_ActionBar_TabText = 10434;
                public static final int Widget_AppCompat_ActionBar_TabView = 10435;
                public static final int Widget_AppCompat_ActionButton = 10436;
                public static final int Widget_AppCompat_ActionButton_CloseMode = 10437;
                public static final int Widget_AppCompat_ActionButton_Overflow = 10438;
                public static final int Widget_AppCompat_ActionMode = 10439;
                public static final int Widget_AppCompat_ActivityChooserView = 10440;
                public static final int Widget_AppCompat_AutoCompleteTextView = 10441;
                public static final int Widget_AppCompat_Button = 10442;
                /**
                 * The ButtonBar entries take 10448 and 10449, although they are declared before
                 * the Button_ entries. Those Button_ entries hold 10443 to 10447, the gap between
                 * the plain Button entry (10442) and ButtonBar.
                 */
                public static final int Widget_AppCompat_ButtonBar = 10448;
                public static final int Widget_AppCompat_ButtonBar_AlertDialog = 10449;
                /**
                 * 10443 to 10447 continue directly from the plain Button entry (10442). The
                 * CompoundButton entries that follow resume at 10450, after the two ButtonBar
                 * values.
                 */
                public static final int Widget_AppCompat_Button_Borderless = 10443;
                public static final int Widget_AppCompat_Button_Borderless_Colored = 10444;
                public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 10445;
                public static final int Widget_AppCompat_Button_Colored = 10446;
                public static final int Widget_AppCompat_Button_Small = 10447;
                public static final int Widget_AppCompat_CompoundButton_CheckBox = 10450;
                public static final int Widget_AppCompat_CompoundButton_RadioButton = 10451;
                public static final int Widget_AppCompat_CompoundButton_Switch = 10452;
                public static final int Widget_AppCompat_DrawerArrowToggle = 10453;
                public static final int Widget_AppCompat_DropDownItem_Spinner = 10454;
                public static final int Widget_AppCompat_EditText = 10455;
                public static final int Widget_AppCompat_ImageButton = 10456;
                public static final int Widget_AppCompat_Light_ActionBar = 10457;
                public static final int Widget_AppCompat_Light_ActionBar_Solid = 10458;
                public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 10459;
                public static final int Widget_AppCompat_Light_ActionBar_TabBar = 10460;
                public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 10461;
                public static final int Widget_AppCompat_Light_ActionBar_TabText = 10462;
                public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 10463;
                public static final int Widget_AppCompat_Light_ActionBar_TabView = 10464;
                public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 10465;
                public static final int Widget_AppCompat_Light_ActionButton = 10466;
                public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 10467;
                public static final int Widget_AppCompat_Light_ActionButton_Overflow = 10468;
                public static final int Widget_AppCompat_Light_ActionMode_Inverse = 10469;
                public static final int Widget_AppCompat_Light_ActivityChooserView = 10470;
                public static final int Widget_AppCompat_Light_AutoCompleteTextView = 10471;
                public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 10472;
                public static final int Widget_AppCompat_Light_ListPopupWindow = 10473;
                public static final int Widget_AppCompat_Light_ListView_DropDown = 10474;
                public static final int Widget_AppCompat_Light_PopupMenu = 10475;
                public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 10476;
                public static final int Widget_AppCompat_Light_SearchView = 10477;
                public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 10478;
                public static final int Widget_AppCompat_ListMenuView = 10479;
                public static final int Widget_AppCompat_ListPopupWindow = 10480;
                public static final int Widget_AppCompat_ListView = 10481;
                public static final int Widget_AppCompat_ListView_DropDown = 10482;
                public static final int Widget_AppCompat_ListView_Menu = 10483;
                public static final int Widget_AppCompat_PopupMenu = 10484;
                public static final int Widget_AppCompat_PopupMenu_Overflow = 10485;
                public static final int Widget_AppCompat_PopupWindow = 10486;
                public static final int Widget_AppCompat_ProgressBar = 10487;
                public static final int Widget_AppCompat_ProgressBar_Horizontal = 10488;
                public static final int Widget_AppCompat_RatingBar = 10489;
                public static final int Widget_AppCompat_RatingBar_Indicator = 10490;
                public static final int Widget_AppCompat_RatingBar_Small = 10491;
                public static final int Widget_AppCompat_SearchView = 10492;
                public static final int Widget_AppCompat_SearchView_ActionBar = 10493;
                public static final int Widget_AppCompat_SeekBar = 10494;
                public static final int Widget_AppCompat_SeekBar_Discrete = 10495;
                public static final int Widget_AppCompat_Spinner = 10496;
                public static final int Widget_AppCompat_Spinner_DropDown = 10497;
                public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 10498;
                public static final int Widget_AppCompat_Spinner_Underlined = 10499;
                public static final int Widget_AppCompat_TextView = 10500;
                public static final int Widget_AppCompat_TextView_SpinnerItem = 10501;
                public static final int Widget_AppCompat_Toolbar = 10502;
                public static final int Widget_AppCompat_Toolbar_Button_Navigation = 10503;
                public static final int Widget_Compat_NotificationActionContainer = 10504;
                public static final int Widget_Compat_NotificationActionText = 10505;
                public static final int Widget_Design_AppBarLayout = 10506;
                public static final int Widget_Design_BottomNavigationView = 10507;
                public static final int Widget_Design_BottomSheet_Modal = 10508;
                public static final int Widget_Design_CollapsingToolbar = 10509;
                public static final int Widget_Design_FloatingActionButton = 10510;
                public static final int Widget_Design_NavigationView = 10511;
                public static final int Widget_Design_ScrimInsetsFrameLayout = 10512;
                public static final int Widget_Design_Snackbar = 10513;
                public static final int Widget_Design_TabLayout = 10514;
                /**
                 * 10515 is the highest value in this class.
                 */
                public static final int Widget_Design_TextInputLayout = 10515;
        }
}
