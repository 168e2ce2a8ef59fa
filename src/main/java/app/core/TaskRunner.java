/*
 * Runs one of thirty no-argument actions, chosen by kind and applied to target, which each case
 * casts to the type it needs. Cases 0 to 28 are matched explicitly, and any other kind falls to
 * the default, which calls d() on an O.X_2. Some cases return the target or a value read from it,
 * others change the target and return va.B_2.a, and a few build objects such as a payment
 * configuration, request headers or encoded strings. A target of the wrong type for its kind fails
 * with ClassCastException.
 */
package app.core;

import A.L0_2;
import A.f_2;
import A.n0_2;

import G7.K1_2;

import I8.n2_2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.view.PaymentAuthWebViewActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import p8.I1_2;
import p8.J1_2;
import p8.L1_2;
import p8.M1_2;
import p8.N1_2;

public final class TaskRunner implements Ka.a_2 {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object K() {
        int kind = this.kind;
        // Starts as null, so case 7 stores null in P when no sheet arguments are found.
        C.l sheetSnapshot = null;
        Object obj = this.target;
        switch (kind) {
            case 0:
                return f_2.l(((nc.B_2) obj).O());
            case 1:
                n0_2 sessionSync = (n0_2) obj;
                L0_2 transitionState = sessionSync.t;
                // Copies the long value of t.l into u, or 0 when t is null.
                sessionSync.u = transitionState != null ? ((Number) transitionState.l.getValue()).longValue() : 0L;
                return va.B_2.a;
            case 2:
                A9.H_2 contextHolder = (A9.H_2) obj;
                Context context = (Context) contextHolder.b;
                La.k_2.f(context, "context");
                // Uses the static cache b6.x_2.r when it is set. Otherwise it rebuilds the value
                // from the stored "key_publishable_key" and "key_account_id" preferences and
                // caches it. If no publishable key was stored, it throws IllegalStateException.
                b6.x_2 paymentConfiguration2 = b6.x_2.r;
                if (paymentConfiguration2 == null) {
                    SharedPreferences sharedPreferences = new b6.w_2(context).a;
                    String string = sharedPreferences.getString("key_publishable_key", null);
                    if (string != null) {
                        paymentConfiguration2 = new b6.x_2(string, sharedPreferences.getString("key_account_id", null));
                    }
                    if (paymentConfiguration2 == null) {
                        throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
                    }
                    b6.x_2.r = paymentConfiguration2;
                }
                return paymentConfiguration2.p;
            case 3:
                A9.a0_2 webViewState = (A9.a0_2) obj;
                int unusedActivityValue = PaymentAuthWebViewActivity.U;
                webViewState.g = true;
                return va.B_2.a;
            case 4:
                A9.Z_2 webViewHolder = (A9.Z_2) obj;
                xa.e_2 headerBuilder = new xa.e_2();
                // A null q.C leaves the Referer header out rather than adding a null value.
                String str = webViewHolder.q.C;
                if (str != null) {
                    headerBuilder.put("Referer", str);
                }
                xa.e_2 builtHeaders = headerBuilder.b();
                F6.L_2 builder = new F6.L_2();
                String unusedConstant = b6.G_2.a;
                return wa.y_2.e0(builder.a(), builtHeaders);
            case 5:
                Context application = (Application) ((B9.g_2) obj).c.q;
                j5.p_2 holder;
                // the shared instance is created once, from the application context when there is one
                synchronized (j5.d_2.class) {
                    // Because a is checked inside the lock, concurrent callers create at most one
                    // j5.p_2 and all of them then read that same instance.
                    if (j5.d_2.a == null) {
                        Context applicationContext = application.getApplicationContext();
                        Context baseContext = applicationContext != null ? applicationContext : application;
                        j5.d_2.a = new j5.p_2(baseContext);
                    }
                    holder = j5.d_2.a;
                }
                return (j5.e_2) holder.p.a();
            case 6:
                Sa.d_2 serializersModule = ((Bc.d_2) obj).a;
                // Builds a descriptor named "kotlinx.serialization.Polymorphic" with an A8.M_2
                // that captures target, and pairs it with the target's serializers module.
                return new Dc.b_2(G0.c_2.A("kotlinx.serialization.Polymorphic", Dc.c_2.r, new Dc.g_2[0], new A8.M_2(2, obj)), serializersModule);
            case 7:
                C.r0_2 sheetViewModel = (C.r0_2) obj;
                // Stores the looked-up arguments in O and a C.l copy of their four fields in P;
                // both become null when the lookup returns null.
                C.m_2 sheetArgs = (C.m_2) O0.f_2.i(sheetViewModel, C.g0_2.a);
                sheetViewModel.O = sheetArgs;
                if (sheetArgs != null) {
                    sheetSnapshot = new C.l(sheetArgs.a, sheetArgs.b, sheetArgs.c, sheetArgs.d);
                }
                sheetViewModel.P = sheetSnapshot;
                return va.B_2.a;
            case 8:
                // Calls b() on each element of the e list, in list order.
                Iterator it = ((ArrayList) ((C9.a_2) obj).e).iterator();
                while (it.hasNext()) {
                    ((C9.l) it.next()).b();
                }
                return va.B_2.a;
            case 9:
                D3.e_2 host = (D3.e_2) obj;
                host.l().a(new D3.b_2(host, 0));
                return va.B_2.a;
            case 10:
                Dc.h_2 descriptor = (Dc.h_2) obj;
                return Fc.Q_2.f(descriptor, descriptor.k);
            case 11:
                return (E.Q_2) pc.l.a(((pc.i) obj).n());
            case 12:
                return ((E.q0_2) obj).C_3;
            case 13:
                // Mode 0 opens the preferences file privately for this app.
                return ((Context) ((a4.m_2) obj).q).getSharedPreferences("StripeAnalyticsRequestV2Storage", 0);
            case 14:
                return (F6.i) obj;
            case 15:
                // Encodes the list that G9.a_2.a builds from the package name and code path. An
                // IOException is logged and makes the result "[]".
                Context context2 = ((G9.a_2) obj).p;
                String encode;
                try {
                    Fc.e0_2 pairs = Fc.e0_2.a;
                    Fc.c_2 writer = new Fc.c_2(pairs, 0);
                    String packageName = context2.getPackageName();
                    String packageCodePath = context2.getPackageCodePath();
                    ArrayList collect = G9.a_2.a(packageName, packageCodePath);
                    Gc.u_2 codec = E9.b_2.a;
                    encode = E9.b_2.a.c(writer, collect);
                } catch (IOException e) {
                    Log.d("JSDI", "Cannot build debugInfo");
                    encode = "[]";
                }
                return encode;
            case 16:
                D9.c_2 report = (D9.c_2) obj;
                Bc.a_2 serializer = (Bc.a_2) D9.c_2.Companion.serializer();
                Gc.u_2 codec2 = E9.b_2.a;
                La.k_2.f(serializer, "serializer");
                return E9.b_2.a.c(serializer, report);
            case 17:
                o9.c_2 buttonHolder = (o9.c_2) obj;
                int unusedButtonValue = PrimaryButton.D;
                buttonHolder.K();
                return va.B_2.a;
            case 18:
                ((I8.W_2) obj).b(n2_2.p);
                return va.B_2.a;
            case 19:
                nc.D_2.C(androidx.lifecycle.a0_2.i((J6.M_2) obj), null, null, new I8.K_2((J6.M_2) obj, null, 2), 3);
                return va.B_2.a;
            case 20:
                return (List) obj;
            case 21:
                K.t_2 handle = ((androidx.compose.foundation.lazy.layout.b_2) obj).j;
                if (handle != null) {
                    // O0.f_2.m is called only when j is set.
                    O0.f_2.m(handle);
                }
                return va.B_2.a;
            case 22:
                ((K8.f_2) obj).a(K8.u_2.r);
                return va.B_2.a;
            case 23:
                List list = ((K8.s_2) obj).a;
                // An empty list returns false before the loop, so a true result needs at least one
                // item.
                if (list.isEmpty()) {
                    return Boolean.FALSE;
                }
                // true only when every item is eligible
                boolean allEligible = !(list != null && list.isEmpty());
                if (allEligible) {
                    Iterator methodIterator = list.iterator();
                    while (methodIterator.hasNext()) {
                        p8.h_2 displayablePaymentMethod = (p8.h_2) methodIterator.next();
                        // I1_2 items are eligible when b.h() is false, and J1_2 items when their a
                        // is a G7.K1_2. p8.K1_2, L1_2 and M1_2.a are accepted but never eligible,
                        // and any other type throws F5.t_2. Example: for [I1_2 with h() false,
                        // L1_2], the first item passes and the second fails, so the loop stops and
                        // returns false.
                        N1_2 type = displayablePaymentMethod.c;
                        boolean eligible = false;
                        if (type instanceof I1_2) {
                            eligible = !displayablePaymentMethod.b.h();
                        } else if (type instanceof J1_2) {
                            eligible = ((J1_2) type).a instanceof K1_2;
                        } else if (!(type instanceof p8.K1_2) && !(type instanceof L1_2) && !type.equals(M1_2.a)) {
                            throw new F5.t_2(0);
                        }
                        if (!eligible) {
                            allEligible = false;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(allEligible);
            case 24:
                ((K8.r_2) obj).k.K();
                return va.B_2.a;
            case 25:
                return (v0.c_2) obj;
            case 26:
                M.c_2 controller = (M.c_2) obj;
                // Passes the negation of a0 to b0.f.
                controller.b0.f(!controller.a0);
                return va.B_2.a;
            case 27:
                return (Z0.g_2) obj;
            case 28:
                return new O.s0_2((E.Y_2) obj, 0.0f);
            default:
                // Every kind not matched above, including negative ones, ends up here.
                return ((O.X_2) obj).d();
        }
    }
}
