// Stands in for the unidentified library type that FileIo's abstract configure/getValue take.
package unnamed;

public interface ConfigTarget {
}
