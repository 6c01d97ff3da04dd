/*
 * Holds a product list and a current item and redraws one row per product from them on every
 * change; each refresh drops all rows and recreates them rather than updating them. Taps on a row
 * or on cancel reach the listener only while it is set and reports itself available.
 */
package com.lanredor.academy.film.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanredor.academy.film.netbean.store.NvtProductItem;
import com.lanredor.academy.protake.R;

import java.util.List;

/**
 * Lists the store's products, name and price, with the current one marked. A tapped product and
 * the cancel button are told to the listener.
 */
public class PayProductDialog extends FrameLayout {

    public final LinearLayout productList;
    public final TextView emptyText;

    private OnPayProductDialogListener listener;
    private List<NvtProductItem> list;
    private NvtProductItem currentItem;

    public PayProductDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_pay_product_dialog, this, true);
        productList = findViewById(R.id.product_list);
        emptyText = findViewById(R.id.product_empty);
        findViewById(R.id.product_cancel).setOnClickListener(v -> {
            if (available()) listener.onCancel();
        });
    }

    private boolean available() {
        return listener != null && listener.isAvailable();
    }

    public void setOnPayProductDialogListener(OnPayProductDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Lays the products out one under the other in portrait, side by side in landscape.
     */
    public void setPortrait(boolean portrait) {
        productList.setOrientation(portrait ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }

    /**
     * Shows the dialog with the products; null or an empty list shows that there are none.
     */
    public void setList(List<NvtProductItem> list) {
        this.list = list;
        setVisibility(VISIBLE);
        refresh();
    }

    public void setCurrentItem(NvtProductItem item) {
        currentItem = item;
        refresh();
    }

    public void refresh() {
        productList.removeAllViews();
        // The empty text shows for both a null and an empty list; only null returns early, while
        // an empty list simply adds no rows.
        emptyText.setVisibility(list == null || list.isEmpty() ? VISIBLE : GONE);
        if (list == null) {
            return;
        }
        // Eight density-independent pixels truncated to whole pixels, e.g. 16 px at density 2;
        // rows get half of that as top and end margin.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (NvtProductItem item : list) {
            TextView row = new TextView(getContext());
            row.setText(item.getName() + "\n" + item.getPrice());
            row.setTextColor(getContext().getColor(R.color.dialog_text));
            row.setPadding(padding, padding, padding, padding);
            // Marking uses identity, so only the very object passed to setCurrentItem is marked,
            // not an equal product from a newer list.
            row.setBackgroundResource(item == currentItem ? R.color.product_selected : R.color.product_normal);
            row.setSelected(item == currentItem);
            row.setOnClickListener(v -> {
                if (!available()) return;
                // Marking redraws the rows first, and only then is the listener told of the
                // product.
                setCurrentItem(item);
                listener.onProductSelected(item);
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, padding / 2, padding / 2, 0);
            productList.addView(row, params);
        }
    }

    /**
     * Hides the dialog and forgets its products.
     */
    public void close() {
        // refresh is not called here, so the empty text keeps the visibility it had; the whole
        // dialog is hidden anyway.
        list = null;
        currentItem = null;
        productList.removeAllViews();
        setVisibility(GONE);
    }

    /**
     * isAvailable is asked on every tap, and false makes that tap do nothing.
     */
    public interface OnPayProductDialogListener {
        boolean isAvailable();

        void onProductSelected(NvtProductItem nvtProductItem);

        void onCancel();
    }
}
