package com.solvefen.android.essentials;

public final class R {
  private R() {}

  public static final class array {
    public static final int days_array=0x7f030001;

    public static final int hours_array=0x7f030002;

    public static final int mins_array=0x7f030003;

    public static final int updated_hours_array=0x7f030004;

    public static final int updated_mins_array=0x7f030005;

    private array() {}

  }
  public static final class attr {
    public static final int drive_dhm_AlternativeHint=0x7f040195;

    /**
     *               The formatted value, which will be measured before showing, must be displayed
     *               at the same time. <br>
     *               The content of the formatted value will be measured to calculate the max width
     *               for each item,
     */
    public static final int drive_dhm_AlternativeTextArrayWithMeasureHint=0x7f040196;

    /**
     *               The formatted value, which may vary in length, must be displayed at the same
     *               time. <br>
     *               The content of the formatted value can't be measured to calculate the max width
     *               for each item, <br>
     *               but it will be shown beautifully.
     */
    public static final int drive_dhm_AlternativeTextArrayWithoutMeasureHint=0x7f040197;

    /**
     * The color for two dividers on the both sides of selected item
     */
    public static final int drive_dhm_DividerColor=0x7f040198;

    /**
     * The height for two dividers on the both sides of selected item
     */
    public static final int drive_dhm_DividerHeight=0x7f040199;

    /**
     * The start of two dividers on the both sides of selected item
     */
    public static final int drive_dhm_DividerMarginLeft=0x7f04019a;

    /**
     * The end of two dividers on the both sides of selected item
     */
    public static final int drive_dhm_DividerMarginRight=0x7f04019b;

    /**
     *               The text displayed for the empty item<br>
     *               If it is not defined, an empty character("") will be displayed.
     */
    public static final int drive_dhm_EmptyItemHint=0x7f04019c;

    /**
     *               The hint string, which shows at the end of the selected item. <br>
     *               Like this: If you select the first item displays "estimated half an hour", you
     *               see "estimated half a [hour]", the part in [] is in current language.
     */
    public static final int drive_dhm_HintText=0x7f04019d;

    /**
     * The horizontal padding for items on the both sides of the selected item
     */
    public static final int drive_dhm_ItemPaddingHorizontal=0x7f04019e;

    /**
     * The vertical padding for items on the both sides of the selected item
     */
    public static final int drive_dhm_ItemPaddingVertical=0x7f04019f;

    /**
     *               The margin end of hint
     */
    public static final int drive_dhm_MarginEndOfHint=0x7f0401a0;

    /**
     *               The margin start of hint
     */
    public static final int drive_dhm_MarginStartOfHint=0x7f0401a1;

    /**
     *               The index of max value is length - 1 <br>
     *               Only can use, when not used {@link R.styleable#NumberPickerView_drive_dhm_AlternativeHint} , <br>
     * Attribute value type: must be integer
     */
    public static final int drive_dhm_MaxValue=0x7f0401a2;

    /**
     *               The index of min value is 0 <br>
     *               Only can use, when not used {@link R.styleable#NumberPickerView_drive_dhm_AlternativeHint}<br>
     *               Attribute value type: must be integer
     */
    public static final int drive_dhm_MinValue=0x7f0401a3;

    /**
     *               The value change listener can respond in main thread?<br>
     *               <code>true</code> Default. Can respond in main thread.<br>
     *               <code>false</code> Only can respond in onDetachedFromWindow,
     *               when setDisplayedValues or setMaxValue or setMinValue or smoothScrollToValue or
     *               smoothScrollTo.
     */
    public static final int drive_dhm_RespondChangeInMainThread=0x7f0401a4;

    /**
     *               The value change listener can respond when detached from window?<br>
     *               <code>true</code> Default. Can respond when detached from window.<br>
     *               <code>false</code> Can not respond when detached from window.
     */
    public static final int drive_dhm_RespondChangeOnDetached=0x7f0401a5;

    /**
     *               The background for selected item
     */
    public static final int drive_dhm_SelectedItemBackground=0x7f0401a6;

    /**
     * Show two dividers on the both sides of selected item or not. <br>
     * <code>true</code> Default. Show.<br>
     * <p>
     * <code>false</code> Do not show.
     */
    public static final int drive_dhm_ShowDivider=0x7f0401a7;

    /**
     *               The count item that showing. <br>
     *               Must be odd
     */
    public static final int drive_dhm_ShownCount=0x7f0401a8;

    /**
     *               The formatted value <br>
     *               The content of the formatted value can't be measured to calculate the max width
     *               for each item, <br>
     *               but it will be shown beautifully.
     */
    public static final int drive_dhm_TextArray=0x7f0401a9;

    /**
     * The color of the item when hint changed if has set {@link R.styleable#NumberPickerView_drive_dhm_HintText}
     */
    public static final int drive_dhm_TextColorHint=0x7f0401aa;

    /**
     * The color of the item which is normal
     */
    public static final int drive_dhm_TextColorNormal=0x7f0401ab;

    /**
     * The color of the item which is selected
     */
    public static final int drive_dhm_TextColorSelected=0x7f0401ac;

    /**
     *               The ellipsize of the item which's text is too long to show only on one line. <br>
     *               Which must be used after {@link R.styleable#NumberPickerView_drive_dhm_TextArray} or {@link R.styleable#NumberPickerView_drive_dhm_AlternativeTextArrayWithMeasureHint}<br>
     *               Also be used when neither {@link R.styleable#NumberPickerView_drive_dhm_TextArray} or {@link R.styleable#NumberPickerView_drive_dhm_AlternativeTextArrayWithMeasureHint}, <br>
     *               nor {@link R.styleable#NumberPickerView_drive_dhm_AlternativeHint} has not be used.
     */
    public static final int drive_dhm_TextEllipsize=0x7f0401ad;

