package unnamed;

/**
 * An item of a list adapter; it names the view type it is shown with.
 */
public interface AdapterItem {
    /**
     * Items that use different layouts must return different values.
     */
    int getItemViewType();
}
