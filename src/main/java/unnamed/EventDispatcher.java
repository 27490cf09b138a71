/*
 * Delivers one target object to every subscription that has references, then posts a follow-up
 * event to the owner's lazy bus unless closed is set. dispatch expects hooks and owner to have the
 * types the three-argument constructor gives them.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeSet;

public final class EventDispatcher {
  public final Object hooks;
  public final Object target;
  public final Object owner;
  public volatile boolean closed = false;

  public EventDispatcher(BusRuntimeRef state, TreeSet treeSet, Object obj) {
    this.owner = state;
    this.hooks = treeSet;
    this.target = obj;
  }

  public EventDispatcher() {
    this.hooks = new ConfigFlag(4);
    this.target = new LinkedHashMap<>();
    this.owner = new LinkedHashSet<>();
  }

  /**
   * Null is ignored, and any close failure is reported instead of thrown.
   */
  public static void closeQuietly(AutoCloseable autoCloseable) {
    if (autoCloseable != null) {
      try {
        AttemptLogger.closeResource(autoCloseable);
      } catch (Exception e) {
        ErrorReporter.report(e);
      }
    }
  }

  public void dispatch() {
    for (Subscription subscription : (TreeSet<Subscription>) this.hooks) {
      Object obj = this.target;
      ReferenceHolder refs = subscription.refs;
      if (!refs.isEmpty()) {
        subscription.handler.dispatch(new BusPublication(this), obj, refs);
      }
    }
    if (!this.closed) {
      // These are exact class checks. A plain target is followed by a StopEvent, a StopEvent by a
      // RestartEvent, and a RestartEvent by nothing, which ends the chain.
      if (StopEvent.class.equals(this.target.getClass()) || RestartEvent.class.equals(this.target.getClass())) {
        if (!RestartEvent.class.equals(this.target.getClass())) {
          ((LazyValue) ((BusRuntimeRef) this.owner).lazy).post(new RestartEvent(8, this.target));
          return;
        }
        return;
      }
      ((LazyValue) ((BusRuntimeRef) this.owner).lazy).post(new StopEvent(8, this.target));
    }
  }
}
