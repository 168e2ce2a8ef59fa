/*
 * Runs one of three jobs, picked by kind, against statusFlow and repository as a coroutine body
 * with a single suspension point tracked in label. D builds a fresh copy through k and runs o on
 * it. With label 0, o does the work and sets label to 1, returning COROUTINE_SUSPENDED when the
 * call it makes suspends. A resume with label 1 returns unit.
 */
package app.tasks

import A.O0_2

/**
 * Coroutine body that runs one of three gesture jobs on [statusFlow] for [repository];
 * [kind] picks the job.
 */
class TunnelRefreshCoroutine(
    statusFlow: I0.A_2?,
    repository: TunnelRepository?,
    continuation: za.c_2?,
    kind: Int
) : Ba.i(2, continuation), Ka.m_2 {

    /**
     * 0 before the first run of o and 1 after it; any other value makes o throw
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val kind: Int = kind

    @JvmField
    val statusFlow: I0.A_2? = statusFlow

    @JvmField
    val repository: TunnelRepository? = repository

    override fun D(o: Any?, o1: Any?): Any? {
        val scope = o as nc.B_2?
        val continuation = o1 as za.c_2?
        return (k(scope, continuation) as TunnelRefreshCoroutine).o(va.B_2.a)
    }

    /**
     * The copy gets the given continuation and label 0; any kind other than 0 or 1 becomes 2.
     */
    override fun k(o: Any?, continuation: za.c_2?): za.c_2 =
        TunnelRefreshCoroutine(
            statusFlow,
            repository,
            continuation,
            when (kind) {
                0 -> 0
                1 -> 1
                else -> 2
            }
        )

    override fun o(state: Any?): Any? {
        var result: Any? = va.B_2.a
        val suspended = Aa.a_2.COROUTINE_SUSPENDED
        val step = label
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            fa.b_2.G(state)
        } else {
            fa.b_2.G(state)
            // Set before the call so that a resume after suspension takes the label 1 path instead
            // of running the job again.
            label = 1
            // Kind 0 wraps a TunnelActionCoroutine of kind 0, which passes its scope to two more
            // instances of this class, kinds 1 and 2.
            val outcome: Any? = when (kind) {
                // starts the two gesture jobs below in their own scope
                0 -> nc.D_2.m(TunnelActionCoroutine(statusFlow, repository, null, 0), this)
                1 -> S3.t_2.r(statusFlow, E.K_2(repository, null, 3), this)
                else -> {
                    // Kind 2 builds a listener and two handlers for repository into one E.u_2,
                    // which goes with statusFlow to S3.t_2.r.
                    val listener = RepositoryListener(repository, 0)
                    val firstHandler = RepositoryHandler(repository, 0)
                    val secondHandler = RepositoryHandler(repository, 1)
                    val callback = A.K_2(15, repository)
                    val wrappedListener = A8.K_2(1, listener)
                    val wrappedHandler = A8.M_2(10, firstHandler)
                    val filter = O0_2(16)
                    val holder = La.u_2()
                    S3.t_2.r(
                        statusFlow,
                        E.u_2(filter, holder, null, wrappedListener, callback, secondHandler, wrappedHandler, null),
                        this
                    )
                }
            }
            // Only a suspended outcome is passed on; any other outcome is dropped and unit is
            // returned.
            if (outcome === suspended) {
                result = suspended
            }
        }
        return result
    }
}
