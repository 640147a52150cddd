package com.solvefen.presentation;

public final class R {
  private R() {}

  public static final class anim {
    public static final int slide_out_left = 0x7f010027;

    public static final int slide_out_right = 0x7f010028;

    public static final int slide_to_left = 0x7f010029;

    public static final int slide_to_right = 0x7f01002a;

    private anim() {}
  }

  public static final class array {
    public static final int countries = 0x7f030000;

    private array() {}
  }

  public static final class color {
    public static final int BlackBg = 0x7f060000;
    public static final int arctic_blue = 0x7f06001f;
    public static final int background_gray = 0x7f060022;
    public static final int black = 0x7f060025;
    public static final int blackTransparent = 0x7f060027;
    public static final int blue = 0x7f060028;
    public static final int border_gray = 0x7f060029;
    public static final int colorPrimary = 0x7f06003f;
    public static final int darkBlue = 0x7f06004c;
    public static final int dark_blue = 0x7f06004e;
    public static final int dim_background_gray = 0x7f060078;
    public static final int gray71 = 0x7f060084;
    public static final int gray99 = 0x7f060085;
    public static final int gray_cross = 0x7f060087;
    public static final int green = 0x7f06008a;
    public static final int greenDark = 0x7f06008b;
    public static final int grey = 0x7f06008c;
    public static final int icy_orange = 0x7f060093;
    public static final int internetAvailableGreen = 0x7f060095;
    public static final int internetUnAvailableOrange = 0x7f060096;
    public static final int lightGrey = 0x7f060098;
    public static final int lightPurple = 0x7f060099;
    public static final int lightWhite = 0x7f06009a;
    public static final int light_blue = 0x7f06009c;
    public static final int popup_text_color = 0x7f06029d;
    public static final int purple = 0x7f0602a6;
    public static final int purpleImg = 0x7f0602a8;
    public static final int switchTrackOff = 0x7f06040d;
    public static final int switchTrackOn = 0x7f06040e;
    public static final int tabSelectedColor = 0x7f060415;
    public static final int transparent = 0x7f060425;
    public static final int transparent_station = 0x7f060426;
    public static final int warm_grey_1 = 0x7f060427;
    public static final int warm_grey_2 = 0x7f060428;
    public static final int warm_grey_3 = 0x7f060429;
    public static final int warm_grey_4 = 0x7f06042a;
    public static final int warm_grey_5 = 0x7f06042b;
    public static final int white = 0x7f06042e;
    public static final int whiteBg = 0x7f06042f;
    public static final int yellow = 0x7f060432;

    private color() {}
  }

  public static final class dimen {
    public static final int search_icon_height = 0x7f070574;

    public static final int search_icon_width = 0x7f070575;

    public static final int ten_dp = 0x7f0705af;

    public static final int text_sizes_medium = 0x7f0705bd;

    public static final int zero_dp = 0x7f0705cf;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_black_border = 0x7f080063;

    public static final int bg_black_border_with_black_color = 0x7f080064;

    public static final int bg_purple_border = 0x7f080065;

    public static final int border_radius = 0x7f080068;

    public static final int bottom_arrow = 0x7f080069;

    public static final int custom_thumb = 0x7f08008e;

    public static final int down_arrow = 0x7f0800a3;

    public static final int edit_text_border = 0x7f0800a8;

    public static final int file_import = 0x7f0800ad;

    public static final int gray_oval = 0x7f0800bd;

    public static final int grayf6_background_with_stroke = 0x7f0800c1;

    public static final int green_oval = 0x7f0800c2;

    public static final int ic_alert_advisory = 0x7f0800cf;

    public static final int ic_alert_warning = 0x7f0800d0;

    public static final int ic_alert_watch = 0x7f0800d1;

    public static final int ic_back = 0x7f0800d3;

    public static final int ic_close = 0x7f0800e1;

    public static final int ic_current_location = 0x7f0800e2;

    public static final int ic_gps = 0x7f0800ee;

    public static final int ic_idea = 0x7f0800f2;

    public static final int ic_location = 0x7f0800f6;

    public static final int ic_navigator = 0x7f080103;

    public static final int ic_play_black = 0x7f080105;

    public static final int ic_refresh = 0x7f080110;

    public static final int ic_search_black = 0x7f080114;

    public static final int ic_stop_invalid = 0x7f080117;

    public static final int ic_triangle_info_window = 0x7f08011d;

    public static final int ic_triangle_info_window_purple = 0x7f08011e;

    public static final int pin_speed_limit = 0x7f080182;

