/*
 * Holds a fixed table of named int identifiers as public static final fields of one final class,
 * with no methods and no shared mutable state, so reading a field is the only way to use it. Most
 * fields get their value where they are declared, and those are constant expressions that Java
 * copies into any class using them. The rest are declared blank and assigned once in the static
 * block at the end; they stay ordinary fields read at run time, and reading one triggers this
 * class's initialization first. All values differ, and apart from the first field they rise in
 * declaration order.
 */
package app.resources;

/**
 * Fields are listed in name order by character code, so upper-case names come before lower-case
 * ones and digits come before underscores. Because the values rise in that same order, a field's
 * position in the list matches where its value falls. No number is repeated, but the values have
 * gaps, so no caller should loop over a numeric range expecting every step to name a field.
 */
public final class ResourceIds {

	/**
	 * This field is out of name order; by value, 0x7f0900b7 falls directly after btnSort at
	 * 0x7f0900b6 and before btn_sort_img at 0x7f0900c5. It is a constant expression, so classes
	 * that use it hold a copy of the number, and changing it here only reaches them after they are
	 * rebuilt.
	 */
	public static final int btnSortAudio = 0x7f0900b7;

	/**
	 * Upper-case names sort before lower-case ones by character code, which is why these four come
	 * first with the lowest values (0x02, 0x03, 0x10, 0x11 in the low byte). They sit below
	 * accessibility_action_clickable_span at 0x14.
	 */
	public static final int BOTTOM_END = 0x7f090002;

	public static final int BOTTOM_START = 0x7f090003;

	public static final int TOP_END = 0x7f090010;

	public static final int TOP_START = 0x7f090011;

	public static final int accessibility_action_clickable_span = 0x7f090014;

	/**
	 * The numbered action fields follow string order of their names, not numeric order of their
	 * suffix. Starting from _0 = 0x15, the sequence runs _1 = 0x16, then _10 through _19 = 0x17 to
	 * 0x20, then _2 = 0x21. So adding an index to this value does not find the matching field: _0
	 * + 2 gives 0x17, which is _10, not _2.
	 */
	public static final int accessibility_custom_action_0 = 0x7f090015;

	public static final int accessibility_custom_action_1 = 0x7f090016;

	/**
	 * Two-digit suffixes sort right after _1, so _10 is 0x7f090017 rather than a value ten steps
	 * above _0.
	 */
	public static final int accessibility_custom_action_10 = 0x7f090017;

	public static final int accessibility_custom_action_11 = 0x7f090018;

	public static final int accessibility_custom_action_12 = 0x7f090019;

	public static final int accessibility_custom_action_13 = 0x7f09001a;

	public static final int accessibility_custom_action_14 = 0x7f09001b;

	public static final int accessibility_custom_action_15 = 0x7f09001c;

	public static final int accessibility_custom_action_16 = 0x7f09001d;

	public static final int accessibility_custom_action_17 = 0x7f09001e;

	public static final int accessibility_custom_action_18 = 0x7f09001f;

	public static final int accessibility_custom_action_19 = 0x7f090020;

	/**
	 * _2 comes only after all of _20 through _29 would sort, but here it is 0x21, directly after
	 * _19 at 0x20. Its value is 0x0c higher than _1, not one higher.
	 */
	public static final int accessibility_custom_action_2 = 0x7f090021;

	public static final int accessibility_custom_action_20 = 0x7f090022;

	public static final int accessibility_custom_action_21 = 0x7f090023;

	public static final int accessibility_custom_action_22 = 0x7f090024;

	public static final int accessibility_custom_action_23 = 0x7f090025;

	public static final int accessibility_custom_action_24 = 0x7f090026;

	public static final int accessibility_custom_action_25 = 0x7f090027;

	public static final int accessibility_custom_action_26 = 0x7f090028;

	public static final int accessibility_custom_action_27 = 0x7f090029;

	public static final int accessibility_custom_action_28 = 0x7f09002a;

	public static final int accessibility_custom_action_29 = 0x7f09002b;

	public static final int accessibility_custom_action_3 = 0x7f09002c;

