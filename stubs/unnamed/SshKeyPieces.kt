// Stands in for the renamed sshj pieces of SFTP key loading, handing on to sshj: FileKeyProvider's
// init(privateKey, publicKey, finder), Factory.Named.Util.create (NamedFactories) and PasswordUtils.createOneOff
// (ReceiverHook).
package unnamed

import net.schmizz.sshj.common.Factory
import net.schmizz.sshj.userauth.keyprovider.FileKeyProvider
import net.schmizz.sshj.userauth.password.PasswordFinder
import net.schmizz.sshj.userauth.password.PasswordUtils

/** Reads the private key text; there is no separate public key. */
fun FileKeyProvider.initialize(privateKey: String, passwordFinder: PasswordFinder?) = init(privateKey, null, passwordFinder)

object NamedFactories {
    @JvmStatic
    fun <T> create(name: String, factories: List<Factory.Named<T>>): T? = Factory.Named.Util.create(factories, name)
}

class ReceiverHook(@JvmField val kind: Int, password: CharArray) : PasswordFinder by PasswordUtils.createOneOff(password)
