/*
 * Gathers many unrelated callback roles in one class. The kind fixed at construction and the
 * object kept in target decide which role an instance plays, and each method casts target to the
 * type that role needs. Constructors either store a supplied object or build one: a task holder
 * for kind 28, a zc0 for kind 27, a preferences store for other context kinds. The session methods
 * share one tracker: checkSessionTimeout and updateSession may raise its pending-session flag, and
 * startSession clears it. q branches on kind, so a kind that does not match the type of target
 * fails with a ClassCastException.
 */
package app.analytics

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import androidx.appcompat.widget.j2
import app.ocr.ModuleInstallProgressListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.internal.ads.dd_2
import com.google.android.gms.internal.ads.ls0
import com.google.android.gms.internal.ads.os
import com.google.android.gms.internal.ads.rf_2
import com.google.android.gms.internal.ads.uf_2
import com.google.android.gms.internal.ads.x7_2
import com.google.android.gms.internal.ads.zc0
import com.google.android.gms.internal.ads.zzapq
import d7.a7_2
import e7.n7_2
import e7.s6_2
import app.analytics.b0_2
import app.analytics.c_2
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import m7.f3_2
import m7.j1_2
import m7.r0_2
import m7.r1_2
import m7.s3_2
import m7.t1_2
import m7.u0_2
import m7.x3
import m7.y1_2
import m7.z0_2

class CompositeHandler : c_2, h9.a_2, f6.m_2, x7_2, f6.i, q7.f_2, x3, r0_2, j2, i4.a_2, q7.a_2 {

    /**
     * Role selector; only the constructors and q read it, so every other method depends solely on
     * the runtime type of target.
     */
    @JvmField
    val kind: Int

    /**
     * Delegate that each method casts to its own expected type; calling a method built for a
     * different role throws ClassCastException.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun ofSingleChar(s_: String?): CompositeHandler {
            // Only a string of exactly one character goes through t1_2.c; null, empty or longer
            // input falls back to UNINITIALIZED, so "G" uses t1_2.c('G') while "GG" gives
            // UNINITIALIZED.
            val consent: r1_2 =
                if (!TextUtils.isEmpty(s_) && s_!!.length <= 1) t1_2.c(s_[0]) else r1_2.UNINITIALIZED
            return CompositeHandler(consent, 16)
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 28 gets its q7.k_2 here because completeTask casts target to that type.
            28 -> target = q7.k_2(0)
        }
    }

    constructor(obj: Any?, kind: Int) {
        this.kind = kind
        target = obj
    }

    /**
     * The first argument is not kept; only the request is stored, and kind 14 sends q into its
     * default branch, which writes this request.
     */
    constructor(ly: l6.i?, request: ApiFeatureRequest?) {
        kind = 14
        target = request
    }

