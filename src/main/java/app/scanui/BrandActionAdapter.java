/*
 * Turns each brand-selection callback into a BrandSelected action carrying the chosen payment
 * method code, and hands it to the supplied handler function as the selection happens.
 */
package app.scanui;

import actions.BrandSelected;

import kotlin.jvm.functions.Function1;

import listeners.BrandActionListener;

import parcel.creators.PaymentMethodCode;

public final class BrandActionAdapter implements BrandActionListener {
    public final Function1 actionHandler;

    public BrandActionAdapter(Function1 viewActionHandler) {
        super();
        this.actionHandler = viewActionHandler;
    }

    @Override // listeners.BrandActionListener
    public void onBrandSelected(PaymentMethodCode paymentMethodCode) {
        this.actionHandler.invoke(new BrandSelected(paymentMethodCode));
    }
}
