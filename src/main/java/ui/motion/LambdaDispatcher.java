/*
 * Bundles many unrelated two-argument functions into one Function2 class, and the kind fixed at
 * construction chooses which branch invoke runs. Each branch casts its two Object arguments to the
 * types that its kind expects, so a caller must pair a kind with matching argument types or get a
 * ClassCastException. Kind 0 supplies the size spec used by AnimationSpecs. Other kinds configure
 * an HttpURLConnection, read characters from strings, or pack values through e5.b_2 and Z0.E_2.a.
 * Any Throwable, checked or not, leaves invoke unchanged through sneakyThrow.
 */
package ui.motion;

import A.E_2;
import A.f_2;

import C.q0_2;

import E.Y_2;

import F6.N_2;
import F6.P_2;

import H.i0_2;

import I8.f1_2;

import J.s_2;

import K.S_2;

import O.s0_2;

import U1.K_2;

import Z0.D_2;
import Z0.O_2;
import Z0.e_2;
import Z0.g_2;

import payment.dispatch.c0_2;
import payment.dispatch.r_2;

import d1.t_2;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import k1.p_2;
import k1.q_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import l1.c_2;
import l1.l;
import l1.o_2;

import compose.graphics.J_2;

public final class LambdaDispatcher implements Function2 {
    /**
     * Read on every invoke; values 0 to 28 pick a case, and any other value falls through to the
     * last branch.
     */
    public final int kind;

    public LambdaDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            int i = this.kind;
            Unit unit = Unit.INSTANCE;

