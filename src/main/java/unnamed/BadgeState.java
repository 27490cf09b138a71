/*
 * Holds a badge's settings and writes them to a Parcel through Parcelable, with CREATOR rebuilding
 * instances. Nullable boxed fields distinguish unset values from zero, and writeToParcel fixes the
 * byte order that the reading side must follow.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class BadgeState implements Parcelable {

    public static final Creator<BadgeState> CREATOR = new ParcelableCreatorFactory(14);

    public int iconResId;
    public int alpha;
    public Integer badgeNumber;
    public Integer textAppearanceResId;
    public Integer backgroundAlpha;
    public Integer shadowColor;
    public Integer badgeBackgroundColor;
    public Integer badgeTextColor;
    public Integer badgeGravity;
    public String badgeText;
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public CharSequence contentDescription;
    public CharSequence tooltipText;
    public int horizontalOffset;
    public int verticalOffset;
    public Integer badgeWidth;
    public Integer badgeHeight;
    public Integer padding;
    public Integer fontSize;
    public Integer letterSpacing;
    public Integer lineHeight;
    public Integer maxLines;
    public Integer topOffset;
    public Integer rightOffset;
    public Integer leftOffset;
    public Boolean enabled;
    public Locale locale;
    public Boolean visible;
    public Integer ellipsize;

    public BadgeState() {
        // The no-argument constructor starts fully opaque (255 of 255), with -2 in the three size
        // limits and enabled set to true. Every other field keeps its Java default.
        this.alpha = 255;
        this.minWidth = -2;
        this.minHeight = -2;
        this.maxWidth = -2;
        this.enabled = true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.iconResId);
        // writeSerializable is used for the boxed values so that a null field is written as null
        // and comes back as null rather than 0.
        dest.writeSerializable(this.badgeNumber);
        dest.writeSerializable(this.textAppearanceResId);
        dest.writeSerializable(this.backgroundAlpha);
        dest.writeSerializable(this.shadowColor);
        dest.writeSerializable(this.badgeBackgroundColor);
        dest.writeSerializable(this.badgeTextColor);
        dest.writeSerializable(this.badgeGravity);
        dest.writeInt(this.alpha);
        dest.writeString(this.badgeText);
        dest.writeInt(this.minWidth);
        dest.writeInt(this.minHeight);
        dest.writeInt(this.maxWidth);
        // CharSequences are flattened with toString, so any styling spans are lost. Note that
        // tooltipText is written before contentDescription.
        CharSequence charSequence = this.tooltipText;
        dest.writeString(charSequence != null ? charSequence.toString() : null);
        CharSequence charSequence2 = this.contentDescription;
        dest.writeString(charSequence2 != null ? charSequence2.toString() : null);
        dest.writeInt(this.horizontalOffset);
        dest.writeInt(this.verticalOffset);
        dest.writeSerializable(this.badgeWidth);
        dest.writeSerializable(this.badgeHeight);
        dest.writeSerializable(this.padding);
        dest.writeSerializable(this.fontSize);
        dest.writeSerializable(this.letterSpacing);
        dest.writeSerializable(this.lineHeight);
        dest.writeSerializable(this.maxLines);
        dest.writeSerializable(this.topOffset);
        dest.writeSerializable(this.rightOffset);
        dest.writeSerializable(this.leftOffset);
        dest.writeSerializable(this.enabled);
        // Locale is Serializable, so it travels through the same call as the boxed numbers.
        dest.writeSerializable(this.locale);
        dest.writeSerializable(this.visible);
        dest.writeSerializable(this.ellipsize);
    }

    /**
     * Unlike the no-argument constructor, this one sets nothing: alpha is 0, the size limits are 0
     * and enabled is null.
     */
    public BadgeState(int type) {
    }
}
