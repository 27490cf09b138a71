package com.mengniu.files.storage;

/**
 * A network storage on an SFTP server.
 */
public class SftpServer extends Storage {
}
