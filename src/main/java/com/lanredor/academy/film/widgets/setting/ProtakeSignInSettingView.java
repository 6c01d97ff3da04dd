/*
 * Builds a sign-in and subscription settings panel. Construction inflates a generated binding into
 * this FrameLayout, then layoutViews sizes, pads and styles the children from ScreenSizeAdapter
 * metrics, and bindListeners connects each tappable area to a SignInActions callback. layoutViews
 * stores scale before anything else, so every dp() call depends on that order. Press feedback is
 * kept apart from clicks: the nested touch listeners dim a view on press, restore it shortly after
 * release, and return false so the click still fires. The host later adjusts the panel through
 * setSignState, refreshSubscribeVisibility and updateSubscriptionText.
 */
package com.lanredor.academy.film.widgets.setting;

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
import android.view.ViewGroup;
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
import unnamed.ProtakeSignInSettingBinding;
import unnamed.ScreenSizeAdapter;
import unnamed.SpannableHelper;
import unnamed.StringUtils;
import unnamed.SubscriptionManager;
import unnamed.ViewAnimator;

/**
 * Every tap is forwarded to the single listener field. While that field is null, taps only produce
 * the touch alpha feedback and no callback.
 */
public class ProtakeSignInSettingView extends FrameLayout {
    /**
     * These are the callbacks the host implements, one per tappable area wired in bindListeners.
     * onSignIn is the only one called with a delay: it runs 100 ms after the sign-in row starts to
     * fade.
     */
    public interface SignInActions {
        void onSubscribe();

        void onSignIn();

        void onRestorePurchase();

        void onPrivacyPolicy();

        void onTermsOfUse();

        void onContactSupport();

        void onDeactivateAccount();
    }

    /**
     * Assigned in initView before anything else reads it. Every layout, listener and update method
     * dereferences it.
     */
    public ProtakeSignInSettingBinding binding;

    public ProtakeSignInSettingView(@NonNull Context context) {
        this(context, null);
    }

    public ProtakeSignInSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Stored by setOnClickListener(SignInActions) and null until then, which is why each click
     * handler checks it before calling out.
     */
    public SignInActions listener;


