/*
 * Keeps the list of installed file system providers and finds the provider for a path. The list is
 * fixed at class load to six provider singletons, but it stays mutable. providerOf never consults
 * that list.
 */
package unnamed;

import com.mengniu.files.provider.ftp.FtpFileSystemProvider;
import com.mengniu.files.provider.linux.LinuxFileSystemProvider;
import com.mengniu.files.provider.sftp.SftpFileSystemProvider;
import com.mengniu.files.provider.smb.SmbFileSystemProvider;
import com.mengniu.files.provider.webdav.WebDavFileSystemProvider;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java8.nio.file.spi.FileSystemProvider;

/**
 * The file system providers the app has installed, and the provider that serves a path.
 */
public abstract class FileProviders {
    /**
     * CopyOnWriteArrayList lets readers iterate while another thread adds or removes a provider,
     * each iteration working on a snapshot.
     */
    public static final List<FileSystemProvider> installedProviders =
            new CopyOnWriteArrayList<>(Arrays.asList(LinuxFileSystemProvider.INSTANCE,
                    FtpFileSystemProvider.INSTANCE, SftpFileSystemProvider.INSTANCE,
                    WebDavFileSystemProvider.INSTANCE, SmbFileSystemProvider.INSTANCE,
                    ContentFileSystemProvider.INSTANCE));

    public static FileSystemProvider providerOf(ContentUri path) {
        // The path's own file system names its provider, so the lookup does not depend on the
        // installed list.
        return path.getFileSystem().provider();
    }
}
