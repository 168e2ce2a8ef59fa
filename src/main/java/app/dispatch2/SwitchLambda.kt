/*
 * Routes one callback entry point to thirty unrelated behaviours chosen by an integer kind. Kinds
 * 0 through 28 each have their own branch, and any other kind falls to the last branch. The
 * constructor captures the kind and a target object, and each invoke casts the target and the
 * incoming value to the types its branch expects, then returns either a computed value or Unit.
 * Branches share no state with each other; state lives only in the targets they mutate. The
 * largest branch, kind 3, builds a border drawing for three outline shapes and keeps a path,
 * bitmap, canvas and draw scope on the target node between calls.
 */
package app.dispatch2

import android.graphics.Path
import android.graphics.RectF
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.view.PaymentAuthWebViewActivity
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.reflect.KTypeProjection
import org.json.JSONObject

/**
 * kind is fixed at construction, so one instance always runs the same branch; a target or value of
 * the wrong type makes the `as` casts throw ClassCastException when invoked, not when constructed.
 */
class SwitchLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val holder = target as SelectorState
                // Returns the last list element. An empty list or a null last element yields
                // holder.fallback instead, while a non-null last element of another type makes the
                // cast throw.
                val list = value as List<*>
                (list.lastOrNull() as o9.l0_2?) ?: holder.fallback
            }
            1 -> {
                val activity = target as PaymentAuthWebViewActivity
                // Steps back in the object reached through A().e when it reports it can go back;
                // only when it cannot does the activity's y() run.
                if (activity.A().e.canGoBack()) {
                    activity.A().e.goBack()
                } else {
                    activity.y()
                }
                Unit
            }
            2 -> {
                val serializer = target as Bc.d_2
                val builder = value as Dc.a_2
                // Adds "type" and then "value" to the builder. The value's name is concatenated
                // around serializer.a.u(), so a result of "Foo" gives
                // "kotlinx.serialization.Polymorphic<Foo>".
                Dc.a_2.a(builder, "type", Fc.e0_2.b)
                Dc.a_2.a(
                    builder, "value",
                    G0.c_2.B("kotlinx.serialization.Polymorphic<" + serializer.a.u() + ">", Dc.k_2.r, arrayOf<Dc.g_2>())
                )
                // builder.b is replaced, not merged, with serializer.b after both elements are
                // added.
                val annotations = serializer.b
                builder.b = annotations
                Unit
            }
            3 -> {
                val node = target as C.u_2
                val scope = value as t0.c_2
                val borderWidth = node.G
                val drawResult: d1.w_2
                // A border is built only when the scaled width is non-negative and v0.e_2.b of the
                // size is positive; otherwise the final else draws ContentDrawLambda(10) alone.
                if (scope.b() * borderWidth >= 0f && v0.e_2.b(scope.p.e()) > 0f) {
                    // When l1.f_2.a(node.G, 0f) holds, the stroke is exactly 1 pixel. Otherwise G
                    // is scaled by scope.b() and rounded up, so 1.5 × 2.5 = 3.75 gives 4.
                    val strokeWidthPx = if (l1.f_2.a(node.G, 0f)) {
                        1.0f
                    } else {
                        ceil(scope.b() * node.G)
                    }
                    val minDimension = v0.e_2.b(scope.p.e())
                    // Caps the stroke at half the smaller dimension, rounded up. With a minimum
                    // dimension of 5, ceil(2.5) = 3, so a 4-pixel stroke becomes 3 and halfStroke
                    // is 1.5.
                    val strokeWidth = Math.min(strokeWidthPx, ceil(minDimension / 2f))
                    val halfStroke = strokeWidth / 2f
                    // Offsets and sizes are packed as two float bit patterns in one long
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The size long holds width in its high 32 bits and height in its low 32 bits.
                    // With a 4-pixel stroke, a 100 × 40 size gives a 96 × 36 borderSize, and
                    // topLeft places it at (2, 2).
                    val borderWidthPx = Float.fromBits((scope.p.e() shr 32).toInt()) - strokeWidth
                    val borderHeightPx = Float.fromBits((scope.p.e() and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (borderWidthPx.toRawBits().toLong() shl 32) or
                        (borderHeightPx.toRawBits().toLong() and 0xffffffffL)
                    val doubleStroke = strokeWidth * 2f
                    // fillArea is set when two strokes overlap across the smaller side. A stroke
                    // of 3 with minimum 5 gives 6 > 5 and fills, while minimum 6 gives 6 > 6,
                    // which is false, so it strokes.
                    val fillArea = doubleStroke > v0.e_2.b(scope.p.e())
                    // The outline is computed on every call from the current size and layout
                    // direction. Its runtime class picks one of three drawing paths below, and any
                    // other class throws.
                    val outline = node.I.a(scope.p.e(), scope.p.layoutDirection, scope)
                    if (outline is compose.graphics.C_2) {
                        val brush = node.H
                        val path = outline.e
                        if (fillArea) {
                            // When strokes would overlap, the whole outline goes to A.Q_2 with tag
                            // 8 and no bitmap is built.
                            drawResult = scope.a(A.Q_2(8, outline, brush))
                        } else {
                            val colorFilter: w0.m_2?
                            val requiredConfig: Int
                            // requiredConfig is the config code the cached bitmap must match. When
                            // A.k_2.E(brush) holds, a tint filter w0.m_2(tint, 5) is also passed
                            // to the final draw; otherwise there is no filter.
                            if (A.k_2.E(brush)) {
                                val tint = w0.s_2.b(1.0f, brush.a)
                                colorFilter = w0.m_2(tint, 5)
                                requiredConfig = 1
                            } else {
                                requiredConfig = 0
                                colorFilter = null
                            }
                            // bounds set the bitmap's extent, and left and top later become a
                            // negative translation so the path's corner lands at the bitmap
                            // origin.
                            val bounds = path.a()
                            val top = bounds.b
                            val left = bounds.a
                            // The cache is created on first use and kept on the node, so later
                            // draws reuse its path, bitmap, canvas and draw scope instead of
                            // allocating new ones.
                            if (node.F == null) {
                                node.F = C.q_2()
                            }
                            val cache = node.F!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = w0.l.a()
                                cache.d = borderPath
                            }
                            // The cached path is reset with c() on every draw before new geometry
                            // is added, so nothing from an earlier draw carries over.
                            borderPath.c()
                            val rectLeft = bounds.a
                            val rectBottom = bounds.d
                            val rectRight = bounds.c
                            val rectTop = bounds.b
                            // Any NaN edge passes this message to w0.l.b before the rectangle is
                            // set.
                            if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                                w0.l.b("Invalid rectangle, make sure no value is NaN")
                            }
                            // The RectF is allocated once per cached path and overwritten with
                            // set() on each draw.
                            if (borderPath.b == null) {
                                borderPath.b = RectF()
                            }
                            val rect = borderPath.b!!
                            rect.set(rectLeft, rectTop, rectRight, rectBottom)
                            val androidPath = borderPath.a
                            // The bounds rectangle is added counter-clockwise, then borderPath.b
                            // combines borderPath with the outline path using argument 0, giving
                            // the shape drawn scaled further down.
                            androidPath.addRect(borderPath.b!!, Path.Direction.CCW)
                            borderPath.b(borderPath, path, 0)
                            val pixelRef = Ref.ObjectRef<Any?>()
                            // Rounds each bounds extent up to whole pixels and packs width high
                            // and height low; a left of 0.5 and a right of 10.2 give ceil(9.7) =
                            // 10.
                            val bitmapSize = (ceil(bounds.c - left).toInt().toLong() shl 32) or
                                (ceil(bounds.d - top).toInt().toLong() and 0xffffffffL)
                            val drawCache = node.F!!
                            var imageBitmap = drawCache.a
                            var canvas = drawCache.b
                            // The existing bitmap's Android config is converted through w0.h_2.d
                            // and wrapped in w0.z_2 so that its code a can be compared with
                            // requiredConfig.
                            val currentConfig = if (imageBitmap != null) {
                                val androidConfig = imageBitmap.a.config!!
                                w0.z_2(w0.h_2.d(androidConfig))
                            } else {
                                null
                            }
                            val compatibleConfig: Boolean
                            // A current code of 0 counts as compatible with no further test.
                            // Otherwise the existing code must pass A.k_2.E and equal
                            // requiredConfig.
                            if (currentConfig == null || currentConfig.a != 0) {
                                val existingConfig = if (imageBitmap != null) {
                                    val androidConfig = imageBitmap.a.config!!
                                    w0.z_2(w0.h_2.d(androidConfig))
                                } else {
                                    null
                                }
                                compatibleConfig = A.k_2.E(existingConfig) && requiredConfig == existingConfig!!.a
                            } else {
                                compatibleConfig = true
                            }
                            // The cached bitmap is reused only if it is large enough and has a fitting config
                            val reuseBitmap = imageBitmap != null && canvas != null &&
                                !(Float.fromBits((scope.p.e() shr 32).toInt()) > imageBitmap.a.width) &&
                                !(Float.fromBits((scope.p.e() and 0xffffffffL).toInt()) > imageBitmap.a.height) &&
                                compatibleConfig
                            // Allocates a bitmap from bitmapSize with requiredConfig and a canvas
                            // wrapping it, and both replace the cached pair.
                            if (!reuseBitmap) {
                                imageBitmap = compose.graphics.H_2.e(
                                    (bitmapSize shr 32).toInt(),
                                    (bitmapSize and 0xffffffffL).toInt(),
                                    requiredConfig
                                )
                                drawCache.a = imageBitmap
                                canvas = compose.graphics.H_2.a(imageBitmap)
                                drawCache.b = canvas
                            }
                            var drawScope = drawCache.c
                            if (drawScope == null) {
                                drawScope = y0.b_2()
                                drawCache.c = drawScope
                            }
                            val drawContext = drawScope.q
                            val drawParams = drawScope.p
                            val drawSize = e0.N_2.M(bitmapSize)
                            val layoutDirection = scope.p.layoutDirection
                            // The cached scope's density, layout direction, canvas and size are
                            // saved and pointed at this draw, then written back once the bitmap is
                            // finished, so the shared scope ends as it started.
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = scope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = drawSize
                            // canvas.c() here is paired with canvas.m() after drawing completes.
                            canvas!!.c()
                            // Draws w0.s_2.b across the whole drawSize before any border content.
                            t1.c_2.i(drawScope, w0.s_2.b, drawSize, 0f, null, 58)
                            // Bounds with left 3 and top 5 translate by (-3, -5); the outer
                            // finally applies the opposite translation even if drawing throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.q as u.a_2).p(translateX, translateY)
                            try {
                                // The outline path is stroked at doubleStroke, twice the stroke
                                // width, before the combined borderPath is drawn over it.
                                t1.c_2.h(drawScope, outline.e, brush, 0f, y0.h_2(doubleStroke, 0f, 0, 0, 30), 52)
                                val contextWidth = Float.fromBits((drawContext.C() shr 32).toInt())
                                // Each scale factor is (extent + 1) / extent, so a width of 10
                                // gives 1.1.
                                val scaleX = (contextWidth + 1f) / Float.fromBits((drawContext.C() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawContext.C() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((drawContext.C() and 0xffffffffL).toInt())
                                val center = drawScope.d0()
                                val savedSize = drawContext.C()
                                // x().c() and x().m() bracket the scaled draw, and the finally
                                // puts back the saved size with L(), so the scale never outlives
                                // this block.
                                drawContext.x().c()
                                try {
                                    (drawContext.q as u.a_2).o(scaleX, scaleY, center)
                                    t1.c_2.h(drawScope, borderPath, brush, 0f, null, 28)
                                } finally {
                                    drawContext.x().m()
                                    drawContext.L(savedSize)
                                }
                            } finally {
                                (drawContext.q as u.a_2).p(-translateX, -translateY)
                            }
                            canvas.m()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            // Android's prepareToDraw runs once the bitmap is complete. The Ref
                            // then carries the bitmap into C.t_2 together with the bounds, the
                            // size and the optional filter.
                            imageBitmap!!.a.prepareToDraw()
                            pixelRef.element = imageBitmap
                            drawResult = scope.a(C.t_2(bounds, pixelRef, bitmapSize, colorFilter))
                        }
                    } else if (outline is compose.graphics.E_2) {
                        val brush = node.H
                        val roundRect = outline.e
                        // When e1.b_2.C(roundRect) holds, C.s_2 draws directly from the first
                        // corner radius and the precomputed stroke geometry, without building a
                        // path.
                        if (e1.b_2.C(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = y0.h_2(strokeWidth, 0f, 0, 0, 30)
                            drawResult = scope.a(
                                C.s_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                            )
                        } else {
                            if (node.F == null) {
                                node.F = C.q_2()
                            }
                            val cache = node.F!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = w0.l.a()
                                cache.d = borderPath
                            }
                            borderPath.c()
                            // Otherwise the rounded rect is written into the cached, freshly reset
                            // path.
                            t1.c_2.b(borderPath, roundRect)
                            if (!fillArea) {
                                // Cut out the inner rounded rect to leave only the stroke
                                val innerPath = w0.l.a()
                                // The inner rect starts at (strokeWidth, strokeWidth) with width
                                // and height less one stroke, so 100 wide with a 4-pixel stroke
                                // gives 96. Each radius comes from Y9.a_2.i0 of the stroke and the
                                // matching outer corner, and bottom-right is passed before
                                // bottom-left.
                                val innerWidth = roundRect.b() - strokeWidth
                                val innerHeight = roundRect.a() - strokeWidth
                                val topLeftRadius = Y9.a_2.i0(strokeWidth, roundRect.e)
                                val topRightRadius = Y9.a_2.i0(strokeWidth, roundRect.f)
                                val bottomLeftRadius = Y9.a_2.i0(strokeWidth, roundRect.h)
                                val bottomRightRadius = Y9.a_2.i0(strokeWidth, roundRect.g)
                                t1.c_2.b(
                                    innerPath,
                                    v0.d_2(
                                        strokeWidth, strokeWidth, innerWidth, innerHeight,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                    )
                                )
                                // The inner path is combined with argument 0. In fill mode this
                                // step is skipped, and the whole rounded shape goes to A.Q_2 with
                                // tag 7.
                                borderPath.b(borderPath, innerPath, 0)
                            }
                            drawResult = scope.a(A.Q_2(7, borderPath, brush))
                        }
                    } else {
                        // Only D_2 gets past this check; any other outline class throws F5.t_2(0).
                        if (outline !is compose.graphics.D_2) {
                            throw F5.t_2(0)
                        }
                        val brush = node.H
                        // In fill mode the rect covers the full size from offset 0 with style
                        // y0.g_2.a. Otherwise it uses the inset topLeft and borderSize with a
                        // strokeWidth stroke, so a 4-pixel stroke on 100 × 40 gives (2, 2) and 96
                        // × 36.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) scope.p.e() else borderSize
                        val style: y0.e_2 = if (fillArea) y0.g_2.a else y0.h_2(strokeWidth, 0f, 0, 0, 30)
                        drawResult = scope.a(C.r_2(brush, rectTopLeft, rectSize, style))
                    }
                } else {
                    // Reached when the guard fails.
                    drawResult = scope.a(ContentDrawLambda(10))
                }
                drawResult
            }
            4 -> {
                val found = target as Ref.BooleanRef
                val node = value as O0.H0_2
                // The flag is sticky: once found.element is true it stays true, and while it is
                // false a node with D set turns it true. The negated return yields false from the
                // first match on.
                var result = false
                if (!found.element) {
                    if ((node as E.f0_2).D) {
                        result = true
                    }
                } else {
                    result = true
                }
                found.element = result
                !result
            }
            5 -> {
                val node: C.h_2 = target as C.B_2
                // L.K() runs only when K is set.
                if (node.K) {
                    node.L.K()
                }
                Unit
            }
            6 -> {
                val state = target as C.q0_2
                val delta = value as Float
                val offset = state.a
                // state.e carries the sub-pixel remainder between calls. With offset 10, delta
                // 2.7, e 0.4 and bound 20: absolute 13.1, consumed 3.1, offset 13, remainder 0.1,
                // and it returns 2.7. With bound 12 it clamps: consumed 2, offset 12, remainder 0,
                // and it returns 2.
                val absolute = offset.U() + delta + state.e
                val clamped = absolute.coerceIn(0f, state.d.U())
                val unchanged = absolute == clamped
                val consumed = clamped - offset.U()
                val rounded = Math.round(consumed)
                offset.V(offset.U() + rounded)
                state.e = consumed - rounded
                if (!unchanged) consumed else delta
            }
            7 -> {
                val activity = target as BacsMandateConfirmationActivity
                activity.y().n(C8.q_2.a)
                Unit
            }
            8 -> {
                val holder = target as C9.a_2
                val exception = value as C9.h_2
                // The exception is stored in holder.b before holder.b() is invoked.
                holder.b = exception
                holder.b()
                Unit
            }
            9 -> {
                val json = target as JSONObject
                val key = value as String
                // JSONObject.get throws JSONException for a missing key. A present value becomes
                // text through toString, so {"n": 1} with key "n" gives ("n", "1").
                val text = json.get(key).toString()
                Pair(key, text)
            }
            10 -> {
                (target as O.b0_2).K()
                Unit
            }
            11 -> {
                val node = target as E.q0_2
                val coordinates = value as M0.x_2
                val view = node.V
                view.H = coordinates
                if (view.J) {
                    val rect = view.C0()
                    if (rect != null && !view.D0(rect, view.K)) {
                        view.I = true
                        view.E0()
                    }
                }
                view.J = false
                Unit
            }
            12 -> {
                val state = target as E.y0_2
                val offset = value as v0.b_2
                // The result of c(k, offset.a, j) is wrapped in a new v0.b_2.
                val result = state.c(state.k, offset.a, state.j)
                v0.b_2(result)
            }
            13 -> {
                val holder = target as Fc.v_2
                val builder = value as Dc.a_2
                // Unchecked cast: holder.c replaces builder.b as a whole.
                val annotations = holder.c as List<Annotation>
                builder.b = annotations
                Unit
            }
            14 -> {
                val encoder = target as Hc.o_2
                val node = value as Gc.n_2
                // The last element of encoder.p is used as the String argument to N.
                encoder.N(node, encoder.p.last() as String)
                Unit
            }
            15 -> {
                (target as I8.k_2).y().v()
                Unit
            }
            16 -> {
                val holder = target as I8.q_2
                val semantics = value as W0.k_2
                W0.w_2.d(semantics, holder.a.q)
                Unit
            }
            17 -> {
                val controller = target as P0.L0_2?
                if (controller != null) {
                    (controller as P0.o0_2).a()
                }
                Unit
            }
            18 -> {
                val state = target as J.s_2
                // The value is negated on entry and the consumed amount is negated on return, so
                // the caller gets the result in its own sign.
                var distance = -(value as Float)
                var consumed = 0f
                // A negative distance needs c() and a positive one needs b(), while zero passes
                // both tests. When blocked, consumed stays 0.
                if ((!(distance < 0f) || state.c()) && (!(distance > 0f) || state.b())) {
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        G.b_2.c("entered drag with non-zero pending scroll")
                    }
                    state.d = true
                    // Pending scroll accumulates in h and is applied only when its magnitude
                    // exceeds half a pixel; a value of -3.4 gives distance 3.4 and a rounded delta
                    // of 3.
                    state.h += distance
                    if (Math.abs(state.h) > 0.5f) {
                        val pending = state.h
                        val delta = Math.round(pending)
                        // The result from f(delta, !b) is kept only if the optional secondary c
                        // can also shift by delta; if that shift fails, both are discarded.
                        var result: J.m_2? = (state.f.value as J.m_2).f(delta, !state.b)
                        if (result != null) {
                            val other = state.c
                            if (other != null) {
                                val shifted = other.f(delta, true)
                                if (shifted != null) {
                                    state.c = shifted
                                } else {
                                    result = null
                                }
                            }
                        }
                        // On success the result is applied and v gets Unit. On failure k() runs if
                        // present and g() supplies the result. Either way h() receives pending
                        // minus the current h.
                        if (result != null) {
                            state.f(result, state.b, true)
                            state.v.value = Unit
                            state.h(pending - state.h, result)
                        } else {
                            val remeasurement = state.k
                            remeasurement?.k()
                            state.h(pending - state.h, state.g())
                        }
                    }
                    // A leftover of more than half a pixel in h is subtracted from the consumed
                    // distance and h is reset, so unconsumed scroll goes back to the caller.
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        distance -= state.h
                        state.h = 0f
                    }
                    consumed = distance
                }
                -consumed
            }
            19 -> {
                val activity = target as CustomerSheetActivity
                val sheetValue = value as app.motion.V0_2
                var handled = false
                // Returns true in every case but one: a Hidden sheet whose view state is O_2 with
                // code "us_bank_account" and a non-null u, which returns false. View states other
                // than P_2, S_2, Q_2 and O_2 throw.
                if (sheetValue == app.motion.V0_2.Hidden) {
                    val viewModel = activity.z()
                    val viewState = viewModel.C.q.K() as J6.T_2
                    if (viewState !is J6.P_2 && viewState !is J6.S_2 && viewState !is J6.Q_2) {
                        if (viewState !is J6.O_2) {
                            throw F5.t_2(0)
                        }
                        val code = viewState.c
                        if (code == "us_bank_account" && viewState.u != null) {
                            val viewStates = viewModel.B
                            // Rebuilds the list with each O_2 copied through J6.O_2.c and all
                            // other items kept, recomputing from the latest value until i(current,
                            // updated) returns true.
                            do {
                                val current = viewStates.value
                                val updated = (current as List<J6.T_2>).map { item ->
                                    if (item is J6.O_2) {
                                        J6.O_2.c(
                                            item, null, null, null, null, null, false, false,
                                            null, null, false, null, null, false, true, null, 917503
                                        )
                                    } else {
                                        item
                                    }
                                }
                            } while (!viewStates.i(current, updated))
                        } else {
                            handled = true
                        }
                    } else {
                        handled = true
                    }
                } else {
                    handled = true
                }
                handled
            }
            20 -> {
                val viewModel = target as J6.M_2
                val brand = value as G7.j_2
                val navigator = viewModel.u
                // Navigates with a K6.b_2 built from the Edit mode and the given brand.
                navigator.x(K6.b_2(K6.a_2.Edit, brand))
                Unit
            }
            21 -> {
                // Kinds 21 and 22 differ only in the first K.x_2 argument, 0 or 2, and in the
                // target type.
                K.x_2(0, target as K.y_2)
            }
            22 -> {
                K.x_2(2, target as K.D_2)
            }
            23 -> {
                val saver = target as m0.g_2?
                if (saver != null) saver.b(value) else true
            }
            24 -> {
                val launcher = target as K8.q_2
                val result = value as v8.a_2
                // The result is wrapped in K8.d0_2 before launcher.a receives it.
                launcher.a(K8.d0_2(result))
                Unit
            }
            25 -> {
                val projection = value as KTypeProjection
                val variance = projection.variance
                val projectedType = projection.type
                val text: String
                // A null variance marks a star projection and prints "*". KVariance ordinals 0, 1
                // and 2 (INVARIANT, IN, OUT) print the type alone, "in T" or "out T". The type
                // text comes from f(true) when the type is an La.A_2, and from toString otherwise.
                if (variance == null) {
                    text = "*"
                } else {
                    val reference = projectedType as? La.A_2
                    val typeText = reference?.f(true) ?: projectedType.toString()
                    text = when (variance.ordinal) {
                        0 -> typeText
                        1 -> "in ".plus(typeText)
                        2 -> "out ".plus(typeText)
                        else -> throw F5.t_2(0)
                    }
                }
                text
            }
            26 -> {
                val handle = target as Z.i
                (value as W0.k_2).e(Z.C_2.c, Z.B_2(O.J_2.Cursor, handle.a(), Z.A_2.Middle, true))
                Unit
            }
            27 -> {
                val slider = target as O.s0_2
                var delta = value as Float
                val start = slider.a
                val moved = start.U() + delta
                val end = slider.b
                // Clamps so that start stays between 0 and end.U(), and returns the delta actually
                // applied. With start 8 and end 10, a delta of 5 moves by 2 to 10, and a delta of
                // -12 moves by -8 to 0.
                if (moved > end.U()) {
                    delta = end.U() - start.U()
                } else if (moved < 0f) {
                    delta = -start.U()
                }
                start.V(start.U() + delta)
                delta
            }
            28 -> {
                val holder = target as P9.b_2
                // The value must be an Int; it is passed to P9.a_2 along with the holder.
                P9.a_2(holder, value as Int)
            }
            else -> {
                val holder = target as P9.x_2
                // A null value does nothing, and a Throwable triggers e() on holder.a.X() cast to
                // P9.r_2. Any other type makes the cast throw.
                if (value as Throwable? != null) {
                    (holder.a.X() as P9.r_2).e()
                }
                Unit
            }
        }
    }
}