	public static final int accessibility_custom_action_30 = 0x7f09002d;

	public static final int accessibility_custom_action_31 = 0x7f09002e;

	/**
	 * _4 through _9 fill 0x2f to 0x34 after _30 and _31. The next field, action0, takes 0x35, so
	 * this whole numbered group spans 0x15 to 0x34 with no gaps.
	 */
	public static final int accessibility_custom_action_4 = 0x7f09002f;

	public static final int accessibility_custom_action_5 = 0x7f090030;

	public static final int accessibility_custom_action_6 = 0x7f090031;

	public static final int accessibility_custom_action_7 = 0x7f090032;

	public static final int accessibility_custom_action_8 = 0x7f090033;

	public static final int accessibility_custom_action_9 = 0x7f090034;

	public static final int action0 = 0x7f090035;

	public static final int action_bar = 0x7f090036;

	public static final int action_bar_activity_content = 0x7f090037;

	public static final int action_bar_container = 0x7f090038;

	public static final int action_bar_root = 0x7f090039;

	public static final int action_bar_spinner = 0x7f09003a;

	public static final int action_bar_subtitle = 0x7f09003b;

	public static final int action_bar_title = 0x7f09003c;

	public static final int action_container = 0x7f09003d;

	public static final int action_context_bar = 0x7f09003e;

	public static final int action_divider = 0x7f09003f;

	public static final int action_image = 0x7f090040;

	public static final int action_menu_divider = 0x7f090041;

	public static final int action_menu_presenter = 0x7f090042;

	public static final int action_mode_bar = 0x7f090043;

	public static final int action_mode_bar_stub = 0x7f090044;

	public static final int action_mode_close_button = 0x7f090045;

	public static final int action_text = 0x7f090046;

	public static final int actions = 0x7f090047;

	public static final int activity_chooser_view_content = 0x7f090048;

	public static final int ad_choices_container = 0x7f090049;

	public static final int ad_unit = 0x7f09004a;

	public static final int add = 0x7f09004b;

	public static final int adjust_height = 0x7f09004c;

	public static final int adjust_width = 0x7f09004d;

	public static final int admob_ad_body = 0x7f09004e;

	/**
	 * The next field jumps from 0x4f to 0x55. This is one of several places where the values skip
	 * numbers, which is why position in the list cannot be turned into a value by counting.
	 */
	public static final int alertTitle = 0x7f09004f;

	public static final int appinstall_app_icon = 0x7f090055;

	public static final int appinstall_call_to_action_100dp = 0x7f090056;

	public static final int appinstall_call_to_action_300dp = 0x7f090057;

	public static final int appinstall_headline = 0x7f090058;

	public static final int appinstall_media = 0x7f090059;

	public static final int appinstall_stars = 0x7f09005a;

	public static final int appinstall_store = 0x7f09005b;

	public static final int async = 0x7f09005d;

	public static final int auto = 0x7f09005e;

	public static final int aviLoading = 0x7f090063;

	public static final int blocking = 0x7f09006c;

	public static final int bottom = 0x7f090076;

	public static final int browser_actions_header_text = 0x7f090078;

	public static final int browser_actions_menu_item_icon = 0x7f090079;

	public static final int browser_actions_menu_item_text = 0x7f09007a;

	public static final int browser_actions_menu_items = 0x7f09007b;

	public static final int browser_actions_menu_view = 0x7f09007c;

	public static final int btnAudioBack = 0x7f090081;

	/**
	 * Blank final: it gets no value here and must be assigned exactly once in the static block
	 * below, or the class fails to compile. Because it is not a constant expression, a use such as
	 * a switch case label will not accept it, and each read goes through this class at run time.
	 */
	public static final int btnBack;

	public static final int btnDelete = 0x7f090091;

	/**
	 * Assigned 0x7f090092 in the static block, one above btnDelete at 0x7f090091. It shows that in
	 * value order, inline and block-assigned fields mix freely.
	 */
	public static final int btnDelete_sort;

	public static final int btnDone;

	public static final int btnPicCamera;

	public static final int btnSort;

	public static final int btn_sort_img;

