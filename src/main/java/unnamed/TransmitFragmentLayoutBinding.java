/*
 * Inflates transmit_fragment_layout and looks up the transmit settings view, the monitor and the
 * pay products dialog once. The layout's root must be a ConstraintLayout, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanredor.academy.film.widgets.PayProductDialog;
import com.lanredor.academy.film.widgets.transmit.TransmitSettingView;
import com.lanredor.academy.film.widgets.transmit.monitor.MonitorView;
import com.lanredor.academy.protake.R;

/**
 * Views of layout transmit_fragment_layout.
 */
public class TransmitFragmentLayoutBinding {

    public final ConstraintLayout rootView;
    public final TransmitSettingView transmitSettingView;
    public final MonitorView monitorView;
    public final PayProductDialog payProductDialog;

    private TransmitFragmentLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        transmitSettingView = rootView.findViewById(R.id.transmit_setting_view);
        monitorView = rootView.findViewById(R.id.monitor_view);
        payProductDialog = rootView.findViewById(R.id.pay_product_dialog);
    }

    public static TransmitFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root take its layout params, but it is never attached here.
        // It is added below only when asked. When attachToParent is true, parent must not be null,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.transmit_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TransmitFragmentLayoutBinding((ConstraintLayout) root);
    }

    public View getRoot() {
        return rootView;
    }
}
