package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListConstructorAdapter extends FunctionReferenceBase implements Function1 {
    public static final ListConstructorAdapter LIST_CONSTRUCTOR = new ListConstructorAdapter(1, 0, ListHolder.class, "<init>", "<init>(Ljava/util/List;)V");

    /**
     * Calls the ListHolder constructor that takes a List; a null argument throws
     * NullPointerException from getClass().
     */
    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        list.getClass();
        return new ListHolder(list);
    }

    public ListConstructorAdapter(int arity, int flags, Class owner, String name, String signature) {
        super(arity, flags, owner, name, signature);
    }
}
