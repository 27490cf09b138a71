/*
 * Wraps a ValueSource and exposes it unchanged through a public final field.
 */
package unnamed;

public final class DelegatingHolder implements Delegate {

    public final ValueSource delegate;

    public DelegatingHolder(ValueSource delegate) {
        this.delegate = delegate;
    }

}
