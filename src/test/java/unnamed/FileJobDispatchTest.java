package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mengniu.files.filejob.FileJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileJobDispatchTest {
    private static final class FailingJob extends JobRunner {
        boolean ran;

        @Override
        public void execute() {
            ran = true;
            throw new IllegalStateException("disk gone");
        }
    }

    @Test
    public void aFailedJobToastsAndTheIdleServiceStops() throws Exception {
        FileJobService service = Robolectric.setupService(FileJobService.class);
        FailingJob job = new FailingJob();
        service.notifier().notify(job.id, service.buildNotification());

        // The job runs on the service's worker thread; its toast is posted to the main thread.
        Hashes.startFileJob(job, service);
        for (int i = 0; i < 250 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(job.ran);
        assertEquals(service, job.getContext());
        assertEquals("An unexpected error occurred", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(service.notifier()).getNotification(job.id));
        assertTrue(service.jobs.isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theServiceKeepsRunningWhileAnotherJobIsLeft() {
        FileJobService service = Robolectric.setupService(FileJobService.class);
        JobRunner done = new JobRunner() {
            @Override
            public void execute() {
            }
        };
        JobRunner other = new FailingJob();
        service.jobs.add(done);
        service.jobs.add(other);

        new DispatchTask(14, done, service).run();

        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, service.jobs.size());
        assertFalse(shadowOf(service).isStoppedBySelf());
    }
}
