// Stands in for Play services' sign-in granted-scopes result: a text and its list of strings.
package unnamed;

public class StringListHolder {
    public final String text;
    public final java.util.List strings;

    public StringListHolder(String text, java.util.List strings) {
        this.text = text;
        this.strings = strings;
    }
}
