package unnamed;

public interface ValueProvider {

    /**
     * Supplies the TaskContext that implementations expose as their source.
     */
    TaskContext getSource();
}
