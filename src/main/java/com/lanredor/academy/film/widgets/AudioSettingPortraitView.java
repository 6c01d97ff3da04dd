/*
 * A portrait-layout panel for audio recording settings, inflated through data binding, with every
 * child sized from ScreenSizeAdapter. Two option tabs switch the lower area between a list of
 * audio sources and a volume control made of a seek bar and a row of percentage stops. Every user
 * change is passed to audioChangeListener, and most handlers stop early when its canChange()
 * returns false. loadOptions fills the options and the volume stops, then shows the source list.
 * showWithAnimation reads the current preset before choosing which view to show, and onSizeChanged
 * computes the off-screen offset that hideView slides to.
 */
package com.lanredor.academy.film.widgets;

import android.content.Context;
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
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.film.widgets.adapter.layout_manager.AutoLineFeedLayoutManager;
import com.lanredor.academy.protake.R;

import java.util.ArrayList;

import unnamed.AudioSource;
import unnamed.AudioStateHolder;
import unnamed.AnimationEndListener;
import unnamed.BasePresenter;
import unnamed.CameraCapability;
import unnamed.CameraSelector;
import unnamed.CameraSettings;
import unnamed.DeviceManager;
import unnamed.FilterItemViewModel;
import unnamed.ItemAdapter;
import unnamed.ItemViewHolder;
import unnamed.LayoutAudioPortraitSettingBinding;
import unnamed.OptionAdapter;
import unnamed.OptionItem;
import unnamed.OptionViewHolder;
import unnamed.PresetBean;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;
import unnamed.StringUtils;
import unnamed.ViewAnimator;

/**
 * 纵向录制参数设置界面 音频设置
 */
public class AudioSettingPortraitView extends FrameLayout implements View.OnClickListener {
    /**
     * 当前的要隐藏调整的
     */
    public int offsetY;
    /**
     * 选项数据列表
     */
    public ArrayList<OptionItem> optionList = new ArrayList<>();
    /**
     * 音频来源数据列表
     */
    public ArrayList<FilterItemViewModel> itemList = new ArrayList<>();
    /**
     * 选中来源的index
     */
    public int selectedItem;
    /**
     * 选中选项的切换
     */
    public int selectedOption;
    /**
     * 音量调节
     */
    public float volume;
    /**
     * Adapter for the two option tabs; its reset callback switches between the source list and the
     * volume controls.
     */
    public OptionAdapter optionAdapter;
    /**
     * Adapter for the audio source items; its reset callback moves the selection and reports the
     * new source type.
     */
    public ItemAdapter itemAdapter;

    /**
     * Set to true at the start of showWithAnimation and to false in hideView; onSizeChanged reads
     * it to decide whether to hide the panel straight away.
     */
    public boolean shown;
    /**
     * Set in showWithAnimation to true when the current preset's record mode is 1; while it is
     * true, the volume view is dimmed to 0.2 alpha and its seek bar is disabled.
     */
    public boolean micGainEnabled;
    /**
     * Set in showWithAnimation to true when the current preset's time-lapse value is non-zero; it
     * dims and disables the volume controls in the same way as micGainEnabled.
     */
    public boolean levelAdjusted;

    /**
     * Volume stop values 0, 10, …, 100 (11 entries), filled by loadOptions; the last entry sets
     * the seek bar maximum.
     */
    public ArrayList<Integer> volumeValues = new ArrayList<>();
    /**
     * Labels kept index-parallel to volumeValues ("0%" … "100%"); they are handed to the stop
     * view.
     */
    public ArrayList<String> volumeLabels = new ArrayList<>();
    public LayoutAudioPortraitSettingBinding binding;
    /**
     * Receives source, gain and volume changes; when it is null, changes are applied to the UI
     * only.
     */
    public AudioSettingView.AudioSettingListener audioChangeListener;
    /**
     * Kept so the source list's layout manager stays reachable after initAdapters.
     */
    public AutoLineFeedLayoutManager autoLineFeedManager;

