/*
 * Full-screen guide overlay that explains camera modes. It inflates a data-bound layout into
 * itself and fills the close button, title and description with localized strings. It shows an
 * auto or pro icon, plus two indicator dots, from the app state's pro flag. layoutViews first
 * refreshes those texts and the mode, then sizes and places the guide's views from screen and
 * navigation sizes scaled through ScreenSizeAdapter; several margins are derived from params
 * computed earlier in the same pass. show makes the overlay visible and starts a pulse on
 * scaleDot; tapping the close mask only notifies the OnCloseListener, which is left to call hide.
 */
package com.lanredor.academy.film.widgets.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.film.widgets.FilmPointView;
import com.lanredor.academy.film.widgets.StrokeTextView;
import com.lanredor.academy.film.widgets.StrokeTextView2;
import com.lanredor.academy.protake.R;

import unnamed.AnimationEndListener;
import unnamed.DeviceManager;
import unnamed.LayoutModeHintDialogBinding;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;
import unnamed.ViewAnimator;

public class ModeHintDialog extends FrameLayout {
    public LayoutModeHintDialogBinding binding;
    /**
     * Null until setOnCloseListener is called; while null, taps on the close mask do nothing.
     */
    public OnCloseListener closeListener;
    public boolean proMode;//当前模式

    public interface OnCloseListener {
        void onClose();
    }

    public ModeHintDialog(@NonNull Context context) {
        this(context, null);
    }

