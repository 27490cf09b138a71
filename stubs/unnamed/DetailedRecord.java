// Stands in for Play services measurement's ConditionalUserPropertyParcel: app id, origin, property, creation time, active flag, trigger name and the timed-out, triggered and expired events with their timeouts.
package unnamed;

public class DetailedRecord {
    public final String appId;
    public final String origin;
    public final Payload userAttribute;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final SubItem timedOutEvent;
    public final long triggerTimeout;
    public final SubItem triggeredEvent;
    public final long timeToLive;
    public final SubItem expiredEvent;

    public DetailedRecord(String appId, String origin, Payload userAttribute, long creationTimestamp, boolean active, String triggerEventName, SubItem timedOutEvent, long triggerTimeout, SubItem triggeredEvent, long timeToLive, SubItem expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.userAttribute = userAttribute;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
