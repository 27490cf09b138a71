/*
 * Plain concatenation; a null argument appears as the text "null".
 */
package unnamed;

public abstract class StringConcat {
    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
