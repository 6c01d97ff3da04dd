/*
 * Base for a view controller backed by an item source: the constructor hands the view and context
 * to the superclass and keeps the source for later reads. The nested callback interfaces all
 * extend IndexListener, so each one fits the listener type bound.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class BasePresenter<T extends AdapterItem, M extends BasePresenter.IndexListener, N extends BasePresenter.ItemSource<T>> extends BaseViewController<T> {
    /**
     * Public and non-final, so outside code may swap the source; getDataSource returns whatever is
     * assigned at the time of the call.
     */
    public N dataSource;

    public BasePresenter(View view, Context context, N dataSource, M listener) {
        super(view, context);
        this.dataSource = dataSource;
    }

    public N getDataSource() {
        return dataSource;
    }

    public interface ProgressListener extends IndexListener {
        void onProgress(float progress);

        void onProgress(int progress);

        void onLevel(int level);

        void onDone();
    }

    public interface ItemSource<T> {
        List<T> getItems();
    }

    public interface ItemListener extends IndexListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    public interface ItemChangeListener extends IndexListener {
        void onItemAdded(int position);

        void onItemRemoved(int position);

        void onItemMoved(int position);
    }

    public interface IndexListener {
        void onIndexChanged(int index);

        void onIndexReset(int index);
    }
}
