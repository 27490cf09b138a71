/*
 * Exposes the text of a wrapped TextMessage, checking mutability before each write.
 */
package unnamed;

public final class TextHolder extends HolderBase {
    public final String getText() {
        return ((TextMessage) this.message).getText();
    }

    public final void setText(String v) {
        // Runs before the cast and write, so a refused change leaves the message untouched.
        this.ensureMutable();
        ((TextMessage) this.message).setText(v);
    }

    public TextHolder(TextMessage element) {
        super(element);
    }
}
