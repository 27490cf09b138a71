/*
 * Keeps a path as an absolute flag plus an immutable list of names and does all path arithmetic on
 * that list. Each result is built through create, so it belongs to the subclass's file system.
 * split turns strings into names and drops empty ones; the other methods slice, append or fold the
 * list. Equality needs the same class, file system, flag and names. Nothing here contacts the
 * server, and toFile and register always throw.
 */
package com.mengniu.files.provider.common;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import java8.nio.file.WatchKey;
import unnamed.AbstractWatchService;
import unnamed.ContentUri;
import unnamed.WatchEventKind;

/**
 * A path of a network file system kept as its names, "/"-separated; an absolute one starts at the server's root.
 * The subclass makes paths of its own file system.
 */
public abstract class NamesPath implements ContentUri {
    public final boolean absolute;
    public final List<String> names;

    protected NamesPath(boolean absolute, List<String> names) {
        this.absolute = absolute;
        // The list is copied and made unmodifiable, so later changes to the caller's list never
        // reach the path, and subList views handed to create stay valid.
        this.names = Collections.unmodifiableList(new ArrayList<>(names));
    }

    /** A path of the same file system. */
    protected abstract NamesPath create(boolean absolute, List<String> names);

    /** The names of a "/"-separated path, empty names dropped. */
    public static List<String> split(String path) {
        List<String> names = new ArrayList<>();
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return names;
    }

    /** The names of the "/"-separated parts of a path, in order. */
    public static List<String> split(String first, String... more) {
        List<String> names = new ArrayList<>(split(first));
        for (String name : more) {
            names.addAll(split(name));
        }
        return names;
    }

    @Override
    public boolean isAbsolute() {
        return absolute;
    }

    @Override
    public ContentUri getFileName() {
        // The last name becomes a one-name relative path; an empty path (the root, or an empty
        // relative one) has no file name.
        return names.isEmpty() ? null : create(false, names.subList(names.size() - 1, names.size()));
    }

    @Override
    public ContentUri getName() {
        return getFileName();
    }

    @Override
    public ContentUri getParent() {
        // The root has no parent, and neither does a one-name relative path; e.g. /a gives the
        // root /, while a gives null.
        if (names.isEmpty() || !absolute && names.size() == 1) {
            return null;
        }
        return create(absolute, names.subList(0, names.size() - 1));
    }

    @Override
    public int getNameCount() {
        return names.size();
    }

    @Override
    public boolean startsWith(ContentUri other) {
        // Only a path of the same class and an equal file system can be a prefix.
        if (other == null || other.getClass() != getClass() || !other.getFileSystem().equals(getFileSystem())) {
            return false;
        }
        NamesPath path = (NamesPath) other;
        // Whole names are matched, not characters: /a/b starts with /a but not with /ab or /a/b/c,
        // and a relative path never starts with an absolute one.
        return path.absolute == absolute && path.names.size() <= names.size()
                && names.subList(0, path.names.size()).equals(path.names);
    }

    @Override
    public ContentUri normalize() {
        List<String> list = new ArrayList<>();
        for (String name : names) {
            if (name.equals("..")) {
                // ".." cancels the previous real name. When there is none, it is kept in a
                // relative path and dropped at the root of an absolute one; e.g. /a/../../b gives
                // /b, and ../a/./.. gives ...
                if (!list.isEmpty() && !list.get(list.size() - 1).equals("..")) {
                    list.remove(list.size() - 1);
                } else if (!absolute) {
                    list.add(name);
                }
            } else if (!name.equals(".")) {
                list.add(name);
            }
        }
        return create(absolute, list);
    }

    @Override
    public ContentUri resolvePath(ContentUri other) {
        NamesPath path = (NamesPath) other;
        if (path.absolute) {
            // An absolute other replaces this path outright, and a relative one is appended; a
            // path that is not a NamesPath throws ClassCastException.
            return path;
        }
        List<String> list = new ArrayList<>(names);
        list.addAll(path.names);
        return create(absolute, list);
    }

    @Override
    public ContentUri resolve(String other) {
        // A string starting with a slash gives an absolute path on its own; otherwise its names
        // are appended, e.g. /x resolve "a/b" gives /x/a/b.
        if (other.startsWith("/")) {
            return create(true, split(other));
        }
        List<String> list = new ArrayList<>(names);
        list.addAll(split(other));
        return create(absolute, list);
    }

    @Override
    public ContentUri resolveSibling(String other) {
        ContentUri parent = getParent();
        // With no parent, the sibling is just other as a relative path; e.g. /x/a gives /x/b,
        // while a gives b.
        return parent == null ? create(false, split(other)) : parent.resolve(other);
    }

    @Override
    public ContentUri relativize(ContentUri other) {
        NamesPath path = (NamesPath) other;
        int common = 0;
        // Counts the leading names both paths share, then adds one ".." for each remaining name of
        // this path and the rest of other's names; e.g. /a/b/c to /a/d gives ../../d. The absolute
        // flags are not compared.
        while (common < names.size() && common < path.names.size()
                && names.get(common).equals(path.names.get(common))) {
            common++;
        }
        List<String> list = new ArrayList<>();
        for (int i = common; i < names.size(); i++) {
            list.add("..");
        }
        list.addAll(path.names.subList(common, path.names.size()));
        return create(false, list);
    }

    @Override
    public ContentUri toAbsolutePath() {
        // A relative path is made absolute by putting its names straight under the server's root;
        // no working directory is used.
        return absolute ? this : create(true, names);
    }

    @Override
    public File toFile() {
        throw new UnsupportedOperationException();
    }

    @Override
    public WatchKey register(AbstractWatchService watcher, WatchEventKind... kinds) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator iterator() {
        // Each name is yielded as a one-name relative path of the same file system.
        List<ContentUri> list = new ArrayList<>();
        for (String name : names) {
            list.add(create(false, Collections.singletonList(name)));
        }
        return list.iterator();
    }

    @Override
    public int compareToPath(ContentUri other) {
        // Orders by the string forms, with no regard to the file system; e.g. /a/b sorts before
        // /a0 because '/' comes before '0'.
        return toString().compareTo(other.toString());
    }

    @Override
    public int compareTo(Object other) {
        return compareToPath((ContentUri) other);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        NamesPath path = (NamesPath) other;
        return path.getFileSystem().equals(getFileSystem()) && path.absolute == absolute && path.names.equals(names);
    }

    @Override
    public int hashCode() {
        // Mixes the same three things equals compares, so equal paths always hash alike.
        return (getFileSystem().hashCode() * 31 + names.hashCode()) * 2 + (absolute ? 1 : 0);
    }

    /** The path on the server, as "/a/b" (absolute) or "a/b". */
    @Override
    public String toString() {
        return (absolute ? "/" : "") + String.join("/", names);
    }
}
