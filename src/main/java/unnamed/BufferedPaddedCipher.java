/*
 * Wraps a block engine with a one-block buffer and a padding scheme. processByte and processBytes
 * encrypt or decrypt full blocks but always keep the last block buffered. doFinal then pads and
 * encrypts it, or decrypts it and strips the padding. init must come first, and every doFinal path
 * resets the buffer.
 */
package unnamed;

import org.bouncycastle.crypto.InvalidCipherTextException;

public final class BufferedPaddedCipher extends BlockCipherBuffer {
    public final BlockPadding padding;

    public BufferedPaddedCipher(BlockEngine cipher) {
        // Defaults to the AppFactory padding, where every pad byte holds the pad length.
        this(cipher, new AppFactory((byte) 0, 24));
    }

    public BufferedPaddedCipher(BlockEngine cipher, BlockPadding padding) {
        this.cipher = cipher;
        this.padding = padding;
        this.buf = new byte[cipher.getBlockSize()];
        this.bufOff = 0;
    }

    @Override
    public final int doFinal(byte[] out, int outOff) throws InvalidCipherTextException {
        int blockSize = this.cipher.getBlockSize();
        if (this.forEncryption) {
            int resultLen;
            // A full buffer is encrypted first, so block-aligned input gains one whole padding
            // block. That is why two blocks of output space are required.
            if (this.bufOff == blockSize) {
                if (blockSize * 2 + outOff > out.length) {
                    reset();
                    NullCheck.failLength("output buffer too short");
                    return 0;
                }
                resultLen = this.cipher.processBlock(0, outOff, this.buf, out);
                this.bufOff = 0;
            } else {
                resultLen = 0;
            }
            // bufOff is below blockSize here, so at least one pad byte is written.
            this.padding.addPadding(this.bufOff, this.buf);
            int total = this.cipher.processBlock(0, outOff + resultLen, this.buf, out) + resultLen;
            reset();
            return total;
        }
        // Decryption needs exactly one full buffered block, which is decrypted in place and then
        // stripped of its padding.
        if (this.bufOff == blockSize) {
            byte[] block = this.buf;
            int length = this.cipher.processBlock(0, 0, block, block);
            this.bufOff = 0;
            int total;
            try {
                total = length - this.padding.padCount(this.buf);
                System.arraycopy(this.buf, 0, out, outOff, total);
            } finally {
                reset();
            }
            return total;
        }
        reset();
        CharSequenceUtil.fail("last block incomplete in decryption");
        return 0;
    }

    @Override
    public final int getOutputSize(int len) {
        int total = len + this.bufOff;
        byte[] buffer = this.buf;
        int leftover = total % buffer.length;
        if (leftover == 0) {
            if (this.forEncryption) {
                return total + buffer.length;
            }
            return total;
        }
        return (total + buffer.length) - leftover;
    }

    @Override
    public final int getUpdateOutputSize(int len) {
        int total = len + this.bufOff;
        byte[] buffer = this.buf;
        int leftover = total % buffer.length;
        if (leftover == 0) {
            return Math.max(0, total - buffer.length);
        }
        return total - leftover;
    }

    @Override
    public final void init(boolean forEncryption, CipherSetup parameters) {
        // Reset comes before the new keys, so bytes buffered under old parameters are dropped.
        this.forEncryption = forEncryption;
        reset();
        // A RandomizedSetup passes its random source to the padding and unwraps the inner
        // parameters for the engine.
        if (parameters instanceof RandomizedSetup) {
            RandomizedSetup withRandom = (RandomizedSetup) parameters;
            this.padding.init(withRandom.random);
            this.cipher.init(forEncryption, withRandom.parameters);
            return;
        }
        this.padding.init(null);
        this.cipher.init(forEncryption, parameters);
    }

    @Override
    public final int processByte(byte in, byte[] out, int outOff) {
        int produced = 0;
        // A full buffer is flushed only when another byte arrives, so the final block always waits
        // for doFinal.
        if (this.bufOff == this.buf.length) {
            produced = this.cipher.processBlock(0, outOff, this.buf, out);
            this.bufOff = 0;
        }
        this.buf[this.bufOff++] = in;
        return produced;
    }

    @Override
    public final int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) {
        if (len >= 0) {
            byte[] buffer = this.buf;
            int blockSize = this.cipher.getBlockSize();
            int updateOutputSize = getUpdateOutputSize(len);
            if (updateOutputSize > 0 && outOff + updateOutputSize > out.length) {
                NullCheck.failLength("output buffer too short");
                return 0;
            }
            int length = buffer.length;
            int offset = this.bufOff;
            int gap = length - offset;
            int resultLen = 0;
            // Blocks are processed only when the input overflows the buffer. With block size 16,
            // bufOff 10 and len 40, the filled buffer and two more blocks give 48 bytes, and 2
            // bytes stay buffered.
            if (len > gap) {
                System.arraycopy(in, inOff, buffer, offset, gap);
                int remaining = len - gap;
                int position = inOff + gap;
                // input overlapping the output region is copied before it gets overwritten
                if (in == out && BufferRanges.overlaps(position, remaining, outOff, updateOutputSize)) {
                    in = new byte[remaining];
                    System.arraycopy(out, position, in, 0, remaining);
                    position = 0;
                }
                int produced = 0 + this.cipher.processBlock(0, outOff, this.buf, out);
                this.bufOff = 0;
                // The strict > leaves between 1 and blockSize bytes to buffer, never zero.
                while (remaining > buffer.length) {
                    produced += this.cipher.processBlock(position, outOff + produced, in, out);
                    remaining -= blockSize;
                    position += blockSize;
                }
                resultLen = produced;
                inOff = position;
                len = remaining;
            }
            System.arraycopy(in, inOff, this.buf, this.bufOff, len);
            this.bufOff += len;
            return resultLen;
        }
        Checks.failArgument("Can't have a negative input length!");
        return 0;
    }
}
