/*
 * Adds the host form's fields above the shared controls, fills them from the server being edited,
 * and on save turns them into a server through the subclass's newServer. onCreateView and
 * createServer both read getArgs, so an edit screen shows the saved server's values and keeps its
 * id.
 */
package com.mengniu.files.storage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mengniu.files.R;

/**
 * The form of the SMB, FTP and WebDAV screens: host, port, path, user and password, filled from the server being
 * edited. A missing host is refused.
 */
public abstract class HostServerEditFragment<S extends ServerStorage> extends ServerEditFragment<S> {
    public EditText hostEdit;
    public EditText portEdit;
    public EditText pathEdit;
    public EditText usernameEdit;
    public EditText passwordEdit;

    /** The server of this screen's kind; port -1 for the scheme's default. */
    public abstract S newServer(String host, int port, String username, String password, String path);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup view = (ViewGroup) super.onCreateView(inflater, container);
        View fields = inflater.inflate(R.layout.edit_server_fields, view, false);
        // Index 0 places the fields before the views the base layout already holds.
        view.addView(fields, 0);
        hostEdit = fields.findViewById(R.id.hostEdit);
        portEdit = fields.findViewById(R.id.portEdit);
        pathEdit = fields.findViewById(R.id.pathEdit);
        usernameEdit = fields.findViewById(R.id.usernameEdit);
        passwordEdit = fields.findViewById(R.id.passwordEdit);
        S server = getArgs().server;
        if (server != null) {
            hostEdit.setText(server.host);
            // Port -1, the default, shows as an empty field, and createServer maps an empty field
            // back to -1.
            portEdit.setText(server.port == -1 ? "" : String.valueOf(server.port));
            pathEdit.setText(server.path);
            usernameEdit.setText(server.username);
            passwordEdit.setText(server.password);
        }
        return view;
    }

    @Override
    public S createServer() {
        String host = hostEdit.getText().toString().trim();
        if (host.isEmpty()) {
            hostEdit.setError(getString(R.string.storage_edit_host_error_empty));
            return null;
        }
        String portText = portEdit.getText().toString().trim();
        // Text that is not a decimal int makes Integer.parseInt throw NumberFormatException.
        int port = portText.isEmpty() ? -1 : Integer.parseInt(portText);
        // Username, password and path are passed untrimmed, while host and port are trimmed.
        return keepId(newServer(host, port, usernameEdit.getText().toString(), passwordEdit.getText().toString(),
                pathEdit.getText().toString()));
    }
}
