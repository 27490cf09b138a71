// Stands in for Guava's AbstractFuture.Trusted: a ListenableFuture built on AbstractFuture.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface TrustedFuture extends ListenableFuture {
}
