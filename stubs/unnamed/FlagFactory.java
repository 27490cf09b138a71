// Stands in for Play-services measurement's flag factory: the value source that its flags read.
package unnamed;

public final class FlagFactory {
    public final ValueSource valueSource = new ValueSource() {
    };
}
