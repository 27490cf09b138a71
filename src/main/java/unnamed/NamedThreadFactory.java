/*
 * Thread factory whose kind chooses the thread: 0 makes a BackgroundThread, any other value a
 * plain thread named ProcessStablePhenotypeFlag.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
  /**
   * Shared instance with kind 1, so it takes the named-thread path.
   */
  public static final NamedThreadFactory PHENOTYPE_THREAD_FACTORY = new NamedThreadFactory(1);
  public final int kind;

  public NamedThreadFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Thread newThread(Runnable r) {
    switch (this.kind) {
      case 0:
        return new BackgroundThread(r);
      default:
        // Reading the field makes sure its class is initialized.
        Object ignored = com.google.android.gms.internal.measurement.b.j;
        return new Thread(r, "ProcessStablePhenotypeFlag");
    }
  }
}
