/*
 * Lays out the controls every server form shares, reads the server being edited from the fragment
 * arguments, and routes button presses by action number. Subclasses add their fields and supply
 * createServer and getConnectKind. onAction either saves or removes at once, or starts a
 * connection test on the view model's scope. onServerState turns each test state into progress,
 * status text, saving, or readiness to retry. A test can start only while the state flow holds an
 * ErrorResult, which is both the initial value and the one set again after a failure.
 */
package com.mengniu.files.storage;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mengniu.files.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionFailedResult;
import unnamed.BaseFragment;
import unnamed.ByteStrings;
import unnamed.CoroutineLauncher;
import unnamed.EditResult;
import unnamed.ErrorResult;
import unnamed.FragmentCoroutine;
import unnamed.IntentHelper;
import unnamed.ServerConnectCoroutine;
import unnamed.SuccessResult;

/**
 * The part that the SMB, FTP, SFTP and WebDAV server edit screens share: the buttons (for a new server "connect and
 * add", "cancel", "add"; for a saved one "save", "cancel", "remove"), the connection test's progress and its outcome.
 * A test that succeeds saves the new server and closes the screen; one that fails shows the server's error and lets
 * the user try again.
 */
public abstract class ServerEditFragment<S extends ServerStorage> extends BaseFragment {
    /**
     * Created with the fragment rather than through a provider, so it lives exactly as long as
     * this fragment instance.
     */
    public final ServerEditViewModel viewModel = new ServerEditViewModel();
    public ProgressBar connectProgress;
    public TextView connectStatus;
    public Button saveButton;
    public Button cancelButton;
    public Button removeButton;

