/*
 * A Kotlin property reference to a file item's path, usable as a KProperty1. get casts its
 * argument to FileItem and returns that item's path field. One shared instance with no bound
 * receiver is kept in PATH, and computeReflected returns the reference itself.
 */
package unnamed;

import com.mengniu.files.file.FileItem;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public final class FileItemPathProperty extends PropertyReference1Impl
    implements KProperty1 {

  public static final FileItemPathProperty PATH = new FileItemPathProperty(CallableReference.NO_RECEIVER,
      FileItem.class, "path", "getPath()Ljava8/nio/file/Path;", 0);

  @Override
  public KCallable computeReflected() {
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
