package com.norraren.balance.passbook.epfo.ppo.claim.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

/**
 * Static helpers that read display metrics. str keeps the last label built by
 * differentDensityAndScreenSize.
 */
public class DisplayMetricsHandler {

    public static String str;

    /**
     * Resources.getSystem() reports the whole display, not the size of any one activity window.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getDensityDPI() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /**
     * Maps a density bucket to a fixed pixel width: 0.75→43, 1→57, 1.5→320, 2→420, 3→620, 4→0. Any
     * other value, e.g. 2.625, gives 100.
     */
    public static int imageWidthCalc() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        int imageWidth = 0;
        Log.e("TAG", "density:==>" + density);
        // Exact float equality works here because 0.75, 1.5 and the whole numbers are exactly
        // representable. A density like 2.625 matches no branch.
        if (density == 0.75) {
            imageWidth = 43;
            Log.e("LDPI ", "0.75");
        } else if (density == 1) {
            imageWidth = 57;
        } else if (density == 1.5) {
            imageWidth = 320;
            Log.e("HDPI ", "1.5");
        } else if (density == 2) {
            imageWidth = 420;
            Log.e("xhdpi ", "2.0");
        } else if (density == 3) {
            imageWidth = 620;
            Log.e("xxhdpi", "3.0");
        } else if (density != 4) {
            imageWidth = 100;
        }

        return imageWidth;
    }

    /**
     * Same bucket lookup as imageWidthCalc but with wider values for 1.5 (370), 2 (490) and 3
     * (720). 4 still gives 0, other values 100.
     */
    public static int imageWidthCalc1() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        int imageWidth = 0;
        if (density == 0.75) {
            imageWidth = 43;
            Log.e("LDPI ", "0.75");
        } else if (density == 1) {
            imageWidth = 57;
        } else if (density == 1.5) {
            imageWidth = 370;
            Log.e("HDPI ", "1.5");
        } else if (density == 2) {
            imageWidth = 490;
            Log.e("xhdpi ", "2.0");
        } else if (density == 3) {
            imageWidth = 720;
            Log.e("xxhdpi", "3.0");
        } else if (density != 4) {
            imageWidth = 100;
        }
        return imageWidth;
    }


    /**
     * Names only exact bucket densities. Any in-between value returns "Unknown".
     */
    public static String getDPI() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        String density_name = "Unknown";
        if (density == 0.75) {
            density_name = "LDPI";
        } else if (density == 1) {
            density_name = "MDPI";
        } else if (density == 1.5) {
            density_name = "HDPI";
        } else if (density == 2) {
            density_name = "XHDPI";
        } else if (density == 3) {
            density_name = "XXHDPI";
        } else if (density == 4) {
            density_name = "XXXHDPI";
        }
        return density_name;
    }


    /**
     * Builds a label like "normal-xhdpi" from the screen size class and densityDpi, shows it as a
     * toast, stores it in str and returns it. A size class outside the four listed leaves the
     * empty string.
     */
    public static String differentDensityAndScreenSize(Context context) {
        str = "";
        // Masking screenLayout keeps only the size bits, because the same int also holds other
        // layout flags.
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            switch (context.getResources()
                    .getDisplayMetrics().densityDpi) {

                case DisplayMetrics.DENSITY_LOW:
                    str = "small-ldpi";
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    str = "small-mdpi";
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    str = "small-hdpi";
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    str = "small-xhdpi";
                    break;
                case DisplayMetrics.DENSITY_TV:
                    str = "small-tvdpi";
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                    str = "small-xxhdpi";
                    break;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    str = "small-xxxhdpi";
                    break;
                default:
                    str = "small-unknown";
                    break;
            }
        } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            switch (context.getResources()
                    .getDisplayMetrics().densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                    str = "normal-ldpi";
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    str = "normal-hdpi";
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    str = "normal-mdpi";
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    str = "normal-xhdpi";
                    break;
                case DisplayMetrics.DENSITY_TV:
                    str = "normal-tvdpi";
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                    str = "normal-xxhdpi";
                    break;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    str = "normal-xxxhdpi";
                    break;
                default:
                    str = "normal-unknown";
                    break;

            }
        } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            switch (context.getResources()
                    .getDisplayMetrics().densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                    str = "large-ldpi";
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    str = "large-mdpi";
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    str = "large-hdpi";
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    str = "large-xhdpi";
                    break;
                case DisplayMetrics.DENSITY_TV:
                    str = "large-tvdpi";
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                    str = "large-xxhdpi";
                    break;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    str = "large-xxxhdpi";
                    break;
                default:
                    str = "large-unknown";
                    break;
            }
        } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            switch (context.getResources().getDisplayMetrics().densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                    str = "xlarge-ldpi";
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    str = "xlarge-mdpi";
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    str = "xlarge-hdpi";
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    str = "xlarge-xhdpi";
                    break;
                case DisplayMetrics.DENSITY_TV:
                    str = "xlarge-tvdpi";
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                    str = "xlarge-xxhdpi";
                    break;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    str = "xlarge-xxxhdpi";
                    break;
                default:
                    str = "xlarge-unknown";
                    break;
            }
        }

        // Toast needs a thread with a Looper, so callers must be on the UI thread.
        Toast.makeText(context, str + "", Toast.LENGTH_SHORT).show();

        return str;
    }


}