    /**
     * The text size of the item when hint changed if has set {@link R.styleable#NumberPickerView_drive_dhm_HintText}
     */
    public static final int drive_dhm_TextSizeHint=0x7f0401ae;

    /**
     * The text size of the item which is normal
     */
    public static final int drive_dhm_TextSizeNormal=0x7f0401af;

    /**
     * The text size of the item which is selected
     */
    public static final int drive_dhm_TextSizeSelected=0x7f0401b0;

    /**
     * Wrap the items or not. <br>
     * <code>true</code> Default. Wrap.<br>
     * <p>
     * <code>false</code> Do not wrap.
     */
    public static final int drive_dhm_WrapSelectorWheel=0x7f0401b1;

    /**
     *           autoStep the text,default false,<br/>
     *           WARN: just default number can use
     */
    public static final int shp_auto_step=0x7f04041a;

    /**
     *           default days number
     */
    public static final int shp_days=0x7f04041b;

    /**
     *           enable 99hours,default false,<br/>
     *           WARN: just default number can use
     */
    public static final int shp_enable_99_hours=0x7f04041c;

    /**
     *           default hours number
     */
    public static final int shp_hours=0x7f04041d;

    /**
     *           default minutes number
     */
    public static final int shp_minutes=0x7f04041e;

    /**
     *           non selected color
     */
    public static final int shp_normal_color=0x7f04041f;

    /**
     *           default seconds number
     */
    public static final int shp_seconds=0x7f040420;

    /**
     *           selected color
     */
    public static final int shp_selected_color=0x7f040421;

    /**
     *           whether display days view
     */
    public static final int shp_show_days=0x7f040422;

    /**
     *           whether display hours view
     */
    public static final int shp_show_hours=0x7f040423;

    /**
     *           whether display minutes view
     */
    public static final int shp_show_minutes=0x7f040424;

    /**
     *           whether display seconds view
     */
    public static final int shp_show_seconds=0x7f040425;

    public static final int scaleTypeFit=0x7f0403f1;

    private attr() {}

  }
  public static final class color {
    public static final int BlackBg=0x7f060000;

    public static final int advisory=0x7f06001c;

    public static final int arctic_blue=0x7f06001f;

    public static final int background_gray=0x7f060022;

    public static final int black=0x7f060025;

    public static final int blackPurple=0x7f060026;

    public static final int blackTransparent=0x7f060027;

    public static final int border_gray=0x7f060029;

    public static final int btn_text_selector=0x7f060034;

    public static final int colorPrimary=0x7f06003f;

    public static final int darkBlue=0x7f06004c;

    public static final int dark_background_gray=0x7f06004d;

    public static final int dark_blue=0x7f06004e;

    public static final int dark_gray=0x7f06004f;

    public static final int dark_grey=0x7f060050;

    public static final int dim_background_gray=0x7f060078;

    public static final int gray54=0x7f060083;

    public static final int gray99=0x7f060085;

    public static final int gray_color=0x7f060086;

    public static final int gray_cross=0x7f060087;

    public static final int gray_window_view=0x7f060088;

    public static final int grayf6=0x7f060089;

    public static final int grey=0x7f06008c;

    public static final int grey7f=0x7f06008d;

    public static final int icy_orange=0x7f060093;

    public static final int icy_orange_lite=0x7f060094;

    public static final int legend_cloud_gray=0x7f060097;

    public static final int lightGrey=0x7f060098;

    public static final int lightPurple=0x7f060099;

    public static final int lightWhite=0x7f06009a;

    public static final int light_background_gray=0x7f06009b;

    public static final int light_blue=0x7f06009c;

    public static final int light_grey=0x7f06009e;

    public static final int magenta=0x7f0601dd;

    public static final int path_blue=0x7f060283;

    public static final int popup_text_color=0x7f06029d;

    public static final int purple=0x7f0602a6;

    public static final int purpleBlackBg=0x7f0602a7;

    public static final int purpleWhite=0x7f0602a9;

    public static final int red=0x7f060402;

    public static final int red90=0x7f060403;

    public static final int route_color_closed_route=0x7f060406;

    public static final int route_open_color=0x7f060407;

    public static final int settingTabBarColor=0x7f06040c;

    public static final int switchTrackOff=0x7f06040d;

    public static final int switchTrackOn=0x7f06040e;

    public static final int tabSelectedColor=0x7f060415;

    public static final int tab_selector=0x7f060416;

    public static final int textPurple=0x7f06041a;

    public static final int text_color=0x7f06041b;

    public static final int text_color_selector=0x7f06041c;

    public static final int text_color_white_light_gray=0x7f06041d;

    public static final int toggleTextColor=0x7f060420;

    public static final int toggle_text_color=0x7f060421;

    public static final int trans_purple_light=0x7f060424;

    public static final int transparent_station=0x7f060426;

    public static final int warm_grey_1=0x7f060427;

    public static final int warm_grey_2=0x7f060428;

    public static final int warm_grey_3=0x7f060429;

    public static final int warm_grey_4=0x7f06042a;

    public static final int warm_grey_5=0x7f06042b;

    public static final int warning=0x7f06042c;

