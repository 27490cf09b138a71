package unnamed;

/**
 * The fragment that the create-file dialog puts the new file in.
 */
public interface CreateFileListener extends NameDialogListener {
}
