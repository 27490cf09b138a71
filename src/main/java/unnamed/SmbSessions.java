/*
 * Keeps one SMB session per server authority and runs file operations on it through the smbj
 * client. Each operation turns a path into a share name and a share-relative path, gets a session
 * from getSession, opens a handle with explicit access masks, sends one request and closes the
 * handle. getSession reuses a cached live session or connects under a per-authority lock. Cached
 * sessions expire on idle time and age, except while acquireSession and releaseSession counts hold
 * them. withRetry drops a session and repeats an action once when a failure looks like a lost
 * connection, and some successful changes evict paths from a weak per-path cache.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.mserref.NtStatus;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.msfscc.fileinformation.FileDispositionInformation;
import com.hierynomus.msfscc.fileinformation.FileLinkInformation;
import com.hierynomus.msfscc.fileinformation.FileBasicInformation;
import com.hierynomus.msfscc.fileinformation.FileStandardInformation;
import com.hierynomus.mssmb2.SMB2CreateOptions;
import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.mssmb2.SMB2MessageCommandCode;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.mssmb2.messages.SMB2QueryDirectoryRequest.SMB2QueryDirectoryFlags;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.auth.Authenticator;
import com.hierynomus.smbj.auth.NtlmAuthenticator;
import com.hierynomus.smbj.auth.SpnegoAuthenticator;
import com.hierynomus.smbj.common.SMBRuntimeException;
import com.hierynomus.smbj.transport.tcp.direct.DirectTcpTransportFactory;
import com.mengniu.files.provider.smb.SmbFileAttributes;
import com.mengniu.files.provider.smb.SmbFileSystem;
import com.mengniu.files.provider.smb.SmbPath;
import com.mengniu.files.provider.smb.client.Authority;
import com.mengniu.files.provider.smb.client.ClientException;
import com.mengniu.files.storage.SmbServer;
import com.mengniu.files.storage.Storage;

import j$.util.DesugarCollections;
import java.util.concurrent.ConcurrentHashMap;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.channels.Channels;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;

import jcifs.NameServiceClient;
import jcifs.context.SingletonContext;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Abstract with only static members, so all state below is process-wide and shared by every caller
 * and thread.
 */
public abstract class SmbSessions {

    /**
     * connect stops through Objects2.failUninitialized while this is null. The shown code reads it
     * only for that check; the server lookup itself uses the static ServerRegistry.servers list.
     */
    public static volatile ServerRegistry authenticator;

    /**
     * Client settings built once in the static block and given to each ConnectionBuilder that
     * connect creates. It stays null if a validation step breaks out of the static block early and
     * its Checks call returns instead of throwing.
     */
    public static final SmbConfigSettings config;

    // Cached sessions by authority.
    public static final LinkedHashMap sessions;

    // Number of active users per authority; sessions in use are never expired.
    public static final ConcurrentHashMap refCounts;

    // Per-authority locks that serialize connection setup.
    public static final ConcurrentHashMap connectLocks;

    /**
     * Unbounded cached pool that runs connect's host lookups, so each lookup can be abandoned
     * after 3 seconds through Future.get and cancel.
     */
    public static final ExecutorService executor;

    // Per-path entries that are dropped once the path changes.
    public static final Map pathCache;