	public static final int buttonPanel = 0x7f0900cb;

	public static final int button_apply_audio = 0x7f0900cc;

	public static final int cancel_action = 0x7f0900d3;

	public static final int cancel_button = 0x7f0900d4;

	public static final int center = 0x7f0900d5;

	public static final int checkbox = 0x7f0900dc;

	public static final int checked = 0x7f0900dd;

	public static final int chip = 0x7f0900de;

	/**
	 * chip1 (0xdf) sorts before chip_group (0xe2) because the digit '1' has a lower character code
	 * than '_'. chip2 and chip3 take 0xe0 and 0xe1 in between.
	 */
	public static final int chip1 = 0x7f0900df;

	public static final int chip2 = 0x7f0900e0;

	public static final int chip3 = 0x7f0900e1;

	public static final int chip_group = 0x7f0900e2;

	public static final int chronometer = 0x7f0900e3;

	public static final int clear_text = 0x7f0900e5;

	/**
	 * Set in the static block to 0x7f0900e6, one above clear_text at 0x7f0900e5, keeping the
	 * ascending run unbroken.
	 */
	public static final int click;

	public static final int confirm_button = 0x7f0900eb;

	public static final int container = 0x7f0900ec;

	public static final int content = 0x7f0900ee;

	public static final int contentPanel = 0x7f0900ef;

	public static final int contentad_advertiser = 0x7f0900f0;

	public static final int contentad_body = 0x7f0900f1;

	public static final int contentad_call_to_action = 0x7f0900f2;

	public static final int contentad_headline = 0x7f0900f3;

	public static final int contentad_image = 0x7f0900f4;

	public static final int contentad_logo = 0x7f0900f5;

	public static final int coordinator = 0x7f0900f6;

	public static final int custom = 0x7f090100;

	public static final int customPanel = 0x7f090101;

	public static final int cut = 0x7f090103;

	public static final int dark = 0x7f090104;

	public static final int date_picker_actions = 0x7f090105;

	public static final int decor_content_parent = 0x7f090108;

	public static final int default_activity_button = 0x7f090109;

	public static final int design_bottom_sheet = 0x7f09010c;

	public static final int design_menu_item_action_area = 0x7f09010d;

	public static final int design_menu_item_action_area_stub = 0x7f09010e;

	public static final int design_menu_item_text = 0x7f09010f;

	public static final int design_navigation_view = 0x7f090110;

	public static final int dialog_button = 0x7f090112;

	public static final int dropdown_menu = 0x7f09011f;

	public static final int edit_query = 0x7f090123;

	public static final int end = 0x7f090127;

	public static final int end_padder = 0x7f090128;

	public static final int expand_activities_button = 0x7f09012c;

	public static final int expanded_menu = 0x7f09012d;

	public static final int fade = 0x7f09012e;

	public static final int fill = 0x7f09012f;

	public static final int filled = 0x7f090132;

	public static final int fixed = 0x7f090138;

	public static final int floating = 0x7f09013a;

	public static final int forever = 0x7f09013c;

	public static final int fragment_container_view_tag = 0x7f09013d;

	public static final int frame_shadow = 0x7f090148;

	public static final int ghost_view = 0x7f090149;

	public static final int ghost_view_holder = 0x7f09014a;

	public static final int glide_custom_view_target_tag = 0x7f09014b;

	public static final int gone = 0x7f09014c;

	/**
	 * This blank final and the next one are assigned 0x7f090151 and 0x7f090152 in the static
	 * block, so they are adjacent values, both below group_divider at 0x7f090156.
	 */
	public static final int gridViewAlbum;

	public static final int gridViewDetailAlbum;

	public static final int group_divider = 0x7f090156;

	public static final int header_pick_audio = 0x7f09015a;

	public static final int home = 0x7f09015d;

	public static final int icon = 0x7f090168;

	/**
	 * iconNext (0x175) comes before icon_album (0x187) and icon_camera (0x18a) because 'N' sorts
	 * below '_'. All three are assigned in the static block, while icon and icon_group around them
	 * are constants.
	 */
	public static final int iconNext;

	public static final int icon_album;

