/*
 * Inflates activity_setting and looks up its six child views once, keeping them in final fields
 * that both settings screens read. Construction goes only through inflate. The layout's root must
 * be a FrameLayout, or the cast in inflate throws ClassCastException. An id missing from the
 * layout leaves its field null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lanredor.academy.film.widgets.dialog.login.PrivacyWebView;
import com.lanredor.academy.protake.R;

/**
 * Views of layout activity_setting, shared by both settings screens.
 */
public class ActivitySettingBinding {

    public final FrameLayout rootView;
    public final FrameLayout privacyLayer;
    public final PrivacyWebView privacyWebView;
    public final TextView tipView;
    public final TextView statusText;
    public final Switch primarySwitch;
    public final Switch secondarySwitch;

    private ActivitySettingBinding(FrameLayout rootView) {
        this.rootView = rootView;
        privacyLayer = rootView.findViewById(R.id.privacy_layer);
        privacyWebView = rootView.findViewById(R.id.privacy_web_view);
        tipView = rootView.findViewById(R.id.tip_view);
        statusText = rootView.findViewById(R.id.status_text);
        primarySwitch = rootView.findViewById(R.id.primary_switch);
        secondarySwitch = rootView.findViewById(R.id.secondary_switch);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root is not attached here; whoever takes getRoot
        // attaches it.
        return new ActivitySettingBinding((FrameLayout) inflater.inflate(R.layout.activity_setting, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