    static {
        // Later stages read the settings back from accumulator.target rather than from initial, so
        // whatever object target holds after each setTimeout call is the one that gets edited.
        DispatchAdapter accumulator = new DispatchAdapter(10);
        SmbConfigSettings initial = new SmbConfigSettings();
        accumulator.target = initial;
        SmbConfigSettings built = null;
        UUID randomUUID = UUID.randomUUID();
        // Each validation failure below breaks out of this labelled block right after its Checks
        // call, leaving built null.
        configure:
        {
            if (randomUUID != null) {
                initial.clientGuid = randomUUID;
                initial.random = new SecureRandom();
                initial.attributes = new Attributes();
                initial.transport = new DirectTcpTransportFactory();
                initial.signingRequired = false;
                // Read, write and transact buffers start at 1 MiB, which is 1048576 bytes.
                initial.readBufferSize = 1048576;
                initial.writeBufferSize = 1048576;
                initial.transactBufferSize = 1048576;
                initial.pool = SmbConfigSettings.defaultPool;
                accumulator.setTimeout(0L, TimeUnit.SECONDS);
                // Dialects are listed newest first, SMB 3.1.1 down to 2.0.2. The set is cleared
                // first, so only these five remain in the settings.
                Iterable<SMB2Dialect> dialects = Arrays.asList(SMB2Dialect.SMB_3_1_1, SMB2Dialect.SMB_3_0_2,
                        SMB2Dialect.SMB_3_0, SMB2Dialect.SMB_2_1, SMB2Dialect.SMB_2_0_2);
                if (dialects != null) {
                    Set set = initial.dialects;
                    set.clear();
                    for (SMB2Dialect dialect : dialects) {
                        if (dialect != null) {
                            set.add(dialect);
                            continue;
                        }
                        Checks.requireNonNull("Dialect may not be null");
                        break configure;
                    }
                    ArrayList arrayList = new ArrayList<>();
                    // NTLM is added through reflection unless skipReflectiveAuth is set. A
                    // reflection failure becomes an SMBRuntimeException, which aborts class
                    // initialization.
                    if (!SmbConfigSettings.skipReflectiveAuth) {
                        try {
                            arrayList.add((Authenticator) NtlmAuthenticator.class.newInstance());
                        } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
                            throw new SMBRuntimeException(e);
                        }
                    }
                    // SPNEGO is always added after NTLM, so the list holds one or two
                    // authenticators in that order.
                    arrayList.add(new SpnegoAuthenticator());
                    SmbConfigSettings withAuthenticators = (SmbConfigSettings) accumulator.target;
                    withAuthenticators.authenticators.clear();
                    for (int i = 0; i < arrayList.size(); i++) {
                        Authenticator authenticator = (Authenticator) arrayList.get(i);
                        if (authenticator == null) {
                            Checks.requireNonNull("Authenticator may not be null");
                            break configure;
                        }
                        withAuthenticators.authenticators.add(authenticator);
                    }
                    SmbConfigSettings withTimeouts = (SmbConfigSettings) accumulator.target;
                    // These 60-second timeouts are overwritten a few lines below, so the final
                    // settings carry 15000 ms for connect, read and write.
                    withTimeouts.connectTimeout = 60000L;
                    withTimeouts.readTimeout = 60000L;
                    withTimeouts.writeTimeout = 60000L;
                    withTimeouts.smallPool = new BufferPool(20);
                    withTimeouts.readBufferSize = 1048576;
                    withTimeouts.writeBufferSize = 1048576;
                    accumulator.setTimeout(15000L, TimeUnit.MILLISECONDS);
                    SmbConfigSettings tuned = (SmbConfigSettings) accumulator.target;
                    tuned.connectTimeout = 15000L;
                    tuned.readTimeout = 15000L;
                    tuned.writeTimeout = 15000L;
                    // Signing is switched on at this last stage, overriding the false set at the
                    // start.
                    tuned.signingRequired = true;
                    // This replaces the direct TCP transport factory chosen in the first stage.
                    TransportFactory transport = new TransportFactory();
                    SmbConfigSettings last = (SmbConfigSettings) accumulator.target;
                    last.transport = transport;
                    Set selected = last.dialects;
                    // The finished values are copied field by field into a fresh settings object.
                    // Fields not copied here keep whatever the SmbConfigSettings constructor gives
                    // them.
                    if (!selected.isEmpty()) {
                        SmbConfigSettings base = new SmbConfigSettings();
                        base.dialects.addAll(selected);
                        base.authenticators.addAll(last.authenticators);
                        base.transport = last.transport;
                        base.random = last.random;
                        base.clientGuid = last.clientGuid;
                        base.attributes = last.attributes;
                        base.readBufferSize = last.readBufferSize;
                        base.connectTimeout = last.connectTimeout;
                        base.writeBufferSize = last.writeBufferSize;
                        base.readTimeout = last.readTimeout;
                        base.transactBufferSize = last.transactBufferSize;
                        base.writeTimeout = last.writeTimeout;
                        base.pool = last.pool;
                        base.retryLimit = last.retryLimit;
                        base.signingRequired = last.signingRequired;
                        base.smallPool = last.smallPool;
                        built = base;
                    } else {
                        Checks.requireNotEmpty("At least one SMB dialect should be specified");
                    }
                } else {
                    Checks.requireNonNull("Dialects may not be null");
                }
            } else {
                Checks.requireNonNull("Client GUID may not be null");
            }
        }
        // Assigned on every path out of the labelled block, holding null if validation stopped
        // early.
        config = built;
        sessions = new LinkedHashMap<>();
        refCounts = new ConcurrentHashMap<>();
        connectLocks = new ConcurrentHashMap<>();
        executor = Executors.newCachedThreadPool(new DaemonThreadFactory(0));
        // Weak keys let the runtime drop entries for paths that are no longer referenced
        // elsewhere. Lookups and removals match keys by equals, and the synchronized wrapper
        // guards removals that come from different threads.
        pathCache = DesugarCollections.synchronizedMap(new WeakHashMap<>());
    }

    /**
     * Copies one file, possibly between servers. Both paths must map to a share and a path;
     * otherwise Checks.missingPath is called for the first path that does not. The source is
     * opened for reading. The target is opened with the chosen attributes and DELETE access, so a
     * failed copy can mark it for deletion. When both sessions are the same object, the server
     * copies the data; otherwise the bytes stream through this client.
     */
    public static void copyFile(SmbPath source, SmbPath target, boolean copyAttributes, boolean noFollowLinks,
            long size, Function1 progressListener)
            throws Buffer.BufferException, ClientException, IOException {
        try {
            ShareAndPath shareAndPath = source.toShareAndPath();
            if (shareAndPath != null) {
                ShareAndPath shareAndPath2 = target.toShareAndPath();
                if (shareAndPath2 != null) {
                    // getSession returns the same cached object for equal authorities. So t == t2
                    // below holds when both paths share an authority and its cache entry was not
                    // replaced between the two calls.
                    SmbSession t = getSession(source.fileSystem.authority);
                    DiskShare share = getShare(t, shareAndPath.share);
                    SmbSession t2 = getSession(target.fileSystem.authority);
                    DiskShare share2 = getShare(t2, shareAndPath2.share);
                    EnumSet readAccess = EnumSet.of(AccessMask.FILE_READ_DATA, AccessMask.FILE_READ_ATTRIBUTES,
                            AccessMask.FILE_READ_EA);
                    Set shareAccess = SMB2ShareAccess.ALL;
                    ProgressCallback progressCallback = null;
                    OpenFile openFile;
                    try {
                        // The reparse point itself is opened only when noFollowLinks is set;
                        // otherwise the server follows it to its target.
                        EnumSet options = noFollowLinks ? EnumSet.of(SMB2CreateOptions.FILE_OPEN_REPARSE_POINT) : null;
                        openFile = share.openFile(shareAndPath.path, readAccess, null, shareAccess, 2, options);
                    } catch (SMBRuntimeException e) {
                        // If the source cannot be opened, the error goes to Checks.report and the
                        // copy ends before the target is touched.
                        Checks.report(e);
                        return;
                    }
                    try {
                        EnumSet targetAttributes;
                        if (copyAttributes) {
                            FileBasicInformation basicInfo;
                            try {
                                basicInfo = (FileBasicInformation) openFile.getInfo(FileBasicInformation.class);
                            } catch (SMBRuntimeException e) {
                                throw new ClientException(e);
                            }
                            // The server returns attributes as a bit mask. bitsToEnumSet turns it
                            // into the enum set that the target open asks for, so the source's
                            // flags are requested for the target.
                            targetAttributes = CompatUtils.bitsToEnumSet(basicInfo.getFileAttributes(), FileAttributes.class);
                        } else {
                            // Without copyAttributes, the target asks only for
                            // FILE_ATTRIBUTE_NORMAL.
                            targetAttributes = EnumSet.of(FileAttributes.FILE_ATTRIBUTE_NORMAL);
                        }
                        OpenFile openFile2;
                        try {
                            // DELETE is requested up front because the failure path below sets
                            // FileDispositionInformation on this handle. The server allows that
                            // only on a handle opened with DELETE access.
                            EnumSet writeAccess = EnumSet.of(AccessMask.FILE_WRITE_DATA,
                                    AccessMask.FILE_WRITE_ATTRIBUTES, AccessMask.FILE_WRITE_EA, AccessMask.DELETE);
                            // The target is always opened without following a reparse point,
                            // whatever noFollowLinks says.
                            EnumSet options = EnumSet.of(SMB2CreateOptions.FILE_OPEN_REPARSE_POINT);
                            openFile2 = share2.openFile(shareAndPath2.path, writeAccess, targetAttributes, shareAccess,
                                    3, options);
                        } catch (SMBRuntimeException e) {
                            throw new ClientException(e);
                        }
                        try {
                            // This compares the two session objects by reference, not by authority
                            // equality.
                            if (t != t2) {
                                // Each FileChannelAdapter wraps one open handle. copyStream moves
                                // the bytes and reports progress against the caller's size
                                // argument, which this branch uses without asking the server.
                                InputStream inputStream = Channels.newInputStream(
                                        new FileChannelAdapter(openFile, false, true));
                                OutputStream outputStream = Channels.newOutputStream(
                                        new FileChannelAdapter(openFile2, false, true));
                                ResultUtils.copyStream(inputStream, outputStream, size, progressListener);
                            } else {
                                // Same session: let the server copy the data.
                                FileStandardInformation sizeInfo;
                                try {
                                    sizeInfo = (FileStandardInformation) openFile.getInfo(FileStandardInformation.class);
                                } catch (SMBRuntimeException e) {
                                    throw new ClientException(e);
                                }
                                // This branch ignores the size argument. It passes the source's
                                // end-of-file, as the server reports it, to ServerSideCopier as
                                // the length.
                                long endOfFile = sizeInfo.getEndOfFile();
                                // A progress callback is built only when a listener exists; with
                                // no listener, ServerSideCopier receives null.
                                if (progressListener != null) {
                                    ProgressTracker tracker = new ProgressTracker();
                                    progressCallback = new ProgressCallback(1, progressListener, tracker);
                                }
                                try {
                                    ServerSideCopier.copyFile(openFile, openFile2, endOfFile, progressCallback);
                                } catch (SMBRuntimeException e) {
                                    throw new ClientException(e);
                                }
                            }
                        } catch (Throwable th) {
                            // Remove the partially written target.
                            try {
                                // FileDispositionInformation built with no arguments marks the
                                // target for deletion once its last handle closes, so a
                                // half-finished copy does not remain.
                                openFile2.share.setInfo(openFile2.fileId, new FileDispositionInformation());
                            } catch (SMBRuntimeException e) {
                                // A failed deletion mark is only printed, so the original copy
                                // error is still the one rethrown.
                                e.printStackTrace();
                            }
                            // The target is closed with the copy error kept as the primary
                            // throwable, and that error is then rethrown to the outer handler.
                            DrawableUtils.closeSuppressed(openFile2, th);
                            throw th;
                        }
                        openFile2.close();
                    } catch (Throwable th) {
                        try {
                            // Failures from the whole target stage arrive here. The source is
                            // closed as well. A rethrown SMBRuntimeException goes to
                            // Checks.report; any other throwable leaves through the outer handler.
                            DrawableUtils.closeSuppressed(openFile, th);
                            throw th;
                        } catch (SMBRuntimeException e) {
                            Checks.report(e);
                            return;
                        }
                    }
                    // The source is closed only after the target closed without error. A close
                    // failure here is reported, but the copied data stays.
                    try {
                        openFile.close();
                    } catch (SMBRuntimeException e) {
                        Checks.report(e);
                    }
                    return;
                }
                // The target path has no share, so nothing has been opened yet.
                Checks.missingPath(target);
                return;
            }
            Checks.missingPath(source);
        } catch (Throwable undeclared) {
            // Any throwable is rethrown unchanged; sneakyThrow only keeps the compiler from
            // demanding a throws clause for it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The operation is one open request with disposition 3, the directory attribute plus any
     * caller attributes, and the reparse point itself rather than its target. Only read-attribute
     * and read-EA access is asked for, and the handle is closed at once because nothing is read or
     * written through it.
     */
    public static void createDirectory(SmbPath smbPath, EnumSet set) {
        ShareAndPath pair = smbPath.toShareAndPath();
        if (pair != null) {
            DiskShare share = getShare(getSession(smbPath.fileSystem.authority), pair.share);
            FileHandle handle;
            try {
                EnumSet access = EnumSet.of(AccessMask.FILE_READ_ATTRIBUTES, AccessMask.FILE_READ_EA);
                EnumSet attributes = EnumSet.of(FileAttributes.FILE_ATTRIBUTE_DIRECTORY);
                // A null attribute set adds nothing beyond the directory attribute.
                if (set != null) {
                    attributes.addAll(set);
                }
                EnumSet options = EnumSet.of(SMB2CreateOptions.FILE_OPEN_REPARSE_POINT);
                handle = share.openDirectory(pair.path, access, attributes, SMB2ShareAccess.ALL, 3, options);
            } catch (SMBRuntimeException e) {
                Checks.report(e);
                return;
            }
            try {
                handle.close();
                return;
            } catch (SMBRuntimeException e) {
                Checks.report(e);
                return;
            }
        }
        Checks.missingPath(smbPath);
    }

    /**
     * Gives the file at smbPath a second name, the share-relative path of target, through
     * FileLinkInformation. Both paths must be on the same authority and share; otherwise an
     * SMBApiException carrying STATUS_NOT_SAME_DEVICE is thrown before any request is sent.
     */
    public static void createLink(SmbPath smbPath, SmbPath target) throws ClientException {
        SmbFileSystem system = smbPath.fileSystem;
        ShareAndPath shareAndPath = smbPath.toShareAndPath();
        if (shareAndPath != null) {
            String shareName = shareAndPath.share;
            ShareAndPath shareAndPath2 = target.toShareAndPath();
            if (shareAndPath2 != null) {
                if (!Objects2.equal(target.fileSystem.authority, system.authority)
                        || !Objects2.equal(shareAndPath2.share, shareName)) {
                    // 0xC00000D4: STATUS_NOT_SAME_DEVICE
                    throw new ClientException(new SMBApiException(3221225684L, SMB2MessageCommandCode.SMB2_SET_INFO, (Throwable) null));
                }
                DiskShare share = getShare(getSession(system.authority), shareName);
                FileHandle openFileHandle;
                try {
                    EnumSet of = EnumSet.of(AccessMask.FILE_WRITE_ATTRIBUTES, AccessMask.FILE_WRITE_EA);
                    EnumSet enumSetOf = EnumSet.of(SMB2CreateOptions.FILE_NON_DIRECTORY_FILE);
                    enumSetOf.add(SMB2CreateOptions.FILE_OPEN_REPARSE_POINT);
                    // FILE_NON_DIRECTORY_FILE makes the open fail if smbPath names a directory,
                    // and the reparse-point option opens a link itself rather than its target.
                    openFileHandle = share.openHandle(shareAndPath.path, of, null, SMB2ShareAccess.ALL, 2, enumSetOf);
                } catch (SMBRuntimeException e) {
                    Checks.report(e);
                    return;
                }
                try {
                    // Passing false as replaceIfExists means an existing entry under the new name
                    // makes the server refuse the request instead of overwriting that entry.
                    openFileHandle.share.setInfo(openFileHandle.fileId, new FileLinkInformation(false, shareAndPath2.path));
                } catch (Throwable th) {
                    try {
                        DrawableUtils.closeSuppressed(openFileHandle, th);
                        throw th;
                    } catch (SMBRuntimeException e) {
                        Checks.report(e);
                        return;
                    }
                }
                try {
                    openFileHandle.close();
                    return;
                } catch (SMBRuntimeException e) {
                    Checks.report(e);
                    return;
                }
            }
            Checks.missingPath(target);
            return;
        }
        Checks.missingPath(smbPath);
    }

    /**
     * Opens a new authenticated session for an authority. It finds the stored password, resolves
     * the host name within a bounded time, then makes at most two attempts to connect and
     * authenticate. Where Checks.report is called, null is returned if that call returns. A
     * missing password, an unresolvable host or an interrupted pause ends in a ClientException,
     * and checked exceptions leave through sneakyThrow.
     */
    public static SmbSession connect(Authority authority) {
        try {
            if (SmbSessions.authenticator == null) {
                Objects2.failUninitialized("authenticator");
                // throw null runs only if failUninitialized returns. It raises a
                // NullPointerException, so execution never continues while the field is null.
                throw null;
            }
            // The ServerRegistry list is searched first, under its own monitor, and then the
            // storage list. The first server whose authority equals the requested one supplies the
            // password.
            Iterable servers = ServerRegistry.servers;
            SmbServer server = null;
            synchronized (servers) {
                for (Object candidate : servers) {
                    if (Objects2.equal(((SmbServer) candidate).authority, authority)) {
                        server = (SmbServer) candidate;
                        break;
                    }
                }
            }
            if (server == null) {
                for (Object candidate : (Iterable) CompatUtils.requireValue(StorageRegistry.STORAGES)) {
                    Storage storage = (Storage) candidate;
                    if (storage instanceof SmbServer && Objects2.equal(((SmbServer) storage).authority, authority)) {
                        server = (SmbServer) storage;
                        break;
                    }
                }
            }
            String password;
            if (server != null) {
                password = server.password;
            } else {
                password = null;
            }
            // A server found with a null password is treated the same as no server at all.
            if (password == null) {
                throw new ClientException("No password found for " + authority);
            }
            String resolved = authority.host;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            ExecutorService executor = SmbSessions.executor;
            Pattern pattern = Pattern.compile("^\\d{1,3}(\\.\\d{1,3}){3}$");
            resolve:
            {
                if (!pattern.matcher(resolved).matches() && !StringFunctions.containsChar(resolved, ':')) {
                    try {
                        // The DNS lookup runs on the executor so it can be capped at 3 seconds. On
                        // success, the labelled break skips NetBIOS, and resolved holds the string
                        // the task returned.
                        Future future = executor.submit(new TaskDispatcher(1, resolved));
                        try {
                            resolved = (String) future.get(3000L, unit);
                            break resolve;
                        } catch (TimeoutException e) {
                            // cancel(true) interrupts the lookup thread. The rethrown timeout is
                            // caught just below, so control falls through to NetBIOS.
                            future.cancel(true);
                            Log.w("b40", "DNS timed out for " + resolved + ", trying NetBIOS");
                            throw e;
                        }
                    } catch (TimeoutException e) {
                        // Falls through to the NetBIOS lookup.
                    } catch (Exception e) {
                        // Any other failure of the first lookup, such as an ExecutionException, is
                        // only logged, and NetBIOS is tried next.
                        Log.d("b40", "Standard resolution failed for " + resolved + ": " + e.getMessage());
                    }
                    // The second lookup uses the jcifs name service client and is also capped at 3
                    // seconds. A name that times out in both lookups therefore costs about 6
                    // seconds before the ClientException.
                    NameServiceClient nsc = SingletonContext.getInstance().getNameServiceClient();
                    try {
                        Future resolveTask = executor.submit(new ClientFactory(nsc, resolved));
                        try {
                            resolved = (String) resolveTask.get(3000L, unit);
                        } catch (TimeoutException e) {
                            resolveTask.cancel(true);
                            UnknownHostException unknownHostException = new UnknownHostException(resolved);
                            unknownHostException.initCause(e);
                            throw new ClientException(unknownHostException);
                        }
                    } catch (ClientException e) {
                        // The timeout ClientException built just above is passed on as is, instead
                        // of reaching the generic handler below.
                        throw e;
                    } catch (Exception e) {
                        // An ExecutionException is unwrapped to the task's own exception. An
                        // UnknownHostException thrown inside the lookup therefore becomes the
                        // ClientException's cause directly.
                        Throwable problem = e;
                        ExecutionException executionException = null;
                        if (problem instanceof ExecutionException) {
                            executionException = (ExecutionException) problem;
                        }
                        if (executionException != null) {
                            Throwable cause = executionException.getCause();
                            if (cause != null) {
                                problem = cause;
                            }
                        }
                        if (problem instanceof UnknownHostException) {
                            throw new ClientException((Exception) problem);
                        }
                        // Other failures are wrapped in an UnknownHostException that names the
                        // host, then handed to Checks.report.
                        UnknownHostException unknownHostException = new UnknownHostException(resolved);
                        unknownHostException.initCause(problem);
                        Checks.report(unknownHostException);
                        return null;
                    }
                }
            }
            // The credentials are built once and reused by both attempts. password cannot be null
            // here because of the check above.
            AuthenticationContext credentials = new AuthenticationContext(authority.username, password.toCharArray(), authority.domain);
            Exception lastError = null;
            // attempt takes the values 1 and 2, and attempt < 2 holds only on the first pass. So
            // the only pause is 1 * 150 = 150 ms, and a second failure never sleeps.
            for (int attempt = 1; attempt < 3; attempt++) {
                SmbConfigSettings base = SmbSessions.config;
                // Each attempt builds a fresh connection builder with its own connection map and
                // locks. Only the shared config and the resolved address carry over from a failed
                // attempt.
                CountedPool pool = new CountedPool(1);
                LazyValue lazyValue = new LazyValue(pool);
                ResourceCloser closer = new ResourceCloser();
                closer.context = lazyValue;
                ConnectionBuilder connBuilder = new ConnectionBuilder();
                connBuilder.connections = new ConcurrentHashMap<>();
                SessionLocks sessionLocks = new SessionLocks(0);
                sessionLocks.lock = new ReentrantLock();
                sessionLocks.map = new HashMap<>();
                connBuilder.locks = sessionLocks;
                connBuilder.config = base;
                connBuilder.resources = closer;
                closer.closeResources(connBuilder);
                Connection connection;
                try {
                    // Connects to the authority's port. resolved is still the original host string
                    // when that string was already an address.
                    connection = connBuilder.connect(authority.port, resolved);
                } catch (IOException e) {
                    lastError = e;
                    Log.w("b40", "SMB connect attempt " + attempt + "/2 failed: " + e.getMessage());
                    if (attempt < 2) {
                        try {
                            Thread.sleep(attempt * 150L);
                            continue;
                        } catch (InterruptedException e2) {
                            // The interrupt flag is restored before breaking, so code further up
                            // still sees the interruption. lastError is already set at this point.
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                    Checks.report(e);
                    return null;
                }
                try {
                    SmbSession session = connection.authenticate(credentials);
                    Log.d("b40", "SMB session established for " + authority + " via " + resolved);
                    return session;
                } catch (SMBRuntimeException e) {
                    try {
                        // The failed connection is closed before the retry: close(true) first,
                        // close(false) if that throws, and any second error is ignored.
                        connection.close(true);
                    } catch (Exception e2) {
                        try {
                            connection.close(false);
                        } catch (Exception e3) {
                        }
                    }
                    Log.w("b40", "SMB authenticate attempt " + attempt + "/2 failed: " + e.getMessage());
                    if (attempt < 2) {
                        try {
                            Thread.sleep(attempt * 150L);
                            lastError = e;
                            continue;
                        } catch (InterruptedException e2) {
                            Thread.currentThread().interrupt();
                            lastError = e;
                            break;
                        }
                    }
                    Checks.report(e);
                    return null;
                }
            }
            // The loop ends without returning only through a break after an interrupted pause.
            Exception failure = lastError == null ? new IOException("Failed to connect after 2 attempts") : lastError;
            throw new ClientException(failure);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Opens the file with disposition 3, as a non-directory, with the reparse point itself and
     * with attribute, EA, DELETE and SYNCHRONIZE access. It then writes the caller's metadata
     * through the handle with FileIo.writeNegotiateRequest. If that write fails, the file is
     * marked for deletion and closed.
     */
    public static void createFile(SmbPath smbPath, ViewDrawableHelper metadata, EnumSet set) {
        ShareAndPath pair = smbPath.toShareAndPath();
        if (pair != null) {
            DiskShare share = getShare(getSession(smbPath.fileSystem.authority), pair.share);
            FileHandle fileHandle;
            try {
                // DELETE is included so the failure path below can set FileDispositionInformation
                // on this same handle.
                EnumSet of = EnumSet.of(AccessMask.FILE_READ_ATTRIBUTES, AccessMask.FILE_WRITE_ATTRIBUTES,
                        AccessMask.FILE_READ_EA, AccessMask.FILE_WRITE_EA, AccessMask.DELETE, AccessMask.SYNCHRONIZE);
                // The attribute set starts empty, takes the caller's attributes and drops
                // REPARSE_POINT. An empty result falls back to NORMAL: {REPARSE_POINT} becomes
                // {NORMAL}, while {HIDDEN, REPARSE_POINT} becomes {HIDDEN}.
                EnumSet noneOf = EnumSet.noneOf(FileAttributes.class);
                if (set != null) {
                    noneOf.addAll(set);
                }
                noneOf.remove(FileAttributes.FILE_ATTRIBUTE_REPARSE_POINT);
                if (noneOf.isEmpty()) {
                    noneOf.add(FileAttributes.FILE_ATTRIBUTE_NORMAL);
                }
                EnumSet options = EnumSet.of(SMB2CreateOptions.FILE_NON_DIRECTORY_FILE, SMB2CreateOptions.FILE_OPEN_REPARSE_POINT);
                fileHandle = share.openHandle(pair.path, of, noneOf, null, 3, options);
            } catch (SMBRuntimeException e) {
                Checks.report(e);
                return;
            }
            try {
                FileIo.writeNegotiateRequest(fileHandle, metadata);
            } catch (Throwable th) {
                try {
                    // Remove the file that could not be initialized.
                    try {
                        fileHandle.share.setInfo(fileHandle.fileId, new FileDispositionInformation());
                    } catch (SMBRuntimeException e) {
                        e.printStackTrace();
                    }
                    DrawableUtils.closeSuppressed(fileHandle, th);
                    throw th;
                } catch (SMBRuntimeException e) {
                    Checks.report(e);
                    return;
                }
            }
            try {
                fileHandle.close();
                return;
            } catch (SMBRuntimeException e) {
                Checks.report(e);
                return;
            }
        }
        Checks.missingPath(smbPath);
    }

    /**
     * Opens the entry with DELETE access and FILE_DELETE_ON_CLOSE, so the server removes it when
     * this handle closes. The reparse point itself is opened, so a link is removed rather than its
     * target.
     */
    public static void delete(SmbPath smbPath) {
        ShareAndPath pair = smbPath.toShareAndPath();
        if (pair != null) {
            DiskShare share = getShare(getSession(smbPath.fileSystem.authority), pair.share);
            FileHandle fileHandle;
            try {
                EnumSet of = EnumSet.of(AccessMask.DELETE);
                EnumSet enumSetOf = EnumSet.of(SMB2CreateOptions.FILE_DELETE_ON_CLOSE, SMB2CreateOptions.FILE_OPEN_REPARSE_POINT);
                fileHandle = share.openHandle(pair.path, of, null, SMB2ShareAccess.ALL, 2, enumSetOf);
            } catch (SMBRuntimeException e) {
                // STATUS_DELETE_PENDING means the entry is already marked for deletion, so the
                // call returns quietly. This early return also skips the path cache removal below.
                if (e instanceof SMBApiException
                        && NtStatus.valueOf(((SMBApiException) e).getStatusCode()) == NtStatus.STATUS_DELETE_PENDING) {
                    return;
                }
                Checks.report(e);
                return;
            }
            try {
                fileHandle.close();
            } catch (SMBRuntimeException e) {
                Checks.report(e);
                return;
            }
            // The cache entry is dropped only after close, which carries out the deletion, has
            // succeeded.
            pathCache.remove(smbPath);
            return;
        }
        Checks.missingPath(smbPath);
    }

    /**
     * Returns the cached session for an authority if it is still usable; otherwise it removes the
     * entry and returns null. A session is usable when its transport reports connected and either
     * a caller holds it through acquireSession or it is fresh enough. Each hit refreshes
     * lastAccess. Removed sessions are logged off and closed after the map lock is released, so a
     * slow network teardown does not block other threads that use the cache.
     */
    public static SmbSession getCachedSession(Authority authority) {
        LinkedHashMap map = sessions;
        SmbSession stale;
        SmbSession session;
        synchronized (map) {
            SessionEntry entry = (SessionEntry) map.get(authority);
            stale = null;
            if (entry == null) {
                return null;
            }
            // elapsedRealtime is monotonic and keeps counting during deep sleep, so a device that
            // slept past the limits expires the session on its next use.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long idle = elapsedRealtime - entry.lastAccess;
            long age = elapsedRealtime - entry.createdAt;
            boolean isConnected = false;
            try {
                // Any exception while probing the transport counts as disconnected.
                isConnected = entry.session.connection.transport.isConnected();
            } catch (Exception e) {
            }
            if (!isConnected) {
                Log.d("b40", "Dropping dead SMB session for " + authority);
                sessions.remove(authority);
                stale = entry.session;
                session = null;
            } else {
                AtomicInteger atomicInteger = (AtomicInteger) refCounts.get(authority);
                // For example, a session created 10 minutes ago and idle for 2 minutes is still
                // returned while its count is 1. With a count of 0, the same session would be
                // expired.
                if ((atomicInteger != null ? atomicInteger.get() : 0) > 0) {
                    entry.lastAccess = elapsedRealtime;
                    session = entry.session;
                } else if (idle < 45000L && age < 300000L) {
                    entry.lastAccess = elapsedRealtime;
                    session = entry.session;
                } else {
                    Log.d("b40", "Expiring cached SMB session for " + authority + " (idle=" + idle + "ms age=" + age
                            + "ms)");
                    // An expired live session is removed from the map and, as a dead one, logged
                    // off and closed below.
                    sessions.remove(authority);
                    stale = entry.session;
                    session = null;
                }
            }
        }
        // Logoff and close failures are ignored, because the session is already out of the map and
        // nothing else will use it from here.
        if (stale != null) {
            try {
                stale.logoff();
            } catch (Exception e) {
            }
            Connection connection = stale.connection;
            if (connection != null) {
                try {
                    connection.close(true);
                } catch (Exception e) {
                    try {
                        connection.close(false);
                    } catch (Exception e1) {
                    }
                }
            }
        }
        return session;
    }

    /**
     * Connects the session to a named share and requires the result to be a DiskShare; any other
     * kind of tree becomes a ClientException. A connectTree error goes to Checks.report, and null
     * is returned if that call returns.
     */
    public static DiskShare getShare(SmbSession smbSession, String str) {
        try {
            DiskShare share = null;
            TreeConnection tree;
            try {
                tree = smbSession.connectTree(str);
            } catch (SMBRuntimeException e) {
                Checks.report(e);
                return null;
            }
            if (tree instanceof DiskShare) {
                share = (DiskShare) tree;
            }
            if (share == null) {
                // The ClientException is checked but leaves this method undeclared, through the
                // sneakyThrow handler below.
                throw new ClientException(str.concat(" is not a DiskShare"));
            }
            return share;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs through withRetry, so a connection-level failure invalidates the cached session and the
     * ReadAttributesAction runs once more on a new session.
     */
    public static SmbFileAttributes readAttributes(SmbPath smbPath, boolean noFollowLinks) throws ClientException {
        return (SmbFileAttributes) withRetry(smbPath.fileSystem.authority,
                new ReadAttributesAction(smbPath, noFollowLinks));
    }

    /**
     * The first cache check takes no per-authority lock; only a miss goes on to the locked path.
     */
    public static SmbSession getSession(Authority authority) {
        SmbSession cached = getCachedSession(authority);
        if (cached != null) {
            return cached;
        }
        // putIfAbsent gives racing threads the same lock object for an authority, so at most one
        // of them connects while the others wait on it.
        ConcurrentHashMap concurrentHashMap = connectLocks;
        Object lock = concurrentHashMap.get(authority);
        if (lock == null) {
            lock = new Object();
            Object putIfAbsent = concurrentHashMap.putIfAbsent(authority, lock);
            if (putIfAbsent != null) {
                lock = putIfAbsent;
            }
        }
        SmbSession session;
        synchronized (lock) {
            // Checking again under the lock lets threads that waited reuse the session the first
            // thread just stored, instead of connecting again.
            session = getCachedSession(authority);
            if (session == null) {
                SmbSession created = connect(authority);
                // A new entry starts with createdAt and lastAccess both set to now, giving it the
                // full 45-second idle and 5-minute age window.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Map map = sessions;
                synchronized (map) {
                    // connect runs while only this authority's lock is held. The sessions map lock
                    // is taken just for this put, so other authorities are not blocked.
                    map.put(authority, new SessionEntry(created, elapsedRealtime, elapsedRealtime));
                }
                return created;
            }
        }
        return session;
    }

    /**
     * Removes an authority's cached session so the next getSession connects again. The old session
     * is logged off and its connection closed outside the map lock, with close(true) first and
     * close(false) as fallback, all errors ignored. Reference counts are left as they are, and the
     * log line is written even when nothing was cached.
     */
    public static void invalidateSession(Authority authority) {
        Map map = sessions;
        SmbSession smbSession;
        synchronized (map) {
            SessionEntry entry = (SessionEntry) map.remove(authority);
            if (entry != null) {
                smbSession = entry.session;
            } else {
                smbSession = null;
            }
        }
        if (smbSession != null) {
            try {
                smbSession.logoff();
            } catch (Exception e) {
            }
            Connection connection = smbSession.connection;
            if (connection != null) {
                try {
                    connection.close(true);
                } catch (Exception e) {
                    try {
                        connection.close(false);
                    } catch (Exception e1) {
                    }
                }
            }
        }
        Log.d("b40", "Invalidated SMB session for " + authority);
    }

    /**
     * Opens a directory for listing with FILE_LIST_DIRECTORY access and no create options, so a
     * reparse point is followed here. The caller owns the returned handle and must close it;
     * sendDirectoryRequest takes such a handle.
     */
    public static DirectoryHandle openDirectory(SmbPath smbPath) {
        ShareAndPath pair = smbPath.toShareAndPath();
        if (pair != null) {
            DiskShare share = getShare(getSession(smbPath.fileSystem.authority), pair.share);
            try {
                EnumSet of = EnumSet.of(AccessMask.FILE_LIST_DIRECTORY);
                return share.openDirectory(pair.path, of, null, SMB2ShareAccess.ALL, 2, null);
            } catch (SMBRuntimeException e) {
                Checks.report(e);
                return null;
            }
        }
        Checks.missingPath(smbPath);
        return null;
    }

    /**
     * Marks an authority's session as in use, which exempts it from expiry in getCachedSession
     * until a matching releaseSession. Unpaired calls leave the count above zero, so that session
     * never expires. The counter is created with putIfAbsent so concurrent first callers share
     * one, and touchSession refreshes lastAccess if a session is cached.
     */
    public static void acquireSession(Authority authority) {
        ConcurrentHashMap concurrentHashMap = refCounts;
        Object counter = concurrentHashMap.get(authority);
        if (counter == null) {
            counter = new AtomicInteger(0);
            Object putIfAbsent = concurrentHashMap.putIfAbsent(authority, counter);
            if (putIfAbsent != null) {
                counter = putIfAbsent;
            }
        }
        ((AtomicInteger) counter).incrementAndGet();
        touchSession(authority);
    }

    /**
     * Reads an entry's metadata through a handle that has read-attribute and read-EA access and
     * opens the reparse point itself, using FileIo.parseNegotiateResponse.
     */
    public static ViewDrawableHelper readMetadata(SmbPath smbPath) {
        ShareAndPath pair = smbPath.toShareAndPath();
        if (pair != null) {
            DiskShare share = getShare(getSession(smbPath.fileSystem.authority), pair.share);
            FileHandle fileHandle;
            try {
                EnumSet of = EnumSet.of(AccessMask.FILE_READ_ATTRIBUTES, AccessMask.FILE_READ_EA);
                EnumSet options = EnumSet.of(SMB2CreateOptions.FILE_OPEN_REPARSE_POINT);
                fileHandle = share.openHandle(pair.path, of, null, SMB2ShareAccess.ALL, 2, options);
            } catch (SMBRuntimeException e) {
                Checks.report(e);
                return null;
            }
            ViewDrawableHelper metadata;
            try {
                metadata = FileIo.parseNegotiateResponse(fileHandle);
            } catch (Throwable th) {
                try {
                    DrawableUtils.closeSuppressed(fileHandle, th);
                    throw th;
                } catch (SMBRuntimeException e) {
                    Checks.report(e);
                    return null;
                }
            }
            try {
                fileHandle.close();
                // The parsed value is returned only after the handle closes; if the close fails,
                // the value is discarded and the error reported instead.
                return metadata;
            } catch (SMBRuntimeException e) {
                Checks.report(e);
                return null;
            }
        }
        Checks.missingPath(smbPath);
        return null;
    }

    /**
     * Opens the entry with only DELETE access, keeping a reparse point unfollowed, and sets a
     * FileRenameInfo that carries the target's share-relative path and true. Different authorities
     * or shares are rejected with STATUS_NOT_SAME_DEVICE before any request is sent.
     */
    public static void move(SmbPath smbPath, SmbPath target) throws ClientException {
        SmbFileSystem system = smbPath.fileSystem;
        ShareAndPath shareAndPath = smbPath.toShareAndPath();
        if (shareAndPath != null) {
            String shareName = shareAndPath.share;
            ShareAndPath shareAndPath2 = target.toShareAndPath();
            if (shareAndPath2 != null) {
                if (!Objects2.equal(target.fileSystem.authority, system.authority)
                        || !Objects2.equal(shareAndPath2.share, shareName)) {
                    // 0xC00000D4: STATUS_NOT_SAME_DEVICE
                    throw new ClientException(new SMBApiException(3221225684L, SMB2MessageCommandCode.SMB2_SET_INFO, (Throwable) null));
                }
                DiskShare share = getShare(getSession(system.authority), shareName);
                FileHandle openFileHandle;
                try {
                    EnumSet of = EnumSet.of(AccessMask.DELETE);
                    EnumSet of2 = EnumSet.of(SMB2CreateOptions.FILE_OPEN_REPARSE_POINT);
                    openFileHandle = share.openHandle(shareAndPath.path, of, null, SMB2ShareAccess.ALL, 2, of2);
                } catch (SMBRuntimeException e) {
                    Checks.report(e);
                    return;
                }
                try {
                    // If this request fails, the handle is closed with the error as primary, and
                    // an SMBRuntimeException is then reported.
                    openFileHandle.share.setInfo(openFileHandle.fileId, new FileRenameInfo(shareAndPath2.path, true));
                } catch (Throwable th) {
                    try {
                        DrawableUtils.closeSuppressed(openFileHandle, th);
                        throw th;
                    } catch (SMBRuntimeException e) {
                        Checks.report(e);
                        return;
                    }
                }
                try {
                    openFileHandle.close();
                } catch (SMBRuntimeException e) {
                    Checks.report(e);
                    return;
                }
                // Both the old and the new path are evicted, because the entry under each name has
                // changed.
                pathCache.remove(smbPath);
                pathCache.remove(target);
                return;
            }
            Checks.missingPath(target);
            return;
        }
        Checks.missingPath(smbPath);
    }

    /**
     * Sends one directory query on an open handle without waiting, using the tree's dialect,
     * session id, tree id and buffer size; the caller reads the response from the returned Future.
     * No query flags are set, so repeated calls on the same handle continue its enumeration rather
     * than restart it.
     */
    public static Future sendDirectoryRequest(DirectoryHandle directory, Set set) {
        try {
            EnumSet flags = EnumSet.noneOf(SMB2QueryDirectoryFlags.class);
            TreeConnection tree = directory.share;
            return tree.send(new DirectoryRequest(tree.dialect, tree.sessionId, tree.treeId, directory.fileId, set,
                    flags, tree.bufferSize));
        } catch (SMBRuntimeException e) {
            Checks.report(e);
            return null;
        }
    }

    /**
     * Writes a FileBasicInformation, which holds times and attributes, to an entry. noFollowLinks
     * chooses whether a reparse point is opened itself or followed. The path cache entry is
     * dropped only after the handle closes without error.
     */
    public static void setBasicInfo(SmbPath smbPath, boolean noFollowLinks, FileBasicInformation fileBasicInfo) {
        ShareAndPath pair = smbPath.toShareAndPath();
        if (pair != null) {
            DiskShare share = getShare(getSession(smbPath.fileSystem.authority), pair.share);
            FileHandle fileHandle;
            try {
                EnumSet of = EnumSet.of(AccessMask.FILE_WRITE_ATTRIBUTES, AccessMask.FILE_WRITE_EA);
                EnumSet of2;
                if (noFollowLinks) {
                    of2 = EnumSet.of(SMB2CreateOptions.FILE_OPEN_REPARSE_POINT);
                } else {
                    of2 = null;
                }
                fileHandle = share.openHandle(pair.path, of, null, SMB2ShareAccess.ALL, 2, of2);
            } catch (SMBRuntimeException e) {
                Checks.report(e);
                return;
            }
            try {
                fileHandle.share.setInfo(fileHandle.fileId, fileBasicInfo);
            } catch (Throwable th) {
                try {
                    DrawableUtils.closeSuppressed(fileHandle, th);
                    throw th;
                } catch (SMBRuntimeException e) {
                    Checks.report(e);
                    return;
                }
            }
            try {
                fileHandle.close();
            } catch (SMBRuntimeException e) {
                Checks.report(e);
                return;
            }
            pathCache.remove(smbPath);
            return;
        }
        Checks.missingPath(smbPath);
    }

    /**
     * Refreshes lastAccess so an idle session starts a new 45-second window. It cannot extend the
     * 5-minute age limit, and it does nothing when no session is cached.
     */
    public static void touchSession(Authority authority) {
        LinkedHashMap map = sessions;
        synchronized (map) {
            SessionEntry entry = (SessionEntry) map.get(authority);
            if (entry != null) {
                entry.lastAccess = SystemClock.elapsedRealtime();
            }
        }
    }

    /**
     * Undoes one acquireSession. Once the count drops to zero or below, the session is subject to
     * idle and age expiry again. Releasing an authority that has no counter does nothing.
     */
    public static void releaseSession(Authority authority) {
        ConcurrentHashMap concurrentHashMap = refCounts;
        AtomicInteger atomicInteger = (AtomicInteger) concurrentHashMap.get(authority);
        if (atomicInteger != null && atomicInteger.decrementAndGet() <= 0) {
            // The two-argument remove deletes the entry only while it still maps to this counter,
            // so a counter that another thread installed meanwhile stays.
            concurrentHashMap.remove(authority, atomicInteger);
        }
    }

    /**
     * Runs an action. If it fails with a ClientException that points to a broken connection or an
     * expired session, the method invalidates the cached session and runs the action exactly once
     * more; a second failure propagates. Exceptions that are not ClientExceptions are rethrown
     * untouched.
     */
    public static Object withRetry(Authority authority, Function0 action) throws ClientException {
        try {
            return action.invoke();
        } catch (Exception caught) {
            if (!(caught instanceof ClientException)) {
                throw caught;
            }
            ClientException e = (ClientException) caught;
            Throwable cause = e;
            // Walks the cause chain, starting with the ClientException itself. The first
            // socket-level exception or session-expiry status found leads to a retry, and a
            // credential status stops the walk and rethrows.
            while (true) {
                if (cause != null) {
                    if (!(cause instanceof SMBApiException)) {
                        if ((cause instanceof SocketTimeoutException) || (cause instanceof ConnectException)
                                || (cause instanceof EOFException) || (cause instanceof SocketException)) {
                            break;
                        }
                        cause = cause.getCause();
                        continue;
                    }
                    NtStatus statusValue = NtStatus.valueOf(((SMBApiException) cause).getStatusCode());
                    // A new session with the same stored password would not change these login and
                    // permission statuses, so they are thrown at once.
                    if (statusValue != NtStatus.STATUS_LOGON_FAILURE
                            && statusValue != NtStatus.STATUS_ACCESS_DENIED
                            && statusValue != NtStatus.STATUS_PASSWORD_EXPIRED
                            && statusValue != NtStatus.STATUS_ACCOUNT_DISABLED
                            && statusValue != NtStatus.STATUS_LOGON_TYPE_NOT_GRANTED) {
                        // These statuses mean the server dropped the session itself, so
                        // reconnecting through invalidateSession can recover.
                        if (statusValue == NtStatus.STATUS_NETWORK_SESSION_EXPIRED
                                || statusValue == NtStatus.STATUS_USER_SESSION_DELETED) {
                            break;
                        }
                        cause = cause.getCause();
                        continue;
                    }
                } else {
                    // Reached only when nothing in the cause chain matched. A ClientException that
                    // directly wraps an SMBApiException with any other status, such as a missing
                    // file, is the server's answer on a working session and is not retried.
                    Throwable cause2 = e.getCause();
                    // For example, a ClientException whose direct cause is a plain IOException,
                    // with no socket exception further down, still leads to a retry. So does one
                    // whose direct cause is an SMBRuntimeException that is not an SMBApiException.
                    if ((cause2 instanceof IOException || cause2 instanceof SMBRuntimeException)
                            && !(cause2 instanceof SMBApiException)) {
                        break;
                    }
                }
                // Credential failures, other server statuses and unrecognised errors are not
                // retried.
                throw e;
            }
            Log.w("b40", "SMB op failed, invalidating session and retrying: " + e.getMessage());
            // Invalidation drops the cached entry, so getSession inside the second run connects
            // anew. refCounts are untouched, so holders keep their exemption on the new session.
            invalidateSession(authority);
            return action.invoke();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at run time, so the throwable leaves
        // unchanged. Callers write throw sneakyThrow(x) so the compiler treats that line as ending
        // the method.
        throw (T) thrown;
    }
}
