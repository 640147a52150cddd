/*
 * Holds the app's drawing colors as packed ARGB Ints in one singleton, each built with
 * Color.argb(alpha, red, green, blue) from channels in the range 0 to 255. Most entries are var,
 * so any code may reassign one at runtime, and every later reader sees the new value. B1 is a
 * read-only val and dataTextColor a compile-time const. Properties initialize in declaration order
 * when the object is first accessed.
 */
package com.solvefen.android.domain.model.map

import android.graphics.Color

object Colors {

    /**
     * Packs to 0xFF3A83FF: alpha 255 is fully opaque, and red 58, green 131 and blue 255 become
     * the bytes 3A, 83 and FF.
     */
    val B1 = Color.argb(255, 58, 131, 255)
    var B2 = Color.argb(255, 128, 172, 255)
    var B3 = Color.argb(255, 162, 198, 254)
    var B4 = Color.argb(255, 195, 218, 255)
    var B5 = Color.argb(255, 214, 227, 247)
    var B6 = Color.argb(255, 206, 214, 229)

    var B7 = Color.argb(255, 193, 197, 208)
    var B8 = Color.argb(255, 183, 181, 179)
    var PIREP_BASE = Color.argb(255, 235, 238, 152)
    var ORANGE = Color.argb(255, 255, 178, 67)
    var ORANGE1 = Color.argb(255, 254, 254, 221)
    var ORANGE2 = Color.argb(255, 255, 162, 0)

    var PINK = Color.argb(255, 255, 195, 205)
    var SCARLET = Color.argb(255, 189, 79, 117)

    var PURPLE = Color.argb(255, 201, 166, 209)
    /**
     * Alpha 178 of 255 gives about 70% opacity, so the grey lets what is drawn beneath it show
     * through; TIMEOVERLAY's alpha of 76 gives about 30%.
     */
    var BARTAFHOUR = Color.argb(178, 100, 100, 100)
    var TIMEOVERLAY = Color.argb(76, 0, 0, 100)

    var C1 = Color.argb(255, 153, 139, 212)
    var C2 = Color.argb(255, 137, 123, 196)


    var NIGHT = Color.argb(94, 0, 0, 60)
    var FLIGHT_PATH = Color.argb(145, 181, 94, 198)
    var BACKDROP = Color.argb(145, 0, 0, 10)
    var MIDNIGHT = Color.argb(216, 30, 30, 40)


    var LINE = Color.argb(127, 255, 255, 255)
    var TAF_WIND = Color.argb(178, 255, 255, 255)



    var AIRPORT_TIME = Color.argb(255, 160, 197, 203)


    var LIGHT_BLUE = Color.argb(255, 100, 167, 213)
    var LIGHT_RED = Color.argb(255, 255, 120, 118)
    var LIGHT_GREEN = Color.argb(255, 143, 224, 163)
    var HELP_GREEN = Color.argb(255, 163, 234, 193)

    var IFR_AIRMET = Color.argb(255,  235, 80,  80)
    var ICE_AIRMET = Color.argb(255,  120, 187, 223)
    var TURB_AIRMET = Color.argb(255, 119,189,136)
    var ORANGE_AIRMET = Color.argb(255, 255, 208, 107)


    var ORIG_BACKGROUND = Color.argb(255, 92, 92, 92)


    var TOP = Color.argb(255, 85, 85, 85)
    var BOT = Color.argb(255, 202, 202, 202)


    var CURIDX = Color.argb(255, 202, 202, 202)

    /**
     * Color.BLACK is the fully opaque 0xFF000000; as a var it can be replaced by any other packed
     * color.
     */
    var NOONMARK = Color.BLACK


    var inactivePageIndx = Color.argb(76, 255, 255, 255)



    var ALTERNATE_HR = Color.argb(63, 255, 255, 255)



    var BACKGROUND = Color.argb(255, 200, 200, 200)
    var BACKGROUND_NO_CONNECTION = Color.argb(255, 235, 200, 200)
    var BACKGROUND_SERVER_ERROR = Color.argb(255, 235, 135, 135)

    var BACKGROOUND_UPDATE = Color.argb(255, 255, 243, 212)
    var CURRENT_BACKGROUND = Color.argb(255, 105, 148, 195)
    /**
     * Copies the Int held by CURRENT_BACKGROUND when the object initializes, which works only
     * because that property is declared above this one. Reassigning CURRENT_BACKGROUND later
     * leaves this value unchanged, and the reverse is also true.
     */
    var TEMP_BACKGROUND = CURRENT_BACKGROUND