    public static final int purple_oval = 0x7f080196;

    public static final int radio_button_check = 0x7f0801a3;

    public static final int radio_button_selection = 0x7f0801a5;

    public static final int radio_button_uncheck = 0x7f0801a7;

    public static final int slider_detail_9 = 0x7f0801bd;

    public static final int speed_7 = 0x7f0801bf;

    public static final int switch_thumb = 0x7f0801d0;

    public static final int switch_track = 0x7f0801d1;

    public static final int tab_bottom_line = 0x7f0801d5;

    public static final int tabbar_background = 0x7f0801d6;

    public static final int tabbar_background_black = 0x7f0801d7;

    public static final int triple_tap_mode = 0x7f0801e7;

    public static final int uk_legend_landscape = 0x7f0801ea;

    public static final int uk_legend_portrait = 0x7f0801eb;

    public static final int us_legend_landscape = 0x7f0801ec;

    public static final int us_legend_portrait = 0x7f0801ed;

    private drawable() {}
  }

  public static final class id {
    public static final int LastGuideLine = 0x7f0a0005;

    public static final int SettingFragment = 0x7f0a000d;

    public static final int action_SettingFragment_to_advanceSettingFragment = 0x7f0a0038;

    public static final int action_SettingFragment_to_subscriptionFragment = 0x7f0a0039;

    public static final int action_SettingFragment_to_vehicleDialog = 0x7f0a003a;

    public static final int action_countryDialog_to_map_fragment = 0x7f0a0044;

    public static final int action_image_slider_fragment_to_subscriptionFragment = 0x7f0a0047;

    public static final int action_map_fragment_to_filterDialog = 0x7f0a0048;

    public static final int action_map_fragment_to_imageSliderFragment = 0x7f0a0049;

    public static final int action_map_fragment_to_map_nav_graph = 0x7f0a004a;

    public static final int action_map_fragment_to_speedFilterDialog = 0x7f0a004b;

    public static final int action_map_fragment_to_subscriptionFragment = 0x7f0a004c;

    public static final int action_map_fragment_to_vehicleDialog = 0x7f0a004d;

    public static final int action_map_fragment_to_videoTutorialFragment = 0x7f0a004e;

    public static final int action_map_to_settings = 0x7f0a004f;

    public static final int action_place_search_fragment_to_subscription_fragment = 0x7f0a0055;

    public static final int action_search_fragment_to_countryDialogSearch = 0x7f0a0056;

    public static final int action_search_fragment_to_place_search_fragment = 0x7f0a0057;

    public static final int action_search_fragment_to_search_route_fragment = 0x7f0a0058;

    public static final int action_search_fragment_to_subscriptionFragment = 0x7f0a0059;

    public static final int action_search_fragment_to_timePickerDialog = 0x7f0a005a;

    public static final int action_settings_route_fragment_to_SettingFragment = 0x7f0a005b;

    public static final int action_settings_route_fragment_to_countryDialog = 0x7f0a005c;

    public static final int action_settings_route_fragment_to_imageSliderFragment = 0x7f0a005d;

    public static final int action_settings_route_fragment_to_legalFragment = 0x7f0a005e;

    public static final int action_settings_route_fragment_to_subscriptionFragment = 0x7f0a005f;

    public static final int action_settings_route_fragment_to_unitFragment = 0x7f0a0060;

    public static final int action_settings_route_fragment_to_videoTutorialFragment = 0x7f0a0061;

    public static final int adView = 0x7f0a0065;

    public static final int advanceSettingFragment = 0x7f0a0069;

    public static final int agree = 0x7f0a006a;

    public static final int allFiltersView = 0x7f0a006f;

    public static final int annotationSettingTabs = 0x7f0a0077;

    public static final int appCompatImageView = 0x7f0a007b;

    public static final int appCompatImageView3 = 0x7f0a007d;

    public static final int appCompatTextView = 0x7f0a007e;

    public static final int appCompatTextView2 = 0x7f0a007f;

    public static final int appCompatTextView3 = 0x7f0a0080;

    public static final int appCompatTextView4 = 0x7f0a0081;

    public static final int appCompatTextView5 = 0x7f0a0082;

    public static final int appCompatTextView7 = 0x7f0a0083;

    public static final int arriveTimeZoneTextView = 0x7f0a0085;

    public static final int avoidHighway = 0x7f0a008c;

    public static final int avoidHighwayTxt = 0x7f0a008d;

    public static final int avoidToll = 0x7f0a008e;

    public static final int back = 0x7f0a0090;

    public static final int blockMapView = 0x7f0a0097;