    public static final int watch=0x7f06042d;

    public static final int white=0x7f06042e;

    public static final int whiteBg=0x7f06042f;

    public static final int whitePurple=0x7f060430;

    public static final int white_gray=0x7f060431;

    public static final int yellow=0x7f060432;

    private color() {}

  }
  public static final class dimen {
    public static final int padding_normal=0x7f070564;

    public static final int shp_text_size_label=0x7f070576;

    public static final int shp_text_size_normal_item=0x7f070577;

    public static final int shp_text_size_selected_item=0x7f070578;

    public static final int size_0=0x7f070579;

    public static final int size_1=0x7f07057a;

    public static final int size_10=0x7f07057b;

    public static final int size_100=0x7f07057c;

    public static final int size_12=0x7f07057d;

    public static final int size_15=0x7f07057e;

    public static final int size_150=0x7f07057f;

    public static final int size_16=0x7f070580;

    public static final int size_18=0x7f070581;

    public static final int size_19=0x7f070582;

    public static final int size_20=0x7f070583;

    public static final int size_200=0x7f070584;

    public static final int size_22=0x7f070585;

    public static final int size_23=0x7f070586;

    public static final int size_24=0x7f070587;

    public static final int size_25=0x7f070588;

    public static final int size_29=0x7f070589;

    public static final int size_30=0x7f07058a;

    public static final int size_32=0x7f07058b;

    public static final int size_34=0x7f07058c;

    public static final int size_38=0x7f07058d;

    public static final int size_4=0x7f07058e;

    public static final int size_40=0x7f07058f;

    public static final int size_48=0x7f070590;

    public static final int size_5=0x7f070591;

    public static final int size_50=0x7f070592;

    public static final int size_56=0x7f070593;

    public static final int size_57=0x7f070594;

    public static final int size_60=0x7f070595;

    public static final int size_70=0x7f070596;

    public static final int size_8=0x7f070597;

    public static final int size_80=0x7f070598;

    public static final int size_9=0x7f070599;

    public static final int size_96=0x7f07059a;

    public static final int t_size_0=0x7f0705a0;

    public static final int t_size_1=0x7f0705a1;

    public static final int t_size_12=0x7f0705a2;

    public static final int t_size_14=0x7f0705a3;

    public static final int t_size_16=0x7f0705a4;

    public static final int t_size_17=0x7f0705a5;

    public static final int t_size_18=0x7f0705a6;

    public static final int t_size_20=0x7f0705a7;

    public static final int t_size_24=0x7f0705a8;

    public static final int t_size_25=0x7f0705a9;

    public static final int t_size_26=0x7f0705aa;

    public static final int t_size_32=0x7f0705ab;

    public static final int t_size_48=0x7f0705ac;

    public static final int t_size_55=0x7f0705ad;

    public static final int t_size_8=0x7f0705ae;

    public static final int textsizeslarge=0x7f0705be;

    private dimen() {}

  }
  public static final class drawable {
    public static final int active_ic_mins_filter=0x7f080056;

    public static final int add=0x7f080057;

    public static final int addbtn=0x7f080058;

    public static final int arrow=0x7f08005d;

    public static final int arrow_location=0x7f08005e;

    public static final int arrow_up=0x7f08005f;

    public static final int atmoswxdrivewx=0x7f080060;

    public static final int bikeimage=0x7f080066;

    public static final int bottom_line=0x7f08006a;

    public static final int bottom_selected_line=0x7f08006b;

    public static final int br=0x7f08006c;

    public static final int button_background=0x7f080075;

    public static final int cancel=0x7f080076;

    public static final int carimage=0x7f080077;

    public static final int choose_time_bg=0x7f080078;

    public static final int circleviewgrey=0x7f080079;

    public static final int click_set_route=0x7f08007a;

    public static final int daytempcolor=0x7f08008f;

    public static final int delete=0x7f080096;

    public static final int departure_1=0x7f080097;

    public static final int details=0x7f08009d;

    public static final int details_8=0x7f08009e;

    public static final int dot=0x7f08009f;

    public static final int doubletap=0x7f0800a2;

    public static final int drive_noads=0x7f0800a4;

    public static final int ds=0x7f0800a5;

    public static final int du=0x7f0800a6;

    public static final int dz=0x7f0800a7;

    public static final int empty_drawable=0x7f0800a9;

    public static final int fc=0x7f0800aa;

    public static final int fg=0x7f0800ab;

    public static final int fgz=0x7f0800ac;

    public static final int filter=0x7f0800ae;

    public static final int forecast_mode_5=0x7f0800af;

    public static final int fu=0x7f0800b0;

    public static final int fz=0x7f0800b1;

    public static final int fzra=0x7f0800b2;

    public static final int fzshra=0x7f0800b3;

    public static final int gr=0x7f0800b6;

    public static final int gray_background_gray_stroke=0x7f0800b7;

    public static final int gray_background_purple_stroke=0x7f0800b8;

    public static final int gray_background_without_stroke=0x7f0800b9;

    public static final int gray_button_round=0x7f0800ba;

    public static final int gray_circle=0x7f0800bb;

    public static final int gray_dot=0x7f0800bc;

    public static final int gray_oval=0x7f0800bd;

    public static final int gray_round_back=0x7f0800be;

    public static final int gray_round_marker=0x7f0800bf;

    public static final int gray_stroke_rect=0x7f0800c0;

    public static final int gs=0x7f0800c3;

