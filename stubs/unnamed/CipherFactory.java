// Stands in for sshj's Factory.Named<Cipher>: a named cipher factory, whose create() hands on to createCipher().
package unnamed;

import net.schmizz.sshj.common.Factory;
import net.schmizz.sshj.transport.cipher.Cipher;

public interface CipherFactory extends Factory.Named<Cipher> {
    Object createCipher();

    @Override
    default Cipher create() {
        return (Cipher) createCipher();
    }
}
