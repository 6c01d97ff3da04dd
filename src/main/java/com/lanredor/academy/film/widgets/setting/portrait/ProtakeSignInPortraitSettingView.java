/*
 * Builds a portrait settings panel with subscribe, restore-purchase, sign-out, dismiss, terms,
 * privacy and support controls. The three-argument constructor inflates the view binding, then
 * applyStyles sizes and spaces every element from the ScreenSizeAdapter scale factor, then
 * setupClickListeners wires each control. Each tap forwards to one ProtakeSignInListener held in a
 * field, while paired touch listeners dim the pressed view. Subscription status read from
 * SubscriptionManager decides whether the dismiss row and close icon are shown, and setLoading
 * fades those two views in opposite directions.
 */
package com.lanredor.academy.film.widgets.setting.portrait;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Spannable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.film.widgets.RoundButton;
import com.lanredor.academy.protake.R;

import unnamed.AccountHelper;
import unnamed.AccountManager;
import unnamed.AnimationEndListener;
import unnamed.ProtakeSignInPortraitBinding;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;
import unnamed.SpannableHelper;
import unnamed.StringUtils;
import unnamed.SubscriptionManager;
import unnamed.ViewAnimator;

public class ProtakeSignInPortraitSettingView extends FrameLayout {
    /**
     * Created in initView during construction. Every other method reads views through it, so it is
     * non-null once the constructor returns.
     */
    public ProtakeSignInPortraitBinding binding;
    /**
     * Stays null until setOnClickListener is called. Each click handler checks it, so taps before
     * then do nothing beyond the press dimming.
     */
    public ProtakeSignInListener listener;
    /**
     * Recomputed by updateSubscriptionVisibility: true whenever the subscription status is
     * anything other than 0.
     */
    public boolean subscribed;

    /**
     * Each callback matches one tappable region wired in setupClickListeners. onDismissClick
     * arrives 100 ms after the tap, and the others arrive at once.
     */
    public interface ProtakeSignInListener {
        void onDismissClick();

        void onSignOutClick();
        void onSubscribeClick();

        void onRestoreClick();

        void onTermsClick();

        void onPrivacyClick();

        void onSupportClick();
    }

    /**
     * Overloads View's own setOnClickListener with a different parameter type. It only stores the
     * callback, registers nothing with the view, and replaces any earlier callback.
     */
    public void setOnClickListener(ProtakeSignInListener listener) {
        this.listener = listener;
    }

    /**
     * With signIn true, the label shows the sign-out text, but the sign-out row appears only if
     * AccountHelper also reports a signed-in account. With signIn false, the label shows the
     * sign-in text and the row is always hidden.
     */
    public void setSignState(boolean signIn) {
        if (signIn) {
            setTextRes(binding.signLabel, R.string.LABEL_SIGN_OUT);
            if (AccountHelper.isSignedIn()) {
                binding.signOutLayout.setVisibility(VISIBLE);
            } else {
                binding.signOutLayout.setVisibility(GONE);
            }
        } else {
            setTextRes(binding.signLabel, R.string.LABEL_SIGN_IN);
            binding.signOutLayout.setVisibility(GONE);
        }
    }

    /**
     * Multiplier that dp() passes to ScreenSizeAdapter. applyStyles assigns it before its first
     * dp() call.
     */
    public float scale;

    public ProtakeSignInPortraitSettingView(@NonNull Context context) {
        this(context, null);
    }

    public ProtakeSignInPortraitSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors both chain here, so every way of creating the view inflates, styles
     * and wires it exactly once.
     */
    public ProtakeSignInPortraitSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Order matters: applyStyles and setupClickListeners both read views from binding, so
     * inflation must come first.
     */
    public final void initView() {
        // Passing this with attachToRoot true adds the inflated layout as a child of this
        // FrameLayout.
        binding = ProtakeSignInPortraitBinding.inflate(LayoutInflater.from(getContext()), this, true);
        applyStyles();
        setupClickListeners();
    }

