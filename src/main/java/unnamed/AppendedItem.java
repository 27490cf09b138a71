package unnamed;

/** The item whose value a ValueAppender appends. */
public interface AppendedItem {
}
