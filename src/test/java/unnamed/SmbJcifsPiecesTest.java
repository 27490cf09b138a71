/*
 * Checks protocol pieces built on jcifs. It covers SmbComBlankResponse's empty SMB1 message, and
 * DfsRootEnumRequest's encoding against jcifs' own NetrDfsEnumEx along with its decoding of a
 * hand-built reply. It also covers UrlChildIterator skipping entries whose child cannot be made.
 * Each test works on byte buffers or in-memory iterators, with no server.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import jcifs.CIFSContext;
import jcifs.SmbResource;
import jcifs.config.BaseConfiguration;
import jcifs.context.BaseContext;
import jcifs.dcerpc.msrpc.netdfs;
import jcifs.dcerpc.ndr.NdrBuffer;
import jcifs.dcerpc.ndr.NdrLong;
import jcifs.smb.FileEntry;
import jcifs.smb.SmbFile;
import org.junit.Test;

public class SmbJcifsPiecesTest {

    @Test
    public void blankResponseHasNoWordsAndNoBytes() throws Exception {
        SmbComBlankResponse response = new SmbComBlankResponse(new BaseConfiguration(false));
        byte[] wire = new byte[64];
        int written = response.encode(wire, 0);
        // 32-byte SMB1 header, WordCount 0, ByteCount 0.
        assertEquals(35, written);
        // The message starts with the SMB1 protocol id.
        assertArrayEquals(new byte[] {(byte) 0xFF, 'S', 'M', 'B'}, Arrays.copyOf(wire, 4));
        // Offset 32, just past the header, holds the zero WordCount.
        assertEquals(0, wire[32]);
        SmbComBlankResponse decoded = new SmbComBlankResponse(new BaseConfiguration(false));
        // Decoding the same bytes consumes the same 35.
        assertEquals(35, decoded.decode(wire, 0));
    }

    @Test
    public void dfsRootEnumEncodesAndDecodesAsJcifs() throws Exception {
        DfsRootEnumRequest request = new DfsRootEnumRequest("\\\\server");
        assertEquals(21, request.getOpnum());
        NdrBuffer ours = new NdrBuffer(new byte[256], 0);
        request.encode_in(ours);
        netdfs.DfsEnumStruct info = new netdfs.DfsEnumStruct();
        info.level = 200;
        info.e = new netdfs.DfsEnumArray200();
        NdrBuffer theirs = new NdrBuffer(new byte[256], 0);
        // jcifs' request, built with the same server name, level 200, 0xFFFF and an empty
        // level-200 array, is the reference encoding.
        new netdfs.NetrDfsEnumEx("\\\\server", 200, 0xFFFF, info, new NdrLong(0)).encode_in(theirs);
        assertEquals(theirs.getLength(), ours.getLength());
        // Each side is masked against the other, so only words that differ and are non-zero in
        // both are zeroed.
        assertArrayEquals(withoutReferents(theirs, ours), withoutReferents(ours, theirs));

        netdfs.DfsEnumArray200 roots = new netdfs.DfsEnumArray200();
        roots.count = 2;
        roots.s = new netdfs.DfsInfo200[] {new netdfs.DfsInfo200(), new netdfs.DfsInfo200()};
        roots.s[0].dfs_name = "public";
        roots.s[1].dfs_name = "media";
        info.e = roots;
        NdrLong total = new NdrLong(2);
        NdrBuffer reply = new NdrBuffer(new byte[512], 0);
        // The reply is laid out in the order a decoder reads it: a referent and the enum struct, a
        // referent and the total, then the result code 0.
        reply.enc_ndr_referent(info, 1);
        info.encode(reply);
        reply.enc_ndr_referent(total, 1);
        total.encode(reply);
        reply.enc_ndr_long(0);
        // A fresh buffer over the same bytes starts decoding at offset 0.
        request.readResponse(new NdrBuffer(reply.buf, 0));
        FileEntry[] shares = request.getShareInfos();
        assertEquals(2, shares.length);
        assertEquals("public", shares[0].getName());
        assertEquals("media", shares[1].getName());
        // The header count and the result code are also taken from the reply.
        assertEquals(2, request.header.count);
        assertEquals(0, request.resultCode);
    }

    // Referent ids are identity hash codes: a 4-byte word that is non-zero in both encodings is one.
    private static byte[] withoutReferents(NdrBuffer buffer, NdrBuffer other) {
        // Only the buffer's written length is copied; both buffers are read at the same offsets,
        // which line up because their lengths were asserted equal first.
        byte[] bytes = Arrays.copyOf(buffer.buf, buffer.getLength());
        for (int i = 0; i + 4 <= bytes.length; i += 4) {
            // A word equal in both buffers, or zero in either, is kept.
            if (!Arrays.equals(buffer.buf, i, i + 4, other.buf, i, i + 4) && (buffer.buf[i] | buffer.buf[i + 1] | buffer.buf[i + 2] | buffer.buf[i + 3]) != 0
                    && (other.buf[i] | other.buf[i + 1] | other.buf[i + 2] | other.buf[i + 3]) != 0) {
                Arrays.fill(bytes, i, i + 4, (byte) 0);
            }
        }
        return bytes;
    }

    @Test
    public void urlChildIteratorSkipsEntriesWithoutUrl() throws Exception {
        CIFSContext context = new BaseContext(new BaseConfiguration(false));
        SmbResource root = new SmbFile("smb://127.0.0.1/share/", context);
        List<FileEntry> entries = new ArrayList<>();
        for (String name : new String[] {"a", "bad", "c"}) {
            entries.add(new ShareInfo(0, name, null));
        }
        // A one-element array lets the anonymous class record the close.
        final boolean[] closed = {false};
        final Iterator<FileEntry> listing = entries.iterator();
        ClosableIterator source = new ClosableIterator() {
            @Override
            public void close() {
                closed[0] = true;
            }

            @Override
            public boolean hasNext() {
                return listing.hasNext();
            }

            @Override
            public Object next() {
                return listing.next();
            }
        };
        // createChild is overridden to fail for bad, so that entry must be skipped while iteration
        // goes on to c.
        UrlChildIterator children = new UrlChildIterator(root, source) {
            @Override
            public SmbResource createChild(FileEntry entry) throws MalformedURLException {
                if (entry.getName().equals("bad")) {
                    throw new MalformedURLException(entry.getName());
                }
                return new SmbFile("smb://127.0.0.1/share/" + entry.getName() + "/", context);
            }
        };
        List<String> names = new ArrayList<>();
        while (children.hasNext()) {
            names.add(((SmbResource) children.next()).getName());
        }
        // Each child is a directory URL, so its name ends with a slash.
        assertEquals(Arrays.asList("a/", "c/"), names);
        // Running the iterator to its end does not close the source; only close does.
        assertFalse(closed[0]);
        children.close();
        assertTrue(closed[0]);
    }
}
