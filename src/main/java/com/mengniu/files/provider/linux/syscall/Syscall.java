/*
 * Emulates the Linux calls the local provider needs, keeping each emulated object in a map keyed
 * by the exact FileDescriptor it handed out. A directory is listed once at opendir, and readdir
 * then hands out one name per call. A socketpair is two byte queues, each end writing into the
 * other's. An inotify instance compares fresh listings of its watched directories with the
 * previous ones whenever poll or read looks at it, queues the differences, and read packs them
 * into the layout inotify_get_events unpacks. Reads never block: an empty source gives EAGAIN, and
 * poll does the waiting.
 */
package com.mengniu.files.provider.linux.syscall;

import android.system.OsConstants;
import android.system.StructPollfd;

import com.mengniu.files.provider.common.ByteString;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Linux calls of the local provider, done in Java: directories are read with java.io, the
 * socketpair is an in-memory byte queue, and an inotify descriptor finds its events by comparing
 * listings of the watched directories each time it is polled or read.
 */
public final class Syscall {
    public static final Syscall INSTANCE = new Syscall();

    private static final int IN_MODIFY = 0x00000002;
    private static final int IN_CREATE = 0x00000100;
    private static final int IN_DELETE = 0x00000200;
    private static final int IN_DELETE_SELF = 0x00000400;
    private static final int IN_IGNORED = 0x00008000;
    /** How long poll sleeps between two looks at its descriptors. */
    private static final long POLL_INTERVAL_MILLIS = 50;

    /**
     * Identity keys: a descriptor is found only through the same FileDescriptor instance that
     * register returned.
     */
    private static final Map<FileDescriptor, Object> emulated = new IdentityHashMap<>();
    private static final Map<Long, Iterator<String>> directories = new HashMap<>();
    private static long nextDirectory = 1;

    private Syscall() {
    }

    /** One end of a socketpair: reads from its own queue, writes to its peer's. */
    private static final class SocketEnd {
        final ArrayDeque<Byte> bytes = new ArrayDeque<>();
        SocketEnd peer;
        int flags;
    }

    /** An inotify instance: the watched directories and the events found but not yet read. */
    private static final class Inotify {
        final Map<Integer, Watch> watches = new LinkedHashMap<>();
        final ArrayDeque<StructInotifyEvent> pending = new ArrayDeque<>();
        int nextWd = 1;

        /**
         * Compares each watch's listing now with the one from the previous scan or from when the
         * watch was added. Example: before {a=5}, now {a=7, b=3} queues IN_MODIFY for a and
         * IN_CREATE for b if the mask asks for them, and a name only in the old listing queues
         * IN_DELETE. The new listing becomes the baseline, so each change is reported once.
         */
        synchronized void scan() {
            for (Iterator<Watch> it = watches.values().iterator(); it.hasNext(); ) {
                Watch watch = it.next();
                Map<String, Long> now = list(watch.directory);
                // The directory can no longer be listed. IN_DELETE_SELF and IN_IGNORED are queued
                // whatever the mask, and the watch is dropped so later scans stay silent about it.
                if (now == null) {
                    pending.add(new StructInotifyEvent(watch.wd, IN_DELETE_SELF, 0, null));
                    pending.add(new StructInotifyEvent(watch.wd, IN_IGNORED, 0, null));
                    it.remove();
                    continue;
                }
                for (Map.Entry<String, Long> entry : now.entrySet()) {
                    Long before = watch.entries.get(entry.getKey());
                    if (before == null) {
                        add(watch, IN_CREATE, entry.getKey());
                    } else if (!before.equals(entry.getValue())) {
                        add(watch, IN_MODIFY, entry.getKey());
                    }
                }
                for (String name : watch.entries.keySet()) {
                    if (!now.containsKey(name)) {
                        add(watch, IN_DELETE, name);
                    }
                }
                watch.entries = now;
            }
        }

        /**
         * Filters by the watch's mask: a watch added with only IN_CREATE never queues IN_MODIFY or
         * IN_DELETE.
         */
        private void add(Watch watch, int mask, String name) {
            if ((watch.mask & mask) != 0) {
                pending.add(new StructInotifyEvent(watch.wd, mask, 0, ByteString.fromString(name)));
            }
        }
    }

    private static final class Watch {
        final int wd;
        final File directory;
        final int mask;
        Map<String, Long> entries;

        Watch(int wd, File directory, int mask) {
            this.wd = wd;
            this.directory = directory;
            this.mask = mask;
            this.entries = list(directory);
        }
    }

    /** Each entry's modification time and length folded into one stamp; null for no directory. */
    private static Map<String, Long> list(File directory) {
        File[] files = directory.listFiles();
        if (files == null) {
            return null;
        }
        Map<String, Long> entries = new HashMap<>();
        for (File file : files) {
            entries.put(file.getName(), file.lastModified() * 31 + file.length());
        }
        return entries;
    }

