package com.lanredor.academy.film.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lanredor.academy.film.http.okhttp.callback.CallBack;
import com.lanredor.academy.film.widgets.dialog.login.PrivacyWebView;

import unnamed.AccountManager;
import unnamed.ActivitySettingBinding;
import unnamed.SpUtils;
import unnamed.UserManager;

/**
 * The settings screen (landscape). Until the user has answered the current privacy version it shows
 * the privacy layer; its two switches send the account requests: the primary one signs out, the
 * secondary one deletes the account.
 */
public class SettingActivity extends Activity {

    public ActivitySettingBinding binding;
    /**
     * Whether the current privacy version has been answered; refresh does nothing while this is
     * false.
     */
    public boolean agreed;
    /** 2 when the signed-in account shows, 1 when signed out, 0 before the privacy answer. */
    public int state;
    public SettingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Built before anything can call refresh, which uses it.
        presenter = new SettingPresenter(binding);

        binding.primarySwitch.setOnCheckedChangeListener((button, checked) -> {
            // Only a check sends a request, and each check gets a new callback; unchecking, as the
            // success handlers do, sends nothing.
            if (checked) AccountManager.getInstance().logout(newRequestCallBack(true));
        });
        binding.secondarySwitch.setOnCheckedChangeListener((button, checked) -> {
            if (checked) AccountManager.getInstance().deleteAccount(newRequestCallBack(false));
        });

        // Compares the answered version with the remote one. With nothing stored, 0 >= 1 is false
        // and the layer shows; answered 3 against remote 3 skips it, and remote 4 asks again.
        agreed = SpUtils.get("privacy_alert_v_sp", 0) >= SpUtils.get("privacy_remote_v_sp", 1);
        if (agreed) {
            refresh();
        } else {
            showPrivacy();
        }
    }

    /**
     * Shows the privacy layer; the answer picks the state for whether the user is signed in now.
     */
    public final void showPrivacy() {
        binding.privacyLayer.setVisibility(View.VISIBLE);
        // Reset because an earlier fade may have left the tip view transparent and gone.
        binding.tipView.setAlpha(1f);
        binding.tipView.setVisibility(View.VISIBLE);
        // The flag is whether the user is signed in at this moment, read once when the layer
        // shows.
        binding.privacyWebView.setOnPrivacyChoiceListener(
                newPrivacyListener(UserManager.getInstance().getStatus() != 0));
    }

    /**
     * Shows the user's status once the privacy policy is agreed.
     */
    public void refresh() {
        if (!agreed) {
            return;
        }
        // Any nonzero status counts as signed in.
        boolean signedIn = UserManager.getInstance().getStatus() != 0;
        state = signedIn ? 2 : 1;
        presenter.setState(signedIn);
    }

    /**
     * The request callback for the primary switch (flag true, sign out) or the secondary one.
     */
    protected CallBack<String> newRequestCallBack(boolean flag) {
        return flag ? new SettingActivity$40(this, true) : new SettingActivity$41(this, false);
    }

    protected PrivacyWebView.OnPrivacyChoiceListener newPrivacyListener(boolean flag) {
        return new SettingActivity$23(this, flag);
    }

    /**
     * These accessors serve the handler classes; setting through them does not refresh the screen.
     */
    public static void setAgreed(SettingActivity activity, boolean agreed) {
        activity.agreed = agreed;
    }

    public static void setState(SettingActivity activity, int state) {
        activity.state = state;
    }

    public static SettingPresenter getPresenter(SettingActivity activity) {
        return activity.presenter;
    }

    public static void refresh(SettingActivity activity) {
        activity.refresh();
    }
}