	public static final int icon_camera;

	public static final int icon_group = 0x7f09018e;

	public static final int icon_only = 0x7f090191;

	/**
	 * image at 0x19a comes before imageItem at 0x19b and imageItem_sort at 0x19c, and those come
	 * before image_ads_loading at 0x1a3, since 'I' sorts below '_'.
	 */
	public static final int image = 0x7f09019a;

	public static final int imageItem;

	public static final int imageItem_sort;

	public static final int image_ads_loading;

	public static final int image_back;

	public static final int image_button_save = 0x7f0901b2;

	public static final int image_frame = 0x7f0901b8;

	public static final int image_girl = 0x7f0901bb;

	public static final int image_play_audio = 0x7f0901c6;

	public static final int imgDone;

	public static final int img_icon_store = 0x7f0901e8;

	public static final int info = 0x7f0901f5;

	public static final int italic = 0x7f0901fa;

	public static final int item_touch_helper_previous_elevation = 0x7f0901fb;

	public static final int labeled = 0x7f0901ff;

	public static final int largeLabel = 0x7f090200;

	public static final int layoutAdMob = 0x7f090203;

	/**
	 * The run of blank finals from here to layoutRoot_sort is assigned in the static block with
	 * values from 0x7f090207 to 0x7f09022b. layoutAdMob before it and layoutTop after it are
	 * inline constants.
	 */
	public static final int layoutAdsNativeDetailAlbum;

	public static final int layoutBottom;

	public static final int layoutDetailAlbum;

	public static final int layoutItem;

	public static final int layoutListImage;

	public static final int layoutNativeAds;

	public static final int layoutRoot;

	public static final int layoutRoot_sort;

	/**
	 * layoutTop at 0x233 sorts before layout_ad_advanced at 0x236 because 'T' is below '_'. It is
	 * an inline constant, unlike layoutRoot_sort just above it.
	 */
	public static final int layoutTop = 0x7f090233;

	public static final int layout_ad_advanced = 0x7f090236;

	public static final int layout_menu = 0x7f090243;

	public static final int layout_pick_audio_ads = 0x7f090244;

	public static final int left = 0x7f09024a;

	public static final int light = 0x7f09024b;

	public static final int line1 = 0x7f09024c;

	public static final int line3 = 0x7f09024d;

	public static final int lineHorizontal = 0x7f09024e;

	public static final int linear_apply_audio = 0x7f090251;

	public static final int linear_layout_back = 0x7f090256;

	public static final int linear_root_media = 0x7f090259;

	public static final int listMode = 0x7f090260;

	public static final int list_item = 0x7f090265;

	public static final int list_view_audio = 0x7f090266;

	public static final int ll_header = 0x7f090267;

	public static final int mainView = 0x7f090270;

	public static final int masked = 0x7f090274;

	public static final int media_actions = 0x7f090275;

	public static final int message = 0x7f090276;

	public static final int mini = 0x7f090278;

	public static final int month_grid = 0x7f090279;

	public static final int month_navigation_bar = 0x7f09027a;

	public static final int month_navigation_fragment_toggle = 0x7f09027b;

	public static final int month_navigation_next = 0x7f09027c;

	public static final int month_navigation_previous = 0x7f09027d;

	public static final int month_title = 0x7f09027e;

	public static final int mtrl_calendar_day_selector_frame = 0x7f090280;

	public static final int mtrl_calendar_days_of_week = 0x7f090281;

	public static final int mtrl_calendar_frame = 0x7f090282;

	public static final int mtrl_calendar_main_pane = 0x7f090283;

	public static final int mtrl_calendar_months = 0x7f090284;

	public static final int mtrl_calendar_selection_frame = 0x7f090285;

	public static final int mtrl_calendar_text_input_frame = 0x7f090286;

	public static final int mtrl_calendar_year_selector_frame = 0x7f090287;

	public static final int mtrl_card_checked_layer_id = 0x7f090288;

	public static final int mtrl_child_content_container = 0x7f090289;

	public static final int mtrl_internal_children_alpha_tag = 0x7f09028a;