    /**
     * Sets every size, margin, padding, typeface and text on the panel. Most values go through
     * dp(), so they follow the current scale factor.
     */
    public final void applyStyles() {
        // Must come first; every dp() call below reads this value.
        scale = ScreenSizeAdapter.getInstance().getScaleFactor();

        binding.contentLayout.setPadding(ScreenSizeAdapter.getInstance().getHorizontalPadding(),
                0, ScreenSizeAdapter.getInstance().getHorizontalPadding(), 0);

        RoundButton button = binding.subscribeButton;
        button.setRadius(ScreenSizeAdapter.getInstance().getMediumMargin());
        button.setShadowEnabled(true);
        button.setButtonHeight(dp(60));
        // The size is given in raw pixels (COMPLEX_UNIT_PX), so the scaled value is not converted
        // for density again.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().get36dp() * scale);
        button.setContentTextColor(Color.BLACK);
        button.setContentText(getResources().getString(R.string.BUTTON_SUBSCRIBE).toUpperCase());
        button.refresh();

        ConstraintLayout.LayoutParams buttonParams = (ConstraintLayout.LayoutParams) binding.subscribeButton.getLayoutParams();
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(ScreenSizeAdapter.getInstance().get36dp() * scale);
        textPaint.setTypeface(FilmApp.getTypeface());
        // Width is the measured upper-case label plus a scaled 108 of horizontal room. For
        // example, a label measuring 200 px with scaleDimen(108) returning 108 gives 308. The int
        // cast drops the fraction.
        buttonParams.width = (int)(textPaint.measureText(getResources().getString(R.string.BUTTON_SUBSCRIBE).toUpperCase()) +
                ScreenSizeAdapter.getInstance().scaleDimen(108));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Height is the font's full line extent (bottom minus top) plus a scaled 60. For example,
        // top −40 and bottom 10 give 50, plus 60 makes 110.
        buttonParams.height = (int)((fm.bottom - fm.top) + ScreenSizeAdapter.getInstance().scaleDimen(60));
        buttonParams.topMargin = dp(50);
        binding.subscribeButton.setLayoutParams(buttonParams);

        ConstraintLayout.LayoutParams lineParams = (ConstraintLayout.LayoutParams) binding.divider.getLayoutParams();
        lineParams.height = dp(2);
        binding.divider.setLayoutParams(lineParams);
        binding.divider.setBackgroundColor(Color.WHITE);

        binding.termsText.setPadding(0, dp(30), 0, 0);
        binding.privacyText.setPadding(0, dp(30), 0, 0);
        binding.supportText.setPadding(0, dp(30), 0, 0);

        binding.restoreLayout.setPadding(dp(40), dp(50), dp(40), dp(50));

        binding.signOutLayout.setPadding(dp(40), dp(50), dp(40), dp(50));

        binding.dismissLayout.setPadding(dp(40), dp(50), dp(40), dp(50));

        LinearLayout.LayoutParams contentGroupParams = (LinearLayout.LayoutParams) binding.contentGroup.getLayoutParams();
        contentGroupParams.topMargin = dp(115);
        binding.contentGroup.setLayoutParams(contentGroupParams);

        // Called here so the dismiss row and close icon start with the right visibility. Its
        // setLoading(false) also starts both fade animations.
        updateSubscriptionVisibility();

        ConstraintLayout.LayoutParams closeParams = (ConstraintLayout.LayoutParams) binding.closeIcon.getLayoutParams();
        closeParams.width = dp(60);
        closeParams.height = dp(60);
        binding.closeIcon.setLayoutParams(closeParams);

        LinearLayout.LayoutParams signParams = (LinearLayout.LayoutParams) binding.signLabel.getLayoutParams();
        signParams.leftMargin = dp(10);
        binding.signLabel.setLayoutParams(signParams);

        LinearLayout.LayoutParams accountParams = (LinearLayout.LayoutParams) binding.accountIcon.getLayoutParams();
        accountParams.width = dp(50);
        accountParams.height = dp(50);
        binding.accountIcon.setLayoutParams(accountParams);

        LinearLayout.LayoutParams restoreParams = (LinearLayout.LayoutParams) binding.restoreLabel.getLayoutParams();
        restoreParams.leftMargin = dp(10);
        binding.restoreLabel.setLayoutParams(restoreParams);

        LinearLayout.LayoutParams accountIconParams = (LinearLayout.LayoutParams) binding.accountIconAlt.getLayoutParams();
        accountIconParams.width = dp(50);
        accountIconParams.height = dp(50);
        binding.accountIconAlt.setLayoutParams(accountIconParams);

        LinearLayout.LayoutParams featureIcon1Params = (LinearLayout.LayoutParams) binding.featureIcon1.getLayoutParams();
        featureIcon1Params.width = dp(150);
        featureIcon1Params.height = dp(150);
        featureIcon1Params.bottomMargin = dp(30);
        binding.featureIcon1.setLayoutParams(featureIcon1Params);

        LinearLayout.LayoutParams featureIconParams = (LinearLayout.LayoutParams) binding.featureIcon2.getLayoutParams();
        featureIconParams.width = dp(150);
        featureIconParams.height = dp(150);
        featureIconParams.bottomMargin = dp(30);
        binding.featureIcon2.setLayoutParams(featureIconParams);

        featureIconParams = (LinearLayout.LayoutParams) binding.featureIcon3.getLayoutParams();
        featureIconParams.width = dp(150);
        featureIconParams.height = dp(150);
        featureIconParams.bottomMargin = dp(30);
        binding.featureIcon3.setLayoutParams(featureIconParams);

        featureIconParams = (LinearLayout.LayoutParams) binding.featureIcon4.getLayoutParams();
        featureIconParams.width = dp(150);
        featureIconParams.height = dp(150);
        featureIconParams.bottomMargin = dp(30);
        binding.featureIcon4.setLayoutParams(featureIconParams);

        featureIconParams = (LinearLayout.LayoutParams) binding.featureIcon5.getLayoutParams();
        featureIconParams.width = dp(150);
        featureIconParams.height = dp(150);
        featureIconParams.bottomMargin = dp(30);
        binding.featureIcon5.setLayoutParams(featureIconParams);

        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) binding.featureLabel1.getLayoutParams();
        textParams.leftMargin = dp(115);
        binding.featureLabel1.setLayoutParams(textParams);

