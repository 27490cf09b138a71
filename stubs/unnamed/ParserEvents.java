// Stands in for dav4jvm's XML reading events: NEXT is the step to the next tag inside an element.
package unnamed;

public enum ParserEvents {
    NEXT
}