    /**
     * Every emulated call starts here; a descriptor never registered or already closed fails with
     * EBADF.
     */
    private static Object lookUp(FileDescriptor fd, String functionName) throws SyscallException {
        synchronized (emulated) {
            Object object = emulated.get(fd);
            if (object == null) {
                throw new SyscallException(functionName, OsConstants.EBADF, null);
            }
            return object;
        }
    }

    private static FileDescriptor register(Object object) {
        FileDescriptor fd = new FileDescriptor();
        synchronized (emulated) {
            emulated.put(fd, object);
        }
        return fd;
    }

    public static long opendir(ByteString path) throws SyscallException {
        // Names are taken once, at open, so later changes to the directory are not seen by this
        // stream; a path that cannot be listed, a plain file included, gives ENOENT.
        String[] names = new File(path.toString()).list();
        if (names == null) {
            throw new SyscallException("opendir", OsConstants.ENOENT, null);
        }
        List<String> entries = new ArrayList<>();
        entries.add(".");
        entries.add("..");
        for (String name : names) {
            entries.add(name);
        }
        synchronized (directories) {
            long dir = nextDirectory++;
            directories.put(dir, entries.iterator());
            return dir;
        }
    }

    /** The next entry, "." and ".." included, or null at the end of the directory. */
    public static StructDirent readdir(long dir) throws SyscallException {
        Iterator<String> entries;
        synchronized (directories) {
            entries = directories.get(dir);
        }
        // An unknown or closed handle gives EBADF; reaching the end of the list returns null
        // instead.
        if (entries == null) {
            throw new SyscallException("readdir", OsConstants.EBADF, null);
        }
        if (!entries.hasNext()) {
            return null;
        }
        return new StructDirent(0, 0, 0, 0, ByteString.fromString(entries.next()));
    }

    public static void closedir(long dir) throws SyscallException {
        synchronized (directories) {
            if (directories.remove(dir) == null) {
                throw new SyscallException("closedir", OsConstants.EBADF, null);
            }
        }
    }

    /**
     * Each end reads only its own queue and writes only into its peer's, so bytes written to the
     * first descriptor are read from the second, and the other way round.
     */
    public static FileDescriptor[] socketpair(int domain, int type, int protocol) {
        SocketEnd first = new SocketEnd();
        SocketEnd second = new SocketEnd();
        first.peer = second;
        second.peer = first;
        return new FileDescriptor[] {register(first), register(second)};
    }

    public static int fcntl(FileDescriptor fd, int cmd) throws SyscallException {
        Object object = lookUp(fd, "fcntl");
        // An inotify descriptor always reports O_NONBLOCK; a socket end reports what F_SETFL last
        // stored, zero at first.
        return object instanceof SocketEnd ? ((SocketEnd) object).flags : OsConstants.O_NONBLOCK;
    }

    public static int fcntl(FileDescriptor fd, int cmd, int arg) throws SyscallException {
        Object object = lookUp(fd, "fcntl");
        if (object instanceof SocketEnd && cmd == OsConstants.F_SETFL) {
            ((SocketEnd) object).flags = arg;
        }
        return 0;
    }

    public static FileDescriptor inotify_init1(int flags) {
        return register(new Inotify());
    }

    public static int inotify_add_watch(FileDescriptor fd, ByteString path, int mask) throws SyscallException {
        Inotify inotify = (Inotify) lookUp(fd, "inotify_add_watch");
        File directory = new File(path.toString());
        // Only existence is checked. A plain file is accepted, but it lists as null, so the first
        // scan reports IN_DELETE_SELF and IN_IGNORED and drops the watch.
        if (!directory.exists()) {
            throw new SyscallException("inotify_add_watch", OsConstants.ENOENT, null);
        }
        synchronized (inotify) {
            int wd = inotify.nextWd++;
            inotify.watches.put(wd, new Watch(wd, directory, mask));
            return wd;
        }
    }

    public static void inotify_rm_watch(FileDescriptor fd, int wd) throws SyscallException {
        Inotify inotify = (Inotify) lookUp(fd, "inotify_rm_watch");
        synchronized (inotify) {
            if (inotify.watches.remove(wd) == null) {
                throw new SyscallException("inotify_rm_watch", OsConstants.EINVAL, null);
            }
            // Queues IN_IGNORED so a reader sees the watch's events end; an unknown wd gives
            // EINVAL.
            inotify.pending.add(new StructInotifyEvent(wd, IN_IGNORED, 0, null));
        }
    }

