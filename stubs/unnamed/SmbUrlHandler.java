// Stands in for jcifs.smb.Handler under its renamed name: the smb: URL stream handler of a context.
package unnamed;

import jcifs.CIFSContext;

public class SmbUrlHandler extends jcifs.smb.Handler {
    public SmbUrlHandler(CIFSContext context) {
        super(context);
    }
}
