/*
 * Maps the java8.nio.file provider calls for smb URIs and SmbPaths onto SmbSessions. URIs are
 * parsed into an Authority and its file system. Byte channels and streams open files on a share.
 * Directory listing goes to the share, or at the server root to the server's share list over
 * DCE/RPC, and the other operations go to SmbSessions one call each. Every operation first checks
 * that its path is an SmbPath. Every failure passes through rethrow, which turns a ClientException
 * into a file-system exception naming the path or paths.
 */
package com.mengniu.files.provider.smb;

import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.mssmb2.SMB2CreateOptions;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.smbj.common.SMBRuntimeException;
import com.hierynomus.smbj.share.Directory;
import com.mengniu.files.provider.common.NetworkFileSystemProvider;
import com.mengniu.files.provider.smb.client.Authority;
import com.mengniu.files.provider.smb.client.ClientException;
import com.rapid7.client.dcerpc.transport.SMBTransportFactories;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java8.nio.channels.SeekableByteChannel;
import java8.nio.file.AccessMode;
import java8.nio.file.CopyOption;
import java8.nio.file.DirectoryStream;
import java8.nio.file.LinkOption;
import java8.nio.file.OpenOption;
import java8.nio.file.ProviderMismatchException;
import java8.nio.file.StandardCopyOption;
import java8.nio.file.StandardOpenOption;
import java8.nio.file.attribute.BasicFileAttributeView;
import java8.nio.file.attribute.BasicFileAttributes;
import java8.nio.file.attribute.FileAttribute;
import java8.nio.file.attribute.FileAttributeView;
import java8.nio.file.spi.FileSystemProvider;

import unnamed.Checks;
import unnamed.ContentUri;
import unnamed.DirectoryHandle;
import unnamed.DispatchAdapter;
import unnamed.DiskShare;
import unnamed.FileChannelAdapter;
import unnamed.OpenFile;
import unnamed.ReconnectingSmbChannel;
import unnamed.RpcTransport;
import unnamed.ServerRegistry;
import unnamed.ShareAndPath;
import unnamed.ShareInfo;
import unnamed.SmbAttributesUpdater;
import unnamed.SmbConfig;
import unnamed.SmbFileChannel;
import unnamed.SmbSessions;

/**
 * Provider of the "smb" scheme: paths on SMB shares, served by the SMB client (SmbSessions). Client failures come
 * out as the app's java8.nio.file exceptions naming the path.
 */
public final class SmbFileSystemProvider extends FileSystemProvider {
    public static final SmbFileSystemProvider INSTANCE = new SmbFileSystemProvider();

    /**
     * Runs once, when the class initializes INSTANCE.
     */
    private SmbFileSystemProvider() {
        // The client finds the password of an authority through its authenticator: the registered servers, then
        // the saved storages.
        SmbSessions.authenticator = new ServerRegistry();
    }

    @Override
    public String getScheme() {
        return "smb";
    }

    private static Authority authorityOf(URI uri) {
        if (!"smb".equals(uri.getScheme())) {
            throw new IllegalArgumentException("URI scheme " + uri.getScheme() + " must be smb");
        }
        String userInfo = uri.getUserInfo();
        String username = "";
        String domain = "";
        if (userInfo != null) {
            int colon = userInfo.indexOf(':');
            username = colon >= 0 ? userInfo.substring(0, colon) : userInfo;
            int semicolon = username.indexOf(';');
            if (semicolon >= 0) {
                domain = username.substring(0, semicolon);
                username = username.substring(semicolon + 1);
            }
        }
        // getPort reports -1 when the URI has no port, which falls back to Authority.DEFAULT_PORT.
        // SmbPath.toUri leaves that port out again, so the two round-trip.
        int port = uri.getPort() != -1 ? uri.getPort() : Authority.DEFAULT_PORT;
        return new Authority(uri.getHost(), port, username, domain);
    }

    @Override
    public SmbFileSystem getFileSystem(URI uri) {
        return SmbConfig.getFileSystem(authorityOf(uri));
    }

    @Override
    public SmbPath getPath(URI uri) {
        String path = uri.getPath();
        // A URI with no path maps to "/", which SmbFileSystem.getPath turns into no names: the
        // server root.
        return (SmbPath) getFileSystem(uri).getPath(path != null ? path : "/");
    }

