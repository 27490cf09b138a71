// Stands in for kotlinx.coroutines ThreadContextElement, as SlotTable keeps it.
package unnamed;

public interface SlotListener {
}
