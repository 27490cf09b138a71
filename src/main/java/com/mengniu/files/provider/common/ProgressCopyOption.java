package com.mengniu.files.provider.common;

import kotlin.jvm.functions.Function1;
import unnamed.PathCopyOption;

/**
 * A copy option that reports the bytes copied so far to its listener, at most once per interval.
 */
public final class ProgressCopyOption implements PathCopyOption {
    public final long progressInterval;
    public final Function1<Long, ?> listener;

    public ProgressCopyOption(long progressInterval, Function1<Long, ?> listener) {
        this.progressInterval = progressInterval;
        this.listener = listener;
    }
}
