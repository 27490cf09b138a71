/*
 * Shows an APK's package name, version name and version code. load needs a real file path for
 * PackageManager.getPackageArchiveInfo. When the path cannot become a java.io.File, it first
 * copies the content into a temporary file in the app cache and deletes that copy afterwards. show
 * turns the resulting PackageInfo into three facts.
 */
package com.mengniu.files.fileproperties.apk;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.mengniu.files.R;
import com.mengniu.files.fileproperties.FilePropertiesTabFragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import unnamed.ContentUri;
import unnamed.FileIo;
import unnamed.IntentHelper;

/**
 * The APK tab of the file properties dialog: the package name and version that the package manager reads from the
 * archive (a copy in the cache when the file is not a local one).
 */
public class FilePropertiesApkTabFragment extends FilePropertiesTabFragment {
    /**
     * Parcels only the path, as its URI string.
     */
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

    @Override
    protected Object load() throws IOException {
        ContentUri path = ((Args) IntentHelper.getArgs(this, Args.class)).path;
        File copy = null;
        File file;
        try {
            // toFile throwing UnsupportedOperationException is what marks a path as not local and
            // triggers the copy.
            file = path.toFile();
        } catch (UnsupportedOperationException e) {
            // Creates a uniquely named temp file in the cache directory so concurrent loads do not
            // collide; REPLACE_EXISTING is needed because createTempFile has already created it
            // empty.
            copy = File.createTempFile("properties", ".apk", requireContext().getCacheDir());
            try (InputStream in = FileIo.newInputStream(path)) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            file = copy;
        }
        try {
            PackageInfo info = requireContext().getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
            // A null result means the archive could not be parsed; throwing turns it into the base
            // class's error fact instead of a NullPointerException in show.
            if (info == null) {
                throw new IOException(getString(R.string.file_properties_apk_unreadable));
            }
            return info;
        } finally {
            // Deletes only the temporary copy, never the user's own file, and does so whether
            // parsing succeeded or threw.
            if (copy != null) {
                copy.delete();
            }
        }
    }

    @Override
    protected void show(Object loaded) {
        PackageInfo info = (PackageInfo) loaded;
        addFact(getString(R.string.file_properties_apk_package_name), info.packageName);
        addFact(getString(R.string.file_properties_apk_version_name), info.versionName);
        // getLongVersionCode combines the major and minor version code into one long, and is
        // always shown since it is never null.
        addFact(getString(R.string.file_properties_apk_version_code), String.valueOf(info.getLongVersionCode()));
    }
}
