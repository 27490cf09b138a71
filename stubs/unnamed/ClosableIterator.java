// Stands in for jcifs-ng's CloseableIterator as UrlChildIterator implements it: close throws no checked exception.
package unnamed;

import jcifs.CloseableIterator;

public interface ClosableIterator extends CloseableIterator {
    @Override
    void close();
}
