/*
 * Holds the TextInputLayout, so code that compares checksums can reach the field.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The text field of the checksum tab's compare box.
 */
public final class InputLayoutHolder {
    public final TextInputLayout inputLayout;

    public InputLayoutHolder(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }
}
