package com.mengniu.files.storage;

/**
 * A storage that the home screen and the drawer list.
 */
public abstract class Storage {
}
