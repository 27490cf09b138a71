/*
 * Static wrappers over BouncyCastle's Arrays for hashing, slicing, copying and joining byte
 * arrays, plus a helper that hands a file job to FileJobService.
 */
package unnamed;

public abstract class Hashes {
    /**
     * The hash depends on the array's contents, so equal bytes give equal results.
     */
    public static int hashBytes(byte[] data) {
        return org.bouncycastle.util.Arrays.hashCode(data);
    }

    /**
     * from is inclusive and to is exclusive: fromBytes(d, 1, 3) returns bytes 1 and 2.
     */
    public static byte[] fromBytes(byte[] data, int from, int to) {
        return org.bouncycastle.util.Arrays.copyOfRange(data, from, to);
    }

    public static byte[] cloneBytes(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    /**
     * Makes the same call as cloneBytes.
     */
    public static byte[] copy(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    /**
     * Joins the parts in order, so {1,2} and {3} give {1,2,3}.
     */
    public static byte[] concat(byte[][] parts) {
        return org.bouncycastle.util.Arrays.concatenate(parts);
    }

    /** Runs the file job in FileJobService, starting the service first when it is not running. */
    public static void startFileJob(JobRunner job, android.content.Context context) {
        com.mengniu.files.filejob.FileJobService service = com.mengniu.files.filejob.FileJobService.instance;
        // A running service takes the job at once.
        if (service != null) {
            service.startJob(job);
            return;
        }
        // Otherwise the job is queued in the shared static list first, so it is already there when
        // the service is started below.
        synchronized (com.mengniu.files.filejob.FileJobService.pendingJobs) {
            com.mengniu.files.filejob.FileJobService.pendingJobs.add(job);
        }
        context.startService(new android.content.Intent(context, com.mengniu.files.filejob.FileJobService.class));
    }
}
