/*
 * Holds one static connection test per protocol, each built from a server object. A method returns
 * normally only when the connection works and releases what it opened on both paths. Any error
 * propagates as an exception.
 */
package com.mengniu.files.storage;

import java.io.IOException;
import java.util.Collections;

import net.schmizz.sshj.SSHClient;
import net.schmizz.sshj.transport.verification.PromiscuousVerifier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import unnamed.Authenticator;
import unnamed.DavResource;
import unnamed.FtpClientSession;
import unnamed.FtpReplies;
import unnamed.ServerRegistry;
import unnamed.SftpClient;
import unnamed.SmbSession;
import unnamed.SmbSessions;

/**
 * The connection tests of the server edit screens: each logs in to the server with the form's account, opens the
 * protocol (and the path where the protocol lets it be checked), and closes again. A failure throws the server's
 * error.
 */
public final class ServerConnector {
    private ServerConnector() {
    }

    /** Logs in to the FTP server and changes to the path. */
    public static void connectFtp(FtpServer server) throws IOException {
        FtpClientSession session = new FtpClientSession();
        // Port -1 means FTP's default 21. The session connects before the try, so a failed connect
        // has nothing to disconnect.
        session.connect(server.host, server.port == -1 ? 21 : server.port);
        try {
            // A null or empty username logs in as anonymous with whatever password is saved.
            String username = server.username == null || server.username.isEmpty() ? "anonymous" : server.username;
            if (!session.login(username, server.password)) {
                // Reached when login or the directory change is refused; the finally still
                // disconnects.
                FtpReplies.fail(session);
            }
            if (server.path != null && !server.path.isEmpty() && !session.changeWorkingDirectory(server.path)) {
                FtpReplies.fail(session);
            }
            session.logout();
        } finally {
            session.disconnect();
        }
    }

    /**
     * Logs in to the SSH server, with the private key when the secret is one, else with the password, and starts
     * SFTP there.
     */
    public static void connectSftp(SftpServer server) throws IOException {
        // Try-with-resources closes the SSH client whether connect, login or the SFTP start fails.
        try (SSHClient ssh = new SSHClient()) {
            // The form has no place to confirm a host key, so any key is accepted.
            ssh.addHostKeyVerifier(new PromiscuousVerifier());
            ssh.connect(server.host, server.port == -1 ? 22 : server.port);
            // A null password is tried as an empty one.
            String secret = server.password == null ? "" : server.password;
            // A PEM header marks the secret as key text, loaded with no separate public key and no
            // passphrase.
            if (secret.startsWith("-----BEGIN")) {
                ssh.authPublickey(server.username, ssh.loadKeys(secret, null, null));
            } else {
                ssh.authPassword(server.username, secret);
            }
            // Opening and closing the SFTP client checks that the server offers the subsystem
            // after login.
            new SftpClient(ssh).close();
        }
    }

    /** Opens an SMB session with the server's account, the server being known to the client while it does. */
    public static void connectSmb(SmbServer server) throws IOException {
        // The client finds passwords in the registry of known servers; it is set once, as the client asks.
        if (SmbSessions.authenticator == null) {
            SmbSessions.authenticator = new ServerRegistry();
        }
        // The list is locked for each add and remove. The server stays in it only while this test
        // runs, and the finally removes it even when connect or logoff throws.
        synchronized (ServerRegistry.servers) {
            ServerRegistry.servers.add(server);
        }
        try {
            SmbSession session = SmbSessions.connect(server.authority);
            session.logoff();
        } finally {
            synchronized (ServerRegistry.servers) {
                ServerRegistry.servers.remove(server);
            }
        }
    }

    /** Asks the WebDAV server for the path's properties, with the server's account. */
    public static void connectWebDav(WebDavServer server) throws Exception {
        // One object acts both as an interceptor and as OkHttp's authenticator, so it applies to
        // every request and also to a 401 challenge.
        Authenticator authenticator = server.authentication.createAuthenticator(server.authority);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(authenticator).authenticator(authenticator)
                .build();
        HttpUrl.Builder url = new HttpUrl.Builder().scheme("http").host(server.host);
        if (server.port != -1) {
            url.port(server.port);
        }
        // One leading slash is dropped before adding segments; for "/dav/files" the segments dav
        // and files are added. A null or empty path leaves the bare host.
        String path = server.path == null ? "" : server.path.startsWith("/") ? server.path.substring(1) : server.path;
        if (!path.isEmpty()) {
            url.addPathSegments(path);
        }
        // PROPFIND with depth 0 and an empty property list asks only about the path itself, and
        // any failure is thrown to the caller.
        new DavResource(client, url.build()).propfind(0, Collections.emptyList());
    }
}
