// Stands in for Play services' SafeParcelWriter: field headers (id and size) and length-prefixed blocks in a Parcel.
package unnamed;

import android.os.Parcel;

import java.util.List;

public abstract class SafeParcelWriter {
    /** Writes a field header: the id in the low 16 bits, the size in the high 16 bits. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // Play services writes a size of 0xFFFF or more as 0xFFFF0000 | id followed by the size;
        // this stub always packs the size into the high 16 bits.
        parcel.writeInt(size << 16 | id);
    }

    /** Starts a block of unknown length; returns the position that finishObjectHeader needs. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginVariableData(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static void finishVariableData(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    /** A null string leaves the field out. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    /** A null list leaves the field out. */
    public static void writeList(int id, Parcel parcel, List list) {
        if (list == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeList(list);
        finishObjectHeader(parcel, start);
    }
}
