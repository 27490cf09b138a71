package com.mengniu.files.fileproperties.checksum;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BaseFragment;
import unnamed.ContentUri;

/**
 * The checksum tab of the file properties dialog (so far the part its compare field reaches: its strings).
 */
public class FilePropertiesChecksumTabFragment extends BaseFragment {
    public static final class Args implements Parcelable {
        public final ContentUri path;

        public Args(ContentUri path) {
            this.path = path;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path.toUri().toString());
        }
    }

    public String resourceString(int id) {
        return getResources().getString(id);
    }

    /** An algorithm's label is its own display name ("MD5", "SHA-1", ...). */
    public String resourceString(String label) {
        return label;
    }

    public String formatResourceString(int id, Object... args) {
        return getResources().getString(id, args);
    }
}