        textParams = (LinearLayout.LayoutParams) binding.featureLabel2.getLayoutParams();
        textParams.leftMargin = dp(115);
        binding.featureLabel2.setLayoutParams(textParams);

        textParams = (LinearLayout.LayoutParams) binding.featureLabel3.getLayoutParams();
        textParams.leftMargin = dp(115);
        binding.featureLabel3.setLayoutParams(textParams);

        ConstraintLayout.LayoutParams subParams = (ConstraintLayout.LayoutParams) binding.subscriptionText.getLayoutParams();
        subParams.topMargin = ScreenUtils.dpToPx(65.0F);
        binding.subscriptionText.setLayoutParams(subParams);

        ConstraintLayout.LayoutParams psParams = (ConstraintLayout.LayoutParams) binding.privacyText.getLayoutParams();
        psParams.leftMargin = dp(50);
        binding.privacyText.setLayoutParams(psParams);

        psParams = (ConstraintLayout.LayoutParams) binding.supportText.getLayoutParams();
        psParams.leftMargin = dp(50);
        binding.supportText.setLayoutParams(psParams);

        binding.infoText.setPadding(0, 0, 0, dp(15));
        // The five feature captions share the small text size times scale.
        setTextStyle(binding.featureManualText, ScreenSizeAdapter.getInstance().getSmallTextSize() * scale, R.string.PROTAKE_PLUS_FEATURE_MANUAL);
        setTextStyle(binding.featureLooksText, ScreenSizeAdapter.getInstance().getSmallTextSize() * scale, R.string.PROTAKE_PLUS_FEATURE_LOOKS);
        setTextStyle(binding.featureDataText, ScreenSizeAdapter.getInstance().getSmallTextSize() * scale, R.string.PROTAKE_PLUS_FEATURE_DATA);
        setTextStyle(binding.featurePresetsText, ScreenSizeAdapter.getInstance().getSmallTextSize() * scale, R.string.PROTAKE_PLUS_FEATURE_PRESETS);
        setTextStyle(binding.featureAccessoriesText, ScreenSizeAdapter.getInstance().getSmallTextSize() * scale, R.string.PROTAKE_PLUS_FEATURE_ACCESSORIES);

