// Stands in for appcompat ActionModeCallbackWrapperV9, as the renamed code reads its owner (value).
package unnamed;

public class ActionModeCallbackWrapper {
    public Object value;
}
