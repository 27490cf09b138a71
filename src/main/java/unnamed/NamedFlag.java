package unnamed;

public class NamedFlag implements Sized {
  public final boolean flag;
  public final int length;
  public final String text;
  
  public NamedFlag(String text, boolean flag) {
    this.flag = flag;
    // Length is computed once here; a null text throws at this line.
    this.length = text.length();
    this.text = text;
  }
}
