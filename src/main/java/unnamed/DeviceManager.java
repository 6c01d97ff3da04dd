package unnamed;

import android.os.Build;

/**
 * Knows the device the app runs on; its default preset carries that device's details.
 */
public class DeviceManager {

    private static final DeviceManager INSTANCE = new DeviceManager();

    /** Version of the preset layout that a default preset is written with. */
    public static final String CONFIG_VERSION = "1";

    private PresetBean defaultPreset;

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /**
     * The preset is built on the first call and the same object is returned after that.
     * Synchronized so that two first callers cannot build two presets. Any change a caller makes
     * to it is seen by every caller.
     */
    public synchronized PresetBean getDefaultPreset() {
        if (defaultPreset == null) {
            PresetBean preset = new PresetBean();
            preset.setOs("Android");
            preset.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
            preset.setDeviceModel(Build.MODEL);
            preset.setDeviceManufacturer(Build.MANUFACTURER);
            preset.setDeviceAndroidVersion(Build.VERSION.RELEASE);
            preset.setConfigVersion(CONFIG_VERSION);
            defaultPreset = preset;
        }
        return defaultPreset;
    }
}
