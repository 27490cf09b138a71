// Stands in for a Play-services measurement component: its host and its worker-thread check.
package unnamed;

public class MeasurementComponent {
    public MeasurementHost host;

    /**
     * This checks nothing, while the real component throws when it is called off its worker
     * thread.
     */
    public void checkOnWorkerThread() {
    }
}
