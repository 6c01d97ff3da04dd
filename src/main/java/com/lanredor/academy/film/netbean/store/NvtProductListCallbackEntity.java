package com.lanredor.academy.film.netbean.store;

import java.util.List;

/**
 * The account server's answer to the product list request.
 */
public class NvtProductListCallbackEntity {

    private final List<NvtProductItem> items;

    public NvtProductListCallbackEntity(List<NvtProductItem> items) {
        // Stored as given, not copied, so later changes to the list show through.
        this.items = items;
    }

    public List<NvtProductItem> getItems() {
        return items;
    }
}