    public static final int gust_arrow=0x7f0800c4;

    public static final int gust_arrow_hd=0x7f0800c5;

    public static final int gust_arrow_new=0x7f0800c6;

    public static final int gust_arrow_svg=0x7f0800c7;

    public static final int gustarrow=0x7f0800c8;

    public static final int gustarrowred=0x7f0800c9;

    public static final int gustarrowyellow=0x7f0800ca;

    public static final int help=0x7f0800cb;

    public static final int hz=0x7f0800cc;

    public static final int ic=0x7f0800cd;

    public static final int ic_advisory_triangle=0x7f0800ce;

    public static final int ic_arrow_right=0x7f0800d2;

    public static final int ic_books=0x7f0800d4;

    public static final int ic_chevronic=0x7f0800dd;

    public static final int ic_clear=0x7f0800de;

    public static final int ic_click_here_svg=0x7f0800df;

    public static final int ic_default_marker=0x7f0800e3;

    public static final int ic_dots=0x7f0800e4;

    public static final int ic_exclamation_icon=0x7f0800e5;

    public static final int ic_favorite=0x7f0800e6;

    public static final int ic_favorited=0x7f0800e7;

    public static final int ic_features=0x7f0800e8;

    public static final int ic_ferry_boat=0x7f0800e9;

    public static final int ic_ferry_train=0x7f0800ea;

    public static final int ic_filter_map=0x7f0800eb;

    public static final int ic_fork_left=0x7f0800ec;

    public static final int ic_fork_right=0x7f0800ed;

    public static final int ic_history_edit=0x7f0800ef;

    public static final int ic_history_favorite=0x7f0800f0;

    public static final int ic_history_favorited=0x7f0800f1;

    public static final int ic_idea=0x7f0800f2;

    public static final int ic_launcher_foreground=0x7f0800f5;

    public static final int ic_lock=0x7f0800f8;

    public static final int ic_merge=0x7f0800fc;

    public static final int ic_mins_filter=0x7f0800fd;

    public static final int ic_my_location=0x7f080102;

    public static final int ic_option_menu_icon=0x7f080104;

    public static final int ic_play_black=0x7f080105;

    public static final int ic_play_circle=0x7f080106;

    public static final int ic_play_purple=0x7f080107;

    public static final int ic_plod_sheet=0x7f080108;

    public static final int ic_plod_sheet_history=0x7f080109;

    public static final int ic_plus=0x7f08010a;

    public static final int ic_question_mark=0x7f08010b;

    public static final int ic_quick_start_svg=0x7f08010c;

    public static final int ic_ramp_left=0x7f08010d;

    public static final int ic_ramp_right=0x7f08010e;

    public static final int ic_red_cross=0x7f08010f;

    public static final int ic_road=0x7f080111;

    public static final int ic_roundabout_left=0x7f080112;

    public static final int ic_roundabout_right=0x7f080113;

    public static final int ic_search_black=0x7f080114;

    public static final int ic_search_purple=0x7f080115;

    public static final int ic_settings=0x7f080116;

    public static final int ic_straight=0x7f080118;

    public static final int ic_swap=0x7f080119;

    public static final int ic_sync=0x7f08011a;

    public static final int ic_timer=0x7f08011b;

    public static final int ic_triangle=0x7f08011c;

    public static final int ic_turn_left=0x7f080122;

    public static final int ic_turn_right=0x7f080123;

    public static final int ic_turn_sharp_left=0x7f080124;

    public static final int ic_turn_sharp_right=0x7f080125;

    public static final int ic_turn_slight_left=0x7f080126;

    public static final int ic_u_turn_left=0x7f080127;

    public static final int ic_u_turn_right=0x7f080128;

    public static final int ic_video_tutorial_svg=0x7f080129;

    public static final int ic_warning_triangle=0x7f08012a;

    public static final int ic_watch_triangle=0x7f08012b;

    public static final int icy_5a=0x7f08012c;

    public static final int image_octagon=0x7f08012d;

    public static final int intensity=0x7f08012e;

    public static final int light_gray_round=0x7f08012f;

    public static final int light_purple_round=0x7f080130;

    public static final int light_white_round=0x7f080131;

    public static final int locationarrow=0x7f080132;

    public static final int logo_yellow=0x7f080133;

    public static final int map_selected=0x7f08013c;

    public static final int map_unselected=0x7f08013d;

    public static final int mapicon=0x7f08013e;

    public static final int mapunselected=0x7f08013f;

    public static final int mapviewgrey=0x7f080140;

    public static final int mapwx=0x7f080141;

    public static final int marker_icon=0x7f080142;

    public static final int mifg=0x7f080159;

    public static final int mins=0x7f08015a;

    public static final int minusdz=0x7f08015b;

    public static final int minusra=0x7f08015c;

    public static final int minussg=0x7f08015d;

    public static final int minusshdz=0x7f08015e;

    public static final int minusshra=0x7f08015f;

    public static final int minusshsn=0x7f080160;

    public static final int minussn=0x7f080161;

    public static final int minusts=0x7f080162;

    public static final int new_plus_icon=0x7f08016e;

    public static final int new_plus_icon_original_360=0x7f08016f;

    public static final int night_6=0x7f080170;

    public static final int nws=0x7f08017e;

    public static final int pfg=0x7f08017f;

    public static final int pin_speed_limit=0x7f080182;

    public static final int pl=0x7f080183;

    public static final int plus=0x7f080187;

    public static final int plus_icon_large=0x7f080188;

