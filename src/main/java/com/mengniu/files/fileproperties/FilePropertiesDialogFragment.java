package com.mengniu.files.fileproperties;

import android.os.Parcel;
import android.os.Parcelable;

import com.mengniu.files.file.FileItem;
import com.mengniu.files.filelist.FileItemParcels;

import unnamed.BaseFragment;
import unnamed.IntentHelper;

/**
 * The dialog the file menus open for one file; its screen belongs to the file list.
 */
public class FilePropertiesDialogFragment extends BaseFragment {
    public static final class Args implements Parcelable {
        public final FileItem file;

        public Args(FileItem file) {
            this.file = file;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            FileItemParcels.write(dest, file);
        }
    }

    /** The dialog's file, from its arguments. */
    public Args getModel() {
        return (Args) IntentHelper.getArgs(this, Args.class);
    }
}
