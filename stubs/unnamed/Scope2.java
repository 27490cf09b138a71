// Stands in for the scope of the unidentified expression library of ConstantFunction.
package unnamed;

public interface Scope2 {
}
