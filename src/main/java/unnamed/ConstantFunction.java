/*
 * A named script function whose result ignores its scope and arguments and depends only on mode:
 * Value.EMPTY for 0 and any unknown mode, the function itself for 1 and 2, and the number zero for
 * 3.
 */
package unnamed;

import java.util.List;

public final class ConstantFunction extends NamedFunction {
    public final int mode;

    public ConstantFunction(String str, int i) {
        super(str);
        this.mode = i;
    }

    @Override
    public final Value evaluate(ScriptScope scope, List list) {
        switch (mode) {
            case 0:
                return Value.EMPTY;
            case 1:
            case 2:
                return this;
            case 3:
                return new NumberValue(0.0d);
            default:
                return Value.EMPTY;
        }
    }
}
