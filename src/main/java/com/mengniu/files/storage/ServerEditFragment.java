package com.mengniu.files.storage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mengniu.files.R;

import unnamed.BaseFragment;
import unnamed.CoroutineLauncher;
import unnamed.FragmentCoroutine;
import unnamed.IntentHelper;

/**
 * The part that the SMB, FTP and WebDAV server edit screens share: the connection test's progress and its outcome.
 */
public abstract class ServerEditFragment extends BaseFragment {
    public final ServerEditViewModel viewModel = new ServerEditViewModel();
    public ProgressBar connectProgress;
    public TextView connectStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.edit_server_fragment, container, false);
        connectProgress = view.findViewById(R.id.connectProgress);
        connectStatus = view.findViewById(R.id.connectStatus);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every state of the view model is applied to the screen while the view lives (FragmentCoroutine cases 1-4).
        int caseIndex = this instanceof EditFtpServerFragment ? 1 : this instanceof EditSftpServerFragment ? 2
                : this instanceof EditSmbServerFragment ? 3 : 4;
        CoroutineLauncher.launch(IntentHelper.getLifecycleScope(getViewLifecycleOwner()), null, null,
                new FragmentCoroutine(this, null, caseIndex), 3);
    }

    /** Shows the connection test: progress while connecting, then success or the server's error. */
    public void onServerState(ServerConnectState state) {
        connectProgress.setVisibility(state.status == ServerConnectState.CONNECTING ? View.VISIBLE : View.GONE);
        switch (state.status) {
            case ServerConnectState.CONNECTING:
                connectStatus.setText(R.string.server_connect_connecting);
                break;
            case ServerConnectState.CONNECTED:
                connectStatus.setText(R.string.server_connect_success);
                break;
            case ServerConnectState.FAILED:
                String message = state.error.getLocalizedMessage();
                connectStatus.setText(getString(R.string.server_connect_failed,
                        message != null ? message : state.error.toString()));
                break;
            default:
                connectStatus.setText(null);
                break;
        }
    }
}
