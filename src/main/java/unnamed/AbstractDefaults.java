/*
 * Holds one shared int constant, set to zero in a static initializer.
 */
package unnamed;

public abstract class AbstractDefaults extends FutureCompleter {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }
}
