// Stands in for an unidentified library source that is completed once.
package unnamed;

public class CompletionSource {
    public volatile boolean completed;

    public static void complete(CompletionSource source) {
        source.completed = true;
    }
}
