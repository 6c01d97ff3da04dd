/*
 * Data-binding class for the layout_style_downloading layout, exposing its preview image, root
 * layout and outlined title text as fields. The inflate overloads produce the concrete binding
 * through ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanredor.academy.film.widgets.StrokeTextView;
import com.lanredor.academy.protake.R;

public abstract class LayoutStyleDownloadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final StrokeTextView titleView;

  public LayoutStyleDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewImage, RelativeLayout rootLayout, StrokeTextView titleView) {
    // The binding component, root view and local field count go to ViewDataBinding; the three
    // views are stored as non-null fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  @NonNull
  public static LayoutStyleDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStyleDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the concrete binding attached to it.
    return ViewDataBinding.<LayoutStyleDownloadingBinding>inflateInternal(inflater, R.layout.layout_style_downloading, root, attachToRoot, component);
  }
}
