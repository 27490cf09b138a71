// Stands in for Apache FtpServer's LIST line end.
package unnamed;

public final class TextLines {
    public static final String EOL = "\r\n";
}
