package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
    public void aFailedJobToastsAndTheIdleServiceStops() {
        FileJobService service = Robolectric.setupService(FileJobService.class);
        FailingJob job = new FailingJob();
        service.jobs.add(job);
        service.notifier().notify(job.id, service.buildNotification());

        new DispatchTask(14, job, service).run();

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