    public static final int body = 0x7f0a0099;

    public static final int bookHotel = 0x7f0a009b;

    public static final int bottomBar = 0x7f0a009d;

    public static final int bottomBarChooseStop = 0x7f0a009e;

    public static final int bottomBorder = 0x7f0a009f;

    public static final int bottomLayout = 0x7f0a00a0;

    public static final int bottomView = 0x7f0a00a1;

    public static final int btnAddToExisting = 0x7f0a00ac;

    public static final int btnAreaWeather = 0x7f0a00ad;

    public static final int btnCancel = 0x7f0a00ae;

    public static final int btnClearMap = 0x7f0a00af;

    public static final int btnCompareRoute = 0x7f0a00b0;

    public static final int btnContinueSlides = 0x7f0a00b1;

    public static final int btnDelete = 0x7f0a00b2;

    public static final int btnDone = 0x7f0a00b4;

    public static final int btnFastestRoute = 0x7f0a00b5;

    public static final int btnImportGpx = 0x7f0a00b6;

    public static final int btnReRoute = 0x7f0a00b7;

    public static final int btnReRouteOnly = 0x7f0a00b8;

    public static final int btnSelectCounty = 0x7f0a00ba;

    public static final int btnSetStop = 0x7f0a00bb;

    public static final int btnSkip = 0x7f0a00bc;

    public static final int btnStartSearch = 0x7f0a00bd;

    public static final int btn_set_time = 0x7f0a00c2;

    public static final int buttonDone = 0x7f0a00c3;

    public static final int buySub = 0x7f0a00cb;

    public static final int cancel = 0x7f0a00ce;

    public static final int cancel_legend = 0x7f0a00d3;

    public static final int centerOfMap = 0x7f0a00d8;

    public static final int centerView = 0x7f0a00d9;

    public static final int chanceOfSwitch = 0x7f0a00df;

    public static final int chanceOfText = 0x7f0a00e0;

    public static final int chooseWaypointLayout = 0x7f0a00e8;

    public static final int chooseWaypointLayoutSpecificTime = 0x7f0a00e9;

    public static final int clearOnClose = 0x7f0a00ec;

    public static final int clearOnCloseText = 0x7f0a00ed;

    public static final int compareRouteSwitch = 0x7f0a00f4;

    public static final int constraintLayout1 = 0x7f0a00f8;

    public static final int constraintLayout2 = 0x7f0a00f9;

    public static final int constraintLayout3 = 0x7f0a00fa;

    public static final int constraintLayout4 = 0x7f0a00fb;

    public static final int container = 0x7f0a00fc;

    public static final int countryDialog = 0x7f0a0104;

    public static final int countryDialogSearch = 0x7f0a0105;

    public static final int countryTabLayout = 0x7f0a0107;

    public static final int currentPurchaseDetail = 0x7f0a0108;

    public static final int dayTextView = 0x7f0a0117;

    public static final int dayTextViewEnd = 0x7f0a0118;

    public static final int dialog_title = 0x7f0a0128;

    public static final int disAgree = 0x7f0a012b;

    public static final int disableAreaRadiusView = 0x7f0a012c;

    public static final int disableDarkMode = 0x7f0a012d;

    public static final int disableUI = 0x7f0a0132;

    public static final int dismissPopUp = 0x7f0a0135;

    public static final int dismissSearchHistoryPopUp = 0x7f0a0136;

    public static final int distanceUnitTabbar = 0x7f0a0137;

    public static final int distanceUnitTxt = 0x7f0a0138;

    public static final int do_not = 0x7f0a0139;

    public static final int doneBtn = 0x7f0a013a;

    public static final int enableBBox = 0x7f0a0151;

    public static final int enableCluster = 0x7f0a0152;

    public static final int enableClusterSwitch = 0x7f0a0153;

    public static final int enableClusterText = 0x7f0a0154;

    public static final int enableDrivingMode = 0x7f0a0155;

    public static final int enableDrivingModeText = 0x7f0a0156;

    public static final int endCityTimeZone = 0x7f0a0158;

    public static final int etSearch = 0x7f0a015d;

    public static final int etaLayout = 0x7f0a015e;

    public static final int features = 0x7f0a0165;

    public static final int features_detail = 0x7f0a0166;

    public static final int features_trial = 0x7f0a0167;

    public static final int filterDialog = 0x7f0a016c;

    public static final int filterEnableLayout = 0x7f0a016d;

    public static final int firstGuideLine = 0x7f0a016e;

    public static final int googleMap = 0x7f0a0184;

