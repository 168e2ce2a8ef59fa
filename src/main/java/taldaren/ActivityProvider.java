/*
 * Supplies one of two objects from the activity on demand, chosen by index: its view model store
 * for 0, and its default view model creation extras for any other value.
 */
package taldaren;

import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final int index;
    public final FinancialConnectionsSheetLiteActivity activity;

    public ActivityProvider(FinancialConnectionsSheetLiteActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.getViewModelStore();
            // Any index other than 0, for example 1 or 5, lands here.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
