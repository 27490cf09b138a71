/*
 * Iterator that turns directory entries from a source iterator into child resources of root,
 * staying one step ahead. The constructor computes the first child, hasNext only checks that
 * buffered value, and next returns it while fetching the following one. close and remove go
 * straight to the source.
 */
package unnamed;

import java.net.MalformedURLException;

import jcifs.SmbResource;
import jcifs.smb.FileEntry;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class UrlChildIterator implements ClosableIterator {
    public final static Logger LOG;
    public final SmbResource root;
    public final ClosableIterator source;
    public SmbResource nextItem;

    public UrlChildIterator(final SmbResource root, final ClosableIterator source) {
        this.root = root;
        this.source = source;
        // createChild runs here during construction, before any subclass constructor body, so an
        // override must not rely on the subclass's own fields.
        nextItem = this.computeNext();
    }

    @Override
    public final void close() {
        source.close();
    }

    // Skips entries whose child URL cannot be built.
    public final SmbResource computeNext() {
        // Returns null once the source is exhausted. A null returned by createChild is passed
        // through as well and ends iteration early, because hasNext treats null as the end.
        while (source.hasNext()) {
            try {
                return this.createChild((FileEntry) source.next());
            }
            catch (MalformedURLException ex) {
                UrlChildIterator.LOG.warn("Failed to create child URL", ex);
            }
        }
        return null;
    }

    @Override
    public final boolean hasNext() {
        return (null != nextItem);
    }

    @Override
    public final Object next() {
        // Past the end this returns null instead of throwing.
        final SmbResource nextItem = this.nextItem;
        this.nextItem = this.computeNext();
        return nextItem;
    }

    @Override
    public final void remove() {
        source.remove();
    }

    public abstract SmbResource createChild(final FileEntry entry) throws MalformedURLException;

    static {
        LOG = LoggerFactory.getLogger(UrlChildIterator.class);
    }
}
