/*
 * Base adapter that stores a listener in model. Each position's view type comes from its item, and
 * the backing list serves as the ItemSource items.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * 持有model的adapter
 */
public abstract class BaseModelAdapter<T extends AdapterItem, M extends BasePresenter.IndexListener>
        extends BaseAdapter<T>
        implements BasePresenter.ItemSource<T> {

    public M model;

    public BaseModelAdapter(Context context, List<T> list, M listener) {
        super(context, list);
        this.model = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the item, so every list element decides its own layout; an out-of-range
        // position throws from List.get.
        return getList().get(position).getItemViewType();
    }

    @Override
    public List<T> getItems() {
        return getList();
    }

}
