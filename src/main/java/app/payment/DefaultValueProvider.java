/*
 * Returns a default value for one of 29 numbered cases or the default branch, with no state beyond
 * kind. Some branches build a new mutable object on every call, such as the empty ArrayList cases.
 * Others return shared static values, a constant string or null, so callers cannot assume they get
 * a fresh instance.
 */
package app.payment;

import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity;
import com.stripe.android.financialconnections.model.Balance$Type;
import com.stripe.android.financialconnections.model.BalanceRefresh$BalanceRefreshStatus;
import com.stripe.android.financialconnections.model.OwnershipRefresh$Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Function0 suppliers of default values; kind picks which one.
// Unused locals below only read a static field, which forces its class to initialize.
public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                z.A_2 ignored = ButtonFactory.defaults;
                return Unit.INSTANCE;
            }
            case 1:
                // Each mask test on 0x1f is true for bits 1, 2, 4 and 8, so all five arguments end
                // up as w0.s_2.k.
                return new Padding(
                        (0x1f & 1) != 0 ? w0.s_2.k : 0L,
                        (0x1f & 2) != 0 ? w0.s_2.k : 0L,
                        (0x1f & 4) != 0 ? w0.s_2.k : 0L,
                        (0x1f & 8) != 0 ? w0.s_2.k : 0L,
                        w0.s_2.k);
            case 2:
                return new DimensionSpec(Float.NaN, Float.NaN, Float.NaN);
            case 3:
                return new ValueHolder(null, l1.o_2.c);
            case 4:
                return d0.b_2.s(Boolean.FALSE);
            case 5:
                return new J.s_2(0, 0);
            case 6:
                // The message is returned as a plain String, not thrown; it is up to the caller
                // how to use it.
                return "Couldn't find an instance of InitializationDataSource. Are you instantiating CustomerSheet unconditionally in your app?";
            case 7: {
                payment.dispatch.N0_2 ignored = O.t_2.a;
                return null;
            }
            case 8:
                // Kinds 8 and 9 build the same value, and so do kinds 10 and 11.
                return new l1.j_2(0L);
            case 9:
                return new l1.j_2(0L);
            case 10:
                return new ArrayList();
            case 11:
                return new ArrayList();
            case 12: {
                int ignored = FinancialConnectionsSheetLiteActivity.N;
                return new T6.b_2(0);
            }
            case 13:
                return new ha.d_2(0);
            case 14: {
                payment.dispatch.A_2 ignored = V.f_2.a;
                return null;
            }
            case 15:
                return Balance$Type.a();
            case 16:
                return BalanceRefresh$BalanceRefreshStatus.a();
            case 17:
                return OwnershipRefresh$Status.a();
            case 18: {
                Iterator iterator;
                try {
                    // The array has no elements, so no provider comes straight from it; if the
                    // lookup below yields null, U9.p_2.b is used instead.
                    Iterator iterator2 = Arrays.asList(new U9.q_2[0]).iterator();
                    iterator = iterator2;
                } catch (Throwable th) {
                    // Any failure while building the iterator is rethrown as
                    // ServiceConfigurationError, keeping the message and the cause.
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                U9.q_2 provider = (U9.q_2) ic.l.G(ic.l.D(iterator));
                if (provider == null) {
                    // Calling getClass dereferences U9.q_2.a, which throws NullPointerException if
                    // that field is null.
                    U9.q_2.a.getClass();
                    provider = U9.p_2.b;
                }
                return provider;
            }
            case 19:
                return Y9.D_2.a();
            case 20: {
                uc.e_2 ignored = nc.O_2.a;
                return uc.d_2.r;
            }
            case 21: {
                payment.dispatch.A_2 ignored = Z.F_2.a;
                return null;
            }
            case 22:
                return Z.Z_2.b;
            case 23:
                return Z0.H_2.d;
            case 24:
                return app.motion.P_2.d(0L, 0L, 0L, 0L, 4095);
            case 25: {
                payment.dispatch.A_2 ignored = app.motion.W_2.a;
                return 1.0f;
            }
            case 26: {
                payment.dispatch.N0_2 ignored = a0.t0_2.a;
                return a0.d0_2.a;
            }
            case 27:
                return new l1.f_2(0);
            case 28: {
                payment.dispatch.N0_2 ignored = app.motion.B0_2.a;
                return Boolean.TRUE;
            }
            default:
                // Any kind above 28, or any negative kind, lands here.
                return new a0.f1_2(w0.s_2.k, null);
        }
    }
}
