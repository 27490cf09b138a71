// Stands in for the Parcelable.ClassLoaderCreator of an androidx/material saved state: builds the state through its (Parcel, ClassLoader) constructor.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final Class<?> type;

    public SavedStateCreator(Class<?> type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        try {
            return type.getConstructor(Parcel.class, ClassLoader.class).newInstance(in, loader);
        } catch (InvocationTargetException e) {
            // androidx creators call the constructor directly, so an exception it throws is not
            // wrapped as it is here.
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return (Object[]) Array.newInstance(type, size);
    }
}
