/*
 * Holds a job's scan totals and turns them into an ongoing notification. The title is a plural
 * string chosen by fileCount, and the bar shows doneSize as a percentage of totalSize. Nothing is
 * posted unless the job runs in FileJobService. Posting under the job's id replaces the previous
 * notification.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;

import com.mengniu.files.filejob.FileJobService;

/**
 * What a file job's scan found: the count and size of the files it will work on. While the job
 * runs in FileJobService, its notification tells the count and then the bytes done.
 */
public final class ScanProgressNotifier {
    public final FileJob job;
    public final int titleResId;
    public int fileCount;
    public long totalSize;

    public ScanProgressNotifier(FileJob job, int titleResId) {
        this.job = job;
        this.titleResId = titleResId;
    }

    /** Posts the job's notification: the title for the count, and the progress of the bytes done. */
    public void notify(long doneSize) {
        if (!(job.service instanceof FileJobService)) {
            return;
        }
        FileJobService service = (FileJobService) job.service;
        // Notification channels exist from API 26, so only there does the builder take the channel
        // id.
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(service, FileJobService.NOTIFICATION_CHANNEL_ID)
                : new Notification.Builder(service);
        String title = service.getResources().getQuantityString(titleResId, fileCount, fileCount);
        // The percentage is computed in long before the cast: 512 bytes done of 2048 gives 51200 /
        // 2048 = 25. A zero total shows 0 instead of dividing by zero.
        Notification notification = builder.setContentTitle(title)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setOngoing(true)
                .setProgress(100, totalSize > 0 ? (int) (doneSize * 100 / totalSize) : 0, false)
                .build();
        service.notifier().notify(job.id, notification);
    }
}
