/*
 * Binding for the socket address item layout that exposes its button and text view as final
 * fields, set by the constructor after ViewDataBinding's own setup. The static inflate methods
 * create instances. The short form supplies DataBindingUtil's default component, and the long form
 * inflates R.layout.layout_socket_address_item through inflateInternal and casts the result to
 * this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanredor.academy.protake.R;

public abstract class SocketAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView;

  public SocketAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button button, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.textView = textView;
  }

  @NonNull
  public static SocketAddressItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocketAddressItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // As with LayoutInflater, attachToRoot decides whether the inflated view is added to root
    // right away.
    return (SocketAddressItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_socket_address_item, root, attachToRoot, bindingComponent);
  }
}
