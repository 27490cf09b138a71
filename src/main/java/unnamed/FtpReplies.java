/*
 * Throws the FTP client's last reply as a NegativeReplyCodeException, without fail having to
 * declare it.
 */
package unnamed;

import com.mengniu.files.provider.ftp.client.NegativeReplyCodeException;

import org.apache.commons.net.ftp.FTPClient;

/**
 * Turns the last reply of an FTP client into the exception that tells of it.
 */
public abstract class FtpReplies {
    /** Throws a NegativeReplyCodeException with the client's last reply code and text. */
    public static void fail(FTPClient client) {
        // The reply string is trimmed so that its line ending does not become part of the message.
        String reply = client.getReplyString();
        // T is inferred as RuntimeException here, so the compiler asks for no throws clause; fail
        // always throws and never returns.
        throw FtpReplies.<RuntimeException>sneakyThrow(
                new NegativeReplyCodeException(client.getReplyCode(), reply == null ? null : reply.trim()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the Throwable is thrown unchanged whatever its
        // type.
        throw (T) thrown;
    }
}
