/*
 * Lays out and wires a settings page: a title, a switch with an info button, labels, notes, and 50
 * Hz and 60 Hz entries. All of them are sized from the screen metrics and ScreenSizeAdapter's
 * scale. init inflates the binding, applyLayout sizes every child, bindListeners attaches the
 * touch, switch and click handlers, and refreshSwitch loads the switch state. The switch state is
 * written under the "hdmi_performance_sp" preference key and read back from that same key.
 * Info-button taps go to an optional InfoClickListener, and PressFeedbackListener dims the button
 * while it is pressed.
 */
package com.lanredor.academy.film.widgets.setting;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanredor.academy.film.widgets.SwitchButton;
import com.lanredor.academy.protake.R;

import unnamed.RecordSettingPage2Binding;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;
import unnamed.SpUtils;

/**
 * 拍摄设置页面2
 */
public class RecordSettingPage2View extends RelativeLayout {

    public RecordSettingPage2Binding binding;

    public int screenWidth;
    /**
     * Set to the screen height by applyLayout; the info button's side is derived from it.
     */
    public int screenDensity;

    public RecordSettingPage2View(Context context) {
        this(context, null);
    }

    public RecordSettingPage2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordSettingPage2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three steps read binding, so inflation comes first. adjustTitleWidth is queued from the
     * end of applyLayout and runs later from the UI queue.
     */
    public final void init() {
        binding = RecordSettingPage2Binding.inflate(LayoutInflater.from(getContext()), this, true);
        applyLayout();
        bindListeners();
        refreshSwitch();
    }

    public interface ButtonClickListener {
    }

    public interface InfoClickListener {
        void onInfoClick();
    }

    public void setOnButtonClick(ButtonClickListener buttonClickListener) {

    }

    /**
     * Null until setOnInfoClick is called; the click handler checks for null, so taps before then
     * do nothing.
     */
    public InfoClickListener infoClickListener;

    public void setOnInfoClick(InfoClickListener infoClickListener) {
        this.infoClickListener = infoClickListener;
    }

