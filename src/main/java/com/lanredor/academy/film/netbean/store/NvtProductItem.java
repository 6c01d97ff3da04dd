package com.lanredor.academy.film.netbean.store;

/**
 * A product of the store, as the account server lists it.
 */
public class NvtProductItem {

    private final String id;
    private final String name;
    private final String price;

    /**
     * PayProductDialog marks the current item by identity, so the marked item must be the same
     * object as the one in its list.
     */
    public NvtProductItem(String id, String name, String price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    /**
     * This id is what PayManager is asked to buy.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