    public static final int googleMapContainer = 0x7f0a0185;

    public static final int guideline1 = 0x7f0a018c;

    public static final int guideline2 = 0x7f0a018d;

    public static final int guideline3 = 0x7f0a018e;

    public static final int guideline_filter_center = 0x7f0a018f;

    public static final int guideline_horizontal_bottom = 0x7f0a0190;

    public static final int guideline_horizontal_top = 0x7f0a0191;

    public static final int guideline_vertical_left = 0x7f0a0192;

    public static final int guideline_vertical_right = 0x7f0a0193;

    public static final int headerText = 0x7f0a0194;

    public static final int heavyPrecipitationSwitch = 0x7f0a0196;

    public static final int heavyPrecipitationText = 0x7f0a0197;

    public static final int horizontalScrollView = 0x7f0a019f;

    public static final int horizontalScrollView10Min = 0x7f0a01a0;

    public static final int hsl = 0x7f0a01a3;

    public static final int hsl10 = 0x7f0a01a4;

    public static final int icWeatherWarning = 0x7f0a01a6;

    public static final int imageSliderFragment = 0x7f0a01ae;

    public static final int imageView = 0x7f0a01af;

    public static final int imageView_legend = 0x7f0a01b0;

    public static final int image_slider = 0x7f0a01b1;

    public static final int image_slider_fragment = 0x7f0a01b2;

    public static final int importGpx = 0x7f0a01b5;

    public static final int includePlaces = 0x7f0a01b6;

    public static final int instructionLayout = 0x7f0a01b9;

    public static final int ivAddStopDots = 0x7f0a01bf;

    public static final int ivAddStopStation = 0x7f0a01c0;

    public static final int ivAlert = 0x7f0a01c1;

    public static final int ivCheck = 0x7f0a01c2;

    public static final int ivClose = 0x7f0a01c3;

    public static final int ivCloseSummeryView = 0x7f0a01c4;

    public static final int ivDots = 0x7f0a01c5;

    public static final int ivEdit = 0x7f0a01c6;

    public static final int ivEndAddress = 0x7f0a01c7;

    public static final int ivFavorite = 0x7f0a01c8;

    public static final int ivFilter = 0x7f0a01c9;

    public static final int ivFilterCounterBg = 0x7f0a01ca;

    public static final int ivFilterStation = 0x7f0a01cb;

    public static final int ivGpsCurrentLocation = 0x7f0a01cc;

    public static final int ivInstruction = 0x7f0a01cd;

    public static final int ivLegend = 0x7f0a01ce;

    public static final int ivManuever = 0x7f0a01cf;

    public static final int ivPurpleOval = 0x7f0a01d0;

    public static final int ivRadarStation = 0x7f0a01d1;

    public static final int ivRefresh = 0x7f0a01d2;

    public static final int ivRemove = 0x7f0a01d3;

    public static final int ivReverse = 0x7f0a01d4;

    public static final int ivSearch = 0x7f0a01d5;

    public static final int ivSettings = 0x7f0a01d6;

    public static final int ivSettings1 = 0x7f0a01d7;

    public static final int ivShare = 0x7f0a01d8;

    public static final int ivStartAddress = 0x7f0a01d9;

    public static final int ivStartDots = 0x7f0a01da;

    public static final int ivTemperatureStation = 0x7f0a01db;

    public static final int ivWindStation = 0x7f0a01dc;

    public static final int ivWxStation = 0x7f0a01dd;

    public static final int language = 0x7f0a01e1;

    public static final int last = 0x7f0a01e2;

    public static final int layoutDirectionInstruction = 0x7f0a01e4;

    public static final int learnMode = 0x7f0a01e5;

    public static final int leaveDayTextView = 0x7f0a01e6;

    public static final int leaveLocNameTextView = 0x7f0a01e7;

    public static final int leaveTimeZoneTextView = 0x7f0a01e8;

    public static final int legalFragment = 0x7f0a01ed;

    public static final int legalText = 0x7f0a01ee;

    public static final int lightPreSwitch = 0x7f0a01f0;

    public static final int lightPreText = 0x7f0a01f1;

    public static final int lineView = 0x7f0a01f4;

    public static final int lineViewBold = 0x7f0a01f5;

    public static final int linearLayoutDays = 0x7f0a01f7;

    public static final int linearLayoutDays1 = 0x7f0a01f8;

    public static final int linearLayoutDaysCheck = 0x7f0a01f9;

    public static final int linearLayoutDaysCheck1 = 0x7f0a01fa;

    public static final int linearLayoutDaysTag = 0x7f0a01fb;

