// Stands in for coil's hardware-bitmap gate on file descriptors (FileDescriptorCounter): whether descriptors are free.
package unnamed;

public interface FileSlotGate {
    boolean hasFreeSlots();
}
