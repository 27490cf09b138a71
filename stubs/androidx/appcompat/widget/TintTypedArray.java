// Stands in for androidx.appcompat TintTypedArray: styled attributes read through a TypedArray.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class TintTypedArray {
    private final Context context;
    private final TypedArray wrapped;

    private TintTypedArray(Context context, TypedArray array) {
        this.context = context;
        this.wrapped = array;
    }

    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TintTypedArray(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public TypedArray getWrappedTypeArray() {
        return wrapped;
    }

    public Drawable getDrawable(int index) {
        // Here and in getColorStateList the value comes straight from the TypedArray; androidx
        // resolves a resource id through AppCompatResources instead.
        return wrapped.getDrawable(index);
    }

    public ColorStateList getColorStateList(int index) {
        return wrapped.getColorStateList(index);
    }

    public void recycle() {
        wrapped.recycle();
    }
}
