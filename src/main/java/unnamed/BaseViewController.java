package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a list item, with the context it was created in.
 */
public abstract class BaseViewController<T extends AdapterItem> extends RecyclerView.ViewHolder {

    public final Context context;

    /**
     * The context is stored as it is passed; nothing checks that it matches itemView's own
     * context.
     */
    public BaseViewController(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }
}
