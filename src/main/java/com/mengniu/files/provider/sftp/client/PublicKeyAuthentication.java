/*
 * Holds, as one list that cannot be changed, the SSHJ key-file factories that a private key for
 * SFTP sign-in may be read with: PKCS8, OpenSSH, the OpenSSH v1 format and PuTTY. Each one is a
 * named factory, so a format can be chosen by its name.
 */
package com.mengniu.files.provider.sftp.client;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.hierynomus.sshj.userauth.keyprovider.OpenSSHKeyV1KeyFile;

import net.schmizz.sshj.common.Factory;
import net.schmizz.sshj.userauth.keyprovider.FileKeyProvider;
import net.schmizz.sshj.userauth.keyprovider.OpenSSHKeyFile;
import net.schmizz.sshj.userauth.keyprovider.PKCS8KeyFile;
import net.schmizz.sshj.userauth.keyprovider.PuTTYKeyFile;

/**
 * SFTP sign-in with a private key: the key file formats it reads, by name.
 */
public final class PublicKeyAuthentication {
    /** The factories of the key formats: PKCS8, OpenSSH, OpenSSHv1 and PuTTY. */
    public static final List<Factory.Named<FileKeyProvider>> keyProviderFactories =
            Collections.unmodifiableList(Arrays.<Factory.Named<FileKeyProvider>>asList(
                    new PKCS8KeyFile.Factory(),
                    new OpenSSHKeyFile.Factory(),
                    new OpenSSHKeyV1KeyFile.Factory(),
                    new PuTTYKeyFile.Factory()));

    /**
     * No instance can be made from outside; the class only carries the static list.
     */
    private PublicKeyAuthentication() {
    }
}
