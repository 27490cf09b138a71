/*
 * Holds a new file name together with its length, taken once at construction, and whether an
 * existing target may be replaced.
 */
package unnamed;

public class FileRenameInfo implements SettableFileInfo {
  public final boolean replaceIfExists;
  public final int fileNameLength;
  public final String fileName;
  
  public FileRenameInfo(String fileName, boolean replaceIfExists) {
    this.replaceIfExists = replaceIfExists;
    // Length is computed once here; a null file name throws at this line.
    this.fileNameLength = fileName.length();
    this.fileName = fileName;
  }
}
