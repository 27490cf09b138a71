// Stands in for the app's suspend requests to Sui (kind 3 asks for the permission, kind 2 binds the Sui service of the remote interfaces); no Sui runs here, so nothing is granted or bound.
package unnamed;

import com.mengniu.files.provider.remote.RemoteFileSystemException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuiRequestTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public SuiRequestTask(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SuiRequestTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new SuiRequestTask(2, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind == 3) {
            return Boolean.FALSE;
        }
        throw new RemoteFileSystemException("Sui isn't available");
    }
}
