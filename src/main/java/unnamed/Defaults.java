package unnamed;

public abstract class Defaults {
  public static final int FLAG_NONE;

  static {
    FLAG_NONE = 0;
    // Runs once, when the class is first initialized.
    Logger2.register(Defaults.class);
  }
}
