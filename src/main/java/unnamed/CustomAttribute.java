/*
 * Value object that pairs a string key with a string value. equals and hashCode both use exactly
 * these two fields, and toString prints them as CustomAttribute{key=..., value=...}.
 */
package unnamed;

public final class CustomAttribute extends Attribute {
  public final String key;
  public final String value;

  public CustomAttribute(String key, String value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Attribute) {
      CustomAttribute that = (CustomAttribute) obj;
      return this.key.equals(that.key) && this.value.equals(that.value);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Each field is mixed in by multiplying by 1000003 and then xoring its hash, so swapping key
    // and value changes the result.
    h$ *= 1000003;
    h$ ^= this.key.hashCode();
    h$ *= 1000003;
    h$ ^= this.value.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "CustomAttribute{"
        + "key=" + key + ", "
        + "value=" + value
        + "}";
  }

}
