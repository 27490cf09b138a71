// Stands in for firebase-sessions' NumberedEnum.
package unnamed;

public interface CodeEnum {
    int getCode();
}
