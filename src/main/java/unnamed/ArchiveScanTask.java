/*
 * Builds an archive file at the target uri from a list of paths. It first scans the paths to set
 * up progress reporting, then creates the target file and writes each path's file tree into it
 * through an ArchiveWriter. Between top-level paths it checks for interruption. The writer is
 * closed before the channel it writes through. If any step after the file is opened fails, the
 * partly written file is deleted and the first error is rethrown unchanged.
 */
package unnamed;

import com.mengniu.files.R;

import java.io.IOException;
import java.util.List;
import java8.nio.channels.SeekableByteChannel;
import java8.nio.file.OpenOption;
import java8.nio.file.StandardOpenOption;

public final class ArchiveScanTask extends FileJob
{
    public final List files;
    public final ContentUri root;
    public final int flags;
    public final int mode;
    public final String password;
    
    public ArchiveScanTask(final List files, final ContentUri root, final int flags, final int mode, final String password) {
        this.files = files;
        this.root = root;
        this.flags = flags;
        this.mode = mode;
        this.password = password;
    }
    
    @Override
    public final void execute() throws IOException {
        try {
            final List files = this.files;
            final ScanProgressNotifier notifier = NoValue.scanPaths(this, files, R.plurals.file_job_archive_scan_notification_title_format);
            // CREATE_NEW makes opening fail if the target already exists. That failure happens
            // before the inner try, so a file that was already there is never deleted by the
            // cleanup below.
            final OpenOption[] options = {StandardOpenOption.CREATE_NEW, StandardOpenOption.WRITE};
            final ContentUri root = this.root;
            final SeekableByteChannel channel = FileIo.newSeekableByteChannel(root, options);
            Throwable failure;
            try {
                try {
                    final ArchiveWriter job = new ArchiveWriter(channel, this.flags, this.mode, this.password);
                    try {
                        final ProgressTracker tracker = new ProgressTracker(notifier, root);
                        for (final ContentUri contentUri : (List<ContentUri>)files) {
                            // Each tree is walked with its own parent directory handed to the
                            // EntryWriter, together with the top path, the task, the writer and
                            // the shared progress tracker.
                            final ContentUri parent = NoValue.parentOf(contentUri);
                            FileWalker.walk(contentUri, new EntryWriter(parent, contentUri, this, job, tracker));
                            // Interruption is checked once per top-level path, so cancelling stops
                            // the job before the next tree is written.
                            NoValue.checkInterrupted();
                        }
                    }
                    catch (final Throwable t) {
                        // The writer is closed with the error kept as the primary one, then the
                        // error is rethrown so the outer catch also closes the channel.
                        DrawableUtils.closeSuppressed(job, t);
                        throw t;
                    }
                    // On success the writer must be closed before the channel, so anything it
                    // still holds is written while the channel is open.
                    job.close();
                }
                catch (final Throwable t) {
                    DrawableUtils.closeSuppressed(channel, t);
                    throw t;
                }
                channel.close();
                return;
            }
            catch (final Throwable t) {
                failure = t;
            }
            // the archive was not written completely, so it is removed before rethrowing
            try {
                // Errors from the delete are only printed, so the original failure is the one the
                // caller sees.
                FileIo.delete(root);
            }
            catch (final IOException | UnsupportedOperationException e) {
                e.printStackTrace();
            }
            throw failure;
        }
        catch (final Throwable undeclared) {
            // Checked throwables are passed on as they are, not wrapped, even though execute
            // declares only IOException.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without being declared. The return type
     * only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
