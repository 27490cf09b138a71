// Stands in for an unidentified coil type kept under its obfuscated name by ResumableContinuation.
package unnamed;

public class v60 {
}
