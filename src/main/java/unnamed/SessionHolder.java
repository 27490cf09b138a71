/*
 * Abstract session base that adds a public session handle, null until assigned.
 */
package unnamed;

public abstract class SessionHolder extends SessionBase
{
    public SessionHandle session = null;
}
