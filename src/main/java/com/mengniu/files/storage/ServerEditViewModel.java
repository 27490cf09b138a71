/*
 * Holds the state flows and the coroutine scope that a server edit screen and its connection
 * coroutines share.
 */
package com.mengniu.files.storage;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ErrorResult;
import unnamed.IntentHelper;

/**
 * A server edit screen's view model: the state of its connection test (ready at first), the state of loading a
 * private key file (SFTP), and the main-thread scope the tests run in.
 */
public class ServerEditViewModel {
    /**
     * ErrorResult is the ready state: onAction starts a test only while this flow holds one.
     */
    public final MutableStateFlow<ServerConnectState> stateFlow = StateFlowKt.MutableStateFlow(new ErrorResult());
    public final MutableStateFlow<ServerConnectState> loadState = StateFlowKt.MutableStateFlow(new ErrorResult());
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later tests can still
     * launch.
     */
    public final CoroutineScope viewModelScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(IntentHelper.MAIN));
}
