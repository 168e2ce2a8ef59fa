/*
 * Supplies one value derived from a Context each time invoke runs, and the kind chosen in the
 * constructor decides which value. Kinds 0, 3 and 4 open private SharedPreferences files by name,
 * and kind 6 opens a disk cache under the app cache directory. Kinds 1, 2 and 5, and any other
 * value, return field p of the x_2 configuration. On first use that configuration is loaded from
 * stored preferences into the static x_2.r, and later calls reuse it.
 */
package app.fraud;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import b6.w_2;
import b6.x_2;

import com.stripe.android.view.CardNumberEditText;

import java.io.File;
import java.io.IOException;

public final class ContextProvider implements Function0 {
    /**
     * Fixed selector for invoke; any value outside 0 to 6 takes the default branch, which behaves
     * like kinds 1, 2 and 5.
     */
    public final int kind;
    public final Context context;

    public ContextProvider(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        x_2 instance;
        int i = this.kind;
        Context context = this.context;
        switch (i) {
            case 0:
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
                return context.getSharedPreferences("FraudDetectionDataStore", 0);
            case 1:
                int unused = CardNumberEditText.f0;
                Intrinsics.checkNotNullParameter(context, "context");
                instance = x_2.r;
                // The static x_2.r is checked first, so preferences are read only while it is
                // still null; once set, every configuration kind reuses it.
                if (instance == null) {
                    w_2 paymentConfigurationStore = new w_2(context);
                    SharedPreferences sharedPreferences = paymentConfigurationStore.a;
                    String string = sharedPreferences.getString("key_publishable_key", null);
                    // A stored publishable key is required to build the configuration; the account
                    // id may be missing and is then passed on as null.
                    x_2 paymentConfiguration = string != null ? new x_2(string, sharedPreferences.getString("key_account_id", null)) : null;
                    // With no stored key there is nothing to build from, so this throws rather
                    // than returning null.
                    if (paymentConfiguration == null) {
                        throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
                    }
                    // Storing the result in x_2.r lets the next call from any configuration kind
                    // skip the preferences read.
                    x_2.r = paymentConfiguration;
                    instance = paymentConfiguration;
                }
                return instance.p;
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                instance = x_2.r;
                if (instance == null) {
                    w_2 paymentConfigurationStore2 = new w_2(context);
                    SharedPreferences sharedPreferences2 = paymentConfigurationStore2.a;
                    String string2 = sharedPreferences2.getString("key_publishable_key", null);
                    x_2 paymentConfiguration2 = string2 != null ? new x_2(string2, sharedPreferences2.getString("key_account_id", null)) : null;
                    if (paymentConfiguration2 == null) {
                        throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
                    }
                    x_2.r = paymentConfiguration2;
                    instance = paymentConfiguration2;
                }
                return instance.p;
            case 3:
                return context.getSharedPreferences("app_info", 0);
            case 4:
                return context.getSharedPreferences("PaymentSheet_LinkStore", 0);
            case 5:
                Intrinsics.checkNotNullParameter(context, "context");
                instance = x_2.r;
                if (instance == null) {
                    w_2 paymentConfigurationStore3 = new w_2(context);
                    SharedPreferences sharedPreferences3 = paymentConfigurationStore3.a;
                    String string3 = sharedPreferences3.getString("key_publishable_key", null);
                    x_2 paymentConfiguration3 = string3 != null ? new x_2(string3, sharedPreferences3.getString("key_account_id", null)) : null;
                    if (paymentConfiguration3 == null) {
                        throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
                    }
                    x_2.r = paymentConfiguration3;
                    instance = paymentConfiguration3;
                }
                return instance.p;
            case 6:
                try {
                    String path = context.getCacheDir().getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    // The cache lives in a stripe_image_cache subdirectory of getCacheDir(),
                    // joined with the platform separator.
                    return w5.e_2.g(new File(path + File.separator + "stripe_image_cache"));
                } catch (IOException e) {
                    Log.e("stripe_image_disk_cache", "error opening cache", e);
                    return null;
                }
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                instance = x_2.r;
                if (instance == null) {
                    w_2 paymentConfigurationStore4 = new w_2(context);
                    SharedPreferences sharedPreferences4 = paymentConfigurationStore4.a;
                    String string4 = sharedPreferences4.getString("key_publishable_key", null);
                    x_2 paymentConfiguration4 = string4 != null ? new x_2(string4, sharedPreferences4.getString("key_account_id", null)) : null;
                    if (paymentConfiguration4 == null) {
                        throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
                    }
                    x_2.r = paymentConfiguration4;
                    instance = paymentConfiguration4;
                }
                return instance.p;
        }
    }

    /**
     * Always builds a kind 6 provider; the source argument is not read.
     */
    public ContextProvider(u.a_2 source, Context context) {
        this.kind = 6;
        this.context = context;
    }
}
