/*
 * The constructor runs the SFTP handshake: it sends INIT with version 3 and reads the VERSION
 * reply synchronously. It then stores the server version and extensions in the SftpEngine, and
 * only after that starts the background packet reader. Each operation builds a request with
 * engine.newRequest and encodes paths with settings.charset. It then sends the request through
 * engine.request and checks the reply type before decoding it. operativeVersion and
 * serverExtensions, shared through the engine, decide which operations and rename forms are
 * allowed.
 */
package unnamed;

import java.io.Closeable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import net.schmizz.sshj.common.Buffer.BufferException;
import net.schmizz.sshj.connection.channel.direct.SessionFactory;
import net.schmizz.sshj.sftp.FileAttributes;
import net.schmizz.sshj.sftp.PacketType;
import net.schmizz.sshj.sftp.SFTPException;
import net.schmizz.sshj.transport.TransportException;
import net.schmizz.sshj.xfer.LoggingTransferListener;

import org.slf4j.Logger;

/**
 * SFTP client that manages files and directories on an SFTP server through an {@link SftpEngine}.
 */
public final class SftpClient implements Closeable {

    /**
     * Assigned only after the handshake succeeds; open() logs through it.
     */
    public final Logger log;

    /**
     * Shared with every RemoteHandle this client creates.
     */
    public final SftpEngine engine;