    public ModeHintDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModeHintDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    /**
     * Fades only closeMask to transparent over 100 ms, then hides the whole overlay. show restores
     * closeMask's alpha.
     */
    public void hide() {
        // Only closeMask is animated; the overlay turns GONE when that fade ends, and the 0 alpha
        // it leaves behind is why show resets it.
        ViewAnimator.animateAlpha(binding.closeMask, 0f, 100, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(View view) {
                super.onAnimationEnd(view);
                setVisibility(GONE);
                view.clearAnimation();
            }
        });
    }

    public final void inflateBinding() {
        // Attaching to this FrameLayout makes the layout its child; the binding must exist before
        // bindCloseClick runs.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_mode_hint_dialog, this, true);
        bindCloseClick();
    }

    public final void refreshTexts() {
        // The same upper-cased string is measured in layoutViews to size this button, so both
        // places must keep using the same transformation.
        applyText(binding.closeButton, getResources().getString(R.string.GUIDE_BUTTON_CLOSE).toUpperCase());
        applyText(binding.titleText, getResources().getString(R.string.GUIDE_TITLE_CAMERA_MODES));
        applyText(binding.descText, getResources().getString(R.string.GUIDE_DESC_CAMERA_MODES));
        // Stored before updateMode so the field and the displayed icon agree.
        proMode = DeviceManager.getInstance().getAppState().isProMode();
        updateMode(proMode);
    }

    /**
     * Sizes and positions the guide's views for the current screen.
     */
    public void layoutViews() {
        // Runs first so the texts, typeface and mode are applied before any text is measured
        // below.
        refreshTexts();
        // Half the width left after the navigation width, e.g. (2400 - 2280) / 2 = 60 px; used as
        // a horizontal inset.
        float padding = (ScreenUtils.screenWidth - ScreenUtils.getNavigationWidth(getContext())) / 2.0f;
        float bottomPadding = (ScreenUtils.screenHeight - ScreenUtils.getNavigationHeight(getContext())) / 2.0f;
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) binding.closeButton.getLayoutParams();
        // Width is the measured text plus stroke2Dp, so the outlined text fits without clipping.
        closeParams.width = (int) (binding.closeButton.getPaint().
                measureText(getResources().getString(R.string.GUIDE_BUTTON_CLOSE).toUpperCase()) + ScreenSizeAdapter.stroke2Dp);
        binding.closeButton.setLayoutParams(closeParams);

        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) binding.titleText.getLayoutParams();
        titleParams.topMargin = ScreenSizeAdapter.getInstance().scaleDimen(30);
        titleParams.width = (int) (binding.titleText.getPaint().
                measureText(getResources().getString(R.string.GUIDE_TITLE_CAMERA_MODES))
                + ScreenSizeAdapter.stroke2Dp + 0.5f);
        binding.titleText.setLayoutParams(titleParams);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) binding.modeIcon.getLayoutParams();
        params1.width = ScreenSizeAdapter.getInstance().scaleDimen(113);
        params1.height = ScreenSizeAdapter.getInstance().scaleDimen(113);

        RelativeLayout.LayoutParams bigParams = (RelativeLayout.LayoutParams) binding.bigCircle.getLayoutParams();
        // The circle is 2.5 times the short side, e.g. 1080 gives 2700.
        bigParams.width = (int) (ScreenSizeAdapter.getInstance().getScreenShortSide() * 2.5f);
        bigParams.height = bigParams.width;
        // With 2700 and 1080, the first term is -810, which pushes the circle's lower part off the
        // bottom edge before the scaled 10 and bottomPadding are added back.
        bigParams.bottomMargin = (int) (-(bigParams.width - ScreenSizeAdapter.getInstance().getScreenShortSide()) / 2.0f + ScreenSizeAdapter.getInstance().scaleDimen(10) + bottomPadding);
        // Subtracting half of the circle-minus-icon width centers the large circle over an
        // icon-wide slot; params1.width is already scaled here because params1 was changed in
        // place above.
        bigParams.rightMargin = (int) (ScreenSizeAdapter.getInstance().getTextPadding() + ScreenSizeAdapter.getInstance().scaleDimen(171) + padding - (bigParams.width - params1.width) / 2f);
        binding.bigCircle.setLayoutParams(bigParams);

        RelativeLayout.LayoutParams dotParams = (RelativeLayout.LayoutParams) binding.scaleDot.getLayoutParams();
        dotParams.width = dotParams.height = (int) (ScreenSizeAdapter.getInstance().getScreenShortSide());
        binding.scaleDot.setLayoutParams(dotParams);

        // params1 is only committed here, after its width has been used for bigCircle and is still
        // needed for scaleRing.
        binding.modeIcon.setLayoutParams(params1);

        RelativeLayout.LayoutParams modeLabelParams = (RelativeLayout.LayoutParams) binding.modeLabel.getLayoutParams();
        // Depends on bigParams.bottomMargin from above; it works out to -bigBottom + scaled 39 +
        // bottomPadding, so the label tracks the circle's offset.
        modeLabelParams.bottomMargin = (int) (-(bigParams.bottomMargin - ScreenSizeAdapter.getInstance().scaleDimen(39) - bottomPadding));
        binding.modeLabel.setLayoutParams(modeLabelParams);

        RelativeLayout.LayoutParams scaleParams = (RelativeLayout.LayoutParams) binding.scaleRing.getLayoutParams();
        scaleParams.width = (int) (ScreenSizeAdapter.getInstance().getScreenShortSide());
        // dotParams.width equals the short side, so the ring stays square like the dot.
        scaleParams.height = dotParams.width;
        // Same centering as bigCircle: the ring shifts by half of how much it is wider than the
        // icon.
        scaleParams.rightMargin = (int) (ScreenSizeAdapter.getInstance().getTextPadding() - (scaleParams.width - params1.width) / 2f);
        binding.scaleRing.setLayoutParams(scaleParams);

        // Both views draw from these stored sizes rather than from their laid-out bounds.
        binding.scaleDot.setSize(scaleParams.width, scaleParams.height);
        binding.scaleRing.setSize(scaleParams.width, scaleParams.height);

        LinearLayout.LayoutParams pointsParams = (LinearLayout.LayoutParams) binding.pointsLayout.getLayoutParams();
        pointsParams.bottomMargin = -ScreenSizeAdapter.getInstance().scaleDimen(16);
        binding.pointsLayout.setLayoutParams(pointsParams);

        int width = ScreenSizeAdapter.getInstance().scaleDimen(435);
        // One width caps the description and sizes the content container, so the two columns
        // match.
        binding.descText.setMaxWidth(width);
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) binding.contentContainer.getLayoutParams();
        contentParams.width = width;
        contentParams.rightMargin = (int) (padding + ScreenSizeAdapter.getInstance().scaleDimen(70));
        contentParams.topMargin = (int) (ScreenSizeAdapter.getInstance().scaleDimen(430) + bottomPadding);
        binding.contentContainer.setLayoutParams(contentParams);

        RelativeLayout.LayoutParams descParams = (RelativeLayout.LayoutParams) binding.descText.getLayoutParams();
        descParams.topMargin = ScreenSizeAdapter.getInstance().scaleDimen(35);
        descParams.width = width;
        descParams.rightMargin = (int) (ScreenSizeAdapter.getInstance().scaleDimen(70) + padding);
        descParams.height = ScreenSizeAdapter.getInstance().scaleDimen(500);
        binding.descText.setLayoutParams(descParams);

        RelativeLayout.LayoutParams closeIconParams = (RelativeLayout.LayoutParams) binding.closeIcon.getLayoutParams();
        // Combines the container's and the close button's right margins, less the top inset.
        closeIconParams.rightMargin = contentParams.rightMargin + closeParams.rightMargin - ScreenSizeAdapter.getInstance().getTopInset();
        float textWidth = binding.closeButton.getPaint().measureText(getResources().getString(R.string.GUIDE_BUTTON_CLOSE).toUpperCase());
        // Places the 44 dp icon so its center sits half the close text's width below the
        // container's top.
        closeIconParams.topMargin = (int) (contentParams.topMargin - ScreenUtils.dp(44) / 2f + textWidth / 2f);
        closeIconParams.width = closeIconParams.height = ScreenUtils.dp(44);
        binding.closeIcon.setLayoutParams(closeIconParams);

        RelativeLayout.LayoutParams dotParams2 = (RelativeLayout.LayoutParams) binding.dot.getLayoutParams();
        dotParams2.width = dotParams2.height = ScreenUtils.dp(8);
        dotParams2.rightMargin = ScreenSizeAdapter.getInstance().scaleDimen(15);
        binding.dot.setLayoutParams(dotParams2);
    }

    public final void bindCloseClick() {
        // Without a close mask no click handler is set, and show does nothing either.
        if (binding.closeMask != null) {
            binding.closeMask.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only reports the close; hiding is left to the listener.
                    if (closeListener != null) {
                        closeListener.onClose();
                    }
                }
            });
        }
    }

    public void show() {
        if (binding.closeMask != null) {
            setVisibility(VISIBLE);
            binding.closeMask.setAlpha(1f);
            // Restarted on each show, running for what is passed as 2000.
            ViewAnimator.animatePulse(binding.scaleDot, 1.0f, 2.5f, 0.8f, 0f, 2000,null);
        }
    }

    public void updateMode(boolean pro) {
        if (pro) {
            binding.modeIcon.setImageResource(R.drawable.icon_50_mode_pro);
        } else {
            binding.modeIcon.setImageResource(R.drawable.icon_50_mode_auto);
        }
        // Assumes pointsLayout holds at least two FilmPointView children; both are reset to
        // inactive and resized before one is turned on.
        for (int i = 0; i < 2; i++) {
            FilmPointView child = (FilmPointView) binding.pointsLayout.getChildAt(i);
            child.setActive(false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            layoutParams.width = layoutParams.height = ScreenSizeAdapter.getInstance().get21dp();
            // The first dot gets a right margin and the second a left margin, so the gap between
            // them is twice get6dp.
            if (i == 0) {
                layoutParams.rightMargin = ScreenSizeAdapter.getInstance().get6dp();
            } else {
                layoutParams.leftMargin = ScreenSizeAdapter.getInstance().get6dp();
            }
            child.setLayoutParams(layoutParams);
        }
        // Index 1 marks pro and index 0 marks auto.
        if (pro) {
            ((FilmPointView) binding.pointsLayout.getChildAt(1)).setActive(true);
        } else {
            ((FilmPointView) binding.pointsLayout.getChildAt(0)).setActive(true);
        }
    }

    public final void applyText(StrokeTextView textView, String text) {
        textView.setTypeface(FilmApp.getAppTypeface());
        textView.setStroke(0,
                ScreenSizeAdapter.getInstance().get27dp());
        textView.setText(text);
        textView.setContentTextColor(ScreenSizeAdapter.getInstance().getMediumMargin());
    }

    public final void applyText(StrokeTextView2 textView, String text) {
        // Multiplying by 1.0f forces float division; e.g. 27 and 36 would give 0.75 times
        // getPaddingDp.
        float scale = ScreenSizeAdapter.getInstance().get27dp() * 1.0f / ScreenSizeAdapter.getInstance().get36dp() * ScreenSizeAdapter.getInstance().getPaddingDp();
        textView.setTypeface(FilmApp.getAppTypeface());
        textView.setStrokeWidth(ScreenSizeAdapter.getInstance().get27dp());
        textView.setContentTextColor(ScreenSizeAdapter.getInstance().getMediumMargin());
        textView.setTextScale(scale);
        textView.setText(text);
        // Called last so the stroke is applied to the final text, typeface and scale.
        textView.applyStroke();
    }
}
