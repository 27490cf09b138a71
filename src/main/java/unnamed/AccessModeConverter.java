/*
 * Folds an array of java8.nio.file access modes into one AccessModes, with one flag per mode.
 */
package unnamed;

import java8.nio.file.AccessMode;

public abstract class AccessModeConverter {
    public static AccessModes toAccessModes(AccessMode[] modes) {
        boolean read = false;
        boolean write = false;
        boolean execute = false;
        // Duplicates are harmless and an empty array gives all flags false; for example, {READ,
        // READ} sets only read.
        for (AccessMode mode : modes) {
            switch (mode) {
                case READ:
                    read = true;
                    break;
                case WRITE:
                    write = true;
                    break;
                case EXECUTE:
                    execute = true;
                    break;
            }
        }
        return new AccessModes(read, write, execute);
    }
}
