// Stands in for a scope of Play-services measurement's small script runtime.
package unnamed;

public class ScriptScope {
}
