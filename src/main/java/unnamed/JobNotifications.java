/*
 * Shows the file-job service's notification again under the same id when the service exists and
 * still has jobs, so the system puts it back in place.
 */
package unnamed;

import com.mengniu.files.filejob.FileJobService;

/**
 * The file-job service's own notification, shown while it has jobs.
 */
public abstract class JobNotifications {
    /** Posts the service's notification again while it has jobs, as a job's cancel may have taken it away. */
    public static void refresh() {
        FileJobService service = FileJobService.instance;
        // With no running service, there is nothing to show.
        if (service == null) {
            return;
        }
        // Locking the jobs list keeps the emptiness check and the post together, as long as other
        // code changes the list under the same lock.
        synchronized (service.jobs) {
            if (!service.jobs.isEmpty()) {
                service.notifier().notify(FileJobService.NOTIFICATION_ID, service.buildNotification());
            }
        }
    }
}
