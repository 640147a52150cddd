/*
 * Holds a shared palette of ARGB colour ints built with Color.argb, where alpha comes first (255
 * is opaque, 0 is fully see-through), plus helpers that pick palette entries. The fields are
 * public static and not final, so any code can reassign them, and every method reads the current
 * value at call time. Two lookups turn a colour name into a palette int. Two shade checks return a
 * darker or lighter variant when two colours are equal. getColorWithName and checkColor are
 * static, while getColorWithNameMOS and checkBecmgColor need a Colors instance.
 */
package com.solvefen.Base;

import android.graphics.Color;

public class Colors {


    //TEXT COLOR
    public static int dataTextColor = Color.WHITE;

    //BACKGROUNDS
    public static int B1 = Color.argb(255, 58, 131, 255);
    /**
     * All eight B shades are opaque. They run from a saturated blue at B1 through paler blues to
     * near greys at B7 and B8.
     */
    public static int B2 = Color.argb(255, 128, 172, 255);
    public static int B3 = Color.argb(255, 162, 198, 254);
    public static int B4 = Color.argb(255, 195, 218, 255);
    public static int B5 = Color.argb(255, 214, 227, 247);
    public static int B6 = Color.argb(255, 206, 214, 229);
    public static int B7 = Color.argb(255, 193, 197, 208);
    public static int B8 = Color.argb(255, 183, 181, 179);



    public static int PIREP_BASE = Color.argb(255, 235, 238, 152);
    public static int ORANGE = Color.argb(255, 255, 178, 67);
    public static int ORANGE1 = Color.argb(255, 254, 254, 221);
    public static int ORANGE2 = Color.argb(255, 255, 162, 0);
    public static int PINK = Color.argb(255, 255, 195, 205);
    public static int SCARLET = Color.argb(255, 189, 79, 117);
    public static int PURPLE = Color.argb(255, 201, 166, 209);
    /**
     * An alpha of 178 is about 70% opacity (178/255 ≈ 0.70), so whatever is underneath shows
     * through. TIMEOVERLAY's 76 is about 30%.
     */
    public static int BARTAFHOUR = Color.argb(178, 100, 100, 100);
    public static int TIMEOVERLAY = Color.argb(76, 0, 0, 100);

    public static int C1 = Color.argb(255, 153, 139, 212);//purple
    public static int C2 = Color.argb(255, 137, 123, 196);//purple


    /**
     * An alpha of 94 is about 37% opacity (94/255), so a dark blue tint lies over content without
     * hiding it.
     */
    public static int NIGHT = Color.argb(94, 0, 0, 60);
    public static int FLIGHT_PATH = Color.argb(145, 181, 94, 198); //purple
    public static int BACKDROP = Color.argb(145, 0, 0, 10);
    public static int MIDNIGHT = Color.argb(216, 30, 30, 40);
    public static int LINE = Color.argb(127, 255, 255, 255);
    public static int TAF_WIND = Color.argb(178, 255, 255, 255);
    public static int AIRPORT_TIME = Color.argb(255, 160, 197, 203);
    public static int LIGHT_BLUE = Color.argb(255, 100, 167, 213);
    public static int LIGHT_RED = Color.argb(255, 255, 120, 118);
    public static int LIGHT_GREEN = Color.argb(255, 143, 224, 163);
    public static int HELP_GREEN = Color.argb(255, 163, 234, 193);

    public static int IFR_AIRMET = Color.argb(255,235,80,80);
    public static int ICE_AIRMET = Color.argb(255,120,187,223);
    public static int TURB_AIRMET = Color.argb(255,119,189,136);
    public static int ORANGE_AIRMET = Color.argb(255,255,208,107);


    //ARCHIVED ORIG BACKGROUND
    public static int ORIG_BACKGROUND = Color.argb(255, 92, 92, 92);

    //GRADIENT BACKGROUND COLOR
    public static int TOP = Color.argb(255, 85, 85, 85);
    public static int BOT = Color.argb(255, 202, 202, 202);
    public static int CURIDX = Color.argb(255, 202, 202, 202);

    //NOON MARKER
    public static int NOONMARK = Color.BLACK;

