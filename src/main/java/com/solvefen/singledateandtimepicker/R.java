package com.solvefen.singledateandtimepicker;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int fontFamily = 2130969104;

    public static final int picker_curved = 2130969504;

    public static final int picker_curvedMaxAngle = 2130969505;

    public static final int picker_cyclic = 2130969506;

    public static final int picker_dayCount = 2130969507;

    public static final int picker_displayDays = 2130969508;

    public static final int picker_displayDaysOfMonth = 2130969509;

    public static final int picker_displayHours = 2130969510;

    public static final int picker_displayMinutes = 2130969511;

    public static final int picker_displayMonth = 2130969512;

    public static final int picker_displayMonthNumbers = 2130969513;

    public static final int picker_displayYears = 2130969514;

    public static final int picker_itemSpacing = 2130969515;

    public static final int picker_monthFormat = 2130969516;

    public static final int picker_mustBeOnFuture = 2130969517;

    public static final int picker_selectedTextColor = 2130969518;

    public static final int picker_selectorColor = 2130969519;

    public static final int picker_selectorHeight = 2130969520;

    public static final int picker_stepSizeHours = 2130969521;

    public static final int picker_stepSizeMinutes = 2130969522;

    public static final int picker_textAlign = 2130969523;

    public static final int picker_textColor = 2130969524;

    public static final int picker_textSize = 2130969525;

    public static final int picker_todayText = 2130969526;

    public static final int picker_visibleItemCount = 2130969527;

    public static final int wheel_atmospheric = 2130969900;

    public static final int wheel_curtain = 2130969901;

    public static final int wheel_curtain_color = 2130969902;

    public static final int wheel_curved = 2130969903;

    public static final int wheel_cyclic = 2130969904;

    public static final int wheel_data = 2130969905;

    public static final int wheel_indicator = 2130969906;

    public static final int wheel_indicator_color = 2130969907;

    public static final int wheel_indicator_size = 2130969908;

    public static final int wheel_item_align = 2130969909;

    public static final int wheel_item_space = 2130969910;

    public static final int wheel_item_text_color = 2130969911;

    public static final int wheel_item_text_size = 2130969912;

    public static final int wheel_maximum_width_text = 2130969913;

    public static final int wheel_maximum_width_text_position = 2130969914;

    public static final int wheel_same_width = 2130969915;

    public static final int wheel_selected_item_position = 2130969916;

    public static final int wheel_selected_item_text_color = 2130969917;

    public static final int wheel_visible_item_count = 2130969918;
  }

  public static final class color {
    public static final int date_picker_am_pm_text_selector = 2131099729;

    public static final int double_date_picker_button_text_selector = 2131099773;

    public static final int double_date_picker_button_text_selector_ios = 2131099774;

    public static final int picker_background = 2131100292;

    public static final int picker_button_background = 2131100293;

    public static final int picker_button_background_innactive = 2131100294;

    public static final int picker_button_background_selected = 2131100295;

    public static final int picker_default_divider_color = 2131100296;

    public static final int picker_default_selected_text_color = 2131100297;

    public static final int picker_default_selector_color = 2131100298;

    public static final int picker_default_text_color = 2131100299;

    private color() {}
  }

  public static final class dimen {
    private dimen() {}

    /**
     *  Wheel params
     */
    public static final int WheelIndicatorSize = 2131165184;

    public static final int WheelItemSpace = 2131165185;

    public static final int WheelItemTextSize = 2131165186;

    public static final int WheelMargins = 2131165187;

    public static final int picker_default_divider_height = 2131166565;

    public static final int wheelSelectorHeight = 2131166665;

    public static final int wheel_spacing = 2131166666;
  }

  public static final class drawable {
    public static final int double_date_picker_button_background_selector = 2131230880;

    public static final int double_date_picker_button_background_selector_ios = 2131230881;

    public static final int picker_default_divider = 2131231104;

    public static final int picker_divider = 2131231105;

    private drawable() {}
  }

  public static final class id {
    public static final int amPmPicker = 2131361906;

    public static final int bottom_sheet_background = 2131361954;

    public static final int buttonOk = 2131361989;

    public static final int buttonTab0 = 2131361992;

    public static final int buttonTab1 = 2131361993;

    public static final int center = 2131362005;

    public static final int daysOfMonthPicker = 2131362074;

    public static final int daysPicker = 2131362075;

    public static final int dtSelector = 2131362119;

    public static final int hoursPicker = 2131362210;

    public static final int left = 2131362281;

    public static final int minutesPicker = 2131362372;

    public static final int monthPicker = 2131362376;

    public static final int picker = 2131362449;

    public static final int pickerTitleHeader = 2131362454;

    public static final int picker_divider_1 = 2131362455;

    public static final int picker_divider_2 = 2131362456;

    public static final int picker_tab_0 = 2131362457;

    public static final int picker_tab_1 = 2131362458;

    public static final int right = 2131362517;

    public static final int sheetContentLayout = 2131362571;

    public static final int sheetTitle = 2131362572;

    public static final int sheetTitleLayout = 2131362573;

    public static final int tab0 = 2131362640;

    public static final int tab1 = 2131362641;

    public static final int yearPicker = 2131362870;

    private id() {}
  }

  public static final class layout {
    public static final int bottom_sheet_double_picker = 2131558436;

    public static final int bottom_sheet_double_picker_bottom_sheet = 2131558437;

    public static final int bottom_sheet_picker = 2131558438;

    public static final int bottom_sheet_picker_bottom_sheet = 2131558439;

    public static final int single_day_and_time_picker = 2131558623;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 2131886127;

    public static final int picker_am = 2131886446;

    public static final int picker_pm = 2131886447;

    public static final int picker_today = 2131886448;

    private string() {}
  }

  public static final class styleable {
    public static final int SingleDateAndTimePicker_android_fontFamily = 0;

    public static final int SingleDateAndTimePicker_fontFamily = 1;

    public static final int SingleDateAndTimePicker_picker_curved = 2;

    public static final int SingleDateAndTimePicker_picker_curvedMaxAngle = 3;

    public static final int SingleDateAndTimePicker_picker_cyclic = 4;

    public static final int SingleDateAndTimePicker_picker_dayCount = 5;

    public static final int SingleDateAndTimePicker_picker_displayDays = 6;

    public static final int SingleDateAndTimePicker_picker_displayDaysOfMonth = 7;

    public static final int SingleDateAndTimePicker_picker_displayHours = 8;

    public static final int SingleDateAndTimePicker_picker_displayMinutes = 9;

    public static final int SingleDateAndTimePicker_picker_displayMonth = 10;

    public static final int SingleDateAndTimePicker_picker_displayMonthNumbers = 11;

    public static final int SingleDateAndTimePicker_picker_displayYears = 12;

    public static final int SingleDateAndTimePicker_picker_itemSpacing = 13;

    public static final int SingleDateAndTimePicker_picker_monthFormat = 14;

    public static final int SingleDateAndTimePicker_picker_mustBeOnFuture = 15;

    public static final int SingleDateAndTimePicker_picker_selectedTextColor = 16;

    public static final int SingleDateAndTimePicker_picker_selectorColor = 17;

    public static final int SingleDateAndTimePicker_picker_selectorHeight = 18;

    public static final int SingleDateAndTimePicker_picker_stepSizeHours = 19;

    public static final int SingleDateAndTimePicker_picker_stepSizeMinutes = 20;

    public static final int SingleDateAndTimePicker_picker_textAlign = 21;

    public static final int SingleDateAndTimePicker_picker_textColor = 22;

    public static final int SingleDateAndTimePicker_picker_textSize = 23;

    public static final int SingleDateAndTimePicker_picker_todayText = 24;

    public static final int SingleDateAndTimePicker_picker_visibleItemCount = 25;

    public static final int WheelPicker_wheel_atmospheric = 0;

    public static final int WheelPicker_wheel_curtain = 1;

    public static final int WheelPicker_wheel_curtain_color = 2;

    public static final int WheelPicker_wheel_curved = 3;

    public static final int WheelPicker_wheel_cyclic = 4;

    public static final int WheelPicker_wheel_data = 5;

    public static final int WheelPicker_wheel_indicator = 6;

    public static final int WheelPicker_wheel_indicator_color = 7;

    public static final int WheelPicker_wheel_indicator_size = 8;

    public static final int WheelPicker_wheel_item_align = 9;

    public static final int WheelPicker_wheel_item_space = 10;

    public static final int WheelPicker_wheel_item_text_color = 11;

    public static final int WheelPicker_wheel_item_text_size = 12;

    public static final int WheelPicker_wheel_maximum_width_text = 13;

    public static final int WheelPicker_wheel_maximum_width_text_position = 14;

    public static final int WheelPicker_wheel_same_width = 15;

    public static final int WheelPicker_wheel_selected_item_position = 16;

    public static final int WheelPicker_wheel_selected_item_text_color = 17;

    public static final int WheelPicker_wheel_visible_item_count = 18;

    public static final int[] SingleDateAndTimePicker = new int[]{16843692, 2130969104, 2130969504,
        2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511,
        2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518,
        2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525,
        2130969526, 2130969527};

    public static final int[] WheelPicker = new int[]{2130969900, 2130969901, 2130969902,
        2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909,
        2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916,
        2130969917, 2130969918};

    private styleable() {}
  }
}
