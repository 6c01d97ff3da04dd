/*
 * Keeps a process-wide brightness mode and applies it to an activity's window. Mode 1 forces full
 * window brightness, and any other value sets -1, which defers to the system brightness.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class ScreenBrightnessHelper {
    public static int mode = 0;
    public static void applyMode(Activity activity, int mode) {
        try{
            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The mode is recorded before the window is updated, so a failure in setAttributes
            // still leaves the new mode stored.
            ScreenBrightnessHelper.mode = mode;
            if(mode == 1){
                layoutParams.screenBrightness = 1f;
                window.setAttributes(layoutParams);
            }else{
                layoutParams.screenBrightness = -1f;
                window.setAttributes(layoutParams);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reapplies the stored mode, for example to a newly shown activity or after setMode.
     */
    public static void applyMode(Activity activity) {
        applyMode(activity, mode);
    }

    public static void setMode(int mode) {
        ScreenBrightnessHelper.mode = mode;
    }
    public static int getMode() {
        return ScreenBrightnessHelper.mode;
    }

}
