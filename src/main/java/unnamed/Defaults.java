package unnamed;

public abstract class Defaults {
  public static final int FLAG_NONE;

  /** The value given when a data store has none. */
  public static final Object EMPTY = new Object();

  static {
    FLAG_NONE = 0;
    // Runs once, when the class is first initialized.
    RegisteredClasses.register(Defaults.class);
  }
}
