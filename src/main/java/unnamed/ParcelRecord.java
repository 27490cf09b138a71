/*
 * Immutable record of about thirty values that is written to a Parcel in the SafeParcelWriter
 * layout, where each value gets a numbered field id. The first constructor checks the key and
 * turns an empty label into null. The second copies every argument as given. writeToParcel opens
 * an outer variable-length block, writes each field as a header holding its id and byte size
 * followed by the raw value, and then closes the block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ParcelRecord extends AbstractParcelable {
  /**
   * Parcelable.Creator that the platform uses to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator<ParcelRecord> CREATOR = new RecordCreator(23);
  public final long baseTime;
  public final boolean enabled;
  public final long endTime;
  public final boolean flag0;
  public final Boolean flag1;
  public final String hash;
  public final String iconUrl;
  public final String key;
  public final String label;
  public final String locale;
  public final long rank;
  public final String region;
  public final long sizeBytes;
  public final long startTime;
  public final List tags;
  public final String title;
  public final String token;
  public final String details;
  public final long expiresAt;
  public final boolean pinned;
  public final int priority;
  public final int kind;
  public final String ownerName;
  public final String source;
  public final long serial;
  public final String summary;
  public final long updatedAt;
  public final int version;
  public final boolean visible;
  public final long lastModified;
  public final int weight;
  public final boolean muted;
  
  /**
   * lastModified is the fourth parameter here but the tenth in the other constructor, so
   * positional arguments must follow the order of the overload being called.
   */
  public ParcelRecord(String key, String label, String token, long lastModified, String source, long startTime, long endTime, String title, boolean enabled, boolean pinned, String iconUrl, long expiresAt, int priority, boolean visible, boolean muted, Boolean flag1, long updatedAt, List tags, String summary, String details, String ownerName, boolean flag0, long sizeBytes, int version, String hash, int kind, long baseTime, String locale, String region, long rank, int weight, long serial) {
    // The key is passed to NoValue.checkNotEmpty before anything is stored; the second constructor
    // skips this step.
    NoValue.checkNotEmpty(key);
    this.key = key;
    // TextUtils.isEmpty is true for both null and "", so either input is stored as null.
    this.label = true == TextUtils.isEmpty(label) ? null : label;
    this.token = token;
    this.lastModified = lastModified;
    this.source = source;
    this.startTime = startTime;
    this.endTime = endTime;
    this.title = title;
    this.enabled = enabled;
    this.pinned = pinned;
    this.iconUrl = iconUrl;
    this.expiresAt = expiresAt;
    this.priority = priority;
    this.visible = visible;
    this.muted = muted;
    this.flag1 = flag1;
    this.updatedAt = updatedAt;
    this.tags = tags;
    this.summary = summary;
    this.details = details;
    this.ownerName = ownerName;
    this.flag0 = flag0;
    this.sizeBytes = sizeBytes;
    this.version = version;
    this.hash = hash;
    this.kind = kind;
    this.baseTime = baseTime;
    this.locale = locale;
    this.region = region;
    this.rank = rank;
    this.weight = weight;
    this.serial = serial;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The incoming flags value is not used. The variable is reused to hold the value from
    // beginVariableData, which finishVariableData needs at the end to close the outer block.
    flags = SafeParcelWriter.beginVariableData(parcel, 20293);
    SafeParcelWriter.writeString(parcel, 2, this.key);
    SafeParcelWriter.writeString(parcel, 3, this.label);
    SafeParcelWriter.writeString(parcel, 4, this.token);
    SafeParcelWriter.writeString(parcel, 5, this.source);
    // Fixed-size fields take a header with their byte size, 8 for longs and 4 for ints, and then
    // the raw value. Booleans are written as ints, 1 or 0.
    SafeParcelWriter.writeHeader(parcel, 6, 8);
    parcel.writeLong(this.startTime);
    SafeParcelWriter.writeHeader(parcel, 7, 8);
    parcel.writeLong(this.endTime);
    SafeParcelWriter.writeString(parcel, 8, this.title);
    SafeParcelWriter.writeHeader(parcel, 9, 4);
    parcel.writeInt(this.enabled ? 1 : 0);
    SafeParcelWriter.writeHeader(parcel, 10, 4);
    parcel.writeInt(this.pinned ? 1 : 0);
    SafeParcelWriter.writeHeader(parcel, 11, 8);
    parcel.writeLong(this.lastModified);
    // Field ids start at 2 and are not consecutive: 13, 17, 19, 20, 24 and 33 are never written.
    SafeParcelWriter.writeString(parcel, 12, this.iconUrl);
    SafeParcelWriter.writeHeader(parcel, 14, 8);
    parcel.writeLong(this.expiresAt);
    SafeParcelWriter.writeHeader(parcel, 15, 4);
    parcel.writeInt(this.priority);
    SafeParcelWriter.writeHeader(parcel, 16, 4);
    parcel.writeInt(this.visible ? 1 : 0);
    SafeParcelWriter.writeHeader(parcel, 18, 4);
    parcel.writeInt(this.muted ? 1 : 0);
    Boolean bool = this.flag1;
    // A null flag1 writes nothing at all, so the field is absent from the parcel rather than
    // written as false.
    if (bool != null) {
      SafeParcelWriter.writeHeader(parcel, 21, 4);
      parcel.writeInt(bool.booleanValue() ? 1 : 0);
    } 
    SafeParcelWriter.writeHeader(parcel, 22, 8);
    parcel.writeLong(this.updatedAt);
    // A null tag list is also left out. A non-null list gets its own variable-length block, so its
    // total size is recorded around the string list.
    if (this.tags != null) {
      int i = SafeParcelWriter.beginVariableData(parcel, 23);
      parcel.writeStringList(this.tags);
      SafeParcelWriter.finishVariableData(parcel, i);
    } 
    SafeParcelWriter.writeString(parcel, 25, this.summary);
    SafeParcelWriter.writeString(parcel, 26, this.details);
    SafeParcelWriter.writeString(parcel, 27, this.ownerName);
    SafeParcelWriter.writeHeader(parcel, 28, 4);
    parcel.writeInt(this.flag0 ? 1 : 0);
    SafeParcelWriter.writeHeader(parcel, 29, 8);
    parcel.writeLong(this.sizeBytes);
    SafeParcelWriter.writeHeader(parcel, 30, 4);
    parcel.writeInt(this.version);
    SafeParcelWriter.writeString(parcel, 31, this.hash);
    SafeParcelWriter.writeHeader(parcel, 32, 4);
    parcel.writeInt(this.kind);
    SafeParcelWriter.writeHeader(parcel, 34, 8);
    parcel.writeLong(this.baseTime);
    SafeParcelWriter.writeString(parcel, 35, this.locale);
    SafeParcelWriter.writeString(parcel, 36, this.region);
    SafeParcelWriter.writeHeader(parcel, 37, 8);
    parcel.writeLong(this.rank);
    SafeParcelWriter.writeHeader(parcel, 38, 4);
    parcel.writeInt(this.weight);
    SafeParcelWriter.writeHeader(parcel, 39, 8);
    parcel.writeLong(this.serial);
    SafeParcelWriter.finishVariableData(parcel, flags);
  }
  
  /**
   * Assigns every argument unchanged. Unlike the first constructor, it runs no key check and keeps
   * an empty label as it is.
   */
  public ParcelRecord(String key, String label, String token, String source, long startTime, long endTime, String title, boolean enabled, boolean pinned, long lastModified, String iconUrl, long expiresAt, int priority, boolean visible, boolean muted, Boolean flag1, long updatedAt, ArrayList tags, String summary, String details, String ownerName, boolean flag0, long sizeBytes, int version, String hash, int kind, long baseTime, String locale, String region, long rank, int weight, long serial) {
    this.key = key;
    this.label = label;
    this.token = token;
    this.lastModified = lastModified;
    this.source = source;
    this.startTime = startTime;
    this.endTime = endTime;
    this.title = title;
    this.enabled = enabled;
    this.pinned = pinned;
    this.iconUrl = iconUrl;
    this.expiresAt = expiresAt;
    this.priority = priority;
    this.visible = visible;
    this.muted = muted;
    this.flag1 = flag1;
    this.updatedAt = updatedAt;
    this.tags = tags;
    this.summary = summary;
    this.details = details;
    this.ownerName = ownerName;
    this.flag0 = flag0;
    this.sizeBytes = sizeBytes;
    this.version = version;
    this.hash = hash;
    this.kind = kind;
    this.baseTime = baseTime;
    this.locale = locale;
    this.region = region;
    this.rank = rank;
    this.weight = weight;
    this.serial = serial;
  }
}
