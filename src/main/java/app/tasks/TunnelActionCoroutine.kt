/*
 * Packs seventeen unrelated one-shot jobs, kinds 0 to 16, into one coroutine body that [kind]
 * selects. The constructors store the captured values. k builds a fresh instance of the same kind
 * for a new continuation, and D runs k and then o on that copy. o casts first, second and third
 * back to the types that kind expects and does the work. Kinds 0, 2 and 5 take first from the
 * argument passed to k, while the other kinds carry it from construction. Kinds 0, 1, 5 and 7 make
 * D return what o computes; every other kind makes D return the unit value.
 */
package app.tasks

import G7.L2_2
import G7.j3_2
import G7.z4_2
import P0.L0_2
import android.content.Context
import android.util.Log
import android.widget.Toast
import payment.dispatch.M0_2
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.functions.Function1
import p8.G1
import p8.P0_2
import p8.V1

/**
 * Coroutine body shared by several one-shot jobs; [kind] picks the job and
 * [first], [second] and [third] hold the values it captured.
 */
class TunnelActionCoroutine : Ba.i, Ka.m_2 {

    /**
     * Selects the branch in D, k and o; k maps any value outside 0 to 15 to 16, which o handles in
     * its final branch.
     */
    @JvmField
    val kind: Int

    // For kinds 0, 2 and 5 this holds the coroutine scope set in [k].
    @JvmField
    var first: Any? = null

