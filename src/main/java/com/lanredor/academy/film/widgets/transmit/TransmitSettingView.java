/*
 * Binds the inflated transmit controls and turns their changes into listener calls, each gated by
 * available(): the listener must be set and report itself available, and setQuality must not be
 * applying a value. The host drives what shows through the public methods: transmit start and
 * stop, the Wi-Fi line, section visibility, enabled state and the checked quality. The
 * transmitting flag is shared by both sides: the button flips it before telling the listener, and
 * the host's startTransmit and stopTransmit set it without telling.
 */
package com.lanredor.academy.film.widgets.transmit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.lanredor.academy.film.stream.NetInfoBean;
import com.lanredor.academy.protake.R;

/**
 * The transmit settings panel: start and stop, instant transmit, the monitor, the pay products,
 * the quality (with frame rate and format), the quality type and the stream parameters. Its
 * controls tell the listener; the host's calls change what it shows without telling it.
 */
public class TransmitSettingView extends FrameLayout {

    /**
     * Frame rates by position in the frame rate group: position 0 means 25 and position 2 means
     * 60.
     */
    private static final int[] FPS = {25, 30, 60};

    public final View panel;
    public final TextView streamTitle;
    public final TextView wifiInfo;
    public final TextView previewMode;
    public final View loading;
    public final Button transmitButton;
    public final Button monitorButton;
    public final Button payButton;
    public final Button closeButton;
    public final Switch instantSwitch;
    public final ViewGroup qualitySection;
    public final RadioGroup qualityGroup;
    public final RadioGroup fpsGroup;
    public final Switch formatSwitch;
    public final Switch qualityTypeSwitch;
    public final ViewGroup settingsSection;
    public final RadioGroup streamModeGroup;
    public final Switch boostSwitch;

    private OnTransmitStateChangeListener listener;
    /**
     * Decides whether the transmit button stops or starts; each method that changes it also resets
     * the button text.
     */
    private boolean transmitting;
    /**
     * 0 or 1, following the quality type switch.
     */
    private int qualityType;
    /** Set while the host's calls change the controls, so that they do not tell the listener. */
    private boolean applying;

