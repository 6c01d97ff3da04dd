/*
 * Checks PresetBean's fallbacks and how its input-mode, frame-ratio-off and record-mode setters
 * change the crop ratio and one another. Each test starts from a new bean, so no state passes
 * between them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresetBeanTest {

    @Test
    public void emptyDeviceFieldsFallBackToTheRunningDevice() {
        PresetBean preset = new PresetBean();
        // An empty model must read back as Build.MODEL; manufacturer and Android version, never
        // set, come from Build as well, while the set OS is kept.
        preset.setDeviceModel("");
        preset.setOs("Custom");
        assertEquals(Build.MODEL, preset.getDeviceModel());
        assertEquals(Build.MANUFACTURER, preset.getDeviceManufacturer());
        assertEquals(Build.VERSION.RELEASE, preset.getDeviceAndroidVersion());
        assertEquals("Custom", preset.getOs());
        // An unset config version is compared with the one in the default preset of
        // DeviceManager's singleton.
        assertEquals(DeviceManager.getInstance().getDefaultPreset().getConfigVersion(),
                preset.getConfigVersion());
    }

    @Test
    public void inputModeSetsTheFrameRatioUnlessItIsOff() {
        PresetBean preset = new PresetBean();
        // Input mode 1 sets the crop ratio to 2.37 : 1.
        preset.setInputModeState(1);
        assertEquals(2.37f, preset.getCropRatioW(), 0f);
        assertEquals(1f, preset.getCropRatioH(), 0f);

        // With frame-ratio-off at 1, switching input mode to 0 leaves the ratio at 2.37.
        preset.setFrameRatioOffState(1);
        preset.setInputModeState(0);
        assertEquals(2.37f, preset.getCropRatioW(), 0f);
    }

    @Test
    public void recordModeCountsOnlyInWorkMode2AndThenForcesRatioMode0() {
        PresetBean preset = new PresetBean();
        preset.setInputModeState(1);
        // Here the record mode is not stored: the field stays 0 and syncIdWithInputMode gives 1.
        preset.setRecordMode(1);
        assertEquals(0, preset.recordMode);
        assertEquals(1, preset.syncIdWithInputMode());

        // After resetViewsRecordMode(0) the same call is kept, syncIdWithInputMode gives 0, the
        // ratio becomes 16 : 9 and input mode stays 1.
        preset.resetViewsRecordMode(0);
        preset.setRecordMode(1);
        assertEquals(1, preset.getRecordMode());
        assertEquals(0, preset.syncIdWithInputMode());
        assertEquals(16f, preset.getCropRatioW(), 0f);
        assertEquals(9f, preset.getCropRatioH(), 0f);
        assertEquals(1, preset.inputModeState);
    }
}
