/*
 * Dispatches a zero-argument callable on an integer kind to one of many small, unrelated actions,
 * each of which casts the shared payload to the type that branch expects. Branches that only cause
 * side effects return Unit, and the others return the value they build, such as a file, a modifier
 * chain, a banner or a value kind. A payload of the wrong type fails its cast with a
 * ClassCastException. Branch 16 wraps another SwitchTask, runs it first and checks the File it
 * returns. The work branches touch the work database only inside transactions and schedule work
 * only after those transactions end.
 */
package app.tasks

import actions.RemoteActions
import android.app.RemoteAction
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.material.InteractiveSize
import androidx.lifecycle.LiveDataBlock
import androidx.work.impl.WorkDatabase
import attributes.AttributeKeys
import banner.ErrorBanner
import banner.LoadingBanner
import banner.ReadyBanner
import body.EmptyBody
import bounds.BoundsNode
import client.ClientCall
import client.ClientRequest
import com.dranenor.android.Application
import com.dranenor.android.ViewHost
import config.AppConfig
import controls.ControlDefaults
import controls.ControlLambdas
import controls.ControlState
import controls.Registration
import dao.Lookup
import enqueue.Enqueuer
import flow.StateHolder
import format.ValueKind
import geometry.ModifierChain
import geometry.PackedSize
import geometry.SizeSource
import inject.LazyRef
import input.InputHost
import input.InputTarget
import iteration.Iterations
import java.io.File
import java.io.IOException
import java.util.HashSet
import java.util.LinkedHashSet
import jobs.NamespacedJobs
import jobs.SystemJobs
import keys.KeyPaths
import layout.LayoutNodes
import limits.TriggerLimits
import lists.ListUtils
import maps.Prefixes
import modifier.ModifierNode
import node.Invalidation
import request.Exchange
import request.RequestData
import request.ValueMapWrapper
import session.FailureCode
import session.Session
import shape.Bounds
import shape.ShapeCache
import status.ErrorStatus
import status.LoadingStatus
import status.ReadyStatus
import status.Status
import store.FileStore
import stream.DataSource
import table.SlotIndices
import table.ValueMap
import text.PlainTextNode
import text.StyledTextNode
import values.DerivedValue
import viewmodel.ScreenModel
import work.Scheduling
import work.WorkChain
import work.WorkManagerCore

/**
 * Kinds 0 to 28 have their own branches, and every other kind falls to the last branch, which
 * clears the job of a LiveDataBlock.
 */
