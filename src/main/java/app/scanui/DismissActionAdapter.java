/*
 * Forwards each dismiss callback to the supplied handler as the shared DismissAction singleton, so
 * every dismissal passes the same object rather than a new one.
 */
package app.scanui;

import actions.DismissAction;

import kotlin.jvm.functions.Function1;

import listeners.DismissListener;

public final class DismissActionAdapter implements DismissListener {
    public final Function1 actionHandler;

    public DismissActionAdapter(Function1 viewActionHandler) {
        super();
        this.actionHandler = viewActionHandler;
    }

    @Override // listeners.DismissListener
    public void onDismiss() {
        this.actionHandler.invoke(DismissAction.INSTANCE);
    }
}
