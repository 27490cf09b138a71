package com.mengniu.files.fileproperties.video;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BaseFragment;
import unnamed.ContentUri;

/**
 * The video tab of the file properties dialog (so far its arguments).
 */
public class FilePropertiesVideoTabFragment extends BaseFragment {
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
}
