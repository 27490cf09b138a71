package unnamed;

import java.io.IOException;

public final class CacheEntryEncoder implements ValueEncoder {

    public static final CacheEntryEncoder INSTANCE = new CacheEntryEncoder();

    public static final FieldKey baseAddressKey = FieldKey.of("baseAddress");
    public static final FieldKey sizeKey = FieldKey.of("size");
    public static final FieldKey nameKey = FieldKey.of("name");
    public static final FieldKey uuidKey = FieldKey.of("uuid");

    @Override
    public final void encode(Object instance, Object encoder) throws IOException {
        // Every field is read through CacheEntryImpl, so any other CacheEntry implementation fails
        // here with ClassCastException.
        CacheEntry inst = (CacheEntry) instance;
        FieldWriter writer = (FieldWriter) encoder;
        long baseAddress = ((CacheEntryImpl) inst).baseAddress;
        writer.add(baseAddressKey, baseAddress);
        long size = ((CacheEntryImpl) inst).size;
        writer.add(sizeKey, size);
        String name = ((CacheEntryImpl) inst).name;
        writer.add(nameKey, name);
        String uuidName = ((CacheEntryImpl) inst).uuid;
        // A null uuid is written as a null field, not as an empty byte array.
        byte[] uuidBytes = uuidName != null ? uuidName.getBytes(Charsets.ENCODING) : null;
        writer.add(uuidKey, uuidBytes);
    }
}
