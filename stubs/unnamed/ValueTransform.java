// Stands in for the unidentified library function from element to element.
package unnamed;

public interface ValueTransform {
    Element apply(Element element);
}
