/*
 * A one-method contract giving the folder that typed names are resolved against.
 */
package unnamed;

/**
 * The fragment a name dialog works for: names are taken in its current folder.
 */
public interface NameDialogListener {
    ContentUri getCurrentPath();
}
