/*
 * Async function whose behavior is picked by an integer mode fixed at construction; the two shared
 * instances use modes 2 and 0.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.measurement.zzmk;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureMapper implements AsyncFunction
{
    public final int mode;
    public static final FutureMapper uriMapper;
    public static final FutureMapper apiExceptionMapper;

    static
    {
        FutureMapper uriInstance = new FutureMapper(2);
        uriMapper = uriInstance;
        FutureMapper apiExceptionInstance = new FutureMapper(0);
        apiExceptionMapper = apiExceptionInstance;
    }

    public FutureMapper(int mode)
    {
        this.mode = mode;
    }

    @Override
    public final ListenableFuture apply(Object input)
    {
        int currentMode = mode;
        switch (currentMode)
        {
            // Any mode other than 0 and 1, including the uriMapper mode 2, ignores the Uri and
            // returns an already completed future.
            default:
                Uri uri = (Uri)input;
                return Futures.immediateFuture("");
            case 0:
                // Mode 0 never returns: it rethrows the ApiException as a zzmk carrying its status
                // code, message and the exception itself.
                ApiException apiException = (ApiException)input;
                throw new zzmk(apiException.getStatusCode(), apiException.getMessage(), apiException);
            case 1:
                Message message = (Message)input;
                throw null;
        }
    }
}
