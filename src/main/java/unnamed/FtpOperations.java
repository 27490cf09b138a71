/*
 * Runs each FTP command on a logged-in client borrowed from a per-server pool, and always gives
 * the client back in a finally block so a failing command still returns it. acquire reuses an idle
 * client or connects and logs in a new one. Each operation then checks the command's boolean
 * result or reply code and calls FtpReplies.fail, which always throws. Channels and output streams
 * keep their client past the call and give it back to the same pool on close. The pools live in a
 * static concurrent map shared by every path on that server and user.
 */
package unnamed;

import com.mengniu.files.provider.ftp.FtpPath;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * The FTP provider's client operations on one path. Each server and user has a pool of logged-in
 * clients (passive mode, binary type); an operation takes one and gives it back, and a channel
 * gives its client back when it is closed. A negative reply becomes NegativeReplyCodeException.
 */
public abstract class FtpOperations {
    /** The time format of MFMT (UTC), as in 20240526101500. */
    public static final DateTimeFormatter dateFormatter =
            DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneOffset.UTC);

    /**
     * Holds one pool per user@host:port key; computeIfAbsent creates each pool only once, even
     * when threads ask for the same server at the same time.
     */
    private static final Map<String, FtpClientPool> pools = new ConcurrentHashMap<>();

    private static FtpClientPool poolOf(FtpPath path) {
        // For user bob on host h at port 21 the key is bob@h:21; a null username yields null@h:21.
        return pools.computeIfAbsent(path.username + "@" + path.host + ":" + path.port, key -> new FtpClientPool());
    }

    private static FtpClientSession acquire(FtpPath path) throws IOException {
        // A pooled client was set up by the code below, so it is already logged in, in binary type
        // and in passive mode.
        FtpClientSession session = poolOf(path).acquire();
        if (session != null) {
            return session;
        }
        session = new FtpClientSession();
        session.connect(path.host, path.port);
        // With no credentials the login is anonymous with an empty password.
        String username = path.username != null ? path.username : "anonymous";
        String password = path.password != null ? path.password : "";
        // Short-circuit: when login fails, setFileType is not sent, so fail reports the failed
        // login's reply.
        if (!session.login(username, password) || !session.setFileType(FTP.BINARY_FILE_TYPE)) {
            try {
                // fail always throws, so the new client is disconnected in finally and never
                // reaches passive mode or the caller.
                FtpReplies.fail(session);
            } finally {
                session.disconnect();
            }
        }
        // Passive mode is a local setting that sends no command, so there is no reply to check;
        // later data connections are opened from this side.
        session.enterLocalPassiveMode();
        return session;
    }

    /** The entry of path; a link is followed to its target unless noFollowLinks is set. */
    public static FtpEntry getFile(FtpPath path, boolean noFollowLinks) throws IOException {
        FtpClientSession session = acquire(path);
        FTPFile file;
        try {
            // mlistFile sends MLST and returns null on a negative reply; the reply is read here,
            // before release, because another thread may use the client afterwards.
            file = session.mlistFile(path.path);
            if (file == null) {
                FtpReplies.fail(session);
            }
        } finally {
            // The client is released before the entry is built, since the FTPFile is plain data
            // and needs no connection.
            poolOf(path).release(session);
        }
        FtpEntry entry = new FtpEntry();
        entry.rawListing = file.getRawListing();
        entry.name = file.getName();
        entry.link = file.getLink();
        entry.type = file.getType();
        entry.size = file.getSize();
        entry.timestamp = file.getTimestamp();
        // A link is followed by looking up its target as a new path on the same server,
        // recursively, so a chain of links is followed to its end.
        if (!noFollowLinks && entry.isSymbolicLink() && entry.link != null) {
            // A relative target resolves against the link's folder: /a/b/l with target c becomes
            // /a/b/c, while a target starting with / is taken as it is.
            String target = entry.link.startsWith("/") ? entry.link
                    : path.path.substring(0, path.path.lastIndexOf('/') + 1) + entry.link;
            return getFile(new FtpPath(path.host, path.port, path.username, path.password, target), false);
        }
        return entry;
    }

    public static void delete(FtpPath path, boolean isDirectory) throws IOException {
        FtpClientSession session = acquire(path);
        try {
            // removeDirectory sends RMD and deleteFile sends DELE; each returns false on a
            // negative reply.
            if (!(isDirectory ? session.removeDirectory(path.path) : session.deleteFile(path.path))) {
                FtpReplies.fail(session);
            }
        } finally {
            poolOf(path).release(session);
        }
    }

    public static void createDirectory(FtpPath path) throws IOException {
        FtpClientSession session = acquire(path);
        try {
            // makeDirectory sends MKD; an existing or forbidden folder gives a negative reply, and
            // fail throws it.
            if (!session.makeDirectory(path.path)) {
                FtpReplies.fail(session);
            }
        } finally {
            poolOf(path).release(session);
        }
    }

    public static void setLastModifiedTime(FtpPath path, Instant time) throws IOException {
        FtpClientSession session = acquire(path);
        try {
            // The time goes out as 14 UTC digits, so neither the device's time zone nor the
            // server's shifts it; a refusal gives false.
            if (!session.setModificationTime(path.path, dateFormatter.format(time))) {
                FtpReplies.fail(session);
            }
        } finally {
            poolOf(path).release(session);
        }
    }

    /** A channel that reads path from its start; it holds a client of its own until closed. */
    public static SessionFileChannel openReadChannel(FtpPath path) throws IOException {
        // The channel is given the pool so that its close can return the client; nothing is
        // released here.
        return new SessionFileChannel(acquire(path), poolOf(path), path.path, false);
    }

    /** A channel that writes path from its start; it holds a client of its own until closed. */
    public static SessionFileChannel openWriteChannel(FtpPath path) throws IOException {
        return new SessionFileChannel(acquire(path), poolOf(path), path.path, false);
    }

    /** The entries of a directory (MLSD), without "." and "..". */
    public static List<FtpEntry> listDirectory(FtpPath path) throws IOException {
        FtpClientSession session = acquire(path);
        List<FtpEntry> entries = new ArrayList<>();
        try {
            // The returned array alone does not show success, so the MLSD reply code decides, and
            // a non-2xx code throws before the array is read.
            FTPFile[] files = session.mlistDir(path.path);
            if (!FTPReply.isPositiveCompletion(session.getReplyCode())) {
                FtpReplies.fail(session);
            }
            for (FTPFile file : files) {
                // Servers may list the folder itself and its parent; these two are skipped so that
                // only children are returned.
                if (file.getName().equals(".") || file.getName().equals("..")) {
                    continue;
                }
                FtpEntry entry = new FtpEntry();
                entry.rawListing = file.getRawListing();
                entry.name = file.getName();
                entry.link = file.getLink();
                entry.type = file.getType();
                entry.size = file.getSize();
                entry.timestamp = file.getTimestamp();
                entries.add(entry);
            }
        } finally {
            // The client goes back whether the loop finished or fail threw.
            poolOf(path).release(session);
        }
        return entries;
    }

    public static void rename(FtpPath source, FtpPath target) throws IOException {
        FtpClientSession session = acquire(source);
        try {
            // RNFR and RNTO both go to source's server, and target.path is sent there as the new
            // name.
            if (!session.rename(source.path, target.path)) {
                FtpReplies.fail(session);
            }
        } finally {
            poolOf(source).release(session);
        }
    }

    /** A stream that stores path anew (STOR); closing it ends the transfer and gives its client back. */
    public static OutputStream openOutputStream(FtpPath path) throws IOException {
        FtpClientSession session = acquire(path);
        // STOR starts the transfer; a null stream means the server refused it, and the client is
        // released at once because no stream will return it.
        OutputStream stream = session.storeFileStream(path.path);
        if (stream == null) {
            try {
                FtpReplies.fail(session);
            } finally {
                poolOf(path).release(session);
            }
        }
        // From here the client belongs to the returned stream until it is closed.
        return new FilterOutputStream(stream) {
            @Override
            public void write(byte[] bytes, int offset, int length) throws IOException {
                // FilterOutputStream's own array write sends one byte at a time; this override
                // passes the whole range to the data stream in one call.
                out.write(bytes, offset, length);
            }

            @Override
            public void close() throws IOException {
                try {
                    // Closing the data stream first ends the transfer; only then can
                    // completePendingCommand read the server's final reply, so the two steps
                    // cannot be swapped.
                    super.close();
                    if (!session.completePendingCommand()) {
                        FtpReplies.fail(session);
                    }
                } finally {
                    // The client goes back to the pool even when closing or the final reply fails.
                    poolOf(path).release(session);
                }
            }
        };
    }
}
