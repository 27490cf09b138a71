package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressedExceptionMethods {
  public static final Method addSuppressedMethod;

  static {
    Method found = null;

    Method[] methods = Throwable.class.getMethods();
    // Find the public addSuppressed(Throwable) method, if there is one
    for (Method method : methods) {
      if (Equality.areEqual(method.getName(), "addSuppressed")) {
        Class<?>[] params = method.getParameterTypes();
        // Only an overload taking exactly one Throwable is accepted.
        if (params.length == 1 && Equality.areEqual(params[0], Throwable.class)) {
          found = method;
          break;
        }
      }
    }
    // Stays null when Throwable has no such public method, so callers must check before invoking
    // it.
    addSuppressedMethod = found;

    // getSuppressed is looked up as well, but the result is not kept
    for (Method method : methods) {
      if (Equality.areEqual(method.getName(), "getSuppressed")) {
        break;
      }
    }
  }
}
