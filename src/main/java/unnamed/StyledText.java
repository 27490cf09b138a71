/*
 * Immutable Pairs subclass holding a text string with an integer size and color, each set once in
 * the constructor.
 */
package unnamed;

public final class StyledText extends Pairs {
    public final String text;
    public final int textSize;
    public final int textColor;

    public StyledText(String text, int textSize, int textColor) {
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
    }
}
