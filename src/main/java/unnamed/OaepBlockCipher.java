package unnamed;

import j$.util.DesugarCollections;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.ftpserver.usermanager.impl.WriteRequest;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.ExtendedDigest;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.Bytes;
import org.bouncycastle.util.Memoable;

/**
 * Applies OAEP padding around an inner block cipher. The second constructor reuses the same fields
 * to hold one FTP user's settings for startFtpServer.
 */
public final class OaepBlockCipher
    implements AsymmetricBlockCipher
{
    // the fields hold either the OAEP cipher state or the FTP server settings
    public final Object        cipher;
    public final Object        digest;
    public final int digestLimit;
    public final Object        labelHash;

    public boolean             forEncryption;
    public Object              random;

    /**
     * Basic constructor.
     *
     * @param baseCipher   the assymmetric cipher to use additionally with OAEP,
     * @param oaepDigest   the digest algorithm to use with OAEP.
     * @param mgf1Digest    the Mask Generator Function digest.
     * @param oaepEncodingParams  the explicit OAEP encoding parameters.
     */
    public OaepBlockCipher(
        final AsymmetricBlockCipher  baseCipher,
        final Digest       oaepDigest,
        final Digest       mgf1Digest,
        final byte[]       oaepEncodingParams)
    {
        cipher = baseCipher;
        digest = mgf1Digest;

        // Skipping a re-hash of the seed needs a digest whose state can be copied and restored,
        // and whose block length is known.
        if ((mgf1Digest instanceof Memoable) && (mgf1Digest instanceof ExtendedDigest))
        {
            // longer seeds are hashed once and the saved digest state is restored for each round.
            digestLimit = ((ExtendedDigest)mgf1Digest).getByteLength() - 1;
        }
        else
        {
            // No seed length exceeds this, so mgf1 always feeds the seed again after each round.
            digestLimit = Integer.MAX_VALUE;
        }

        // The length of this hash also sets the seed length and the size of both hash fields in
        // the padded block.
        labelHash = new byte[oaepDigest.getDigestSize()];

        // Reset so that any state left in the passed digest does not enter the label hash.
        oaepDigest.reset();

        //
        // if the parameters are null only the empty input is hashed.
        //
        if (oaepEncodingParams != null)
        {
            oaepDigest.update(oaepEncodingParams, 0, oaepEncodingParams.length);
        }

        // The OAEP digest is only used here and is not kept, so it needs no later reset.
        oaepDigest.doFinal((byte[])labelHash, 0);
    }

    /**
     * When encrypting, the room for the message is the inner block minus the sentinel and two hash
     * lengths. For example, a 255-byte inner block with a 32-byte hash leaves 190 bytes.
     */
    public int getInputBlockSize()
    {
        int baseBlockSize = ((AsymmetricBlockCipher)cipher).getInputBlockSize();

        // When decrypting, the inner size is returned unchanged, and the overhead is subtracted
        // from the output size instead.
        if (forEncryption)
        {
            baseBlockSize--;
            baseBlockSize -= (2 * ((byte[])labelHash).length);
        }

        return baseBlockSize;
    }

    /**
     * When decrypting, the result can be negative if the inner block is too small for two hashes
     * and a sentinel.
     */
    public int getOutputBlockSize()
    {
        int baseBlockSize = ((AsymmetricBlockCipher)cipher).getOutputBlockSize();

        if (forEncryption)
        {
            return baseBlockSize;
        }
        else
        {
            baseBlockSize--;
            baseBlockSize -= (2 * ((byte[])labelHash).length);
        }

        return baseBlockSize;
    }

    /**
     * initialise the OAEP cipher.
     *
     * @param forEncryption if true the cipher is initialised for
     *  encryption, if false for decryption.
     * @param param the necessary OAEP cipher parameters.
     */
    public void init(
        boolean forEncryption,
        CipherParameters param)
    {
        SecureRandom rand = null;

        if (param instanceof ParametersWithRandom)
        {
            ParametersWithRandom    pRandom = (ParametersWithRandom)param;

            rand = pRandom.getRandom();
        }

        // Only encryption needs randomness, for the seed. Without a supplied source,
        // Randoms.defaultRandom() is used.
        if (forEncryption)
        {
            if (rand == null)
            {
                rand = Randoms.defaultRandom();
            }
            else
            {
                // the supplied random is used as given
                ThreadLocal localRandom = Randoms.localRandom;
            }
        }
        else
        {
            // Decryption keeps no random source, even when one was supplied.
            rand = null;
        }

        this.random = rand;
        // The parameters, including any ParametersWithRandom wrapper, are passed on unchanged to
        // the inner cipher.
        this.forEncryption = forEncryption;

        ((AsymmetricBlockCipher)cipher).init(forEncryption, param);
    }

    /**
     * Process a full block using the inner cipher wrapped by
     * the OAEP algorithm.
     *
     * @param infoIn the input data.
     * @param offset the offset in inputBytes at which the data starts.
     * @param length the number of bytes to be processed.
     * @return the result of processing inputBytes with the cipher.
     */
    public byte[] processBlock(
        byte[] infoIn,
        int offset,
        int length)
    throws InvalidCipherTextException
    {
        AsymmetricBlockCipher cipher = (AsymmetricBlockCipher)this.cipher;
        Digest digest = (Digest)this.digest;
        byte[] labelHash = (byte[])this.labelHash;

        // Encoded layout: seed (hLen), label hash (hLen), zero padding, 0x01, message. Together
        // these fill exactly the inner input block.
        if (forEncryption)
        {
            int inputBlockSize = getInputBlockSize();

            // Longer input cannot fit beside the seed, the label hash and the sentinel. It is
            // reported through ErrorLog.fail.
            if (length > inputBlockSize)
            {
                ErrorLog.fail("input data too long");
                return null;
            }

            // This equals the inner input block size, for example 190 + 1 + 2 * 32 = 255.
            byte[] block = new byte[inputBlockSize + 1 + 2 * labelHash.length];

            //
            // copy in the message
            //
            System.arraycopy(infoIn, offset, block, block.length - length, length);

            //
            // add sentinel
            //
            block[block.length - length - 1] = 0x01;

            //
            // as the block is already zeroed - there's no need to add PS (the >= 0 test is always true)
            //
            System.arraycopy(labelHash, 0, block, labelHash.length, labelHash.length);

            //
            // generate the seed.
            //
            byte[] seed = new byte[labelHash.length];

            ((SecureRandom)random).nextBytes(seed);

            // The seed sits in the first hLen bytes and is masked in place afterwards.
            System.arraycopy(seed, 0, block, 0, labelHash.length);

            // The seed masks the data first, and then the masked data masks the seed. Decryption
            // undoes these steps in reverse order.
            digest.reset();

            //
            // mask the message block.
            //
            mgf1(0, seed.length, labelHash.length, block.length - labelHash.length, seed, block);

            //
            // mask the seed.
            //
            mgf1(labelHash.length, block.length - labelHash.length, 0, labelHash.length, block, block);

            return cipher.processBlock(block, 0, block.length);
        }

        // A negative value here is not rejected with a branch. It is folded into the error flag
        // computed below.
        int outputBlockSize = getOutputBlockSize();
        int outLen = cipher.getOutputBlockSize();

        // A shorter inner result is right-aligned, so its leading bytes stay zero.
        byte[] block = new byte[outLen];

        byte[] maskedM = cipher.processBlock(infoIn, offset, length);

        // negative when the output size is negative or the decrypted data is longer than a block
        int rest = (outputBlockSize | outLen - maskedM.length) >> 31;

        // Copying at most outLen bytes keeps an over-long result inside block. The error is
        // already recorded in rest.
        int copy = Math.min(outLen, maskedM.length);

        System.arraycopy(maskedM, 0, block, outLen - copy, copy);

        // The raw inner plaintext is wiped once it has been copied.
        Arrays.fill(maskedM, (byte)0);

        digest.reset();

        // unmask the seed
        mgf1(labelHash.length, outLen - labelHash.length, 0, labelHash.length, block, block);

        // unmask the message block
        mgf1(0, labelHash.length, labelHash.length, outLen - labelHash.length, block, block);

        // using constant-timeness to prevent timing attacks
        for (int i = 0; i != labelHash.length; i++)
        {
            // Any differing byte makes rest non-zero, and the loop never exits early.
            rest |= labelHash[i] ^ block[labelHash.length + i];
        }

        // ends one before the first non-zero byte after the label hash, or stays -1
        int start = -1;

        // The scan starts after the seed and the label hash, and it visits every remaining byte
        // wherever the sentinel lies.
        for (int index = 2 * labelHash.length; index != outLen; index++)
        {
            // While start is -1 and the byte is non-zero, the term equals index, so start becomes
            // index - 1. For example, a first non-zero byte at 70 gives 69. Once start is
            // non-negative, the term is always 0. If start stays -1, the check below reads
            // block[0], which is in range, and the sign test still fails.
            start += (-(block[index] & 0xff) & start) >> 31 & index;
        }

        // the first non-zero byte has to be the 0x01 sentinel
        if ((start >> 31 | rest | block[start + 1] ^ 1) == 0)
        {
            // start + 1 is the sentinel, so the message begins at start + 2.
            start += 2;

            // For example, outLen 256 and start 71 leave 185 message bytes.
            int nLen = outLen - start;
            byte[] output = new byte[nLen];

            System.arraycopy(block, start, output, 0, nLen);

            // The padded block is wiped before the message is returned.
            Arrays.fill(block, (byte)0);

            return output;
        }

        // wrong padding structure
        Arrays.fill(block, (byte)0);
        // Every failed check ends in this one message.
        CipherErrors.fail("data wrong");
        return null;
    }

    /**
     * Mask generation function 1, applied to the mask array.
     *
     * @param argIn  offset of the seed in seed.
     * @param length  length of the seed.
     * @param argOut  offset in mask at which masking starts.
     * @param maskLen  count of bytes to mask.
     */
    public void mgf1(
        int    argIn,
        int    length,
        int    argOut,
        int    maskLen,
        final byte[] seed,
        byte[] mask)
    {
        // XORs mask[argOut, argOut + maskLen) with Hash(seed || C) for C = 0, 1, ..., where C is
        // written as four bytes by ResultUtils.putInt.
        Digest      digest = (Digest)this.digest;
        int      hLen = digest.getDigestSize();
        byte[]   hashBuf = new byte[hLen];
        byte[]   C = new byte[4];
        int      counter = 0;

        int outEnd = argOut + maskLen;

        // The seed is fed once here, and each round then appends only the counter.
        digest.update(seed, argIn, length);

        // For long seeds, the state after the seed is saved once and restored after each round
        // instead of hashing the seed again.
        if (length > digestLimit)
        {
            Memoable memo = (Memoable)digest;
            Memoable copy = memo.copy();

            // Full rounds run while more than hLen bytes remain. For example, maskLen 223 with
            // hLen 32 takes six rounds for 192 bytes, and the tail masks 31.
            for (; argOut < outEnd - hLen; argOut += hLen, counter++)
            {
                ResultUtils.putInt(C, counter, 0);

                digest.update(C, 0, C.length);
                digest.doFinal(hashBuf, 0);
                memo.reset(copy);

                Bytes.xorTo(hashBuf.length, hashBuf, 0, mask, argOut);
            }
        }
        else
        {
            for (; argOut < outEnd - hLen; argOut += hLen, counter++)
            {
                ResultUtils.putInt(C, counter, 0);

                digest.update(C, 0, C.length);
                digest.doFinal(hashBuf, 0);
                // The seed is fed again so the next round hashes the seed followed by the next
                // counter.
                digest.update(seed, argIn, length);

                Bytes.xorTo(hashBuf.length, hashBuf, 0, mask, argOut);
            }
        }

        // This always runs and masks the outEnd - argOut bytes that remain, at most hLen.
        ResultUtils.putInt(C, counter, 0);

        digest.update(C, 0, C.length);
        digest.doFinal(hashBuf, 0);

        Bytes.xorTo(outEnd - argOut, hashBuf, 0, mask, argOut);
    }

    /**
     * Holds FTP settings in the cipher fields: cipher is the user name, digest the password,
     * digestLimit the port, labelHash the home directory, and forEncryption the write-permission
     * switch.
     */
    public OaepBlockCipher(final String userName, final String password, final int port, final ContentUri homeDirectory, final boolean writable) {
        super();
        // The user name and the home directory must be non-null, while the password may be null.
        Objects.requireNonNull(userName);
        Objects.requireNonNull(homeDirectory);
        this.cipher=userName;
        this.digest=password;
        this.digestLimit=port;
        this.labelHash=homeDirectory;
        this.forEncryption=writable;
    }

    /**
     * Configures one listener and one user, then starts every listener. Any throwable leaves this
     * method unwrapped.
     */
    public void startFtpServer() {
        try {
            final FtpServerConfig config=new FtpServerConfig();

            final ListenerBuilder listenerFactory=new ListenerBuilder(2);
            listenerFactory.port = this.digestLimit;
            final Listener defaultListener=listenerFactory.build();

            config.listeners.put("default",defaultListener);

            final UserConfig ftpUser=new UserConfig();
            ftpUser.name =  (String)this.cipher;
            ftpUser.password =  (String)this.digest;
            // A write permission is granted only when forEncryption is true. Otherwise the default
            // authority list is used.
            ftpUser.authorities=DesugarCollections.unmodifiableList(this.forEncryption?Pairs.listOf(new WritePermission()):FileListDefaults.defaults);
            ftpUser.homeDirectory=((ContentUri)this.labelHash).toUri().toString();

            // store the user in the user manager's properties
            final PropertiesUserManager userManager=config.userManager;
            synchronized(userManager){
                if(ftpUser.name==null){
                    throw new NullPointerException("User name is null.");
                }
                // All of the user's keys share the prefix ftpserver.user.<name>.
                final String prefix="ftpserver.user."+ftpUser.name+".";
                final Properties properties=userManager.properties;
                properties.setProperty(prefix.concat("userpassword"),userManager.passwordOf(ftpUser));
                final String home=ftpUser.homeDirectory;
                // A null home directory is stored as "/".
                properties.setProperty(prefix.concat("homedirectory"),home==null?"/":home);
                properties.setProperty(prefix.concat("enableflag"),String.valueOf(ftpUser.enabled));
                properties.setProperty(prefix.concat("writepermission"),String.valueOf(ftpUser.authorize(new WriteRequest())!=null));
                properties.setProperty(prefix.concat("idletime"),String.valueOf(ftpUser.maxIdleTime));

                final TransferRateRequest transferRate=(TransferRateRequest)ftpUser.authorize(new TransferRateRequest());
                if(transferRate!=null){
                    properties.setProperty(prefix.concat("uploadrate"),String.valueOf(transferRate.uploadRate));
                    properties.setProperty(prefix.concat("downloadrate"),String.valueOf(transferRate.downloadRate));
                }
                else{
                    // Absent limits remove the keys, so values from an earlier entry under the
                    // same name do not remain.
                    properties.remove(prefix.concat("uploadrate"));
                    properties.remove(prefix.concat("downloadrate"));
                }

                final LoginLimitRequest loginLimit=(LoginLimitRequest)ftpUser.authorize(new LoginLimitRequest(0,0));
                if(loginLimit!=null){
                    properties.setProperty(prefix.concat("maxloginnumber"),String.valueOf(loginLimit.maxLogins));
                    properties.setProperty(prefix.concat("maxloginperip"),String.valueOf(loginLimit.maxLoginsPerIp));
                }
                else{
                    properties.remove(prefix.concat("maxloginnumber"));
                    properties.remove(prefix.concat("maxloginperip"));
                }
            }

            config.bufferPool=new BufferPool(27);
            config.cacheFiles=new CacheFiles();

            final FtpServerImpl ftpServer=new FtpServerImpl(config);
            // The server is stored before any listener starts, so it is reachable even when start
            // fails.
            this.random=ftpServer;

            // A null context is reported as a stopped server that cannot be restarted.
            if(ftpServer.context!=null){
                final List<Listener> startedSessions=new ArrayList<Listener>();

                try {
                    for(final Listener item:ftpServer.context.listeners.values()){
                        item.start(ftpServer.context);
                        startedSessions.add(item);
                    }
                    final FtpServerConfig ftpConfig=ftpServer.context;
                    ftpConfig.container.init(ftpConfig);
                    ftpServer.log.info("FTP server started");
                    return;
                } catch(final Exception e){
                    // Listeners already started are stopped again, so a failed start leaves none
                    // of them running.
                    for(final Listener item:startedSessions){
                        item.stop();
                    }
                    if(e instanceof FtpException){
                        throw (FtpException)e;
                    }
                    throw (RuntimeException)e;
                }
            }

            CharSequenceUtil.stateError("FtpServer has been stopped. Restart is not supported");
        } catch(final Throwable thrown){
            throw OaepBlockCipher.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is. The declared return type
        // only lets callers write "throw".
        throw (T) thrown;
    }
}
