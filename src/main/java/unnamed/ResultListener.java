package unnamed;

/**
 * Receives a ListingEntry through its single method, accept.
 */
public interface ResultListener {
    void accept(ListingEntry result);
}
