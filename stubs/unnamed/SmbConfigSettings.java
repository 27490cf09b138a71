// Stands in for smbj's SmbConfig as its builder fills it: the settings, turned into a real SmbConfig to connect.
package unnamed;

import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.protocol.commons.Factory;
import com.hierynomus.smbj.SmbConfig;
import com.hierynomus.smbj.auth.Authenticator;
import com.hierynomus.smbj.transport.TransportLayerFactory;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class SmbConfigSettings {
    public static final Object defaultPool = null;
    public static final boolean skipReflectiveAuth = false;

    public final Set dialects = new LinkedHashSet();
    public final List authenticators = new ArrayList();
    public UUID clientGuid;
    public Random random;
    public Object attributes;
    public Object transport;
    public Object pool;
    public Object smallPool;
    public boolean signingRequired;
    public int readBufferSize;
    public int writeBufferSize;
    public int transactBufferSize;
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
    public int retryLimit;
    public int soTimeout;

    public SmbConfig toSmbConfig() {
        List<Factory.Named<Authenticator>> factories = new ArrayList<>();
        for (Object item : authenticators) {
            final Authenticator authenticator = (Authenticator) item;
            factories.add(new Factory.Named<Authenticator>() {
                @Override
                public String getName() {
                    return authenticator.getClass().getSimpleName();
                }

                // Authenticators keep the state of one logon, so each session gets a fresh one.
                @Override
                public Authenticator create() {
                    try {
                        return authenticator.getClass().getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        }
        // The transact timeout reuses readTimeout, and connectTimeout, retryLimit, attributes,
        // pool and smallPool are never handed on to smbj.
        SmbConfig.Builder builder = SmbConfig.builder()
                .withDialects((Iterable<SMB2Dialect>) dialects)
                .withAuthenticators(factories)
                .withSigningRequired(signingRequired)
                .withReadBufferSize(readBufferSize)
                .withWriteBufferSize(writeBufferSize)
                .withTransactBufferSize(transactBufferSize)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .withTransactTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withSoTimeout(soTimeout);
        // A null GUID or random leaves whatever the smbj builder set by default.
        if (clientGuid != null) {
            builder.withClientGuid(clientGuid);
        }
        if (random != null) {
            builder.withRandomProvider(random);
        }
        // Any other transport object is ignored, keeping smbj's default transport layer.
        if (transport instanceof TransportLayerFactory) {
            builder.withTransportLayerFactory((TransportLayerFactory) transport);
        }
        return builder.build();
    }
}
