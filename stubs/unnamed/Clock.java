// Stands in for the Play-services / datatransport Clock.
package unnamed;

public interface Clock {
    long getTime();
}
