/*
 * Builds a settings panel by inflating a generated binding into this FrameLayout, sizing every row
 * and control in code, wiring each control to a singleton store, and then copying the stored
 * values back into the controls. Construction drives all of this through initViews, which runs
 * layout, then listeners, then state sync, so the listeners are already attached when refreshState
 * sets the switches. Most switches write 1 or 0 into CameraSettings. The two option rows write 50
 * or 60 as the exposure maximum and swap which of two marker icons is visible. The mirror switch
 * writes into the current preset through DeviceManager. Two icon buttons only forward fixed codes
 * to an optional SettingCallback.
 */
package com.lanredor.academy.film.widgets.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanredor.academy.film.FilmApp;

import unnamed.CameraCapability;
import unnamed.CameraConfigManager;
import unnamed.CameraSettings;
import unnamed.DeviceManager;
import unnamed.PortraitRecordSettingBinding;
import unnamed.PresetBean;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;

public class PortraitRecordSettingView extends FrameLayout {

    /**
     * Holds the inflated views. It stays null until initViews runs, and applyLayoutParams,
     * bindListeners, refreshState and applyPortrait all dereference it without checks.
     */
    public PortraitRecordSettingBinding binding;
    /**
     * Optional receiver for the two icon-button taps. It may stay null, in which case those taps
     * do nothing.
     */
    public SettingCallback callback;

    public PortraitRecordSettingView(@NonNull Context context) {
        this(context, null);
    }

    public PortraitRecordSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Null attributes and a zero default style mean no XML attributes or theme style are
        // applied here; all visuals come from the inflated layout and applyLayoutParams.
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initViews runs exactly once per instance, after the
     * FrameLayout base is set up and getContext is usable.
     */
    public PortraitRecordSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setOnCallback(SettingCallback callback) {
        // The click lambdas read this field on each tap rather than capturing it, so a receiver
        // set later takes effect immediately.
        this.callback = callback;
    }

    public final void initViews() {
        // Passing this view as parent with attach true puts the layout root inside this
        // FrameLayout and gives each child the layout params type of its XML parent, which the
        // casts in applyLayoutParams rely on.
        binding = PortraitRecordSettingBinding.inflate(LayoutInflater.from(getContext()), this, true);
        applyLayoutParams();
        // Listeners go on before refreshState, so each setChecked there that actually changes a
        // switch fires its listener and writes the value back to its store. The end8 and end12
        // listeners have guards that turn those echoes into no-ops.
        bindListeners();
        refreshState();
    }

    public final void applyLayoutParams() {
        // All sizes are converted from dp once here. Text sizes are then applied in raw pixels, so
        // they follow screen density but ignore the user's font-scale setting, which sp units
        // would honour.
        int rowH = ScreenUtils.dpToPx(50F);
        int largeTextSizePx = ScreenUtils.dpToPx(18F);
        int smallTextSizePx = ScreenUtils.dpToPx(12F);
        int paddingHorizontalPx = ScreenUtils.dpToPx(15F);
        // topPadding is reused as the gap above rows 1, 8 and 12 and label9, and as the bottom
        // margin of rows 12 and 13.
        int topPadding = ScreenUtils.dpToPx(35F);

        // Row 1
        LinearLayout.LayoutParams row1Params = (LinearLayout.LayoutParams) binding.container1.getLayoutParams();
        // The cast assumes container1 sits directly in a LinearLayout in the inflated XML; any
        // other parent type throws ClassCastException during construction.
        row1Params.topMargin = topPadding;
        // Every row container gets the same 50 dp height, and the indicator dot's vertical
        // centring below depends on that height.
        row1Params.height = rowH;
        // getLayoutParams returns the live params object, so the edits above already apply to the
        // view; setLayoutParams is what requests a new layout pass for them.
        binding.container1.setLayoutParams(row1Params);

        // Row children are cast to RelativeLayout params, so each row container must be a
        // RelativeLayout. The label gets the left inset and the end control gets the right inset.
        RelativeLayout.LayoutParams label1Params = (RelativeLayout.LayoutParams) binding.label1.getLayoutParams();
        label1Params.leftMargin = paddingHorizontalPx;
        binding.label1.setLayoutParams(label1Params);

        RelativeLayout.LayoutParams end1Params = (RelativeLayout.LayoutParams) binding.end1.getLayoutParams();
        end1Params.rightMargin = paddingHorizontalPx;
        binding.end1.setLayoutParams(end1Params);

        // The start view shares the label's 15 dp left inset, so both line up with the same edge.
        RelativeLayout.LayoutParams start1Params = (RelativeLayout.LayoutParams) binding.start1.getLayoutParams();
        start1Params.leftMargin = paddingHorizontalPx;
        binding.start1.setLayoutParams(start1Params);

        binding.label1.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSizePx);
        binding.label1.setTypeface(FilmApp.getTypeface());

