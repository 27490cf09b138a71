/*
 * Decides whether a fetched source is decoded as SVG. A declared SVG mime type is accepted at
 * once. Otherwise the bytes must start with the left angle bracket marker and contain the SVG tag
 * signature near the start, or the factory returns null.
 */
package unnamed;

public final class MagicByteSniffer implements DecoderFactory {
   
   @Override
   public final Decoder create( SourceResult result , DataContext request ) {
      final String mimeType = result.mimeType;
      final ImageSourceData response = result.data;
      if ( !Objects2.areEqual(mimeType , "image/svg+xml") ) {
         final ByteSource source = response.source();
         if ( !source.rangeEquals(0 , SvgMarkers.LEFT_ANGLE_BRACKET) ) return null;
         final ByteSequence signature = SvgMarkers.SVG_TAG;
         final byte[] bytes = signature.data;
         // An empty signature cannot be searched, so it is reported as an illegal argument.
         if ( bytes.length <= 0 ) {
            Checks.illegalArgument("bytes is empty");
            return null;
         }
         // Look for the signature within the first 1024 bytes
         final byte firstByte = bytes[0];
         // Match starts are searched only below 1024 minus the signature length, so a found match
         // ends within the first 1024 bytes.
         final long searchLimit = 1024L - bytes.length;
         long offset = 0L;
         long found;
         while ( true ) {
            if ( offset >= searchLimit ) {
               found = -1L;
               break;
            }
            // Jumps to the next occurrence of the first byte; if the full signature does not
            // follow, the scan resumes one byte later.
            found = source.indexOf(firstByte , offset , searchLimit);
            if (found == -1L || source.rangeEquals(found , signature)) {
               break;
            }
            offset = found + 1L;
         }
         if ( found == -1L ) return null;
      }
      return new SvgImageDecoder(response , request , 1);
   }
   @Override
   public final boolean equals(Object other) {
      // Instances hold no state, so any two are equal and share a constant hash.
      return this == other || other instanceof MagicByteSniffer;
   }
   @Override
   public final int hashCode() {
      return 1237;
   }
}