    public SftpClient(SessionFactory conn) {
        try {
            engine = new SftpEngine(conn);
            // Send INIT with the client's protocol version and read the server's VERSION reply.
            SftpPacket init = new SftpPacket(PacketType.INIT);
            init.putUInt32(3L);
            engine.transmit(init);
            PacketReader reader = engine.reader;
            // Read directly, before reader.start(), so the handshake reply is consumed on the
            // calling thread.
            SftpPacket response = reader.readPacket();
            PacketType type = response.readType();
            if (type != PacketType.VERSION) {
                throw new SFTPException("Expected INIT packet, received: " + type);
            }
            int version = (int) response.readUInt32();
            engine.operativeVersion = version;
            engine.log.debug("Server version {}", version);
            // Example: a server reporting 6 fails here, while one reporting 3 or lower continues.
            if (3 < engine.operativeVersion) {
                Assertions.failWith(engine.operativeVersion, "Server reported incompatible protocol version: ");
                throw null;
            }
            // The rest of the reply lists the server's extensions as name/data pairs.
            while (response.available() > 0) {
                Charset charset = StandardCharsets.UTF_8;
                String name = response.readString(charset);
                String data = response.readString(charset);
                engine.serverExtensions.put(name, data);
            }
            // From here on, replies are read by the reader that was started, not by this
            // constructor.
            reader.start();
            this.log = Loggers.getLogger(SftpClient.class);
            Loggers.getLogger(ArrayUtils.class);
            Loggers.getLogger(LoggingTransferListener.class);
        } catch (Throwable thrown) {
            // sneakyThrow throws before it returns, so any failure, checked or not, leaves the
            // constructor unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens the directory, takes the HANDLE reply's bytes and scans the entries.
     * try-with-resources closes the handle even if scan throws.
     */
    public final LinkedList listDirectory(String path) throws BufferException {
        SftpEngine engine = this.engine;
        SftpRequest req = engine.newRequest(PacketType.OPENDIR);
        req.putString(path, engine.settings.charset);
        SftpResponse response = engine.request(req);
        response.ensureType(PacketType.HANDLE);
        byte[] handle = response.readBytes();
        try (RemoteHandle dir = new RemoteHandle(engine, path, handle)) {
            return dir.scan();
        }
    }

    /**
     * Closes this client and the underlying engine releasing held resources.
     *
     * @throws TransportException if an error occurs during closing the underlying engine.
     */
    @Override
    public final void close() throws TransportException {
        engine.close();
    }

    public final RemoteHandle open(String filename, EnumSet openFlags,
            FileAttributes attrs) throws BufferException {

        log.debug("Opening `{}`", filename);

        SftpEngine engine = this.engine;
        SftpRequest req = engine.newRequest(PacketType.OPEN);
        req.putString(filename, engine.settings.charset);
        // ORs the mask of every flag. An empty set sends 0, and flags with masks 0x1 and 0x8 send
        // 0x9.
        Iterator iterator = openFlags.iterator();
        int mask = 0;
        while (iterator.hasNext()) {
            mask |= ((OpenFlag) iterator.next()).mask;
        }
        req.putUInt32(mask);
        req.putAttributes(attrs);

        SftpResponse response = engine.request(req);
        response.ensureType(PacketType.HANDLE);
        // The handle stays open; the caller owns it and must close it.
        return new RemoteHandle(engine, filename, response.readBytes());
    }

    /**
     * Returns the target of a symbolic link.
     *
     * @param path path of the symbolic link
     * @return the target
     * @throws SFTPException if the SFTP-server is not of at least version 3
     */
    public final String readLink(String path) throws BufferException, SFTPException {
        SftpEngine engine = this.engine;
        SftpSettings settings = engine.settings;
        // Only servers at version 3 or higher get a READLINK request.
        if (engine.operativeVersion >= 3) {
            SftpRequest req = engine.newRequest(PacketType.READLINK);
            req.putString(path, settings.charset);
            SftpResponse response = engine.request(req);
            Charset charset = settings.charset;
            response.ensureType(PacketType.NAME);
            // The NAME reply must report exactly one entry; any other count raises SFTPException.
            if ((int) response.readUInt32() != 1) {
                String message = "Unexpected data in " + response.type + " packet";
                throw new SFTPException(message);
            }
            // The target bytes are decoded with the settings charset, the same one used to encode
            // the path.
            byte[] target = response.readBytes();
            return new String(target, charset);
        }
        // Below version 3, failWith reports the version; null is returned only if that call
        // returns.
        Assertions.failWith(engine.operativeVersion, "READLINK is not supported in SFTPv");
        return null;
    }

    /**
     * Renames a file without any rename flags.
     *
     * @param oldPath existing path
     * @param newPath new path which will represent the moved object after completion
     * @throws SFTPException if the server does not support renaming.
     */
    public final void rename(String oldPath, String newPath) throws SFTPException {
        // The set is created empty and never filled, so empty is true, flagsMask stays 0 and a
        // plain RENAME with two paths is sent.
        Set<RenameFlag> flags = EnumSet.noneOf(RenameFlag.class);
        SftpEngine engine = this.engine;
        SftpSettings settings = engine.settings;
        HashMap serverExtensions = engine.serverExtensions;
        if (engine.operativeVersion >= 1) {
            PacketType type = PacketType.RENAME;
            boolean empty = flags.isEmpty();
            String extensionName = null;
            long flagsMask;
            if (!empty) {
                // From version 5, the flags travel as a bit mask in the RENAME packet itself.
                if (engine.operativeVersion >= 5) {
                    flagsMask = 0L;
                    for (RenameFlag flag : flags) {
                        flagsMask |= flag.mask;
                    }
                } else {
                    RenameFlag overwrite = RenameFlag.OVERWRITE;
                    // Below version 5, OVERWRITE combined with the posix-rename extension switches
                    // to an EXTENDED packet that names the extension.
                    if (flags.contains(overwrite) && serverExtensions.containsKey("posix-rename@openssh.com")) {
                        type = PacketType.EXTENDED;
                        extensionName = "posix-rename@openssh.com";
                    } else {
                        boolean atomic = flags.contains(RenameFlag.ATOMIC);
                        RenameFlag nativeFlag = RenameFlag.NATIVE;
                        // ATOMIC without OVERWRITE or NATIVE fails, even though the extension
                        // exists, with a message pointing to OVERWRITE.
                        if (atomic && !flags.contains(overwrite) && !flags.contains(nativeFlag)
                                && serverExtensions.containsKey("posix-rename@openssh.com")) {
                            StringBuilder builder = new StringBuilder("RENAME-FLAGS are not supported in SFTPv");
                            String message = OffsetMessages.build(engine.operativeVersion,
                                    " but the \"posix-rename@openssh.com\" extension could be used as fallback if OVERWRITE behaviour is acceptable (needs to be activated via RenameFlags.OVERWRITE).",
                                    builder);
                            throw new SFTPException(message);
                        }
                        // Without NATIVE there is no fallback, so the rename fails. With NATIVE,
                        // the flags are logged and dropped, giving mask 0.
                        if (!flags.contains(nativeFlag)) {
                            StringBuilder builder = new StringBuilder("RENAME-FLAGS are not supported in SFTPv");
                            String message = OffsetMessages.build(engine.operativeVersion,
                                    " and no supported server extension could be found to achieve a similar result.",
                                    builder);
                            throw new SFTPException(message);
                        }
                        engine.log.debugText("Flags are not supported but NATIVE-flag allows to ignore other requested flags: "
                                + flags.toString());
                    }
                    flagsMask = 0L;
                }
            } else {
                flagsMask = 0L;
            }
            SftpRequest req = engine.newRequest(type);
            if (extensionName != null) {
                // For the extension form, the extension name comes before the two paths.
                req.putText(extensionName);
            }
            req.putString(oldPath, settings.charset);
            req.putString(newPath, settings.charset);
            // A zero mask is left out of the packet entirely.
            if (flagsMask != 0L) {
                req.putUInt32(flagsMask);
            }
            // Any status other than OK from the server raises an exception here.
            engine.request(req).ensureStatusOk();
            return;
        }
        Assertions.failWith(engine.operativeVersion, "RENAME is not supported in SFTPv");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
