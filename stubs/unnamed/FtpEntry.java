// Stands in for commons-net's FTPFile with the public fields the app reads: one entry of a listing.
package unnamed;

import java.util.Calendar;

public class FtpEntry {
    public static final int FILE_TYPE = 0;
    public static final int DIRECTORY_TYPE = 1;
    public static final int SYMBOLIC_LINK_TYPE = 2;
    public static final int UNKNOWN_TYPE = 3;

    public String rawListing;
    public String name;
    public String link;
    public int type = UNKNOWN_TYPE;
    public long size = -1;
    public Calendar timestamp;

    public boolean isDirectory() {
        return type == DIRECTORY_TYPE;
    }

    public boolean isSymbolicLink() {
        return type == SYMBOLIC_LINK_TYPE;
    }
}
