/*
 * One Function1 type serves both drawer observers. Kind 0 casts the value to CharSequence and puts
 * it in the title label; every other kind casts it to ContentUri so the adapter redraws its
 * selected row. Each call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The drawer's observers: kind 0 shows the title, kind 1 marks the current directory in the list.
 */
public final class NavigationController implements Function1 {
    public final NavigationFragment fragment;
    public final int kind;

    public NavigationController(NavigationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void setCurrentDirectory(ContentUri directory) {
        fragment.adapter.setCurrentPath(directory);
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            // When binding is null the title update is skipped.
            if (fragment.binding != null) {
                fragment.binding.nameLabel.setText((CharSequence) value);
            }
        } else {
            setCurrentDirectory((ContentUri) value);
        }
        return Unit.INSTANCE;
    }
}
