/*
 * One class fills many unrelated interfaces, and the constructor decides which role an instance
 * plays by what it stores in value and the kind it sets. Each method casts value to the type its
 * role needs. Calling a method on an instance built for another role throws ClassCastException.
 * kind is read only by toString and p, and resume is the only method that resets value. Roles
 * include app meta-data flags, a cached settings file, ContentInfo access, response conversion,
 * HTTP callbacks, swipe dismissal and insets handling.
 */
package settingsholder

import android.content.ClipData
import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.ads.dd_2
import com.google.android.gms.internal.ads.ea_2
import com.google.android.gms.internal.ads.m40
import com.google.android.gms.internal.ads.oy0
import com.google.android.gms.internal.ads.sx0
import com.google.android.gms.internal.ads.uf_2
import com.google.android.gms.internal.ads.ug
import com.google.android.gms.internal.ads.vo
import com.google.android.material.behavior.SwipeDismissBehavior
import e7.s6_2
import app.support.b0_2
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.Optional
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import m7.f0_2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import org.torrinix.ai.chat.helpers.OnceResumeContinuation.ContinuationException
import org.json.JSONException
import org.json.JSONObject
import r3.s_2
import r3.x_2
import retrofit2.Converter
import ta.o_2
import u0.p_2
import u0.v1_2
import v0.r_2
import app.chat.media.RequestListener

// Shared helper whose stored value and behaviour depend on kind.
class ValueHolder : s_2, r3.a_2, Converter<ResponseBody, Any>, sx0, o_2, u0.e_2, r_2, a_2, p_2, Callback {
    /**
     * The type depends on the constructor: Bundle, File, ContentInfo, ArrayDeque, Continuation or
     * another holder.
     */
    var value: Any? = null
    val kind: Int

    /**
     * A missing meta-data bundle becomes Bundle.EMPTY, so c, d and j return null instead of
     * failing on a null cast.
     */
    constructor(context: Context) {
        kind = 10
        val packageManager = context.packageManager
        val packageItemInfo = packageManager.getApplicationInfo(
            context.packageName, 128
        )
        val metaData = packageItemInfo.metaData
        value = metaData ?: Bundle.EMPTY
    }

