// Stands in for an unidentified coil type held in a field of ResumableContinuation, named after that field.
package unnamed;

public class UnidentifiedDispatcher {
}