    //page indicator inactive
    public static int inactivePageIndx = Color.argb(76, 255, 255, 255);
    //alternating hour color
    public static int ALTERNATE_HR = Color.argb(63, 255, 255, 255);
    //general background color
    public static int BACKGROUND = Color.argb(255, 200, 200, 200);

    //main background colors:
    //when no connection is detected

    public static int BACKGROUND_NO_CONNECTION = Color.argb(255, 235, 200, 200);
    //on a server error
    public static int BACKGROUND_SERVER_ERROR = Color.argb(255 , 235, 135, 135);
    //when an update is available
    public static int BACKGROOUND_UPDATE = Color.argb(255, 255, 243, 212);
    //when data is up to date
    public static int CURRENT_BACKGROUND;
    /**
     * This is a chained assignment: CURRENT_BACKGROUND gets the colour first, then TEMP_BACKGROUND
     * takes the same value. Both start equal, and CURRENT_BACKGROUND is 0 until static
     * initialisation reaches this line.
     */
    public static int TEMP_BACKGROUND = Colors.CURRENT_BACKGROUND = Color.argb(255, 105, 148, 195); //default starting background color

    //HELP PAGE TOUCH OVERLAY COLOR
    public static int HELP_MODE = Color.argb(229, 143, 224, 163);

    public static int LIGHT_ORANGE = Color.argb(178, 255, 255, 87);

    public static int BLUE_BUTTON = Color.argb(255, 0, 155, 255);
    public static int CB = Color.argb(255, 92, 29, 29);
    public static int TICKMARK_GREY = Color.argb(255,220,220,220);
    public static int VERY_LIGHT_GREY = Color.argb(255,240,240,240);
    /**
     * These are the same grey as VERY_LIGHT_GREY at low alpha: 25/255 ≈ 10% and 43/255 ≈ 17%
     * opacity.
     */
    public static int VERY_LIGHT_GREY_ALPHA01 = Color.argb(25,240,240,240);
    public static int VERY_LIGHT_GREY_ALPHA017 = Color.argb(43,240,240,240);
    public static int VERY_LIGHT_GREY2 = Color.argb(255,210,210,210);
    /**
     * This has the same int as VERY_LIGHT_GREY2 (210,210,210), so any == comparison treats the two
     * fields as one colour.
     */
    public static int LIGHT_GREY = Color.argb(255,210,210,210);
    public static int VERY_DARK_GREY = Color.argb(255,40,40,40);
    public static int VERY_MEDIUM_GREY = Color.argb(255,120,120,120);
    public static int MEDIUM_GREY = Color.argb(255,190,190,190);
    public static int WHITE_OVERLAY = Color.argb(127,1,1,1);
    public static int SCREEN = Color.argb(127,255,255,255);
    /**
     * This is the same int as NOONMARK and Color.BLACK, so it matches the Color.BLACK branches in
     * checkBecmgColor and checkColor while unchanged.
     */
    public static int MINCOLOR = Color.BLACK;

    public static int IFR = Color.argb(255, 240, 10, 15); //red
    public static int DARK_RED = Color.argb(255, 160, 0, 0); //dark red
    public static int VFR = Color.argb(255, 32, 168, 50); //green - standard
    public static int LIGHT_VFR = Color.argb(255, 156, 195, 162); //light-ish grey green
    public static int MOS_VFR = Color.argb(255, 92, 208, 110); //regular green (air)
    public static int MOS_MVFR = Color.argb(255, 80, 149, 223); //regular blue (air)
    public static int MOS_IFR = Color.argb(255, 250, 100, 120); //regular pink (air)
    public static int MOS_LIFR = Color.argb(255, 230, 150, 239); //regular purple (air)
    public static int DARK_GREEN = Color.argb(255, 0, 131, 6); //darker green
    public static int DARK_BLUE = Color.argb(255, 20, 80, 160); //darker blue
    public static int MVFR = Color.argb(255, 27, 109, 193); //blue
    public static int DARK_LIFR = Color.argb(255, 172, 84, 179); //darker magenta
    public static int LIFR = Color.argb(255, 200, 114, 209); //magenta
    public static int WARNING = Color.argb(255, 140, 140, 193); //warning text color
    public static int WARNING_LIGHT = Color.argb(255, 170, 170, 170);
    public static int WARNING_DARK = Color.argb(255, 120, 120, 120);
    public static int SAND = Color.argb(255, 230, 117, 35); //sand
    public static int DARK_GREY = Color.argb(255,60,60,60);
    public static int DARK_YELLOW = Color.argb(255, 192, 172, 47);
    public static int MVFR_1 = Color.argb(255, 17, 49, 255);
    public static int LIGHT_LIFR = Color.argb(255,233,164,239);

