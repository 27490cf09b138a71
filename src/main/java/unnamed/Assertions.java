package unnamed;

public abstract class Assertions {
    public static void fail() {
        throw new AssertionError();
    }
}
