/*
 * Lets one Function1 class stand in for many callbacks: the constructor stores a kind number and a
 * receiver object, and invoke switches on kind, casts data and the argument to the types that
 * branch expects, and runs that branch's body. Kinds 0 to 28 have their own case and a default
 * covers the rest. Most branches return Unit.INSTANCE; others return a Boolean, a copied or newly
 * built object, or a formatted string. Both fields are final, so a dispatcher always runs the same
 * branch.
 */
package app.ads.playback;

import app.callbacks.ContinuationLambda;

import O0.H0_2;

import U1.A_2;
import U1.G_2;
import U1.J_2;

import Y9.F_2;
import Y9.U_2;

import Z0.M_2;

import app.motion.V0_2;
import app.motion.p0_2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b6.D_2;
import b6.P_2;

import com.stripe.android.link.LinkActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;

import payment.dispatch.r0_2;
import payment.dispatch.u0_2;

import e1.y_2;
import e1.z_2;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nc.h0_2;
import nc.o0_2;

import o9.l0_2;

import qc.e0_2;

// Runs one of several unrelated lambda bodies, selected by kind.
public final class LambdaDispatcher implements Function1 {
    /**
     * Every value outside 0 to 28 runs the default text filter.
     */
    public final int kind;
    /**
     * Each branch casts this to its own type, so a kind paired with data of another type fails
     * with ClassCastException.
     */
    public final Object data;

    public LambdaDispatcher(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    // The argument must be null or a Throwable for the cast to pass; the receiver
                    // gets Unit.INSTANCE, the same object this branch returns.
                    o0_2 job = (nc.r_2) data;
                    Throwable error = (Throwable) value;
                    Unit unit = Unit.INSTANCE;
                    job.i0(unit);
                    return unit;
                }

            case 1:
                {
                    Drawable drawable = (Drawable) data;
                    y0.d_2 size = (y0.d_2) value;
                    w0.q_2 canvas = size.V().x();
                    // e() packs two float bit patterns into one long, the high 32 bits for width
                    // and the low 32 for height. A 100.5 by 40.9 size gives bounds of 100 by 40,
                    // since the int cast truncates.
                    int width = (int) Float.intBitsToFloat((int) (size.e() >> 32));
                    int height = (int) Float.intBitsToFloat((int) (size.e() & 0xFFFFFFFFL));
                    // Bounds must be set before draw, because Drawable.draw paints into its
                    // current bounds.
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(w0.d_2.a(canvas));
                    return Unit.INSTANCE;
                }

            case 2:
                {
                    U.b_2 node = (U.b_2) data;
                    Q.a_2 event = (Q.a_2) value;
                    node.F.D(event, O0.f_2.i(node, AndroidCompositionLocals_androidKt.b));
                    return Unit.INSTANCE;
                }

            case 3:
                {
                    // Roles are reversed here: the argument is the function, and data is what it
                    // is called with.
                    Q.a_2 dispatcher = (Q.a_2) data;
                    ((Function1) value).invoke(dispatcher);
                    return Unit.INSTANCE;
                }

            case 4:
                {
                    LambdaDispatcher ld = (LambdaDispatcher) data;
                    H0_2 h0Node = (H0_2) value;
                    // Any other node type is rejected with IllegalStateException before the
                    // forward, so the nested dispatcher only sees D taken from a U.a_2.
                    if (!(h0Node instanceof U.a_2)) {
                        throw new IllegalStateException(
                            "TextContextMenuDataNode.TraverseKey key must only be attached to instances " +
                            "of TextContextMenuDataNode.");
                    }
                    U.a_2 contextMenuNode = (U.a_2) h0Node;
                    ld.invoke(contextMenuNode.D);
                    return Boolean.TRUE;
                }

