/*
 * Binds the views of the name input layout. bind looks up the edit text and its enclosing text
 * input layout by id under the given root, and builds the binding only when both are found.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mengniu.files.R;

public final class NameInputBinding implements LayoutBinding
{
    /**
     * Holds the TextInputEditText found under nameEdit, typed as its TextView base class.
     */
    public final TextView nameLabel;
    /**
     * Holds the TextInputLayout found under nameLayout.
     */
    public final ViewGroup nameLayout;
    
    public NameInputBinding(final FrameLayout rootView, final TextView nameLabel, final ViewGroup nameLayout) {
        this.nameLabel = nameLabel;
        this.nameLayout = nameLayout;
    }
    
    public static NameInputBinding bind(final FrameLayout frameLayout) {
        // missingId tracks the lookup in progress, so the error names the first id not found. That
        // is nameEdit if the edit text is absent, otherwise nameLayout.
        int missingId = R.id.nameEdit;
        final TextInputEditText textInputEditText = (TextInputEditText)ViewBindingUtils.findChildViewById(frameLayout, R.id.nameEdit);
        if (textInputEditText != null) {
            missingId = R.id.nameLayout;
            final TextInputLayout textInputLayout = (TextInputLayout)ViewBindingUtils.findChildViewById(frameLayout, R.id.nameLayout);
            if (textInputLayout != null) {
                return new NameInputBinding(frameLayout, textInputEditText, textInputLayout);
            }
        }
        // The message gives the full resource name of the missing id, read from the root's
        // resources.
        NullCheck.raise("Missing required view with ID: ".concat(frameLayout.getResources().getResourceName(missingId)));
        return null;
    }
}
