package unnamed;

public interface ChangeListener {
    /**
     * Receives change notices for a MenuBuilder and answers whether it is selected.
     */
    void onChanged(MenuBuilder menu, boolean flag);

    boolean isSelected(MenuBuilder menu);
}
