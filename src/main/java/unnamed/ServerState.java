/*
 * The four server states, listed in the order of one start and stop.
 */
package unnamed;

/**
 * The built-in FTP server's state, as FtpServerService posts it.
 */
public enum ServerState {
    STARTING,
    RUNNING,
    STOPPING,
    STOPPED
}
