/*
 * Session callback that can also build a Session from a SessionConfig.
 */
package unnamed;

public interface SessionFactory extends SessionCallback
{
    Session createSession(SessionConfig config);
}
