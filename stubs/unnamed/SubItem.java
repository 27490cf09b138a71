// Stands in for Play services measurement's EventParcel (name, params, origin and time): kept as read by its own creator, which is not among the folder's.
package unnamed;

public class SubItem {
}