	public static final int mtrl_motion_snapshot_view = 0x7f09028b;

	public static final int mtrl_picker_fullscreen = 0x7f09028c;

	public static final int mtrl_picker_header = 0x7f09028d;

	public static final int mtrl_picker_header_selection_text = 0x7f09028e;

	public static final int mtrl_picker_header_title_and_selection = 0x7f09028f;

	public static final int mtrl_picker_header_toggle = 0x7f090290;

	public static final int mtrl_picker_text_input_date = 0x7f090291;

	public static final int mtrl_picker_text_input_range_end = 0x7f090292;

	public static final int mtrl_picker_text_input_range_start = 0x7f090293;

	public static final int mtrl_picker_title_text = 0x7f090294;

	public static final int multiply = 0x7f090295;

	/**
	 * Assigned 0x7f090297 in the static block, between multiply at 0x295 and native_ad_body at
	 * 0x298.
	 */
	public static final int name_album;

	public static final int native_ad_body = 0x7f090298;

	public static final int native_ad_call_to_action = 0x7f090299;

	public static final int native_ad_container = 0x7f09029a;

	public static final int native_ad_icon = 0x7f09029b;

	public static final int native_ad_media = 0x7f09029c;

	public static final int native_ad_social_context = 0x7f09029d;

	public static final int native_ad_title = 0x7f09029e;

	public static final int navigation_header_container = 0x7f09029f;

	public static final int none = 0x7f0902a3;

	public static final int normal = 0x7f0902a4;

	public static final int notification_background = 0x7f0902a5;

	public static final int notification_main_column = 0x7f0902a6;

	public static final int notification_main_column_container = 0x7f0902a7;

	public static final int off = 0x7f0902a8;

	public static final int on = 0x7f0902aa;

	public static final int outline = 0x7f0902ac;

	public static final int pager_list_frame = 0x7f0902b0;

	public static final int parallax = 0x7f0902b3;

	public static final int parentPanel = 0x7f0902b5;

	public static final int parent_matrix = 0x7f0902b7;

	public static final int password_toggle = 0x7f0902b8;

	/**
	 * Assigned 0x7f0902bb in the static block, between password_toggle at 0x2b8 and
	 * pick_audio_from_file at 0x2c2.
	 */
	public static final int path_album;

	public static final int pick_audio_from_file = 0x7f0902c2;

	public static final int pin = 0x7f0902c3;

	public static final int progress_circular = 0x7f0902c6;

	public static final int progress_horizontal = 0x7f0902c7;

	public static final int radio = 0x7f0902c9;

	public static final int radio_choose_audio = 0x7f0902ca;

	/**
	 * recyclerView_sort (0x2d0) sorts before recycler_list_frame (0x2d1) because 'V' is below '_'.
	 * Only the first one is a blank final set in the static block.
	 */
	public static final int recyclerView_sort;

	public static final int recycler_list_frame = 0x7f0902d1;

	public static final int relativeLayout = 0x7f0902d3;

	/**
	 * This field and the next one take 0x2d4 and 0x2d5 in the static block, between relativeLayout
	 * at 0x2d3 and relative_root_frame at 0x2d7.
	 */
	public static final int relative_ads_loading;

	public static final int relative_header_pick_photo;

	public static final int relative_root_frame = 0x7f0902d7;

	public static final int right = 0x7f0902db;

	public static final int right_icon = 0x7f0902dc;

	public static final int right_side = 0x7f0902dd;

	public static final int rlRoot = 0x7f0902de;

	public static final int rlTop = 0x7f0902df;

	public static final int root_bottom_audio = 0x7f0902e1;

	public static final int root_icon_store = 0x7f0902e3;

	public static final int root_item_choose_frame = 0x7f0902e4;

	public static final int rounded = 0x7f0902e9;

	public static final int row_index_key = 0x7f0902ea;

	public static final int save_non_transition_alpha = 0x7f0902eb;

	public static final int save_overlay_view = 0x7f0902ec;

	public static final int scale = 0x7f0902ee;

	public static final int screen = 0x7f0902ef;

	public static final int scrollIndicatorDown = 0x7f0902f1;

