// Stands in for coil's EngineInterceptor: the owner of the decode suspend function that ResumableContinuation re-enters.
package unnamed;

public abstract class CoroutineRunner {
    public abstract Object run(Object fetchResult, Object components, Object request, Object mappedData, Object options,
            Object eventListener, SuspendFunctionContinuation continuation);

    public static Object run(CoroutineRunner runner, Object fetchResult, Object components, Object request, Object mappedData,
            Object options, Object eventListener, SuspendFunctionContinuation continuation) {
        return runner.run(fetchResult, components, request, mappedData, options, eventListener, continuation);
    }
}
