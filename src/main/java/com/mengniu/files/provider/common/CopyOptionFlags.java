/*
 * A plain mutable holder: each public field is set and read directly, and false, zero and null
 * stand for an option that was not given.
 */
package com.mengniu.files.provider.common;

import kotlin.jvm.functions.Function1;

/**
 * The copy options of a copy or move, parsed into flags.
 */
public final class CopyOptionFlags {
    public boolean replaceExisting;
    public boolean copyAttributes;
    public boolean atomicMove;
    public boolean noFollowLinks;
    public long progressInterval;
    public Function1<Long, ?> progressListener;
}