    private static SmbPath smbPath(ContentUri path) {
        // Paths of other providers are refused with ProviderMismatchException; every operation
        // below that takes a path starts with this check.
        if (!(path instanceof SmbPath)) {
            throw new ProviderMismatchException(String.valueOf(path));
        }
        return (SmbPath) path;
    }

    /** Streams reopen the file once on a broken connection (ReconnectingSmbChannel). */
    @Override
    public InputStream newInputStream(ContentUri path, OpenOption... options) {
        Set<OpenOption> set = new HashSet<>();
        Collections.addAll(set, options);
        // Write modes are refused, and READ is added so newByteChannel asks for read access
        // whatever else was passed.
        if (set.contains(StandardOpenOption.WRITE) || set.contains(StandardOpenOption.APPEND)) {
            throw new UnsupportedOperationException(set.toString());
        }
        set.add(StandardOpenOption.READ);
        // The channel is opened now, so a missing file fails here rather than at the first read;
        // the same option set goes to both the first open and the wrapper.
        return Channels.newInputStream(new ReconnectingSmbChannel(path, set, newByteChannel(path, set)));
    }

    @Override
    public OutputStream newOutputStream(ContentUri path, OpenOption... options) {
        Set<OpenOption> set = new HashSet<>();
        Collections.addAll(set, options);
        // With no options, the stream creates the file or empties an existing one, which
        // newByteChannel maps to disposition 6. Any option that is given replaces this default
        // completely, so APPEND alone opens an existing file without creating it.
        if (set.isEmpty()) {
            set.add(StandardOpenOption.CREATE);
            set.add(StandardOpenOption.TRUNCATE_EXISTING);
        }
        if (set.contains(StandardOpenOption.READ)) {
            throw new IllegalArgumentException("READ not allowed");
        }
        set.add(StandardOpenOption.WRITE);
        return Channels.newOutputStream(new ReconnectingSmbChannel(path, set, newByteChannel(path, set)));
    }

    @Override
    public SeekableByteChannel newByteChannel(ContentUri path, Set options, FileAttribute... attributes) {
        SmbPath smbPath = smbPath(path);
        // Turns the open options into SMB access rights, a create disposition and create options,
        // then opens the file on its share and wraps it in an SmbFileChannel.
        boolean append = options.contains(StandardOpenOption.APPEND);
        boolean write = append || options.contains(StandardOpenOption.WRITE);
        // Without WRITE or APPEND the file is opened for reading, so an empty option set reads;
        // FILE_READ_ATTRIBUTES is asked for in every case.
        boolean read = options.contains(StandardOpenOption.READ) || !write;
        EnumSet<AccessMask> access = EnumSet.of(AccessMask.FILE_READ_ATTRIBUTES);
        if (read) {
            access.add(AccessMask.FILE_READ_DATA);
        }
        if (write) {
            access.add(AccessMask.FILE_WRITE_DATA);
            access.add(AccessMask.FILE_APPEND_DATA);
            access.add(AccessMask.FILE_WRITE_ATTRIBUTES);
        }
        // The create disposition, as DiskShare counts it (SMB2CreateDisposition's ordinal + 1).
        int disposition;
        // TRUNCATE_EXISTING counts only when writing without APPEND. Traced through the branches:
        // {WRITE, CREATE, TRUNCATE_EXISTING} gives 6, {APPEND, CREATE} gives 4, {WRITE,
        // CREATE_NEW} gives 3, {WRITE, TRUNCATE_EXISTING} gives 5, and {READ, TRUNCATE_EXISTING}
        // gives 2. Without WRITE or APPEND, CREATE and CREATE_NEW are ignored.
        boolean truncate = write && !append && options.contains(StandardOpenOption.TRUNCATE_EXISTING);
        if (write && options.contains(StandardOpenOption.CREATE_NEW)) {
            disposition = 3;
        } else if (write && options.contains(StandardOpenOption.CREATE)) {
            disposition = truncate ? 6 : 4;
        } else {
            disposition = truncate ? 5 : 2;
        }
        // FILE_NON_DIRECTORY_FILE makes the server refuse to open a directory as a file; with
        // NOFOLLOW_LINKS the reparse point itself is opened instead of its target.
        EnumSet<SMB2CreateOptions> createOptions = EnumSet.of(SMB2CreateOptions.FILE_NON_DIRECTORY_FILE);
        if (options.contains(LinkOption.NOFOLLOW_LINKS)) {
            createOptions.add(SMB2CreateOptions.FILE_OPEN_REPARSE_POINT);
        }
        try {
            ShareAndPath pair = smbPath.toShareAndPath();
            // The server root has no share, so no file can be opened there.
            if (pair == null) {
                Checks.missingPath(smbPath);
            }
            DiskShare share = SmbSessions.getShare(SmbSessions.getSession(smbPath.fileSystem.authority), pair.share);
            OpenFile file;
            try {
                // With SMB2ShareAccess.ALL, other clients may read, write and delete the file
                // while it is open; smbj failures are wrapped so that rethrow can name the path.
                file = share.openFile(pair.path, access, null, SMB2ShareAccess.ALL, disposition, createOptions);
            } catch (SMBRuntimeException e) {
                throw new ClientException(e);
            }
            // The channel holds the session until it is closed.
            SmbSessions.acquireSession(smbPath.fileSystem.authority);
            return new SmbFileChannel(new FileChannelAdapter(file, append, true), smbPath);
        } catch (Exception e) {
            // Catches everything, including the ClientException thrown just above, so it reaches
            // rethrow and comes out naming this path.
            throw rethrow(e, smbPath, null);
        }
    }

