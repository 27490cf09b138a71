// Stands in for Bouncy Castle's SPHINCSPlusEngineProvider (package-private): the hash size n of a parameter set and a fresh engine.
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusParameters;

public class SphincsPlusEngineProvider {
    public final SPHINCSPlusParameters parameters;

    public SphincsPlusEngineProvider(SPHINCSPlusParameters parameters) {
        this.parameters = parameters;
    }

    /** n in bytes, from the security level in the set's name (sha2-128f: 16). */
    public int byteLength() {
        // A name with no dash and digits makes group throw; Bouncy Castle keeps n with the
        // parameters.
        Matcher m = Pattern.compile("-(\\d+)").matcher(parameters.getName());
        m.find();
        return Integer.parseInt(m.group(1)) / 8;
    }

    public SphincsPlusEngine createParams() {
        return new SphincsPlusEngine(parameters, byteLength());
    }
}
