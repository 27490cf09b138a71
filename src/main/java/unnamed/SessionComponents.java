package unnamed;

/**
 * Mutable holder for a session's parts. Every field starts null until it is assigned.
 */
public final class SessionComponents {

    public SessionStateHolder state;

    public TypedHolder2 handler;

    public SessionSettings config;

    public ConfigFlag registry;
}