    public static final int linearLayoutHours = 0x7f0a01fc;

    public static final int linearLayoutHours1 = 0x7f0a01fd;

    public static final int linearLayoutHoursTag = 0x7f0a01fe;

    public static final int ll = 0x7f0a0204;

    public static final int loaderView = 0x7f0a0205;

    public static final int locNameTextView = 0x7f0a0207;

    public static final int lockScaleView = 0x7f0a0209;

    public static final int manageSubscription = 0x7f0a020b;

    public static final int mapInfoWindow = 0x7f0a020c;

    public static final int mapLoadingView = 0x7f0a020d;

    public static final int map_fragment = 0x7f0a020e;

    public static final int map_nav_graph = 0x7f0a020f;

    public static final int middleGuidLine = 0x7f0a023e;

    public static final int middleHorizontal = 0x7f0a023f;

    public static final int middleView = 0x7f0a0240;

    public static final int milesTextView = 0x7f0a0241;

    public static final int mins = 0x7f0a0243;

    public static final int mode_tabbar = 0x7f0a0246;

    public static final int mode_txt = 0x7f0a0247;

    public static final int one = 0x7f0a0281;

    public static final int place_search_fragment = 0x7f0a029c;

    public static final int progress = 0x7f0a02b2;

    public static final int progressBar = 0x7f0a02b3;

    public static final int progressLoadCountry = 0x7f0a02b4;

    public static final int progressLoadProduct = 0x7f0a02b5;

    public static final int progressMap = 0x7f0a02b6;

    public static final int progressMapLoading = 0x7f0a02b7;

    public static final int progress_layout = 0x7f0a02ba;

    public static final int quick_guide_btn = 0x7f0a02bb;

    public static final int rabbitImg = 0x7f0a02bc;

    public static final int radarTypeTabBar = 0x7f0a02bd;

    public static final int reRouteCancel = 0x7f0a02c2;

    public static final int readersTxt = 0x7f0a02c3;

    public static final int readers_tabbar = 0x7f0a02c4;

    public static final int recCountry = 0x7f0a02c5;

    public static final int recSubscription = 0x7f0a02c6;

    public static final int recWeatherDetail = 0x7f0a02c7;

    public static final int recWeatherInstruction = 0x7f0a02c8;

    public static final int recentRecyclerView = 0x7f0a02c9;

    public static final int recyclerView = 0x7f0a02cb;

    public static final int recyclerViewHistory = 0x7f0a02cc;

    public static final int recyclerViewRoute = 0x7f0a02cd;

    public static final int recyclerViewSummary = 0x7f0a02ce;

    public static final int recyclerViewTime = 0x7f0a02cf;

    public static final int redLine = 0x7f0a02d0;

    public static final int restorePurchase = 0x7f0a02d2;

    public static final int rl_circle = 0x7f0a02da;

    public static final int rl_circle1 = 0x7f0a02db;

    public static final int rootView = 0x7f0a02dc;

    public static final int routingTabbar = 0x7f0a02de;

    public static final int routingTxt = 0x7f0a02df;

    public static final int scaleViewContainer = 0x7f0a02e7;

    public static final int scrollHmsPicker = 0x7f0a02ea;

    public static final int scrollView2 = 0x7f0a02ee;

    public static final int search = 0x7f0a02f0;

    public static final int searchProgress = 0x7f0a02f1;

    public static final int search_fragment = 0x7f0a02f7;

    public static final int search_nav_graph = 0x7f0a02fa;

    public static final int search_route_fragment = 0x7f0a02fc;

    public static final int search_tab_nav_graph = 0x7f0a02fe;

    public static final int seek_bar_view = 0x7f0a0300;

    public static final int selected_speed = 0x7f0a0304;

    public static final int settingRecyclerView = 0x7f0a0306;

    public static final int settingsIcon = 0x7f0a0307;

    public static final int settings_route_fragment = 0x7f0a0308;

    public static final int showDate = 0x7f0a0310;

    public static final int showDateTxt = 0x7f0a0311;

    public static final int showNight = 0x7f0a0313;

    public static final int showNightTxt = 0x7f0a0314;

    public static final int showOnlyTxt = 0x7f0a0315;

    public static final int speedFactorView = 0x7f0a0325;

    public static final int speedFilterDialog = 0x7f0a0326;

    public static final int speedPin = 0x7f0a0327;

    public static final int speedView = 0x7f0a0328;

    public static final int speed_factor = 0x7f0a0329;

    public static final int spinner = 0x7f0a032a;