    public final void bindListeners() {
        binding.infoButton.setOnTouchListener(new PressFeedbackListener(binding.infoButton));
        binding.hdmiSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public boolean shouldIntercept() {
                return true;
            }

            @Override
            public void onCheckedChanged(SwitchButton button, boolean changed) {
                // Each change is written straight to the preference that refreshSwitch reads back.
                SpUtils.putBoolean("hdmi_performance_sp", changed);
            }
        });
        binding.infoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoClickListener != null) {
                    infoClickListener.onInfoClick();
                }
            }
        });
    }

    public void refreshSwitch() {
        // If the key was never stored, the switch reads as on, since the default passed is true.
        binding.hdmiSwitch.setChecked(false, SpUtils.getBoolean("hdmi_performance_sp", true));
    }

    public final void adjustTitleWidth(){
        binding.titleView.setDrawBorder(false);
        binding.titleView.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers this until after applyLayout has set the title's text size. The
                // width is the measured upper-cased text plus the stroke width, truncated: 200.6
                // px of text and a 4 px stroke give 204 px.
                float width = binding.titleView.getPaint().measureText(getResources().getString(R.string.SETTINGS_PERFORMANCE_MODE).toUpperCase());
                ViewGroup.LayoutParams layoutParams = binding.titleView.getLayoutParams();
                layoutParams.width = (int) (width + ScreenSizeAdapter.strokeWidth);
                binding.titleView.setLayoutParams(layoutParams);
            }
        });
    }

    public final void applyLayout() {
        screenWidth = ScreenUtils.getScreenWidth();
        screenDensity = ScreenUtils.getScreenHeight(getContext());
        // The sizes below are ScreenSizeAdapter dp values times scale, rounded by adding 0.5
        // before the int cast: 27 × 1.5 = 40.5, plus 0.5 gives 41 px.
        float scale = ScreenSizeAdapter.getInstance().getScale();
        int titleTextSize = (int) (ScreenSizeAdapter.getInstance().get27dp() * scale + 0.5f);
        int freqTextSize = (int) (ScreenSizeAdapter.getInstance().get60dp() * scale + 0.5f);
        int leftMargin = ScreenSizeAdapter.getInstance().getHorizontalPadding();
        // A quarter of the width left after both side paddings: 2400 px wide with 100 px padding
        // gives (2400 − 200) / 4 = 550 px, which becomes labelRight's left margin.
        int rightMargin = (screenWidth - leftMargin * 2) / 4;
        int topMargin = (int) (ScreenSizeAdapter.getInstance().get30dp() * scale + 0.5f);
        {
            // Each cast to ConstraintLayout.LayoutParams requires the view to sit directly in a
            // ConstraintLayout in the inflated layout; otherwise it throws ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.titleView.getLayoutParams();
            layoutParams.topMargin = 0;
            binding.titleView.setLayoutParams(layoutParams);
            binding.titleView.setContentTextColor(Color.WHITE);
            binding.titleView.setContentTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            binding.titleView.setTextContent(getResources().getString(R.string.SETTINGS_PERFORMANCE_MODE));
        }
        {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.hdmiSwitch.getLayoutParams();
            // The switch and both labels get the same width, height, top margin and text size, so
            // they match in size.
            layoutParams.width = (int) (ScreenSizeAdapter.getInstance().getCutoutLeft() * scale + 0.5f);
            layoutParams.height = (int) (ScreenSizeAdapter.getInstance().getCutoutTop() * scale + 0.5f);
            layoutParams.topMargin = topMargin;
            layoutParams.leftMargin = leftMargin;
            binding.hdmiSwitch.setLayoutParams(layoutParams);
            binding.hdmiSwitch.setTextSize(ScreenSizeAdapter.getInstance().getTextSize() * scale);
        }
        {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.infoButton.getLayoutParams();
            layoutParams.leftMargin = (int) (ScreenSizeAdapter.getInstance().getPaddingStart() - binding.hdmiSwitch.getViewRealPadding() + ScreenSizeAdapter.getInstance().getTextSizeRatio() + 0.5f);
            // The button is square, its side a fixed fraction of the screen height times scale:
            // for 1080 px and scale 1, 1080 × 0.05227882 ≈ 56.46, which rounds to 56 px.
            layoutParams.width = (int) (screenDensity * 0.05227882f * scale + 0.5f);
            layoutParams.height = (int) (screenDensity * 0.05227882f * scale + 0.5f);
            binding.infoButton.setLayoutParams(layoutParams);
        }
        {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.iconView.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(30f);
            layoutParams.height = ScreenUtils.toPx(30f);
            binding.iconView.setLayoutParams(layoutParams);
        }
        {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.labelLeft.getLayoutParams();
            layoutParams.width = (int) (ScreenSizeAdapter.getInstance().getCutoutLeft() * scale + 0.5f);
            layoutParams.height = (int) (ScreenSizeAdapter.getInstance().getCutoutTop() * scale + 0.5f);
            layoutParams.topMargin = topMargin;
            layoutParams.leftMargin = leftMargin;
            binding.labelLeft.setLayoutParams(layoutParams);
            binding.labelLeft.setTextSize(ScreenSizeAdapter.getInstance().getTextSize() * scale);
        }
        {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.noteLeft.getLayoutParams();
            layoutParams.leftMargin = (int) (ScreenUtils.toPx(2.5f) + ScreenSizeAdapter.getInstance().getTextSizeRatio());
            // The top margin is 90 dp minus the same offset used for the left margin; noteRight
            // repeats it and noteBottom copies the result.
            layoutParams.topMargin = (int) (ScreenSizeAdapter.getInstance().get90dp() - (ScreenUtils.toPx(2.5f) + ScreenSizeAdapter.getInstance().getTextSizeRatio()));
            binding.noteLeft.setLayoutParams(layoutParams);
            binding.noteLeft.setContentTextColor(Color.WHITE);
            binding.noteLeft.setContentTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.noteRight.getLayoutParams();
            layoutParams.topMargin = (int) (ScreenSizeAdapter.getInstance().get90dp() - (ScreenUtils.toPx(2.5f) + ScreenSizeAdapter.getInstance().getTextSizeRatio()));
            binding.noteRight.setLayoutParams(layoutParams);
            binding.noteRight.setContentTextColor(Color.WHITE);
            binding.noteRight.setContentTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.hz50View.getLayoutParams();
            // Unlike the shared topMargin above, this uses get30dp without applying scale.
            layoutParams.topMargin = ScreenSizeAdapter.getInstance().get30dp();
            binding.hz50View.setLayoutParams(layoutParams);
            binding.hz50View.setSettingTextSize(TypedValue.COMPLEX_UNIT_PX, freqTextSize);
            binding.hz50View.setTextColor(Color.WHITE);
            binding.hz50View.setTextForSetting("50 Hz");
        }
        {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.hz60View.getLayoutParams();
            layoutParams.leftMargin = ScreenSizeAdapter.getInstance().getFreqLeft();
            binding.hz60View.setLayoutParams(layoutParams);
            binding.hz60View.setSettingTextSize(TypedValue.COMPLEX_UNIT_PX, freqTextSize);
            binding.hz60View.setTextColor(Color.WHITE);
            binding.hz60View.setTextForSetting("60 Hz");
        }
        {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.labelRight.getLayoutParams();
            layoutParams.width = (int) (ScreenSizeAdapter.getInstance().getCutoutLeft() * scale + 0.5f);
            layoutParams.height = (int) (ScreenSizeAdapter.getInstance().getCutoutTop() * scale + 0.5f);
            layoutParams.topMargin = topMargin;
            // labelRight differs from the other labels only here, taking rightMargin as its left
            // margin.
            layoutParams.leftMargin = rightMargin;
            binding.labelRight.setLayoutParams(layoutParams);
            binding.labelRight.setTextSize(ScreenSizeAdapter.getInstance().getTextSize() * scale);
        }
        {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.noteBottom.getLayoutParams();
            // This block must stay after the noteLeft block, because its top margin is read from
            // noteLeft's params.
            layoutParams.leftMargin = (int) (ScreenUtils.toPx(2.5f) + ScreenSizeAdapter.getInstance().getTextSizeRatio());
            // aligned with the left note
            layoutParams.topMargin = ((ViewGroup.MarginLayoutParams) binding.noteLeft.getLayoutParams()).topMargin;
            binding.noteBottom.setLayoutParams(layoutParams);
            binding.noteBottom.setContentTextColor(Color.WHITE);
            binding.noteBottom.setContentTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        // Called last, so the posted measurement comes after every size set above.
        adjustTitleWidth();
    }

    /**
     * Dims the wrapped view while it is pressed and restores it shortly after release.
     */
    public static class PressFeedbackListener implements View.OnTouchListener {

        public View view;

        public PressFeedbackListener(View view) {
            this.view = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()){
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The 100 ms delay keeps the dim visible briefly after release. The
                    // no-argument Handler posts to the looper of the thread that handles the
                    // touch, and a view disabled in the meantime stays dimmed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (v.isEnabled()) {
                                view.setAlpha(1f);
                            }
                        }
                    }, 100L);
                    break;
                case MotionEvent.ACTION_DOWN:
                    view.setAlpha(0.3f);
                    break;
            }
            // Returning false never consumes the event, so the view's own touch handling still
            // produces the click.
            return false;
        }
    }
}
