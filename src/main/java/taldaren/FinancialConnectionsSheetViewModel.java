/*
 * Backs the sheet screen. On creation it reads the sheet arguments saved under a fixed key, sets
 * up an event stream with a read-only view for observers and a pending-event holder that starts
 * empty, then launches the initialization task on the given work context. Errors are logged and
 * then handed to a separate task launched in the same view model scope, so both tasks end when the
 * view model is cleared.
 */
package taldaren;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineBuilders;
import coroutines.WorkContext;

import flows.EventFlow;
import flows.MutableStateFlow;
import flows.ReadOnlyEventFlow;
import flows.StateFlowFactory;

import handlers.ResultHandler;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import sheet.SheetArgs;

import tasks.SuspendTask;

public final class FinancialConnectionsSheetViewModel extends ViewModel {
    public final SheetArgs args;
    public final Logger logger;
    /**
     * Exposed to observers only through the read-only wrapper held in state.
     */
    public final EventFlow mutableState;
    public final MutableStateFlow pendingEvent;
    public final ReadOnlyEventFlow state;
    public final ResultHandler resultHandler;
    public final WorkContext workContext;

    public FinancialConnectionsSheetViewModel(Logger logger, SavedStateHandle savedStateHandle, ResultHandler resultHandler, WorkContext workContext, String initValue) {
        super();
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(workContext, "workContext");
        this.logger = logger;
        this.resultHandler = resultHandler;
        this.workContext = workContext;
        // The key must match the extra the intent factory writes; without it the constructor
        // throws IllegalStateException and no task starts.
        SheetArgs sheetArgs = (SheetArgs) savedStateHandle.get("FinancialConnectionsSheetActivityArgs");
        if (sheetArgs != null) {
            this.args = sheetArgs;
            this.mutableState = StateFlowFactory.mutableSharedFlow(0, 0, null, 7);
            this.state = new ReadOnlyEventFlow(this.mutableState);
            this.pendingEvent = StateFlowFactory.mutableStateFlow(null);
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), workContext, null, new InitializeTask(this, initValue, null), 2);
            return;
        }
        throw new IllegalStateException("Missing arguments");
    }

    public final void handleError(String message, Throwable error) {
        this.logger.error(message, error);
        // The log call runs synchronously first; the follow-up task then runs in the view model
        // scope.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new SuspendTask(this, error, null, 13), 3);
    }
}