    public ProtakeSignInSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so inflation, layout and listener wiring happen once
        // per instance. initView is final, so subclasses cannot change that order.
        initView();

    }

    public final void initView() {

        // Passing attachToRoot true adds the inflated tree directly as this view's child, so no
        // separate addView is needed.
        binding = ProtakeSignInSettingBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // layoutViews calls refreshSubscribeVisibility, which reads binding, so binding has to be
        // assigned first.
        layoutViews();
        bindListeners();
    }

    public final void layoutViews() {
        // This must come before any dp() call below, because dp() multiplies through this field.
        scale = ScreenSizeAdapter.getInstance().getScale();
        // Only the horizontal padding comes from the adapter; the vertical padding is zero.
        binding.contentLayout.setPadding(ScreenSizeAdapter.getInstance().getSidePadding(), 0, ScreenSizeAdapter.getInstance().getSidePadding(), 0);


        RoundButton btn = binding.subscribeButton;
        btn.setBgColor(ScreenSizeAdapter.getInstance().getThemeColor());
        btn.setFilled(true);
        btn.setCornerRadius(dp(60));
        btn.setContentTextSize(
                0,
                ScreenSizeAdapter.getInstance().getPrimaryTextSize() * scale);
        btn.setContentTextColor(Color.BLACK);
        btn.setContentText(getResources().getString(R.string.BUTTON_SUBSCRIBE).toUpperCase());
        btn.refreshView();


        // The subscribe button is sized to its label rather than by the layout. A separate
        // TextPaint uses the same size and typeface as the button text, so the measurement matches
        // what is drawn.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.subscribeButton.getLayoutParams();
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(
                ScreenSizeAdapter.getInstance().getPrimaryTextSize() * scale
        );
        textPaint.setTypeface(FilmApp.getAppTypeface());

        // The width is the measured uppercase label plus toPx(108). Uppercase is measured because
        // that is the string the button shows. For example, a 200 px label and toPx(108) returning
        // 108 give 308 px.
        params.width = (int) (textPaint.measureText(getResources().getString(R.string.BUTTON_SUBSCRIBE).toUpperCase()) + ScreenSizeAdapter.getInstance().toPx(108));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The height is the full font box (bottom minus top) plus toPx(60). Unlike dp(), toPx here
        // is not given the scale.
        params.height = (int) ((fm.bottom - fm.top) + ScreenSizeAdapter.getInstance().toPx(60));
        params.topMargin = dp(50);
        binding.subscribeButton.setLayoutParams(params);

        ConstraintLayout.LayoutParams lineLp = (ConstraintLayout.LayoutParams) binding.dividerLine.getLayoutParams();
        lineLp.height = dp(2);
        lineLp.topMargin = dp(50);
        binding.dividerLine.setLayoutParams(lineLp);
        binding.dividerLine.setBackgroundColor(Color.WHITE);

        binding.termsText.setPadding(0, dp(30), 0, 0);
        binding.privacyText.setPadding(0, dp(30), 0, 0);
        binding.supportText.setPadding(0, dp(30), 0, 0);

        // The three action rows share the same inner padding, so their tappable areas match in
        // size.
        binding.restoreLayout.setPadding(dp(40), dp(50), dp(40), dp(50));
        binding.deactivateLayout.setPadding(dp(40), dp(50), dp(40), dp(50));
        binding.signInLayout.setPadding(dp(40), dp(50), dp(40), dp(50));
        ConstraintLayout.LayoutParams signInPl = (ConstraintLayout.LayoutParams) binding.accountLayout.getLayoutParams();
        signInPl.height = dp(150);
        binding.accountLayout.setLayoutParams(signInPl);


        // This runs during construction. It ends with animateButtons(false), so the sign-in row
        // starts fading to full alpha and gets enabled once that animation ends.
        refreshSubscribeVisibility();

        ConstraintLayout.LayoutParams subProgressPl = (ConstraintLayout.LayoutParams) binding.signInLoadingView.getLayoutParams();
        subProgressPl.width = dp(60);
        subProgressPl.height = dp(60);
        binding.signInLoadingView.setLayoutParams(subProgressPl);

        LinearLayout.LayoutParams signInTvPl = (LinearLayout.LayoutParams) binding.signInText.getLayoutParams();
        signInTvPl.leftMargin = dp(10);
        binding.signInText.setLayoutParams(signInTvPl);

        // Fixes the sign-in icon at 50 by 50 scaled units.
        LinearLayout.LayoutParams deactivateProgressPl = (LinearLayout.LayoutParams) binding.signInIcon.getLayoutParams();
        deactivateProgressPl.width = dp(50);
        deactivateProgressPl.height = dp(50);
        binding.signInIcon.setLayoutParams(deactivateProgressPl);

        LinearLayout.LayoutParams deactivateTvPl = (LinearLayout.LayoutParams) binding.restoreText.getLayoutParams();
        deactivateTvPl.leftMargin = dp(10);
        binding.restoreText.setLayoutParams(deactivateTvPl);

        LinearLayout.LayoutParams deactivateProgressPl2 = (LinearLayout.LayoutParams) binding.restoreIcon.getLayoutParams();
        deactivateProgressPl2.width = dp(50);
        deactivateProgressPl2.height = dp(50);
        binding.restoreIcon.setLayoutParams(deactivateProgressPl2);

        // All five feature icons share this 150-unit square. The later four copy its width and
        // height instead of calling dp(150) again, which keeps them aligned.
        LinearLayout.LayoutParams facebookClickablePl = (LinearLayout.LayoutParams) binding.firstFeatureIcon.getLayoutParams();
        facebookClickablePl.width = dp(150);
        facebookClickablePl.height = dp(150);
        facebookClickablePl.bottomMargin = dp(30);
        binding.firstFeatureIcon.setLayoutParams(facebookClickablePl);

        LinearLayout.LayoutParams youtubePl = (LinearLayout.LayoutParams) binding.secondFeatureIcon.getLayoutParams();
        youtubePl.width = facebookClickablePl.width;
        youtubePl.height = facebookClickablePl.height;
        youtubePl.bottomMargin = dp(30);
        binding.secondFeatureIcon.setLayoutParams(youtubePl);

        LinearLayout.LayoutParams vimeoPl = (LinearLayout.LayoutParams) binding.thirdFeatureIcon.getLayoutParams();
        vimeoPl.width = facebookClickablePl.width;
        vimeoPl.height = facebookClickablePl.height;
        vimeoPl.bottomMargin = dp(30);
        binding.thirdFeatureIcon.setLayoutParams(vimeoPl);

        LinearLayout.LayoutParams twitterPl = (LinearLayout.LayoutParams) binding.fourthFeatureIcon.getLayoutParams();
        twitterPl.width = facebookClickablePl.width;
        twitterPl.height = facebookClickablePl.height;
        twitterPl.bottomMargin = dp(30);
        binding.fourthFeatureIcon.setLayoutParams(twitterPl);

        LinearLayout.LayoutParams tiktokPl = (LinearLayout.LayoutParams) binding.fifthFeatureIcon.getLayoutParams();
        tiktokPl.width = facebookClickablePl.width;
        tiktokPl.height = facebookClickablePl.height;
        tiktokPl.bottomMargin = dp(30);
        binding.fifthFeatureIcon.setLayoutParams(tiktokPl);


        // The first four feature items are indented by dp(115) from the left.
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) binding.firstFeatureItem.getLayoutParams();
        lp1.leftMargin = dp(115);
        binding.firstFeatureItem.setLayoutParams(lp1);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) binding.secondFeatureItem.getLayoutParams();
        lp2.leftMargin = dp(115);
        binding.secondFeatureItem.setLayoutParams(lp2);

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) binding.thirdFeatureItem.getLayoutParams();
        lp3.leftMargin = dp(115);
        binding.thirdFeatureItem.setLayoutParams(lp3);

        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) binding.fourthFeatureItem.getLayoutParams();
        lp4.leftMargin = dp(115);
        binding.fourthFeatureItem.setLayoutParams(lp4);

        ConstraintLayout.LayoutParams tipsPl = (ConstraintLayout.LayoutParams) binding.subscriptionInfoText.getLayoutParams();
        tipsPl.topMargin = dp(110);
        binding.subscriptionInfoText.setLayoutParams(tipsPl);

        ConstraintLayout.LayoutParams privacyPl = (ConstraintLayout.LayoutParams) binding.privacyText.getLayoutParams();
        privacyPl.leftMargin = dp(50);
        binding.privacyText.setLayoutParams(privacyPl);

        ConstraintLayout.LayoutParams supportPl = (ConstraintLayout.LayoutParams) binding.supportText.getLayoutParams();
        supportPl.leftMargin = dp(50);
        binding.supportText.setLayoutParams(supportPl);

        binding.subscriptionNoteText.setPadding(0, 0, 0, dp(15));
        // Each feature label gets the app typeface, the scaled secondary size in pixels, and its
        // resource text.
        setTextStyle(binding.manualFeatureText, ScreenSizeAdapter.getInstance().getSecondaryTextSize() * scale, R.string.PROTAKE_PLUS_FEATURE_MANUAL);
        setTextStyle(binding.looksFeatureText, ScreenSizeAdapter.getInstance().getSecondaryTextSize() * scale, R.string.PROTAKE_PLUS_FEATURE_LOOKS);
        setTextStyle(binding.dataFeatureText, ScreenSizeAdapter.getInstance().getSecondaryTextSize() * scale, R.string.PROTAKE_PLUS_FEATURE_DATA);
        setTextStyle(binding.presetsFeatureText, ScreenSizeAdapter.getInstance().getSecondaryTextSize() * scale, R.string.PROTAKE_PLUS_FEATURE_PRESETS);
        setTextStyle(binding.accessoriesFeatureText, ScreenSizeAdapter.getInstance().getSecondaryTextSize() * scale, R.string.PROTAKE_PLUS_FEATURE_ACCESSORIES);


        // This sets only the plain resource string. updateSubscriptionText later replaces it with
        // a formatted version that is partly highlighted.
        setTextStyle(binding.subscriptionInfoText, ScreenSizeAdapter.getInstance().getPrimaryTextSize() * scale, R.string.TEXT_INFO_SUBSCRIPTION_3);

        setTextStyle(binding.termsText, ScreenSizeAdapter.getInstance().getSecondaryTextSize() * scale, R.string.BUTTON_TERMS_OF_USE);
        setTextStyle(binding.privacyText, ScreenSizeAdapter.getInstance().getSecondaryTextSize() * scale, R.string.BUTTON_PRIVACY_POLICY);
        setTextStyle(binding.supportText, ScreenSizeAdapter.getInstance().getSecondaryTextSize() * scale, R.string.CONTACT_SUPPORT);

        setTextStyle(binding.signInText, ScreenSizeAdapter.getInstance().getPrimaryTextSize() * scale, R.string.LABEL_SIGN_IN);
        setTextStyle(binding.restoreText, ScreenSizeAdapter.getInstance().getPrimaryTextSize() * scale, R.string.BUTTON_RESTORE_PURCHASE);
        setTextStyle(binding.deactivateText, ScreenSizeAdapter.getInstance().getPrimaryTextSize() * scale, R.string.LABEL_DEACTIVATE_ACCOUNT);

        ConstraintLayout.LayoutParams deactivatePl = (ConstraintLayout.LayoutParams) binding.deactivateLayout.getLayoutParams();
        // Offsets the deactivate row from the account layout's left margin by four times dp(40).
        // With a left margin of 0 and dp(40) = 40 px, the result is 160 px.
        deactivatePl.leftMargin = signInPl.leftMargin + dp(40) * 4;
        binding.deactivateLayout.setLayoutParams(deactivatePl);

        ConstraintLayout.LayoutParams deactivateTvPl2 = (ConstraintLayout.LayoutParams) binding.deactivateText.getLayoutParams();
        deactivateTvPl2.leftMargin = dp(20);
        binding.deactivateText.setLayoutParams(deactivateTvPl2);

        setTextStyle(binding.subscriptionNoteText, ScreenSizeAdapter.getInstance().getSecondaryTextSize() * scale, R.string.TEXT_INFO_SUBSCRIPTION_5);

        if (SubscriptionManager.getInstance().getState() != 0) {
            binding.subscriptionNoteText.setVisibility(GONE);
        } else {
            binding.subscriptionNoteText.setVisibility(GONE);
        }

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.subscriptionNoteText.getLayoutParams();
        lp.topMargin = dp(17);
        binding.subscriptionNoteText.setLayoutParams(lp);

        // Each link's touch area is sized from its TextView's own paint. That paint already
        // carries the size and typeface set by setTextStyle above, so these lines must stay after
        // those calls.
        ConstraintLayout.LayoutParams termPl = (ConstraintLayout.LayoutParams) binding.termsButton.getLayoutParams();
        TextPaint pt = binding.termsText.getPaint();
        // The width is the uppercase label width plus dp(20) on each side. A 120 px label with
        // dp(20) = 20 gives 160 px.
        termPl.width = (int) (pt.measureText(getResources().getString(R.string.BUTTON_TERMS_OF_USE).toUpperCase()) + dp(20) * 2);
        Paint.FontMetrics fm2 = pt.getFontMetrics();
        // The height is the font box plus dp(40) above and below. A 40 px font box with dp(40) =
        // 40 gives 120 px.
        termPl.height = (int) (fm2.bottom - fm2.top + dp(40) * 2);
        binding.termsButton.setLayoutParams(termPl);

        ConstraintLayout.LayoutParams policyPl = (ConstraintLayout.LayoutParams) binding.privacyButton.getLayoutParams();
        TextPaint pt2 = binding.privacyText.getPaint();
        policyPl.width = (int) (pt2.measureText(getResources().getString(R.string.BUTTON_PRIVACY_POLICY).toUpperCase()) + dp(20) * 2);
        Paint.FontMetrics fm3 = pt2.getFontMetrics();
        policyPl.height = (int) (fm3.bottom - fm3.top + dp(40) * 2);
        binding.privacyButton.setLayoutParams(policyPl);

        ConstraintLayout.LayoutParams supportPl2 = (ConstraintLayout.LayoutParams) binding.supportButton.getLayoutParams();
        supportPl2.width = (int) (binding.supportText.getPaint().measureText(getResources().getString(R.string.CONTACT_SUPPORT).toUpperCase()) + dp(20) * 2);
        Paint.FontMetrics fm4 = pt2.getFontMetrics();
        supportPl2.height = (int) (fm4.bottom - fm4.top + dp(40) * 2);
        binding.supportButton.setLayoutParams(supportPl2);

        ConstraintLayout.LayoutParams supportImPl = (ConstraintLayout.LayoutParams) binding.deactivateIcon.getLayoutParams();
        supportImPl.width = dp(30);
        supportImPl.height = dp(30);
        Paint.FontMetrics fm5 = binding.deactivateText.getPaint().getFontMetrics();
        // The top margin is half the gap between the full font box and the ascent-to-descent span,
        // which shifts the icon down to the glyph area. With top -30, bottom 10, ascent -25 and
        // descent 8: 40 - 8 - 25 = 7, halved to 3.5, truncated to 3.
        supportImPl.topMargin = (int) ((fm5.bottom - fm5.top - fm5.descent + fm5.ascent) / 2.0f);

        binding.deactivateIcon.setLayoutParams(supportImPl);
    }

    /**
     * Captured at the start of layoutViews. As a float field it holds 0 until then.
     */
    public float scale;

    /**
     * Every scaled size in this view goes through here, so all of them follow the scale captured
     * in layoutViews.
     */
    public int dp(int dp) {
        return ScreenSizeAdapter.getInstance().toScaledPx(dp, scale);
    }

    public final void bindListeners() {
        RoundButton subscribeButton = binding.subscribeButton;
        // The touch listener only dims the button's content and returns false, so the click
        // listener below still receives the tap.
        subscribeButton.setOnTouchListener(new ButtonTouchAlphaListener(subscribeButton));
        binding.subscribeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSubscribe();
                }

            }
        });
        LinearLayout signInLl = binding.signInLayout;
        signInLl.setOnTouchListener(new ViewTouchAlphaListener(signInLl));
        binding.signInLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The row fades out and the loading view fades in first. onSignIn is posted
                    // 100 ms later, the same length as the fade. The row is disabled when the fade
                    // ends, so it stays inert until animateButtons(false) runs again.
                    animateButtons(true);
                    // new Handler() binds to the current thread's looper, which here is the thread
                    // that delivered the click.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSignIn();
                        }
                    }, 100);

                }
            }
        });
        LinearLayout restoreLl = binding.restoreLayout;
        restoreLl.setOnTouchListener(new ViewTouchAlphaListener(restoreLl));
        binding.restoreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRestorePurchase();
                }

            }
        });
        // The alpha listener dims the label TextView, but it is attached to the surrounding
        // button. The whole padded area responds to touch while only the text fades.
        ViewTouchAlphaListener termsClickAlphaListener = new ViewTouchAlphaListener(binding.termsText);
        binding.termsButton.setOnTouchListener(termsClickAlphaListener);
        binding.termsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTermsOfUse();
                }

            }
        });
        ViewTouchAlphaListener policyClickAlphaListener = new ViewTouchAlphaListener(binding.privacyText);
        binding.privacyButton.setOnTouchListener(policyClickAlphaListener);
        binding.privacyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPrivacyPolicy();
                }

            }
        });
        ViewTouchAlphaListener supportClickAlphaListener = new ViewTouchAlphaListener(binding.supportText);
        binding.supportButton.setOnTouchListener(supportClickAlphaListener);
        binding.supportButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onContactSupport();
                }

            }
        });

        ViewGroup deactivateLl = binding.deactivateLayout;
        deactivateLl.setOnTouchListener(new ViewTouchAlphaListener(deactivateLl));
        binding.deactivateLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeactivateAccount();
                }

            }
        });

    }

    public final void setTextStyle(TextView tv, float size, int resId) {
        tv.setTypeface(FilmApp.getAppTypeface());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (resId != 0) {
            tv.setText(getResources().getString(resId));
        }

    }

    public final void setText(TextView textView, String str) {
        textView.setText(str);
    }

    public final void setTextRes(TextView textView, int resId) {
        textView.setText(getResources().getString(resId));
    }


    /**
     * This overloads View.setOnClickListener by parameter type. It only stores the callback and
     * registers nothing on any View.
     */
    public void setOnClickListener(SignInActions listener) {
        this.listener = listener;
    }


    /**
     * Cross-fades the sign-in row and its loading view over 100 ms in opposite directions. The
     * row's enabled flag changes only in the end callback passed to ViewAnimator. With hide true,
     * the row is disabled after the fade; with hide false, it is re-enabled after the fade.
     */
    public void animateButtons(final boolean hide) {
        ViewAnimator.animateAlpha(binding.signInLayout, hide ? 0.0f : 1.0f, 100, null);
        ViewAnimator.animateAlpha(binding.signInLoadingView, hide ? 1.0f : 0.0f, 100, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(View view) {
                super.onAnimationEnd(view);
                binding.signInLayout.setEnabled(!hide);
            }
        });
    }

    /**
     * A non-zero SubscriptionManager state shows both the row and the loading view; zero hides
     * both. Either way animateButtons(false) then drives the loading view's alpha to 0, so a
     * visible loading view stays transparent until animateButtons(true).
     */
    public void refreshSubscribeVisibility() {
        if (SubscriptionManager.getInstance().getState() != 0) {
            binding.signInLayout.setVisibility(VISIBLE);
            binding.signInLoadingView.setVisibility(VISIBLE);
        } else {
            binding.signInLayout.setVisibility(GONE);
            binding.signInLoadingView.setVisibility(GONE);
        }
        animateButtons(false);
    }

    /**
     * When signed in, the label switches to sign-out and the deactivate row appears only if
     * AccountHelper allows it. When signed out, the deactivate row is always hidden.
     */
    public void setSignState(boolean signed) {
        if (signed) {
            setTextRes(binding.signInText, R.string.LABEL_SIGN_OUT);
            if (AccountHelper.isDeactivationAvailable()) {
                binding.deactivateLayout.setVisibility(View.VISIBLE);
            } else {
                binding.deactivateLayout.setVisibility(View.GONE);
            }
        } else {
            setTextRes(binding.signInText, R.string.LABEL_SIGN_IN);
            binding.deactivateLayout.setVisibility(View.GONE);
        }
    }

    // update subscription tips
    public void updateSubscriptionText() {
        // Resource strings are joined into one format pattern before formatting, so their
        // specifiers are filled from one argument list: productName, plus subTime when it is
        // present.
        String subTime = AccountManager.getInstance().getSubscriptionTime();
        String productName = AccountManager.getInstance().getProductName();
        AccountManager.getInstance().getDiscount();

        if (binding.subscriptionInfoText != null) {
            String key = getResources().getString(R.string.TEXT_INFO_SUBSCRIPTION_3);
            // This is the length of the first resource string, taken before formatting, and it is
            // used as the highlight start in the formatted text.
            int highlightStart = key.length();
            key += getResources().getString(R.string.TEXT_INFO_SUBSCRIPTION_3_1);
            if (StringUtils.isNotEmpty(subTime)) {
                key += getResources().getString(R.string.TEXT_INFO_SUBSCRIPTION_2);
                String text = String.format(key, productName, subTime);
                // The highlight runs from highlightStart to one character before the end. With a
                // 20-character first part and a 60-character formatted text, that spans indices 20
                // to 59.
                Spannable sp = SpannableHelper.buildSpannable(text, highlightStart, text.length() - 1);
                binding.subscriptionInfoText.setText(sp);
            } else {
                // Without a subscription time, the extra part is not appended and the text is set
                // plain, with no highlight.
                String text = String.format(key, productName);
                setText(binding.subscriptionInfoText, text);
            }
        }
    }


    /**
     * Dims the stored target to 0.3 alpha on press and restores 1.0 alpha 100 ms after release or
     * cancel. The restore happens only if the touched view is still enabled by then, so a row that
     * animateButtons(true) has already disabled stays faded. Returning false leaves the event to
     * the view's normal click handling.
     */
    public static class ViewTouchAlphaListener implements OnTouchListener {
        public View view;

        public ViewTouchAlphaListener(View v) {
            this.view = v;
        }

        @Override
        public boolean onTouch(final View view, MotionEvent event) {
            // Move events and other actions fall through unchanged, so a press stays dimmed until
            // release or cancel.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.view.setAlpha(0.3f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view.isEnabled()) {
                                // The qualified reference reaches the stored target, because the
                                // parameter named view shadows the field.
                                ViewTouchAlphaListener.this.view.setAlpha(1.0f);
                            }
                        }
                    }, 100);

                    break;
            }
            return false;
        }


    }

    /**
     * Does the same as ViewTouchAlphaListener, but changes only the RoundButton's content alpha
     * through setContentAlpha instead of the whole view's alpha.
     */
    public static class ButtonTouchAlphaListener implements OnTouchListener {
        public RoundButton button;

        public ButtonTouchAlphaListener(RoundButton v) {
            this.button = v;
        }

        @Override
        public boolean onTouch(final View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.button.setContentAlpha(0.3f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // As in the other listener, the enabled check is on the touched view,
                            // read when the delayed task runs rather than when the finger lifts.
                            if (view.isEnabled()) {
                                ButtonTouchAlphaListener.this.button.setContentAlpha(1.0f);
                            }
                        }
                    }, 100);

                    break;
            }
            return false;
        }


    }
}
