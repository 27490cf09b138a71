package com.mengniu.files.util;

import android.os.Parcelable;

/**
 * A state a screen keeps in a Bundle under its class name.
 */
public interface ParcelableState extends Parcelable {
}
