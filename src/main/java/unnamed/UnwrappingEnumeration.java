/*
 * Wraps another Enumeration to present its elements in unwrapped form.
 */
package unnamed;

import java.util.Enumeration;

/**
 * Forwards hasMoreElements unchanged and passes each element through EnumerationUnwrapper.unwrap.
 */
public final class UnwrappingEnumeration implements Enumeration
{
    public final Enumeration delegate;

    public UnwrappingEnumeration(Enumeration enumeration)
    {
        delegate = enumeration;
    }

    @Override
    public final boolean hasMoreElements()
    {
        return delegate.hasMoreElements();
    }

    @Override
    public final Object nextElement()
    {
        // Unwrapping happens lazily, one element per call, so the delegate is never read ahead.
        Object element = delegate.nextElement();
        return EnumerationUnwrapper.unwrap(element);
    }
}