    public static final int plus_icon_reg=0x7f080189;

    public static final int plusdz=0x7f08018a;

    public static final int plusic=0x7f08018b;

    public static final int plusra=0x7f08018c;

    public static final int plussg=0x7f08018d;

    public static final int plusshdz=0x7f08018e;

    public static final int plusshra=0x7f08018f;

    public static final int plusshsn=0x7f080190;

    public static final int plussn=0x7f080191;

    public static final int plusts=0x7f080192;

    public static final int po=0x7f080193;

    public static final int prognnosis=0x7f080194;

    public static final int prognosis=0x7f080195;

    public static final int purple_round_back=0x7f080197;

    public static final int purple_round_background_gray_stroke=0x7f080198;

    public static final int purple_round_background_white_stroke=0x7f080199;

    public static final int purplecircle=0x7f08019a;

    public static final int py=0x7f08019b;

    public static final int ra=0x7f0801a0;

    public static final int rabbit=0x7f0801a1;

    public static final int radar=0x7f0801a2;

    public static final int radio_button_checked=0x7f0801a4;

    public static final int radio_button_selector=0x7f0801a6;

    public static final int radio_button_unchecked=0x7f0801a8;

    public static final int red_oval=0x7f0801a9;

    public static final int right=0x7f0801aa;

    public static final int route_button_state_off=0x7f0801ab;

    public static final int route_button_state_on=0x7f0801ac;

    public static final int route_button_state_on_magenta=0x7f0801ad;

    public static final int routes_button_states=0x7f0801ae;

    public static final int sa=0x7f0801af;

    public static final int search=0x7f0801b0;

    public static final int selected_tabbar=0x7f0801b1;

    public static final int selected_tabbar_purple=0x7f0801b2;

    public static final int sendtomaps=0x7f0801b3;

    public static final int settings=0x7f0801b4;

    public static final int sg=0x7f0801b5;

    public static final int share=0x7f0801b6;

    public static final int share_w=0x7f0801b7;

    public static final int shdz=0x7f0801b8;

    public static final int shra=0x7f0801b9;

    public static final int shsn=0x7f0801ba;

    public static final int sky_color_2=0x7f0801bb;

    public static final int skyimage=0x7f0801bc;

    public static final int slider_detail_9=0x7f0801bd;

    public static final int sn=0x7f0801be;

    public static final int speed_7=0x7f0801bf;

    public static final int spinner_bg=0x7f0801c0;

    public static final int splash=0x7f0801c1;

    public static final int splash_background=0x7f0801c2;

    public static final int splashicon=0x7f0801c3;

    public static final int sq=0x7f0801c4;

    public static final int ss=0x7f0801c5;

    public static final int start_screen_bg=0x7f0801c6;

    public static final int stop_1=0x7f0801c7;

    public static final int stop_1_10=0x7f0801c8;

    public static final int stop_2=0x7f0801c9;

    public static final int stop_2_11=0x7f0801ca;

    public static final int stop_3=0x7f0801cb;

    public static final int stop_3_12=0x7f0801cc;

    public static final int stop_4_android_13=0x7f0801cd;

    public static final int stop_cancel_red=0x7f0801ce;

    public static final int stop_cancel_red_large=0x7f0801cf;

    public static final int tab_background=0x7f0801d2;

    public static final int tab_bar_bg=0x7f0801d3;

    public static final int tab_bar_indicator=0x7f0801d4;

    public static final int tabbar_selector=0x7f0801d8;

    public static final int tempcolor=0x7f0801d9;

    public static final int temperature2=0x7f0801da;

    public static final int temperature2white=0x7f0801db;

    public static final int thumb=0x7f0801de;

    public static final int thumb_selector=0x7f0801df;

    public static final int top_corner_white_bg=0x7f0801e2;

    public static final int tortorise=0x7f0801e3;

    public static final int track_selector=0x7f0801e4;

    public static final int transparent_round_back_left=0x7f0801e5;

    public static final int transparent_round_back_right=0x7f0801e6;

    public static final int triple_tap_mode=0x7f0801e7;

    public static final int ts=0x7f0801e8;

    public static final int turn_slight_left=0x7f0801e9;

    public static final int uk_legend_landscape=0x7f0801ea;

    public static final int uk_legend_portrait=0x7f0801eb;

    public static final int us_legend_landscape=0x7f0801ec;

    public static final int us_legend_portrait=0x7f0801ed;

    public static final int va=0x7f0801ee;

    public static final int weather_3=0x7f0801ef;

    public static final int weather_alert_area7a=0x7f0801f0;

    public static final int weatherwhite=0x7f0801f1;

    public static final int white_round_back=0x7f0801f2;

    public static final int white_round_background_gray_stroke=0x7f0801f3;

    public static final int white_round_background_gray_top_stroke=0x7f0801f4;

    public static final int white_round_background_purple_stroke=0x7f0801f5;

    public static final int white_solid_background_gray_stroke=0x7f0801f6;

    public static final int white_solid_background_purple_stroke=0x7f0801f7;

    public static final int white_stroke_round=0x7f0801f8;

    public static final int wind=0x7f0801f9;

    public static final int wind_4=0x7f0801fa;

    public static final int windcolor=0x7f0801fb;

    public static final int winddirarrow=0x7f0801fc;

    public static final int windmaparrow=0x7f0801fd;

    public static final int window_view_gray_bg=0x7f0801fe;

    public static final int window_view_gray_bg_top_corner=0x7f0801ff;