    public static final int splash_nav_graph = 0x7f0a032b;

    public static final int startCityTimeZone = 0x7f0a0337;

    public static final int startUpButton = 0x7f0a033a;

    public static final int startUpLayout = 0x7f0a033b;

    public static final int stopSetting = 0x7f0a0341;

    public static final int stopSettingTabBar = 0x7f0a0342;

    public static final int stopWayPtName = 0x7f0a0343;

    public static final int subscriptionFragment = 0x7f0a0347;

    public static final int summaryViewContainer = 0x7f0a0348;

    public static final int summaryViewEndLayout = 0x7f0a0349;

    public static final int summaryViewEndLayoutLeg = 0x7f0a034a;

    public static final int summaryViewLeaveRowLayout = 0x7f0a034b;

    public static final int summaryViewRowLayout = 0x7f0a034c;

    public static final int sustain_guest = 0x7f0a034e;

    public static final int switchGuideLine = 0x7f0a034f;

    public static final int tabBarDisableView = 0x7f0a0352;

    public static final int tabLayout = 0x7f0a0353;

    public static final int tabLayoutChooseFloatFixed = 0x7f0a0354;

    public static final int tempAboveEditTxt = 0x7f0a0364;

    public static final int tempAboveSwitch = 0x7f0a0365;

    public static final int tempAboveText = 0x7f0a0366;

    public static final int tempBelowEditTxt = 0x7f0a0367;

    public static final int tempBelowSwitch = 0x7f0a0368;

    public static final int tempBelowText = 0x7f0a0369;

    public static final int tempSettingTabs = 0x7f0a036a;

    public static final int temperatureUnitTabbar = 0x7f0a036b;

    public static final int temperatureUnitText = 0x7f0a036c;

    public static final int thresholdsBottomView = 0x7f0a0388;

    public static final int thresholds_view = 0x7f0a0389;

    public static final int timeFormatTabbar = 0x7f0a038b;

    public static final int timeFormatTxt = 0x7f0a038c;

    public static final int timeIc = 0x7f0a038d;

    public static final int timePickerDialog = 0x7f0a038e;

    public static final int timeTweakerSeekbar = 0x7f0a0390;

    public static final int title = 0x7f0a0391;

    public static final int toggleCard = 0x7f0a0395;

    public static final int toolbarScrollView = 0x7f0a0396;

    public static final int topBar = 0x7f0a0398;

    public static final int topBarEditStopTimeLayout = 0x7f0a0399;

    public static final int topBarRoute = 0x7f0a039a;

    public static final int topBat = 0x7f0a039b;

    public static final int topHeader = 0x7f0a039c;

    public static final int topView = 0x7f0a039e;

    public static final int tortoiseImg = 0x7f0a039f;

    public static final int tv = 0x7f0a03a9;

    public static final int tvAddWayPoint = 0x7f0a03aa;

    public static final int tvAddWayPointText = 0x7f0a03ab;

    public static final int tvAddress = 0x7f0a03ac;

    public static final int tvAdvancedSetting = 0x7f0a03ad;

    public static final int tvAnnotationTitle = 0x7f0a03ae;

    public static final int tvAreaSearch = 0x7f0a03af;

    public static final int tvAreaTime = 0x7f0a03b0;

    public static final int tvArriveEditableStop = 0x7f0a03b1;

    public static final int tvBookHotel = 0x7f0a03b2;

    public static final int tvClose = 0x7f0a03b3;

    public static final int tvCountryCode = 0x7f0a03b5;

    public static final int tvCumulative = 0x7f0a03b6;

    public static final int tvDaySlider = 0x7f0a03b7;

    public static final int tvDirectionInstruction = 0x7f0a03ba;

    public static final int tvDisableDarkMode = 0x7f0a03bb;

    public static final int tvDistance = 0x7f0a03bc;

    public static final int tvEnableBBox = 0x7f0a03be;

    public static final int tvEndAddress = 0x7f0a03bf;

    public static final int tvEndCity = 0x7f0a03c0;

    public static final int tvEndCityTime = 0x7f0a03c1;

    public static final int tvFavImage = 0x7f0a03c2;

    public static final int tvFilterCounter = 0x7f0a03c3;

    public static final int tvHeader = 0x7f0a03c5;

    public static final int tvIndex = 0x7f0a03c6;

    public static final int tvInstruction = 0x7f0a03c7;

    public static final int tvLabel1 = 0x7f0a03c9;

    public static final int tvLabel1Time = 0x7f0a03ca;

    public static final int tvLabel2 = 0x7f0a03cb;

