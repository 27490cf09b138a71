/*
 * Logging environments, each mapped to a fixed integer code from 0 to 3 that getCode returns.
 */
package unnamed;

public enum LogEnvironment implements CodeEnum
{
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    public final int code;

    private LogEnvironment(int code)
    {
        this.code = code;
    }

    @Override
    public final int getCode()
    {
        return code;
    }
}
