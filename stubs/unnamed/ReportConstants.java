// Stands in for androidx.lifecycle ReportFragment's class-load constant that ComponentActivity reads.
package unnamed;

public abstract class ReportConstants {
    public static final int count = 0;
}