        setTextStyle(binding.subscriptionText, ScreenSizeAdapter.getInstance().get36dp() * scale, R.string.TEXT_INFO_SUBSCRIPTION_3);
        setTextStyle(binding.termsText, ScreenSizeAdapter.getInstance().getSmallTextSize() * scale, R.string.BUTTON_TERMS_OF_USE);
        setTextStyle(binding.privacyText, ScreenSizeAdapter.getInstance().getSmallTextSize() * scale, R.string.BUTTON_PRIVACY_POLICY);
        setTextStyle(binding.supportText, ScreenSizeAdapter.getInstance().getSmallTextSize() * scale, R.string.CONTACT_SUPPORT);
        setTextStyle(binding.signLabel, ScreenSizeAdapter.getInstance().get36dp() * scale, R.string.LABEL_SIGN_IN);
        setTextStyle(binding.restoreLabel, ScreenSizeAdapter.getInstance().get36dp() * scale, R.string.BUTTON_RESTORE_PURCHASE);
        // This size is not multiplied by scale, unlike the neighbouring labels, so it does not
        // follow the scale factor.
        setTextStyle(binding.deactivateText, ScreenSizeAdapter.getInstance().get36dp(), R.string.LABEL_DEACTIVATE_ACCOUNT);

        ConstraintLayout.LayoutParams deactivateParams = (ConstraintLayout.LayoutParams) binding.deactivateText.getLayoutParams();
        deactivateParams.leftMargin = dp(20);
        binding.deactivateText.setLayoutParams(deactivateParams);

        setTextStyle(binding.infoText, ScreenSizeAdapter.getInstance().getSmallTextSize() * scale, R.string.TEXT_INFO_SUBSCRIPTION_5);
        if (SubscriptionManager.getInstance().getStatus() != 0) {
            binding.infoText.setVisibility(GONE);
        } else {
            binding.infoText.setVisibility(GONE);
        }

        ConstraintLayout.LayoutParams infoTextParams = (ConstraintLayout.LayoutParams) binding.infoText.getLayoutParams();
        infoTextParams.topMargin = dp(17);
        binding.infoText.setLayoutParams(infoTextParams);

        // Converted straight from dp and not through dp(), so this value ignores the scale factor.
        int smallPadding = ScreenUtils.dpToPx(20.0F);

        ConstraintLayout.LayoutParams termsParams = (ConstraintLayout.LayoutParams) binding.termsContainer.getLayoutParams();
        TextPaint termsPaint = binding.termsText.getPaint();
        // Width fits the upper-case caption plus dp(20) on each side.
        termsParams.width = (int) (termsPaint.measureText(getResources().getString(R.string.BUTTON_TERMS_OF_USE).toUpperCase()) + dp(20) * 2);
        fm = termsPaint.getFontMetrics();
        // The cast applies before the doubling. For example, a line height of 30.6 plus 20 gives
        // (int)50.6 = 50, doubled to 100.
        termsParams.height = (int) (fm.bottom - fm.top + smallPadding) * 2;
        binding.termsContainer.setLayoutParams(termsParams);

        ConstraintLayout.LayoutParams privacyParams = (ConstraintLayout.LayoutParams) binding.privacyContainer.getLayoutParams();
        TextPaint privacyPaint = binding.privacyText.getPaint();
        privacyParams.width = (int) (privacyPaint.measureText(getResources().getString(R.string.BUTTON_PRIVACY_POLICY).toUpperCase()) + dp(20) * 2);
        fm = privacyPaint.getFontMetrics();
        privacyParams.height = (int) (fm.bottom - fm.top + smallPadding) * 2;
        binding.privacyContainer.setLayoutParams(privacyParams);

