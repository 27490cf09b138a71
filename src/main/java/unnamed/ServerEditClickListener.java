/*
 * One click handler used for several buttons of the SMB server edit fragment, where the action
 * code set at construction chooses what a click does. Action 0 saves at once when an existing
 * server is being edited. For a new server, it starts a connection check only if the view model's
 * current state is an ErrorResult. Action 1 only closes the screen. Any other code deletes the
 * server being edited, or saves a new one when none is being edited. Every save or delete sets an
 * OK result before finishing, and when createServer returns null nothing is saved and the screen
 * stays open.
 */
package unnamed;

import android.view.View;

import com.mengniu.files.storage.EditSmbServerFragment;
import com.mengniu.files.storage.ServerEditViewModel;
import com.mengniu.files.storage.SmbServer;

public final class ServerEditClickListener implements View.OnClickListener {
    public final int action;
    public final EditSmbServerFragment fragment;

    /**
     * The action code is fixed per button; values other than 0 and 1 all take the default branch.
     */
    public ServerEditClickListener(EditSmbServerFragment editSmbServerFragment, int action) {
        this.action = action;
        this.fragment = editSmbServerFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EditSmbServerFragment editSmbServerFragment = this.fragment;
        switch (i) {
            case 0: {
                ServerEditViewModel stateHolder = editSmbServerFragment.viewModel;
                if (editSmbServerFragment.getArgs().server != null) {
                    SmbServer server = editSmbServerFragment.createServer();
                    if (server != null) {
                        CoroutineLauncher.saveServer(server);
                        ByteStrings.setResultOk(editSmbServerFragment);
                        ByteStrings.finish(editSmbServerFragment);
                    }
                } else {
                    // The current state comes from the view model's state flow, and a null state
                    // throws here. Only an ErrorResult state starts a check; in any other state
                    // the click does nothing.
                    EditResult editResult = (EditResult) stateHolder.stateFlow.getValue();
                    editResult.getClass();
                    if (editResult instanceof ErrorResult) {
                        SmbServer server = editSmbServerFragment.createServer();
                        if (server != null) {
                            ServerEditViewModel serverEditState = stateHolder;
                            // The check runs as a ServerConnectCoroutine in the view model's
                            // scope, so it continues after this handler returns and its outcome
                            // reaches the view model, not this listener.
                            CoroutineLauncher.launch(ByteStrings.getViewModelScope(serverEditState), null, null, new ServerConnectCoroutine(serverEditState, server, null, 3), 3);
                        }
                    }
                }
                return;
            }
            case 1:
                ByteStrings.finish(editSmbServerFragment);
                return;
            default:
                // When the fragment's arguments name a server, that server is removed; otherwise
                // the form's contents are saved as a new server.
                if (editSmbServerFragment.getArgs().server != null) {
                    SmbServer smbServer = editSmbServerFragment.getArgs().server;
                    smbServer.getClass();
                    CoroutineLauncher.removeServer(smbServer);
                    ByteStrings.setResultOk(editSmbServerFragment);
                    ByteStrings.finish(editSmbServerFragment);
                } else {
                    SmbServer server = editSmbServerFragment.createServer();
                    if (server != null) {
                        CoroutineLauncher.saveServer(server);
                        ByteStrings.setResultOk(editSmbServerFragment);
                        ByteStrings.finish(editSmbServerFragment);
                    }
                }
                return;
        }
    }
}
