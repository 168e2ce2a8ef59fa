/*
 * Bundles many small callbacks into one Function1: the int kind set at construction picks a branch
 * of invoke, and each branch casts receiver and argument to the values it captured and the single
 * input to its own parameter type. Most branches return va.B_2.a, while kinds 3, 11, 12, 13, 15,
 * 26, 28 and the default return a computed value. Kinds 25, 26 and 27 delegate to private helpers.
 * Those helpers record a completion failure, resolve a typeface through matching, a two-level
 * cache and fallbacks, or update a font cache entry under a lock. Kinds 16 and 17 share a K.a_2
 * object: kind 16 may reset its start time and kind 17 reads that time to log elapsed seconds.
 */
package app.callbacks;

import A.i0_2;

import G7.D2_2;
import G7.L2_2;
import G7.r3_2;
import G7.x3_2;

import M7.K_2;
import M7.M_2;
import M7.V_2;
import M7.b_2;
import M7.c0_2;
import M7.d0_2;
import M7.h_2;
import M7.k_2;
import M7.m_2;
import M7.t_2;

import O.v0_2;
import O.w0_2;
import O.x0_2;

import app.motion.M0_2;
import app.motion.U0_2;
import app.motion.V0_2;
import app.motion.W0_2;
import app.motion.e1_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcelable;

import payment.dispatch.f0_2;
import payment.dispatch.r0_2;
import payment.dispatch.u0_2;

import com.dranenor.android.AdVideoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import nc.j0_2;
import nc.o0_2;

/**
 * Function1 whose behaviour is selected by {@code kind}; each kind reads its captured
 * values from {@code receiver} and {@code argument}.
 */
public final class ContinuationLambda implements Function1 {

    /**
     * Selects the branch of invoke. Values 0 to 28 have their own cases, and any other value,
     * including 29, falls to the default branch.
     */
    public final int kind;
    /**
     * First captured value. Its type depends on kind and is checked only by the cast in invoke, so
     * a mismatch surfaces as ClassCastException when the function is called, not when it is built.
     */
    public final Object receiver;
    /**
     * Second captured value. Several kinds accept null here: kind 8 skips its dialog, kind 19
     * falls back to closing, kind 24 skips the listener and kind 25 stores no failure.
     */
    public final Object argument;

