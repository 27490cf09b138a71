package unnamed;

/**
 * The watch service of the local Linux file system. Its LinuxWatchPoller thread reads the inotify
 * events; the service's closing hands on to whatever the owner set up (the poller joins the build
 * with group CORE).
 */
public abstract class LocalLinuxWatchService extends AbstractWatchService {
}
