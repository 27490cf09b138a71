package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.system.OsConstants;
import android.system.StructPollfd;

import com.mengniu.files.provider.common.ByteString;
import com.mengniu.files.provider.linux.syscall.StructInotifyEvent;
import com.mengniu.files.provider.linux.syscall.Syscall;

import java.io.File;
import java.io.FileDescriptor;
import java.nio.file.Files;
import java.util.List;

import java8.nio.file.ClosedWatchServiceException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractWatchServiceTest {
    private static final WatchEventKind CREATE = new WatchEventKind("ENTRY_CREATE");
    private static final WatchEventKind DELETE = new WatchEventKind("ENTRY_DELETE");

    /** Waits for inotify events and hands them to the key, as the Linux poller does. */
    private static void deliver(FileDescriptor inotifyFd, BaseWatchKey key) throws Exception {
        StructPollfd pollfd = new StructPollfd();
        pollfd.fd = inotifyFd;
        pollfd.events = (short) OsConstants.POLLIN;
        Syscall.poll(new StructPollfd[] {pollfd}, 5000);
        byte[] buffer = new byte[4096];
        int bytes = Syscall.read(inotifyFd, buffer);
        for (StructInotifyEvent event : Syscall.inotify_get_events(buffer, 0, bytes)) {
            key.addEvent(event.name.toString(), (event.mask & 0x100) != 0 ? CREATE : DELETE);
        }
        key.signal();
    }

    @Test
    public void watchKeyReportsCreatedAndDeletedFileUntilClosed() throws Exception {
        File directory = Files.createTempDirectory("watched").toFile();
        FileDescriptor inotifyFd = Syscall.inotify_init1(0);
        Syscall.inotify_add_watch(inotifyFd, ByteString.fromString(directory.getPath()), 0x100 | 0x200);
        AbstractWatchService service = new AbstractWatchService() {
            @Override
            public void doClose() {
                try {
                    Syscall.close(inotifyFd);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        BaseWatchKey key = new BaseWatchKey(service) {};

        File file = new File(directory, "a.txt");
        file.createNewFile();
        deliver(inotifyFd, key);
        assertSame(key, service.take());
        List<BaseWatchKey.Event> created = key.pollEvents();
        assertEquals("a.txt", created.get(0).context());
        assertSame(CREATE, created.get(0).kind());
        key.reset();

        file.delete();
        deliver(inotifyFd, key);
        assertSame(key, service.take());
        assertSame(DELETE, ((BaseWatchKey.Event) key.pollEvents().get(0)).kind());

        service.close();
        assertThrows(ClosedWatchServiceException.class, service::take);
        directory.delete();
    }
}
