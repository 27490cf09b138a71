// Stands in for Play-services measurement's phenotype flag factory; flags keep their defaults.
package unnamed;

public abstract class MeasurementFlags {
    public static final Factory factory = new Factory();

    public static final class Factory {
        public BooleanFlag booleanFlag(String name, boolean defaultValue) {
            return new BooleanFlag(name, defaultValue);
        }
    }
}
