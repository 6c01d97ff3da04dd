/*
 * Runs a white-balance panel that shows a horizontal list of white-balance mode items built from
 * CameraSelector's available settings, next to a temperature stop view, a tint stop view and a
 * temperature seek bar. show() marks the panel visible, derives isAutoMode from whether the
 * current preset's white-balance mode is 1, and calls refresh() only after the slide-in animation
 * ends; refresh() then rebuilds the items and the temperature and tint label lists from the preset
 * and the camera's range. Taps on items, stops, the seek bar and the mask update wbTemp, tint,
 * isAutoMode, isLocked and the preset, and report through WbListener. setValues() pushes
 * externally supplied temperature and tint into the controls only while isAutoMode is false.
 */
package com.lanredor.academy.film.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.protake.R;

import java.util.ArrayList;

import unnamed.BasePresenter;
import unnamed.CameraSelector;
import unnamed.DeviceManager;
import unnamed.FilterItemViewModel;
import unnamed.LayoutWbSettingBinding;
import unnamed.PresetBean;
import unnamed.RecordingSettingsBean;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;
import unnamed.StringUtils;
import unnamed.TimingConfig;
import unnamed.ViewAnimator;
import unnamed.AnimationEndListener;
import unnamed.WbItemAdapter;
import unnamed.WbItemViewHolder;

public class WbSettingView extends FrameLayout {

    private LayoutWbSettingBinding binding;
    private RecyclerView recyclerView;

    private ArrayList<FilterItemViewModel> items;
    private WbItemAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Index into items of the highlighted entry; refresh() sets it and selectItem() treats it as
     * the entry being deselected.
     */
    private int selectedIndex;

    /**
     * Temperature stop labels from minTemp to maxTemp in steps of tempScale; a stop click's
     * position indexes this list directly.
     */
    private ArrayList<String> tempLabels = new ArrayList<>();
    private ArrayList<String> tintLabels = new ArrayList<>();

    /**
     * Set by show() and cleared by hide(); onSizeChanged() uses it to keep a hidden panel hidden
     * after a resize.
     */
    private boolean panelVisible;
    private WbListener listener;
    /**
     * True when show() finds preset mode 1, and set true by every stop, seek-bar or mask change;
     * for depth 2 or 9 items it decides whether the mask covers the controls.
     */
    private boolean isAutoMode;
    /**
     * Drives control opacity in updateAlpha() and gates applyPreset() in setValues().
     */
    private boolean isLocked;
    private int animOffset;
    /**
     * Last values accepted by setValues(), so repeated identical pushes are skipped; both start at
     * 0.
     */
    private int lastTemp;
    private int lastTint;
    int wbTemp;
    int tint;

    /**
     * Kelvin per temperature stop: with a minimum of 2000 K, 3250 K sits at stop position (3250 -
     * 2000) / 100 = 12.5.
     */
    private int tempScale = 100;

    /**
     * Tint units per tint stop; refresh() builds the tint labels with the same step of 10.
     */
    private int tintScale = 10;


    public WbSettingView(@NonNull Context context) {
        this(context, null);
    }

    public WbSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WbSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Hide distance is the view height plus half the horizontal margin outside the safe area,
        // e.g. h 600, screen width 2400, safe width 2200 gives 700.
        animOffset = (int) (h + (ScreenUtils.screenWidth - ScreenUtils.safeWidth) / 2f);
        if (!panelVisible) {
            // Re-applies the hidden translation instantly so the new offset takes effect while the
            // panel is closed.
            hide(0, null);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_wb_setting, this, true);

