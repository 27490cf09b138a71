/*
 * Holds the error dialog's current state in a state flow that starts with an empty title and
 * message.
 */
package com.mengniu.files.filejob;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The file job error dialog's view model: the error it shows.
 */
public class FileJobErrorViewModel {
    public final MutableStateFlow<FileJobErrorState> stateFlow =
            StateFlowKt.MutableStateFlow(new FileJobErrorState("", ""));
}