    public static final int windwhite=0x7f080200;

    private drawable() {}

  }
  public static final class font {
    public static final int arial_rounded_mt=0x7f090000;

    public static final int avenir_next_condensed_medium=0x7f090001;

    public static final int avenir_next_lt_pro_medium=0x7f090002;

    public static final int avenir_next_lt_pro_regular=0x7f090003;

    public static final int cairo_emi_bold=0x7f090004;

    public static final int cairo_light=0x7f090005;

    public static final int gill_sans=0x7f090006;

    public static final int gill_sans_bold=0x7f090007;

    public static final int gill_sans_light=0x7f090008;

    public static final int gill_sans_medium=0x7f090009;

    public static final int inter_bold=0x7f09000a;

    public static final int inter_regular=0x7f09000b;

    public static final int montserrat_bold=0x7f09000c;

    public static final int montserrat_regular=0x7f09000d;

    public static final int montserrat_semi_bold=0x7f09000e;

    public static final int trebuchet_ms=0x7f09000f;

    private font() {}

  }
  public static final class id {
    public static final int dismissPopUp=0x7f0a0135;

    public static final int guideline_filter_center=0x7f0a018f;

    public static final int modeTabBar=0x7f0a0245;

    public static final int mode_txt=0x7f0a0247;

    public static final int pickerDays=0x7f0a0292;

    public static final int pickerHours=0x7f0a0293;

    public static final int pickerMinutes=0x7f0a0294;

    public static final int pickerSeconds=0x7f0a0295;

    public static final int rabbitImg=0x7f0a02bc;

    public static final int seek_bar_view=0x7f0a0300;

    public static final int selected_speed=0x7f0a0304;

    public static final int speedPin=0x7f0a0327;

    public static final int speed_factor=0x7f0a0329;

    public static final int tabBarDisableView=0x7f0a0352;

    public static final int tabbar_linear=0x7f0a0356;

    public static final int textDays=0x7f0a0374;

    public static final int textHours=0x7f0a0376;

    public static final int textMinutes=0x7f0a0377;

    public static final int textSeconds=0x7f0a0378;

    public static final int timeTweakerSeekbar=0x7f0a0390;

    public static final int tortoiseImg=0x7f0a039f;

    private id() {}

  }
  public static final class layout {
    public static final int shp_scrollhmspicker=0x7f0d00dd;

    public static final int view_setting_tabbar=0x7f0d00f7;

    public static final int view_speed_factor=0x7f0d00f8;

    public static final int view_tab_bar_switch=0x7f0d00f9;

    private layout() {}

  }
  public static final class mipmap {
    public static final int ic_cancel_round=0x7f0e0000;

    public static final int ic_launcher=0x7f0e0001;

    public static final int ic_launcher_round=0x7f0e0002;

    private mipmap() {}

  }
  public static final class raw {
    public static final int map_style_dark=0x7f1101ed;

    public static final int map_style_light=0x7f1101ee;

    private raw() {}

  }
  public static final class string {
    public static final int app_name=0x7f12002f;

    public static final int shp_days_label=0x7f1201ae;

    public static final int shp_hours_label=0x7f1201af;

    public static final int shp_minutes_label=0x7f1201b0;

    public static final int shp_seconds_label=0x7f1201b1;

    private string() {}

  }
  public static final class style {
    public static final int AlertTitle=0x7f130002;

    public static final int BackGroundPurple=0x7f130009;

    public static final int Black_Label=0x7f13010f;

    public static final int Black_Label_bold=0x7f130110;

    public static final int BottomSheetBackground=0x7f130111;

    public static final int ButtonDone=0x7f130112;

    public static final int Common_Purple_button=0x7f130116;

    public static final int CountriesTitle=0x7f130117;

    public static final int CustomCheckBoxStyle=0x7f130118;

    public static final int Dialog_Title_Regular=0x7f130123;

    public static final int Et_Common=0x7f130126;

    public static final int ExLarge=0x7f130127;

    public static final int ExLarge_Bold=0x7f130128;

    public static final int ExLarge_Large=0x7f13012b;

    public static final int ExLarge_Large_Regular=0x7f13012c;

    public static final int ExLarge_Med=0x7f13012d;

    public static final int ExLarge_Regular=0x7f130129;

    public static final int ExLarge_Semi_Bold=0x7f13012a;

    public static final int ExLarge_White_Label_Bold=0x7f13012e;

    public static final int FilterMode=0x7f13012f;

    public static final int Filter_Enable_Label=0x7f130130;

    public static final int Header=0x7f130131;

    public static final int HeaderBack=0x7f130132;

    public static final int HeaderTitle=0x7f130133;

    public static final int HeaderTitleBig=0x7f130134;

    public static final int HeightMatchParent=0x7f130135;

    public static final int HeightWidthZero=0x7f130136;

    public static final int HeightWrapContent=0x7f130137;

    public static final int Large=0x7f130138;

    public static final int Large_Black_Label=0x7f13013d;

    public static final int Large_Bold=0x7f130139;

    public static final int Large_Medium=0x7f13013a;

    public static final int Large_Regular=0x7f13013b;

    public static final int Large_Semi_Bold=0x7f13013c;

    public static final int Large_White_Label=0x7f13013e;

    public static final int Large_White_Label_Bold=0x7f13013f;

    public static final int LegalBottomButton=0x7f130140;

    public static final int LegalBottomButton_Agree=0x7f130141;

    public static final int LegalBottomButton_DisAgree=0x7f130142;