        ViewGroup.LayoutParams rootLp = binding.panel.getLayoutParams();
        rootLp.height = ScreenSizeAdapter.getInstance().getRootHeight();

        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) binding.titleText.getLayoutParams();
        titleParams.bottomMargin = ScreenSizeAdapter.getInstance().getTitleBottomMargin();
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().get45dp());
        // Width is the measured upper-cased title plus the stroke width, so the view fits the text
        // as drawn.
        int width = (int) (binding.titleText.getPaint().measureText(getResources().getString(R.string.RECORDING_SETTINGS_TITLE_WB).toUpperCase()) + ScreenSizeAdapter.strokeWidth);
        titleParams.width = width;
        binding.titleText.setLayoutParams(titleParams);

        int dp_50 = ScreenSizeAdapter.getInstance().scaleDimen(50);
        int padding = 0;
        // In portrait the list is inset by half the vertical unsafe margin on both sides;
        // landscape uses no side padding.
        if (ScreenSizeAdapter.getInstance().isPortrait()) {
            padding = (int) ((ScreenUtils.screenHeight - ScreenUtils.safeHeight) / 2f);
        }
        binding.recyclerView.setPadding(padding, dp_50, padding, 0);

        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        contentParams.topMargin = ScreenSizeAdapter.getInstance().scaleDimen(20);
        binding.contentLayout.setLayoutParams(contentParams);

        RelativeLayout.LayoutParams tempStopParams = (RelativeLayout.LayoutParams) binding.tempStopView.getLayoutParams();
        tempStopParams.height = ScreenSizeAdapter.getInstance().scaleDimen(100);
        tempStopParams.width = ScreenSizeAdapter.getInstance().scaleDimen(450);
        tempStopParams.leftMargin = ScreenSizeAdapter.getInstance().scaleDimen(40);
        binding.tempStopView.setLayoutParams(tempStopParams);
        binding.tempStopView.setTextColor(Color.WHITE);
        binding.tempStopView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().get75dp());

        RelativeLayout.LayoutParams tintStopParams = (RelativeLayout.LayoutParams) binding.tintStopView.getLayoutParams();
        tintStopParams.height = ScreenSizeAdapter.getInstance().scaleDimen(100);
        tintStopParams.width = ScreenSizeAdapter.getInstance().scaleDimen(350);
        tintStopParams.rightMargin = ScreenSizeAdapter.getInstance().scaleDimen(40);
        binding.tintStopView.setLayoutParams(tintStopParams);
        binding.tintStopView.setTextColor(Color.WHITE);
        binding.tintStopView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().get75dp());
        binding.tintLabel.setText(getResources().getString(R.string.RECORDING_SETTINGS_WB_TINT).toUpperCase());
        binding.tintLabel.setTextColor(Color.WHITE);
        binding.tintLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().get28dp());

        RelativeLayout.LayoutParams tintLabelLp = (RelativeLayout.LayoutParams) binding.tintLabel.getLayoutParams();
        tintLabelLp.width = (int) (binding.tintLabel.getPaint().measureText(getResources().getString(R.string.RECORDING_SETTINGS_WB_TINT).toUpperCase()) + ScreenSizeAdapter.strokeWidth);
        Paint.FontMetrics label = binding.tintLabel.getPaint().getFontMetrics();
        tintLabelLp.height = (int) (label.bottom - label.top + ScreenSizeAdapter.strokeWidth);
        // Centres the tint label over the tint stop view, e.g. right margin 40, stop width 350,
        // label width 150 gives 40 + 100 = 140.
        tintLabelLp.rightMargin = (int) (tintStopParams.rightMargin + (tintStopParams.width - tintLabelLp.width) / 2f);
        tintLabelLp.bottomMargin = ScreenSizeAdapter.getInstance().scaleDimen(20);
        binding.tintLabel.setLayoutParams(tintLabelLp);

        RelativeLayout.LayoutParams scaleLp = (RelativeLayout.LayoutParams) binding.scaleGroup.getLayoutParams();
        scaleLp.width = ScreenSizeAdapter.getInstance().scaleDimen(940);
        binding.scaleGroup.setLayoutParams(scaleLp);
        binding.seekBar.setShowCenterLine(false);
        binding.valueText.setContentTextColor(Color.WHITE);
        binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().get28dp());

        RelativeLayout.LayoutParams tempLabelRowLp = (RelativeLayout.LayoutParams) binding.tempLabelRow.getLayoutParams();
        // The temperature label row copies the temperature stop view's width and left margin, and
        // the tint label's bottom margin, so both label rows line up.
        tempLabelRowLp.width = tempStopParams.width;
        tempLabelRowLp.leftMargin = tempStopParams.leftMargin;
        tempLabelRowLp.bottomMargin = tintLabelLp.bottomMargin;
        binding.tempLabelRow.setLayoutParams(tempLabelRowLp);

        RelativeLayout.LayoutParams footParams = (RelativeLayout.LayoutParams) binding.footer.getLayoutParams();
        footParams.height = ScreenSizeAdapter.getInstance().getListHeight();
        binding.footer.setLayoutParams(footParams);

        // Portrait replaces the root height chosen above and places the scale group centred below
        // center_parent at list height.
        if (ScreenSizeAdapter.getInstance().isPortrait()) {
            rootLp.height = ScreenSizeAdapter.getInstance().getPortraitRootHeight();
            scaleLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            scaleLp.addRule(RelativeLayout.BELOW, R.id.center_parent);
            scaleLp.height = ScreenSizeAdapter.getInstance().getListHeight();
            binding.scaleGroup.setLayoutParams(scaleLp);
        } else {
            rootLp.height = ScreenSizeAdapter.getInstance().getRootHeight();
        }

        setupListeners();

        recyclerView = binding.recyclerView;
        items = new ArrayList<>();
        adapter = new WbItemAdapter(context, items, new BasePresenter.IndexListener() {

            // Time of the last accepted tap, used to drop taps arriving within 200 ms of it.
            private long lastClickTime;

            @Override
            public void onIndexChanged(int index) {

            }

            @Override
            public void onIndexReset(int position) {
                // The listener can veto any selection; -1 is an adapter position with no item and
                // is ignored.
                if (listener != null && !listener.canSelect()) {
                    return;
                }
                if (position == -1) {
                    return;
                }
                FilterItemViewModel itemViewModel = items.get(position);
                RecordingSettingsBean settings = itemViewModel.getSettings();
                int depth = settings.getDepth();

                // Tapping the already selected auto mode again switches to manual adjustment
                if (position == selectedIndex &&
                        (depth == 2
                                || depth == 9) && !isAutoMode) {
                    // resetState() clears every item's selection and writes mode 1 to the preset,
                    // then refreshLock() hides the mask for this item because isAutoMode is now
                    // true.
                    isAutoMode = true;
                    resetState();
                    refreshLock(position);
                    updateLabel(position);
                    return;
                }

                // Any other tap clears the flag before refreshLock(), so a depth 2 or 9 item shows
                // the mask and dims the controls.
                isAutoMode = false;
                refreshLock(position);
                // The lock refresh above still runs for a rapid tap, but selection does not: a tap
                // at 1000 ms then 1150 ms selects only once.
                if (System.currentTimeMillis() - lastClickTime < 200) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                selectItem(position);
                updateLabel(position);
            }
        });
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // A click listener makes the panel clickable, so touches on its empty areas are consumed
        // by it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Shows the item's rotation as a string resource only when it is nonzero, the item is selected
     * and its position is 2 or more; otherwise the value text is cleared.
     */
    private void updateLabel(int position) {
        if (items != null) {
            String value = "";
            FilterItemViewModel itemViewModel = items.get(position);
            RecordingSettingsBean settings = itemViewModel.getSettings();
            int rotation = settings.getRotation();
            boolean selected = itemViewModel.isSelected();
            if (rotation != 0 && selected && position > 1) {
                value = getResources().getString(rotation);
            }
            setValueText(value);
        }
    }

    private void refreshLock(int position) {
        isLocked = isItemLocked(position);
        updateAlpha();

    }

    private void updateAlpha() {
        // Controls are fully opaque when locked and use the adapter's disabled alpha otherwise.
        float alpha = isLocked ? 1f : ScreenSizeAdapter.getInstance().getDisabledAlpha();
        binding.tempStopView.setAlpha(alpha);
        binding.seekBar.setAlpha(alpha);
        binding.tintStopView.setAlpha(alpha);
        binding.tintLabel.setAlpha(alpha);
    }

    /**
     * Also sets the mask visibility as a side effect: depth 2 or 9 items are locked with no mask
     * only while isAutoMode is true, and show the mask and are unlocked otherwise; every other
     * item, or a null list, counts as locked with the mask gone.
     */
    private boolean isItemLocked(int position) {
        if (items != null) {
            RecordingSettingsBean settings = items.get(position).getSettings();
            int depth = settings.getDepth();
            if (depth == 2 || depth == 9) {
                if (isAutoMode) {
                    binding.mask.setVisibility(GONE);
                    return true;
                } else {
                    binding.mask.setVisibility(VISIBLE);
                    return false;
                }
            }
        }
        binding.mask.setVisibility(GONE);
        return true;
    }

    public boolean isPanelVisible() {
        return panelVisible;
    }

    private void selectItem(int position) {
        // Despite the names, selected is the previously highlighted item and unselected is the
        // newly tapped one; the listener hears about the new item before any model change.
        FilterItemViewModel selected = items.get(selectedIndex);
        FilterItemViewModel unselected = items.get(position);
        if (listener != null) {
            listener.onItemSelected(unselected.getSettings());
        }
        selected.setSelected(false);
        selected.getSettings().setVisible(false);
        unselected.setSelected(true);
        unselected.getSettings().setVisible(true);
        // Holders are null for items not currently laid out; the model flags set above carry the
        // state for when they are rebound.
        WbItemViewHolder selectedHolder = (WbItemViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedIndex);
        WbItemViewHolder unselectedHolder = (WbItemViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        selectedIndex = position;
        if (selectedHolder != null) {
            selectedHolder.setHighlighted(false);
        }
        if (unselectedHolder != null) {
            unselectedHolder.setHighlighted(true);
        }
    }

    private void setupListeners() {
        binding.mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the mask only acts while unlocked: it locks, sets isAutoMode, writes
                // mode 1 to the preset, removes the mask and notifies onHidden().
                if (!isLocked) {
                    isLocked = true;
                    isAutoMode = true;
                    updateAlpha();
                    resetState();
                    binding.mask.setVisibility(GONE);
                    if (listener != null) {
                        listener.onHidden();
                    }
                }
            }
        });

        binding.tempStopView.setOnStopClick(new FilmStopView.OnStopClickListener() {
            @Override
            public void onStopClick(int position) {

                String temp = tempLabels.get(position);
                // Empty labels are skipped; otherwise the label is parsed as Kelvin and both the
                // stop view and the seek bar are moved to it.
                if(StringUtils.isNotEmpty(temp)){
                    Float value = Float.valueOf(temp);
                    wbTemp = value.intValue();
                    binding.tempStopView.setValue(position, false, formatKelvin(value));
                    binding.seekBar.setValueAndUpdateUI(Float.valueOf(temp));
                    isAutoMode = true;
                    resetState();
                    if (listener != null) {
                        listener.onValueChanged(wbTemp, tint);
                        listener.onSettingChanged();
                    }
                }
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        });
        binding.tintStopView.setOnStopClick(new FilmStopView.OnStopClickListener() {
            @Override
            public void onStopClick(int position) {
                // The tint label is parsed without an emptiness check, and the mode value text is
                // cleared after the preset switches to mode 1.
                Float value = Float.valueOf(tintLabels.get(position));
                tint = value.intValue();
                binding.tintStopView.setValue(position, false, formatTint(value));
                isAutoMode = true;
                resetState();
                setValueText("");
                if (listener != null) {
                    listener.onValueChanged(wbTemp, tint);
                    listener.onSettingChanged();
                }
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        });

        binding.seekBar.setOnProChange(new FilmSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(float value, float progress) {
                // Progress is the Kelvin value itself; it is mapped to a stop position the same
                // way as progressToTemp().
                wbTemp = (int) progress;
                float currentValue = progress - CameraSelector.getWbRange().getMinTemp();
                float pos = currentValue * 1f / tempScale;
                binding.tempStopView.setValue(pos, false, formatKelvin(progress));
                isAutoMode = true;
                // Unlike the stop clicks this only clears the item selection and does not call
                // applyWbMode(); onSettingChanged() is sent once at touch start instead of on
                // every change.
                clearSelection();
                if (listener != null) {
                    listener.onValueChanged(wbTemp, tint);
                }
            }
        });

        binding.seekBar.setOnTouchStateChange(new FilmSeekBar.OnTouchStateChangeListener() {
            @Override
            public void onTouchStart() {
                if (listener != null) {
                    listener.onSettingChanged();
                }
            }

            @Override
            public void onTouchEnd() {

            }
        });
    }

    // Position of a temperature value on the temperature stop view
    public float progressToTemp(int progress) {
        // The int argument means (int) 5600.7 becomes 5600 before mapping, so fractions are
        // dropped.
        return (progress - CameraSelector.getWbRange().getMinTemp()) * 1f / tempScale;
    }

    // Position of a tint value on the tint stop view
    public float progressToTint(int progress) {
        // With a minimum tint of -50, a tint of 15 maps to (15 + 50) / 10 = 6.5.
        return (progress - CameraSelector.getWbRange().getMinTint()) * 1f / tintScale;
    }

    /**
     * Clears all item selections, then switches the preset to mode 1 and applies it.
     */
    private void resetState() {
        clearSelection();
        applyWbMode();
    }

    private String formatKelvin(float progress) {
        // The cast truncates, so 5600.7 gives "5600K".
        return (int) progress + "K";
    }

    private String formatTint(float progress) {
        // The cast truncates toward zero, so -3.9 gives "-3".
        return "" + (int) progress;
    }

    /**
     * Returns this so the call can be chained.
     */
    public WbSettingView setListener(WbListener listener) {
        this.listener = listener;

        return this;
    }

    public void refresh() {
        items.clear();
        tempLabels.clear();
        tintLabels.clear();

        // The white-balance range is reset before any of its bounds are read below.
        CameraSelector.getWbRange().reset();
        PresetBean preset = DeviceManager.getInstance().getCurrentPreset();
        ArrayList<RecordingSettingsBean> availableSettings = CameraSelector.getAvailableSettings();
        for (int i = 0; i < availableSettings.size(); i++) {
            RecordingSettingsBean settings = availableSettings.get(i);
            if (settings.isVisible()) {
                FilterItemViewModel itemViewModel = new FilterItemViewModel();
                itemViewModel.setSettings(settings);
                itemViewModel.setItemViewType(settings.getWidth());
                itemViewModel.setName(settings.getName());
                itemViewModel.setRotation(settings.getRotation());

                // An item is selected when its depth equals the preset's mode; if several match,
                // selectedIndex ends on the last, and if none match it keeps its previous value.
                itemViewModel.setSelected(settings.getDepth() == preset.getWhiteBalanceMode());
                items.add(itemViewModel);
                if (itemViewModel.isSelected()) {
                    selectedIndex = items.size() - 1;
                }
            }
        }
        setListPadding(items);

        refreshLock(selectedIndex);
        updateLabel(selectedIndex);
        // Scrolls the selected item toward the middle only when it is not the first and isAutoMode
        // is false; the offset is half the screen height minus 2 × 25 and 100 scaled units.
        if (selectedIndex > 0 && !isAutoMode) {
            int offset = (int) (ScreenUtils.screenHeight / 2f - ScreenSizeAdapter.getInstance().scaleDimen(25) * 2 - ScreenSizeAdapter.getInstance().scaleDimen(100));
            layoutManager.scrollToPositionWithOffset(selectedIndex, offset);
        }
        adapter.notifyDataSetChanged();

        int maxTemp = CameraSelector.getWbRange().getMaxTemp();

        int minTemp = CameraSelector.getWbRange().getMinTemp();
        binding.seekBar.setMax(maxTemp);
        binding.seekBar.setMin(minTemp);
        // E.g. min 2000 and max 2300 give labels 2000, 2100, 2200, 2300; if the span is not a
        // multiple of 100 the last label falls below max.
        for (int i = minTemp; i <= maxTemp; i = i + tempScale) {
            tempLabels.add(String.valueOf(i));
        }
        binding.tempStopView.setStringDataList(tempLabels);
        float currentTemperature = preset.getTemperature();
        // wbTemp is rounded, while the stop position uses the truncated value through the int
        // cast.
        wbTemp = Math.round(currentTemperature);
        binding.tempStopView.setValue(progressToTemp((int) currentTemperature), false, formatKelvin(currentTemperature));
        binding.seekBar.setValueAndUpdateUI(currentTemperature);

        int maxTint = CameraSelector.getWbRange().getMaxTint();
        int minTint = CameraSelector.getWbRange().getMinTint();
        for (int i = minTint; i <= maxTint; i = i + 10) {
            tintLabels.add(formatTint(i));
        }

        binding.tintStopView.setStringDataList(tintLabels);
        float currentTint = preset.getTint();
        // tint is rounded while the stop position uses the truncated value, matching the
        // temperature handling above.
        tint = Math.round(currentTint);
        binding.tintStopView.setValue(progressToTint((int) currentTint), false, formatTint(currentTint));

    }

    private void clearSelection() {
        for (FilterItemViewModel item : items) {
            item.setSelected(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void applyWbMode() {
        // Writes white-balance mode 1 into the current preset and applies the preset.
        DeviceManager.getInstance().getCurrentPreset().setWhiteBalanceMode(1);
        DeviceManager.getInstance().applyPreset();
    }

    public void show(int duration) {
        panelVisible = true;

        // The mode is read before animating, but the lists are only rebuilt by refresh() once the
        // animation ends.
        isAutoMode = DeviceManager.getInstance().getCurrentPreset().getWhiteBalanceMode() == 1;
        ViewAnimator.animateTranslation(this, 0f, 0f, duration, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(View view) {
                super.onAnimationEnd(view);
                refresh();

            }
        });
    }

    /**
     * The listener parameter is an animation callback and is separate from the WbListener field.
     */
    public void hide(int duration, AnimationEndListener listener) {
        panelVisible = false;
        ViewAnimator.animateTranslation(this, 0f, animOffset, duration, listener);
    }

    private void setValueText(String text) {
        binding.valueText.setText(text);
        TextPaint paint = binding.valueText.getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        RelativeLayout.LayoutParams valueLp = (RelativeLayout.LayoutParams) binding.valueText.getLayoutParams();
        // The view is sized to the measured text width and the font's top-to-bottom height, each
        // plus the stroke width; empty text leaves only the stroke width.
        valueLp.width = (int) (paint.measureText(text) + ScreenSizeAdapter.strokeWidth);
        valueLp.height = (int) (fm.bottom - fm.top + ScreenSizeAdapter.strokeWidth);
        binding.valueText.setLayoutParams(valueLp);
    }


    /**
     * An overload with one value: it sets horizontal padding on the content layout only and leaves
     * this view's own padding untouched.
     */
    public void setPadding(int padding) {
        if (binding.contentLayout != null) {
            binding.contentLayout.setPadding(padding, 0, padding, 0);
        }
    }

    public void setListPadding(ArrayList<FilterItemViewModel> items) {
        // A zero available width skips the margin calculation entirely.
        int width = ScreenUtils.getAvailableWidth(getContext());
        if (width == 0) {
            return;
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(ScreenSizeAdapter.getInstance().get75dp());
        paint.setTypeface(FilmApp.getTypeface());
        int totalLength = 0;
        for (int i = 0; i < items.size(); i++) {
            String itemName = items.get(i).getLabel();
            // The first two items are counted by their label width at the 75dp text size, every
            // later item by a fixed 33dp.
            if (i != 0 && i != 1) {
                totalLength += ScreenUtils.dpToPx(33);
            } else {
                totalLength += paint.measureText(itemName);
            }
        }
        // Margins are only adjusted when the items with default spacing do not fit the width
        if (ScreenUtils.dpToPx(TimingConfig.ITEM_SPACING) * 2 * items.size() + totalLength >= width) {
            // In landscape the leftover width is split evenly to both sides of every item, e.g.
            // width 2000, total 1400, 6 items gives 50 each; portrait sets margins to 0.
            int space = !ScreenSizeAdapter.getInstance().isPortrait() ? (int) ((width - totalLength) / items.size() / 2f) : 0;
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setMargin(space);
            }
        }
    }

    /**
     * Callbacks from the panel: onValueChanged receives wbTemp and tint, canSelect gates item
     * taps, onSettingChanged follows stop clicks and seek-bar touch start, and onHidden follows a
     * mask tap.
     */
    public interface WbListener {

        void onValueChanged(int ge,int fen);

        void onItemSelected(RecordingSettingsBean settings);

        boolean canSelect();

        void onSettingChanged();

        void onHidden();
    }

    public void setValues(int ge, int fen) {
        // External values are ignored while isAutoMode is true; each of temperature and tint is
        // applied only when it differs from the last accepted value, so a repeated setValues(5600,
        // 10) does nothing.
        if (isManualMode()) {
            PresetBean currentPreset = DeviceManager.getInstance().getCurrentPreset();
            if (lastTemp != ge) {
                wbTemp = ge;
                // The stop views are only moved once refresh() has filled their label lists; the
                // seek bar is updated regardless.
                if ( StringUtils.isNotEmpty(tempLabels)) {
                    binding.tempStopView.setValue(progressToTemp(ge), false, formatKelvin(ge));
                }
                binding.seekBar.setValueAndUpdateUI(ge);
                lastTemp = ge;
                currentPreset.setTemperature(wbTemp);
            }
            if (fen != lastTint) {
                tint = fen;
                if (StringUtils.isNotEmpty(tintLabels)) {
                    binding.tintStopView.setValue(progressToTint(fen), false, formatTint(fen));
                }
                lastTint = fen;
                currentPreset.setTint(tint);
            }
            // The preset fields are updated either way, but the preset is only applied to the
            // device while locked.
            if(isLocked){
                DeviceManager.getInstance().applyPreset();
            }
        }

    }

    /**
     * Simply the inverse of isAutoMode.
     */
    private boolean isManualMode() {
        return !isAutoMode;
    }
}
