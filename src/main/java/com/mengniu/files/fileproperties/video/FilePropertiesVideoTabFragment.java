/*
 * Shows a video's pixel dimensions, duration and bit rate. load asks the base class's readMetadata
 * for four retriever keys. show reads them back by position, builds a dimensions row only when
 * both sides are present, and formats the rest with the base class helpers.
 */
package com.mengniu.files.fileproperties.video;

import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;

import com.mengniu.files.R;
import com.mengniu.files.fileproperties.FilePropertiesTabFragment;

import unnamed.ContentUri;
import unnamed.IntentHelper;

/**
 * The video tab of the file properties dialog: the dimensions, duration and bit rate the platform's media retriever
 * reads from the file.
 */
public class FilePropertiesVideoTabFragment extends FilePropertiesTabFragment {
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
    protected Object load() throws Exception {
        // The key order fixes the positions show reads: 0 width, 1 height, 2 duration, 3 bit rate.
        return readMetadata(((Args) IntentHelper.getArgs(this, Args.class)).path,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                MediaMetadataRetriever.METADATA_KEY_DURATION, MediaMetadataRetriever.METADATA_KEY_BITRATE);
    }

    @Override
    protected void show(Object loaded) {
        String[] values = (String[]) loaded;
        // Both sides must be present, because one without the other would show a half dimension; a
        // non-numeric value would throw NumberFormatException here on the main thread.
        if (values[0] != null && values[1] != null) {
            addFact(getString(R.string.file_properties_dimensions), getString(
                    R.string.file_properties_dimensions_format, Integer.parseInt(values[0]), Integer.parseInt(values[1])));
        }
        addFact(getString(R.string.file_properties_media_duration), formatDuration(values[2]));
        addFact(getString(R.string.file_properties_media_bit_rate), formatBitRate(values[3]));
    }
}
