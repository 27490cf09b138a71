/*
 * Writes a cache entry's base address, size, name and uuid, in that order, to an
 * ObjectEncoderContext under four fixed field descriptors. The encoder keeps no per-call state, so
 * the single shared INSTANCE can serve every caller.
 */
package unnamed;

import java.io.IOException;

public final class CacheEntryEncoder implements ObjectEncoder {

    public static final CacheEntryEncoder INSTANCE = new CacheEntryEncoder();

    public static final FieldDescriptor baseAddressKey = FieldDescriptor.of("baseAddress");
    public static final FieldDescriptor sizeKey = FieldDescriptor.of("size");
    public static final FieldDescriptor nameKey = FieldDescriptor.of("name");
    public static final FieldDescriptor uuidKey = FieldDescriptor.of("uuid");

    @Override
    public final void encode(Object instance, Object encoder) throws IOException {
        // Every field is read through CacheEntryImpl, so any other BinaryImage implementation fails
        // here with ClassCastException.
        BinaryImage inst = (BinaryImage) instance;
        ObjectEncoderContext writer = (ObjectEncoderContext) encoder;
        long baseAddress = ((CacheEntryImpl) inst).baseAddress;
        writer.add(baseAddressKey, baseAddress);
        long size = ((CacheEntryImpl) inst).size;
        writer.add(sizeKey, size);
        String name = ((CacheEntryImpl) inst).name;
        writer.add(nameKey, name);
        String uuidName = ((CacheEntryImpl) inst).uuid;
        // The uuid is written as bytes in Charsets.ENCODING rather than as a string, and a null
        // uuid is passed on as a null array.
        byte[] uuidBytes = uuidName != null ? uuidName.getBytes(Charsets.ENCODING) : null;
        writer.add(uuidKey, uuidBytes);
    }
}
