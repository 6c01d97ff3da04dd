/*
 * Typed view holder for the market score layout, built on Android data binding. The constructor
 * hands the component, root and field count to ViewDataBinding and keeps each view in a final
 * field. The static inflate methods build the binding from R.layout.layout_market_score. The
 * three-argument form fills in DataBindingUtil's default component and delegates to the
 * four-argument form, which calls inflateInternal and casts the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanredor.academy.film.widgets.FilmTextView;
import com.lanredor.academy.film.widgets.RoundButton;
import com.lanredor.academy.film.widgets.score.ScaleRatingBar;
import com.lanredor.academy.protake.R;

public abstract class MarketScoreBinding extends ViewDataBinding {

  @NonNull
  public final RoundButton button;

  @NonNull
  public final FilmTextView titleText;

  @NonNull
  public final FilmTextView ratingText;

  @NonNull
  public final FilmTextView scoreText;

  @NonNull
  public final View divider;

  @NonNull
  public final ScaleRatingBar scoreBar;

  @NonNull
  public final FilmTextView priceText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  public MarketScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            RoundButton button, FilmTextView titleText, FilmTextView ratingText, FilmTextView scoreText,
                            View divider, ScaleRatingBar scoreBar, FilmTextView priceText,
                            ConstraintLayout rootLayout, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleText = titleText;
    this.ratingText = ratingText;
    this.scoreText = scoreText;
    this.divider = divider;
    this.scoreBar = scoreBar;
    this.priceText = priceText;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static MarketScoreBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
    // Using the default component spares callers from supplying one, so the result matches calling
    // the four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketScoreBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns a plain ViewDataBinding, so the cast depends on this layout resource
    // being bound to this class. As with LayoutInflater, a null root gives the view no parent
    // layout params and attaches it nowhere.
    return (MarketScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_market_score, root, attachToRoot, bindingComponent);
  }
}
