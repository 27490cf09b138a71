// Stands in for Bouncy Castle's XMSSUtil.CheckingStream: an object stream that reads only the expected class and the
// classes an XMSS state is made of.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ClassCheckedObjectInputStream extends ObjectInputStream {
    private static final Set<String> COMPONENTS = new HashSet<>(Arrays.asList(
            "java.util.TreeMap", "java.lang.Integer", "java.lang.Number", "org.bouncycastle.pqc.crypto.xmss.BDS",
            "java.util.ArrayList", "org.bouncycastle.pqc.crypto.xmss.XMSSNode", "[B", "java.util.LinkedList",
            "java.util.Stack", "java.util.Vector", "[Ljava.lang.Object;", "org.bouncycastle.pqc.crypto.xmss.BDSTreeHash"));

    private final Class<?> mainClass;
    private boolean found;

    public ClassCheckedObjectInputStream(Class<?> mainClass, InputStream in) throws IOException {
        super(in);
        this.mainClass = mainClass;
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        if (!found) {
            if (!desc.getName().equals(mainClass.getName())) {
                throw new InvalidClassException("unexpected class: ", desc.getName());
            }
            found = true;
        } else if (!COMPONENTS.contains(desc.getName())) {
            throw new InvalidClassException("unexpected class: ", desc.getName());
        }
        return super.resolveClass(desc);
    }
}
