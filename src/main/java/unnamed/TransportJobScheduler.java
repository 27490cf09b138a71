/*
 * Groups several unrelated helpers that share three untyped fields, slots, counts and limits,
 * whose meaning depends on the constructor and the method in use. The helpers cover image request
 * options and error results, a BackendContext builder, a hash-based random bit generator factory,
 * and network callbacks that fill a result and release a latch. They also cover JobScheduler
 * upload scheduling, system UI toggling, flow combining and cache file paths. Most instance
 * methods cast these fields to the types they expect, so the instance must be built with matching
 * objects or a ClassCastException follows.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import coil.request.NullRequestDataException;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.Adler32;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.bouncycastle.crypto.Digest;

public final class TransportJobScheduler implements ResponseCallback, Flow, DrbgFactory {
    public static TransportJobScheduler instance;
    public Object slots;
    public Object counts;
    public Object limits;

    /**
     * Fills all three fields with separate 16-element int arrays.
     */
    public TransportJobScheduler() {
        this.slots = new int[16];
        this.counts = new int[16];
        this.limits = new int[16];
    }

    /**
     * Picks the drawable for a failed request. A NullRequestDataException uses the defaults'
     * fallback drawable and turns to the error drawable only when that is null. Any other
     * throwable goes straight to the error drawable.
     */
    public static FailureResult createErrorResult(ImageRequest request, Throwable throwable) {
        Drawable drawable;
        if(throwable instanceof NullRequestDataException) {
            RequestDefaults defaults = request.defaults;
            drawable = defaults.fallback;
            if(drawable == null) {
                drawable = RequestUtils.getDrawableCompat(request, null, request.errorResId, defaults.error);
            }
        }
        else {
            drawable = RequestUtils.getDrawableCompat(request, null, request.errorResId, request.defaults.error);
        }
        return new FailureResult(drawable, request, throwable);
    }

    /**
     * Returns true for any non-hardware config. A hardware config passes only when allowHardware
     * is set and the target is not view-backed, or its view is detached or hardware-accelerated.
     * With allowHardware false, a hardware config always yields false.
     */
    public static boolean canUseHardwareConfig(ImageRequest request, Bitmap.Config config) {
        if(!CompatHelper.isHardwareConfig(config)) {
            return true;
        }
        if(request.allowHardware) {
            ViewBackedTarget target = request.target;
            if(!(target instanceof ViewBackedTarget)) {
                return true;
            }
            View view = target.view;
            if(!view.isAttachedToWindow() || view.isHardwareAccelerated()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Validates like a builder: with slots and limits both null the message reads "Missing
     * required properties: backendName priority". The extras in counts are not checked, so null
     * extras pass through to BackendContext.
     */
    public BackendContext build() {
        String missing;
        if(((String)this.slots) == null) {
            missing = " backendName";
        }
        else {
            missing = "";
        }
        if(((UploadPriority)this.limits) == null) {
            missing = missing.concat(" priority");
        }
        if(!missing.isEmpty()) {
            ParsingUtil.throwIllegalState("Missing required properties:".concat(missing));
            return null;
        }
        return new BackendContext(((String)this.slots), ((byte[])this.counts), ((UploadPriority)this.limits));
    }

    /**
     * Builds a HashDrbg over the digest in slots at a fixed 256-bit strength, seeding it from
     * fresh entropy, the nonce in counts and the personalization bytes in limits. V is derived
     * from all three inputs, and the constant is derived from V with one zero byte prepended. The
     * reseed counter starts at 1.
     */
    @Override
    public RandomBitGenerator generateSeed(EntropySupplier entropySource) {
        Digest digest = (Digest)this.slots;
        byte[] personalization = (byte[])this.limits;
        byte[] nonce = (byte[])this.counts;
        HashDrbg drbg = new HashDrbg();
        // Rejects the setup if the table's maximum strength for SHA-512 is below the fixed 256
        // bits.
        if(256 > ((int)(((Integer)DrbgUtils.MAX_SECURITY_STRENGTHS.get("SHA-512"))))) {
            ParsingUtil.throwIllegalArgument("Requested security strength is not supported by the derivation function");
            return null;
        }
        int entropySize = entropySource.entropySize();
        // The source must report at least 256 bits before any entropy is drawn from it.
        if(entropySize < 256) {
            ParsingUtil.throwIllegalArgument("Not enough entropy for security strength required");
            return null;
        }
        drbg.digest = digest;
        drbg.entropySource = entropySource;
        drbg.securityStrength = 256;
        int seedLength = (int)(((Integer)HashDrbg.SEED_LENGTHS.get("SHA-512")));
        drbg.seedLength = seedLength;
        byte[] entropy = entropySource.getEntropy();
        // (256 + 7) / 8 rounds 256 bits up to 32 bytes, so a source returning 31 bytes is rejected
        // here.
        if(entropy.length < (256 + 7) / 8) {
            ParsingUtil.throwIllegalState("Insufficient entropy provided by entropy source");
            return null;
        }
        byte[] seedMaterial = ArrayUtils.concatenate(entropy, nonce, personalization);
        byte[] value = DrbgUtils.hashDerive(digest, seedMaterial, seedLength);
        drbg.value = value;
        // A new array starts zeroed, so copying V from index 1 leaves a single zero prefix byte: a
        // V of {a, b, c} becomes {0, a, b, c}.
        byte[] prefixedValue = new byte[value.length + 1];
        System.arraycopy(value, 0, prefixedValue, 1, value.length);
        drbg.constant = DrbgUtils.hashDerive(digest, prefixedValue, seedLength);
        drbg.reseedCounter = 1L;
        return drbg;
    }

    /**
     * Stores the response in the CallResult held in limits and counts down the latch in counts,
     * waking a thread that waits for this call.
     */
    @Override
    public void onResponse(NetworkCall call, CallResponse response) {
        ((CallResult)this.limits).result = response;
        ((CountDownLatch)this.counts).countDown();
    }

    /**
     * Derives decode options for a request. The config falls back to ARGB_8888 in two cases. The
     * first is when transformations exist and the requested config is not in
     * TRANSFORMATION_CONFIGS. The second is when a hardware config cannot be used for this
     * request, or the hardware policy in limits refuses it for this size.
     */
    public DataContext createRequestOptions(ImageRequest request, SizeHolder size) {
        List transformations = request.transformations;
        Bitmap.Config config = request.bitmapConfig;
        if(!transformations.isEmpty() && !ArraysKt.contains(BitmapConfigs.TRANSFORMATION_CONFIGS, config) || CompatHelper.isHardwareConfig(config) && ((!canUseHardwareConfig(request, config) || !((HardwareBitmapPolicy)this.limits).allowHardwareMainThread(size)))) {
            config = Bitmap.Config.ARGB_8888;
        }
        // Uses the request's scale only when both dimensions are defined; a size whose width is
        // UndefinedDimension always gets FIT.
        BoundType scale = !size.width.equals(UndefinedDimension.INSTANCE) && !size.height.equals(UndefinedDimension.INSTANCE) ? request.scale : BoundType.FIT;
        // RGB_565 is allowed only when there are no transformations and never with an ALPHA_8
        // config.
        boolean allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8;
        return new DataContext(request.context, config, null, size, scale, RequestUtils.allowInexactSize(request), allowRgb565, request.premultipliedAlpha, null, request.headers, request.tags, request.parameters, request.memoryCachePolicy, request.diskCachePolicy, request.networkCachePolicy);
    }

    /**
     * Stores the IOException in the CallResult held in slots, then releases the same latch as
     * onResponse, so a waiter wakes on either outcome.
     */
    @Override
    public void onFailure(NetworkCall call, IOException exception) {
        ((CallResult)this.slots).result = exception;
        ((CountDownLatch)this.counts).countDown();
    }

    /**
     * Schedules a JobScheduler job to upload the given transport context. The job id is derived
     * only from package, backend, priority and extras, so the same context always maps to the same
     * id. Unless force is set, the method returns early when a pending job with that id already
     * carries an attempt number at least as high. The delay comes from the schedule config and the
     * backend's stored next request time.
     */
    public void scheduleUpload(BackendContext transportContext, int attempt, boolean force) {
        UploadScheduleConfig scheduleConfig = (UploadScheduleConfig)this.limits;
        Context context = (Context)this.slots;
        ComponentName serviceComponent = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler)context.getSystemService("jobscheduler");
        // The job id is a checksum of package, backend, priority and extras
        Adler32 checksum = new Adler32();
        checksum.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String backendName = transportContext.backendName;
        checksum.update(backendName.getBytes(Charset.forName("UTF-8")));
        UploadPriority priority = transportContext.priority;
        // Priority enters the checksum as its 4-byte big-endian int code, so priorities with
        // different codes feed different bytes.
        checksum.update(ByteBuffer.allocate(4).putInt(PriorityCodes.toInt(priority)).array());
        byte[] extras = transportContext.extras;
        if(extras != null) {
            checksum.update(extras);
        }
        // Checksum values above Integer.MAX_VALUE wrap to negative ids in this cast.
        int jobId = (int)checksum.getValue();
        pendingCheck: {
            if(!force) {
                Iterator<JobInfo> iterator = jobScheduler.getAllPendingJobs().iterator();
                JobInfo jobInfo;
                int pendingAttempt;
                // Scans pending jobs until one has the same id; running out of jobs leaves the
                // labelled block and goes on to schedule.
                do {
                    if(!iterator.hasNext()) {
                        break pendingCheck;
                    }
                    jobInfo = iterator.next();
                    pendingAttempt = ((BaseBundle)jobInfo.getExtras()).getInt("attemptNumber");
                }
                while(jobInfo.getId() != jobId);
                // Example: a pending attempt 3 makes a call with attempt 2 or 3 return here, while
                // attempt 4 goes on to reschedule.
                if(pendingAttempt >= attempt) {
                    Logging.d("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext);
                    return;
                }
            }
        }
        // Stays 0 when the context has no row in transport_contexts.
        long nextRequestTime = 0L;
        Cursor cursor = ((SqlDatabaseSource)this.counts).getDatabase().rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?", new String[]{backendName, String.valueOf(PriorityCodes.toInt(priority))});
        try {
            if(cursor.moveToNext()) {
                nextRequestTime = cursor.getLong(0);
            }
        }
        finally {
            // Closing in finally frees the cursor even if reading the column throws.
            cursor.close();
        }
        JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceComponent);
        long delay = scheduleConfig.getScheduleDelay(priority, nextRequestTime, attempt);
        builder.setMinimumLatency(delay);
        // The per-priority flags decide the network requirement and whether charging or idle is
        // required.
        Set flags = ((PriorityScheduleEntry)scheduleConfig.configs.get(priority)).flags;
        if(flags.contains(ScheduleFlag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2);
        }
        else {
            builder.setRequiredNetworkType(1);
        }
        if(flags.contains(ScheduleFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if(flags.contains(ScheduleFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // Carries the attempt number that the pending-job check above reads back, plus the backend
        // name, the priority code and the extras as Base64 text.
        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt("attemptNumber", attempt);
        bundle.putString("backendName", backendName);
        bundle.putInt("priority", PriorityCodes.toInt(priority));
        if(extras != null) {
            bundle.putString("extras", Base64.encodeToString(extras, 0));
        }
        builder.setExtras(bundle);
        Object[] logArgs = {transportContext, jobId, scheduleConfig.getScheduleDelay(priority, nextRequestTime, attempt), nextRequestTime, attempt};
        String tag = Logging.getTag("JobInfoScheduler");
        // Formats the message only when debug logging is enabled for the tag.
        if(Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", logArgs));
        }
        jobScheduler.schedule(builder.build());
    }

    /**
     * Rejects null, so build finds a backend name once this setter has run.
     */
    public void setBackendName(String backendName) {
        if(backendName == null) {
            NullChecks.throwNullPointer("Null backendName");
            return;
        }
        this.slots = backendName;
    }

    /**
     * Removes the runnable in limits from the handler in counts so it cannot run after this
     * change. It then applies the hiding flag set to the host view and requests layout.
     */
    public void hideSystemUi() {
        ((Handler)this.counts).removeCallbacks(((TaskRunnable)this.limits));
        ImmersiveHost host = (ImmersiveHost)this.slots;
        View view = host.view;
        view.setSystemUiVisibility(5895);
        view.requestLayout();
    }

    /**
     * Follows the same sequence as hideSystemUi but applies the showing flag set.
     */
    public void showSystemUi() {
        ((Handler)this.counts).removeCallbacks(((TaskRunnable)this.limits));
        ImmersiveHost host = (ImmersiveHost)this.slots;
        View view = host.view;
        view.setSystemUiVisibility(0x700);
        view.requestLayout();
    }

    @Override
    public String getAlgorithm() {
        // Concatenating onto an empty string returns the digest name from slots unchanged.
        return "".concat(FastScrollDefaultsHolder.digestName(((Digest)this.slots)));
    }

    /**
     * Combines the flows in slots and counts with the function in limits, running the combine
     * block undispatched in a scoped coroutine. Any completed result is reported as Unit. Only
     * COROUTINE_SUSPENDED is passed back, which tells the caller to suspend.
     */
    @Override
    public Object collect(ValueCollector collector, SuspendContinuation continuation) {
        // Combines both flows through the transform function
        Flow[] flows = {((Flow)this.slots), ((Flow)this.counts)};
        CombineTransformer transformer = new CombineTransformer((CombineFunction)this.limits, null, 1);
        CombineCollector block = new CombineCollector(flows, transformer, collector, null);
        ScopedCoroutine coroutine = new ScopedCoroutine(continuation, continuation.getContext());
        Object result = CoroutineLaunchers.startUndispatchedOrReturn(coroutine, true, coroutine, block);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if(result != suspended) {
            result = unit;
        }
        if(result == suspended) {
            return result;
        }
        return unit;
    }

    /**
     * Adjusts options at decode time. A hardware config becomes ARGB_8888 when the policy in
     * limits disallows hardware on worker threads. Network reads are disabled when the
     * connectivity monitor in counts reports offline. When neither applies, the same options
     * instance is returned.
     */
    public DataContext normalizeConfig(DataContext options) {
        Bitmap.Config config = options.config;
        boolean changed = false;
        CacheMode networkPolicy = options.networkCachePolicy;
        if(CompatHelper.isHardwareConfig(config) && !((HardwareBitmapPolicy)this.limits).allowHardwareWorkerThread()) {
            config = Bitmap.Config.ARGB_8888;
            changed = true;
        }
        if(options.networkCachePolicy.readEnabled) {
            ConnectivityMonitor monitor = (ConnectivityMonitor)this.counts;
            boolean online;
            // update and the read of online happen under the monitor's lock, so the value read is
            // the one that update produced.
            synchronized(monitor) {
                monitor.update();
                online = monitor.online;
            }
            if(!online) {
                networkPolicy = CacheMode.DISABLED;
                changed = true;
            }
        }
        if(changed) {
            return new DataContext(options.context, config, options.colorSpace, options.size, options.scale, options.allowInexactSize, options.allowRgb565, options.premultipliedAlpha, options.diskCacheKey, options.headers, options.tags, options.parameters, options.memoryCachePolicy, options.diskCachePolicy, networkPolicy);
        }
        return options;
    }

    public File getCacheFile() {
        // Joins the two supplied strings with a slash; suppliers giving "cache" and "data.bin"
        // produce cache/data.bin.
        return new File(((String)((ValueSupplier)this.counts).get()) + "/" + ((String)((ValueSupplier)this.limits).get()));
    }

    /**
     * Leaves all three fields null, the starting state for setBackendName and build.
     */
    public TransportJobScheduler(int unused) {
    }

    /**
     * Stores the three objects as given; only the methods whose casts match these types can then
     * be called.
     */
    public TransportJobScheduler(Object slots, Object counts, Object limits) {
        this.slots = slots;
        this.counts = counts;
        this.limits = limits;
    }
}
