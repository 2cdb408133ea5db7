/*
 * Routes many unrelated callbacks through one class. The interface method that is called picks the
 * body, and where one method serves several callers the kind value picks among them. The two
 * constructor values are cast to whatever each body expects, so a handler built for one kind fails
 * with a cast error if it is reached through another. The bodies record remote-config fetch
 * outcomes, load stored events with their metadata, delete or count dropped events, create
 * components under tracing, handle a purchase acknowledgement, run a realtime connection attempt
 * with retry, and act on history-row menus.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.p2_2
import androidx.appcompat.widget.w_2
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.y0_2
import app.billing.BillingManager
import app.chat.dialogs.NameDialogFragment
import app.chat.dialogs.WarnDeleteDialog
import app.chat.fragments.BaseChatFragment
import collection.CompactMap
import com.android.billingclient.api.g
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import delivery.Priority
import drops.DropReason
import eventstore.DatabaseFunction
import eventstore.EventStore
import eventstore.MetadataEntry
import eventstore.PersistedEvent
import functions.Callback
import history.HistoryItem
import inject.Subscriber
import inject.Subscription
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.Locale
import kotlin.Pair
import kotlin.jvm.internal.q_2
import messaging.IntentProcessor
import messaging.RequestDeduplicator
import platform.LibraryVersion
import remoteconfig.FetchHandler
import remoteconfig.MetadataClient
import remoteconfig.RealtimeHttpClient
import settingsholder.CompletionListener
import settingsholder.Continuation
import settingsholder.Task
import sync.CriticalSection
import transport.TransportContext
import upload.Uploader
import util.BundleUtils
import util.TaskResults
import uz.yordamchi.azizbek.R
import version.VersionExtractor

class CallbackHandler(
    @JvmField val first: Any?,
    // Selects which callback body runs where one interface serves several callers.
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Subscriber, CompletionListener, Continuation, y0_2, p2_2, InstanceFactory, CriticalSection, DatabaseFunction {

    /**
     * Runs after a remote-config fetch task finishes, with first as the fetch handler and second
     * as the fetch time. It returns the task unchanged so later continuations see the same
     * outcome.
     */
    private fun recordFetchResult(task: Task): Any? {
        val result = first as FetchHandler
        val fetchTime = second as Date
        // On success the status and the fetch time are written in one edit while holding the
        // metadata lock, so the two values are stored together.
        if (task.isSuccessful()) {
            val metadata = result.metadataClient
            synchronized(metadata.lock) {
                metadata.preferences.edit()
                    .putInt("last_fetch_status", -1)
                    .putLong(
                        "last_fetch_time_in_millis",
                        fetchTime.time
                    )
                    .apply()
            }
        } else {
            val fetchException = task.getException()
            // A failed task with no exception leaves the stored status untouched.
            if (fetchException != null) {
                // Throttling is stored as status 2 and every other failure as status 1. Neither
                // branch changes the stored fetch time.
                if (fetchException is FirebaseRemoteConfigFetchThrottledException) {
                    val metadata =
                        result.metadataClient
                    synchronized(metadata.lock) {
                        metadata.preferences.edit()
                            .putInt("last_fetch_status", 2)
                            .apply()
                    }
                } else {
                    val metadata =
                        result.metadataClient
                    synchronized(metadata.lock) {
                        metadata.preferences.edit()
                            .putInt("last_fetch_status", 1)
                            .apply()
                    }
                }
            }
        }
        return task
    }

    /**
     * The tag under lang becomes a Locale, or null when it is absent, and is passed to the
     * callback in first. The fragment manager in second is then called with the speech_lang key.
     */
    override fun a(bundle: Bundle, requestKey: String) {
        val str = bundle.getString("lang")
        (first as Callback)
            .invoke(str?.let(Locale::forLanguageTag))
        (second as FragmentManager).e("speech_lang")
    }

    /**
     * Loads one batch of stored events for the transport context in second and then attaches each
     * event's metadata rows, using the database passed in as input.
     */
    override fun apply(input: Any?): Any {
        val db = input as SQLiteDatabase
        val store = first as EventStore
        val config = store.config
        val context = second as TransportContext
        val events = store.loadEvents(db, context, config.loadBatchSize)
        // Tops the batch up from the other priorities, in enum order, with whatever room is left.
        // For example, a batch size of 200 with 150 events from the context's own priority leaves
        // 50 for the next priority. The loop stops once no room remains.
        for (priority in Priority.values()) {
            if (priority != context.priority) {
                val remaining = config.loadBatchSize - events.size
                if (remaining <= 0) break
                events.addAll(store.loadEvents(db, context.withPriority(priority), remaining))
            }
        }
        // Builds a clause such as event_id IN (4,7,9) from the loaded ids, so all metadata is read
        // in one query.
        val metadataByEvent = HashMap<Long, MutableSet<MetadataEntry>>()
        val ids = StringBuilder()
        ids.append("event_id IN (")
        for (i in events.indices) {
            ids.append(events[i].id)
            if (i < events.size - 1) {
                ids.append(',')
            }
        }
        ids.append(')')
        val cursor = db.query(
            "event_metadata", arrayOf(
                "event_id",
                "name",
                "value"
            ), ids.toString(), null, null, null, null
        )
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Rows are grouped per event id into a set, so each event collects only its own
                // name/value pairs.
                val metadata =
                    metadataByEvent.getOrPut(eventId) { HashSet() }
                metadata.add(
                    MetadataEntry(
                        cursor.getString(1),
                        cursor.getString(2)
                    )
                )
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close()
        }
        // Events that have metadata are rebuilt with every entry added and are replaced in place
        // through the iterator. This keeps the list order and avoids a concurrent modification
        // error. Events without metadata stay as loaded.
        val iter = events.listIterator()
        while (iter.hasNext()) {
            val batchEvent = iter.next()
            val eventId = batchEvent.id
            if (metadataByEvent.containsKey(eventId)) {
                val builder =
                    batchEvent.event.toBuilder()
                for (entry in metadataByEvent[eventId]!!) {
                    builder.addMetadata(entry.name, entry.value)
                }
                val updatedEvent = PersistedEvent(eventId, batchEvent.context, builder.build())
                iter.set(updatedEvent)
            }
        }
        return events
    }

    /**
     * Fans one subscription out to both subscribers, first before second.
     */
    override fun subscribe(subscription: Subscription) {
        (first as Subscriber).subscribe(subscription)
        (second as Subscriber).subscribe(subscription)
    }

    /**
     * Handles the acknowledgement result for the billing manager in first. A code of 0 marks the
     * purchase approved in preferences. Any other code sets a to false on second and stores
     * has_subs as false.
     */
    fun onAcknowledgeResponse(billingResult: g) {
        val manager = first as BillingManager
        val hasSubscription = second as q_2
        val responseCode = billingResult.a
        val preference = manager.preference
        when (responseCode) {
            0 -> {
                preference.edit().putBoolean("is_approved", true).apply()
                Log.d("GPT", "AcknowledgePurchaseResponse - OK")
            }
            else -> {
                hasSubscription.a = false
                Log.d("GPT", "AcknowledgePurchaseResponse - FAIL")
                preference.edit().putBoolean("has_subs", false).apply()
            }
        }
    }

    override fun create(container: w_2): Any? {
        return when (kind) {
            // Kind 5 reads the Android context from the container and pairs the name in first with
            // the version that the extractor in second derives from that context.
            5 -> {
                val context = container.a(Context::class.java) as Context?
                val version = (second as VersionExtractor).extract(context)
                LibraryVersion(first as String, version)
            }
            else -> {
                // Every other kind delegates to the component's factory inside a trace section
                // named by first. endSection sits in finally so the section is closed even when
                // the factory throws.
                val name = first as String
                val component = second as Component
                try {
                    Trace.beginSection(name)
                    component.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun execute(): Any? {
        return when (kind) {
            // Kind 11 deletes the events whose ids are in second from the uploader's event store.
            11 -> {
                val eventMap = (first as Uploader).eventStore as EventStore
                val idList = second as Iterable<Long>
                // An empty id list skips the statement, so no empty IN clause is compiled.
                if (idList.iterator().hasNext()) {
                    val query = ("DELETE FROM events WHERE _id in " + EventStore.idsInClause(idList))
                    eventMap.openDatabase().compileStatement(query).execute()
                }
                null
            }
            else -> {
                val id = (first as Uploader)
                val map = second as Map<String, Int>
                // For each log source in second, records its count of invalid events as dropped,
                // with the invalid-payload reason.
                for ((logSource, invalidEventCount) in map) {
                    val reason = DropReason.INVALID_PAYLOD
                    (id.metricsStore as EventStore).recordDroppedEvent(
                        invalidEventCount.toLong(),
                        reason,
                        logSource
                    )
                }
                null
            }
        }
    }

    override fun then(task: Task): Any? {
        return when (kind) {
            2 -> {
                // Kind 2 removes the key from the pending map while holding the deduplicator's
                // lock and passes the task through unchanged.
                val deduplicator = first as RequestDeduplicator
                val key = second as String
                synchronized(deduplicator) {
                    (deduplicator.pending as CompactMap<String, *>).remove(key)
                }
                task
            }
            6 -> {
                // Kind 6 starts a fetch with 0 and the map in second, and the fetch's result
                // becomes the continuation's result.
                val recordFetch = first as FetchHandler
                val frontCache = second as HashMap<String, String>
                recordFetch.fetch(task, 0L, frontCache)
            }
            7 -> recordFetchResult(task)
            else -> {
                // Any other kind finishes a realtime connection attempt, where second is the task
                // that opened the connection.
                val monitor = first as RealtimeHttpClient
                val rcFetchResult = second as Task
                var connection: HttpURLConnection? = null
                var responseCode: Int? = null
                try {
                    // A failed open is turned into an IOException, so it takes the same logged
                    // path as a network error.
                    if (!rcFetchResult.isSuccessful()) {
                        val rcFetchException = rcFetchResult
                            .getException()
                        throw IOException(rcFetchException)
                    }
                    // The running flag is set under the client's lock and cleared in finally, so
                    // it is false again however the attempt ends.
                    synchronized(monitor) { monitor.isHttpConnectionRunning = true }
                    connection = rcFetchResult
                        .getResult() as HttpURLConnection
                    val responseCode_1: Int = connection.getResponseCode()
                    responseCode = responseCode_1
                    // Only a 200 response resets the retry count to 8, clears the realtime backoff
                    // and starts the auto-refresh reader on this connection.
                    if (responseCode_1 == 200) {
                        synchronized(
                            monitor
                        ) { monitor.retriesRemaining = 8 }
                        monitor.metadataClient.setRealtimeBackoff(
                            0,
                            MetadataClient.NO_BACKOFF_TIME
                        )
                        monitor.startAutoRefresh(connection)
                            .start()
                    }
                } catch (ex: IOException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...",
                        ex
                    )
                } finally {
                    // The connection is passed to closeConnection here on every path, including
                    // when it is still null because the open failed.
                    RealtimeHttpClient.closeConnection(connection)
                    synchronized(monitor) { monitor.isHttpConnectionRunning = false }
                    val code = responseCode
                    // A null code means no response was read, and that counts as retryable. So
                    // does any code that the client reports as retryable.
                    var isRetryable = true
                    if (code != null && !RealtimeHttpClient.isStatusCodeRetryable(
                            code
                        )
                    ) {
                        isRetryable = false
                    }
                    // Retryable outcomes record the failure time before a retry is scheduled.
                    if (isRetryable) {
                        monitor.recordFailedConnection(Date(System.currentTimeMillis()))
                    }
                    // A retry follows a retryable outcome or a 200. code!! is reached only when
                    // isRetryable is false, which needs a non-null code. For example, a code the
                    // client reports as retryable logs a failure and retries. A non-retryable 403
                    // instead builds a message from the error stream and calls notifyError without
                    // a retry.
                    if (isRetryable || code!! == 200) {
                        monitor.scheduleRetry()
                    } else {
                        val errorMessage = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            code
                        )
                        // For 403 the message is read from the connection's error stream. Other
                        // codes use the formatted message that includes the status code.
                        val logStreamError = if (code == 403) {
                            RealtimeHttpClient.parseErrorMessage(
                                connection!!.getErrorStream()
                            )
                        } else {
                            errorMessage
                        }
                        FirebaseRemoteConfigServerException(
                            logStreamError,
                            code,
                            0
                        )
                        monitor.notifyError()
                    }
                }
                // The continuation's result is null regardless of the connection outcome.
                TaskResults.forResult(null)
            }
        }
    }

    /**
     * Passes the intent in second to the processor in first once the task completes, whether or
     * not the task succeeded.
     */
    override fun onComplete(task: Task) {
        (first as IntentProcessor).process(
            second as Intent
        )
    }

    /**
     * Opens a dialog for the history row in first, hosted by the fragment in second.
     */
    override fun onMenuItemClick(menu: MenuItem) {
        val historyItem = first as HistoryItem
        val fragment = second as BaseChatFragment
        val historyId = historyItem.id
        when (menu.itemId) {
            // Delete shows a warning dialog that carries the row id, with its result keyed
            // delete_history.
            R.id.delete -> {
                val message = fragment.o()!!.resources.getString(R.string.msg_delete_history_warn)
                val fragmentManager = fragment.q()
                val dialog = WarnDeleteDialog()
                dialog.U(BundleUtils.bundleOf(Pair("id", historyId)))
                dialog.requestKey = "delete_history"
                dialog.message = message
                dialog.a0(fragmentManager, "delete")
            }
            // Rename shows a name dialog seeded with the current name, with its result keyed
            // renamed_history. Other menu ids do nothing.
            R.id.rename -> {
                val fragmentManager = fragment.q()
                val currentName = historyItem.name
                val dialog = NameDialogFragment()
                dialog.U(BundleUtils.bundleOf(Pair("id", historyId)))
                dialog.requestKey = "renamed_history"
                dialog.currentName = currentName
                dialog.a0(fragmentManager, "rename")
            }
        }
    }
}
