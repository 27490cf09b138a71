/*
 * Lists compression algorithms. Each carries a fixed numeric code, NONE being 0 through
 * LZ77_HUFFMAN being 3, which getValue exposes for EnumWithValue lookups.
 */
package unnamed;

import com.hierynomus.protocol.commons.EnumWithValue;

public enum CompressionType implements EnumWithValue
{
    NONE(0L),
    LZNT1(1L),
    LZ77(2L),
    LZ77_HUFFMAN(3L);

    public final long value;

    CompressionType(final long value) {
        this.value = value;
    }
    
    @Override
    public final long getValue() {
        return this.value;
    }
}