	public static final int scrollIndicatorUp = 0x7f0902f2;

	public static final int scrollView = 0x7f0902f3;

	public static final int scrollable = 0x7f0902f5;

	public static final int search_badge = 0x7f0902f6;

	public static final int search_bar = 0x7f0902f7;

	public static final int search_button = 0x7f0902f8;

	public static final int search_close_btn = 0x7f0902f9;

	public static final int search_edit_frame = 0x7f0902fa;

	public static final int search_go_btn = 0x7f0902fb;

	public static final int search_mag_icon = 0x7f0902fc;

	public static final int search_plate = 0x7f0902fd;

	public static final int search_src_text = 0x7f0902fe;

	public static final int search_voice_btn = 0x7f0902ff;

	public static final int select_dialog_listview = 0x7f090307;

	public static final int selected = 0x7f090308;

	public static final int shadow_bg_bar_top = 0x7f090309;

	public static final int shortcut = 0x7f09030a;

	public static final int slide = 0x7f090311;

	public static final int smallLabel = 0x7f090312;

	public static final int snackbar_action = 0x7f090314;

	public static final int snackbar_text = 0x7f090315;

	public static final int spacer = 0x7f090318;

	public static final int split_action_bar = 0x7f09031a;

	public static final int sponsored_label = 0x7f09031b;

	public static final int src_atop = 0x7f09031f;

	public static final int src_in = 0x7f090320;

	public static final int src_over = 0x7f090321;

	public static final int standard = 0x7f090322;

	public static final int start = 0x7f090323;

	public static final int status_bar_latest_event_content = 0x7f090328;

	public static final int stretch = 0x7f09032b;

	public static final int submenuarrow = 0x7f09032c;

	public static final int submit_area = 0x7f09032d;

	public static final int tabMode = 0x7f09032e;

	public static final int tag_accessibility_actions = 0x7f09032f;

	public static final int tag_accessibility_clickable_spans = 0x7f090330;

	public static final int tag_accessibility_heading = 0x7f090331;

	public static final int tag_accessibility_pane_title = 0x7f090332;

	public static final int tag_screen_reader_focusable = 0x7f090333;

	public static final int tag_transition_group = 0x7f090334;

	public static final int tag_unhandled_key_event_manager = 0x7f090335;

	public static final int tag_unhandled_key_listeners = 0x7f090336;

	public static final int test_checkbox_android_button_tint = 0x7f090337;

	public static final int test_checkbox_app_button_tint = 0x7f090338;

	public static final int test_radiobutton_android_button_tint = 0x7f090339;

	public static final int test_radiobutton_app_button_tint = 0x7f09033a;

	public static final int text = 0x7f09033b;

	/**
	 * text (0x33b), text2 (0x33c), the textSpacer pair (0x33e, 0x33f) and then text_audio_duration
	 * (0x348) follow character order: end of name, then '2', then 'S', then '_'.
	 */
	public static final int text2 = 0x7f09033c;

	public static final int textSpacerNoButtons = 0x7f09033e;

	public static final int textSpacerNoTitle = 0x7f09033f;

	public static final int text_audio_duration = 0x7f090348;

	public static final int text_audio_name = 0x7f090349;

	/**
	 * Assigned 0x7f09034a in the static block, directly after text_audio_name at 0x349.
	 */
	public static final int text_button_back;

	public static final int text_input_end_icon = 0x7f090353;

	public static final int text_input_start_icon = 0x7f090354;

	public static final int text_item_audio_name = 0x7f090355;

	public static final int textinput_counter = 0x7f090361;

	public static final int textinput_error = 0x7f090362;

	public static final int textinput_helper_text = 0x7f090363;

	public static final int textinput_placeholder = 0x7f090364;

	public static final int textinput_prefix_text = 0x7f090365;

	public static final int textinput_suffix_text = 0x7f090366;

	public static final int time = 0x7f090367;

	public static final int title = 0x7f090368;

	public static final int titleDividerNoCustom = 0x7f090369;

	public static final int title_template = 0x7f09036a;

	public static final int top = 0x7f09036e;

