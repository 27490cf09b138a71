// Stands in for an R8-merged Parcelable creator (kind): kind 14 is material BadgeState.State.CREATOR.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class ParcelableCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // This stub builds only kind 14 and throws for any other kind, unlike an R8-merged
        // creator, which switches over every kind it covers.
        if (kind != 14) {
            throw new IllegalStateException("No parcelable of kind " + kind);
        }
        return readBadgeState(in);
    }

    /** Reads the fields in the order BadgeState.writeToParcel writes them. */
    private static BadgeState readBadgeState(Parcel in) {
        BadgeState state = new BadgeState();
        state.iconResId = in.readInt();
        state.badgeNumber = (Integer) in.readSerializable();
        state.textAppearanceResId = (Integer) in.readSerializable();
        state.backgroundAlpha = (Integer) in.readSerializable();
        state.shadowColor = (Integer) in.readSerializable();
        state.badgeBackgroundColor = (Integer) in.readSerializable();
        state.badgeTextColor = (Integer) in.readSerializable();
        state.badgeGravity = (Integer) in.readSerializable();
        state.alpha = in.readInt();
        state.badgeText = in.readString();
        state.minWidth = in.readInt();
        state.minHeight = in.readInt();
        state.maxWidth = in.readInt();
        state.tooltipText = in.readString();
        state.contentDescription = in.readString();
        state.horizontalOffset = in.readInt();
        state.verticalOffset = in.readInt();
        state.badgeWidth = (Integer) in.readSerializable();
        state.badgeHeight = (Integer) in.readSerializable();
        state.padding = (Integer) in.readSerializable();
        state.fontSize = (Integer) in.readSerializable();
        state.letterSpacing = (Integer) in.readSerializable();
        state.lineHeight = (Integer) in.readSerializable();
        state.maxLines = (Integer) in.readSerializable();
        state.topOffset = (Integer) in.readSerializable();
        state.rightOffset = (Integer) in.readSerializable();
        state.leftOffset = (Integer) in.readSerializable();
        state.enabled = (Boolean) in.readSerializable();
        state.locale = (Locale) in.readSerializable();
        state.visible = (Boolean) in.readSerializable();
        state.ellipsize = (Integer) in.readSerializable();
        return state;
    }

    @Override
    public Object[] newArray(int size) {
        return new BadgeState[size];
    }
}
