/*
 * Turns each callback value into an event for handler.onEvent, with kind choosing the event type.
 * Kind 0 wraps a CardBrandChoice in CardBrandSelected, kind 1 wraps a String in TextChanged, and
 * any other value wraps an Action in ActionSelected. A null argument fails the not-null check
 * before any event is built, and every call returns Unit.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Wraps each callback value in an event and passes it to the handler.
public final class ResultDispatcher implements Function1 {
    public final int kind;
    public final ConnectionArgs handler;

    public ResultDispatcher(ConnectionArgs handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // An argument of the wrong type for the kind throws ClassCastException here,
                // before the null check.
                CardBrandChoice choice = (CardBrandChoice) arg;
                Intrinsics.checkNotNullParameter(choice, "it");
                CardBrandSelected event = new CardBrandSelected(choice);
                handler.onEvent(event);
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                TextChanged event = new TextChanged(text);
                handler.onEvent(event);
                return Unit.INSTANCE;
            }
            default: {
                Action action = (Action) arg;
                Intrinsics.checkNotNullParameter(action, "it");
                ActionSelected event = new ActionSelected(action);
                handler.onEvent(event);
                return Unit.INSTANCE;
            }
        }
    }
}
