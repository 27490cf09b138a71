/*
 * Adds the SFTP fields above the shared controls, fills them from the server being edited, and
 * turns them back into an SftpServer. The authentication type text decides which of the password
 * and private key fields is visible and whose text becomes the saved secret. A saved key is
 * recognized by its PEM header, the same test ServerConnector uses to choose key login. The load
 * button starts a document picker from the activity, EditSftpServerActivity passes the result to
 * loadPrivateKey, and that launches ServerConnectCoroutine's case 2.
 */
package com.mengniu.files.storage;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mengniu.files.R;

import java.net.URI;

import java8.nio.file.Paths;
import unnamed.ByteStrings;
import unnamed.ContentUri;
import unnamed.CoroutineLauncher;
import unnamed.ServerConnectCoroutine;
import unnamed.SftpTextWatcher;

/**
 * The screen that adds or edits a SFTP storage: host, port, path, user, and either a password or a private key,
 * chosen by the authentication type.
 */
public class EditSftpServerFragment extends ServerEditFragment<SftpServer> {
    /**
     * getAuthType returns these values, and onAuthTypeChanged compares against them to choose the
     * visible secret field.
     */
    public static final int AUTH_TYPE_PASSWORD = 0;
    public static final int AUTH_TYPE_PUBLIC_KEY = 1;

    public EditText hostEdit;
    public EditText portEdit;
    public EditText pathEdit;
    public EditText usernameEdit;
    public EditText authenticationTypeEdit;
    public EditText passwordEdit;
    public EditText privateKeyEdit;
    public View loadPrivateKeyButton;

    /** The request code of the key file picker, whose result the activity hands to loadPrivateKey. */
    public static final int REQUEST_CODE_PRIVATE_KEY = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup view = (ViewGroup) super.onCreateView(inflater, container);
        View fields = inflater.inflate(R.layout.edit_sftp_server_fields, view, false);
        // Index 0 places the fields before the views the base layout already holds.
        view.addView(fields, 0);
        hostEdit = fields.findViewById(R.id.hostEdit);
        portEdit = fields.findViewById(R.id.portEdit);
        pathEdit = fields.findViewById(R.id.pathEdit);
        usernameEdit = fields.findViewById(R.id.usernameEdit);
        authenticationTypeEdit = fields.findViewById(R.id.authenticationTypeEdit);
        passwordEdit = fields.findViewById(R.id.passwordEdit);
        privateKeyEdit = fields.findViewById(R.id.privateKeyEdit);
        loadPrivateKeyButton = fields.findViewById(R.id.loadPrivateKeyButton);
        // Any openable document of any type can be picked. Because it is started through the
        // activity, the result lands in EditSftpServerActivity.onActivityResult.
        loadPrivateKeyButton.setOnClickListener(v -> requireActivity().startActivityForResult(
                new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"),
                REQUEST_CODE_PRIVATE_KEY));
        hostEdit.addTextChangedListener(new SftpTextWatcher(this, 0));
        portEdit.addTextChangedListener(new SftpTextWatcher(this, 1));
        usernameEdit.addTextChangedListener(new SftpTextWatcher(this, 2));
        authenticationTypeEdit.addTextChangedListener(new SftpTextWatcher(this, 3));
        SftpServer server = getArgs().server;
        if (server != null) {
            hostEdit.setText(server.host);
            // Port -1, the default, shows as an empty field, which createServer maps back to -1.
            portEdit.setText(server.port == -1 ? "" : String.valueOf(server.port));
            pathEdit.setText(server.path);
            usernameEdit.setText(server.username);
            // A saved secret that is a private key (as ServerConnector tells them apart) shows under public key.
            boolean key = server.password != null && server.password.startsWith("-----BEGIN");
            authenticationTypeEdit.setText(key ? R.string.storage_edit_sftp_authentication_type_public_key
                    : R.string.storage_edit_sftp_authentication_type_password);
            (key ? privateKeyEdit : passwordEdit).setText(server.password);
        }
        // Runs after filling so that the visible field matches the loaded type. With no saved
        // server, the type field's initial text decides.
        onAuthTypeChanged(getAuthType());
        return view;
    }

    /** An edit clears the errors the last validation showed. */
    public static void onInputChanged(EditSftpServerFragment fragment) {
        fragment.hostEdit.setError(null);
        fragment.portEdit.setError(null);
        fragment.usernameEdit.setError(null);
    }

    /** The authentication type the form names: the public key one, else the password. */
    public int getAuthType() {
        String text = authenticationTypeEdit.getText().toString();
        // Only an exact match counts as public key; empty or any other text, such as a partly
        // typed label, means password.
        return text.equals(getString(R.string.storage_edit_sftp_authentication_type_public_key)) ? AUTH_TYPE_PUBLIC_KEY
                : AUTH_TYPE_PASSWORD;
    }

    /** Shows the password field for password authentication and the private key field for a public key. */
    public void onAuthTypeChanged(int authType) {
        passwordEdit.setVisibility(authType == AUTH_TYPE_PASSWORD ? View.VISIBLE : View.GONE);
        privateKeyEdit.setVisibility(authType == AUTH_TYPE_PUBLIC_KEY ? View.VISIBLE : View.GONE);
        // The load button copies the key field's visibility, so it shows only for public key.
        loadPrivateKeyButton.setVisibility(privateKeyEdit.getVisibility());
    }

    /** Reads the chosen key file into the private key field (ServerConnectCoroutine's load, shown by SftpCoroutine). */
    public void loadPrivateKey(Uri uri) {
        // The content Uri's string is parsed as a java.net.URI so that Paths can map it to a
        // ContentUri path.
        ContentUri path = Paths.INSTANCE.getPath(URI.create(uri.toString()));
        CoroutineLauncher.launch(ByteStrings.getViewModelScope(viewModel), null, null,
                new ServerConnectCoroutine(viewModel, path, null, 2), 3);
    }

    /** The server the form describes, or null with the host field showing its error when the host is missing. */
    @Override
    public SftpServer createServer() {
        String host = hostEdit.getText().toString().trim();
        // Only the host is required; username, path and secret may be empty.
        if (host.isEmpty()) {
            hostEdit.setError(getString(R.string.storage_edit_sftp_host_error_empty));
            return null;
        }
        String portText = portEdit.getText().toString().trim();
        // An empty port becomes -1. Any other text goes through Integer.parseInt, which throws
        // NumberFormatException if it is not a decimal int.
        int port = portText.isEmpty() ? -1 : Integer.parseInt(portText);
        // The hidden field's text is left out, so switching the type before saving drops the other
        // secret.
        String secret = getAuthType() == AUTH_TYPE_PUBLIC_KEY ? privateKeyEdit.getText().toString()
                : passwordEdit.getText().toString();
        // The empty custom name makes the name fall back to user@host, and keepId gives an edited
        // server its old id.
        return keepId(new SftpServer(host, port, usernameEdit.getText().toString(), secret, pathEdit.getText().toString(), ""));
    }

    @Override
    public int getConnectKind() {
        return 1;
    }
}
