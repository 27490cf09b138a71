// Stands in for a Play-services connection callback holder: the listener that is told a connection's result.
package unnamed;

public class StatusHolder {
    public interface Listener {
        void publish(StatusSnapshot result);
    }

    public final Listener status;

    public StatusHolder(Listener status) {
        this.status = status;
    }
}
