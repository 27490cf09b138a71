// Stands in for jcifs.smb.SmbFile under its renamed name: a file, share, server or workgroup, whose children it lists.
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

import jcifs.CIFSContext;
import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;

public class RemoteSmbFile extends SmbFile {
    public static final Object DEFAULT_TOKEN = new Object();

    public RemoteSmbFile(CIFSContext context, URL url) throws MalformedURLException {
        super(url, context);
    }

    @Override
    public RemoteSmbFile[] listFiles() throws SmbException {
        SmbFile[] files = super.listFiles();
        RemoteSmbFile[] result = new RemoteSmbFile[files.length];
        for (int i = 0; i < files.length; i++) {
            try {
                // Each child is rebuilt from its URL alone, so attributes that jcifs fills in from
                // the listing are not carried over.
                result[i] = new RemoteSmbFile(getContext(), files[i].getURL());
            } catch (MalformedURLException e) {
                throw new SmbException(e.getMessage(), e);
            }
        }
        return result;
    }
}
