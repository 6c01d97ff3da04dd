/*
 * A RecyclerView adapter that keeps a context and an item list for subclasses, which create and
 * bind the holders.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter over the given items; subclasses create and bind the holders.
 */
public abstract class BaseAdapter<T extends AdapterItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<T> list;

    public BaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no items are shown.
        return list == null ? 0 : list.size();
    }
}
