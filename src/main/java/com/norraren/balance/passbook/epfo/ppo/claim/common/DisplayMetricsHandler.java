/*
 * Reads display metrics through static helpers, with no instance needed. The getters and the
 * density-to-width tables use Resources.getSystem(), so they need no Context.
 * differentDensityAndScreenSize instead reads the Configuration and densityDpi of the Context it
 * is given. The only state is the static screenLabel, which is overwritten on each call to that
 * method.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

/**
 * Static helpers that read display metrics. screenLabel keeps the last label built by
 * differentDensityAndScreenSize.
 */
public class DisplayMetricsHandler {

    /**
     * Static, so every caller sees the label from the most recent call, whatever Context that call
     * was given.
     */
    public static String screenLabel;

    /**
     * Raw pixel width of the display taken from the system resources; the sizes in
     * CustomDialogClass and Share are percentages or offsets of values like this one.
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

    /**
     * Dots per inch as a bucket constant, such as 320 for xhdpi, whereas getDensity returns the
     * scale factor, such as 2.0.
     */
    public static int getDensityDPI() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /**
     * Maps the density scale to a fixed width by exact float comparison. For example, 1.5 gives
     * 320 and 3 gives 620; 4 skips every branch and returns 0; any value not listed, such as
     * 2.625, returns 100. The equality tests hold because 0.75, 1.5 and the whole numbers are
     * exact in binary floating point.
     */
    public static int imageWidthCalc() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        int imageWidth = 0;
        Log.e("TAG", "density:==>" + density);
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
     * Same table as imageWidthCalc, but with larger widths from hdpi up: 1.5 gives 370, 2 gives
     * 490 and 3 gives 720. ldpi, mdpi, 4 (which gives 0) and the 100 fallback are unchanged.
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
     * Names the density bucket; unlike the width tables, 4 has its own name here, and any unlisted
     * scale such as 2.625 stays "Unknown".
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
     * toast, stores it in screenLabel and returns it. A size class outside the four listed leaves
     * the empty string.
     */
    public static String differentDensityAndScreenSize(Context context) {
        screenLabel = "";
        // Masking with SCREENLAYOUT_SIZE_MASK keeps only the size class bits of screenLayout and
        // drops the other flags packed into it, so the comparison can match SMALL, NORMAL, LARGE
        // or XLARGE.
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            // Density comes from this Context's resources, not from the system ones that
            // getDensityDPI reads; a dpi with no case, such as 420, gives "small-unknown".
            switch (context.getResources()
                    .getDisplayMetrics().densityDpi) {

                case DisplayMetrics.DENSITY_LOW:
                    screenLabel = "small-ldpi";
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    screenLabel = "small-mdpi";
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    screenLabel = "small-hdpi";
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    screenLabel = "small-xhdpi";
                    break;
                case DisplayMetrics.DENSITY_TV:
                    screenLabel = "small-tvdpi";
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                    screenLabel = "small-xxhdpi";
                    break;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    screenLabel = "small-xxxhdpi";
                    break;
                default:
                    screenLabel = "small-unknown";
                    break;
            }
        } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            switch (context.getResources()
                    .getDisplayMetrics().densityDpi) {
                // Case order differs from the other branches, but a switch matches by value, so
                // the result is the same.
                case DisplayMetrics.DENSITY_LOW:
                    screenLabel = "normal-ldpi";
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    screenLabel = "normal-hdpi";
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    screenLabel = "normal-mdpi";
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    screenLabel = "normal-xhdpi";
                    break;
                case DisplayMetrics.DENSITY_TV:
                    screenLabel = "normal-tvdpi";
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                    screenLabel = "normal-xxhdpi";
                    break;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    screenLabel = "normal-xxxhdpi";
                    break;
                default:
                    screenLabel = "normal-unknown";
                    break;

            }
        } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            switch (context.getResources()
                    .getDisplayMetrics().densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                    screenLabel = "large-ldpi";
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    screenLabel = "large-mdpi";
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    screenLabel = "large-hdpi";
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    screenLabel = "large-xhdpi";
                    break;
                case DisplayMetrics.DENSITY_TV:
                    screenLabel = "large-tvdpi";
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                    screenLabel = "large-xxhdpi";
                    break;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    screenLabel = "large-xxxhdpi";
                    break;
                default:
                    screenLabel = "large-unknown";
                    break;
            }
        } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // A size class of undefined or any value other than these four matches no branch.
            switch (context.getResources().getDisplayMetrics().densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                    screenLabel = "xlarge-ldpi";
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    screenLabel = "xlarge-mdpi";
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    screenLabel = "xlarge-hdpi";
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    screenLabel = "xlarge-xhdpi";
                    break;
                case DisplayMetrics.DENSITY_TV:
                    screenLabel = "xlarge-tvdpi";
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                    screenLabel = "xlarge-xxhdpi";
                    break;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    screenLabel = "xlarge-xxxhdpi";
                    break;
                default:
                    screenLabel = "xlarge-unknown";
                    break;
            }
        }

        // Toast.makeText needs a thread with a Looper, so the method must run on the main thread.
        Toast.makeText(context, screenLabel + "", Toast.LENGTH_SHORT).show();

        // Returns the same string it stores in screenLabel.
        return screenLabel;
    }


}
