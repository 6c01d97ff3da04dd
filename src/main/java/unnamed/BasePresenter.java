package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class BasePresenter<T extends AdapterItem, M extends BasePresenter.IndexListener, N extends BasePresenter.ItemSource<T>> extends BaseViewController<T> {
    /**
     * Public and mutable, so subclasses or callers may replace the source after construction.
     */
    public N dataSource;

    /**
     * The M listener argument is accepted but never stored or used here.
     */
    public BasePresenter(View view, Context context, N n, M m) {
        super(view, context);
        this.dataSource = n;
    }

    public N getDataSource() {
        return dataSource;
    }

    public interface ProgressListener extends IndexListener {
        void onProgress(float f);

        void onProgress(int i);

        void onLevel(int i);

        void onDone();
    }

    public interface ItemSource<T> {
        List<T> getItems();
    }

    public interface ItemListener extends IndexListener {
        void onItemClick(int i);

        void onItemLongClick(int i);
    }

    public interface ItemChangeListener extends IndexListener {
        void onItemAdded(int i);

        void onItemRemoved(int i);

        void onItemMoved(int i);
    }

    /**
     * Base type for every listener the presenter is parameterized with.
     */
    public interface IndexListener {
        void onIndexChanged(int i);

        void onIndexReset(int i);
    }
}
