// Stands in for smbj's Share as the SMB client reads it: ids of the tree, sending and setting file information.
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileRenameInformation;
import com.hierynomus.msfscc.fileinformation.FileSettableInformation;
import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.mssmb2.SMB2FileId;
import com.hierynomus.mssmb2.SMB2Packet;
import com.hierynomus.protocol.transport.TransportException;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.Share;

import java.util.concurrent.Future;

public class TreeConnection {
    public final Share share;
    public final SMB2Dialect dialect;
    public final long sessionId;
    public final long treeId;
    public final int bufferSize;

    public TreeConnection(Share share) {
        this.share = share;
        Session session = share.getTreeConnect().getSession();
        this.dialect = share.getTreeConnect().getNegotiatedProtocol().getDialect();
        this.sessionId = session.getSessionId();
        this.treeId = share.getTreeConnect().getTreeId();
        this.bufferSize = share.getTreeConnect().getNegotiatedProtocol().getMaxTransactSize();
    }

    /** Sends the packet on the tree's session; a transport failure comes back as an SMBRuntimeException. */
    public Future send(SMB2Packet packet) {
        try {
            return share.getTreeConnect().getSession().send(packet);
        } catch (TransportException e) {
            throw new com.hierynomus.smbj.common.SMBRuntimeException(e);
        }
    }

    /** Sets one file information class on an open file; a FileRenameInfo is the rename information. */
    public void setInfo(SMB2FileId fileId, Object information) {
        if (information instanceof FileRenameInfo) {
            FileRenameInfo rename = (FileRenameInfo) information;
            information = new FileRenameInformation(rename.replaceIfExists, 0L, rename.fileName);
        }
        ((com.hierynomus.smbj.share.DiskShare) share).setFileInformation(fileId,
                (FileSettableInformation) information);
    }
}