            case 5:
                {
                    A_2 a2 = (A_2) data;
                    va.q_2 lazy = a2.x;
                    Throwable result = (Throwable) value;
                    // A non-null Throwable is wrapped in J_2 and handed to a2.v before the close
                    // check; a null one skips straight to that check.
                    if (result != null) {
                        a2.v.P(new J_2(result));
                    }
                    // getValue and close run only when b() returns true; otherwise nothing is
                    // closed.
                    if (lazy.b()) {
                        ((G_2) lazy.getValue()).close();
                    }
                    return Unit.INSTANCE;
                }

            case 6:
                {
                    V.c_2 c2 = (V.c_2) data;
                    d0.G_2 g2 = (d0.G_2) value;
                    return new K.x_2(7, c2);
                }

            case 7:
                {
                    V9.i i = (V9.i) data;
                    Throwable th = (Throwable) value;
                    // Both receivers get the same Throwable, first i.j then i.i_2; a null argument
                    // completes with neither call.
                    if (th != null) {
                        i.j.w0(th);
                    }
                    if (th != null) {
                        i.i_2.v0(th);
                    }
                    return Unit.INSTANCE;
                }

            case 8:
                {
                    S9.d_2 d2 = (S9.d_2) data;
                    Throwable th = (Throwable) value;
                    // Closes data for any argument, null included.
                    d2.close();
                    return Unit.INSTANCE;
                }

            case 9:
                {
                    io.ktor.network.sockets.m_2 m2 = (io.ktor.network.sockets.n_2) data;
                    Throwable th = (Throwable) value;
                    // As with kind 8, close runs whatever the argument.
                    m2.close();
                    return Unit.INSTANCE;
                }

            case 10:
                ((X.n_2) data).a((e1.h_2) value);
                return Unit.INSTANCE;