            switch (i) {
                // Ignores both arguments and returns an f_2.p(300, 0, E_2.a, 2) result for any
                // pair.
                case 0: {
                    l initial = (l) obj;
                    l target = (l) obj2;
                    return f_2.p(300, 0, E_2.a, 2);
                }
                case 1: {
                    m0.b_2 scope = (m0.b_2) obj;
                    return ((q0_2) obj2).a.U();
                }
                case 2: {
                    r_2 composer = (r_2) obj;
                    ((Integer) obj2).getClass();
                    jc.a_2.f(d0.b_2.A(1), composer);
                    return unit;
                }
                case 3: {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) obj;
                    P_2 request = (P_2) obj2;
                    Intrinsics.checkNotNullParameter(httpURLConnection, "$this$open");
                    Intrinsics.checkNotNullParameter(request, "request");
                    // Timeouts and cache use must be set before the connection opens; both
                    // timeouts come from F6.l for every request.
                    httpURLConnection.setConnectTimeout(F6.l.a);
                    httpURLConnection.setReadTimeout(F6.l.b);
                    httpURLConnection.setUseCaches(request.e());
                    httpURLConnection.setRequestMethod(request.b().p);
                    // Headers from request.a() are applied for every method; setRequestProperty
                    // replaces any value already set for the same key.
                    Set<Map.Entry> headers = (Set<Map.Entry>) request.a().entrySet();
                    for (Iterator it = headers.iterator(); it.hasNext(); ) {
                        Map.Entry entry = (Map.Entry) it.next();
                        String str = (String) entry.getKey();
                        String str2 = (String) entry.getValue();

                        httpURLConnection.setRequestProperty(str, str2);

                    }
                    // Only POST sends a body, and setDoOutput must come before getOutputStream.
                    // POST-only headers from request.c() are applied after the common ones, so
                    // they win on a shared key, and a null c() adds none.
                    if (N_2.POST == request.b()) {
                        httpURLConnection.setDoOutput(true);
                        Map postHeaders = request.c();
                        if (postHeaders != null) {
                            for (Iterator it2 = ((Set<Map.Entry>) postHeaders.entrySet()).iterator(); it2.hasNext(); ) {
                                Map.Entry entry2 = (Map.Entry) it2.next();
                                String str3 = (String) entry2.getKey();
                                String str4 = (String) entry2.getValue();
                                httpURLConnection.setRequestProperty(str3, str4);
                            }
                        }
                        OutputStream out = httpURLConnection.getOutputStream();
                        Throwable failure = null;
                        // request.g writes the body. Any failure is kept so that the finally block
                        // can pass it to jc.a_2.x with the stream before it propagates.
                        try {
                            OutputStream outputStream = out;
                            Intrinsics.checkNotNull(outputStream);
                            request.g(outputStream);
                        } catch (Throwable e) {
                            failure = e;
                            throw failure;
                        } finally {
                            jc.a_2.x(out, failure);
                        }
                    }
                    return unit;
                }
                case 4: {
                    int intValue = (Integer) obj;
                    // The multiplier is 0 for Ltr and 2 otherwise, so the result is either 0 or
                    // the full value. For 101 with a non-Ltr direction, round(2 × 50.5) = 101;
                    // with Ltr it is 0.
                    return Math.round((1 + ((l1.m_2) obj2 != l1.m_2.Ltr ? -1.0f * -1 : -1.0f)) * (intValue / 2.0f));
                }
                case 5:
                    return ((i0_2) obj).c((c_2) obj2);
                case 6: {
                    r_2 composer2 = (r_2) obj;
                    ((Integer) obj2).getClass();
                    Sa.E_2.m(d0.b_2.A(1), composer2);
                    return unit;
                }
                case 7: {
                    r_2 composer3 = (r_2) obj;
                    ((Integer) obj2).getClass();
                    f1_2.d(d0.b_2.A(1), composer3);
                    return unit;
                }
                case 8: {
                    m0.b_2 scope = (m0.b_2) obj;
                    s_2 state = (s_2) obj2;
                    // Packs the U() values of state.e.b and state.e.c, in that order, into a
                    // two-element Integer array.
                    return e5.b_2.R(new Integer[]{((c0_2) state.e.b).U(), ((c0_2) state.e.c).U()});
                }
                case 9: {
                    String str5 = (String) obj;
                    String str6 = (String) obj2;
                    // Keeps the first string and drops the second.
                    return str5;
                }
                case 10: {
                    m0.b_2 scope = (m0.b_2) obj;
                    Map value = ((S_2) obj2).d();
                    // An empty map becomes null instead of an empty result.
                    return value.isEmpty() ? null : value;
                }
                case 11: {
                    boolean booleanValue = (Boolean) obj;
                    boolean booleanValue2 = (Boolean) obj2;
                    // True only when both flags are false.
                    return !booleanValue && !booleanValue2;
                }
                case 12: {
                    m0.b_2 scope = (m0.b_2) obj;
                    s0_2 scroll = (s0_2) obj2;
                    // Stores scroll.a.U() next to a boolean that is true only for Vertical
                    // orientation.
                    return e5.b_2.R(scroll.a.U(), (Y_2) scroll.f.getValue() == Y_2.Vertical);
                }
                case 13: {
                    Pair pair = (Pair) obj;
                    int intValue = (Integer) obj2;
                    Intrinsics.checkNotNullParameter(pair, "t");
                    // An index out of range throws StringIndexOutOfBoundsException from
                    // String.charAt.
                    return ((String) pair.getFirst()).charAt(intValue);
                }
                case 14:
                    ((Character) obj).getClass();
                    ((Integer) obj2).getClass();
                    // Always false for any character and index, though the getClass() calls still
                    // reject null arguments.
                    return Boolean.FALSE;
                case 15: {
                    char charValue = (Character) obj;
                    ((Integer) obj2).intValue();
                    // True only for the ASCII space; tabs and other whitespace give false.
                    return charValue == ' ';
                }
                case 16: {
                    char charValue = (Character) obj;
                    ((Integer) obj2).intValue();
                    return charValue == ' ';
                }
                case 17: {
                    CharSequence charSequence = (CharSequence) obj;
                    int intValue2 = (Integer) obj2;
                    Intrinsics.checkNotNullParameter(charSequence, "s");
                    return charSequence.charAt(intValue2);
                }
                case 18: {
                    O9.r_2 match = (O9.r_2) obj;
                    int intValue3 = (Integer) obj2;
                    Intrinsics.checkNotNullParameter(match, "m");
                    return match.a.charAt(intValue3);
                }
                case 19: {
                    K_2 message = (K_2) obj;
                    Throwable cause = (Throwable) obj2;
                    Intrinsics.checkNotNullParameter(message, "msg");
                    if (cause == null) {
                        // A null cause is replaced with a CancellationException, so message.b.v0
                        // always receives a non-null Throwable.
                        cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
                    }
                    message.b.v0(cause);
                    return unit;
                }
                case 20: {
                    m0.b_2 scope = (m0.b_2) obj;
                    g_2 value = (g_2) obj2;
                    // The nested Z0.E_2.a call uses the same scope, and its result follows value.q
                    // in the packed output.
                    return e5.b_2.j(value.q, Z0.E_2.a(value.p, Z0.E_2.a, scope));
                }
                case 21: {
                    m0.b_2 scope = (m0.b_2) obj;
                    return ((k1.l) obj2).a;
                }
                case 22: {
                    m0.b_2 scope = (m0.b_2) obj;
                    p_2 range = (p_2) obj2;
                    return e5.b_2.j(new Float[]{range.a, range.b});
                }
                case 23: {
                    m0.b_2 scope = (m0.b_2) obj;
                    q_2 range2 = (q_2) obj2;
                    long start = range2.a;
                    o_2 first = new o_2(start);
                    D_2 saver = Z0.E_2.q;
                    Object savedFirst = Z0.E_2.a(first, saver, scope);
                    long end = range2.b;
                    // Start and end each go through the same saver and scope, and the start result
                    // comes first.
                    return e5.b_2.j(savedFirst, Z0.E_2.a(new o_2(end), saver, scope));
                }
                case 24: {
                    m0.b_2 scope = (m0.b_2) obj;
                    return ((t_2) obj2).p;
                }
                case 25: {
                    m0.b_2 scope = (m0.b_2) obj;
                    Z0.m_2 value = (Z0.m_2) obj2;
                    return e5.b_2.j(value.a, Z0.E_2.a(value.b, Z0.E_2.i, scope));
                }
                case 26: {
                    m0.b_2 scope = (m0.b_2) obj;
                    return ((k1.a_2) obj2).a;
                }
                case 27: {
                    m0.b_2 scope = (m0.b_2) obj;
                    List items = (List) obj2;
                    // The list is pre-sized to the input, and the indexed loop keeps input order;
                    // an empty list yields an empty list.
                    ArrayList arrayList = new ArrayList<>(items.size());
                    int size = items.size();
                    for (int index = 0; index < size; index++) {
                        arrayList.add(Z0.E_2.a((e_2) items.get(index), Z0.E_2.b, scope));
                    }
                    return arrayList;
                }
                case 28: {
                    m0.b_2 scope = (m0.b_2) obj;
                    O_2 packed = (O_2) obj2;
                    // Splits the 64-bit long into its high and low 32 bits, so a =
                    // 0x0000000500000003 gives [5, 3]. The int cast keeps the sign bit, so a low
                    // half of 0xFFFFFFFF becomes -1.
                    return e5.b_2.j(new Integer[]{(int) (packed.a >> 32), (int) (packed.a & 4294967295L)});
                }
                default: {
                    m0.b_2 scope = (m0.b_2) obj;
                    J_2 value = (J_2) obj2;
                    long color = value.a;
                    Object savedColor = Z0.E_2.a(new w0.s_2(color), Z0.E_2.p, scope);
                    long offset = value.b;
                    // Color and offset each go through their own saver with the same scope, and
                    // value.c is added unchanged as the third element.
                    return e5.b_2.j(savedColor, Z0.E_2.a(new v0.b_2(offset), Z0.E_2.r, scope), value.c);
                }
            }
        } catch (Throwable e) {
            // invoke cannot declare checked exceptions such as the IOException from case 3, so
            // they are rethrown unwrapped rather than inside a RuntimeException.
            throw sneakyThrow(e);
        }
    }

    /**
     * The first argument is ignored, and only the second sets kind.
     */
    public LambdaDispatcher(int ignored, int kind) {
        this.kind = kind;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked at run time, so the original Throwable
        // is thrown as is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
