package unnamed;

import java.util.Set;
import kotlin.Unit;

public final class ConsumerAdapter extends Binding implements ProgressListener {
    public final int kind;

    public ConsumerAdapter(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object obj) {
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
