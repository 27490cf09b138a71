/*
 * An immutable three-value record fixed at construction; kind decides how owner and subject are
 * read, and nothing checks that they match it.
 */
package unnamed;

/**
 * What a popup menu acts on: kind 0 a path of the path bar (owner BreadcrumbLayout), else a file
 * (owner FileItemActions).
 */
public final class MenuHandler {
    public final int kind;
    public final Object owner;
    public final Object subject;

    public MenuHandler(int kind, Object owner, Object subject) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
    }
}