        ConstraintLayout.LayoutParams supportParams = (ConstraintLayout.LayoutParams) binding.supportContainer.getLayoutParams();
        supportParams.width = (int) (binding.supportText.getPaint().measureText(getResources().getString(R.string.CONTACT_SUPPORT).toUpperCase()) + dp(20) * 2);
        // Reuses privacyText's paint metrics. Support and privacy texts were given the same
        // typeface and size above, so the line height is the same.
        fm = privacyPaint.getFontMetrics();
        supportParams.height = (int) (fm.bottom - fm.top + smallPadding) * 2;
        binding.supportContainer.setLayoutParams(supportParams);

        ConstraintLayout.LayoutParams dividerParams = (ConstraintLayout.LayoutParams) binding.deactivateIcon.getLayoutParams();
        dividerParams.width = dp(30);
        dividerParams.height = dp(30);
        fm = binding.deactivateText.getPaint().getFontMetrics();
        // Offsets the icon by half the gap between the font's full extent and its
        // ascent-to-descent span. For example, top −40 and bottom 10 give 50, ascent −35 and
        // descent 8 give 43, and (50−43)/2 = 3.5 truncates to 3.
        dividerParams.topMargin = (int) ((fm.bottom - fm.top - (fm.descent - fm.ascent))/ 2);
        binding.deactivateIcon.setLayoutParams(dividerParams);
    }

    /**
     * Each control gets a touch listener for press dimming and a click listener that forwards to
     * the callback. The touch listeners return false, so normal click handling still runs after
     * them.
     */
    public final void setupClickListeners() {
        RoundButton button = binding.subscribeButton;
        button.setOnTouchListener(new ButtonTouchListener(button));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSubscribeClick();
                }
            }
        });

        binding.dismissLayout.setOnTouchListener(new ViewTouchListener(binding.dismissLayout));
        binding.dismissLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Fades the dismiss row out and the close icon in before notifying. The row is
                    // disabled once that fade ends, which blocks repeat taps.
                    setLoading(true);

                    // A Handler built without a Looper uses the current thread's looper, here the
                    // UI thread. The listener is checked only when the tap happens, not when the
                    // delayed call runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDismissClick();
                        }
                    }, 100);
                }
            }
        });

        binding.restoreLayout.setOnTouchListener(new ViewTouchListener(binding.restoreLayout));
        binding.restoreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRestoreClick();
                }
            }
        });

        // The container takes the touch, but the inner text is what gets dimmed. The privacy and
        // support rows below follow the same pattern.
        binding.termsContainer.setOnTouchListener(new ViewTouchListener(binding.termsText));
        binding.termsContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTermsClick();
                }
            }
        });

        binding.privacyContainer.setOnTouchListener(new ViewTouchListener(binding.privacyText));
        binding.privacyContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPrivacyClick();
                }
            }
        });

        binding.supportContainer.setOnTouchListener(new ViewTouchListener(binding.supportText));
        binding.supportContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSupportClick();
                }
            }
        });

        binding.signOutLayout.setOnTouchListener(new ViewTouchListener(binding.signOutLayout));
        binding.signOutLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSignOutClick();
                }
            }
        });
    }

    // Dims the button content while pressed and restores it shortly after release.
    public static class ButtonTouchListener implements OnTouchListener {
        /**
         * The button whose content alpha is changed. It is also the view this listener is
         * registered on.
         */
        public RoundButton button;

        public ButtonTouchListener(RoundButton button) {
            this.button = button;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // getAction() is compared directly, so only plain down, up and cancel events change
            // the alpha.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    button.setContentAlpha(0.3f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Restores full alpha 100 ms after release, but only if the view is still
                    // enabled. A button disabled in the meantime stays dimmed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view.isEnabled()) {
                                button.setContentAlpha(1);
                            }
                        }
                    }, 100);
                    break;
            }
            // Returning false leaves the event unconsumed, so the click listener still fires.
            return false;
        }
    }

    // Dims the given view while pressed and restores it shortly after release.
    public static class ViewTouchListener implements OnTouchListener {
        /**
         * The view that is dimmed. It can differ from the view receiving touches, as with the
         * terms, privacy and support containers.
         */
        public View view;

        public ViewTouchListener(View view) {
            this.view = view;
        }

        @Override
        public boolean onTouch(View touched, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setAlpha(0.3f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checks the touched view's enabled state, not the dimmed view's.
                            if (touched.isEnabled()) {
                                view.setAlpha(1);
                            }
                        }
                    }, 100);
                    break;
            }
            return false;
        }
    }

    /**
     * Builds the subscription caption from account data: a title and suffix filled with the
     * display name, plus an extra part with the email when one exists.
     */
    public void updateSubscriptionText() {
        String email = AccountManager.getInstance().getAccountEmail();
        String displayName = AccountManager.getInstance().getDisplayName();
        // Runs after the email and display name are read, so this call uses the values held before
        // the refresh.
        AccountManager.getInstance().refreshState();

        if (binding.subscriptionText != null) {
            String title = getResources().getString(R.string.TEXT_INFO_SUBSCRIPTION_3);
            // The concatenated resources act as a String.format pattern. With no email, only the
            // display name fills it.
            String format1 = title +
                    getResources().getString(R.string.TEXT_INFO_SUBSCRIPTION_3_1);
            if (StringUtils.isNotEmpty(email)) {
                String format2 = format1 + getResources().getString(R.string.TEXT_INFO_SUBSCRIPTION_2);
                String final_string = String.format(format2, displayName, email);
                // Formats the same pattern a second time, which gives the same text as
                // final_string. The highlight range starts at the unformatted title's length, so
                // the title prefix stays plain, and ends at one less than the formatted length.
                Spannable sp = SpannableHelper.highlight(String.format(format2, displayName, email),
                        title.length(), final_string.length() - 1);
                binding.subscriptionText.setText(sp);
            } else {
                String final_string = String.format(format1, displayName);
                // Plain text with no highlight, used when the email is empty.
                setTextValue(binding.subscriptionText, final_string);
            }
        }
    }

    public void updateSubscriptionVisibility() {
        // Any status other than 0 counts as subscribed. Only subscribed users see the dismiss row
        // and close icon.
        subscribed = SubscriptionManager.getInstance().getStatus() != 0;
        if (subscribed) {
            binding.dismissLayout.setVisibility(VISIBLE);
            binding.closeIcon.setVisibility(VISIBLE);
        } else {
            binding.dismissLayout.setVisibility(GONE);
            binding.closeIcon.setVisibility(GONE);
        }
        // Fades the dismiss row back to opaque and, when the fade ends, re-enables it, undoing any
        // earlier loading state.
        setLoading(false);
    }

    public int dp(int size) {
        // Delegates to ScreenSizeAdapter with the current scale, so its result depends on
        // applyStyles having set scale.
        return ScreenSizeAdapter.getInstance().scaleDimenByFactor(size, scale);
    }

    /**
     * Typeface and pixel size are always applied. A resId of 0 skips setting text and keeps
     * whatever text the view already has.
     */
    public final void setTextStyle(TextView view, float textSize, int resId) {
        view.setTypeface(FilmApp.getTypeface());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (resId != 0) {
            view.setText(getResources().getString(resId));
        }
    }

    public final void setTextValue(TextView textView, String text) {
        textView.setText(text);
    }

    public final void setTextRes(TextView textView, int res) {
        // Resolves the string resource, then sets it through setTextValue.
        setTextValue(textView, getResources().getString(res));
    }

    public void setLoading(boolean loading) {
        // loading true fades the dismiss row to 0 while the close icon goes to 1, and false does
        // the reverse. Both take 100 ms.
        ViewAnimator.animateAlpha(binding.dismissLayout, loading ? 0 : 1, 100, null);
        ViewAnimator.animateAlpha(binding.closeIcon, loading ? 1 : 0, 100, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(View view) {
                super.onAnimationEnd(view);
                // The enabled state changes only after the close icon's fade ends, so during the
                // 100 ms the row keeps its previous enabled state.
                binding.dismissLayout.setEnabled(!loading);
            }
        });
    }
}