    @Override
    public DirectoryStream newDirectoryStream(ContentUri dir, DirectoryStream.Filter filter) {
        SmbPath smbDir = smbPath(dir);
        List<ContentUri> entries = new ArrayList<>();
        // A path with no names is the server root, whose entries are its shares rather than files.
        if (smbDir.names.isEmpty()) {
            listShares(smbDir, filter, entries);
            return NetworkFileSystemProvider.entriesOf(entries);
        }
        try {
            // Entries are gathered into a list while the directory is open, and the handle is
            // closed in finally before the stream is returned. The stream is therefore a snapshot
            // and holds nothing open on the server.
            DirectoryHandle handle = SmbSessions.openDirectory(smbDir);
            try {
                for (FileIdBothDirectoryInformation info : ((Directory) handle.entry).list()) {
                    String name = info.getFileName();
                    // The listing includes . and .., which are not children and are skipped.
                    if (name.equals(".") || name.equals("..")) {
                        continue;
                    }
                    // Each entry is this directory with the name appended, and the filter checks
                    // it before it is kept.
                    ContentUri entry = smbDir.resolve(name);
                    if (filter.accept(entry)) {
                        entries.add(entry);
                    }
                }
            } finally {
                handle.close();
            }
        } catch (SMBRuntimeException e) {
            throw rethrow(new ClientException(e), smbDir, null);
        } catch (Exception e) {
            throw rethrow(e, smbDir, null);
        }
        return NetworkFileSystemProvider.entriesOf(entries);
    }

    /** The server itself: its disk shares, as its server service (srvsvc) lists them (DispatchAdapter.enumerateShares). */
    private static void listShares(SmbPath server, DirectoryStream.Filter filter, List<ContentUri> entries) {
        try {
            // A DCE/RPC fragment's length is 16 bits: any fragment fits in 65535 bytes.
            RpcTransport transport = new RpcTransport(SMBTransportFactories.SRVSVC.getTransport(
                    SmbSessions.getSession(server.fileSystem.authority).session), 65535);
            // Each share's name is resolved under the server root; only shares of type 0 that pass
            // the filter are kept.
            for (Object info : new DispatchAdapter(24, transport).enumerateShares()) {
                ShareInfo share = (ShareInfo) info;
                ContentUri entry = server.resolve(share.name);
                if (share.type == 0 && filter.accept(entry)) {
                    entries.add(entry);
                }
            }
        } catch (IOException | SMBRuntimeException e) {
            throw rethrow(new ClientException(e), server, null);
        }
    }

