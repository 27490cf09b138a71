// Stands in for the settings of sshj's SFTP engine: the charset of file names.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class SftpSettings {
    public Charset charset = StandardCharsets.UTF_8;
}
