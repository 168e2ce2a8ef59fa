/*
 * Error events are paired with a CardScan report from the shared ErrorReporter instance. A
 * failure's message is also written to the user-facing log, and a finished scan records completion
 * before its action goes out.
 */
package app.scanui;

import actions.ViewAction;

import kotlin.jvm.functions.Function1;

import recorder.ErrorRecorder;

import reporting.ErrorCategory;
import reporting.ErrorReporter;
import reporting.UserFacingLogger;

import scanner.CardScanListener;

import scanresult.ScanError;
import scanresult.ScanState;
import scanresult.UnexpectedFailure;

/**
 * Translates card-scan listener callbacks into view actions passed to the action handler.
 */
public final class CardScanResultHandler implements CardScanListener {
    public final Function1 actionHandler;
    public final UserFacingLogger userFacingLogger;
    public final ErrorReporter errorReporter;

    public CardScanResultHandler(Function1 viewActionHandler, UserFacingLogger userFacingLogger) {
        super();
        this.actionHandler = viewActionHandler;
        this.userFacingLogger = userFacingLogger;
        // Taken from the singleton rather than injected, so every handler reports through the same
        // ErrorReporter.
        this.errorReporter = ErrorReporter.INSTANCE;
    }

    @Override // scanner.CardScanListener
    public void onCancelled() {
        this.actionHandler.invoke(new ViewAction(new ScanState(1)));
    }

    @Override // scanner.CardScanListener
    public void onCardScanFailed(Throwable th) {
        // The action is dispatched first. Logging follows only when both th and its message are
        // non-null, and a null throwable is still forwarded inside the ScanError.
        this.actionHandler.invoke(new ViewAction(new ScanError(this.errorReporter.reportFor(ErrorCategory.CardScan), th)));
        if (th != null) {
            String m = th.getMessage();
            if (m != null) {
                this.userFacingLogger.log("Card scan check failed: " + m);
            }
        }
    }

    @Override // scanner.CardScanListener
    public void onScanFinished() {
        // Completion is recorded before the success state is dispatched, so the record call runs
        // before the handler sees the state.
        ErrorRecorder.recordCompletion(this.errorReporter, ErrorCategory.CardScan);
        this.actionHandler.invoke(new ViewAction(new ScanState(2)));
    }

    @Override // scanner.CardScanListener
    public void onScanRejected() {
        // Rejection and unavailability share the ScanError shape and differ only in the int code
        // passed: 0 here, 2 in onScanUnavailable.
        this.actionHandler.invoke(new ViewAction(new ScanError(this.errorReporter.reportFor(ErrorCategory.CardScan), 0)));
    }

    @Override // scanner.CardScanListener
    public void onScanUnavailable() {
        this.actionHandler.invoke(new ViewAction(new ScanError(this.errorReporter.reportFor(ErrorCategory.CardScan), 2)));
    }

    @Override // scanner.CardScanListener
    public void onUnexpectedError(Throwable th) {
        this.actionHandler.invoke(new ViewAction(new UnexpectedFailure(th)));
    }
}
