/*
 * Compares text typed into an input layout against a table of computed checksums and shows the
 * outcome on that layout. All the work happens in afterTextChanged: an exact match against any
 * checksum value names that checksum in helper text, otherwise a value that starts with the input
 * is reported as a prefix match, otherwise an error is set. Empty input clears both messages.
 * Labels and messages come from the fragment's resource helpers.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.mengniu.files.R;
import com.mengniu.files.fileproperties.checksum.FilePropertiesChecksumTabFragment;

import java.util.Map;

/**
 * A watcher that matches text contents against the computed checksums and responds accordingly in UI.
 */
public final class ChecksumTextWatcher implements TextWatcher {

    public final InputLayoutHolder layoutHolder;

    public final ChecksumTable checksumTable;

    public final FilePropertiesChecksumTabFragment fragment;

    public ChecksumTextWatcher(InputLayoutHolder layoutHolder, ChecksumTable checksumTable,
                               FilePropertiesChecksumTabFragment fragment) {
        this.layoutHolder = layoutHolder;
        this.checksumTable = checksumTable;
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Checks the current text against the checksum data.
        Map<ChecksumEntry, String> entries = checksumTable.hashes;
        TextInputLayout layout = layoutHolder.inputLayout;

        // Clears any feedback for empty content.
        String input = StringTrim.trim(text.toString()).toString();
        // Trimming comes first, so input made only of whitespace counts as empty and clears both
        // helper and error.
        if (input.isEmpty()) {
            layout.setHelperText(null);
            layout.setError(null);
        } else {
            ChecksumEntry match = null, prefixMatch;
            // The exact pass covers every entry before any prefix test, so a full match always
            // wins over a prefix match of another entry; if several values are equal, the map's
            // iteration order picks the label.
            for (Map.Entry<ChecksumEntry, String> entry : entries.entrySet()) {
                prefixMatch = TextMatching.equalsText(entry.getValue(), input) ? entry.getKey() : null;
                if (prefixMatch != null) {
                    match = prefixMatch;
                    break;
                }
            }
            if (match != null) {
                layout.setHelperText(fragment.formatResourceString(R.string.file_properties_checksum_compare_match_format, fragment.resourceString(match.label)));
            } else {
                // Tries to match input to a checksum's head instead.
                match = null;
                // This runs only when nothing matched exactly; the first entry whose value starts
                // with the input supplies the label.
                for (Map.Entry<ChecksumEntry, String> entry : entries.entrySet()) {
                    prefixMatch = TextMatching.startsWith(entry.getValue(), input, true) ? entry.getKey() : null;
                    if (prefixMatch != null) {
                        match = prefixMatch;
                        break;
                    }
                }
                if (match != null) {
                    layout.setHelperText(fragment.formatResourceString(R.string.file_properties_checksum_compare_prefix_match_format, fragment.resourceString(match.label)));
                } else {
                    // Reached when the input neither equals nor begins any checksum value,
                    // including when the table is empty.
                    layout.setError(fragment.resourceString(R.string.file_properties_checksum_compare_no_match));
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
