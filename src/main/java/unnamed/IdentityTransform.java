/*
 * A value transform that returns the very element it receives, unchanged.
 */
package unnamed;

public final class IdentityTransform implements ValueTransform
{
    @Override
    public final Element apply(final Element element) {
        return element;
    }
}