    /** Decodes the events that read put into the buffer: wd, mask, cookie, name length, name. */
    public static StructInotifyEvent[] inotify_get_events(byte[] buffer, int offset, int length) {
        // Reads a header of four native-order ints, 16 bytes, followed by the unpadded name,
        // matching what read writes. Example: IN_CREATE for "ab" takes 16 + 2 = 18 bytes. A
        // trailing part shorter than 16 bytes is ignored.
        ByteBuffer data = ByteBuffer.wrap(buffer, offset, length).order(ByteOrder.nativeOrder());
        List<StructInotifyEvent> events = new ArrayList<>();
        while (data.remaining() >= 16) {
            int wd = data.getInt();
            int mask = data.getInt();
            int cookie = data.getInt();
            int nameLength = data.getInt();
            ByteString name = null;
            if (nameLength > 0) {
                byte[] bytes = new byte[nameLength];
                data.get(bytes);
                name = new ByteString(bytes);
            }
            events.add(new StructInotifyEvent(wd, mask, cookie, name));
        }
        return events.toArray(new StructInotifyEvent[0]);
    }

    public static int read(FileDescriptor fd, byte[] buffer) throws SyscallException {
        Object object = lookUp(fd, "read");
        if (object instanceof SocketEnd) {
            SocketEnd end = (SocketEnd) object;
            synchronized (end) {
                // Never waits: an empty queue gives EAGAIN, so callers poll first.
                if (end.bytes.isEmpty()) {
                    throw new SyscallException("read", OsConstants.EAGAIN, null);
                }
                int count = 0;
                while (count < buffer.length && !end.bytes.isEmpty()) {
                    buffer[count++] = end.bytes.poll();
                }
                return count;
            }
        }
        Inotify inotify = (Inotify) object;
        synchronized (inotify) {
            inotify.scan();
            if (inotify.pending.isEmpty()) {
                throw new SyscallException("read", OsConstants.EAGAIN, null);
            }
            ByteBuffer data = ByteBuffer.wrap(buffer).order(ByteOrder.nativeOrder());
            while (!inotify.pending.isEmpty()) {
                StructInotifyEvent event = inotify.pending.peek();
                byte[] name = event.name != null ? event.name.toByteArray() : new byte[0];
                // Stops at the first event that does not fit and leaves it and the later ones
                // queued, so an event is never split. With a 20-byte buffer and events of 18 and
                // 17 bytes, only the first is written and 18 is returned.
                if (data.remaining() < 16 + name.length) {
                    break;
                }
                data.putInt(event.wd).putInt(event.mask).putInt(event.cookie).putInt(name.length).put(name);
                inotify.pending.poll();
            }
            return data.position();
        }
    }

    public static int write(FileDescriptor fd, byte[] buffer) throws SyscallException {
        Object object = lookUp(fd, "write");
        if (!(object instanceof SocketEnd)) {
            throw new SyscallException("write", OsConstants.EINVAL, null);
        }
        SocketEnd peer = ((SocketEnd) object).peer;
        // Locks the peer, the same object that the peer's own read locks, so a write and that read
        // never interleave on the queue.
        synchronized (peer) {
            for (byte b : buffer) {
                peer.bytes.add(b);
            }
        }
        return buffer.length;
    }

    /**
     * For an inotify instance this scans as a side effect, moving found changes into pending,
     * where the next read picks them up.
     */
    private static boolean readable(Object object) {
        if (object instanceof SocketEnd) {
            synchronized (object) {
                return !((SocketEnd) object).bytes.isEmpty();
            }
        }
        Inotify inotify = (Inotify) object;
        synchronized (inotify) {
            inotify.scan();
            return !inotify.pending.isEmpty();
        }
    }

    /** Waits until a descriptor is readable (POLLIN) or the timeout passes; -1 waits without limit. */
    public static int poll(StructPollfd[] fds, int timeout) throws SyscallException, InterruptedIOException {
        // Example: with timeout 120 it checks at about 0, 50, 100 and 150 ms and returns 0 on the
        // last check, which is past the deadline; timeout 0 checks once. With -1 the deadline is
        // never tested.
        long deadline = System.currentTimeMillis() + timeout;
        while (true) {
            int ready = 0;
            for (StructPollfd pollfd : fds) {
                if (readable(lookUp(pollfd.fd, "poll"))) {
                    pollfd.revents = (short) OsConstants.POLLIN;
                    ready++;
                }
            }
            if (ready > 0 || (timeout >= 0 && System.currentTimeMillis() >= deadline)) {
                return ready;
            }
            try {
                Thread.sleep(POLL_INTERVAL_MILLIS);
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
        }
    }

    /** Closes an emulated descriptor, or a real one through java.io. */
    public static void close(FileDescriptor fd) throws SyscallException {
        // An emulated descriptor is only forgotten, so later calls on it give EBADF; any other
        // descriptor is closed through a FileInputStream over it.
        synchronized (emulated) {
            if (emulated.remove(fd) != null) {
                return;
            }
        }
        try {
            new FileInputStream(fd).close();
        } catch (IOException e) {
            throw new SyscallException("close", OsConstants.EIO, e);
        }
    }
}
