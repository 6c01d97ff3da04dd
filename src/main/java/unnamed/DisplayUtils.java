/*
 * Gives screen sizes in pixels from a context's display metrics. Taking the min or max of width
 * and height makes the answers independent of the current rotation.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels. The portrait sizes have the short side as width, the landscape sizes
 * the long side.
 */
public class DisplayUtils {

    /**
     * Read once from system resources when the class loads, so these keep that moment's size and
     * do not follow later rotation.
     */
    public static int screenWidthPx = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeightPx = Resources.getSystem().getDisplayMetrics().heightPixels;

    private static int shortSide(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, a 1080 by 1920 screen gives 1080 in either orientation, used as portrait
        // width and landscape height.
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    private static int longSide(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getPortraitWidth(Context context) {
        return shortSide(context);
    }

    public static int getPortraitHeight(Context context) {
        return longSide(context);
    }

    public static int getLandscapeWidth(Context context) {
        return longSide(context);
    }

    public static int getLandscapeHeight(Context context) {
        return shortSide(context);
    }
}
