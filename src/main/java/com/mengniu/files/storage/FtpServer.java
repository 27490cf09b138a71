package com.mengniu.files.storage;

/**
 * A network storage on an FTP server.
 */
public class FtpServer extends Storage {
}
