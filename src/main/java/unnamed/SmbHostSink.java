/*
 * SmbEntryTask calls onHost once for each entry whose name resolves.
 */
package unnamed;

/**
 * Receives the hosts that the SMB network listing finds, with their addresses.
 */
public interface SmbHostSink {
    void onHost(String name, String address);
}
