/*
 * Base class for the tabs of the file properties dialog. Each tab is a scrolling vertical list of
 * label/value text pairs. onViewCreated runs the subclass's load on a shared background pool and
 * posts the result, or the exception it threw, back to the main thread. There the result goes to
 * show, or the exception becomes an error fact, but only if the tab's view is still the one the
 * load was started for. It also holds the helpers the media tabs share for reading and formatting
 * MediaMetadataRetriever values.
 */
package com.mengniu.files.fileproperties;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mengniu.files.R;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java8.nio.channels.SeekableByteChannel;
import unnamed.BaseFragment;
import unnamed.ContentUri;
import unnamed.FileIo;

/**
 * A tab of the file properties dialog: a column of facts, each a label over its value. What the tab shows is read
 * off the main thread (load), then shown while the tab's view is still the one it was read for (show).
 */
public abstract class FilePropertiesTabFragment extends BaseFragment {
    /**
     * A cached pool shared by every tab, so slow loads in several tabs do not queue behind each
     * other.
     */
    private static final ExecutorService LOADER = Executors.newCachedThreadPool();

    /**
     * The column that addFact appends to; it exists only between onCreateView and the end of that
     * view.
     */
    public LinearLayout facts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ScrollView scroll = new ScrollView(requireContext());
        facts = new LinearLayout(requireContext());
        facts.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(facts);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Results are handed back through the main looper because views may be touched only on the
        // main thread.
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            Object loaded;
            try {
                loaded = load();
            } catch (Exception e) {
                // Any exception, including a checked one from load, is passed on as the result and
                // is shown rather than crashing the background thread.
                loaded = e;
            }
            Object result = loaded;
            main.post(() -> {
                // Compares against the view captured when the load began; a destroyed or recreated
                // view makes the late result be dropped instead of written into a stale or missing
                // column.
                if (this.view != view) {
                    return;
                }
                // A load result that is itself an Exception is indistinguishable from a failure,
                // so load must not return one.
                if (result instanceof Exception) {
                    addFact(getString(R.string.file_properties_error), result.toString());
                } else {
                    show(result);
                }
            });
        });
    }

    /** Reads what the tab shows; runs off the main thread. */
    protected abstract Object load() throws Exception;

    /** Shows what load read, on the main thread. */
    protected abstract void show(Object loaded);

    /** Adds a label and its value; a value the file does not have adds nothing. */
    public void addFact(CharSequence label, CharSequence value) {
        // Null means the file lacks that fact, so absent metadata simply produces no row rather
        // than an empty one.
        if (value == null) {
            return;
        }
        TextView labelText = new TextView(requireContext());
        labelText.setText(label);
        TextView valueText = new TextView(requireContext());
        valueText.setText(value);
        valueText.setTextIsSelectable(true);
        facts.addView(labelText);
        facts.addView(valueText);
    }

    /** A duration in milliseconds as MediaMetadataRetriever gives it, shown as [H:]MM:SS. */
    public static String formatDuration(String millis) {
        // Integer division drops milliseconds, e.g. "185700" becomes 185 seconds and then "03:05";
        // a value that is not a number throws NumberFormatException.
        return millis == null ? null : DateUtils.formatElapsedTime(Long.parseLong(millis) / 1000);
    }

    /** A bit rate in bits per second as MediaMetadataRetriever gives it, shown in kbps. */
    public String formatBitRate(String bitsPerSecond) {
        // Truncates to whole kbps, e.g. "320500" becomes 320 before it is put into the format
        // string; null passes through so addFact skips the row.
        return bitsPerSecond == null ? null
                : getString(R.string.file_properties_media_bit_rate_format, Long.parseLong(bitsPerSecond) / 1000);
    }

    /** The media metadata of the file under the keys, read by MediaMetadataRetriever through the file's channel. */
    public static String[] readMetadata(ContentUri path, int... keys) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Reads through the file's channel rather than a file path, so any ContentUri that FileIo
        // can open works; the channel is closed when the block ends, before the retriever is
        // released.
        try (SeekableByteChannel channel = FileIo.newSeekableByteChannel(path)) {
            retriever.setDataSource(new MediaDataSource() {
                @Override
                public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
                    // Each read seeks first, because the retriever asks for arbitrary positions;
                    // channel.read returns -1 at the end of the data, which is the end-of-stream
                    // value MediaDataSource expects.
                    channel.position(position);
                    return channel.read(ByteBuffer.wrap(buffer, offset, size));
                }

                @Override
                public long getSize() throws IOException {
                    return channel.size();
                }

                // Left empty because the surrounding try-with-resources owns and closes the
                // channel.
                @Override
                public void close() {
                }
            });
            // Values come back in the same order as the keys, which is what lets callers index
            // them by position.
            String[] values = new String[keys.length];
            for (int i = 0; i < keys.length; i++) {
                values[i] = retriever.extractMetadata(keys[i]);
            }
            return values;
        } finally {
            // Always releases the retriever, even if extraction throws.
            retriever.release();
        }
    }
}
