/*
 * Function1 whose invoke takes an HttpMediaType, adds it to the owner (cast to a Set) and returns
 * Unit.
 */
package unnamed;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter extends Binding implements Function1 {
    public final int kind;

    public ConsumerAdapter(int arity, Object owner, Class ownerClass, String name, String signature, int flags, int kind) {
        super(arity, owner, ownerClass, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 and every other kind run identical code: a null media type is rejected through
        // getClass, otherwise it is added to the owner set.
        int i = this.kind;
        Object obj2 = this.owner;
        Object objInvoke = Unit.INSTANCE;
        switch (i) {
            case 0:
                HttpMediaType mediaType = (HttpMediaType) obj;
                mediaType.getClass();
                ((Set) obj2).add(mediaType);
                break;
            default:
                HttpMediaType mediaType2 = (HttpMediaType) obj;
                mediaType2.getClass();
                ((Set) obj2).add(mediaType2);
                break;
        }
        return objInvoke;
    }
}
