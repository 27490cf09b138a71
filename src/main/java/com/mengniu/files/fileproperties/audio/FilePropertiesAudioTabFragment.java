/*
 * Shows an audio file's title, artist, album, duration and bit rate. load asks the base class's
 * readMetadata for five retriever keys. show picks the values by the same positions and formats
 * the last two with the base class helpers. Missing values produce no row.
 */
package com.mengniu.files.fileproperties.audio;

import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;

import com.mengniu.files.R;
import com.mengniu.files.fileproperties.FilePropertiesTabFragment;

import unnamed.ContentUri;
import unnamed.IntentHelper;

/**
 * The audio tab of the file properties dialog: the title, artist, album, duration and bit rate the platform's media
 * retriever reads from the file.
 */
public class FilePropertiesAudioTabFragment extends FilePropertiesTabFragment {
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
        // The key order fixes the array positions that show reads: 0 title, 1 artist, 2 album, 3
        // duration, 4 bit rate.
        return readMetadata(((Args) IntentHelper.getArgs(this, Args.class)).path,
                MediaMetadataRetriever.METADATA_KEY_TITLE, MediaMetadataRetriever.METADATA_KEY_ARTIST,
                MediaMetadataRetriever.METADATA_KEY_ALBUM, MediaMetadataRetriever.METADATA_KEY_DURATION,
                MediaMetadataRetriever.METADATA_KEY_BITRATE);
    }

    @Override
    protected void show(Object loaded) {
        String[] values = (String[]) loaded;
        // Each absent tag arrives as null and is skipped by addFact, so a file with only a title
        // shows one row.
        addFact(getString(R.string.file_properties_audio_title), values[0]);
        addFact(getString(R.string.file_properties_audio_artist), values[1]);
        addFact(getString(R.string.file_properties_audio_album), values[2]);
        addFact(getString(R.string.file_properties_media_duration), formatDuration(values[3]));
        addFact(getString(R.string.file_properties_media_bit_rate), formatBitRate(values[4]));
    }
}