    @Override
    public void createDirectory(ContentUri path, FileAttribute... attributes) {
        SmbPath smbPath = smbPath(path);
        // The attributes argument is not passed on.
        try {
            SmbSessions.createDirectory(smbPath, null);
        } catch (Exception e) {
            throw rethrow(e, smbPath, null);
        }
    }

    @Override
    public void delete(ContentUri path) {
        SmbPath smbPath = smbPath(path);
        try {
            SmbSessions.delete(smbPath);
        } catch (Exception e) {
            throw rethrow(e, smbPath, null);
        }
    }

    @Override
    public void copy(ContentUri source, ContentUri target, CopyOption... options) {
        SmbPath smbSource = smbPath(source);
        SmbPath smbTarget = smbPath(target);
        boolean copyAttributes = false;
        boolean noFollowLinks = false;
        // Only COPY_ATTRIBUTES and NOFOLLOW_LINKS are read from the options; any other option has
        // no effect here.
        for (CopyOption option : options) {
            copyAttributes |= option == StandardCopyOption.COPY_ATTRIBUTES;
            noFollowLinks |= option == LinkOption.NOFOLLOW_LINKS;
        }
        try {
            // The source size is read first, following links unless NOFOLLOW_LINKS was given, and
            // is passed to copyFile. A missing source therefore fails here, before copyFile is
            // called.
            long size = SmbSessions.readAttributes(smbSource, noFollowLinks).size;
            SmbSessions.copyFile(smbSource, smbTarget, copyAttributes, noFollowLinks, size, null);
        } catch (Exception e) {
            // A failure names both paths, with the source first.
            throw rethrow(e, smbSource, smbTarget);
        }
    }

    @Override
    public void move(ContentUri source, ContentUri target, CopyOption... options) {
        SmbPath smbSource = smbPath(source);
        SmbPath smbTarget = smbPath(target);
        try {
            // The copy options are not passed on.
            SmbSessions.move(smbSource, smbTarget);
        } catch (Exception e) {
            throw rethrow(e, smbSource, smbTarget);
        }
    }

    @Override
    public boolean isSameFile(ContentUri path, ContentUri other) {
        // Decided by SmbPath.equals alone, with no call to the server: the same authority, the
        // same names and the same absoluteness.
        return path.equals(other);
    }

    @Override
    public void checkAccess(ContentUri path, AccessMode... modes) throws IOException {
        // Succeeds whenever the basic attributes can be read and fails with the mapped exception
        // when they cannot; the modes themselves are not checked.
        readAttributes(path, BasicFileAttributes.class);
    }

    @Override
    public FileAttributeView getFileAttributeView(ContentUri path, Class type, LinkOption... options) {
        if (type == BasicFileAttributeView.class) {
            // Any LinkOption counts as not following links, the same rule readAttributes uses;
            // other view types get null.
            return new SmbAttributesUpdater(smbPath(path), options.length > 0);
        }
        return null;
    }

    @Override
    public BasicFileAttributes readAttributes(ContentUri path, Class type, LinkOption... options) throws IOException {
        // Only BasicFileAttributes is supported; other attribute classes throw before any server
        // call.
        if (type != BasicFileAttributes.class) {
            throw new UnsupportedOperationException(String.valueOf(type));
        }
        SmbPath smbPath = smbPath(path);
        try {
            return SmbSessions.readAttributes(smbPath, options.length > 0);
        } catch (Exception e) {
            throw rethrow(e, smbPath, null);
        }
    }

    /** Throws a client failure as the file-system exception of the path; others unchanged. */
    private static RuntimeException rethrow(Exception e, SmbPath file, SmbPath other) {
        // Declared to return a RuntimeException but always throws, so callers write "throw
        // rethrow(...)" and the compiler sees the branch end. A ClientException becomes the
        // exception its toFileSystemException gives for the path and, for copy and move, the other
        // path.
        if (e instanceof ClientException) {
            throw SmbFileSystemProvider.<RuntimeException>sneakyThrow(((ClientException) e).toFileSystemException(
                    file.toString(), other != null ? other.toString() : null));
        }
        // Anything else, checked or not, is thrown unchanged.
        throw SmbFileSystemProvider.<RuntimeException>sneakyThrow(e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
