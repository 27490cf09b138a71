/*
 * Encodes a files request as two named fields, files and orgId, into the encoder context. The
 * shared INSTANCE and both field descriptors are created once in the static block.
 */
package unnamed;

import java.io.IOException;

public final class RequestEncoder implements ObjectEncoder
{
    public static final FieldDescriptor FILES_KEY;
    public static final RequestEncoder INSTANCE;
    public static final FieldDescriptor ORG_ID_KEY;
    
    static {
        INSTANCE = new RequestEncoder();
        FILES_KEY = FieldDescriptor.of("files");
        ORG_ID_KEY = FieldDescriptor.of("orgId");
    }
    
    @Override
    public final void encode(final Object instance, final Object encoder) throws IOException {
        // The request is read through FilesRequestData, so any FilesRequest passed in must also be
        // of that type or a ClassCastException is thrown.
        final FilesRequest request = (FilesRequest)instance;
        final ObjectEncoderContext fieldWriter = (ObjectEncoderContext)encoder;
        fieldWriter.add(RequestEncoder.FILES_KEY, ((FilesRequestData)request).files);
        fieldWriter.add(RequestEncoder.ORG_ID_KEY, ((FilesRequestData)request).orgId);
    }
}
