package com.mengniu.files.storage;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A server edit screen's view model: the state of its connection test.
 */
public class ServerEditViewModel {
    public final MutableStateFlow<ServerConnectState> stateFlow =
            StateFlowKt.MutableStateFlow(new ServerConnectState(ServerConnectState.IDLE, null));
}