    public static final int tvLabel2Wind = 0x7f0a03cc;

    public static final int tvLabel3 = 0x7f0a03cd;

    public static final int tvLabel4 = 0x7f0a03ce;

    public static final int tvLabelDefinite = 0x7f0a03cf;

    public static final int tvLabelDefiniteDesc = 0x7f0a03d0;

    public static final int tvLeaveEditableStop = 0x7f0a03d1;

    public static final int tvMilesEnd = 0x7f0a03d3;

    public static final int tvPerLeg = 0x7f0a03d4;

    public static final int tvProgress = 0x7f0a03d5;

    public static final int tvRadius = 0x7f0a03d6;

    public static final int tvRadiusTxt = 0x7f0a03d7;

    public static final int tvRadiusType = 0x7f0a03d8;

    public static final int tvSelectLanguage = 0x7f0a03d9;

    public static final int tvSlideCount = 0x7f0a03db;

    public static final int tvSpeed = 0x7f0a03dd;

    public static final int tvStartAddress = 0x7f0a03de;

    public static final int tvStartCity = 0x7f0a03df;

    public static final int tvStartCityTime = 0x7f0a03e0;

    public static final int tvStartTimeForCurrentMode = 0x7f0a03e1;

    public static final int tvStop = 0x7f0a03e2;

    public static final int tvStopAddress = 0x7f0a03e3;

    public static final int tvSubTitle = 0x7f0a03e4;

    public static final int tvSubscription = 0x7f0a03e5;

    public static final int tvTime = 0x7f0a03e6;

    public static final int tvTimeTitle = 0x7f0a03e7;

    public static final int tvTitle = 0x7f0a03e8;

    public static final int tvTopHeader = 0x7f0a03e9;

    public static final int tvTopHeaderTime = 0x7f0a03ea;

    public static final int tvTotalMiles = 0x7f0a03eb;

    public static final int tvTotalTime = 0x7f0a03ec;

    public static final int tvUpgradeFor7Days = 0x7f0a03ed;

    public static final int tvVersion = 0x7f0a03ee;

    public static final int unitFragment = 0x7f0a03f2;

    public static final int updateFromLocation = 0x7f0a03f5;

    public static final int updateFromLocationTxt = 0x7f0a03f6;

    public static final int updateWeatherProgressBar = 0x7f0a03f7;

    public static final int vehicleDialog = 0x7f0a03fa;

    public static final int vehicleDialogTitleTxt = 0x7f0a03fb;

    public static final int vehicleRadioGroup = 0x7f0a03fc;

    public static final int vehicleTypeTxt = 0x7f0a03fd;

    public static final int vehicleTypeView = 0x7f0a03fe;

    public static final int verticalArriveTime = 0x7f0a0400;

    public static final int videoTutorial = 0x7f0a0402;

    public static final int videoTutorialFragment = 0x7f0a0403;

    public static final int video_tutorial_btn = 0x7f0a0404;

    public static final int view = 0x7f0a0405;

    public static final int view1 = 0x7f0a0406;

    public static final int view2 = 0x7f0a0407;

    public static final int view3 = 0x7f0a0408;

    public static final int viewArrowHead = 0x7f0a040b;

    public static final int viewArrowTail = 0x7f0a040c;

    public static final int viewPager = 0x7f0a040d;

    public static final int view_loaderView = 0x7f0a040e;

    public static final int viewpager = 0x7f0a0416;

    public static final int waypointMode = 0x7f0a041b;

    public static final int weatherDisplayLevelTabbar = 0x7f0a041c;

    public static final int weatherDisplayLevelTxt = 0x7f0a041d;

    public static final int weatherSwitch = 0x7f0a041e;

    public static final int weatherText = 0x7f0a041f;

    public static final int windDirection = 0x7f0a0423;

    public static final int windDirectionTabBar = 0x7f0a0424;

    public static final int windFormatTabbar = 0x7f0a0425;

    public static final int windFormatText = 0x7f0a0426;

    public static final int windFormatTxt = 0x7f0a0427;

    public static final int windSpeedEditTxt = 0x7f0a0428;

    public static final int windSpeedEditView = 0x7f0a0429;

    public static final int windSpeedLimitTxt = 0x7f0a042a;

    public static final int windSpeedSwitch = 0x7f0a042b;

    public static final int windSpeedText = 0x7f0a042c;

    public static final int windSpeedViewCurrent = 0x7f0a042d;

    private id() {}
  }

  public static final class layout {
    public static final int action_button = 0x7f0d001c;

