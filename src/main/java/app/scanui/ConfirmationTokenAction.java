/*
 * Bridges a payment event to a view-action handler: each onEvent call passes a new
 * ConfirmationTokenRequest to the handler given at construction.
 */
package app.scanui;

import app.dialog.ConfirmationTokenRequest;
import app.events.PaymentEventListener;
import app.lang.NullChecks;

import kotlin.jvm.functions.Function1;

import com.stripe.android.networking.PaymentAnalyticsEvent;

public final class ConfirmationTokenAction implements PaymentEventListener {
    public final Function1 viewActionHandler;

    public ConfirmationTokenAction(Function1 viewActionHandler) {
        // Rejects a null handler up front, so onEvent can invoke it without a check.
        NullChecks.checkNotNullParameter(viewActionHandler, "viewActionHandler");
        this.viewActionHandler = viewActionHandler;
    }

    @Override
    public final void onEvent() {
        PaymentAnalyticsEvent paymentAnalyticsEvent = PaymentAnalyticsEvent.ConfirmationTokenCreate;
        this.viewActionHandler.invoke(new ConfirmationTokenRequest());
    }
}