	public static final int topPanel = 0x7f090370;

	public static final int touch_outside = 0x7f090371;

	public static final int transition_current_scene = 0x7f090374;

	public static final int transition_layout_save = 0x7f090375;

	public static final int transition_position = 0x7f090376;

	public static final int transition_scene_layoutid_cache = 0x7f090377;

	public static final int transition_transform = 0x7f090378;

	/**
	 * The remaining blank finals, from tvSort to txt_menu_size, are assigned in the static block
	 * between 0x37f and 0x39e. txtNameAlbum and txtTitleAudio, which sit among them, are inline
	 * constants.
	 */
	public static final int tvSort;

	public static final int txtMessageSelectImage;

	public static final int txtNameAlbum = 0x7f090384;

	public static final int txtTitle;

	/**
	 * An inline constant at 0x38c placed between txtTitle at 0x389 and txtTotalImage at 0x38d,
	 * both of which get their values in the static block.
	 */
	public static final int txtTitleAudio = 0x7f09038c;

	public static final int txtTotalImage;

	public static final int txtTutorial;

	public static final int txt_menu_date;

	public static final int txt_menu_name;

	public static final int txt_menu_size;

	public static final int unchecked = 0x7f0903a6;

	public static final int uniform = 0x7f0903a8;

	public static final int unlabeled = 0x7f0903a9;

	public static final int up = 0x7f0903aa;

	public static final int view_offset_helper = 0x7f0903b3;

	public static final int visible = 0x7f0903b8;

	public static final int visible_removing_fragment_view_tag = 0x7f0903b9;

	public static final int wide = 0x7f0903bb;

	public static final int withinBounds = 0x7f0903bd;

	public static final int wrap_content = 0x7f0903bf;

	/**
	 * The last and highest value in the table, 0x7f0903c0. A field added after it in name order
	 * would need a larger value to keep the ascending pattern.
	 */
	public static final int zero_corner_chip = 0x7f0903c0;

	static {
		// Runs once, when the class is first initialized, and gives each blank final its only
		// value. The assignments follow declaration order, but that order does not matter, because
		// none reads another field. Removing a line makes that field unassigned, which is a
		// compile error. Assigning a field twice is also rejected.
		btnBack = 0x7f090082;
		btnDelete_sort = 0x7f090092;
		btnDone = 0x7f090093;
		btnPicCamera = 0x7f0900a6;
		btnSort = 0x7f0900b6;
		btn_sort_img = 0x7f0900c5;
		click = 0x7f0900e6;
		gridViewAlbum = 0x7f090151;
		gridViewDetailAlbum = 0x7f090152;
		iconNext = 0x7f090175;
		icon_album = 0x7f090187;
		icon_camera = 0x7f09018a;
		imageItem = 0x7f09019b;
		imageItem_sort = 0x7f09019c;
		image_ads_loading = 0x7f0901a3;
		image_back = 0x7f0901a7;
		imgDone = 0x7f0901e1;
		layoutAdsNativeDetailAlbum = 0x7f090207;
		layoutBottom = 0x7f09020f;
		layoutDetailAlbum = 0x7f090218;
		layoutItem = 0x7f09021c;
		layoutListImage = 0x7f09021f;
		layoutNativeAds = 0x7f090224;
		layoutRoot = 0x7f09022a;
		layoutRoot_sort = 0x7f09022b;
		name_album = 0x7f090297;
		path_album = 0x7f0902bb;
		recyclerView_sort = 0x7f0902d0;
		relative_ads_loading = 0x7f0902d4;
		relative_header_pick_photo = 0x7f0902d5;
		text_button_back = 0x7f09034a;
		tvSort = 0x7f09037f;
		txtMessageSelectImage = 0x7f090383;
		txtTitle = 0x7f090389;
		txtTotalImage = 0x7f09038d;
		txtTutorial = 0x7f09038e;
		txt_menu_date = 0x7f09039c;
		txt_menu_name = 0x7f09039d;
		// The last blank-final assignment. After this block completes, every field in the class
		// holds its final value.
		txt_menu_size = 0x7f09039e;
	}

}
