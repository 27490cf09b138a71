package com.mengniu.files.filejob;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mengniu.files.R;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;

import unnamed.BaseFragment;
import unnamed.IntentHelper;

/**
 * The dialog that tells of a file job's error.
 */
public class FileJobErrorDialogFragment extends BaseFragment {
    public final FileJobErrorViewModel viewModel = new FileJobErrorViewModel();
    public TextView errorTitle;
    public TextView errorMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.file_job_error_dialog, container, false);
        errorTitle = view.findViewById(R.id.errorTitle);
        errorMessage = view.findViewById(R.id.errorMessage);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every state of the view model is applied to the dialog while the view lives.
        FlowKt.launchIn(FlowKt.onEach(viewModel.stateFlow, (state, continuation) -> {
            onErrorState(state);
            return Unit.INSTANCE;
        }), IntentHelper.getLifecycleScope(getViewLifecycleOwner()));
    }

    /** Shows the error's title and message. */
    public void onErrorState(FileJobErrorState state) {
        errorTitle.setText(state.title);
        errorMessage.setText(state.message);
    }
}
