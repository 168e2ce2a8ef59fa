/*
 * Provider whose get returns a value chosen by index, building new objects for indexes 0 and 6 on
 * each call.
 */
package navigation;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import s5.l;

public final class ServiceProvider implements M9.d_2 {

    public final int index;

    public ServiceProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object get() {
        // Indexes 1, 4 and 5 give Boolean.FALSE; 3 passes the shared I6.a_2.b to l.B before
        // returning it; any other value, negative or above 7, falls to the default.
        switch (this.index) {
            case 0:
                return new NavigationChannelHolder();
            case 1:
                return Boolean.FALSE;
            case 2:
                return ea.d_2.K("PaymentElement.Autocomplete");
            case 3: {
                I6.a_2 instance = I6.a_2.b;
                l.B(instance);
                return instance;
            }
            case 4:
                return Boolean.FALSE;
            case 5:
                return Boolean.FALSE;
            case 6:
                return new t8.a_2();
            case 7:
                return EventReporter.Mode.Complete;
            default:
                return ea.d_2.K("PaymentSheet");
        }
    }
}
