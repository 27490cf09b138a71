// Stands in for androidx.appcompat MenuBuilder, as menu callbacks name it.
package unnamed;

public class MenuBuilder {
}