    public static int ALTERNATE_COLOR = Color.argb(255, 196, 185, 2);
    public static int ALTERNATE_COLOR_2 = Color.argb(255, 176, 165, 2);

    public static int FUTURE_TFR = Color.argb(255, 209, 146, 146);
    public static int BLACK_TRANS = Color.argb(178, 0, 0, 0);
    public static int AQUA = Color.argb(127, 140, 202, 255);
    public static int WHITETRANS = Color.argb(127, 255, 255, 255);
    public static int PURPLETRANS = Color.argb(127, 159, 147, 203);
    public static int FOG_PURPLE = Color.argb(255, 190, 55, 214);
    public static int FZ_BLUE = Color.argb(255, 73, 197, 204);
    public static int DUST = Color.argb(255, 181, 121, 55);
    public static int SLIDER1 = Color.argb(255, 255, 255, 255);
    public static int SLIDER2 = Color.argb(255, 214, 214, 214);
    public static int SMOKE_GREY = Color.argb(255, 95, 95, 95);
    public static int ICY_ORANGE = Color.argb(255, 162, 0, 255);

    /**
     * Walks an if/else chain of exact String.equals tests and returns the first match. Matching is
     * case-sensitive, so "Red" or " red" falls through to the default. A null name throws
     * NullPointerException because equals is called on it.
     */
    public static int getColorWithName(String thisColor) {
        //Get the color for a color name, so the names used in the JSON can stay
        //the same while the actual colors are changed here in one place.

        //DECLARE
        int newColor = Color.argb(255, 60, 60, 60); //declare (dark)

        if (thisColor.equals("grey")) {
            newColor = Color.GRAY;
        }
        else if (thisColor.equals("green")) {
            // Palette fields are read at call time, so reassigning Colors.VFR elsewhere changes
            // what "green" returns.
            newColor = Colors.VFR;
        }
        else if (thisColor.equals("dark green")) {
            newColor = Colors.DARK_GREEN;
        }
        else if (thisColor.equals("light green")) {
            newColor = Colors.LIGHT_GREEN;
        }
        else if (thisColor.equals("pink")) {
            newColor = Colors.PINK;
        }
        else if (thisColor.equals("blue")) {
            newColor = Colors.MVFR;
        }
        else if (thisColor.equals("light blue")) {
            newColor = Colors.LIGHT_BLUE;
        }
        else if (thisColor.equals("dark blue")) {
            newColor = Colors.DARK_BLUE;
        }
        else if (thisColor.equals("purple")) {
            newColor = Colors.PURPLE;
        }

        else if (thisColor.equals("scarlet")) {
            newColor = Colors.SCARLET;
        }
        else if (thisColor.equals("red")) {
            // "red" gives IFR (240,10,15), not LIGHT_RED or DARK_RED.
            newColor = Colors.IFR;
        }
        else if (thisColor.equals("dark red")) {
            newColor = Colors.DARK_RED;
        }
        else if (thisColor.equals("magenta")) {
            newColor = Colors.LIFR;

        }
        else if (thisColor.equals("orange")) {
            newColor = Colors.ORANGE;
        }
        else if (thisColor.equals("none")) {
            // Color.TRANSPARENT is 0 (alpha 0), so drawing with it leaves the area unchanged.
            newColor = Color.TRANSPARENT;
        }

        return newColor;
    }

