/*
 * Handler built from a LogConfig that always reports itself as disabled.
 */
package unnamed;

public final class QuietHandler extends AbstractHandler
{
    public QuietHandler(LogConfig config)
    {
        super(config);
    }

    @Override
    public final boolean isEnabled()
    {
        return false;
    }
}
