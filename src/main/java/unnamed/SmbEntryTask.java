/*
 * Runs as a two-argument suspend lambda: invoke builds a fresh copy through create and runs its
 * body at once. The body never returns COROUTINE_SUSPENDED, so every call finishes with Unit. It
 * picks a host name from the entry, trims one trailing slash, and hands the name and its resolved
 * address to the sink.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that handles one entry of the SMB network listing (kind 1): it resolves the entry's host name through
 * the name service and reports the host with its address to the sink; a name that does not resolve is left out.
 */
public final class SmbEntryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoteSmbFile file;
    public final ListingContext listingContext;
    public final SmbHostSink sink;
    public final int kind;

    public SmbEntryTask(RemoteSmbFile file, ListingContext listingContext, SmbHostSink sink, Continuation completion,
            int kind) {
        super(2, completion);
        this.file = file;
        this.listingContext = listingContext;
        this.sink = sink;
        this.kind = kind;
    }

    /**
     * value is ignored; the captured entry, context, sink and kind are copied into the new
     * instance.
     */
    @Override
    public Continuation create(Continuation completion, Object value) {
        return new SmbEntryTask(file, listingContext, sink, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SmbEntryTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String name = file.getServer();
        if (name == null || name.isEmpty()) {
            name = file.getName();
        }
        // Only one trailing slash is removed: "host/" becomes "host", while "host//" becomes
        // "host/".
        if (name.endsWith("/")) {
            name = name.substring(0, name.length() - 1);
        }
        try {
            // The sink is called only when resolve returns normally; an UnknownHostException skips
            // this host, and any other exception propagates out of invokeSuspend.
            sink.onHost(name, listingContext.resolve(name));
        } catch (java.net.UnknownHostException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
