// Stands in for material DropdownMenuEndIconDelegate: the dismiss state of the dropdown and its end icon's checked state.
package unnamed;

public class DropdownController {
    public boolean dismissed;
    public long lastDismissTime;
    public boolean endIconChecked;

    public void setEndIconChecked(boolean checked) {
        endIconChecked = checked;
    }
}