        // Row 2
        LinearLayout.LayoutParams row2Params = (LinearLayout.LayoutParams) binding.container2.getLayoutParams();
        // Rows 2 to 7 set no top margin, so they stack directly under row 1 as one group.
        row2Params.height = rowH;
        binding.container2.setLayoutParams(row2Params);

        RelativeLayout.LayoutParams label2Params = (RelativeLayout.LayoutParams) binding.label2.getLayoutParams();
        label2Params.leftMargin = paddingHorizontalPx;
        binding.label2.setLayoutParams(label2Params);

        RelativeLayout.LayoutParams end2Params = (RelativeLayout.LayoutParams) binding.end2.getLayoutParams();
        end2Params.rightMargin = paddingHorizontalPx;
        binding.end2.setLayoutParams(end2Params);

        RelativeLayout.LayoutParams start2Params = (RelativeLayout.LayoutParams) binding.start2.getLayoutParams();
        start2Params.leftMargin = paddingHorizontalPx;
        binding.start2.setLayoutParams(start2Params);

        binding.label2.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSizePx);
        binding.label2.setTypeface(FilmApp.getTypeface());

        // Row 3
        LinearLayout.LayoutParams row3Params = (LinearLayout.LayoutParams) binding.container3.getLayoutParams();
        row3Params.height = rowH;
        binding.container3.setLayoutParams(row3Params);

        RelativeLayout.LayoutParams label3Params = (RelativeLayout.LayoutParams) binding.label3.getLayoutParams();
        label3Params.leftMargin = paddingHorizontalPx;
        binding.label3.setLayoutParams(label3Params);

        RelativeLayout.LayoutParams end3Params = (RelativeLayout.LayoutParams) binding.end3.getLayoutParams();
        end3Params.rightMargin = paddingHorizontalPx;
        binding.end3.setLayoutParams(end3Params);

        RelativeLayout.LayoutParams start3Params = (RelativeLayout.LayoutParams) binding.start3.getLayoutParams();
        start3Params.leftMargin = paddingHorizontalPx;
        binding.start3.setLayoutParams(start3Params);

        binding.label3.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSizePx);
        binding.label3.setTypeface(FilmApp.getTypeface());

        // Row 4
        LinearLayout.LayoutParams row4Params = (LinearLayout.LayoutParams) binding.container4.getLayoutParams();
        row4Params.height = rowH;
        binding.container4.setLayoutParams(row4Params);

        RelativeLayout.LayoutParams label4Params = (RelativeLayout.LayoutParams) binding.label4.getLayoutParams();
        label4Params.leftMargin = paddingHorizontalPx;
        binding.label4.setLayoutParams(label4Params);

        RelativeLayout.LayoutParams end4Params = (RelativeLayout.LayoutParams) binding.end4.getLayoutParams();
        end4Params.rightMargin = paddingHorizontalPx;
        binding.end4.setLayoutParams(end4Params);

        RelativeLayout.LayoutParams start4Params = (RelativeLayout.LayoutParams) binding.start4.getLayoutParams();
        start4Params.leftMargin = paddingHorizontalPx;
        binding.start4.setLayoutParams(start4Params);

        binding.label4.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSizePx);
        binding.label4.setTypeface(FilmApp.getTypeface());

        // Row 5
        LinearLayout.LayoutParams row5Params = (LinearLayout.LayoutParams) binding.container5.getLayoutParams();
        row5Params.height = rowH;
        binding.container5.setLayoutParams(row5Params);

        RelativeLayout.LayoutParams label5Params = (RelativeLayout.LayoutParams) binding.label5.getLayoutParams();
        label5Params.leftMargin = paddingHorizontalPx;
        binding.label5.setLayoutParams(label5Params);

        RelativeLayout.LayoutParams end5Params = (RelativeLayout.LayoutParams) binding.end5.getLayoutParams();
        end5Params.rightMargin = paddingHorizontalPx;
        binding.end5.setLayoutParams(end5Params);

        RelativeLayout.LayoutParams settings5Params = (RelativeLayout.LayoutParams) binding.settingsIcon5.getLayoutParams();
        // The icon is 15 dp square and sits 10 dp in from its anchor. The button that follows is
        // sized around it.
        settings5Params.height = ScreenUtils.dpToPx(15F);
        settings5Params.width = ScreenUtils.dpToPx(15F);
        settings5Params.leftMargin = ScreenUtils.dpToPx(10F);
        binding.settingsIcon5.setLayoutParams(settings5Params);

        // Larger touch target centred on the icon
        RelativeLayout.LayoutParams settings5ButtonParams = (RelativeLayout.LayoutParams) binding.settingsButton5.getLayoutParams();
        settings5ButtonParams.height = ScreenUtils.dpToPx(44F);
        settings5ButtonParams.width = ScreenUtils.dpToPx(44F);
        // Shifts the 44 dp button left by half the size difference, so the button and icon share a
        // horizontal centre. At 2 px per dp: the icon is 30 px at margin 20 and the button is 88
        // px, giving 20 - (88 - 30) / 2 = -9. Centres are 20 + 15 = 35 and -9 + 44 = 35. Integer
        // division drops half a pixel when the difference is odd.
        settings5ButtonParams.leftMargin = settings5Params.leftMargin - ((settings5ButtonParams.width - settings5Params.width) / 2);
        binding.settingsButton5.setLayoutParams(settings5ButtonParams);

        RelativeLayout.LayoutParams start5Params = (RelativeLayout.LayoutParams) binding.start5.getLayoutParams();
        start5Params.leftMargin = paddingHorizontalPx;
        binding.start5.setLayoutParams(start5Params);

        binding.label5.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSizePx);
        binding.label5.setTypeface(FilmApp.getTypeface());

        // Row 6
        LinearLayout.LayoutParams row6Params = (LinearLayout.LayoutParams) binding.container6.getLayoutParams();
        row6Params.height = rowH;
        binding.container6.setLayoutParams(row6Params);

        RelativeLayout.LayoutParams label6Params = (RelativeLayout.LayoutParams) binding.label6.getLayoutParams();
        label6Params.leftMargin = paddingHorizontalPx;
        binding.label6.setLayoutParams(label6Params);

        RelativeLayout.LayoutParams end6Params = (RelativeLayout.LayoutParams) binding.end6.getLayoutParams();
        end6Params.rightMargin = paddingHorizontalPx;
        binding.end6.setLayoutParams(end6Params);

        RelativeLayout.LayoutParams start6Params = (RelativeLayout.LayoutParams) binding.start6.getLayoutParams();
        start6Params.leftMargin = paddingHorizontalPx;
        binding.start6.setLayoutParams(start6Params);

        binding.label6.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSizePx);
        binding.label6.setTypeface(FilmApp.getTypeface());

        // Row 7
        LinearLayout.LayoutParams row7Params = (LinearLayout.LayoutParams) binding.container7.getLayoutParams();
        // Row 7 has no start view to inset, unlike rows 1 to 6.
        row7Params.height = rowH;
        binding.container7.setLayoutParams(row7Params);

        RelativeLayout.LayoutParams label7Params = (RelativeLayout.LayoutParams) binding.label7.getLayoutParams();
        label7Params.leftMargin = paddingHorizontalPx;
        binding.label7.setLayoutParams(label7Params);

        RelativeLayout.LayoutParams end7Params = (RelativeLayout.LayoutParams) binding.end7.getLayoutParams();
        end7Params.rightMargin = paddingHorizontalPx;
        binding.end7.setLayoutParams(end7Params);

        binding.label7.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSizePx);
        binding.label7.setTypeface(FilmApp.getTypeface());

        // Row 8
        LinearLayout.LayoutParams row8Params = (LinearLayout.LayoutParams) binding.container8.getLayoutParams();
        // Row 8 opens a new group, so it gets topPadding again.
        row8Params.topMargin = topPadding;
        row8Params.height = rowH;
        binding.container8.setLayoutParams(row8Params);

        RelativeLayout.LayoutParams label8Params = (RelativeLayout.LayoutParams) binding.label8.getLayoutParams();
        label8Params.leftMargin = paddingHorizontalPx;
        binding.label8.setLayoutParams(label8Params);

        RelativeLayout.LayoutParams end8Params = (RelativeLayout.LayoutParams) binding.end8.getLayoutParams();
        end8Params.rightMargin = paddingHorizontalPx;
        binding.end8.setLayoutParams(end8Params);

        binding.label8.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSizePx);
        binding.label8.setTypeface(FilmApp.getTypeface());

        // Indicator dot
        RelativeLayout.LayoutParams dotParams = (RelativeLayout.LayoutParams) binding.indicatorDot.getLayoutParams();
        dotParams.width = ScreenUtils.dpToPx(6F);
        dotParams.height = ScreenUtils.dpToPx(6F);
        // The left margin comes from ScreenSizeAdapter.scaleDimen, a different scaler from the
        // dpToPx-based inset used for the row labels.
        dotParams.leftMargin = ScreenSizeAdapter.getInstance().scaleDimen(15);
        // Centres the dot vertically in a rowH-tall row. With rowH 100 px and a 12 px dot, (100 -
        // 12) / 2 = 44 px. Truncating to int rounds odd differences down.
        dotParams.topMargin = (int) ((rowH - dotParams.height) / 2F);
        binding.indicatorDot.setLayoutParams(dotParams);

        // Label 9
        LinearLayout.LayoutParams label9Params = (LinearLayout.LayoutParams) binding.label9.getLayoutParams();
        // label9 is a direct LinearLayout child rather than sitting inside a RelativeLayout row,
        // which is why its params cast differs. It is the only label given the small text size.
        label9Params.leftMargin = paddingHorizontalPx;
        label9Params.topMargin = topPadding;
        binding.label9.setLayoutParams(label9Params);
        binding.label9.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSizePx);
        binding.label9.setTypeface(FilmApp.getTypeface());

        // Row 10: option 50
        LinearLayout.LayoutParams row10Params = (LinearLayout.LayoutParams) binding.option50Container.getLayoutParams();
        // Uses a 5 dp top margin instead of topPadding, so the option rows sit closer to the
        // element before them than the other groups do.
        row10Params.topMargin = ScreenUtils.dpToPx(5F);
        row10Params.height = rowH;
        binding.option50Container.setLayoutParams(row10Params);

        RelativeLayout.LayoutParams label10Params = (RelativeLayout.LayoutParams) binding.label10.getLayoutParams();
        label10Params.leftMargin = paddingHorizontalPx;
        binding.label10.setLayoutParams(label10Params);

        // modeIconA is the marker for the 50 option. Its size comes from
        // ScreenSizeAdapter.get15dpPx, and applyPortrait, not this method, decides whether it is
        // shown.
        RelativeLayout.LayoutParams mode10Params = (RelativeLayout.LayoutParams) binding.modeIconA.getLayoutParams();
        mode10Params.rightMargin = paddingHorizontalPx;
        mode10Params.width = ScreenSizeAdapter.getInstance().get15dpPx();
        mode10Params.height = ScreenSizeAdapter.getInstance().get15dpPx();
        binding.modeIconA.setLayoutParams(mode10Params);

        RelativeLayout.LayoutParams start10Params = (RelativeLayout.LayoutParams) binding.start10.getLayoutParams();
        start10Params.leftMargin = paddingHorizontalPx;
        binding.start10.setLayoutParams(start10Params);

        binding.label10.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSizePx);
        binding.label10.setTypeface(FilmApp.getTypeface());

        // Row 11: option 60
        LinearLayout.LayoutParams row11Params = (LinearLayout.LayoutParams) binding.option60Container.getLayoutParams();
        row11Params.height = rowH;
        binding.option60Container.setLayoutParams(row11Params);

        RelativeLayout.LayoutParams label11Params = (RelativeLayout.LayoutParams) binding.label11.getLayoutParams();
        label11Params.leftMargin = paddingHorizontalPx;
        binding.label11.setLayoutParams(label11Params);

        RelativeLayout.LayoutParams mode11Params = (RelativeLayout.LayoutParams) binding.modeIconB.getLayoutParams();
        // modeIconB is the 60 option's marker. applyPortrait keeps exactly one of the two markers
        // visible.
        mode11Params.rightMargin = paddingHorizontalPx;
        mode11Params.width = ScreenSizeAdapter.getInstance().get15dpPx();
        mode11Params.height = ScreenSizeAdapter.getInstance().get15dpPx();
        binding.modeIconB.setLayoutParams(mode11Params);

        binding.label11.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSizePx);
        binding.label11.setTypeface(FilmApp.getTypeface());

        // Row 12
        LinearLayout.LayoutParams row12Params = (LinearLayout.LayoutParams) binding.container12.getLayoutParams();
        // Row 12 has both a top and a bottom margin, and row 13 adds another bottom margin, so
        // topPadding separates rows 12 and 13 from each other and from what follows.
        row12Params.topMargin = topPadding;
        row12Params.bottomMargin = topPadding;
        row12Params.height = rowH;
        binding.container12.setLayoutParams(row12Params);

        RelativeLayout.LayoutParams label12Params = (RelativeLayout.LayoutParams) binding.label12.getLayoutParams();
        label12Params.leftMargin = paddingHorizontalPx;
        binding.label12.setLayoutParams(label12Params);

        RelativeLayout.LayoutParams end12Params = (RelativeLayout.LayoutParams) binding.end12.getLayoutParams();
        end12Params.rightMargin = paddingHorizontalPx;
        binding.end12.setLayoutParams(end12Params);

        binding.label12.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSizePx);
        binding.label12.setTypeface(FilmApp.getTypeface());

        // Row 13
        LinearLayout.LayoutParams row13Params = (LinearLayout.LayoutParams) binding.container13.getLayoutParams();
        row13Params.bottomMargin = topPadding;
        row13Params.height = rowH;
        binding.container13.setLayoutParams(row13Params);

        RelativeLayout.LayoutParams label13Params = (RelativeLayout.LayoutParams) binding.label13.getLayoutParams();
        label13Params.leftMargin = paddingHorizontalPx;
        binding.label13.setLayoutParams(label13Params);

        RelativeLayout.LayoutParams end13Params = (RelativeLayout.LayoutParams) binding.end13.getLayoutParams();
        end13Params.rightMargin = paddingHorizontalPx;
        binding.end13.setLayoutParams(end13Params);

        RelativeLayout.LayoutParams settings13Params = (RelativeLayout.LayoutParams) binding.settingsIcon13.getLayoutParams();
        settings13Params.height = ScreenUtils.dpToPx(15F);
        settings13Params.width = ScreenUtils.dpToPx(15F);
        settings13Params.leftMargin = ScreenUtils.dpToPx(10F);
        binding.settingsIcon13.setLayoutParams(settings13Params);

        // Larger touch target centred on the icon
        RelativeLayout.LayoutParams settings13ButtonParams = (RelativeLayout.LayoutParams) binding.settingsButton13.getLayoutParams();
        settings13ButtonParams.height = ScreenUtils.dpToPx(44F);
        settings13ButtonParams.width = ScreenUtils.dpToPx(44F);
        // Same centring as the row 5 button: the 44 dp touch target overlaps the 15 dp icon
        // symmetrically.
        settings13ButtonParams.leftMargin = settings13Params.leftMargin - ((settings13ButtonParams.width - settings13Params.width) / 2);
        binding.settingsButton13.setLayoutParams(settings13ButtonParams);

        binding.label13.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSizePx);
        binding.label13.setTypeface(FilmApp.getTypeface());
    }

    public final void bindListeners() {
        binding.option50Container.setOnClickListener(v -> {
            // Tapping the already selected option does nothing. Otherwise the new maximum is
            // stored before the markers swap, so a later refreshState reproduces the same marker.
            // Exact float comparison works because only the literals 50F and 60F are written here.
            // A stored value that is neither makes both rows respond to a tap.
            if (50F != CameraSettings.getInstance().getExposureMax()) {
                CameraSettings.getInstance().setExposureMax(50F);
                applyPortrait(true);
            }
        });

        binding.option60Container.setOnClickListener(v -> {
            if (60F != CameraSettings.getInstance().getExposureMax()) {
                CameraSettings.getInstance().setExposureMax(60F);
                applyPortrait(false);
            }
        });

        // Each switch below maps checked to 1 and unchecked to 0 in its CameraSettings field.
        // refreshState reads these fields back with == 1, so any stored value other than 1 shows
        // as unchecked.
        binding.end7.setOnCheckedChangeListener((buttonView, isChecked) ->
                CameraSettings.getInstance().setExposureMode(isChecked ? 1 : 0));

        binding.end5.setOnCheckedChangeListener((buttonView, isChecked) ->
                CameraSettings.getInstance().setWhiteBalance(isChecked ? 1 : 0));

        binding.end6.setOnCheckedChangeListener((buttonView, isChecked) ->
                CameraSettings.getInstance().setSceneMode(isChecked ? 1 : 0));

        binding.end4.setOnCheckedChangeListener((buttonView, isChecked) ->
                CameraSettings.getInstance().setFocusMode(isChecked ? 1 : 0));

        binding.end8.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // When refreshState calls setChecked on this switch, the new value already equals
            // isPortrait, so this comparison stops a redundant write back to ScreenSizeAdapter.
            if (ScreenSizeAdapter.getInstance().isPortrait() != isChecked) {
                ScreenSizeAdapter.getInstance().setPortrait(isChecked);
            }
        });

        binding.end1.setOnCheckedChangeListener((buttonView, isChecked) ->
                CameraSettings.getInstance().setColorEffect(isChecked ? 1 : 0));

        binding.end2.setOnCheckedChangeListener((buttonView, isChecked) ->
                CameraSettings.getInstance().setJpegQuality(isChecked ? 1 : 0));

        binding.end3.setOnCheckedChangeListener((buttonView, isChecked) ->
                CameraSettings.getInstance().setSaturation(isChecked ? 1 : 0));

        binding.settingsButton5.setOnClickListener(v -> {
            if (callback != null) {
                // Forwards code 24 with no preset. What the code means is decided by whichever
                // SettingCallback is set.
                callback.onSettingAction(24, null);
            }
        });

        binding.end12.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only react to user taps, not programmatic changes
            if (buttonView.isPressed()) {
                // Updates the preset returned by getCurrentPreset, then calls persistPreset. The
                // isPressed check means refreshState's programmatic setChecked calls never reach
                // this write.
                DeviceManager.getInstance().getCurrentPreset().setMirrorSelfieState(isChecked ? 1 : 0);
                DeviceManager.getInstance().persistPreset();
            }
        });

        binding.settingsButton13.setOnClickListener(v -> {
            if (callback != null) {
                // Same pattern as the row 5 button, but with code 32 and again no preset.
                callback.onSettingAction(32, null);
            }
        });
    }

    /**
     * Public and non-final, so it can be run again to resync the controls with the stores. The
     * marker state comes from exposureMax and each switch comes from its stored value or from
     * capability limits.
     */
    public void refreshState() {
        // Any value other than exactly 50F, including 60F, selects modeIconB.
        applyPortrait(CameraSettings.getInstance().getExposureMax() == 50F);
        binding.end4.setChecked(CameraSettings.getInstance().getFocusMode() == 1);
        binding.end8.setChecked(ScreenSizeAdapter.getInstance().isPortrait());
        binding.end1.setChecked(CameraSettings.getInstance().getColorEffect() == 1);
        binding.end2.setChecked(CameraSettings.getInstance().getJpegQuality() == 1);
        binding.end3.setChecked(CameraSettings.getInstance().getSaturation() == 1);

        PresetBean currentPreset = DeviceManager.getInstance().getCurrentPreset();
        // In record mode 1 the mirror switch is forced off, dimmed to 30% alpha and disabled. The
        // forced setChecked(false) reaches the end12 listener but fails its isPressed check, so
        // the stored mirror state is left unchanged.
        if (currentPreset.getRecordMode() == 1) {
            binding.end12.setChecked(false);
            binding.end12.setAlpha(0.3F);
            binding.end12.setEnabled(false);
        } else {
            // Alpha and enabled state are restored before the checked state is set, so the switch
            // comes back fully when the preset leaves record mode 1.
            binding.end12.setAlpha(1.0F);
            binding.end12.setEnabled(true);
            binding.end12.setChecked(currentPreset.getMirrorSelfieState() == 1);
        }

        // In pro mode capabilities are looked up by the preset's camera name; otherwise by its
        // auto camera name.
        String cameraName = currentPreset.isProMode() ? currentPreset.getCameraName() : currentPreset.getAutoCameraName();
        CameraCapability capability = CameraConfigManager.getInstance(null).findCapability(cameraName);
        if (capability != null) {
            // For an unsupported feature the switch is unchecked, disabled and dimmed. Unlike
            // end12, the end7, end6 and end5 listeners have no isPressed guard, so if a switch was
            // on, setChecked(false) fires its listener and writes 0 into the matching
            // CameraSettings field.
            if (!capability.supportsExposureMode()) {
                binding.end7.setChecked(false);
                binding.end7.setEnabled(false);
                binding.end7.setAlpha(0.3F);
            } else {
                binding.end7.setAlpha(1.0F);
                binding.end7.setEnabled(true);
                binding.end7.setChecked(CameraSettings.getInstance().getExposureMode() == 1);
            }
            if (!capability.supportsSceneMode()) {
                binding.end6.setChecked(false);
                binding.end6.setEnabled(false);
                binding.end6.setAlpha(0.3F);
            } else {
                binding.end6.setAlpha(1.0F);
                binding.end6.setEnabled(true);
                binding.end6.setChecked(CameraSettings.getInstance().getSceneMode() == 1);
            }
            if (!capability.supportsWhiteBalance()) {
                binding.end5.setChecked(false);
                binding.end5.setEnabled(false);
                binding.end5.setAlpha(0.3F);
            } else {
                binding.end5.setAlpha(1.0F);
                binding.end5.setEnabled(true);
                binding.end5.setChecked(CameraSettings.getInstance().getWhiteBalance() == 1);
            }
        } else {
            // With no capability found, none of the three features is marked unsupported, so all
            // three switches are enabled and show their stored values.
            binding.end7.setAlpha(1.0F);
            binding.end7.setEnabled(true);
            binding.end6.setAlpha(1.0F);
            binding.end6.setEnabled(true);
            binding.end5.setAlpha(1.0F);
            binding.end5.setEnabled(true);
            binding.end7.setChecked(CameraSettings.getInstance().getExposureMode() == 1);
            binding.end6.setChecked(CameraSettings.getInstance().getSceneMode() == 1);
            binding.end5.setChecked(CameraSettings.getInstance().getWhiteBalance() == 1);
        }
    }

    /**
     * Exactly one marker is visible after each call: true shows modeIconA for the 50 row and false
     * shows modeIconB for the 60 row. GONE also removes the hidden icon from layout.
     */
    public final void applyPortrait(boolean isPortrait) {
        binding.modeIconA.setVisibility(isPortrait ? View.VISIBLE : View.GONE);
        binding.modeIconB.setVisibility(isPortrait ? View.GONE : View.VISIBLE);
    }

    /**
     * Receives the icon-button taps as an integer code. In the calls made from this view the
     * preset argument is always null.
     */
    public interface SettingCallback {
        void onSettingAction(int settingCode, PresetBean preset);
    }
}
