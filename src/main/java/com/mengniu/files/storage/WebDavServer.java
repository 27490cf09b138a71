package com.mengniu.files.storage;

/**
 * A network storage on a WebDAV server.
 */
public class WebDavServer extends Storage {
}