    public static final int LegalHeader=0x7f130143;

    public static final int LegalText=0x7f130144;

    public static final int LegalTextBig=0x7f130145;

    public static final int Medium=0x7f13016a;

    public static final int Medium_Bold=0x7f13016b;

    public static final int Medium_Medium=0x7f13016c;

    public static final int Medium_Purple_Label=0x7f13016f;

    public static final int Medium_Purple_Label_Bold=0x7f130170;

    public static final int Medium_Regular=0x7f13016d;

    public static final int Medium_Semi_Bold=0x7f13016e;

    public static final int Medium_White_Label=0x7f130171;

    public static final int Mini=0x7f130173;

    public static final int Mini_Bold=0x7f130174;

    public static final int Mini_Italic=0x7f130175;

    public static final int Mini_Regular=0x7f130176;

    public static final int Mini_Semi_Bold=0x7f130177;

    public static final int MySeekBar=0x7f130178;

    public static final int Normal=0x7f13017a;

    public static final int Normal_Black_Label=0x7f130181;

    public static final int Normal_Black_Label_Large=0x7f130182;

    public static final int Normal_Black_Label_Large_Bold=0x7f130183;

    public static final int Normal_Black_Label_Medium=0x7f130184;

    public static final int Normal_Black_Label_Medium_Bold=0x7f130185;

    public static final int Normal_Black_Label_Normal=0x7f130186;

    public static final int Normal_Bold=0x7f13017b;

    public static final int Normal_Bold_White_Label=0x7f130187;

    public static final int Normal_Medium=0x7f13017c;

    public static final int Normal_Purple_Label=0x7f130188;

    public static final int Normal_Purple_Label_Bold=0x7f130189;

    public static final int Normal_Red_Label=0x7f13018a;

    public static final int Normal_Regular=0x7f13017d;

    public static final int Normal_Regular_Style=0x7f13017e;

    public static final int Normal_SemiBold=0x7f13017f;

    public static final int Normal_Semi_Bold=0x7f130180;

    public static final int Normal_White_Label=0x7f13018b;

    public static final int Normal_White_Label_Small=0x7f13018c;

    public static final int Plod_Sheet_Tab=0x7f1301a0;

    public static final int RatingBar=0x7f1301a3;

    public static final int Regular_Black_Label=0x7f1301a4;

    public static final int SettingBodyView=0x7f1301b7;

    public static final int Shp=0x7f1301ea;

    public static final int Shp_Label=0x7f1301eb;

    public static final int Shp_ScrollNumberPickerStyle=0x7f1301ec;

    public static final int Small=0x7f1301ed;

    public static final int Small_Bold=0x7f1301ee;

    public static final int Small_Medium=0x7f1301ef;

    public static final int Small_Regular=0x7f1301f0;

    public static final int Small_Semi_Bold=0x7f1301f1;

    public static final int Small_White_Label=0x7f1301f2;

    public static final int Smallest=0x7f1301f3;

    public static final int Smallest2=0x7f1301f7;

    public static final int Smallest2_Semi_Bold=0x7f1301f8;

    public static final int Smallest_Bold=0x7f1301f4;

    public static final int Smallest_Regular=0x7f1301f5;

    public static final int Smallest_Semi_Bold=0x7f1301f6;

    public static final int SpeedText=0x7f1301f9;

    public static final int Spinner_Plod_Sheet=0x7f1301fa;

    public static final int Submit_Action_Button=0x7f1301fb;

    public static final int Submit_Button=0x7f1301fc;

    public static final int Submit_Button_Large=0x7f1301fd;

    public static final int Submit_Button_White=0x7f1301fe;

    public static final int Submit_SetButton=0x7f1301ff;

    public static final int SwitchTextAppearance=0x7f130200;

    public static final int Switch_Normal=0x7f130201;

    public static final int Switch_Purple=0x7f130202;

    public static final int TabStyle=0x7f130205;

    public static final int Text_Regular_Bold=0x7f13028e;

    public static final int ThresholdsBodyView=0x7f13035d;

    public static final int Tv_Copyright=0x7f13035e;

    public static final int Tv_Plod_Sheet_Checkbox=0x7f13035f;

    public static final int Tv_Plod_Sheet_Heading=0x7f130360;

    public static final int Tv_Plod_Title_Heading=0x7f130361;

    public static final int VehicleDialogMainView=0x7f130362;

    public static final int VehicleDialogTitle=0x7f130363;

    public static final int VehicleTypeTextView=0x7f130364;

    public static final int WindSpeed=0x7f1304c1;

    public static final int WindSpeed_EditText=0x7f1304c2;

    public static final int one_rounded=0x7f1304c8;

    public static final int switch_style=0x7f1304c9;

    public static final int text_appearance_cairo_light=0x7f1304ca;

    public static final int text_appearance_cairo_semi_bold=0x7f1304cb;

    public static final int text_appearance_inter_bold=0x7f1304cc;

    public static final int text_appearance_inter_regular=0x7f1304cd;

    public static final int text_appearance_montserrat_bold=0x7f1304ce;

    public static final int text_appearance_montserrat_regular=0x7f1304cf;

    public static final int text_appearance_montserrat_semi_bold=0x7f1304d0;

    public static final int text_appearance_trebuchet_ms=0x7f1304d1;

