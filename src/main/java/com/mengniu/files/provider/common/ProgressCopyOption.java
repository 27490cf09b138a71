/*
 * Carries a progress interval and a listener through a copy's option list; the listener takes a
 * byte count, and a provider that copies in one call may report only once, at the end.
 */
package com.mengniu.files.provider.common;

import kotlin.jvm.functions.Function1;
import java8.nio.file.CopyOption;

/**
 * A copy option that reports the bytes copied so far to its listener, at most once per interval.
 */
public final class ProgressCopyOption implements CopyOption {
    public final long progressInterval;
    public final Function1<Long, ?> listener;

    public ProgressCopyOption(long progressInterval, Function1<Long, ?> listener) {
        this.progressInterval = progressInterval;
        this.listener = listener;
    }
}
