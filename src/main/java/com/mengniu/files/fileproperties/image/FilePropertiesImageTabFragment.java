/*
 * Shows an image's pixel dimensions and MIME type. load reads the file at the dialog's path
 * through FragmentCoroutine and returns an ImageInfo. show adds a dimensions row only when a width
 * is known and always offers the type, which addFact skips when null.
 */
package com.mengniu.files.fileproperties.image;

import android.os.Parcel;
import android.os.Parcelable;

import com.mengniu.files.R;
import com.mengniu.files.fileproperties.FilePropertiesTabFragment;

import unnamed.ContentUri;
import unnamed.FragmentCoroutine;
import unnamed.ImageInfo;
import unnamed.IntentHelper;

/**
 * The image tab of the file properties dialog: the dimensions and type that FragmentCoroutine 6 reads from the image's
 * header.
 */
public class FilePropertiesImageTabFragment extends FilePropertiesTabFragment {
    /**
     * Carries the path and MIME type, both parcelled as strings; only the path is read in this
     * tab.
     */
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

    @Override
    protected Object load() {
        ContentUri path = ((Args) IntentHelper.getArgs(this, Args.class)).path;
        // Runs synchronously on the loader thread.
        return new FragmentCoroutine(null, path, null, 6).invoke(null, null);
    }

    @Override
    protected void show(Object loaded) {
        ImageInfo info = (ImageInfo) loaded;
        // A negative width marks unknown dimensions, so the row is left out instead of showing a
        // value such as "-1 × -1".
        if (info.width >= 0) {
            addFact(getString(R.string.file_properties_dimensions),
                    getString(R.string.file_properties_dimensions_format, info.width, info.height));
        }
        addFact(getString(R.string.file_properties_type), info.mimeType);
    }
}
