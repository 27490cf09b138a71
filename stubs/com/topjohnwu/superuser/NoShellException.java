// Stands in for libsu's NoShellException: thrown when no (root) shell can be had.
package com.topjohnwu.superuser;

public class NoShellException extends RuntimeException {
    public NoShellException(String message) {
        super(message);
    }
}
