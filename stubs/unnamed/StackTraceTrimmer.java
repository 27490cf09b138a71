// Stands in for Firebase Crashlytics' StackTraceTrimmingStrategy: shortens a stack trace before it is kept.
package unnamed;

public interface StackTraceTrimmer {
    StackTraceElement[] collapseRepeats(StackTraceElement[] elements);
}
