/*
 * Runs a paste as a file job. findConflicts lists the sources whose target name already exists, so
 * a choice can be recorded for each in resolutions, and execute then walks the sources again
 * applying those choices. Ordinary sources go through transfer, which recurses into folders
 * through transferEntries. An archive root's entries are gathered into a map of name to target and
 * handed to the archive file system in one extraction. The copy flag chooses copy or move
 * throughout, and a move deletes each source folder once its entries have moved.
 */
package unnamed;

import com.mengniu.files.provider.archive.ArchivePath;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java8.nio.file.CopyOption;
import java8.nio.file.LinkOption;
import java8.nio.file.StandardCopyOption;

/**
 * The file job of a paste: copies (or moves) the files into the folder. A file whose name is
 * taken there follows the choice made for it: skipped, replaced (a folder is merged) or kept
 * both under a free name. An archive's root directory is extracted into the folder, its top-level
 * entries asked about like files.
 */
public final class CopyFilesJob extends FileJob {
    public final List<ContentUri> sources;
    public final ContentUri targetDirectory;
    public final boolean copy;
    /**
     * Filled by the caller between findConflicts and execute, keyed by the paths findConflicts
     * returned; a conflicting source with no entry here is skipped.
     */
    public final Map<ContentUri, ConflictResolution> resolutions = new HashMap<>();

    public CopyFilesJob(List<ContentUri> sources, ContentUri targetDirectory, boolean copy) {
        this.sources = sources;
        this.targetDirectory = targetDirectory;
        this.copy = copy;
    }

    /** The sources whose name is taken in the folder; for an archive, its top-level entries. */
    public List<ContentUri> findConflicts() {
        List<ContentUri> conflicts = new ArrayList<>();
        for (ContentUri source : sources) {
            try {
                // Each top-level entry of an archive is checked on its own, so one archive can
                // give several conflicts.
                for (ContentUri entry : entriesOf(source)) {
                    if (FileIo.exists(targetOf(entry))) {
                        conflicts.add(entry);
                    }
                }
            } catch (IOException e) {
                // An archive that cannot be read fails in the job, which tells the user.
            }
        }
        return conflicts;
    }

    /** The source, or for an archive's root the archive's top-level entries. */
    private static List<ContentUri> entriesOf(ContentUri source) throws IOException {
        if (!(source instanceof ArchivePath)) {
            // A non-archive source becomes a one-element list, so callers handle both kinds the
            // same way.
            return List.of(source);
        }
        List<ContentUri> entries = new ArrayList<>();
        for (String name : ((ArchivePath) source).archiveFileSystem.topLevelNames()) {
            // Entries are resolved against the archive root, so their file names are the top-level
            // names and their targets land directly in the folder.
            entries.add(source.resolve(name));
        }
        return entries;
    }

    private ContentUri targetOf(ContentUri source) {
        // Only the last name of the source is kept; for example, a source /a/b/c.txt lands as
        // c.txt in the target folder.
        return targetDirectory.resolve(source.getFileName().toString());
    }

    @Override
    public void execute() throws IOException {
        for (ContentUri archiveOrSource : sources) {
            // An archive's top-level entries are extracted in one pass, each to its chosen target.
            Map<String, ContentUri> extracted = new HashMap<>();
            for (ContentUri source : entriesOf(archiveOrSource)) {
                // Checked before each top-level item so a cancelled job stops between items;
                // transferEntries repeats the check inside folders.
                NoValue.checkInterrupted();
                ContentUri target = targetOf(source);
                boolean replace = false;
                if (FileIo.exists(target)) {
                    // A missing choice, or any choice other than the two handled here, means skip:
                    // the existing file is left and nothing is transferred or extracted for that
                    // source.
                    ConflictResolution resolution = resolutions.get(source);
                    if (resolution == ConflictResolution.RENAME) {
                        // For example, if photo.jpg is taken the target becomes photo (1).jpg, or
                        // photo (2).jpg if that is taken too.
                        target = freeTarget(target);
                    } else if (resolution == ConflictResolution.MERGE_OR_REPLACE) {
                        replace = true;
                    } else {
                        continue;
                    }
                }
                if (source instanceof ArchivePath) {
                    // Archive entries are not transferred here. Their chosen target, renamed or
                    // not, is recorded for the single extractTo call after the loop.
                    extracted.put(source.getFileName().toString(), target);
                } else if (!(replace && target.equals(source))) {
                    transfer(source, target);
                }
            }
            // Runs once per archive, after every entry is decided, with the map of name to target.
            if (archiveOrSource instanceof ArchivePath) {
                ((ArchivePath) archiveOrSource).archiveFileSystem.extractTo(targetDirectory, extracted);
            }
        }
    }

