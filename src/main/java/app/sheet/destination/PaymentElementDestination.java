/*
 * Sheet route that carries an Appearance and draws the payment element screen. getColor returns
 * the surface color of the ThemeColors the composer supplies for ThemeColorsLocal.LOCAL. Container
 * wraps the content in a ContentLambda passed to ThemeProvider.provide. Screen remembers a back
 * action before calling ElementScreen.show. The appearance is the whole state: equality, hashing,
 * toString and the parcel all derive from it, and dispose hands it to SequenceBuilder.append.
 */
package app.sheet.destination;

import android.os.Parcel;
import android.os.Parcelable;
import app.dispatch2.DelegatingAction;
import app.motion.ThemeColors;
import app.motion.ThemeColorsLocal;
import app.payment.ContentLambda;
import checks.Intrinsics;
import elements.ElementScreen;
import functions.Callback;
import lambda.ComposableLambda;
import lambda.ComposableLambdas;
import payment.dispatch.Composer;
import payment.dispatch.Slots;
import sequence.SequenceBuilder;
import styles.Appearance;
import theming.ThemeProvider;

public final class PaymentElementDestination implements PaymentSheetRoute {
   /**
    * hashCode and writeToParcel call methods on this directly, so it is expected to be non-null.
    */
   public final Appearance appearance;
   public static final Parcelable.Creator<PaymentElementDestination> CREATOR;

   public PaymentElementDestination(Appearance appearance) {
      this.appearance = appearance;
   }

   @Override
   public final long getColor(Composer composer) {
      composer.startGroup(-252909403);
      long color = ((ThemeColors) composer.consume(ThemeColorsLocal.LOCAL)).surface();
      composer.endGroup(false);
      return color;
   }

   @Override
   public final void Container(ComposableLambda content, Composer composer) {
      composer.startGroup(1625248733);
      ThemeProvider.provide(null, null, null, null, null, null, null, ComposableLambdas.composableLambda(-806558713, new ContentLambda(content, 11), composer), composer, 12582912, 127);
      composer.endGroup(false);
   }

   @Override
   public final void Screen(boolean enabled, Callback onBack, Composer composer, int changed) {
      composer.startGroup(-1859306165);
      composer.startGroup(-548047581);
      // The remembered back action is rebuilt only when onBack changed.
      int invalid = (changed & 112 ^ 48) > 32 && composer.changed(onBack) || (changed & 48) == 32 ? 1 : 0;
      // Java reads the test above as ((changed & 112) ^ 48) > 32. If onBack's bits are 0, the
      // composer is asked. At 16 the composer is not asked and invalid stays 0. At 32, (changed &
      // 48) == 32 sets invalid to 1.
      Object remembered = composer.nextSlot();
      if (invalid != 0 || remembered == Slots.Empty) {
         remembered = new DelegatingAction(onBack, 19);
         composer.updateRememberedValue(remembered);
      }
      Callback callback = (Callback) remembered;
      composer.endGroup(false);

      // changed & 14 keeps only the bits for enabled, the first parameter; show receives the
      // remembered callback, not onBack, so onBack's bits are not passed on.
      ElementScreen.show(enabled, callback, composer, changed & 14);
      composer.endGroup(false);
   }

   @Override
   public final void dispose() {
      // Receives the same appearance that equality and parceling use; LinkDestination's dispose
      // does nothing.
      SequenceBuilder.append(this.appearance);
   }

   static {
      CREATOR = (Parcelable.Creator) (new DestinationCreator(11));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaymentElementDestination)) {
         return false;
      } else {
         PaymentElementDestination destination = (PaymentElementDestination) other;
         // Two destinations are equal when Intrinsics.areEqual holds for their appearances,
         // consistent with hashCode delegating to the appearance.
         return Intrinsics.areEqual(this.appearance, destination.appearance);
      }
   }

   @Override
   public final int hashCode() {
      return this.appearance.hashCode();
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // The parcel holds only what the appearance writes for itself, with the same flags.
      this.appearance.writeToParcel(out, flags);
   }

   @Override
   public final String toString() {
      return "PaymentElement(appearance=" + this.appearance + ")";
   }
}