    constructor(service: z0_2) {
        kind = 17
        b0_2.i(service)
        target = service
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            27 -> {
                target = zc0(context)
            }

            else -> {
                // Mode 0 is Context.MODE_PRIVATE.
                val sp: SharedPreferences =
                    context.getSharedPreferences("com.google.android.gms.appid", 0)
                target = sp
                val file = File(i0.a_2.c(context), "com.google.android.gms.appid-no-backup")
                // the marker file is missing after a backup restore
                if (!file.exists()) {
                    try {
                        // createNewFile returns true only for the call that actually creates the
                        // marker, so clearing happens at most once per missing marker; on a fresh
                        // install the preferences are empty and nothing is cleared.
                        if (file.createNewFile()) {
                            val empty = synchronized(this) { sp.all.isEmpty() }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                synchronized(this) {
                                    // commit writes synchronously, so the cleared state is stored
                                    // before the constructor returns.
                                    sp.edit().clear().commit()
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // Level 3 is Log.DEBUG; failing to create the marker is only logged, and
                        // the preferences are left as they are.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                        }
                    }
                }
            }
        }
    }

    constructor(ad: EditText) {
        kind = 2
        n7_2.c(ad, "editText cannot be null")
        target = e6.d_2(ad)
    }

    /**
     * The target cast runs before the argument check, so a wrong target type fails first; any
     * nonempty first argument then throws, and otherwise the bundle is logged as an "_err" event
     * with origin "auto" at wall-clock time.
     */
    override fun a(s: String?, s1: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(s)
        val service = target as y1_2
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        service.H("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    override fun b(error: zzapq?) {
        (target as os).c(error)
    }

    override fun c(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (target as s3_2).I(url, status, error, body, headers)
    }

    /**
     * Builds an n3.m_2 from the c and d fields of the holder kept in target.
     */
    override fun d(): Any {
        val holder = target as androidx.appcompat.widget.b0_2
        return n3.m_2(holder.c as d6.f_2, holder.d as we.b_2)
    }

    /**
     * Valid only on a kind-28 instance, whose constructor created the q7.k_2 this reaches into.
     */
    fun completeTask() {
        ((target as q7.k_2).b as q7.q_2).q(null)
    }

    /**
     * Cancels only what n posted with this menu as token, leaving pending posts for other menus in
     * place.
     */
    override fun f(menu: n.j?, item: n.l_2?) {
        (target as n.d_2).g_2.removeCallbacksAndMessages(menu)
    }

    override fun g(bundle: Bundle?) {
        (target as z8.c_2).a("clx", "_ae", bundle)
    }

    override fun g0(result: ConnectionResult) {
        (target as e6.h_2).g0(result)
    }

    /**
     * The argument is ignored; the outcome depends on the shared reference at call time: a stored
     * response goes to s6_2.e, and an empty reference gives s6_2.d with an ApiException carrying
     * RESULT_INTERNAL_ERROR.
     */
    override fun h(o: Any?): q7.q_2 {
        val reference = target as AtomicReference<*>
        return if (reference.get() != null) s6_2.e(reference.get() as ModuleInstallResponse)
        else s6_2.d(ApiException(Status.RESULT_INTERNAL_ERROR))
    }

    fun handleUncaughtException(settings: c3.j, thread: Thread, throwable: Throwable) {
        val handler = target as j9.o_2
        // Locking on the handler serializes concurrent calls for the same handler.
        synchronized(handler) {
            val message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            // The work is submitted through handler.e.h and then passed to j9.c0_2.a, which can
            // throw TimeoutException; any Exception is caught and logged, so crash handling
            // returns normally.
            val task: q7.q_2 = handler.e.h(j9.l_2(handler, currentTimeMillis, throwable, thread, settings))
            try {
                j9.c0_2.a(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * When the storage check on the current time passes, this raises the pending flag, but it
     * starts a session only if the process is in the foreground; when the check fails nothing
     * changes.
     */
    fun checkSessionTimeout() {
        val tracker = target as f3_2
        tracker.u()
        val storage: u0_2 = tracker.s()
        if (storage.A(System.currentTimeMillis())) {
            tracker.s().m.a(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; a background process keeps the
            // raised flag without a session starting here.
            if (info.importance == 100) {
                tracker.l().n.h("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun onOverlayEvent(event: ls0) {
        val listener = target as com.android.billingclient.api.a0_2
        val message = event.b
        // A nonempty message is stored only while flag za reads false; this runs before the code
        // switch, so code 8157 still clears it afterwards.
        if (!TextUtils.isEmpty(message)) {
            val flag: rf_2 = uf_2.za
            if (!(i5.r_2.d.c.a(flag) as Boolean)) {
                listener.b = message
            }
        }
        val code = event.a
        when (code) {
            8152 -> listener.e("onLMDOverlayOpened", HashMap<String, String>())
            8153 -> listener.e("onLMDOverlayClicked", HashMap<String, String>())
            8155 -> listener.e("onLMDOverlayClose", HashMap<String, String>())
            // Instead of sending an event, this code resets the listener fields b, c and a.
            8157 -> {
                listener.b = null
                listener.c = null
                listener.a = false
            }

            // Failure codes are sent with the code as text, so 8161 sends the map error to "8161";
            // codes not listed are ignored.
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map["error"] = code.toString()
                listener.e("onLMDOverlayFailedToOpen", map)
            }

            else -> {
            }
        }
    }

    /**
     * Once the listener's scope is inactive, the listener is only unregistered through d; while it
     * is active, progress is forwarded first.
     */
    override fun m(o: Any?) {
        val listener = o as ModuleInstallProgressListener
        val update = target as ModuleInstallStatusUpdate
        val active = jd.a0_2.m(listener.scope)
        val helper = listener.helper
        if (active) {
            val onProgress = listener.onProgress
            val progress = update.f
            if (progress != null) {
                // Percentage from the two counters, for example a = 30 and b = 120 give 30 * 100 /
                // 120 = 25.
                onProgress.invoke((progress.a * 100 / progress.b).toInt())
            }
            val sdk = Build.VERSION.SDK_INT
            val state = update.b
            // States 7 and 5 at any API level, and 13 only from API 31, unregister the listener
            // and report 100 as the final progress.
            if (state == 7 || state == 5 || (sdk >= 31 && state == 13)) {
                val client = helper.moduleInstallClient
                client.d(a7_2.a(listener, ModuleInstallProgressListener::class.java.simpleName), 27306)
                onProgress.invoke(100)
            }
        } else {
            val client = helper.moduleInstallClient
            client.d(a7_2.a(listener, ModuleInstallProgressListener::class.java.simpleName), 27306)!!
        }
    }

    /**
     * Cancels every pending post on the popup handler, finds the entry whose menu is this menu,
     * and schedules work for the entry after it.
     */
    override fun n(menu: n.j?, item: n.l_2?) {
        val popup = target as n.d_2
        val handler: Handler = popup.g_2
        // A null token removes all callbacks and messages, not only those for this menu.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.i
        val size = infos.size
        var index = 0
        while (true) {
            // Linear search by identity; reaching the end sets index to -1 and returns without
            // posting anything.
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (infos[index] as n.c_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // Moves to the successor; the last entry has none, so null is passed on.
        index++
        val next: n.c_2? = if (index < infos.size) infos[index] as n.c_2 else null
        val runnable = dd_2(this, next, item, menu, 14, false)
        // Delay of 200 ms on the uptime clock; tagging the post with menu lets f cancel just this
        // one.
        val time = SystemClock.uptimeMillis() + 200L
        popup.g_2.postAtTime(runnable, menu, time)
    }

    override fun o(task: q7.g?): Any {
        // Copies the elements into a new list, so the returned result does not follow later
        // changes to the target collection.
        val list = ArrayList<Any?>()
        list.addAll(target as Collection<*>)
        return s6_2.e(list)
    }

    /**
     * Unlike checkSessionTimeout, this starts a session whenever the pending flag is set, whether
     * raised now or earlier, and stores time in q even when no session starts.
     */
    fun updateSession(z: Boolean, time: Long) {
        val tracker = target as f3_2
        tracker.u()
        tracker.B()
        if (tracker.s().A(time)) {
            tracker.s().m.a(true)
            (tracker.a as j1_2).o().D()
        }
        tracker.s().q.b(time)
        if (tracker.s().m.b()) {
            startSession(time)
        }
    }

    override fun q(o: Any?, o1: Any?) {
        // Branches 3 and 6 serve kinds built through the generic constructor; every other kind,
        // including 14, writes an ApiFeatureRequest call.
        when (kind) {
            3 -> {
                val client = o as a7.l_2
                val source = o1 as q7.h_2
                val api: e6.f_2 = target as i7.a_2
                // The permission check picks the transaction: when granted, code 80 also sends
                // api.b, otherwise code 7 sends only the interface token; either way the parsed
                // Location, possibly null, completes source.
                val granted = q6.c_2.e(client.h(), i7.h0_2.a)
                val connection = client.B
                val location: Location?
                if (granted) {
                    val service = connection.b as la.c_2
                    (service.a as a7.l_2).o()
                    val binder = service.w()
                    val data = Parcel.obtain()
                    data.writeInterfaceToken(binder.c)
                    data.writeString(api.b)
                    val reply = binder.a4(data, 80)
                    location = a7.w_2.a(reply, Location.CREATOR) as Location?
                    reply.recycle()
                } else {
                    val service = connection.b as la.c_2
                    (service.a as a7.l_2).o()
                    val binder = service.w()
                    val data = Parcel.obtain()
                    data.writeInterfaceToken(binder.c)
                    val reply = binder.a4(data, 7)
                    location = a7.w_2.a(reply, Location.CREATOR) as Location?
                    reply.recycle()
                }
                source.b(location)
            }

            6 -> {
                val client = o as j6.c_2
                val source = o1 as q7.h_2
                val binder: a7.a_2 = client.u() as j6.a_2
                val data = Parcel.obtain()
                data.writeInterfaceToken(binder.c)
                x6.a_2.c(data, target as TelemetryData)
                try {
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is used; the data parcel
                    // is recycled even if transact throws, and source is completed with null only
                    // when it does not throw.
                    binder.b.transact(1, data, null, 1)
                } finally {
                    data.recycle()
                }
                source.b(null)
            }

            else -> {
                val client = o as l6.j
                val source = o1 as q7.h_2
                // Source is wrapped in the callback written into the parcel rather than completed
                // here.
                val callback = l6.g(1, source)
                val binder: a7.a_2 = client.u() as l6.f_2
                val data = Parcel.obtain()
                data.writeInterfaceToken(binder.c)
                x6.a_2.d(data, callback)
                x6.a_2.c(data, target as ApiFeatureRequest)
                x6.a_2.d(data, null)
                // The trailing null fills a third slot after the callback and the request.
                binder.T(data, 2)
            }
        }
    }

    /**
     * Does nothing when service.f() is false; otherwise records the session, clears the pending
     * flag and sends the start events, all stamped with the same time.
     */
    fun startSession(time: Long) {
        val tracker = target as f3_2
        tracker.u()
        val service = tracker.a as j1_2
        if (!service.f()) {
            return
        }
        tracker.s().q.b(time)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = tracker.l()
        logger.n.g(elapsedRealtime, "Session started, time")
        // Integer division truncates to whole seconds, so time 5_250 gives 5; this value is passed
        // as "_sid", stored in r and put in the "_s" bundle.
        val seconds = time / 1000L
        tracker.v().C(time, seconds, "auto", "_sid")
        tracker.s().r.b(seconds)
        // Clears the flag that checkSessionTimeout and updateSession raise, so a later
        // updateSession does not start another session from the same state.
        tracker.s().m.a(false)
        val bundle = Bundle()
        bundle.putLong("_sid", seconds)
        tracker.v().B(time, bundle, "auto", "_s")
        val referrer = tracker.s().w.m()
        // The "_ssr" event goes out only when a referrer is stored; null or empty skips it.
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            tracker.v().B(time, referrerBundle, "auto", "_ssr")
        }
    }
}
