/*
 * Coordinates shutdown of a watch service with callers blocked on its shared key queue. close runs
 * the subclass hook once under the lock, sets the flag, empties the queue and leaves a sentinel
 * key in it. take puts that sentinel back after removing it, so every concurrently blocked or
 * later caller also wakes and sees the closed flag.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.LinkedBlockingQueue;

import java8.nio.file.ClosedWatchServiceException;

public abstract class AbstractWatchService implements Closeable {
   
   // Offered after close so that blocked takers wake up
   public static final ClosedWatchKey POISON_PILL = new ClosedWatchKey();
   public volatile boolean closed;
   public final LinkedBlockingQueue queue = new LinkedBlockingQueue<>();
   
   public final Object lock = new Object();
   
   public abstract void doClose();
   
   @Override
   public final void close() {
      synchronized (lock) {
         if ( closed ) return;
         doClose();
         // Set only after doClose returns, so an exception from the hook leaves the service open
         // and a later close retries the hook.
         closed = true;
         queue.clear();
         queue.offer(POISON_PILL);
      }
   }
   
   public final BaseWatchKey take() {
      try {
         if ( closed ) throw new ClosedWatchServiceException();
         final LinkedBlockingQueue queue = this.queue;
         final BaseWatchKey key = (BaseWatchKey) queue.take();
         if (Objects2.areEqual(key , POISON_PILL)) {
            queue.offer(key);
         }
         // Checked again after waking, because the key just taken may be the sentinel that close
         // queued.
         if ( closed ) throw new ClosedWatchServiceException();
         return key;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }
   
   /**
    * Rethrows any throwable unchanged as unchecked: the unchecked cast to T lets checked
    * exceptions from take pass without a throws clause.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
      throw (T) thrown;
   }
}