    public static final int day_slider_textview = 0x7f0d002c;

    public static final int dialog_country_picker = 0x7f0d003d;

    public static final int dialog_speed_filter = 0x7f0d0041;

    public static final int dialog_time_picker = 0x7f0d0043;

    public static final int draggable_marker_circle = 0x7f0d0045;

    public static final int draggable_marker_circle_1 = 0x7f0d0046;

    public static final int draggable_marker_circle_invalid = 0x7f0d0047;

    public static final int draggable_marker_circle_invalid_semi_transparent = 0x7f0d0048;

    public static final int draggable_marker_circle_semi_transparent = 0x7f0d0049;

    public static final int draggable_marker_circle_waypoint = 0x7f0d004a;

    public static final int draggable_marker_invalid = 0x7f0d004b;

    public static final int draggable_marker_valid = 0x7f0d004c;

    public static final int fragment_advance_setting = 0x7f0d004d;

    public static final int fragment_area = 0x7f0d004f;

    public static final int fragment_country_dialog = 0x7f0d0050;

    public static final int fragment_history = 0x7f0d0054;

    public static final int fragment_image_slider = 0x7f0d0055;

    public static final int fragment_legal = 0x7f0d0057;

    public static final int fragment_legend = 0x7f0d0058;

    public static final int fragment_main_setting = 0x7f0d0059;

    public static final int fragment_map = 0x7f0d005a;

    public static final int fragment_place_search = 0x7f0d005b;

    public static final int fragment_search = 0x7f0d005e;

    public static final int fragment_search_route = 0x7f0d005f;

    public static final int fragment_setting = 0x7f0d0060;

    public static final int fragment_splash = 0x7f0d0061;

    public static final int fragment_subscription = 0x7f0d0062;

    public static final int fragment_thresholds = 0x7f0d0063;

    public static final int fragment_unit = 0x7f0d0064;

    public static final int fragment_vehicle_dialog = 0x7f0d0066;

    public static final int image_slider_item = 0x7f0d0068;

    public static final int instruction_view = 0x7f0d006b;

    public static final int item_choose_waypoint_time = 0x7f0d006c;

    public static final int item_country = 0x7f0d006d;

    public static final int item_country_header = 0x7f0d006e;

    public static final int item_history = 0x7f0d006f;

    public static final int item_number_picker = 0x7f0d0070;

    public static final int item_place_search = 0x7f0d0071;

    public static final int item_rec_time = 0x7f0d0072;

    public static final int item_recent_place_search = 0x7f0d0073;

    public static final int item_route_select_button = 0x7f0d0074;

    public static final int item_route_unselect_button = 0x7f0d0075;

    public static final int item_setting = 0x7f0d0076;

    public static final int item_subscription_button = 0x7f0d0078;

    public static final int item_summary_layout = 0x7f0d0079;

    public static final int item_vertical_slider = 0x7f0d007a;

    public static final int item_waypoint = 0x7f0d007b;

    public static final int item_weather_detail = 0x7f0d007c;

    public static final int item_weather_detail_annotation = 0x7f0d007d;

    public static final int item_weather_instruction = 0x7f0d007e;

    public static final int layout_book_hotel = 0x7f0d007f;

    public static final int marker_info_window_layout = 0x7f0d0084;

    public static final int marker_info_window_layout_only_title = 0x7f0d0085;

    public static final int summary_view_container = 0x7f0d00e3;

    public static final int top_header = 0x7f0d00f5;

    public static final int verticle_slider_specific_time = 0x7f0d00f6;

    private layout() {}
  }

  public static final class navigation {
    public static final int map_nav_graph = 0x7f0f0001;

    public static final int search_nav_graph = 0x7f0f0002;

    public static final int search_tab_nav_graph = 0x7f0f0003;

    public static final int splash_nav_graph = 0x7f0f0004;

    private navigation() {}
  }

  public static final class raw {
    public static final int loadinganimation3 = 0x7f1101ec;

    public static final int motorcycle = 0x7f1101ef;

    public static final int rv = 0x7f1101f1;

    public static final int truck = 0x7f1101f2;

    public static final int van = 0x7f1101f3;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 0x7f12002f;

    private string() {}
  }

  public static final class style {
    public static final int DialogTheme = 0x7f130122;

    public static final int RouteToggleSwitch = 0x7f1301a5;

    public static final int TabLayoutTextStyleSelected = 0x7f130203;

    public static final int TabLayoutTextStyleUnselected = 0x7f130204;

    public static final int Theme_MyTheme = 0x7f1302f6;

    private style() {}
  }
}
