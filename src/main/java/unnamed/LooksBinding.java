/*
 * Holds typed references to the views of a data-binding layout, so callers reach them as fields
 * instead of looking them up by id. The constructor passes the binding component, root view and
 * local field count to ViewDataBinding and then stores the views it is given, and every field is
 * final and set only there. The class is abstract and declares no inflate helpers, so its
 * instances are always instances of a concrete subclass.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanredor.academy.film.widgets.FilmSeekBar;
import com.lanredor.academy.film.widgets.FilmStopView;
import com.lanredor.academy.film.widgets.StrokeRoundView;
import com.lanredor.academy.film.widgets.StrokeTextView;
import com.lanredor.academy.film.widgets.looks.FilmStopRecycleView;
import com.lanredor.academy.film.widgets.looks.StyleDownloadingView;
import com.lanredor.academy.film.widgets.looks.StyleUpdateView;

public abstract class LooksBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final StrokeTextView titleText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final StyleDownloadingView downloadingView;

  @NonNull
  public final View divider;

  @NonNull
  public final FilmStopRecycleView stopRecycleView;

  @NonNull
  public final FilmStopView stopView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StyleUpdateView updateView;

  @NonNull
  public final FilmSeekBar seekBar;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final StrokeRoundView roundView;

  @NonNull
  public final TextView label;

  public LooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      LinearLayout rootLayout, RelativeLayout extraLayout, StrokeTextView titleText,
                      RelativeLayout bottomLayout, StyleDownloadingView downloadingView, View divider,
                      FilmStopRecycleView stopRecycleView, FilmStopView stopView,
                      RecyclerView recyclerView, StyleUpdateView updateView, FilmSeekBar seekBar,
                      RelativeLayout footerLayout, StrokeRoundView roundView, TextView label) {
    // The base class sets up the binding from these three arguments before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
    this.downloadingView = downloadingView;
    this.divider = divider;
    this.stopRecycleView = stopRecycleView;
    this.stopView = stopView;
    this.recyclerView = recyclerView;
    this.updateView = updateView;
    this.seekBar = seekBar;
    this.footerLayout = footerLayout;
    this.roundView = roundView;
    this.label = label;
  }

}