    private void transfer(ContentUri source, ContentUri target) throws IOException {
        // Types are read without following links, so a link to a folder is moved or copied as a
        // link and is not walked.
        boolean directory = isDirectory(source);
        boolean exists = FileIo.exists(target, LinkOption.NOFOLLOW_LINKS);
        boolean targetDirectory = exists && isDirectory(target);
        // Folder over folder keeps the existing folder and recurses, and each child meets the same
        // rules.
        if (directory && targetDirectory) {
            // A folder replacing a folder is merged into it, entry by entry.
            transferEntries(source, target);
            return;
        }
        // A folder over a file, or a file over a folder, cannot be merged, so the existing target
        // is deleted first. For example, a file a pasted over a folder a removes the folder and
        // its contents.
        if (exists && (directory || targetDirectory)) {
            DeleteFilesJob.deleteTree(target);
            exists = false;
        }
        // A folder moved to another provider is copied entry by entry, each moved, then removed.
        if (directory && (copy || FileProviders.providerOf(source) != FileProviders.providerOf(target))) {
            // The folder is created before its entries so each child has a parent to land in; for
            // a move, transferEntries then deletes the source folder.
            FileIo.createDirectory(target);
            transferEntries(source, target);
            return;
        }
        // Only a file still there is replaced: a storage may fail to delete a missing one.
        CopyOption[] options = exists ? new CopyOption[] {StandardCopyOption.REPLACE_EXISTING} : new CopyOption[0];
        if (copy) {
            FileIo.copy(source, target, options);
        } else {
            // A folder move within one provider also reaches here, as a single move of the whole
            // tree.
            FileIo.move(source, target, options);
        }
    }

    private void transferEntries(ContentUri source, ContentUri target) throws IOException {
        // Every child is transferred before a move deletes the source folder, so the folder is
        // removed only after its entries have been handled.
        for (ContentUri entry : FileWalker.list(source)) {
            NoValue.checkInterrupted();
            transfer(entry, target.resolve(entry.getFileName().toString()));
        }
        if (!copy) {
            FileIo.delete(source);
        }
    }

    private static boolean isDirectory(ContentUri path) throws IOException {
        return FileIo.readBasicAttributes(path, LinkOption.NOFOLLOW_LINKS).isDirectory();
    }

    /** "name (1).ext", "name (2).ext"... the first that is free next to the path. */
    static ContentUri freeTarget(ContentUri path) {
        String name = path.getFileName().toString();
        int dot = name.lastIndexOf('.');
        // The split is at the last dot that is not the first character. So .bashrc keeps its whole
        // name as base and becomes .bashrc (1), while archive.tar.gz becomes archive.tar (1).gz.
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        // The loop has no bound; it ends at the first free number, checked without following links
        // so that a dangling link still counts as taken.
        for (int i = 1; ; i++) {
            ContentUri candidate = path.resolveSibling(base + " (" + i + ")" + extension);
            if (!FileIo.exists(candidate, LinkOption.NOFOLLOW_LINKS)) {
                return candidate;
            }
        }
    }
}
