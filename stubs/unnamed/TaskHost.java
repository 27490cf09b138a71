// Stands in for the Play-services measurement host that schedules DelayedRunnables.
package unnamed;

public class TaskHost {
}