            case 11:
                {
                    F_2[] f2s = (F_2[]) data;
                    V9.b_2 config = (V9.b_2) value;
                    La.k_2.f(config, "<this>");
                    wa.o_2.l0(config.c, f2s);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    U_2 hook = (U_2) data;
                    U9.b_2 b = (U9.b_2) value;
                    La.k_2.f(b, "it");
                    try {
                        // Runtime.removeShutdownHook throws IllegalStateException once the JVM is
                        // already shutting down; that case is swallowed so this branch still
                        // returns Unit.
                        Runtime.getRuntime().removeShutdownHook(hook);
                    } catch (IllegalStateException ignored) {
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    p0_2 animation = (p0_2) data;
                    ((Float) value).floatValue();
                    // The argument must be a non-null Float, because it is unboxed even though the
                    // number does not feed the result.
                    return animation.a().T(a0.o0_2.a);
                }
            case 14:
                {
                    l1.c_2 callback = (l1.c_2) data;
                    ((Float) value).floatValue();
                    // Same unboxing rule as kind 13: a null argument throws NullPointerException
                    // here.
                    return callback.T(androidx.compose.material.a_2.a);
                }
            case 15:
                {
                    M_2 holder = (M_2) data;
                    Z0.e_2 e = (Z0.e_2) value;
                    // Only a config of type Z0.m_2 or Z0.l whose b is still null gets holder; a
                    // config with b already set, or of another type, leaves e as it came in.
                    Z0.b_2 cfg = (Z0.b_2) e.a;
                    if (cfg instanceof Z0.m_2) {
                        Z0.m_2 m = (Z0.m_2) cfg;
                        if (m.b == null) {
                            // Returns at once with a copy that keeps a and c and puts holder in b.
                            return Z0.e_2.a(e, new Z0.m_2(m.a, holder, m.c), 0, 14);
                        }
                    }
                    if (cfg instanceof Z0.l) {
                        Z0.l lv = (Z0.l) cfg;
                        if (lv.b == null) {
                            e = Z0.e_2.a(e, new Z0.l(lv.a, holder, lv.c), 0, 14);
                        }
                    }
                    return e;
                }
            case 16:
                {
                    P_2 dialog = (P_2) data;
                    A9.a_2 a = (A9.a_2) value;
                    La.k_2.f(a, "host");
                    // getClass throws NullPointerException when data is null, before the D_2 is
                    // built; the dialog is not otherwise read.
                    dialog.getClass();
                    D_2 d = new D_2(a);
                    return d;
                }
            case 17:
                {
                    b8.i i2 = (b8.i) data;
                    x8.t_2 t = (x8.t_2) value;
                    i2.d.a(t);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    ManageActivity act = (ManageActivity) data;
                    T6.k_2 cb = (T6.k_2) value;
                    int i = ManageActivity.W;
                    La.k_2.f(cb, "$this$addCallback");
                    // The receiver's a gets c8.k_2.b only when b() on the c8.p_2 value is false;
                    // otherwise the callback does nothing.
                    if (!((c8.p_2) act.A().c.q.K()).b()) {
                        act.A().a(c8.k_2.b);
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    c8.n_2 n = (c8.n_2) data;
                    K8.s_2 s = (K8.s_2) value;
                    La.k_2.f(s, "state");
                    return s.b(n.p);
                }
            case 20:
                {
                    ImageView iv = (ImageView) data;
                    Bitmap bmp = (Bitmap) value;
                    if (bmp != null) {
                        // 0 and 8 are View.VISIBLE and View.GONE: a bitmap shows the view, null
                        // hides it without leaving space.
                        iv.setVisibility(0);
                        iv.setImageBitmap(bmp);
                    } else {
                        iv.setVisibility(8);
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                ((d0.x_2) data).z(value);
                return Unit.INSTANCE;

            case 22:
                {
                    u0_2 recomposer = (u0_2) data;
                    Throwable t = (Throwable) value;
                    // Wraps the completion cause, which may be null, in a CancellationException
                    // carrying the shown message.
                    CancellationException ce = nc.D_2.a("Recomposer effect job completed", t);
                    // Holding recomposer.b makes the test of c and the state change below one step
                    // for other code locking the same object.
                    synchronized (recomposer.b) {
                        h0_2 job = recomposer.c;
                        if (job != null) {
                            e0_2 flow = recomposer.t;
                            // With c set, t moves to ShuttingDown before c gets the exception, q
                            // is cleared, and a ContinuationLambda of kind 25 with the original
                            // cause is passed to c.P.
                            r0_2 reason = r0_2.ShuttingDown;
                            flow.getClass();
                            flow.k(null, reason);
                            job.g(ce);
                            recomposer.q = null;
                            job.P(new ContinuationLambda(25, recomposer, t));
                        } else {
                            // With no c, the exception is kept in d and t moves straight to
                            // ShutDown.
                            recomposer.d = ce;
                            e0_2 flow = recomposer.t;
                            r0_2 reason = r0_2.ShutDown;
                            flow.getClass();
                            flow.k(null, reason);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    x.G_2 handler = (x.G_2) data;
                    // An n0.t_2 argument gets I(4) before the handler sees it; any other value is
                    // handed over unchanged.
                    if (value instanceof n0.t_2) {
                        ((n0.t_2) value).I(4);
                    }
                    handler.a(value);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    d1.k_2 k2 = (d1.k_2) data;
                    d1.B_2 b2 = (d1.B_2) value;
                    d1.t_2 fontWeight = b2.b;
                    int style = b2.c;
                    int style2 = b2.d;
                    Object resourceLoaderToken = b2.e;
                    // Copies b through e into a new d1.B_2 whose first field is null and returns
                    // what k2.a(...).getValue() gives for it.
                    d1.B_2 sanitized = new d1.B_2(null, fontWeight, style, style2, resourceLoaderToken);
                    d1.k_2 k3 = k2;
                    Object result = k3.a(sanitized).getValue();
                    return result;
                }

            case 25:
                {
                    e1.h_2 h1 = (e1.h_2) data;
                    e1.h_2 h2 = (e1.h_2) value;
                    // The marker is chosen by identity, not equals: " > " only when h2 is the very
                    // object in data, three spaces otherwise, so both are three characters wide.
                    StringBuilder sb = f0.f_2.w((h1 == h2) ? " > " : "   ");
                    if (h2 instanceof e1.a_2) {
                        e1.a_2 v = (e1.a_2) h2;
                        // Only the text length and cursor are written, never the text; text of 5
                        // chars with cursor 1 appends CommitTextCommand(text.length=5,
                        // newCursorPosition=1).
                        StringBuilder sb2 = new StringBuilder("CommitTextCommand(text.length=");
                        sb2.append(v.a.q.length());
                        sb2.append(", newCursorPosition=");
                        int cursor = v.b;
                        sb2.append(cursor);
                        sb2.append(')');
                        sb.append(sb2.toString());
                    } else if (h2 instanceof y_2) {
                        y_2 v = (y_2) h2;
                        StringBuilder sb2 = new StringBuilder("SetComposingTextCommand(text.length=");
                        sb2.append(v.a.q.length());
                        sb2.append(", newCursorPosition=");
                        int cursor = v.b;
                        sb2.append(cursor);
                        sb2.append(')');
                        sb.append(sb2.toString());
                    } else if (h2 instanceof e1.x_2) {
                        sb.append(h2.toString());
                    } else if (h2 instanceof e1.f_2) {
                        sb.append(h2.toString());
                    } else if (h2 instanceof e1.g_2) {
                        sb.append(h2.toString());
                    } else if (h2 instanceof z_2) {
                        sb.append(h2.toString());
                    } else if (h2 instanceof e1.j_2) {
                        sb.append("FinishComposingTextCommand()");
                    } else if (h2 instanceof e1.e_2) {
                        sb.append("DeleteAllCommand()");
                    } else {
                        // Unmatched types are named by La.w_2.a.b(...).u(); when that yields null
                        // the fallback {anonymous EditCommand} is used.
                        String name = La.w_2.a.b(h2.getClass()).u();
                        if (name == null) {
                            name = "{anonymous EditCommand}";
                        }
                        sb.append("Unknown EditCommand: ".concat(name));
                    }
                    String s = sb.toString();
                    return s;
                }
            case 26:
                {
                    LinkActivity act = (LinkActivity) data;
                    T6.k_2 cb = (T6.k_2) value;
                    int i = LinkActivity.O;
                    La.k_2.f(cb, "$this$addCallback");
                    f7.B_2 controller = act.L;
                    // Without a controller in act.L the callback does nothing.
                    if (controller != null) {
                        controller.p(new f7.p_2(e1.i.E(controller.r)));
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    f7.B_2 b = (f7.B_2) data;
                    La.k_2.f((V0_2) value, "it");
                    return b.q.a().a;
                }
            case 28:
                {
                    app.challenge.E_2 e2 = (app.challenge.E_2) data;
                    t9.a_2 a2 = (t9.a_2) value;
                    La.k_2.f(a2, "entry");
                    l0_2 accountSelector = e2.e;
                    va.l lsv = new va.l(accountSelector, a2);
                    return e5.b_2.Q(lsv);
                }
            default:
                {
                    // Reached by every kind above 28 or below 0.
                    g9.G_2 pc = (g9.G_2) data;
                    String TextFieldValue = (String) value;
                    La.k_2.f(TextFieldValue, "textFieldValue");
                    Iterable iterable = pc.b;
                    ArrayList filtered = new ArrayList();
                    // Keeps items whose p passes kc.s_2.V against the given text with false as the
                    // flag, in iteration order, then maps each kept item to its q.
                    for (Object textItem : iterable) {
                        if (kc.s_2.V(TextFieldValue, ((A9.d_2) textItem).p, false)) {
                            filtered.add(textItem);
                        }
                    }
                    ArrayList controlIds = new ArrayList(wa.p_2.g0(filtered, 10));
                    for (A9.d_2 d : (ArrayList<A9.d_2>) filtered) {
                        controlIds.add(d.q);
                    }
                    // The q list, empty when nothing matched, goes to wa.o_2.w0 and its result is
                    // returned as a String.
                    String result = (String) wa.o_2.w0(controlIds);
                    return result;
                }
        }
    }

    public LambdaDispatcher(int kind, Object data, Object extra) {
        this.kind = kind;
        this.data = data;
    }
}
