package unnamed;

import com.mengniu.files.file.FileItem;

/**
 * Property reference for FileItem.path. The value is read straight from the field, not through
 * getPath().
 */
public final class FileItemPathProperty extends PropertyRef
    implements PropertyAccessor {

  public static final FileItemPathProperty PATH = new FileItemPathProperty(ReceiverMarker.NO_RECEIVER,
      FileItem.class, "path", "getPath()Ljava8/nio/file/Path;", 0);

  @Override
  public ReflectedCallable computeReflected() {
    ClassReferenceHelper.factory.getClass();
    return this;
  }

  @Override
  public Object get(Object item) {
    return ((FileItem) item).path;
  }

  public FileItemPathProperty(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }
}
