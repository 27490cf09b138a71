/*
 * Keeps the working directory as a list of names below home rather than as a path, so resolving
 * ".." can drop names without leaving home. Each lookup joins the names onto home to get the file,
 * builds the matching path relative to home, and hands both, with the user, to RemoteFilePath.
 * Changing directory succeeds only when the resolved target is a directory.
 */
package unnamed;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.nio.file.Paths;
import org.apache.ftpserver.ftplet.FileSystemView;
import org.apache.ftpserver.ftplet.FtpFile;

/**
 * The FTP server's view of the files of one user: the user's home directory (a URI of the app's paths) is the root "/",
 * and names are resolved against the working directory; "." and ".." are followed, never above the root.
 */
public final class SyncWrapper implements FileSystemView {
    public final UserConfig user;
    public final int kind;
    public final ContentUri home;
    /**
     * Starts empty, meaning home; only a successful changeWorkingDirectory replaces it.
     */
    private List<String> workingNames = new ArrayList<>();

    public SyncWrapper(UserConfig user, int kind) {
        this.user = user;
        this.kind = kind;
        // homeDirectory must be a valid URI string; URI.create throws IllegalArgumentException
        // otherwise.
        this.home = Paths.INSTANCE.getPath(URI.create(user.homeDirectory));
    }

    @Override
    public FtpFile getHomeDirectory() {
        return file(Collections.<String>emptyList());
    }

    @Override
    public FtpFile getWorkingDirectory() {
        return file(workingNames);
    }

    @Override
    public boolean changeWorkingDirectory(String dir) {
        List<String> names = resolve(dir);
        // The working directory is left unchanged when the target is missing or not a directory.
        if (!file(names).isDirectory()) {
            return false;
        }
        workingNames = names;
        return true;
    }

    @Override
    public FtpFile getFile(String file) {
        return file(resolve(file));
    }

    @Override
    public boolean isRandomAccessible() {
        return true;
    }

    @Override
    public void dispose() {
    }

    private List<String> resolve(String name) {
        // An absolute name starts from home; a relative one starts from a copy of the working
        // names, so resolving never changes them.
        List<String> names = name.startsWith("/") ? new ArrayList<>() : new ArrayList<>(workingNames);
        for (String part : name.split("/")) {
            // Empty parts, which come from leading, doubled or trailing slashes, are skipped like
            // ".".
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            if (part.equals("..")) {
                // ".." at home stays at home: with working names [a], "../../b" gives [b].
                if (!names.isEmpty()) {
                    names.remove(names.size() - 1);
                }
            } else {
                names.add(part);
            }
        }
        return names;
    }

    private RemoteFilePath file(List<String> names) {
        ContentUri path = home;
        for (String name : names) {
            path = path.resolve(name);
        }
        // The root's relative path is one empty name, as RemoteFilePath expects; it is a path of the home's file
        // system, so that RemoteFilePath can resolve the listed entries' names against it.
        ContentUri relativePath = home.getFileSystem().getPath("", names.toArray(new String[0]));
        return new RemoteFilePath(path, relativePath, user);
    }
}
