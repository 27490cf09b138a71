/*
 * Reacts to text changes by calling back into an EditSftpServerFragment, choosing the reaction by
 * the mode number fixed at construction. Only afterTextChanged acts: mode 3 re-reads the
 * fragment's auth type and passes it to onAuthTypeChanged, and every other mode calls the static
 * onInputChanged. The before and during callbacks switch on mode but return in every branch.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.mengniu.files.storage.EditSftpServerFragment;

public final class SftpTextWatcher implements TextWatcher {

    /**
     * Values 0 to 3 have their own cases; any other value, negatives included, takes the default
     * branch, which behaves like modes 0 to 2.
     */
    public final int mode;

    public final EditSftpServerFragment fragment;

    public SftpTextWatcher(EditSftpServerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The Editable is never read; the handlers take current values from the fragment itself.
        int i = this.mode;
        EditSftpServerFragment fragment = this.fragment;
        switch (i) {
            case 0:
                EditSftpServerFragment.onInputChanged(fragment);
                return;
            case 1:
                EditSftpServerFragment.onInputChanged(fragment);
                return;
            case 2:
                EditSftpServerFragment.onInputChanged(fragment);
                return;
            case 3:
                // Mode 3 is the only mode that passes data: the auth type read from the fragment
                // at this moment.
                fragment.onAuthTypeChanged(fragment.getAuthType());
                return;
            default:
                EditSftpServerFragment.onInputChanged(fragment);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No mode does anything before a change.
        int i = this.mode;
        switch (i) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every mode also ignores changes in progress; only afterTextChanged does work.
        int i = this.mode;
        switch (i) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    private void skipBeforeTextChangedForMode0(int start, int before, int count, CharSequence charSequence) {
    }

    private void skipBeforeTextChangedForMode1(int start, int before, int count, CharSequence charSequence) {
    }

    private void skipBeforeTextChangedForMode2(int start, int before, int count, CharSequence charSequence) {
    }

    private void skipBeforeTextChangedForMode3(int start, int before, int count, CharSequence charSequence) {
    }

    private void skipBeforeTextChangedForMode4(int start, int before, int count, CharSequence charSequence) {
    }

    private void skipOnTextChangedForMode0(int start, int before, int count, CharSequence charSequence) {
    }

    private void skipOnTextChangedForMode1(int start, int before, int count, CharSequence charSequence) {
    }

    private void skipOnTextChangedForMode2(int start, int before, int count, CharSequence charSequence) {
    }

    private void skipOnTextChangedForMode3(int start, int before, int count, CharSequence charSequence) {
    }

    private void skipOnTextChangedForMode4(int start, int before, int count, CharSequence charSequence) {
    }
}
