/*
 * Implements many unrelated callback interfaces on a single object. Each constructor fills the two
 * untyped slots, `firstHandler` and `secondHandler`, with a different pair of collaborators. Every
 * method, directly or through the private casting getters, assumes its own pair is present. A
 * caller must therefore build the instance with the constructor that matches the methods it will
 * invoke: for example, kind 9 for `releaseLock`, or the `Context` constructor for `a` and `b`.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.util.SparseIntArray

import com.google.android.gms.internal.ads.ab
import com.google.android.gms.internal.ads.ff_2
import com.google.android.gms.internal.ads.x7_2
import com.google.android.gms.internal.ads.zzapq
import com.google.android.gms.measurement.internal.zznk
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException

import java.util.ArrayDeque
import java.util.HashMap
import java.util.HashSet

import m7.e2_2
import m7.j1_2
import m7.o0
import m7.y1_2

import org.json.JSONException

class MultiCallbackHandler :
    q7.f_2,
    x7_2,
    com.bumptech.glide.load.data.d_2,
    com.android.billingclient.api.n_2,
    r9.a_2,
    u3.p_2,
    y5.a_2 {
    @JvmField
    var firstHandler: Any? = null

    @JvmField
    var secondHandler: Any? = null

    /**
     * These getters cast on every access, so a method used on an instance built for a different
     * purpose fails with a ClassCastException.
     */
    private val firebaseRemoteConfig get() = firstHandler as w6.g
    private val crashlytics get() = secondHandler as l5.o_2
    private val wrapper get() = firstHandler as r3.q_2
    private val source get() = secondHandler as n3.e0_2
    private val listener get() = secondHandler as t.a_2
    private val lockedKeys get() = firstHandler as HashMap<String, p3.b_2>

    constructor(context: Context) {
        val defaultInstance = d6.d_2.b
        firstHandler = w6.g(context, defaultInstance)
        // Lazily create the shared client once per process.
        val client = synchronized(w6.e_2::class.java) {
            // Checking inside the class-level lock means concurrent constructors share one
            // instance instead of racing to create two.
            if (w6.e_2.d == null) {
                w6.e_2.d = w6.e_2(context.applicationContext)
            }
            w6.e_2.d
        }
        secondHandler = client
    }

    /**
     * The argument order is reversed: the first parameter goes to `secondHandler`.
     */
    constructor(second: Any?, first: Any?) {
        secondHandler = second
        firstHandler = first
    }

    /**
     * `flag` is not stored and only keeps this signature apart from the two-argument constructor.
     */
    constructor(first: Any?, second: Any?, flag: Boolean) {
        firstHandler = first
        secondHandler = second
    }

    /**
     * Kind 9 prepares the lock map and lock pool that `releaseLock` uses. Every other kind gets a
     * `SparseIntArray` and a shared default instance.
     */
    constructor(kind: Int) {
        when (kind) {
            9 -> {
                firstHandler = HashMap<String, p3.b_2>()
                secondHandler = hc.d_2(17)
            }
            else -> {
                val defaultInstance = d6.c_2.d
                firstHandler = SparseIntArray()
                secondHandler = defaultInstance
            }
        }
    }

    constructor()

    override fun a(): q7.q_2 {
        val it = firebaseRemoteConfig.a()
        val continuation = q7.k_2(this, 15)
        return it.f(q7.i.a, continuation)
    }

    override fun b(error: zzapq) {
        // Here `firstHandler` must hold the URL string, and the crashlytics getter reads
        // `secondHandler`.
        m5.g.i("Failed to load URL: " + firstHandler as String + "\n" + error.toString())
        crashlytics.b(null)
    }

    @Throws(FirebaseRemoteConfigClientException::class)
    fun buildRolloutsState(configContainer: na.d_2): qa.d_2 {
        val rollouts = configContainer.g
        val fetchTime = configContainer.f
        val states = HashSet<Any?>()
        var index = 0
        while (index < rollouts.length()) {
            try {
                val rollout = rollouts.getJSONObject(index)
                val rolloutId = rollout.getString("rolloutId")
                val affectedKeys = rollout.getJSONArray("affectedParameterKeys")
                if (affectedKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId,
                            affectedKeys,
                        ),
                    )
                }
                // An empty key array gives "" as the key instead of throwing.
                val parameterKey = affectedKeys.optString(0, "")
                // Look the value up in the first config, then fall back to the second one.
                val primaryConfig = (firstHandler as na.c_2).c()
                var fallbackValue: String? = null
                var value: String?
                if (primaryConfig != null) {
                    value =
                        try {
                            // org.json throws when the key is missing, and the null caught here
                            // triggers the fallback lookup.
                            primaryConfig.b.getString(parameterKey)
                        } catch (e: JSONException) {
                            null
                        }
                } else {
                    value = null
                }
                if (value == null) {
                    val fallbackConfig = (secondHandler as na.c_2).c()
                    if (fallbackConfig != null) {
                        try {
                            fallbackValue = fallbackConfig.b.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    // After this step `value` is never null.
                    value = fallbackValue ?: ""
                }
                qa.e_2.a
                val builder = qa.b_2()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.a = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.b = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.c = parameterKey
                builder.d = value
                builder.e = fetchTime
                builder.f = (builder.f.toInt() or 1).toByte()
                states.add(builder.a())
                index++
            } catch (e: JSONException) {
                // Any malformed rollout, such as one missing `rolloutId`, `variantId` or
                // `affectedParameterKeys`, aborts the whole conversion, and states already built
                // are discarded.
                throw FirebaseRemoteConfigClientException(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    e,
                )
            }
        }
        return qa.d_2(states)
    }

    override fun i() {
        val executor = firstHandler as u3.y_2

        synchronized(executor) {
            // Under the executor's own monitor, this records how many entries `a` holds at this
            // moment.
            executor.c = executor.a.size
        }
    }

    /**
     * Each strategy in `firstHandler` is tried in order on the original trace until a result fits
     * in 1024 frames. For example, with 2000 frames, a first strategy returning 1500 is discarded
     * and the second is applied to all 2000 again. If none fits, `secondHandler` trims the last
     * result.
     */
    override fun f(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) return elements

        val it = firstHandler as Array<r9.a_2>
        var ret = elements

        for (i in it.indices) {
            val e = it[i]
            if (ret.size <= 1024) break

            ret = e.f(elements)
        }

        if (ret.size > 1024) ret = (secondHandler as t2.p_2).f(ret)
        return ret
    }

    override fun e(result: Any?) {
        // The identity check ignores callbacks from a wrapper that `source` no longer tracks.
        if (source.f === wrapper && source.f != null) {
            // A non-null result is stored only when the check on the wrapper's `f()` value passes.
            // Otherwise the result, possibly null, is reported through `b.b`.
            if (result != null && source.a.p.c(wrapper.c.f())) {
                source.e = result
                source.b.a()
            } else {
                source.b.b(
                    wrapper.a,
                    result,
                    wrapper.c,
                    wrapper.c.f(),
                    source.g,
                )
            }
        }
    }

    override fun d(e: Exception) {
        // Errors from stale wrappers are dropped by the same identity check used in `e`.
        if (source.f === wrapper && source.f != null) {
            source.b.d(source.g, e, wrapper.c, wrapper.c.f())
        }
    }

    override fun g(canvasBitmap: Bitmap?, result: o3.a_2) {
        // Rethrow a stored exception, passing the bitmap on first.
        val decodeFailedWithException = (secondHandler as h4.e_2).b

        // With no stored exception, this returns normally and leaves the bitmap alone.
        if (decodeFailedWithException != null) {
            if (canvasBitmap != null) {
                result.f(canvasBitmap)
            }

            throw decodeFailedWithException
        }
    }

    override fun h(it: Any?): q7.q_2 {
        // `it` must be a Boolean or null, or the cast fails before anything is queued.
        return (secondHandler as j9.o_2).e
            .h(ab(9, this, it as Boolean?, false))
    }

    fun setPaddedBounds(left: Int, top: Int, right: Int, bottom: Int) {
        // `d` keeps the requested values as given. For example, left 8 with an inset of 16 stores
        // 8 here but applies 24.
        listener.d.set(left, top, right, bottom)
        // The applied padding is offset by the stored insets.
        t.a_2.a(
            listener,
            left + listener.c.left,
            top + listener.c.top,
            right + listener.c.right,
            bottom + listener.c.bottom,
        )
    }

    override fun onQueryPurchasesResponse(
        result: com.android.billingclient.api.g,
        purchases: List<*>,
    ) {
        val it = firstHandler as qe.i
        // The purchases are handed over before `w(Unit)` is called on the second slot, so they are
        // in place first. The billing result itself is not inspected.
        it.g(purchases)

        (secondHandler as q7.k_2).w(Unit)
    }

    fun onRegisterTriggerFailed(throwable: Throwable) {
        val registrar = secondHandler as y1_2
        registrar.u()
        registrar.i = false
        val app = registrar.a as j1_2
        // When the `L0` flag is off, there is no retry: the failure is only logged after `V()`.
        if (!app.g.H(null, m7.w_2.L0)) {
            registrar.V()
            registrar.l().f.g(throwable, "registerTriggerAsync failed with throwable")
            return
        }

        // 1: retry later, 2: retry with a growing delay, 3: drop the trigger.
        val actionIndex =
            if (app.g.H(null, m7.w_2.J0)) {
                val message = throwable.message

                // `m` is cleared first, so it reflects only this failure and is set only for
                // retriable errors whose message contains "Background".
                registrar.m = false

                if (message != null) {
                    // A failure is retriable if it is an IllegalStateException, mentions garbage
                    // collection, or has the simple class name ServiceUnavailableException. A null
                    // message, or the `J0` flag being off, always gives action 2.
                    if (throwable is IllegalStateException ||
                        message.contains("garbage collected") ||
                        throwable.javaClass.simpleName == "ServiceUnavailableException"
                    ) {
                        if (message.contains("Background")) {
                            registrar.m = true
                        }

                        1
                    } else if (throwable is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        3
                    } else {
                        2
                    }
                } else {
                    2
                }
            } else {
                2
            }

        val trigger = firstHandler as zznk
        when (actionIndex) {
            1 -> {
                registrar.l().i.f(
                    o0.A(app.o().B()),
                    o0.A(throwable.toString()),
                    "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                )
                // A retriable error resets the backoff counter and re-queues the trigger without
                // scheduling a delay here.
                registrar.j = 1
                registrar.Q().add(trigger)
            }

            2 -> {
                // The trigger is queued before the backoff check, so it stays queued even when no
                // retry is scheduled.
                registrar.Q().add(trigger)
                // The delay doubles from 1 to 32 seconds. After the 32-second retry `j` becomes
                // 64, so the next failure resets it to 1 and schedules nothing.
                if (registrar.j > 32) {
                    registrar.j = 1
                    registrar.l().i.f(
                        o0.A(app.o().B()),
                        o0.A(throwable.toString()),
                        "registerTriggerAsync failed. May try later. App ID, throwable",
                    )
                    return
                }
                registrar.l().i.i(
                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                    o0.A(app.o().B()),
                    o0.A(registrar.j.toString()),
                    o0.A(throwable.toString()),
                )
                val delay = registrar.j

                if (registrar.k == null) {
                    // The scheduler is created once and reused by later failures.
                    registrar.k = e2_2(registrar, app, 0)
                }

                registrar.k.b(delay * 1000L)
                registrar.j = registrar.j shl 1
            }

            3 -> {
                val logger = registrar.l()
                val appId = o0.A(app.o().B())
                logger.f.f(
                    appId,
                    throwable,
                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                )
                val pending = registrar.s().F()
                // A dropped trigger is recorded in the map read from `s().F()`, which is then
                // written back, and the backoff counter is reset.
                pending.put(trigger.zzc, trigger.zzb)
                registrar.s().y(pending)
                registrar.j = 1
                registrar.V()
            }
        }
    }

    fun onAnalyticsMessage(id: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: " + id + ", Extras: " + extras
        // The full message is built even when verbose logging is off.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        // Messages without a name are ignored.
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                // A missing params bundle becomes empty, so its origin check fails and the event
                // goes to the second receiver.
                params = Bundle()
            }
            // Events with origin "clx" go to the first receiver, all others to the second.
            val receiver =
                if ("clx" == params.getString("_o")) {
                    firstHandler as h9.b_2?
                } else {
                    secondHandler as h9.b_2?
                }
            // A null receiver silently drops the event.
            receiver?.k(params, name)
        }
    }

    /**
     * Each call undoes one registration of interest in `safeKey`. For example, with a count of 2,
     * one release leaves the entry at 1. The next release removes it and returns its wrapper to
     * the pool.
     */
    fun releaseLock(safeKey: String) {
        val lockWrapper: p3.b_2

        // Look up the entry and decrement the number of threads that are interested in
        // the safeKey for bookkeeping.
        synchronized(this) {
            val entry = lockedKeys[safeKey]
            h4.f_2.c(entry, "Argument must not be null")
            lockWrapper = entry as p3.b_2
            val interestedThreads = lockWrapper.b
            // Releasing more times than the key was taken throws here, before the count can go
            // negative.
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lockWrapper.b,
                )
            }
            lockWrapper.b = interestedThreads - 1

            if (lockWrapper.b == 0) {
                val removed =
                    lockedKeys.remove(safeKey) as p3.b_2

                if (!removed.equals(lockWrapper)) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " +
                            lockWrapper +
                            ", but actually removed: " +
                            removed +
                            ", safeKey: " +
                            safeKey,
                    )
                }

                // Cache the removed lock so that we can avoid allocating a new one later.
                val lockPool = secondHandler as hc.d_2

                // The pool's deque is locked on its own as well, and it holds at most 10 wrappers,
                // with any extra left for garbage collection.
                synchronized(lockPool.b as ArrayDeque<Any?>) {
                    if ((lockPool.b as ArrayDeque<Any?>).size < 10) {
                        (lockPool.b as ArrayDeque<Any?>).offer(removed)
                    }
                }
            }
        }

        // The underlying lock is released only after leaving this object's monitor, once the
        // bookkeeping is finished.
        val lock = lockWrapper.a
        lock.unlock()
    }

    companion object {
        @JvmStatic
        fun create(): MultiCallbackHandler = MultiCallbackHandler(ff_2(25), ff_2(24))
    }
}
