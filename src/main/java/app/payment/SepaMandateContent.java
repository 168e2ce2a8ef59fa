/*
 * Builds the composable content for SepaMandateActivity as three nested layers chosen by kind. The
 * default kind wraps a kind 1 instance with l0.g_2.d and passes it to l9.s_2.a. Kind 1 creates
 * sheet state, remembers a bound finish() reference, and passes both, together with a wrapped kind
 * 0 instance, to e1.B_2.f. Kind 0 remembers two SepaMandateActivityRef callbacks and hands them
 * with merchantName to jc.a_2.p. In each layer, when the low two bits of changed are 2 and z()
 * returns true, Q() is called instead.
 */
package app.payment;

import com.stripe.android.paymentsheet.ui.SepaMandateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable content lambdas for SepaMandateActivity; kind picks the layer.
public final class SepaMandateContent implements Function2 {

    public final int kind;
    public final SepaMandateActivity activity;
    public final String merchantName;

    /**
     * Always gives kind 0; kind 1 uses it to build the innermost layer.
     */
    public SepaMandateContent(String merchantName, SepaMandateActivity activity) {
        kind = 0;
        this.merchantName = merchantName;
        this.activity = activity;
    }

    /**
     * The default branch calls this with kind 1 to build the middle layer.
     */
    public SepaMandateContent(SepaMandateActivity activity, String merchantName, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.merchantName = merchantName;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                d0.r_2 composer2 = (d0.r_2) composer;
                // For example, changed 6 has low bits 2, so the content is skipped whenever z() is
                // also true.
                if ((((Number) changed).intValue() & 3) == 2 && composer2.z()) {
                    composer2.Q();
                    break;
                }
                // Each block between W(key) and p(false) reads the cached value with K(), and
                // stores a new one with g0 only if f(activity) reports a change or the cache holds
                // d0.m_2.a; otherwise the earlier callback is reused.
                composer2.W(-3848641);
                boolean activityChanged = composer2.f(activity);
                Object rememberedLambda = composer2.K();
                payment.dispatch.T_2 empty = d0.m_2.a;
                if (activityChanged || rememberedLambda == empty) {
                    // The int argument, 0 here and 1 below, selects which SepaMandateActivityRef
                    // callback is built.
                    rememberedLambda = new SepaMandateActivityRef(activity, 0);
                    composer2.g0(rememberedLambda);
                }
                Function0 callback1 = (Function0) rememberedLambda;
                composer2.p(false);
                composer2.W(-3836662);
                activityChanged = composer2.f(activity);
                rememberedLambda = composer2.K();
                if (activityChanged || rememberedLambda == empty) {
                    rememberedLambda = new SepaMandateActivityRef(activity, 1);
                    composer2.g0(rememberedLambda);
                }
                Function0 rememberedLambda2 = (Function0) rememberedLambda;
                composer2.p(false);
                jc.a_2.p(0, callback1, rememberedLambda2, composer2, merchantName);
                break;
            case 1:
                d0.r_2 composer3 = (d0.r_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.z()) {
                    composer3.Q();
                } else {
                    // Sheet state is created on every pass through this branch and passed as the
                    // first argument to e1.B_2.f.
                    p9.k_2 sheetState = e0.N_2.H(null, composer3, 3);
                    composer3.W(-934017577);
                    boolean activityChanged2 = composer3.f(activity);
                    Object rememberedAction = composer3.K();
                    if (activityChanged2 || rememberedAction == d0.m_2.a) {
                        // Bound reference to the activity's finish() method, cached with the same
                        // rule as the kind 0 callbacks and passed as the fourth argument of
                        // e1.B_2.f.
                        A8.p_2 finishReference = new A8.p_2(0, activity, SepaMandateActivity.class, "finish", "finish()V", 0, 0, 8);
                        composer3.g0(finishReference);
                        rememberedAction = finishReference;
                    }
                    Sa.g_2 finishAction = (Sa.g_2) rememberedAction;
                    composer3.p(false);
                    // The wrapped kind 0 instance is built with the two-argument constructor.
                    e1.B_2.f(sheetState, null, 0.0F, (Function0) finishAction, l0.g_2.d(740170406, new SepaMandateContent(merchantName, activity), composer3), composer3, 24584, 6);
                }
                break;
            default:
                d0.r_2 composer4 = (d0.r_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composer4.z()) {
                    composer4.Q();
                } else {
                    // null is passed for the seven leading arguments, and the wrapped kind 1
                    // instance comes last before the composer.
                    l9.s_2.a(null, null, null, null, null, null, null, l0.g_2.d(324657918, new SepaMandateContent(activity, merchantName, 1), composer4), composer4, 12582912, 127);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
