/*
 * Binding for the camera touch layout: both inflate paths end in ViewDataBinding.inflateInternal
 * with R.layout.layout_camera_touch, and the resulting binding exposes the exposure slide bar and
 * touch square views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanredor.academy.film.widgets.exposure.SlideBarView;
import com.lanredor.academy.film.widgets.exposure.TouchSquareView;
import com.lanredor.academy.protake.R;

public abstract class CameraTouchBinding extends ViewDataBinding {

  @NonNull
  public final SlideBarView exposureSlideBar;
  @NonNull
  public final TouchSquareView exposureTouchSquare;

  /**
   * Both views are taken as given and kept in final fields, so they never change for the life of
   * the binding.
   */
  public CameraTouchBinding(Object _bindingComponent, View _root, int _localFieldCount, SlideBarView exposureSlideBar, TouchSquareView exposureTouchSquare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exposureSlideBar = exposureSlideBar;
    this.exposureTouchSquare = exposureTouchSquare;
  }

  @NonNull
  public static CameraTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CameraTouchBinding>inflateInternal(inflater, R.layout.layout_camera_touch, root, attachToRoot, bindingComponent);
  }
}
