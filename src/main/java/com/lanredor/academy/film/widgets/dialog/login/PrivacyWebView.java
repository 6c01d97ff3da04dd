/*
 * Builds its layout in code: a web view showing the bundled policy page above a row holding the
 * disagree button and then the agree button, each forwarding its click to the single listener.
 */
package com.lanredor.academy.film.widgets.dialog.login;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.webkit.WebView;

import com.lanredor.academy.protake.R;

/**
 * Shows the privacy policy, a local page, above an agree and a disagree button that tell the
 * listener the user's choice.
 */
public class PrivacyWebView extends LinearLayout {

    public static final String POLICY_URL = "file:///android_asset/privacy.html";

    public final WebView webView;
    public final Button agreeButton;
    public final Button disagreeButton;

    private OnPrivacyChoiceListener listener;

    public PrivacyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        webView = new WebView(context);
        // Height 0 with weight 1 lets the web view take all the height that the button row leaves.
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        webView.loadUrl(POLICY_URL);

        LinearLayout buttons = new LinearLayout(context);
        disagreeButton = new Button(context);
        disagreeButton.setText(R.string.privacy_disagree);
        disagreeButton.setOnClickListener(v -> {
            // Until a listener is set, both buttons do nothing.
            if (listener != null) listener.onDisagree();
        });
        agreeButton = new Button(context);
        agreeButton.setText(R.string.privacy_agree);
        agreeButton.setOnClickListener(v -> {
            if (listener != null) listener.onAgree();
        });
        // Width 0 with weight 1 for each gives both buttons half of the row.
        buttons.addView(disagreeButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(agreeButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces any earlier listener; passing null makes the buttons inert again.
     */
    public void setOnPrivacyChoiceListener(OnPrivacyChoiceListener listener) {
        this.listener = listener;
    }

    public interface OnPrivacyChoiceListener {
        void onAgree();

        void onDisagree();
    }
}
