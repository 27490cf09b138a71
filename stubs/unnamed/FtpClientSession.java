// Stands in for commons-net's FTPClient as the FTP channel calls it: the restart offset as a field, and the store command by its code.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPCmd;

public class FtpClientSession extends FTPClient {
    /** The offset that the next transfer starts at (REST); 0 starts at the beginning. */
    public long position;

    /** The lines of the last reply. */
    public final List lines = _replyLines;

    public RetrievedFileStream retrieveStream(String path) {
        try {
            setRestartOffset(position);
            position = 0L;
            InputStream stream = retrieveFileStream(path);
            return stream == null ? null : new RetrievedFileStream(stream);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Ends a transfer: reads the server's reply to it. */
    public boolean finish() {
        try {
            return completePendingCommand();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Sends a store command by its code in the app's build (37 STOR, 4 APPE) with the local stream's bytes. */
    public boolean invoke(int command, String path, InputStream local) {
        try {
            setRestartOffset(position);
            position = 0L;
            FTPCmd cmd = command == 4 ? FTPCmd.APPE : FTPCmd.STOR;
            return _storeFile(cmd.getCommand(), path, local);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public int query(String command, String args) {
        try {
            return sendCommand(command, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
