// Stands in for the unidentified library task that RunnableAdapter runs.
package unnamed;

public abstract class Task {
    public abstract void execute();
}
