package unnamed;

import android.net.Uri;

import com.google.common.collect.Iterables;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class StreamBuilder {

    public ArrayList encoders;

    public OutputSink outputSink;

    public OutputStreams streamOutputs;

    public Uri uri;

    /**
     * Builds the list of streams starting from the original stream, returned with the last
     * added stream first. Encoders and stream outputs are not supported and fail.
     *
     * @param theOriginalStream the stream to start from
     * @return the streams in reverse order
     */
    public ArrayList buildStreams(OutputStream theOriginalStream) {

        ArrayList streams = new ArrayList();
        streams.add(theOriginalStream);
        StreamEncoder theEncoderStream = null;

        // If there are encoders
        if (!encoders.isEmpty()) {
            final int DEFAULT_SIZE = StreamEncoder.DEFAULT_SIZE;

            ArrayList sizes = new ArrayList();
            Iterator theEncoderIt = encoders.iterator();
            // Any encoder fails, so sizes stays empty and no encoder stream is ever added.
            if (theEncoderIt.hasNext()) {
                throw OffsetMessages.missingElement(theEncoderIt);
            }

            if (!sizes.isEmpty()) {
                theEncoderStream = new StreamEncoder(theOriginalStream, sizes);
            }

            // If we got an encoder, add it to the streams collection
            if (theEncoderStream != null) {
                streams.add(theEncoderStream);
            }
        }

        Iterator oIt = streamOutputs.iterator();
        // Both encoders and streamOutputs must be non-null. When there are no outputs, the result
        // is just the original stream.
        if (!oIt.hasNext()) {
            // Reverse it
            Collections.reverse(streams);
            return streams;
        }

        // A first output, null or not, ends in failure.
        if (oIt.next() == null) {
            OutputStream theLastStream = (OutputStream) Iterables.getLast(streams);
            throw null;
        }

        Assertions.fail();
        return null;
    }
}