    /**
     * Like third, its meaning depends on kind; the casts in k and o fix the expected type for each
     * kind.
     */
    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, continuation: za.c_2?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Used by k for kinds 0, 2 and 5, which leave first null until k stores the scope there.
     */
    constructor(second: Any?, third: Any?, continuation: za.c_2?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    /**
     * Works on a fresh copy from k rather than on this instance, so this instance's captured
     * values stay as they were.
     */
    override fun D(o: Any?, o1: Any?): Any? {
        val scope = o as nc.B_2?
        val continuation = o1 as za.c_2?
        val unit = va.B_2.a
        return when (kind) {
            // these jobs hand back their own result
            0, 1, 5, 7 -> (k(scope, continuation) as TunnelActionCoroutine).o(unit)
            else -> {
                (k(scope, continuation) as TunnelActionCoroutine).o(unit)
                // The job's own return value is dropped here, so D returns unit for every kind not
                // listed above.
                unit
            }
        }
    }

    /**
     * Rebuilds an instance of the same kind with the same captured values and the given
     * continuation. For kinds 0, 2 and 5 the copy gets second and third only and keeps o in first;
     * the other kinds copy first as it stands. A non-null value of the wrong type fails with
     * ClassCastException here, before o runs.
     */
    override fun k(o: Any?, continuation: za.c_2?): za.c_2 {
        when (kind) {
            0 -> {
                val task = TunnelActionCoroutine(second as I0.A_2?, third as TunnelRepository?, continuation, 0)
                task.first = o
                return task
            }
            1 -> return TunnelActionCoroutine(first as W5.i?, second as String?, third as J9.c_2?, continuation, 1)
            2 -> {
                val task = TunnelActionCoroutine(second as W8.c_2?, third as Throwable?, continuation, 2)
                task.first = o
                return task
            }
            3 -> return TunnelActionCoroutine(first as h6.q_2?, second as A9.a_2?, third as z4_2?, continuation, 3)
            4 -> return TunnelActionCoroutine(first as h7.b_2?, second as K6.i?, third as Map<*, *>?, continuation, 4)
            5 -> {
                val task = TunnelActionCoroutine(second as String?, third as a4.e_2?, continuation, 5)
                task.first = o
                return task
            }
            6 -> return TunnelActionCoroutine(first as u0.k_2?, second as payment.dispatch.X_2?, third as payment.dispatch.X_2?, continuation, 6)
            7 -> return TunnelActionCoroutine(first as G1?, second as x8.t_2?, third as D7.D_2?, continuation, 7)
            8 -> return TunnelActionCoroutine(first as V1?, second as L2_2?, third as Function1<*, *>?, continuation, 8)
            9 -> return TunnelActionCoroutine(first as V1?, second as H8.a_2?, third as String?, continuation, 9)
            10 -> return TunnelActionCoroutine(first as s8.a_2?, second as s8.t_2?, third as D7.D_2?, continuation, 10)
            11 -> return TunnelActionCoroutine(first as payment.dispatch.X_2?, second as t3.o_2?, third as n0.n_2?, continuation, 11)
            12 -> return TunnelActionCoroutine(first as e4.b_2?, second as p9.d_2?, third as M0_2?, continuation, 12)
            13 -> return TunnelActionCoroutine(first as s3.B_2?, second as Function1<*, *>?, third as payment.dispatch.X_2?, continuation, 13)
            14 -> return TunnelActionCoroutine(first as y7.m_2?, second as u0.k_2?, third as L0_2?, continuation, 14)
            // Any kind outside 0 to 15 becomes 16.
            15 -> return TunnelActionCoroutine(first as y7.m_2?, second as Context?, third as Ka.a_2?, continuation, 15)
            else -> return TunnelActionCoroutine(first as R6.f_2?, second as S6.j_2?, third as app.paymentsheet.actions.S_2?, continuation, 16)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun o(state: Any?): Any? {
        // Fallback map for kinds 4 and 10 when no parameters are available.
        val emptyParams = wa.u_2.p as Map<String, Any?>
        val unit = va.B_2.a
        when (kind) {
            0 -> {
                // Each branch hands state to fa.b_2.G before its work; only the last branch casts
                // a value before that call.
                fa.b_2.G(state)
                val scope = first as nc.B_2?
                val start = nc.C_2.UNDISPATCHED
                val statusFlow = second as I0.A_2?
                val repository = third as TunnelRepository?
                nc.D_2.C(scope, null, start, TunnelRefreshCoroutine(statusFlow, repository, null, 1), 1)
                return nc.D_2.C(scope, null, start, TunnelRefreshCoroutine(statusFlow, repository, null, 2), 1)
            }
            // Writes config.b() as UTF-8 into the file that store.d(name) gives and returns the
            // same config object.
            1 -> {
                fa.b_2.G(state)
                val store = (first as W5.i).c
                val name = second as String
                val config = third as J9.c_2
                Log.d("SAMPLENET/FileConfigStore", "Creating configuration for tunnel " + name)
                val file = store.d(name)
                // createNewFile returns false when the file already exists, so an existing tunnel
                // name ends in an IOException whose message is a string resource formatted with
                // the file name.
                if (!file.createNewFile()) {
                    val message = store.p.getString(2131951726, file.name)
                    throw IOException(message)
                }
                // Append is false and use closes the stream even if write throws.
                FileOutputStream(file, false).use { stream ->
                    stream.write(config.b().toByteArray(StandardCharsets.UTF_8))
                }
                return config
            }
            2 -> {
                fa.b_2.G(state)
                val reporter = second as W8.c_2
                val error = third as Throwable?
                val failure = runCatching {
                    W8.c_2.a(reporter, reporter.b(error))
                }.exceptionOrNull()
                if (failure != null) {
                    reporter.s.E("Failed to send error report.", failure)
                }
                return unit
            }
            3 -> {
                fa.b_2.G(state)
                val owner = first as h6.q_2
                // The cast to h6.t_2 throws if f returns any other type.
                val handler = owner.e.f(second as A9.a_2?) as h6.t_2
                val id = owner.a.K() as String?
                val ids = owner.b
                handler.b(h6.l(id, ids, third as z4_2?))
                return unit
            }
            4 -> {
                fa.b_2.G(state)
                val owner = first as h7.b_2
                val analytics = owner.a
                val factory = owner.b
                val event = second as K6.i?
                val params = third as Map<String, Any?>?
                analytics.a(factory.a(event, params ?: emptyParams))
                return unit
            }
            5 -> {
                fa.b_2.G(state)
                val url = second as String
                val settings = third as a4.e_2?
                // resolves a single redirect; falls back to the given url
                val result = runCatching {
                    // With instanceFollowRedirects false, the Location header of the first
                    // response is returned as it stands, so a chain of redirects yields only the
                    // next hop. For HTTPS, settings must be set; a null settings throws inside
                    // runCatching and url is returned.
                    val connection = URL(url).openConnection() as HttpURLConnection
                    try {
                        // Both timeouts are 10000 ms, so a host that does not answer ends in an
                        // exception after about ten seconds, and url is returned.
                        connection.connectTimeout = 10000
                        connection.readTimeout = 10000
                        connection.instanceFollowRedirects = false
                        if (connection is HttpsURLConnection) {
                            (settings!!.q as g9.o0_2).f(connection)
                        }
                        val location = connection.getHeaderField("Location")
                        if (location == null || location.length == 0) url else location
                    } finally {
                        // Runs in finally so the connection is released on success and on failure
                        // alike.
                        connection.disconnect()
                    }
                }
                return result.getOrDefault(url)
            }
            6 -> {
                fa.b_2.G(state)
                // Acts only when the values in both second and third are true; a value that is not
                // a Boolean makes the cast throw.
                if ((second as payment.dispatch.X_2).value as Boolean && (third as payment.dispatch.X_2).value as Boolean) {
                    B4.x_2.B(first as u0.k_2?, 1)
                }
                return unit
            }
            // Stores the selection under IN_PROGRESS_PAYMENT_SELECTION. An x8.r_2 selection is
            // rebuilt only when its p matches the current D7.D_2's p by viewModel.W.c and
            // viewModel.r() is P0_2.Horizontal. The rebuilt selection gets a j3_2 carrying the
            // string from viewModel.K and is written back through viewModel.A before r4.e_2.D maps
            // it.
            7 -> {
                fa.b_2.G(state)
                val viewModel = first as G1
                var selection = second as x8.t_2?
                viewModel.t.c(selection, "IN_PROGRESS_PAYMENT_SELECTION")
                if (selection is x8.r_2) {
                    val paymentMethod = selection.r
                    val current = viewModel.A.value as D7.D_2?
                    if (current != null && viewModel.W.c(current.p, selection.p) && viewModel.r() == P0_2.Horizontal) {
                        // When the payment method is not a j3_2, a new j3_2(7, null, null) is the
                        // base that j3_2.h copies from.
                        val existing = paymentMethod as? j3_2
                        selection = x8.r_2.n(
                            selection,
                            null,
                            j3_2.h(
                                existing ?: j3_2(7, null, null),
                                ((viewModel.K.value as g9.p0_2).h.p as qc.e0_2).value as String?,
                                null,
                                14
                            ),
                            3
                        )
                        viewModel.A(selection)
                    }
                }
                return if (selection != null) {
                    r4.e_2.D(
                        selection,
                        e1.b_2.q(viewModel.q),
                        (viewModel.u.e.p as qc.e0_2).value as f7.J_2?,
                        (third as D7.D_2).N
                    )
                } else {
                    // A null selection skips the mapping and the job returns null.
                    null
                }
            }
            // Saves updated under saved_selection, then swaps it for the entry with the same p in
            // the current list, keeping the order of the others. With no current value, null is
            // stored. If the shown selection has the same p, viewModel.g gets a new x8.r_2 for
            // updated. third is always called with updated last.
            8 -> {
                fa.b_2.G(state)
                val viewModel = first as V1
                val store = viewModel.h
                val updated = second as L2_2
                store.a.c(updated, "saved_selection")
                val current = (store.b.p as qc.e0_2).value as H8.a_2?
                val replaced = if (current != null) {
                    H8.a_2.c(
                        current,
                        (current.p as Iterable<L2_2>).map { if (updated.p == it.p) updated else it },
                        null,
                        2
                    )
                } else {
                    null
                }
                store.a(replaced)
                val shown = viewModel.f.value as? x8.r_2
                if (shown?.p?.p == updated.p) {
                    (viewModel.g as Function1<Any?, Any?>).f(x8.r_2(updated, null, null))
                }
                (third as Function1<Any?, Any?>).f(updated)
                return unit
            }
            // Stores a copy of current without the entries whose p equals removedId; a null
            // removedId removes only entries whose p is null. If the shown selection had that id,
            // viewModel.g receives null. viewModel.j.K() runs in every case.
            9 -> {
                fa.b_2.G(state)
                val viewModel = first as V1
                val store = viewModel.h
                val current = second as H8.a_2
                val removedId = third as String?
                store.a(H8.a_2.c(current, (current.p as Iterable<L2_2>).filter { it.p != removedId }, null, 2))
                val shown = viewModel.f.value as? x8.r_2
                if (shown?.p?.p == removedId) {
                    (viewModel.g as Function1<Any?, Any?>).f(null)
                }
                viewModel.j.K()
                return unit
            }
            10 -> {
                fa.b_2.G(state)
                val owner = first as s8.a_2
                val analytics = owner.b
                val factory = owner.d
                val event = second as s8.t_2
                val config = third as D7.D_2?
                val params = config?.X?.q ?: emptyParams
                analytics.a(factory.a(event, wa.y_2.e0(params, event.params)))
                return unit
            }
            11 -> {
                fa.b_2.G(state)
                val entries = (first as payment.dispatch.X_2).value as Set<*>
                val navigator: s3.O_2 = second as t3.o_2
                val visible = third as n0.n_2
                // An entry goes to navigator.b().b only when it is neither in the list held by
                // navigator.b().e nor in visible, so an entry already present in either is
                // skipped.
                for (entry in entries as Iterable<s3.k_2>) {
                    if (!((navigator.b().e.p as qc.e0_2).value as List<*>).contains(entry) && !visible.contains(entry)) {
                        navigator.b().b(entry)
                    }
                }
                return unit
            }
            12 -> {
                fa.b_2.G(state)
                val controller = first as e4.b_2
                val baseColor = (second as p9.d_2).c
                // The cast to e4.a_2 throws for any other controller type; e0(false) runs only
                // when statusBarIcons is set, and the status bar color changes only when a window
                // is present.
                val color = w0.s_2.b(((third as M0_2).value as Number).toFloat(), baseColor)
                val systemUi = controller as e4.a_2
                val statusBarIcons = systemUi.c
                if (statusBarIcons != null) {
                    (statusBarIcons.q as Sa.E_2).e0(false)
                }
                val window = systemUi.b
                if (window != null) {
                    window.statusBarColor = compose.graphics.H_2.t(color)
                }
                return unit
            }
            13 -> {
                fa.b_2.G(state)
                val currentEntry = (first as s3.B_2).i()
                // The previous entry may be null; second receives the v9.b_2 built from both
                // entries.
                val previousEntry = (third as payment.dispatch.X_2).value as s3.k_2?
                val change = v9.b_2(currentEntry, previousEntry)
                (second as Function1<Any?, Any?>).f(change)
                return unit
            }
            14 -> {
                fa.b_2.G(state)
                // Nothing happens unless first's p is true; a null keyboard is skipped, and a
                // non-null one is cast to P0.o0_2 before a() is called.
                if ((first as y7.m_2).p) {
                    (second as u0.m_2).a(true)
                    val keyboard = third as L0_2?
                    if (keyboard != null) {
                        (keyboard as P0.o0_2).a()
                    }
                }
                return unit
            }
            15 -> {
                fa.b_2.G(state)
                // The toast shows a string resource, and third's K runs only together with it,
                // when first's t is true.
                if ((first as y7.m_2).t) {
                    Toast.makeText(second as Context?, 2131952477, Toast.LENGTH_SHORT).show()
                    (third as Ka.a_2).K()
                }
                return unit
            }
            else -> {
                val listener = third as app.paymentsheet.actions.S_2?
                fa.b_2.G(state)
                val source = first as R6.f_2?
                if (source != null) {
                    val target = second as S6.j_2?
                    if (target != null) {
                        target.g(source, null)
                        listener!!.s(true)
                    } else {
                        listener!!.s(false)
                    }
                }
                return unit
            }
        }
    }
}