    public TransmitSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_transmit_setting, this, true);
        panel = findViewById(R.id.transmit_panel);
        streamTitle = findViewById(R.id.stream_title);
        wifiInfo = findViewById(R.id.wifi_info);
        previewMode = findViewById(R.id.preview_mode);
        loading = findViewById(R.id.transmit_loading);
        transmitButton = findViewById(R.id.transmit_start);
        monitorButton = findViewById(R.id.transmit_monitor);
        payButton = findViewById(R.id.transmit_products);
        closeButton = findViewById(R.id.transmit_close);
        instantSwitch = findViewById(R.id.instant_switch);
        qualitySection = findViewById(R.id.quality_section);
        qualityGroup = findViewById(R.id.quality_group);
        fpsGroup = findViewById(R.id.fps_group);
        formatSwitch = findViewById(R.id.format_switch);
        qualityTypeSwitch = findViewById(R.id.quality_type_switch);
        settingsSection = findViewById(R.id.settings_section);
        streamModeGroup = findViewById(R.id.stream_mode_group);
        boostSwitch = findViewById(R.id.boost_switch);

        transmitButton.setOnClickListener(v -> {
            if (!available()) return;
            // The view updates itself before the listener hears, so the button text already
            // matches when the listener runs.
            if (transmitting) {
                stopTransmit();
                listener.onTransmitStopped();
            } else {
                startTransmit();
                listener.onTransmitStarted();
            }
        });
        monitorButton.setOnClickListener(v -> {
            // The instant switch's current position goes along with the request.
            if (available()) listener.onShowMonitor(instantSwitch.isChecked());
        });
        payButton.setOnClickListener(v -> {
            if (available()) listener.onShowPayProducts();
        });
        closeButton.setOnClickListener(v -> {
            if (available()) listener.onSettingsClosed();
        });
        instantSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (available()) listener.onInstantTransmitChanged(checked);
        });
        // Any of the three quality controls reports all three values together.
        qualityGroup.setOnCheckedChangeListener((group, id) -> qualityChanged());
        fpsGroup.setOnCheckedChangeListener((group, id) -> qualityChanged());
        formatSwitch.setOnCheckedChangeListener((button, checked) -> qualityChanged());
        qualityTypeSwitch.setOnCheckedChangeListener((button, checked) -> {
            // Stored even when available() is false, so getQualityType follows the switch in every
            // case.
            qualityType = checked ? 1 : 0;
            if (available()) listener.onQualityTypeChanged(qualityType);
        });
        // Either stream control reports the mode, its label and boost together.
        streamModeGroup.setOnCheckedChangeListener((group, id) -> streamParamsChanged());
        boostSwitch.setOnCheckedChangeListener((button, checked) -> streamParamsChanged());
    }

    private boolean available() {
        // applying is checked first, so changes made by setQuality never reach the listener.
        return !applying && listener != null && listener.isAvailable();
    }

    private static int checkedIndex(RadioGroup group) {
        // Position of the checked button among the group's children, so the order in the layout
        // defines the values; e.g. the third button gives 2.
        return group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
    }

    private void qualityChanged() {
        if (available()) {
            // E.g. the second quality, the third frame rate and format on are reported as 1, 60
            // and true.
            listener.onQualityChanged(checkedIndex(qualityGroup), FPS[checkedIndex(fpsGroup)], formatSwitch.isChecked());
        }
    }

    private void streamParamsChanged() {
        if (available()) {
            int mode = checkedIndex(streamModeGroup);
            // The type is the checked button's own label, read at the same child position as the
            // mode.
            String type = ((RadioButton) streamModeGroup.getChildAt(mode)).getText().toString();
            listener.onStreamParamsChanged(mode, type, boostSwitch.isChecked());
        }
    }

    public void setOnTransmitStateChangeListener(OnTransmitStateChangeListener listener) {
        this.listener = listener;
    }

    public void startTransmit() {
        transmitting = true;
        transmitButton.setText(R.string.stop_transmit);
        // Both starting and stopping end any loading that showLoading turned on.
        loading.setVisibility(GONE);
    }

    public void stopTransmit() {
        transmitting = false;
        transmitButton.setText(R.string.start_transmit);
        loading.setVisibility(GONE);
    }

    public boolean isTransmitting() {
        return transmitting;
    }

    public void setWifiInfo(NetInfoBean info) {
        // Any call, null included, ends the loading; null shows the no-Wi-Fi text.
        loading.setVisibility(GONE);
        if (info == null) {
            wifiInfo.setText(R.string.no_wifi);
        } else {
            wifiInfo.setText(getContext().getString(R.string.wifi_info, info.ssid, info.signalLevel));
        }
    }

    public void setTransmitEnabled(boolean enabled) {
        transmitButton.setEnabled(enabled);
    }

    public void setMonitorEnabled(boolean enabled) {
        monitorButton.setEnabled(enabled);
    }

    /**
     * Enables or disables the quality and stream controls.
     */
    public void setSettingsEnabled(boolean enabled) {
        // Goes one level into each section, plus the buttons inside any radio group found there;
        // deeper views keep their state.
        for (ViewGroup section : new ViewGroup[]{qualitySection, settingsSection}) {
            for (int i = 0; i < section.getChildCount(); i++) {
                View child = section.getChildAt(i);
                child.setEnabled(enabled);
                if (child instanceof RadioGroup) {
                    for (int j = 0; j < ((RadioGroup) child).getChildCount(); j++) {
                        ((RadioGroup) child).getChildAt(j).setEnabled(enabled);
                    }
                }
            }
        }
    }

    /**
     * Shows the panel with the quality controls only.
     */
    public void showQuality() {
        panel.setVisibility(VISIBLE);
        qualitySection.setVisibility(VISIBLE);
        settingsSection.setVisibility(GONE);
    }

    /**
     * Shows the panel with all its controls.
     */
    public void showSettingPanel() {
        panel.setVisibility(VISIBLE);
        qualitySection.setVisibility(VISIBLE);
        settingsSection.setVisibility(VISIBLE);
    }

    public void hidePanel() {
        // Only the outer panel is hidden; the sections keep their visibility for the next show.
        panel.setVisibility(GONE);
    }

    public void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    /**
     * Checks the given quality level (0 720p, 1 1080p, 2 4K).
     */
    public void setQuality(int quality) {
        applying = true;
        // Checking fires the group's listener, but applying makes available() false, so nothing is
        // reported; e.g. setQuality(2) checks the third button silently.
        qualityGroup.check(qualityGroup.getChildAt(quality).getId());
        applying = false;
    }

    public int getQualityType() {
        return qualityType;
    }

    public void setStreamTitle(String title) {
        streamTitle.setText(title);
    }

    /**
     * Only the label changes; the listener is not told.
     */
    public void setPreviewMode(int mode) {
        previewMode.setText(getContext().getString(R.string.preview_mode, mode));
    }

    /**
     * Every method except isAvailable is called only from a control's handler and only after
     * isAvailable has returned true.
     */
    public interface OnTransmitStateChangeListener {
        void onTransmitStarted();

        void onInstantTransmitChanged(boolean isInstantTransmit);

        void onShowMonitor(boolean instantTransmit);

        void onTransmitStopped();

        void onShowPayProducts();

        /**
         * quality is the group position, fps is already converted through FPS, and format is the
         * switch's position.
         */
        void onQualityChanged(int quality, int fps, boolean format);

        boolean isAvailable();

        void onStreamParamsChanged(int mode, String type, boolean rebuild);

        void onSettingsClosed();

        /**
         * Receives the quality type, 0 or 1, not a quality level.
         */
        void onQualityTypeChanged(int quality);
    }
}
