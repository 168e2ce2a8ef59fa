/*
 * Singleton sheet route with no state of its own. getColor returns the background of the
 * ButtonColors the composer supplies for ButtonDefaults.LOCAL_COLORS. Container hands the content
 * to ButtonDefaults.provide inside a ContentLambda. Screen builds a HeaderConfig and a remembered
 * back action and passes both to LazyFactory.create. Each startGroup in these methods is closed by
 * an endGroup before returning. Equality, hashing, toString and parceling are fixed, so any two
 * instances behave alike.
 */
package app.sheet.destination;

import android.os.Parcel;
import android.os.Parcelable;
import app.dispatch2.DelegatingAction;
import app.payment.ContentLambda;
import buttons.ButtonColors;
import buttons.ButtonDefaults;
import factory.LazyFactory;
import functions.Callback;
import header.HeaderConfig;
import lambda.ComposableLambda;
import lambda.ComposableLambdas;
import payment.dispatch.Composer;
import payment.dispatch.Slots;

public final class LinkDestination implements PaymentSheetRoute {
   public static final LinkDestination INSTANCE;
   public static final Parcelable.Creator<LinkDestination> CREATOR;

   @Override
   public final long getColor(Composer composer) {
      composer.startGroup(491402441);
      composer.startGroup(-443512897);
      ButtonColors colors = (ButtonColors) composer.consume(ButtonDefaults.LOCAL_COLORS);
      composer.endGroup(false);
      long background = colors.background;

      composer.endGroup(false);
      return background;
   }

   @Override
   public final void Container(ComposableLambda content, Composer composer) {
      composer.startGroup(418825729);
      ButtonDefaults.provide(null, ComposableLambdas.composableLambda(368993405, new ContentLambda(content, 10), composer), composer, 48);
      composer.endGroup(false);
   }

   @Override
   public final void Screen(boolean enabled, Callback onBack, Composer composer, int changed) {
      composer.startGroup(1210515695);
      // The second flag is the inverse of enabled, so enabled false gives HeaderConfig(false,
      // true, null, false).
      HeaderConfig config = new HeaderConfig(false, !enabled, null, false);
      composer.startGroup(1091838719);
      // The remembered back action is rebuilt only when onBack changed.
      int invalid = ((changed & 112 ^ 48) <= 32 || !composer.changed(onBack)) && (changed & 48) != 32 ? 0 : 1;
      // nextSlot yields Slots.Empty on the first pass, so a new DelegatingAction is built then or
      // when invalid is 1; otherwise the stored one is reused. Traced through the test above: with
      // onBack's bits at 32, invalid is 1 without asking the composer; at 16 it stays 0; at 0,
      // composer.changed(onBack) decides.
      Object remembered = composer.nextSlot();
      if (invalid != 0 || remembered == Slots.Empty) {
         remembered = new DelegatingAction(onBack, 18);
         composer.updateRememberedValue(remembered);
      }
      Callback callback = (Callback) remembered;
      composer.endGroup(false);

      LazyFactory.create(config, null, callback, composer, 0);
      composer.endGroup(false);
   }

   @Override
   public final void dispose() {
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Any LinkDestination equals any other, which matches the constant hashCode below.
      if (this == other) {
         result = true;
      } else if (other instanceof LinkDestination) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return 367777705;
   }

   @Override
   public final String toString() {
      return "Link";
   }

   static {
      INSTANCE = new LinkDestination();
      CREATOR = (Parcelable.Creator) (new DestinationCreator(10));
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // Writes the single int 1 and nothing more, since the class holds no fields.
      out.writeInt(1);
   }
}
