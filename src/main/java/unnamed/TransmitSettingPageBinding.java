/*
 * Data binding for the transmit settings page layout, exposing its RecyclerView and StrokeTextView
 * as final fields. Instances come from the static inflate methods, which have ViewDataBinding
 * inflate layout_transmit_setting_pag2 and return the matching binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanredor.academy.film.widgets.StrokeTextView;
import com.lanredor.academy.protake.R;

public abstract class TransmitSettingPageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StrokeTextView strokeTextView;

    /**
     * Stores the two passed views as given and forwards the first three arguments straight to
     * ViewDataBinding.
     */
    public TransmitSettingPageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, StrokeTextView strokeTextView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.strokeTextView = strokeTextView2;
    }

    @NonNull
    public static TransmitSettingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransmitSettingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, which is cast to this type.
        // The root and attachToRoot are passed through unchanged.
        return (TransmitSettingPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_transmit_setting_pag2, root, attachToRoot, component);
    }
}
