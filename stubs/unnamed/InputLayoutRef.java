// Stands in for material TextInputLayout's StaticLayoutBuilderConfigurer: the text input layout it configures for.
package unnamed;

public class InputLayoutRef {
    public final Object target;

    public InputLayoutRef(Object target) {
        this.target = target;
    }
}