    public AudioSettingPortraitView(@NonNull Context context) {
        this(context, null);
    }

    public AudioSettingPortraitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioSettingPortraitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflates the layout and attaches it to this FrameLayout, so the binding's views are
        // children of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_audio_portrait_setting, this, true);

        //audio的textview
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) binding.titleText.getLayoutParams();
        titleParams.bottomMargin = ScreenSizeAdapter.getInstance().getBottomMargin();
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().getTextSize());
        // The title width is the measured width of the upper-cased title plus the stroke width, so
        // the text is not clipped.
        titleParams.width = (int) (binding.titleText.getPaint().measureText(getResources().getString(R.string.RECORDING_SETTINGS_TITLE_AUDIO).toUpperCase()) + ScreenSizeAdapter.strokeWidth);
        binding.titleText.setLayoutParams(titleParams);
        LinearLayout container = binding.container;
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // The height is set here but the container's params are only applied further down, after
        // the other children are sized.
        layoutParams.height = ScreenSizeAdapter.getInstance().getRowHeight();

        setOnClickListener(this);

        //Auto gain TextView
        binding.autoGainText.setContentTextColor(0xFFFFFFFF);
        binding.autoGainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().getIconSize());
        int switchSizeWidth = ScreenSizeAdapter.getInstance().getBarWidth();
        ViewGroup.LayoutParams layoutParams2 = binding.autoGainText.getLayoutParams();
        TextPaint paint = binding.autoGainText.getPaint();
        // The width covers the upper-cased label, the switch bar beside it and the stroke width.
        layoutParams2.width = (int) (paint.measureText(context.getString(R.string.RECORDING_SETTINGS_AUDIO_MICROPHONE_AUTO_GAIN).toUpperCase()) + switchSizeWidth + ScreenSizeAdapter.strokeWidth);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The height is the full font extent (bottom minus top) plus the stroke width.
        layoutParams2.height = (int) ((fontMetrics.bottom - fontMetrics.top) + ScreenSizeAdapter.strokeWidth);
        binding.autoGainText.setLayoutParams(layoutParams2);

        //Mic switch
        binding.micSwitch.setTextSize(ScreenSizeAdapter.getInstance().getTextWidthLarge());
        // These params are changed in place on the object returned by getLayoutParams and are not
        // passed back through setLayoutParams.
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) binding.micSwitch.getLayoutParams();
        layoutParams3.width = ScreenSizeAdapter.getInstance().getCutoutLeft();
        layoutParams3.height = ScreenSizeAdapter.getInstance().getCutoutTop();
        layoutParams3.topMargin = ScreenSizeAdapter.getInstance().getTopMargin();

        //option 列表
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) binding.optionRecycler.getLayoutParams();
        leftParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        binding.optionRecycler.setLayoutParams(leftParams);

        //level行布局
        LinearLayout.LayoutParams maskParams = (LinearLayout.LayoutParams) binding.levelRow.getLayoutParams();
        maskParams.topMargin = ScreenSizeAdapter.getInstance().scaleDimen(20);
        binding.levelRow.setLayoutParams(maskParams);

        //stopview
        ViewGroup.LayoutParams stopParams = binding.stopView.getLayoutParams();
        stopParams.height = ScreenSizeAdapter.getInstance().scaleDimen(100);
        stopParams.width = ScreenSizeAdapter.getInstance().scaleDimen(420);
        binding.stopView.setLayoutParams(stopParams);
        binding.stopView.setTextColor(0xFFFFFFFF);
        binding.stopView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().get75dp());

        RelativeLayout.LayoutParams stopParams1 = (RelativeLayout.LayoutParams) binding.sliderContainer.getLayoutParams();
        stopParams1.topMargin = ScreenSizeAdapter.getInstance().scaleDimen(20);
        stopParams1.leftMargin = ScreenSizeAdapter.getInstance().scaleDimen(90);
        RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) binding.divider.getLayoutParams();
        lineParams.height = ScreenSizeAdapter.getInstance().getDividerHeight();
        binding.divider.setLayoutParams(lineParams);
        container.setLayoutParams(layoutParams);

        //seekbar
        RelativeLayout.LayoutParams seekBarParams = (RelativeLayout.LayoutParams) binding.seekBar.getLayoutParams();
        seekBarParams.width = ScreenSizeAdapter.getInstance().scaleDimen(1000);
        seekBarParams.height = ScreenSizeAdapter.getInstance().getDividerHeight();
        binding.seekBar.setLayoutParams(seekBarParams);
        // Adapters and listeners both use the binding's views, so they must be set up after
        // inflation.
        initAdapters();
        setListeners();
    }

    /**
     * 初始化适配器
     */
    public final void initAdapters() {
        // Option tab callbacks; only onIndexReset acts.
        optionAdapter = new OptionAdapter(getContext(), optionList, new BasePresenter.IndexListener() {
            @Override
            public void onIndexChanged(int index) {
                //nothing to do
            }

            @Override
            public void onIndexReset(int index) {
                OptionItem item = optionList.get(index);
                // The tap is ignored if the tapped option is already selected or is the current
                // index.
                if (item == null) return;
                if (item.isSelected()) {
                    return;
                }
                if (selectedOption == index) return;

                // Deselects the old option in both the model and its visible holder, then selects
                // the new one, so the list and the UI agree.
                OptionItem old = optionList.get(selectedOption);
                old.setSelected(false);
                OptionViewHolder oldHolder = (OptionViewHolder) binding.optionRecycler.findViewHolderForAdapterPosition(selectedOption);
                oldHolder.setSelectedState(false);
                item.setSelected(true);
                OptionViewHolder holder = (OptionViewHolder) binding.optionRecycler.findViewHolderForAdapterPosition(index);
                holder.setSelectedState(item.isSelected());

                //区分两个布局
                setShowView(item.getType() == 0);
                selectedOption = index;
            }
        });
        // Source item callbacks; only onIndexReset acts.
        itemAdapter = new ItemAdapter(getContext(), itemList, new BasePresenter.IndexListener() {
            @Override
            public void onIndexChanged(int index) {
                //nothing to do
            }

            @Override
            public void onIndexReset(int index) {
                // A veto from the listener leaves the selection unchanged.
                if (audioChangeListener != null && !audioChangeListener.canChange()) {
                    return;
                }
                if (selectedItem == index) {
                    return;
                }
                FilterItemViewModel old = itemList.get(selectedItem);
                old.setSelected(false);
                ItemViewHolder oldHolder = (ItemViewHolder) binding.itemRecycler.findViewHolderForAdapterPosition(selectedItem);
                oldHolder.setSelectedState(false);
                FilterItemViewModel item = itemList.get(index);
                item.setSelected(true);
                ItemViewHolder holder = (ItemViewHolder) binding.itemRecycler.findViewHolderForAdapterPosition(index);
                holder.setSelectedState(true);
                // The listener receives the source type, not the list index; selectedItem is
                // updated last.
                AudioSource source = item.getSource();
                if (audioChangeListener != null) {
                    audioChangeListener.onAudioTypeChanged(source.getType());
                }
                selectedItem = index;
            }
        });

        // Options sit in one horizontal row, while source items use the wrapping
        // AutoLineFeedLayoutManager.
        binding.optionRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        autoLineFeedManager = new AutoLineFeedLayoutManager();
        binding.itemRecycler.setLayoutManager(autoLineFeedManager);
        binding.optionRecycler.setAdapter(optionAdapter);
        binding.itemRecycler.setAdapter(itemAdapter);
    }

    public final void setListeners() {
        binding.micSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public boolean isCheckable() {
                // A veto keeps the switch from toggling, so it never shows a gain that is not set.
                return audioChangeListener == null || audioChangeListener.canChange();
            }

            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The same veto is checked again here before the new gain state is reported.
                if (audioChangeListener != null && !audioChangeListener.canChange()) {
                    return;
                }
                if (audioChangeListener != null) {
                    audioChangeListener.onMicGainChanged(isChecked);
                }
            }
        });

        // The seek bar runs from 0 to 1000, its maximum being 100 × 10 in updateVolumeUI. For
        // example, rudeProgress 455 moves the stop position to 4.55, shows "46%" and reports
        // volume 0.455.
        binding.seekBar.setOnProChange(new FilmSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(float progress, float rudeProgress) {
                if (audioChangeListener != null && !audioChangeListener.canChange()) {
                    return;
                }
                binding.stopView.setValue(rudeProgress / 100.0f, false, Math.round(rudeProgress / 10.0f) + "%");
                volume = (rudeProgress * 1.0f) / 1000;
                if (audioChangeListener != null) {
                    audioChangeListener.onVolumeChanged(volume);
                }
            }
        });

        // When the finger is lifted, the listener is told the volume has settled; this call skips
        // the canChange check.
        binding.seekBar.setOnTouchStateChange(new FilmSeekBar.OnTouchStateChangeListener() {
            @Override
            public void onTouchDown() {
                //nothing to do
            }

            @Override
            public void onTouchUp() {
                if (audioChangeListener != null) {
                    audioChangeListener.onVolumeSettled();
                }
            }
        });

        //都是10%之间的音量大小调节
        binding.stopView.setOnStopClick(new FilmStopView.OnStopClickListener() {
            // Tapping a stop sets the volume in whole 10% steps.
            @Override
            public void onStopClick(int index) {
                if (audioChangeListener != null && !audioChangeListener.canChange()) {
                    return;
                }
                // volumeLabels is checked, but volumeValues is read; loadOptions fills both
                // together, so they share indices.
                if (StringUtils.isNotEmpty(volumeLabels)) {
                    // For example, index 3 gives value 30, the seek bar moves to 300 and volume
                    // becomes 0.3. Both the change and the settle are reported at once.
                    int value = volumeValues.get(index);
                    binding.stopView.setCurrentI(index);
                    binding.seekBar.setValueAndUpdateUI(value * 10);
                    volume = (value * 1.0f) / 100;
                    if (audioChangeListener != null) {
                        audioChangeListener.onVolumeChanged(volume);
                        audioChangeListener.onVolumeSettled();
                    }
                }
            }

            @Override
            public boolean isStopEnabled() {
                // Stop taps are refused while the seek bar is being dragged, so the two inputs do
                // not fight.
                return !binding.seekBar.isDragging();
            }
        });
    }

    @Override
    public void onClick(View v) {
        //nothing to do
    }


    /**
     * 两个布局之间切换
     *
     * @param showItem item还是volume
     */
    private void setShowView(boolean showItem) {
        // The source list and the stop view swap visibility through alpha: the one being shown
        // gets 1 and the other gets 0.
        float itemRecyclerAlpha = showItem ? 1.0f : 0;
        float stopAlpha = showItem ? 0 : 1.0f;
        binding.itemRecycler.setAlpha(itemRecyclerAlpha);
        binding.itemRecycler.setEnabled(showItem);//如果为true 那么证明需要显示item
        binding.stopView.setAlpha(stopAlpha);
        binding.stopView.setVisibility(showItem ? GONE : VISIBLE);
        binding.micSwitch.setVisibility(showItem ? View.GONE : View.VISIBLE);

        // In the volume view with either preset flag set, the controls are dimmed to 0.2;
        // otherwise they follow the stop view's alpha.
        float disableAlpha = (micGainEnabled || levelAdjusted) && !showItem ? 0.2f : stopAlpha;
        binding.seekBar.setAlpha(disableAlpha);
        binding.autoGainText.setAlpha(disableAlpha);
        binding.micSwitch.setAlpha(disableAlpha);

        //启用滑动seekbar，以及最下面一条
        boolean enabled = false;
        // The seek bar and the gain row are enabled only in the volume view when neither preset
        // flag is set.
        if (!showItem && !micGainEnabled && !levelAdjusted) {
            enabled = true;
        }
        binding.seekBar.setEnabled(enabled);
        binding.autoGainText.setEnabled(enabled);
        binding.micSwitch.setEnabled(enabled);
        // In the volume view, the mic switch state depends on camera support and on the current
        // preset.
        if (!showItem) {
            binding.micSwitch.setEnabled(true);
            boolean hasMicGain = CameraSelector.getInstance().hasAudioGain();
            CameraCapability cameraCapability = CameraSettings.getInstance().getRange();
            // When audio gain is supported, record mode 1 or a non-zero time-lapse forces the
            // switch off and disabled. Otherwise the switch state is driven by hasMicGain and it
            // follows the enabled flag.
            if (cameraCapability != null && cameraCapability.isSupportAudioGain()) {
                PresetBean presetBean = DeviceManager.getInstance().getCurrentPreset();
                if (presetBean.getRecordMode() == 1 || presetBean.getTimeLapse() != 0) {
                    binding.micSwitch.setCheckedEnabled(false, false);
                    binding.micSwitch.setEnabled(false);
                } else {
                    binding.micSwitch.setCheckedEnabled(false, hasMicGain);
                    binding.micSwitch.setEnabled(enabled);
                }
            } else {
                //先隐藏吧
                binding.sliderContainer.setVisibility(GONE);
            }
        }
        // Each view reloads its own data whenever it is shown.
        if (showItem) {
            reloadItems();
        } else {
            updateVolumeUI();
        }
        // The stop view stays enabled, but its hint shows only when the volume controls are
        // usable.
        binding.stopView.setEnabled(true);
        if (enabled) {
            binding.stopView.showHint();
        } else {
            binding.stopView.hideHint();
        }
    }

    /**
     * 更新音量大小的UI
     */
    public final void updateVolumeUI() {
        // Nothing happens until loadOptions has filled both lists.
        if (StringUtils.isNotEmpty(volumeValues) && StringUtils.isNotEmpty(volumeLabels)) {
            // The preset's audio level is pushed into CameraSelector and then read back, so the UI
            // shows the value CameraSelector holds.
            float level = DeviceManager.getInstance().getCurrentPreset().getAudioLevel();
            CameraSelector.getInstance().setVolume(level);
            float selectedLevel = CameraSelector.getInstance().getVolume();
            // With values up to 100, the seek bar maximum is 1000. For example, level 0.5 puts the
            // seek bar at 500, the stop position at 5 and the label at "50%".
            int maxValue = volumeValues.get(volumeValues.size() - 1);
            binding.seekBar.setMax(maxValue * 10);
            binding.seekBar.setMin(0);
            binding.seekBar.setValueAndUpdateUI(selectedLevel * 100 * 10);
            binding.stopView.setStringDataList(volumeLabels);
            binding.stopView.setValue(selectedLevel * 10, false, Math.round(selectedLevel * 100) + "%");
        }
    }

    /**
     * 重新加载底部列表的数据
     */
    public void reloadItems() {
        // The list is rebuilt from scratch each time, after refreshing the mic and level state.
        itemList.clear();
        AudioStateHolder.getInstance().refresh();
        boolean mic = AudioStateHolder.getInstance().isMicOn();
        boolean level = AudioStateHolder.getInstance().isLevelOn();
        ArrayList<AudioSource> sources = CameraSelector.getInstance().getAudioSources();
        // resolveAudioType may notify the listener and rewrite CameraSelector's audio type before
        // the items are built.
        int defaultSource = resolveAudioType(CameraSelector.getInstance().getAudioType());
        for (int i = 0; i < sources.size(); i++) {
            AudioSource source = sources.get(i);
            FilterItemViewModel model = new FilterItemViewModel();
            model.setSource(source);
            model.setTitle(source.getTitle());
            model.setIconRes(source.getIconRes());
            // A type 1 source is enabled only while the mic state is off, and a type 2 source only
            // while the level state is off.
            if (source.getType() == 1) {
                model.setEnabledItem(!mic);
            } else if (source.getType() == 2) {
                model.setEnabledItem(!level);
            } else {
                // Any other source type is disabled. If both mic and level are off, the default
                // falls back to type 0.
                model.setEnabledItem(false);

                if (!mic && !level) {
                    defaultSource = 0;
                }
            }
            // Every source item uses view type 6.
            model.setItemViewType(6);
            // An item is selected when its source type equals the resolved default. selectedItem
            // receives that type value.
            model.setSelected(source.getType() == defaultSource);
            if (source.getType() == defaultSource) {
                selectedItem = defaultSource;
            }
            itemList.add(model);
        }
        // Sizes are applied before the adapter is notified, so the rebound items use the new
        // dimensions.
        applyItemScale();
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps a stored audio type to one that can be used with the current mic and level state,
     * notifying the listener of the choice.
     */
    public final int resolveAudioType(int audioType) {
        switch (audioType) {
            // Type 0 is reported to the listener and kept, without writing CameraSelector.
            case 0: {
                if (audioChangeListener != null) {
                    audioChangeListener.onAudioSourceChanged(0);
                }
                return 0;
            }
            // Type 1 is kept only while the mic is on. It falls back to type 2 if the level is on,
            // otherwise to 0, and each fallback is written to CameraSelector.
            case 1: {
                if (AudioStateHolder.getInstance().isMicOn()) {
                    return 1;
                }
                if (AudioStateHolder.getInstance().isLevelOn()) {
                    if (audioChangeListener != null) {
                        audioChangeListener.onAudioSourceChanged(2);
                    }
                    CameraSelector.getInstance().setAudioType(2);
                    return 2;
                }

                if (audioChangeListener != null) {
                    audioChangeListener.onAudioSourceChanged(0);
                }
                CameraSelector.getInstance().setAudioType(0);
                return 0;
            }
            // Type 2 mirrors type 1. For example, if the level is off and the mic is on, the
            // listener gets 1, CameraSelector is set to 1 and 1 is returned.
            case 2: {
                if (AudioStateHolder.getInstance().isLevelOn()) {
                    return 2;
                }
                if (AudioStateHolder.getInstance().isMicOn()) {
                    if (audioChangeListener != null) {
                        audioChangeListener.onAudioSourceChanged(1);
                    }
                    CameraSelector.getInstance().setAudioType(1);
                    return 1;
                }

                if (audioChangeListener != null) {
                    audioChangeListener.onAudioSourceChanged(0);
                }
                CameraSelector.getInstance().setAudioType(0);
                return 0;
            }
        }
        // Any other value returns 0 with no notification and no write.
        return 0;
    }

    public void setAudioChangeListener(AudioSettingView.AudioSettingListener listener) {
        this.audioChangeListener = listener;
    }

    /**
     * 带有动画效果显示
     */
    public void showWithAnimation(int duration) {
        // shown is set before the animation starts, so isShowing is true for the whole slide-in.
        shown = true;
        ViewAnimator.animateTranslation(this, 0, 0, duration, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(View target) {
                super.onAnimationEnd(target);
                if (optionAdapter != null) {
                    optionAdapter.notifyDataSetChanged();
                }
                if (itemAdapter != null) {
                    itemAdapter.notifyDataSetChanged();
                }
                //判断当前的状态
                PresetBean bean = DeviceManager.getInstance().getCurrentPreset();
                // The preset flags are refreshed only here, after the slide-in, and are then used
                // by setShowView.
                micGainEnabled = bean.getRecordMode() == 1;
                levelAdjusted = bean.getTimeLapse() != 0;
                // Option index 0 shows the source list; any other index shows the volume controls.
                setShowView(selectedOption == 0);
            }
        });
    }

    /**
     * 带有动画效果隐藏
     */
    public void hideView(int duration, AnimationEndListener listener) {
        shown = false;
        // The panel slides down by offsetY, computed in onSizeChanged, and the caller's listener
        // runs when the slide ends.
        ViewAnimator.animateTranslation(this, 0, offsetY, duration, listener);
    }

    public boolean isShowing() {
        return shown;
    }

    public void loadOptions() {
        // Clears earlier data so repeated calls do not add duplicates.
        optionList.clear();
        volumeValues.clear();
        volumeLabels.clear();
        String mic = getContext().getString(R.string.RECORDING_SETTINGS_AUDIO_MICROPHONE).toUpperCase();
        OptionItem item1 = new OptionItem(0, mic, R.string.RECORDING_SETTINGS_AUDIO_MICROPHONE);
        // The first option starts selected and selectedOption is reset to match.
        item1.setSelected(true);
        selectedOption = 0;
        optionList.add(item1);

        String level = getContext().getString(R.string.RECORDING_SETTINGS_AUDIO_LEVEL).toUpperCase();
        OptionItem item2 = new OptionItem(1, level, R.string.RECORDING_SETTINGS_AUDIO_LEVEL);
        item2.setSelected(false);
        optionList.add(item2);
        //0-100%
        for (int i = 0; i <= 10; i++) {
            volumeValues.add(i * 10);
            volumeLabels.add((i * 10) + "%");
        }
        // Always starts on the source list, which also reloads the items.
        setShowView(true);
        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 尺寸确定后计算隐藏时的位移，未显示时直接隐藏
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, h 600, screenHeight 2400 and safeInset 100 give 600 + 1150 = 1750. A panel
        // that is not shown is moved there with zero duration, so it starts off-screen.
        offsetY = (int) (h + (ScreenUtils.screenHeight - ScreenUtils.safeInset) / 2.0f);
        if (!shown) {
            hideView(0, null);
        }
    }

    /**
     * Overloads setPadding with a single value that is applied only to the container's left and
     * right edges.
     */
    public void setPadding(int horizontalGap) {
        if (binding.container != null) {
            binding.container.setPadding(horizontalGap, 0, horizontalGap, 0);
        }
    }

    /**
     * Each source item becomes a square of get75dp() × the computed scale.
     */
    public void applyItemScale() {
        float scale = computeTextScale();
        for (FilterItemViewModel viewModel : itemList) {
            viewModel.setWidth((int) (ScreenSizeAdapter.getInstance().get75dp() * scale));
            viewModel.setHeight((int) (ScreenSizeAdapter.getInstance().get75dp() * scale));
        }
    }

    /**
     * 计算Title的总宽度，宽度超出可用宽度时返回缩小比例
     */
    public final float computeTextScale() {
        // Adds up the title widths of all items, measured with the app typeface at the get75dp()
        // text size.
        float calTitleWidth = 0;
        Paint paint1 = new Paint();
        paint1.setTextSize(ScreenSizeAdapter.getInstance().get75dp());
        paint1.setTypeface(FilmApp.getTypeface());
        for (FilterItemViewModel item : itemList) {
            //测量item的宽度
            if (item.getTitleResId() != 0) {
                // An item's resource title is measured when its id is non-zero; otherwise its
                // plain title is measured. Each item also adds two get75dp() paddings and 2px.
                calTitleWidth += paint1.measureText(FilmApp.getInstance().getResources().getString(item.getTitleResId()));
                calTitleWidth += ScreenSizeAdapter.getInstance().get75dp() * 2;
            } else {
                calTitleWidth += paint1.measureText(item.getTitle());
                calTitleWidth += ScreenSizeAdapter.getInstance().get75dp() * 2;
            }
            calTitleWidth += 2.0f;
        }
        // The available width is the screen width less 15dp on each side.
        float totalWidth = ScreenUtils.screenWidth - ScreenUtils.dpToPx(15.0f) * 2;
        // For example, titles totalling 1000px against 800px available give a scale of 0.8. An
        // empty list sums to 0 and gets 1.
        if (calTitleWidth > totalWidth) {
            //缩小比例
            return (totalWidth / calTitleWidth);
        }
        return 1;
    }
}