class SwitchTask(val kind: Int, val payload: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Wraps the source's packed size value in a PackedSize.
        0 -> PackedSize((payload as SizeSource).packedSize())
        1 -> {
            (payload as ScreenState).handled = true
            Unit
        }
        // Collects the keys of the occupied slots into a LinkedHashSet sized to the table
        // capacity, so the keys keep slot order and any duplicate strings collapse into one entry.
        2 -> {
            val table = (payload as ValueMap).entries
            val collection = LinkedHashSet<String>(table.capacity)
            val slots = table.slots
            val iterator = Iterations.iterate(SlotIndices(slots, null))
            while (iterator.hasNext()) {
                // The iterator yields each slot index as a Number, which is turned into an Int to
                // look up the key before the key is turned into a String.
                collection.add(table.keyAt((iterator.next() as Number).toInt()).toString())
            }
            collection
        }
        3 -> {
            val host = payload as ViewHost
            // Requests a new layout and then a redraw, and a null view skips both.
            host.view?.requestLayout()
            host.view?.invalidate()
            Unit
        }
        4 -> {
            val context: Context = payload as Application
            val applicationContext = context.applicationContext
            val fileName = "settings" + ".preferences_pb"
            val filesDir = applicationContext.applicationContext.filesDir
            // Resolves to filesDir/datastore/settings.preferences_pb, which is the name and
            // extension that branch 16 checks.
            File(filesDir, "datastore/" + fileName)
        }
        5 -> {
            val session = payload as Session
            try {
                // If writing the ping throws an IOException, the session closes with
                // PROTOCOL_ERROR passed as both codes, along with the cause.
                session.writer.ping(2, 0, false)
            } catch (e: IOException) {
                val code = FailureCode.PROTOCOL_ERROR
                session.close(code, code, e)
            }
            Unit
        }
        6 -> {
            val chain = payload as WorkChain
            val manager = chain.manager
            val ids = HashSet<String>()
            ids.addAll(chain.ids)
            val prerequisites = WorkChain.prerequisitesOf(chain)
            // An own id among the prerequisites means the chain loops back on itself.
            var hasCycles = false
            for (id in ids) {
                if (prerequisites.contains(id)) {
                    hasCycles = true
                    break
                }
            }
            if (!hasCycles) {
                ids.removeAll(chain.ids)
            }
            if (hasCycles) {
                throw IllegalStateException("WorkContinuation has cycles ($chain)")
            }
            val database: WorkDatabase = manager.database
            val configuration = manager.configuration
            // The limit check and the insert share one transaction, so it is marked successful
            // only if both finish, and otherwise endTransaction in the finally block rolls it
            // back.
            database.beginTransaction()
            val needsScheduling = try {
                TriggerLimits.check(database, configuration, chain)
                val added = Enqueuer.addToDatabase(chain)
                database.setTransactionSuccessful()
                added
            } finally {
                database.endTransaction()
            }
            // Scheduling runs only after the transaction has ended and only when addToDatabase
            // reports true.
            if (needsScheduling) {
                Scheduling.schedule(configuration, manager.database, manager.schedulers)
            }
            Unit
        }
        7 -> {
            val manager = payload as WorkManagerCore
            val database: WorkDatabase = manager.database
            val context = manager.context
            // On API 34 and above, every job in the namespaced scheduler is cancelled first, and
            // then each pending job from the system JobScheduler is cancelled by its id.
            if (Build.VERSION.SDK_INT >= 34) {
                NamespacedJobs.schedulerFor(context).cancelAll()
            }
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
            val jobs = SystemJobs.pendingJobs(context, jobScheduler)
            // A null or empty pending list skips the cancel loop.
            if (jobs != null && !jobs.isEmpty()) {
                for (info in jobs as ArrayList<JobInfo>) {
                    SystemJobs.cancelJob(jobScheduler, info.id)
                }
            }
            val dao = database.workSpecDao()
            val daoDatabase: WorkDatabase = dao.database
            // Checks that no suspending transaction is open before the statement runs on this
            // thread.
            daoDatabase.assertNotSuspendingTransaction()
            val statement = dao.resetScheduledState
            // The compiled statement is released in the outer finally block even if the
            // transaction throws.
            val compiled = statement.acquire()
            try {
                daoDatabase.beginTransaction()
                try {
                    compiled.execute()
                    daoDatabase.setTransactionSuccessful()
                } finally {
                    daoDatabase.endTransaction()
                }
            } finally {
                statement.release(compiled)
            }
            // After the scheduled state is reset, all work is handed to the schedulers again.
            Scheduling.schedule(manager.configuration, database, manager.schedulers)
            Unit
        }
        8 -> (payload as DerivedValue).compute()
        9 -> {
            (payload as ShapeCache).close()
            Unit
        }
        10 -> {
            RemoteActions.perform(payload as RemoteAction)
            Unit
        }
        11 -> {
            val node: ModifierNode = payload as BoundsNode
            // A node that is not attached yields Bounds.zero without querying the layout.
            if (node.isAttached) LayoutNodes.boundsOf(node) else Bounds.zero
        }
        12 -> {
            val file = payload as File
            // Removal happens under the shared lock, so it does not race other access to
            // activeFiles, which is keyed by absolute path.
            synchronized(FileStore.activeFilesLock) {
                FileStore.activeFiles.remove(file.absolutePath)
            }
            Unit
        }
        13 -> {
            // If the attribute has no completion entry, the lookup yields null and nothing is
            // invoked.
            val callback = (payload as ClientCall).attributes.getOrNull(AttributeKeys.completion) as (() -> Any?)?
            callback?.invoke()
            Unit
        }
        14 -> ((payload as InputHost).view as View).context.getSystemService("input_method") as InputMethodManager
        15 -> BaseInputConnection((payload as InputTarget).view, false)
        16 -> {
            val file = (payload as SwitchTask).invoke() as File
            val name = file.name
            // The default "" means a name with no dot fails the check, while
            // "settings.preferences_pb" yields "preferences_pb" and passes.
            if (name.substringAfterLast('.', "") != "preferences_pb") {
                throw IllegalStateException(
                    "File extension for file: " + file
                            + " does not match required extension for Preferences file: preferences_pb"
                )
            }
            file.absoluteFile
        }
        17 -> {
            val lookup = payload as Lookup
            val values = lookup.values as Map<String, *>
            val key = lookup.key as String
            // The checks run in order: an exact key gives SINGLE, a child key "size" gives LIST,
            // any child entries under the key give OBJECT, and otherwise the result is NULL, so a
            // map holding both "a" and "a.size" resolves "a" to SINGLE.
            if (values.containsKey(key)) ValueKind.SINGLE
            else if (values.containsKey(KeyPaths.child(key, "size"))) ValueKind.LIST
            else if (Prefixes.hasChildren(key, values)) ValueKind.OBJECT
            else ValueKind.NULL
        }
        18 -> {
            val node = payload as StyledTextNode
            // Clearing the substitution and then invalidating semantics, measurement and draw
            // makes the node rebuild from its original text, and the branch returns true.
            node.substitution = null
            Invalidation.invalidateSemantics(node)
            Invalidation.invalidateMeasurement(node)
            Invalidation.invalidateDraw(node)
            true
        }
        19 -> {
            val node = payload as PlainTextNode
            // Does the same reset as branch 18, but for the plain text node.
            node.substitution = null
            Invalidation.invalidateSemantics(node)
            Invalidation.invalidateMeasurement(node)
            Invalidation.invalidateDraw(node)
            true
        }
        20 -> ValueMapWrapper(((payload as RequestData) as ClientRequest).values)
        21 -> EmptyBody()
        22 -> payload as DataSource?
        23 -> {
            val exchange = payload as Exchange
            val endpoint = exchange.endpoint
            exchange.open(endpoint.address, endpoint.port)
            Unit
        }
        // Appends the default size modifier after the control's own modifier, so it applies after
        // that chain.
        24 -> (payload as ControlState).modifier().then(ControlDefaults.sizeModifier)
        25 -> (payload as ModifierChain).then(InteractiveSize.element)
        26 -> {
            val registration = payload as Registration
            // Only a registration with a key is cleaned up: matching entries are removed, and the
            // link is detached only when both the link and its tracker are non-null.
            if (registration.key != null) {
                ListUtils.removeWhere(registration.entries, ControlLambdas(3))
                val link = registration.link
                if (link != null) {
                    val tracker = link.tracker
                    if (tracker != null) {
                        tracker.detach(link, null)
                    }
                }
            }
            Unit
        }
        27 -> ((payload as LazyRef).get() as AppConfig).value
        // Maps each status type to its banner, and a null or any other status yields null.
        28 -> when (val value = ((payload as ScreenModel).store.state.flow as StateHolder).value as Status?) {
            is ReadyStatus -> ReadyBanner(value)
            is LoadingStatus -> LoadingBanner(value)
            is ErrorStatus -> ErrorBanner(value)
            else -> null
        }
        else -> {
            (payload as LiveDataBlock).job = null
            Unit
        }
    }
}