    /**
     * General constructor. The caller must pair kind with a receiver and an argument of the types
     * that kind's branch casts to.
     */
    public ContinuationLambda(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Always builds kind 5. owner is not stored, and receiver and argument match the Z0.e_2 and
     * O.Y_2 casts in that branch.
     */
    public ContinuationLambda(x0_2 owner, Z0.e_2 receiver, O.Y_2 argument) {
        this.kind = 5;
        this.receiver = receiver;
        this.argument = argument;
    }

    private final Object handleCompletion(Object input) {
        u0_2 state = (u0_2) this.receiver;
        Throwable failure = (Throwable) this.argument;
        Throwable cause = (Throwable) input;
        // Everything below runs while holding state.b, so the stored failure and the ShutDown
        // value are written together with respect to other code that locks the same object.
        synchronized (state.b) {
            if (failure != null) {
                if (cause != null) {
                    // A CancellationException arriving as input is dropped, so only other causes
                    // reach B4.x_2.f together with the captured failure. A null input skips that
                    // call as well.
                    if (cause instanceof CancellationException) {
                        cause = null;
                    }
                    if (cause != null) {
                        B4.x_2.f(failure, cause);
                    }
                }
            } else {
                failure = null;
            }
            // The stored value is the captured argument, not the input; the input only takes part
            // through the B4.x_2.f call above.
            state.d = failure;
            qc.e0_2 stateFlow = state.t;
            r0_2 shutDown = r0_2.ShutDown;
            stateFlow.getClass();
            // ShutDown is handed to state.t only after d has been written, and both steps happen
            // inside the same lock.
            stateFlow.k(null, shutDown);
        }
        return va.B_2.a;
    }

    /**
     * Turns a font request into a result. Fonts of a d1.m_2 family are narrowed to a best match
     * and loaded through a two-level cache or the session context. Other families go to the
     * platform branch at the end.
     */
    private final Object resolveFontFamily(Object input) {
        d1.k_2 owner = (d1.k_2) this.receiver;
        d1.B_2 request = (d1.B_2) this.argument;
        Function1 callback = (Function1) input;
        d1.o_2 config = owner.d;
        Q3.a_2 session = owner.a;
        Q5.b_2 fallback = owner.f;
        config.getClass();
        d1.j_2 source = request.a;
        Object output;
        // Only d1.m_2 families take the matching path. For any other family output stays null, and
        // the platform branch after this block handles the request.
        if (!(source instanceof d1.m_2)) {
            output = null;
        } else {
            List fonts = ((d1.m_2) source).q;
            d1.t_2 style = request.b;
            int weight = request.c;
            int capacity = fonts.size();
            ArrayList list = new ArrayList<>(capacity);
            int count = fonts.size();
            for (int i = 0; i < count; i++) {
                Object item = fonts.get(i);
                // The first pass keeps fonts whose b matches the requested style by La.k_2.a, and
                // only when request.c is 0. With any other c this list stays empty and the
                // fallback search below runs.
                if (La.k_2.a(((d1.z_2) item).b, style) && weight == 0) {
                    list.add(item);
                }
            }
            // The fallback search first narrows fonts, then picks one target value from the b
            // fields, and finally gathers every font whose b matches that target.
            if (list.isEmpty()) {
                int candidateCapacity = fonts.size();
                ArrayList candidates = new ArrayList<>(candidateCapacity);
                int candidateCount = fonts.size();
                for (int i = 0; i < candidateCount; i++) {
                    Object item = fonts.get(i);
                    ((d1.z_2) item).getClass();
                    // When request.c is 0 every font is kept, so candidates is the full list.
                    // Otherwise candidates is empty and fonts is left unchanged.
                    if (weight == 0) {
                        candidates.add(item);
                    }
                }
                if (!candidates.isEmpty()) {
                    fonts = candidates;
                }
                // Three branches follow. They are chosen by the sign of style.a against d1.t_2.q
                // and then against d1.t_2.r, and they differ in which side of the scan they prefer
                // and which candidates they admit.
                int cmp = style.a(d1.t_2.q);
                int styleValue = style.p;
                // Closest match: "below" keeps the nearest smaller value, "above" the nearest larger one.
                if (cmp < 0) {
                    int fontCount = fonts.size();
                    d1.t_2 below = null;
                    d1.t_2 above = null;
                    for (int i = 0; i < fontCount; i++) {
                        d1.t_2 candidate = ((d1.z_2) fonts.get(i)).b;
                        int candidateValue = candidate.p;
                        if (La.k_2.h(candidateValue, styleValue) < 0) {
                            if (below == null || La.k_2.h(candidateValue, below.p) > 0) {
                                below = candidate;
                            }
                        } else {
                            // When La.k_2.h gives neither a negative nor a positive value, that
                            // candidate becomes both below and above and the scan stops. Later
                            // fonts are then not examined.
                            if (La.k_2.h(candidateValue, styleValue) <= 0) {
                                below = candidate;
                                above = below;
                                break;
                            }
                            if (above == null || La.k_2.h(candidateValue, above.p) < 0) {
                                above = candidate;
                            }
                        }
                    }
                    // This branch prefers below and uses above only when no candidate fell on the
                    // below side. For example, a scan ending with below null and above X targets
                    // X.
                    if (below == null) {
                        below = above;
                    }
                    // Every font whose b matches the chosen target is collected, so several fonts
                    // can survive; only the first of them is loaded later.
                    int matchCapacity = fonts.size();
                    list = new ArrayList<>(matchCapacity);
                    int matchCount = fonts.size();
                    for (int i = 0; i < matchCount; i++) {
                        Object item = fonts.get(i);
                        if (La.k_2.a(((d1.z_2) item).b, below)) {
                            list.add(item);
                        }
                    }
                } else {
                    d1.t_2 threshold = d1.t_2.r;
                    // In this branch the preference is reversed: after the scan any above
                    // candidate overrides below, which is kept only when above is null.
                    if (style.a(threshold) > 0) {
                        int fontCount = fonts.size();
                        d1.t_2 below = null;
                        d1.t_2 above = null;
                        for (int i = 0; i < fontCount; i++) {
                            d1.t_2 candidate = ((d1.z_2) fonts.get(i)).b;
                            int candidateValue = candidate.p;
                            if (La.k_2.h(candidateValue, styleValue) < 0) {
                                if (below == null || La.k_2.h(candidateValue, below.p) > 0) {
                                    below = candidate;
                                }
                            } else {
                                if (La.k_2.h(candidateValue, styleValue) <= 0) {
                                    below = candidate;
                                    above = below;
                                    break;
                                }
                                if (above == null || La.k_2.h(candidateValue, above.p) < 0) {
                                    above = candidate;
                                }
                            }
                        }
                        if (above != null) {
                            below = above;
                        }
                        int matchCapacity = fonts.size();
                        list = new ArrayList<>(matchCapacity);
                        int matchCount = fonts.size();
                        for (int i = 0; i < matchCount; i++) {
                            Object item = fonts.get(i);
                            if (La.k_2.a(((d1.z_2) item).b, below)) {
                                list.add(item);
                            }
                        }
                    } else {
                        int fontCount = fonts.size();
                        d1.t_2 below = null;
                        d1.t_2 above = null;
                        for (int i = 0; i < fontCount; i++) {
                            d1.t_2 candidate = ((d1.z_2) fonts.get(i)).b;
                            // This scan admits only candidates whose value, compared with d1.t_2.r
                            // through La.k_2.h, is not positive. All other fonts are skipped.
                            if (La.k_2.h(candidate.p, threshold.p) <= 0) {
                                int candidateValue = candidate.p;
                                if (La.k_2.h(candidateValue, styleValue) < 0) {
                                    if (below == null || La.k_2.h(candidateValue, below.p) > 0) {
                                        below = candidate;
                                    }
                                } else {
                                    if (La.k_2.h(candidateValue, styleValue) <= 0) {
                                        below = candidate;
                                        above = below;
                                        break;
                                    }
                                    if (above == null || La.k_2.h(candidateValue, above.p) < 0) {
                                        above = candidate;
                                    }
                                }
                            }
                        }
                        if (above != null) {
                            below = above;
                        }
                        int matchCapacity = fonts.size();
                        list = new ArrayList<>(matchCapacity);
                        int matchCount = fonts.size();
                        for (int i = 0; i < matchCount; i++) {
                            Object item = fonts.get(i);
                            if (La.k_2.a(((d1.z_2) item).b, below)) {
                                list.add(item);
                            }
                        }
                        // If the restricted scan matched nothing, a second scan admits only
                        // candidates on the other side of d1.t_2.r, and again prefers above over
                        // below.
                        if (list.isEmpty()) {
                            d1.t_2 fallbackThreshold = d1.t_2.r;
                            int fallbackFontCount = fonts.size();
                            d1.t_2 fallbackBelow = null;
                            d1.t_2 fallbackAbove = null;
                            for (int i = 0; i < fallbackFontCount; i++) {
                                d1.t_2 candidate = ((d1.z_2) fonts.get(i)).b;
                                // A candidate that gives zero against d1.t_2.r passes both this
                                // test and the one in the first scan.
                                if (fallbackThreshold == null || La.k_2.h(candidate.p, fallbackThreshold.p) >= 0) {
                                    int candidateValue = candidate.p;
                                    if (La.k_2.h(candidateValue, styleValue) < 0) {
                                        if (fallbackBelow == null || La.k_2.h(candidateValue, fallbackBelow.p) > 0) {
                                            fallbackBelow = candidate;
                                        }
                                    } else {
                                        if (La.k_2.h(candidateValue, styleValue) <= 0) {
                                            fallbackBelow = candidate;
                                            fallbackAbove = fallbackBelow;
                                            break;
                                        }
                                        if (fallbackAbove == null || La.k_2.h(candidateValue, fallbackAbove.p) < 0) {
                                            fallbackAbove = candidate;
                                        }
                                    }
                                }
                            }
                            if (fallbackAbove != null) {
                                fallbackBelow = fallbackAbove;
                            }
                            int fallbackCapacity = fonts.size();
                            list = new ArrayList<>(fallbackCapacity);
                            int fallbackCount = fonts.size();
                            for (int i = 0; i < fallbackCount; i++) {
                                Object item = fonts.get(i);
                                if (La.k_2.a(((d1.z_2) item).b, fallbackBelow)) {
                                    list.add(item);
                                }
                            }
                        }
                    }
                }
            }
            a4.m_2 cache = config.a;
            va.l resolved;
            // Only the first matched font is loaded. An empty list skips loading and takes
            // fallback.f(request) directly.
            if (list.size() > 0) {
                d1.z_2 font = (d1.z_2) list.get(0);
                font.getClass();
                Tb.d_2 lock = (Tb.d_2) cache.s;
                Object typeface;
                lookup: {
                    // Both cache lookups run while holding cache.s, trying q before r with the
                    // same d1.e_2 key. Loading after a miss happens outside this lock.
                    synchronized (lock) {
                        session.getClass();
                        d1.e_2 key = new d1.e_2(font);
                        d1.d_2 cached = (d1.d_2) ((x.r_2) cache.q).f(key);
                        if (cached == null) {
                            cached = (d1.d_2) ((x.F_2) cache.r).g(key);
                        }
                        // A hit leaves the labeled block at once, skipping both the load and the
                        // a4.m_2.J call.
                        if (cached != null) {
                            typeface = cached.a;
                            break lookup;
                        }
                    }
                    try {
                        Context context = session.p;
                        Typeface loaded;
                        if (font instanceof d1.z_2) {
                            loaded = C1.l.b(context, font.a);
                            La.k_2.c(loaded);
                            d1.s_2 variation = font.c;
                            // The variation settings in font.c are applied through d1.A_2.a only
                            // on API level 26 and above. Older devices keep the typeface returned
                            // by C1.l.b.
                            if (Build.VERSION.SDK_INT >= 26) {
                                loaded = d1.A_2.a(loaded, variation, context);
                            }
                        } else {
                            loaded = null;
                        }
                        typeface = loaded;
                    } catch (Exception exception) {
                        typeface = fallback.f(request);
                    }
                    // Runs after every cache miss, whether the load succeeded or fell back, with
                    // the resulting typeface.
                    a4.m_2.J(cache, font, session, typeface);
                }
                // A null typeface, whether cached, loaded or stored, is replaced by
                // fallback.f(request) before Sa.E_2.f0 applies the request's d, b and c fields.
                Object resolvedTypeface = typeface == null ? fallback.f(request) : typeface;
                Object styled = Sa.E_2.f0(request.d, resolvedTypeface, font, request.b, request.c);
                resolved = new va.l(null, styled);
            } else {
                Object resolvedTypeface = fallback.f(request);
                resolved = new va.l(null, resolvedTypeface);
            }
            // resolved holds a pending list in p and the value in q. A null list gives an
            // immediate d1.D_2 flagged true; otherwise a d1.c_2 loader is started on config.b with
            // UNDISPATCHED start and returned wrapped in d1.C_2.
            List pending = (List) resolved.p;
            Object value = resolved.q;
            if (pending == null) {
                output = new d1.D_2(value, true);
            } else {
                a4.m_2 cache2 = config.a;
                d1.c_2 asyncLoader = new d1.c_2(pending, value, request, cache2, callback, session);
                nc.D_2.C(config.b, null, nc.C_2.UNDISPATCHED, new W5.g_2(asyncLoader, null, 14), 1);
                output = new d1.C_2(asyncLoader);
            }
        }
        // Reached only when the family was not a d1.m_2. A null family or a d1.f_2 asks
        // platformLoader.p with the request's b and c, a d1.v_2 uses the typeface it holds, and
        // anything else throws IllegalStateException.
        if (output == null) {
            d1.w_2 platformLoader = owner.e;
            platformLoader.getClass();
            d1.j_2 family = request.a;
            d1.D_2 platformResult;
            platform: {
                Typeface platformTypeface;
                if (family != null && !(family instanceof d1.f_2)) {
                    if (!(family instanceof d1.v_2)) {
                        platformResult = null;
                        break platform;
                    }
                    platformTypeface = (Typeface) ((d1.v_2) family).q.p;
                } else {
                    platformTypeface = ((d1.x_2) platformLoader.p).b(request.b, request.c);
                }
                platformResult = new d1.D_2(platformTypeface, true);
            }
            if (platformResult == null) {
                throw new IllegalStateException("Could not load font");
            }
            output = platformResult;
        }
        return output;
    }

    /**
     * Holds owner.q while writing owner.r. An entry whose c() is true is passed with the request
     * to j; any other entry leads to k with the request alone. Both paths return va.B_2.a.
     */
    private final Object updateFontCache(Object input) {
        X.h_2 owner = (X.h_2) this.receiver;
        d1.B_2 request = (d1.B_2) this.argument;
        d1.E_2 entry = (d1.E_2) input;
        synchronized ((Tb.d_2) owner.q) {
            if (entry.c()) {
                d1.E_2 updated = (d1.E_2) ((x.r_2) owner.r).j(request, entry);
            } else {
                d1.E_2 removed = (d1.E_2) ((x.r_2) owner.r).k(request);
            }
        }
        return va.B_2.a;
    }

    /**
     * Locals declared before the switch are shared by several cases: outline and result by kind 4,
     * lastLayer and result by kind 5, index by kinds 2 and 6, and closeByDefault by kind 19. Each
     * call starts them fresh.
     */
    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        w0_2 outline = null;
        Z0.G_2 lastLayer = null;
        Object result = null;
        int index = 0;
        boolean closeByDefault = true;
        switch (kind) {
            case 0:
                {
                    M_2 handler = (M_2) this.receiver;
                    A8.v_2 callback = (A8.v_2) this.argument;
                    Parcelable parcelable = (Parcelable) input;
                    La.k_2.f(parcelable, "result");
                    androidx.lifecycle.Y_2 savedState = handler.a;
                    String key = handler.d;
                    // Arguments saved earlier under handler.d are required. When present, c(null,
                    // key) is called before handler.b.h combines their p, q and r with the result
                    // parcelable.
                    K_2 arguments = (K_2) savedState.a(key);
                    k_2 outcome;
                    if (arguments != null) {
                        savedState.c(null, key);
                        outcome = handler.b.h(arguments.p, arguments.q, arguments.r, parcelable);
                    } else {
                        // Missing arguments do not throw here. The exception is wrapped in an h_2
                        // outcome, so callback.f receives exactly one outcome on either path.
                        IllegalStateException stateMissingException = new IllegalStateException("Arguments should have been initialized before handling result!");
                        outcome = new h_2(stateMissingException, e1.b_2.F(stateMissingException), t_2.a);
                    }
                    callback.f(outcome);
                    return va.B_2.a;
                }
            case 1:
                {
                    e1.A_2 previous = (e1.A_2) this.receiver;
                    Function1 callback = (Function1) this.argument;
                    e1.A_2 current = (e1.A_2) input;
                    // callback receives current only when La.k_2.a(previous, current) is false.
                    // previous is fixed at construction and is not updated here.
                    if (!La.k_2.a(previous, current)) {
                        callback.invoke(current);
                    }
                    return va.B_2.a;
                }
            case 2:
                {
                    List entries = (List) this.receiver;
                    O.Z_2 usage = (O.Z_2) this.argument;
                    M0.b0_2 collector = (M0.b0_2) input;
                    // O.T_2.k may return null, in which case nothing is added to the collector.
                    // Each provider is evaluated at this call, and a null provider contributes 0L.
                    ArrayList localModifierInfo = O.T_2.k(entries, usage.a);
                    if (localModifierInfo != null) {
                        int size = localModifierInfo.size();
                        for (; index < size; index++) {
                            va.l pair = (va.l) localModifierInfo.get(index);
                            M0.c0_2 line = (M0.c0_2) pair.p;
                            Ka.a_2 provider = (Ka.a_2) pair.q;
                            M0.b0_2.i(collector, line, provider != null ? ((l1.j_2) provider.K()).a : 0L);
                        }
                    }
                    return va.B_2.a;
                }
            case 3:
                {
                    payment.dispatch.X_2 modFactory = (payment.dispatch.X_2) this.receiver;
                    F.j_2 insetsCtx = (F.j_2) this.argument;
                    payment.dispatch.G_2 scope = (payment.dispatch.G_2) input;
                    // scope is not used. The returned A.S_2, built with 8, carries the same two
                    // captured values.
                    return new A.S_2(8, modFactory, insetsCtx);
                }
            case 4:
                {
                    x0_2 selectionState = (x0_2) this.receiver;
                    Z0.e_2 selection = (Z0.e_2) this.argument;
                    compose.graphics.I_2 drawScope = (compose.graphics.I_2) input;
                    Z0.g_2 selectable = selectionState.b;
                    f0_2 layoutHolder = selectionState.a;
                    Z0.L_2 layout = (Z0.L_2) layoutHolder.getValue();
                    Z0.g_2 layoutSelectable;
                    Z0.K_2 layoutInput;
                    // layoutSelectable comes from the current layout's input and is null when
                    // either the layout or its input is null. The highlight is built only when it
                    // matches selectionState.b by La.k_2.a.
                    if (layout != null && (layoutInput = layout.a) != null) {
                        layoutSelectable = layoutInput.a;
                    } else {
                        layoutSelectable = null;
                    }
                    w0.j_2 cursorPath;
                    if (La.k_2.a(selectable, layoutSelectable)) {
                        Z0.L_2 currentLayout = (Z0.L_2) layoutHolder.getValue();
                        if (currentLayout != null) {
                            Z0.o_2 paragraphs = currentLayout.b;
                            // x0_2.c adjusts the selection against the layout and may return null,
                            // which skips drawing.
                            Z0.e_2 clampedSelection = x0_2.c(selection, currentLayout);
                            if (clampedSelection != null) {
                                int end = clampedSelection.c;
                                int start = clampedSelection.b;
                                cursorPath = currentLayout.h(start, end);
                                v0.c_2 startBounds = currentLayout.b(start);
                                // The end bounds come from end - 1, the index before the exclusive
                                // end. left is the smaller a of the two bounds only when
                                // paragraphs.d gives both indices the same value; otherwise it is
                                // 0.
                                int lastIndex = end - 1;
                                v0.c_2 endBounds = currentLayout.b(lastIndex);
                                float left = paragraphs.d(start) == paragraphs.d(lastIndex) ? Math.min(endBounds.a, startBounds.a) : 0.0F;
                                float top = startBounds.b;
                                long leftBits = Float.floatToRawIntBits(left);
                                // Packs (left, top) and flips both sign bits to get the negated offset.
                                long translation = (Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32) ^ 0x8000000080000000L;
                                Matrix matrix = cursorPath.d;
                                // The Matrix on cursorPath is created once and reset on later
                                // uses, so no earlier transform accumulates.
                                if (matrix == null) {
                                    cursorPath.d = new Matrix();
                                } else {
                                    matrix.reset();
                                }
                                Matrix translateMatrix = cursorPath.d;
                                La.k_2.c(translateMatrix);
                                // For example, left 3.0 and top 5.0 pack to the bits of (-3.0,
                                // -5.0), so the path shifts by -3 on x and -5 on y and the point
                                // (3, 5) moves to (0, 0).
                                translateMatrix.setTranslate(Float.intBitsToFloat((int) (translation >> 32)),
                                        Float.intBitsToFloat((int) (translation & 0xffffffffL)));
                                Path path = cursorPath.a;
                                Matrix transform = cursorPath.d;
                                La.k_2.c(transform);
                                path.transform(transform);
                            } else {
                                cursorPath = null;
                            }
                        } else {
                            cursorPath = null;
                        }
                    } else {
                        cursorPath = null;
                    }
                    if (cursorPath != null) {
                        outline = new w0_2(cursorPath);
                        result = outline;
                    }
                    // result is non-null only when an outline was built. drawScope then receives
                    // it through i, followed by d(true).
                    if (result != null) {
                        drawScope.i(outline);
                        drawScope.d(true);
                    }
                    return va.B_2.a;
                }
            case 5:
                {
                    Z0.e_2 layoutState = (Z0.e_2) this.receiver;
                    d0.c0_2 touchEventNode = ((O.Y_2) this.argument).b;
                    O.e0_2 pass = (O.e0_2) input;
                    Z0.n_2 state = (Z0.n_2) layoutState.a;
                    Z0.M_2 layers = state.b();
                    Z0.G_2 firstLayer;
                    if (layers != null) {
                        firstLayer = layers.a;
                    } else {
                        firstLayer = null;
                    }
                    Z0.G_2 secondLayer;
                    Z0.M_2 secondLayers;
                    // Each U() bit adds one layer: bit 1 the second, bit 2 the third, bit 4 the
                    // last. Each present layer absorbs the next through c. For example, U() = 5
                    // gathers the second and last layers and leaves the third null, so thirdLayer
                    // becomes secondLayer.c(null) and the last layer is then merged into it.
                    if ((touchEventNode.U() & 1) != 0 && (secondLayers = state.b()) != null) {
                        secondLayer = secondLayers.b;
                    } else {
                        secondLayer = null;
                    }
                    if (firstLayer != null) {
                        secondLayer = firstLayer.c(secondLayer);
                    }
                    Z0.G_2 thirdLayer;
                    Z0.M_2 thirdLayers;
                    if ((touchEventNode.U() & 2) != 0 && (thirdLayers = state.b()) != null) {
                        thirdLayer = thirdLayers.c;
                    } else {
                        thirdLayer = null;
                    }
                    if (secondLayer != null) {
                        thirdLayer = secondLayer.c(thirdLayer);
                    }
                    if ((touchEventNode.U() & 4) != 0) {
                        Z0.M_2 lastLayers = state.b();
                        if (lastLayers != null) {
                            lastLayer = lastLayers.d;
                            result = lastLayer;
                        }
                    }
                    // When no third-stage layer exists, combinedLayer is the last layer on its
                    // own. It is null when bit 4 was clear or state.b() returned null.
                    Object combinedLayer = thirdLayer != null ? thirdLayer.c(lastLayer) : result;
                    La.r_2 flagRef = new La.r_2();
                    // A fresh La.r_2 is created on each call and handed, with layoutState and the
                    // combined layer, to an A8.k_2 built with 6. The value returned by pass.a.d is
                    // stored in pass.b.
                    pass.b = pass.a.d(new A8.k_2(6, flagRef, layoutState, combinedLayer));
                    return va.B_2.a;
                }
            case 6:
                {
                    List fixedLines = (List) this.receiver;
                    List providedLines = (List) this.argument;
                    M0.b0_2 collector = (M0.b0_2) input;
                    // Both lists may be null and are then skipped. Fixed lines carry their l1.j_2
                    // value directly, while provided lines evaluate their provider at this call
                    // and use 0L for a null provider.
                    if (fixedLines != null) {
                        int size = fixedLines.size();
                        for (int i = 0; i < size; i++) {
                            va.l pair = (va.l) fixedLines.get(i);
                            M0.b0_2.i(collector, (M0.c0_2) pair.p, ((l1.j_2) pair.q).a);
                        }
                    }
                    if (providedLines != null) {
                        int size = providedLines.size();
                        for (; index < size; index++) {
                            va.l pair = (va.l) providedLines.get(index);
                            M0.c0_2 line = (M0.c0_2) pair.p;
                            Ka.a_2 provider = (Ka.a_2) pair.q;
                            M0.b0_2.i(collector, line, provider != null ? ((l1.j_2) provider.K()).a : 0L);
                        }
                    }
                    return va.B_2.a;
                }
            case 7:
                {
                    o0_2 deferred = (nc.r_2) this.receiver;
                    AdVideoManager manager = (AdVideoManager) this.argument;
                    Throwable cause = (Throwable) input;
                    va.B_2 unit = va.B_2.a;
                    // The deferred is completed with va.B_2.a whatever the cause. The manager then
                    // drops its reference only if it still points at this deferred, so a download
                    // deferred set meanwhile is kept.
                    deferred.i0(unit);
                    synchronized (manager.stateLock) {
                        if (manager.downloadDeferred == deferred) {
                            manager.downloadDeferred = null;
                        }
                    }
                    return unit;
                }
            case 8:
                {
                    SharedPreferences sharedPreferences = ((AdVideoManager) this.receiver).sharedPreferences;
                    Context context = (Activity) this.argument;
                    // Runs only when input is false. A null activity skips both the dialog and the
                    // count update.
                    if (!(Boolean) input) {
                        int count = sharedPreferences.getInt("AdsMsgTime", 0);
                        // The count is raised before the dialog is built, so starting from 0 the
                        // dialog appears at most four times. apply updates the in-memory
                        // preferences at once and writes to disk asynchronously.
                        if (count < 4 && context != null) {
                            sharedPreferences.edit().putInt("AdsMsgTime", count + 1).apply();
                            k.g_2 builder = new k.g_2(context).setTitle(context.getString(2131951648));
                            String message = context.getString(2131951651);
                            k.c_2 params = builder.a;
                            params.f = message;
                            params.k = false;
                            builder.setPositiveButton(android.R.string.ok, new Q5.c_2(3)).a();
                        }
                    }
                    return va.B_2.a;
                }
            case 9:
                {
                    D8.F_2 launcher = (D8.F_2) this.receiver;
                    m_2 params = (m_2) this.argument;
                    D8.m_2 recollection = (D8.m_2) input;
                    La.k_2.f(recollection, "recollectionData");
                    p8.c0_2 appearance = params.q.U;
                    boolean stateFlag = params.r.f0();
                    launcher.getClass();
                    La.k_2.f(appearance, "appearance");
                    String label;
                    // A null recollection.a becomes an empty string, and D8.l receives the
                    // negation of params.r.f0().
                    launcher.a.a(new D8.l((label = recollection.a) == null ? "" : label, recollection.b, appearance, !stateFlag), null);
                    return va.B_2.a;
                }
            case 10:
                {
                    String url = (String) this.receiver;
                    T6.i viewModel = (T6.i) this.argument;
                    S6.d_2 args = viewModel.t;
                    nc.x_2 dispatcher = viewModel.s;
                    T6.c_2 state = (T6.c_2) input;
                    La.k_2.f(state, "state");
                    // url is tested against state.a, then state.b, each with kc.l.a0(..., false).
                    // Within a match the ordinal of a4.f_2.G(args) picks the coroutine: 0 and 2
                    // run a T6.h_2 on dispatcher with mode 0 or 1, 1 runs without a dispatcher,
                    // and any other ordinal throws F5.t_2.
                    if (kc.l.a0(url, state.a, false)) {
                        int ordinal = a4.f_2.G(args).ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new F5.t_2(0);
                                }
                                nc.D_2.C(androidx.lifecycle.a0_2.i(viewModel), dispatcher, null, new T6.h_2(viewModel, false, null, 1), 2);
                            } else {
                                nc.D_2.C(androidx.lifecycle.a0_2.i(viewModel), null, null, new T6.a_2(url, viewModel, null), 3);
                            }
                        } else {
                            nc.D_2.C(androidx.lifecycle.a0_2.i(viewModel), dispatcher, null, new T6.h_2(viewModel, false, null, 0), 2);
                        }
                    } else if (kc.l.a0(url, state.b, false)) {
                        int ordinal = a4.f_2.G(args).ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new F5.t_2(0);
                                }
                                nc.D_2.C(androidx.lifecycle.a0_2.i(viewModel), dispatcher, null, new T6.h_2(viewModel, true, null, 1), 2);
                            } else {
                                nc.D_2.C(androidx.lifecycle.a0_2.i(viewModel), null, null, new i0_2(viewModel, null, 27), 3);
                            }
                        } else {
                            nc.D_2.C(androidx.lifecycle.a0_2.i(viewModel), dispatcher, null, new T6.h_2(viewModel, true, null, 0), 2);
                        }
                    } else {
                        // A url matching neither field launches V_2 with the url on the
                        // viewModel's scope.
                        nc.D_2.C(androidx.lifecycle.a0_2.i(viewModel), null, null, new V_2(viewModel, url, null, 14), 3);
                    }
                    return va.B_2.a;
                }
            case 11:
                {
                    a4.m_2 networkResponse = (a4.m_2) this.receiver;
                    Bc.a_2 responseType = (Bc.a_2) this.argument;
                    String body = (String) input;
                    La.k_2.f(body, "body");
                    Object decoded;
                    try {
                        // Any Throwable from decoding, not only exceptions, is caught and
                        // converted by fa.b_2.o. The callback therefore returns a va.o_2 in both
                        // cases instead of throwing.
                        decoded = ((Gc.c_2) networkResponse.r).b((Bc.a_2) responseType, body);
                    } catch (Throwable exception) {
                        decoded = fa.b_2.o(exception);
                    }
                    return new va.o_2(decoded);
                }
            case 12:
                {
                    d0_2 confirmation = (d0_2) this.receiver;
                    V7.A_2 params = (V7.A_2) this.argument;
                    b6.e_2 createConfirmAction = (b6.e_2) input;
                    La.k_2.f(createConfirmAction, "$this$createConfirmAction");
                    L2_2 paymentMethod = confirmation.p;
                    r3_2 options = confirmation.q;
                    b_2 details;
                    // extras is built from confirmation.s: its p is used directly and its q is
                    // wrapped in G7.d_2.
                    x3_2 extras = new x3_2((details = confirmation.s).p, new G7.d_2(details.q));
                    G7.o_2 intentType = (G7.o_2) params.c;
                    La.k_2.f(paymentMethod, "paymentMethod");
                    String id = paymentMethod.p;
                    D2_2 type = paymentMethod.t;
                    // A payment method without t stops here, before createConfirmAction.b runs.
                    // The two null arguments in that call are passed as given.
                    if (type == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    return createConfirmAction.b(id, type, options, null, null, extras, intentType);
                }
            case 13:
                {
                    c0_2 confirmation = (c0_2) this.receiver;
                    V7.A_2 params = (V7.A_2) this.argument;
                    b6.e_2 createConfirmAction = (b6.e_2) input;
                    La.k_2.f(createConfirmAction, "$this$createConfirmAction");
                    return createConfirmAction.a(confirmation.p, confirmation.q, confirmation.r, (G7.o_2) params.c);
                }
            case 14:
                {
                    j0_2 handle = (j0_2) this.receiver;
                    nc.r_2 job = (nc.r_2) this.argument;
                    Throwable cause = (Throwable) input;
                    // job.v0 receives the cause only when one is present, while handle.v0() runs
                    // on every call, including a null cause.
                    if (cause != null) {
                        job.v0(cause);
                    }
                    handle.v0();
                    return va.B_2.a;
                }
            case 15:
                {
                    La.t_2 startChar = (La.t_2) this.receiver;
                    La.t_2 endChar = (La.t_2) this.argument;
                    kc.h_2 match = (kc.h_2) input;
                    // startChar must start at -1 and is written only while still -1, so it keeps
                    // the first match's b().p. endChar is overwritten each time with b().q + 1.
                    // For example, matches at 2..4 then 7..9 leave 2 and 10.
                    if (startChar.p == -1) {
                        startChar.p = match.b().p;
                    }
                    endChar.p = match.b().q + 1;
                    return "";
                }
            case 16:
                {
                    K.a_2 repository = (K.a_2) this.receiver;
                    Y9.H_2 handler = (Y9.H_2) this.argument;
                    U9.b_2 application = (U9.b_2) input;
                    La.k_2.f(application, "it");
                    oa.e_2 requestInterceptor = application.w;
                    oa.e_2 responseInterceptor = application.x;
                    // repository.b is reset only when repository.a is false, which kind 17
                    // arranges after its first run. On the first run the start time must already
                    // be in b.
                    if (!repository.a) {
                        int clockInit = ka.a_2.a;
                        repository.b = System.currentTimeMillis();
                    }
                    // The handler's v and w reach the two objects through n before any phase or
                    // handler below is added.
                    requestInterceptor.n(handler.v);
                    responseInterceptor.n(handler.w);
                    bd.b_2 logger = Y9.v_2.a;
                    oa.h_2 transformPhase = ea.b_2.w;
                    requestInterceptor.m(transformPhase, new V9.f_2(3, null));
                    // Each new named phase is passed to k together with an existing phase before m
                    // attaches a handler to it. The response side repeats this pattern with
                    // BodyTransformationCheckPostRender.
                    oa.h_2 insertionPoint = new oa.h_2("AfterTransform");
                    requestInterceptor.k(transformPhase, insertionPoint);
                    requestInterceptor.m(insertionPoint, new Y9.d_2(3, null, 3));
                    oa.h_2 afterReceiveTransforms = fa.c_2.x;
                    responseInterceptor.m(afterReceiveTransforms, new Y9.d_2(3, null, 2));
                    application.m(U9.d_2.C, new Y9.c_2(3, null, 0));
                    application.m(U9.d_2.B, new Y9.c_2(3, null, 1));
                    application.m(U9.d_2.A, new Y9.c_2(3, null, 2));
                    oa.h_2 customBodyTransformation = new oa.h_2("BodyTransformationCheckPostRender");
                    responseInterceptor.k(afterReceiveTransforms, customBodyTransformation);
                    responseInterceptor.m(customBodyTransformation, new Y9.d_2(3, null, 0));
                    return va.B_2.a;
                }
            case 17:
                {
                    K.a_2 repository = (K.a_2) this.receiver;
                    bd.b_2 logger = (bd.b_2) ((Y9.b_2) this.argument).r;
                    La.k_2.f((U9.b_2) input, "it");
                    int clockInit = ka.a_2.a;
                    // Elapsed time is milliseconds divided by 1000.0; for example, 2500 ms gives
                    // 2.5. The first call logs a start message and clears repository.a, so every
                    // later call logs an auto-reload instead.
                    double elapsedSeconds = (System.currentTimeMillis() - repository.b) / 1000.0;
                    if (repository.a) {
                        logger.m("Application started in " + elapsedSeconds + " seconds.");
                        repository.a = false;
                    } else {
                        logger.m("Application auto-reloaded in " + elapsedSeconds + " seconds.");
                    }
                    return va.B_2.a;
                }
            case 18:
                {
                    Y9.D_2 engine = (Y9.D_2) this.receiver;
                    v0_2 stopAction = (v0_2) this.argument;
                    La.k_2.f((U9.b_2) input, "it");
                    boolean hooksEnabled = Y9.V_2.a;
                    // A new Y9.U_2 is built on each call. It is registered with engine.b for
                    // U9.v_2.g through Q5.b_2 and also added as a JVM shutdown hook;
                    // addShutdownHook throws IllegalStateException if the JVM is already shutting
                    // down.
                    Y9.U_2 shutdownHook = new Y9.U_2(stopAction);
                    engine.b.K(U9.v_2.g, new Q5.b_2(12, shutdownHook));
                    Runtime.getRuntime().addShutdownHook(shutdownHook);
                    return va.B_2.a;
                }
            case 19:
                {
                    Ka.a_2 onClose = (Ka.a_2) this.receiver;
                    Ka.a_2 shouldClose = (Ka.a_2) this.argument;
                    R.g_2 resource = (R.g_2) input;
                    // onClose runs first on every call. The resource is then closed when
                    // shouldClose is null or returns true, so a missing predicate means close.
                    onClose.K();
                    if (shouldClose != null ? ((Boolean) shouldClose.K()).booleanValue() : closeByDefault) {
                        resource.close();
                    }
                    return va.B_2.a;
                }
            case 20:
                {
                    U0_2 sheetState = (U0_2) this.receiver;
                    a0.u_2 anchoredState = sheetState.b;
                    nc.B_2 coroutineScope = (nc.B_2) this.argument;
                    W0.k_2 semantics = (W0.k_2) input;
                    // Actions are added only when sheetState.c() is true. The W0.j_2.s action with
                    // mode 0 is offered when the current value is HalfExpanded; otherwise W0.j_2.t
                    // with mode 1 is offered, but only if HalfExpanded is among the anchors.
                    if (sheetState.c()) {
                        W0.w_2.a(semantics, new M0_2(sheetState, coroutineScope, 3));
                        Object value = anchoredState.g.getValue();
                        V0_2 halfExpanded = V0_2.HalfExpanded;
                        if (value == halfExpanded) {
                            M0_2 expandAction = new M0_2(sheetState, coroutineScope, 0);
                            semantics.e(W0.j_2.s, new W0.a_2(null, expandAction));
                        } else if (anchoredState.d().a.containsKey(halfExpanded)) {
                            M0_2 collapseAction = new M0_2(sheetState, coroutineScope, 1);
                            semantics.e(W0.j_2.t, new W0.a_2(null, collapseAction));
                        }
                    }
                    return va.B_2.a;
                }
            case 21:
                {
                    String menuLabel = (String) this.receiver;
                    Ka.a_2 onClick = (Ka.a_2) this.argument;
                    W0.k_2 semantics = (W0.k_2) input;
                    // The label is set before the click action, which wraps onClick in an A8.z_2
                    // built with 10 and is registered under W0.j_2.b.
                    W0.w_2.d(semantics, menuLabel);
                    A8.z_2 clickAction = new A8.z_2(onClick, 10);
                    semantics.e(W0.j_2.b, new W0.a_2(null, clickAction));
                    return va.B_2.a;
                }
            case 22:
                {
                    d0.M0_2 colorState = (d0.M0_2) this.receiver;
                    d0.M0_2 progress = (d0.M0_2) this.argument;
                    y0.d_2 drawScope = (y0.d_2) input;
                    float strokeWidth = drawScope.T(e1_2.f);
                    long color = ((w0.s_2) colorState.getValue()).a;
                    float radius = drawScope.T(e1_2.d);
                    // Both radii are reduced by half the stroke width; for example, width 4 and
                    // radius 20 give 18. The second draw happens only when Float.compare puts
                    // progress above 0, which also holds for NaN.
                    float halfStroke = strokeWidth / 2;
                    y0.h_2 stroke;
                    t1.c_2.e(drawScope, color, radius - halfStroke, 0L, stroke = new y0.h_2(strokeWidth, 0.0F, 0, 0, 30), 108);
                    if (Float.compare(((l1.f_2) progress.getValue()).p, 0) > 0) {
                        t1.c_2.e(drawScope, ((w0.s_2) colorState.getValue()).a, drawScope.T(((l1.f_2) progress.getValue()).p) - halfStroke, 0L, y0.g_2.a,
                                108);
                    }
                    return va.B_2.a;
                }
            case 23:
                {
                    W0_2 scrollState = (W0_2) this.receiver;
                    H.E_2 current = (H.E_2) this.argument;
                    H.i0_2 next = (H.i0_2) input;
                    // Each call replaces the value of scrollState.a with a new H.C_2 pairing the
                    // captured current with the incoming next.
                    H.C_2 content = new H.C_2(current, next);
                    scrollState.a.setValue(content);
                    return va.B_2.a;
                }
            case 24:
                {
                    d0.x_2 drawWithCacheModifier = (d0.x_2) this.receiver;
                    x.G_2 onDrawWithCacheListener = (x.G_2) this.argument;
                    // drawWithCacheModifier.A always runs before the optional listener, which
                    // receives the same input.
                    drawWithCacheModifier.A(input);
                    if (onDrawWithCacheListener != null) {
                        onDrawWithCacheListener.a(input);
                    }
                    return va.B_2.a;
                }
            case 25:
                return handleCompletion(input);
            case 26:
                return resolveFontFamily(input);
            case 27:
                return updateFontCache(input);
            case 28:
                {
                    f.b_2 viewInTreeObserver = (f.b_2) this.receiver;
                    e.f_2 listener = (e.f_2) this.argument;
                    payment.dispatch.G_2 scope = (payment.dispatch.G_2) input;
                    // The listener is added through a on every call, and the returned A.S_2, built
                    // with 12, holds the same observer and listener. scope is not used.
                    viewInTreeObserver.a(listener);
                    return new A.S_2(12, viewInTreeObserver, listener);
                }
            default:
                {
                    f.b_2 viewInTreeObserver = (f.b_2) this.receiver;
                    e.h_2 listener = (e.h_2) this.argument;
                    payment.dispatch.G_2 scope = (payment.dispatch.G_2) input;
                    // Mirrors kind 28 for an e.h_2 listener, returning an A.S_2 built with 13.
                    // This branch serves every kind not matched above.
                    viewInTreeObserver.a(listener);
                    return new A.S_2(13, viewInTreeObserver, listener);
                }
        }
    }
}