    private style() {}

  }
  public static final class styleable {
    public static final int[] NumberPickerView={R.attr.drive_dhm_AlternativeHint, R.attr.drive_dhm_AlternativeTextArrayWithMeasureHint, R.attr.drive_dhm_AlternativeTextArrayWithoutMeasureHint, R.attr.drive_dhm_DividerColor, R.attr.drive_dhm_DividerHeight, R.attr.drive_dhm_DividerMarginLeft, R.attr.drive_dhm_DividerMarginRight, R.attr.drive_dhm_EmptyItemHint, R.attr.drive_dhm_HintText, R.attr.drive_dhm_ItemPaddingHorizontal, R.attr.drive_dhm_ItemPaddingVertical, R.attr.drive_dhm_MarginEndOfHint, R.attr.drive_dhm_MarginStartOfHint, R.attr.drive_dhm_MaxValue, R.attr.drive_dhm_MinValue, R.attr.drive_dhm_RespondChangeInMainThread, R.attr.drive_dhm_RespondChangeOnDetached, R.attr.drive_dhm_SelectedItemBackground, R.attr.drive_dhm_ShowDivider, R.attr.drive_dhm_ShownCount, R.attr.drive_dhm_TextArray, R.attr.drive_dhm_TextColorHint, R.attr.drive_dhm_TextColorNormal, R.attr.drive_dhm_TextColorSelected, R.attr.drive_dhm_TextEllipsize, R.attr.drive_dhm_TextSizeHint, R.attr.drive_dhm_TextSizeNormal, R.attr.drive_dhm_TextSizeSelected, R.attr.drive_dhm_WrapSelectorWheel};

    public static final int NumberPickerView_drive_dhm_AlternativeHint=0x0;

    public static final int NumberPickerView_drive_dhm_AlternativeTextArrayWithMeasureHint=0x1;

    public static final int NumberPickerView_drive_dhm_AlternativeTextArrayWithoutMeasureHint=0x2;

    public static final int NumberPickerView_drive_dhm_DividerColor=0x3;

    public static final int NumberPickerView_drive_dhm_DividerHeight=0x4;

    public static final int NumberPickerView_drive_dhm_DividerMarginLeft=0x5;

    public static final int NumberPickerView_drive_dhm_DividerMarginRight=0x6;

    public static final int NumberPickerView_drive_dhm_EmptyItemHint=0x7;

    public static final int NumberPickerView_drive_dhm_HintText=0x8;

    public static final int NumberPickerView_drive_dhm_ItemPaddingHorizontal=0x9;

    public static final int NumberPickerView_drive_dhm_ItemPaddingVertical=0xa;

    public static final int NumberPickerView_drive_dhm_MarginEndOfHint=0xb;

    public static final int NumberPickerView_drive_dhm_MarginStartOfHint=0xc;

    public static final int NumberPickerView_drive_dhm_MaxValue=0xd;

    public static final int NumberPickerView_drive_dhm_MinValue=0xe;

    public static final int NumberPickerView_drive_dhm_RespondChangeInMainThread=0xf;

    public static final int NumberPickerView_drive_dhm_RespondChangeOnDetached=0x10;

    public static final int NumberPickerView_drive_dhm_SelectedItemBackground=0x11;

    public static final int NumberPickerView_drive_dhm_ShowDivider=0x12;

    public static final int NumberPickerView_drive_dhm_ShownCount=0x13;

    public static final int NumberPickerView_drive_dhm_TextArray=0x14;

    public static final int NumberPickerView_drive_dhm_TextColorHint=0x15;

    public static final int NumberPickerView_drive_dhm_TextColorNormal=0x16;

    public static final int NumberPickerView_drive_dhm_TextColorSelected=0x17;

    public static final int NumberPickerView_drive_dhm_TextEllipsize=0x18;

    public static final int NumberPickerView_drive_dhm_TextSizeHint=0x19;

    public static final int NumberPickerView_drive_dhm_TextSizeNormal=0x1a;

    public static final int NumberPickerView_drive_dhm_TextSizeSelected=0x1b;

    public static final int NumberPickerView_drive_dhm_WrapSelectorWheel=0x1c;

    public static final int[] ScrollHmsPicker={R.attr.shp_auto_step, R.attr.shp_days, R.attr.shp_enable_99_hours, R.attr.shp_hours, R.attr.shp_minutes, R.attr.shp_normal_color, R.attr.shp_seconds, R.attr.shp_selected_color, R.attr.shp_show_days, R.attr.shp_show_hours, R.attr.shp_show_minutes, R.attr.shp_show_seconds};

    public static final int ScrollHmsPicker_shp_auto_step=0x0;

    public static final int ScrollHmsPicker_shp_days=0x1;

    public static final int ScrollHmsPicker_shp_enable_99_hours=0x2;

    public static final int ScrollHmsPicker_shp_hours=0x3;

    public static final int ScrollHmsPicker_shp_minutes=0x4;

    public static final int ScrollHmsPicker_shp_normal_color=0x5;

    public static final int ScrollHmsPicker_shp_seconds=0x6;

    public static final int ScrollHmsPicker_shp_selected_color=0x7;

    public static final int ScrollHmsPicker_shp_show_days=0x8;

    public static final int ScrollHmsPicker_shp_show_hours=0x9;

    public static final int ScrollHmsPicker_shp_show_minutes=0xa;

    public static final int ScrollHmsPicker_shp_show_seconds=0xb;

    public static final int[] SettingTabbarView={R.attr.scaleTypeFit};

    public static final int SettingTabbarView_scaleTypeFit=0x0;

    private styleable() {}

  }
}