    var HELP_MODE = Color.argb(229, 143, 224, 163)
    var LIGHT_ORANGE = Color.argb(178, 255, 255, 87)

    var BLUE_BUTTON = Color.argb(255, 0, 155, 255)

    var CB = Color.argb(255, 92, 29, 29)

    var TICKMARK_GREY = Color.argb(255 ,220, 220, 220)
    var VERY_LIGHT_GREY = Color.argb(255 ,240, 240, 240)
    /**
     * Alpha 25 is 25/255 ≈ 0.10, and the next line's alpha of 43 is ≈ 0.17; both are translucent
     * forms of VERY_LIGHT_GREY's 240 grey.
     */
    var VERY_LIGHT_GREY_ALPHA01 = Color.argb(25 ,240, 240, 240)
    var VERY_LIGHT_GREY_ALPHA017 = Color.argb(43 ,240, 240, 240)
    var VERY_LIGHT_GREY2 = Color.argb(255 ,210, 210, 210)
    var VERY_DARK_GREY = Color.argb(255, 40, 40, 40)
    var VERY_MEDIUM_GREY = Color.argb(255 ,120, 120, 120)
    var MEDIUM_GREY = Color.argb(255 ,190, 190, 190)

    var WHITE_OVERLAY = Color.argb(127 ,1, 1, 1)
    var SCREEN = Color.argb(127 , 255, 255, 255)


    var MINCOLOR = Color.BLACK

    var IFR = Color.argb(255, 240, 10,15)
    var DARK_RED = Color.argb(255, 160,0,0)
    var VFR = Color.argb(255, 32, 168, 50)
    var LIGHT_VFR = Color.argb(255, 156, 195, 162)
    var MOS_VFR = Color.argb(255, 92, 208, 110)
    var MOS_MVFR = Color.argb(255, 80, 149, 223)
    var MOS_IFR = Color.argb(255, 250, 100, 120)
    var MOS_LIFR = Color.argb(255, 230, 150, 239)
    var DARK_GREEN = Color.argb(255, 0, 131, 6)
    var DARK_BLUE = Color.argb(255, 20, 80, 160)

    var	MVFR = Color.argb(255, 27, 109, 193)
    var DARK_LIFR = Color.argb(255, 172, 84, 179)
    var	LIFR = Color.argb(255, 200, 114, 209)
    var WARNING = Color.argb(255, 140, 140, 193)
    var WARNING_LIGHT = Color.argb(255, 170, 170, 170)
    var WARNING_DARK = Color.argb(255, 120, 120, 120)
    var SAND = Color.argb(255, 230, 117, 35)

    var DARK_GREY = Color.argb(255, 60, 60, 60)
    /**
     * Uses the same 60 grey as DARK_GREY but with alpha 100, about 39% opacity, so it tints rather
     * than covers.
     */
    var LIGHT_GREY = Color.argb(100, 60, 60, 60)
    var DARK_YELLOW = Color.argb(255, 192, 172, 47)



    /**
     * const is possible because Color.WHITE is a compile-time Int constant. Unlike the var
     * entries, it cannot be reassigned and is inlined at each use.
     */
    const val dataTextColor = Color.WHITE
    var MVFR_1 = Color.argb(255, 17, 49, 255)
    var LIGHT_LIFR = Color.argb(255, 233, 164, 239)

    var ALTERNATE_COLOR = Color.argb(255, 196,185,2)
    var ALTERNATE_COLOR_2 = Color.argb(255, 176,165,2)

    var FUTURE_TFR = Color.argb(255, 209, 146, 146)


    var BLACK_TRANS = Color.argb(178, 0, 0, 0)
    var AQUA = Color.argb(127, 140,202,255)





    var WHITETRANS = Color.argb(127,255,255,255)

    var PURPLETRANS = Color.argb(127,159,147,203)

    var FOG_PURPLE = Color.argb(255, 190,55,214)

    var FZ_BLUE = Color.argb(255, 73,197,204)


    var DUST = Color.argb(255, 181,121,55)


    var SLIDER1 = Color.argb(255, 255,255,255)

    var SLIDER2 = Color.argb(255, 214,214,214)


    var SMOKE_GREY = Color.argb(255, 95,95,95)


}
