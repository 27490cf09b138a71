package com.mengniu.files.filelist;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BaseFragment;

/**
 * The dialog the file menus open for the given files; its screen belongs to the file list.
 */
public class ConfirmDeleteFilesDialogFragment extends BaseFragment {
    public static final class Args implements Parcelable {
        public final FileItemSet files;

        public Args(FileItemSet files) {
            this.files = files;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            FileItemParcels.write(dest, files);
        }
    }
}
