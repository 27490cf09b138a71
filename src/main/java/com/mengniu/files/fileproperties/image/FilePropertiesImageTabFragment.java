package com.mengniu.files.fileproperties.image;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BaseFragment;
import unnamed.ContentUri;

/**
 * The image tab of the file properties dialog (so far its arguments).
 */
public class FilePropertiesImageTabFragment extends BaseFragment {
    public static final class Args implements Parcelable {
        public final ContentUri path;
        public final String mimeType;

        public Args(ContentUri path, String mimeType) {
            this.path = path;
            this.mimeType = mimeType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path.toUri().toString());
            dest.writeString(mimeType);
        }
    }
}
