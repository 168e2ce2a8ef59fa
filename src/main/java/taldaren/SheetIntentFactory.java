/*
 * Builds an intent from one input, with kind choosing the recipe. Kind 0 turns sheet arguments
 * into an intent that opens the lite sheet activity. Any other kind passes the input as a Context
 * to IntentBuilder.
 */
package taldaren;

import android.content.Context;
import android.content.Intent;

import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import navigation.IntentBuilder;

import sheet.SheetArgs;

public final class SheetIntentFactory implements Function1 {
    public final int kind;
    public final Context context;

    public SheetIntentFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Context ownerContext = this.context;
        switch (i) {
            case 0:
                SheetArgs sheetArgs = (SheetArgs) obj;
                Intrinsics.checkNotNullParameter(sheetArgs, "args");
                int stability = FinancialConnectionsSheetLiteActivity.$stable;
                Intrinsics.checkNotNullParameter(ownerContext, "context");
                Intent intent = new Intent(ownerContext, FinancialConnectionsSheetLiteActivity.class);
                // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION, so the activity opens without a
                // transition.
                intent.addFlags(65536);
                // The view model reads its arguments back from saved state under this same key.
                intent.putExtra("FinancialConnectionsSheetActivityArgs", sheetArgs);
                return intent;
            default:
                // Here the input itself must be a Context, or the cast throws ClassCastException.
                return IntentBuilder.build(ownerContext, (Context) obj);
        }
    }
}
