/*
 * Parcelable route contract: getColor picks a color, Container wraps content, Screen draws with
 * enabled and onBack, dispose is route-specific.
 */
package app.sheet.destination;

import android.os.Parcelable;
import functions.Callback;
import lambda.ComposableLambda;
import payment.dispatch.Composer;

public interface PaymentSheetRoute extends Parcelable {
   void Container(ComposableLambda content, Composer composer);

   void Screen(boolean enabled, Callback onBack, Composer composer, int changed);

   long getColor(Composer composer);

   void dispose();
}