    /** The server being edited, null for a new one; carried as its JSON. */
    public static final class Args<S extends ServerStorage> implements Parcelable {
        /**
         * Rebuilds the server from the JSON string that writeToParcel wrote; a null string gives
         * Args with no server.
         */
        public static final Parcelable.Creator<Args> CREATOR = new Parcelable.Creator<Args>() {
            @Override
            public Args createFromParcel(Parcel source) {
                String json = source.readString();
                try {
                    return new Args(json == null ? null : (ServerStorage) Storage.fromJson(new JSONObject(json)));
                } catch (JSONException e) {
                    // Unparseable JSON ends unparcelling with IllegalArgumentException.
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public Args[] newArray(int size) {
                return new Args[size];
            }
        };

        public final S server;

        public Args(S server) {
            this.server = server;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            try {
                dest.writeString(server == null ? null : server.toJson().toString());
            } catch (JSONException e) {
                // writeToParcel cannot throw checked exceptions, so a serialization error becomes
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public Args<S> getArgs() {
        Args<S> args = (Args<S>) IntentHelper.getArgs(this, Args.class);
        // Missing arguments count as Args with no server, so the form opens in add mode.
        return args != null ? args : new Args<>(null);
    }

    /** The server the form describes, or null with the missing field showing its error. */
    public abstract S createServer();

    /** The case of ServerConnectCoroutine that tests this kind of server. */
    public abstract int getConnectKind();

    /** An edited server keeps the id of the one it replaces. */
    public S keepId(S server) {
        S edited = getArgs().server;
        if (edited != null) {
            // Copied onto the new object so that saving an edit keeps the stored server's id
            // instead of the fresh random one each ServerStorage gets.
            server.id = edited.id;
        }
        return server;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.edit_server_fragment, container, false);
        connectProgress = view.findViewById(R.id.connectProgress);
        connectStatus = view.findViewById(R.id.connectStatus);
        saveButton = view.findViewById(R.id.saveButton);
        cancelButton = view.findViewById(R.id.cancelButton);
        removeButton = view.findViewById(R.id.removeButton);
        boolean editing = getArgs().server != null;
        saveButton.setText(editing ? R.string.storage_edit_save : R.string.storage_edit_connect_and_add);
        removeButton.setText(editing ? R.string.storage_edit_remove : R.string.storage_edit_add);
        // Action numbers 0, 1 and 2 match onAction and any subclass handler, such as the SMB
        // screen's.
        saveButton.setOnClickListener(createClickListener(0));
        cancelButton.setOnClickListener(createClickListener(1));
        removeButton.setOnClickListener(createClickListener(2));
        return view;
    }

    /** The handler of a button: 0 save or connect, 1 cancel, 2 remove or add. */
    public View.OnClickListener createClickListener(int action) {
        return v -> onAction(action);
    }

    /** What ServerEditClickListener does for the SMB screen, for the screen's own kind of server. */
    public void onAction(int action) {
        S edited = getArgs().server;
        // Cancel closes without setting a result.
        if (action == 1) {
            ByteStrings.finish(this);
            return;
        }
        // With a saved server, action 2 is remove: it deletes the server, reports OK and closes.
        if (edited != null && action != 0) {
            CoroutineLauncher.removeServer(edited);
            ByteStrings.setResultOk(this);
            ByteStrings.finish(this);
            return;
        }
        // For a new server, action 0 is connect and add. It starts a test only while the flow
        // holds ErrorResult. A missing host leaves the error on its field and starts nothing.
        if (edited == null && action == 0) {
            if (viewModel.stateFlow.getValue() instanceof ErrorResult) {
                S server = createServer();
                if (server != null) {
                    CoroutineLauncher.launch(ByteStrings.getViewModelScope(viewModel), null, null,
                            new ServerConnectCoroutine(viewModel, server, null, getConnectKind()), 3);
                }
            }
            return;
        }
        // Reached by save on an edited server and by add on a new one, which stores the form
        // without testing it.
        S server = createServer();
        if (server != null) {
            CoroutineLauncher.saveServer(server);
            ByteStrings.setResultOk(this);
            ByteStrings.finish(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every state of the view model is applied to the screen while the view lives (FragmentCoroutine cases 1-4).
        int caseIndex = this instanceof EditFtpServerFragment ? 1 : this instanceof EditSftpServerFragment ? 2
                : this instanceof EditSmbServerFragment ? 3 : 4;
        // caseIndex picks the FragmentCoroutine case by subclass, and any other subclass gets 4.
        // The coroutine uses the view's lifecycle owner, so each onViewCreated starts work tied to
        // that view.
        CoroutineLauncher.launch(IntentHelper.getLifecycleScope(getViewLifecycleOwner()), null, null,
                new FragmentCoroutine(this, null, caseIndex), 3);
    }

    /**
     * Shows the connection test: progress while connecting, then success or the server's error. A server that
     * connected is saved and the screen closes; after an error the test is ready to run again, the error staying
     * shown.
     */
    public void onServerState(ServerConnectState state) {
        // Progress shows and save is disabled only while connecting, so the save button cannot
        // start a second test meanwhile.
        connectProgress.setVisibility(state.status == ServerConnectState.CONNECTING ? View.VISIBLE : View.GONE);
        saveButton.setEnabled(state.status != ServerConnectState.CONNECTING);
        switch (state.status) {
            case ServerConnectState.CONNECTING:
                connectStatus.setText(R.string.server_connect_connecting);
                break;
            case ServerConnectState.CONNECTED:
                connectStatus.setText(R.string.server_connect_success);
                // Saving and closing happen only when the state is a SuccessResult carrying the
                // tested ServerStorage; any other CONNECTED state just shows success.
                if (state instanceof SuccessResult && ((EditResult) state).argument instanceof ServerStorage) {
                    CoroutineLauncher.saveServer((ServerStorage) ((EditResult) state).argument);
                    ByteStrings.setResultOk(this);
                    ByteStrings.finish(this);
                }
                break;
            case ServerConnectState.FAILED:
                // Falls back to toString when the error has no localized message.
                String message = state.error.getLocalizedMessage();
                connectStatus.setText(getString(R.string.server_connect_failed,
                        message != null ? message : state.error.toString()));
                // Resetting to ErrorResult lets onAction start a new test while the failure text
                // stays shown.
                if (state instanceof ActionFailedResult) {
                    viewModel.stateFlow.setValue(new ErrorResult());
                }
                break;
            default:
                break;
        }
    }
}
