package unnamed;

public abstract class AccessModeConverter {
    public static AccessModes toAccessModes(PathAccessMode[] modes) {
        boolean read = false;
        boolean write = false;
        boolean execute = false;
        for (PathAccessMode mode : modes) {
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