    /**
     * Follows the same chain and default as getColorWithName, but "green", "pink", "blue", "red"
     * and "magenta" map to the MOS palette. Both "pink" and "magenta" give MOS_LIFR. It is an
     * instance method, so callers need a Colors object.
     */
    public int getColorWithNameMOS(String thisColor) {
        //Same method of getting the color with the name, for the MOS section.
        //DECLARE
        int newColor = Color.argb(255, 60, 60, 60); //declare (dark)

        if (thisColor.equals("grey")) {
            newColor = Color.GRAY;
        }
        else if (thisColor.equals("green")) {
            newColor = Colors.MOS_VFR;
        }
        else if (thisColor.equals("dark green")) {
            newColor = Colors.DARK_GREEN;
        }
        else if (thisColor.equals("light green")) {
            newColor = Colors.LIGHT_GREEN;
        }
        else if (thisColor.equals("pink")) {
            // "pink" returns MOS_LIFR here, the same as "magenta", where the static lookup returns
            // PINK.
            newColor = Colors.MOS_LIFR;
        }
        else if (thisColor.equals("blue")) {
            newColor = Colors.MOS_MVFR;
        }
        else if (thisColor.equals("light blue")) {
            newColor = Colors.LIGHT_BLUE;
        }
        else if (thisColor.equals("dark blue")) {
            newColor = Colors.DARK_BLUE;

        }
        else if (thisColor.equals("purple")) {
            newColor = Colors.PURPLE;
        }

        else if (thisColor.equals("scarlet")) {
            newColor = Colors.SCARLET;
        }
        else if (thisColor.equals("red")) {
            newColor = Colors.MOS_IFR;
        }
        else if (thisColor.equals("dark red")) {
            newColor = Colors.DARK_RED;
        }
        else if (thisColor.equals("magenta")) {
            newColor = Colors.MOS_LIFR;
        }
        else if (thisColor.equals("orange")) {
            newColor = Colors.ORANGE;
        }
        else if (thisColor.equals("none")) {
            newColor = Color.TRANSPARENT;
        }

        return newColor;
    }

    /**
     * Changes newColor only when it exactly equals baseColor and baseColor is one of six listed
     * colours. Otherwise newColor comes back untouched. For example, (VFR, VFR) gives DARK_GREEN,
     * (VFR, MVFR) gives MVFR, and (PINK, PINK) gives PINK.
     */
    public int checkBecmgColor(int baseColor, int newColor) {
        //if both colors are the same, use a darker shade so they can be told apart
        if (baseColor == newColor) {
            // These branches compare against the fields' current values, so reassigning VFR, MVFR,
            // IFR, LIFR or WARNING changes which inputs are darkened.
            if (baseColor == Colors.VFR) {
                newColor = Colors.DARK_GREEN;
            }
            else if (baseColor == Colors.MVFR) {
                newColor = Colors.DARK_BLUE;
            }
            else if (baseColor == Colors.IFR) {
                newColor = Colors.DARK_RED;
            }
            else if (baseColor == Colors.LIFR) {
                newColor = Colors.DARK_LIFR;
            }
            else if (baseColor == Color.BLACK) {
                // Black pairs become DARK_GREY (60,60,60), which also matches the unknown-name
                // default of the lookups.
                newColor = Colors.DARK_GREY;
            }

            else if (baseColor == Colors.WARNING) {
                newColor = Colors.WARNING_DARK;
            }
        }
        // When nothing matched, this is the caller's newColor, and it may still equal baseColor.
        return newColor;
    }

    /**
     * Mirrors checkBecmgColor but picks lighter shades, and it is static. For example, (IFR, IFR)
     * gives LIGHT_RED (255,120,118), and unequal or unlisted colours come back unchanged.
     */
    public static int checkColor(int baseColor, int newColor) {
        //if both colors are the same, use a lighter shade so they can be told apart
        if (baseColor == newColor) {
            if (baseColor == Colors.VFR) {
                newColor = Colors.LIGHT_GREEN;
            }
            else if (baseColor == Colors.MVFR) {
                newColor = Colors.LIGHT_BLUE;
            }
            else if (baseColor == Colors.IFR) {
                newColor = Colors.LIGHT_RED;
            }
            else if (baseColor == Colors.LIFR) {
                newColor = Colors.LIGHT_LIFR;
            }
            else if (baseColor == Color.BLACK) {
                // Color.DKGRAY is the platform's dark grey constant, not DARK_GREY, so black pairs
                // get a different shade here than in checkBecmgColor.
                newColor = Color.DKGRAY;
            }
            else if (baseColor == Colors.WARNING) {
                // WARNING pairs become WARNING_LIGHT (170,170,170), the opposite of the
                // WARNING_DARK choice in checkBecmgColor.
                newColor = Colors.WARNING_LIGHT;
            }
        }
        return newColor;
    }

}