    /**
     * Points at the settings JSON inside the directory held by file.c, and u reads that file.
     */
    constructor(file: o9.c_2) {
        kind = 1
        value =
            File(file.c as File, "com.crashlytics.settings.json")
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kind 7 leaves value null. Kind 8 nests a holder of kind 4. Kind 17 starts the empty deque
     * that v fills.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> value = r3.o_2(1, 500L)
            7 -> {}
            8 -> value = ValueHolder(4)
            17 -> value = ArrayDeque<k3.c_2>(0)
            else -> value = q_2()
        }
    }

    /**
     * From API 30 on, the view is stored in u_2. Older levels use sf.h_2.
     */
    constructor(view: View) {
        kind = 12
        value = when {
            Build.VERSION.SDK_INT >= 30 -> u0.u_2(view, false).also { it.b = view }
            else -> sf.h_2(view, false)
        }
    }

    /**
     * Uses the same kind 12 as the View constructor, but with no view and the controller stored in
     * c.
     */
    constructor(controller: WindowInsetsController) {
        kind = 12
        value = u0.u_2(null, false).also { it.c = controller }
    }

    constructor(contentInfo: ContentInfo) {
        kind = 11
        value = contentInfo
    }

    /**
     * Clears b and c before pooling so the pooled transaction holds no old references. It is
     * synchronized because ArrayDeque is not thread-safe, and it needs a kind 17 holder.
     */
    @Synchronized
    fun v(transaction: k3.c_2) {
        transaction.b = null
        transaction.c = null
        (value as ArrayDeque<k3.c_2>).offer(transaction)
    }

    override suspend fun b() = Unit

    /**
     * Returns null when the key is absent, so an unset flag can be told apart from false.
     */
    override fun c(): Boolean? {
        return if ((value as Bundle).containsKey("firebase_sessions_enabled")) {
            java.lang.Boolean.valueOf(
                (value as Bundle).getBoolean(
                    "firebase_sessions_enabled"
                )
            )
        } else {
            null
        }
    }

    override fun d(): Double? {
        return if ((value as Bundle).containsKey("firebase_sessions_sampling_rate")) {
            (value as Bundle).getDouble("firebase_sessions_sampling_rate")
        } else {
            null
        }
    }

    /**
     * The meta-data holds whole seconds: 1800 becomes a 30-minute Duration.
     */
    override fun j(): Duration? {
        return if ((value as Bundle).containsKey("firebase_sessions_sessions_restart_timeout")) {
            val timeoutSec = (value as Bundle).getInt(
                "firebase_sessions_sessions_restart_timeout"
            )
            timeoutSec.toDuration(DurationUnit.SECONDS)
        } else {
            null
        }
    }

    /**
     * This is a one-shot resume. The first call resumes the stored continuation and clears value.
     * Any later call only prints an exception and returns, and synchronization keeps two threads
     * from both resuming.
     */
    @Synchronized
    fun resume(obj: Any?) {
        if (value == null) {
            ContinuationException("The resume has already been called").printStackTrace()
            return
        }
        val mOnceResumeContinuation = value as Continuation<Any?>?
        mOnceResumeContinuation!!.resume(obj)
        this.value = null
    }

    override fun a(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun m(): ContentInfo {
        return value as ContentInfo
    }

    override fun l(): Int {
        return (value as ContentInfo).flags
    }

    /**
     * A null result from the wrapped converter becomes Optional.empty() rather than null.
     */
    override fun convert(body: ResponseBody): Any? {
        val api = this.value as Converter<ResponseBody, *>
        return Optional.ofNullable(api.convert(body))
    }

    /**
     * Only kind 11 gets the ContentInfoCompat form; other kinds use the default Object text.
     */
    override fun toString(): String {
        return when(kind){
            11->"ContentInfoCompat{${value as ContentInfo}}"
            else->super.toString()
        }

    }

    /**
     * A failed call is only printed, and the RequestListener is never told.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    /**
     * A non-2xx response throws from the callback. A JSON body whose status is "ok" posts
     * onSuccess to the main thread. Any other status does nothing.
     */
    override fun onResponse(call: Call, response: Response) {
        val userId = value as RequestListener
        // Check if the response is successful
        response.use { response ->
            if (!response.isSuccessful) throw IOException("Unexpected code $response")

            // Parse the response body
            val responseBody = response.body!!.string()
            // A body that is not JSON, such as an error page, is reported like a failed call.
            val jsonData = try {
                JSONObject(responseBody)
            } catch (e: JSONException) {
                e.printStackTrace()
                // Returning here still closes the response through use.
                return
            }

            // Check if the server reported success
            if (jsonData.has("status") && jsonData.getString("status") == "ok") {
                // Handle success on the main thread
                Handler(Looper.getMainLooper()).post {
                    userId.onSuccess()
                }
            }
        }
    }

    /**
     * Only settings_version 3 gets the f0_2 transform. Any other version, such as 2, is logged and
     * falls back to e0_2. In this role value must be a db.b_2.
     */
    @Throws(JSONException::class)
    fun t(jsonObject: JSONObject): q9.a_2 {
        val settingsVersion = jsonObject.getInt("settings_version")
        val transform: q9.c_2
        transform =
            if (settingsVersion != 3) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.",
                    null
                )
                m7.e0_2()
            } else {
                f0_2()
            }

        return transform.a(value as db.b_2, jsonObject)
    }

    /**
     * Returns null when the file is missing or when reading or parsing throws. The finally block
     * closes the stream, which is still null if the file did not exist.
     */
    fun u(): JSONObject? {
        val loggable = Log.isLoggable("FirebaseCrashlytics", 3)
        if (loggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var cachedSettingsIo: FileInputStream? = null
        var settingsJson: JSONObject? = null
        try {
            val settingsFile = value as File
            if (settingsFile.exists()) {
                cachedSettingsIo = FileInputStream(settingsFile)
                settingsJson = JSONObject(j9.g.j(cachedSettingsIo))
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            }
        } catch (ex: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", ex)
        } finally {
            j9.g.c(cachedSettingsIo, "Error while closing settings cache file.")
        }
        return settingsJson
    }

    /**
     * When behavior.v accepts the view, it is shifted a full width and made invisible. Direction 1
     * in a left-to-right layout with width 300 gives an offset of -300, and direction 0 there
     * gives +300.
     */
    override fun f(view: View): Boolean {
        val behavior = value as SwipeDismissBehavior<*>
        if (behavior.v(view)) {
            val isRtl = view.layoutDirection == 1
            val direction = behavior.d
            view.offsetLeftAndRight(
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            )
            view.alpha = 0f
            return true
        }
        return false
    }

    /**
     * Ignores value and kind, and always builds a k_2 for the given asset path.
     */
    override fun i(assets: AssetManager, assetPath: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.k_2(assets, assetPath, 1)
    }

    /**
     * Kind 3 needs an AssetManager in value. Every other kind needs a nested ValueHolder.
     */
    override fun p(args: x_2): r3.r_2 {
        val parser: r3.r_2
        when(kind) {
            3->
                parser = r3.b_2((value as AssetManager), 0, this)
            else->
                parser = s3.a_2((value as ValueHolder))
        }
        return parser
    }

    /**
     * Wraps the result in ea_2 and hands it to t1 while holding the target's lock, the same lock n
     * takes.
     */
    override fun k(t: Any?)  {
        val target = value as m40
        val result = t as s5.j
        synchronized(target) {
            target.t1(
                ea_2(
                    result, 27
                )
            )
        }
    }

    /**
     * The message may be null and is passed to oy0 as it is.
     */
    override fun n(t: Throwable)  {
        val target = value as m40
        val message = t.message
        synchronized(target) {
            target.t1(
                oy0(
                    message, 8
                )
            )
        }
    }

    /**
     * Only a task with j() and d both false is examined, and only an ApiException changes it.
     * Codes 43001, 43002, 43003 and 17 swap in owner.b's a() task. Codes 43000 and 15 become
     * failed tasks with a readable message, and any other code keeps the original task.
     */
    override fun o(task: g): Any {
        val owner = value as b0_2
        var task1: g = task
        if (!task1.j() && !(task1 as q_2).d) {
            val exception = task1.g()
            if (exception is ApiException) {
                val then = exception.a.a
                if (then != 43001 && then != 43002 && then != 43003 && then != 17) {
                    if (then == 43000) {
                        task1 = s6_2.d(
                            Exception(
                                "Failed to get app set ID due to an internal error. Please try again later."
                            )
                        )
                    } else if (then == 15) {
                        task1 = s6_2.d(
                            Exception(
                                "The operation to get app set ID timed out. Please try again later."
                            )
                        )
                    }
                } else {
                    task1 = (owner.b as w6.e_2).a()
                }
            }
        }
        return task1
    }

    /**
     * Removes the previous m from f.W before building a new one from i and the insets, so the list
     * holds at most one entry from this holder. The insets are returned unchanged.
     */
    override fun r(v: View?, insets: v1_2): v1_2 {
        with(value as x7.d_2) {
            this.m?.let { f.W.remove(it) }
            this.m = x7.c_2(this.i, insets)
            this.m?.e(window)
            if (!this.f.W.contains(this.m)) {
                this.f.W.add(this.m)
            }
        }
        return insets
    }

    override fun q(): Int {
        return (value as ContentInfo).source
    }


    companion object {
        /**
         * uf_2.a(context) runs first. Only when both the ug.j and ia flags are true does loading
         * go to the m5.a_2.b executor through dd_2. Otherwise vo loads directly on the calling
         * thread.
         */
        @JvmStatic
        fun s(context: Context, adFormat: c5.a_2, adRequest: c5.e_2, callback: u5.a_2) {
            uf_2.a(context)
            if (ug.j.r() as Boolean) {
                val flag = uf_2.ia
                if (i5.r_2.d.c.a(flag) as Boolean) {
                    m5.a_2.b.execute(dd_2(context, adFormat, adRequest, callback, 17))
                    return
                }
            }
            vo(context, adFormat, adRequest.a).p(callback)
        }
    }
}
