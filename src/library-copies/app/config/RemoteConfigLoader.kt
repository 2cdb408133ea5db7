/*
 * Loads default config values from an XML resource into a map once, when the object is first
 * accessed, then turns them into a container built from a JSONObject, hands it to
 * remoteConfig.f.d, and passes a 60 second setting to s6_2.c. loadAppConfig reads the
 * app_config_prod string from handler.c.c(), then from handler.d.c(), and finally falls back to
 * the empty string, before decoding it into AppConfig. When the first source has the value, each
 * entry in handler.a is queued on handler.b with that container. Any decoding failure returns a
 * default AppConfig.
 */
package app.config

import android.content.Context
import android.content.res.Resources
import android.util.Log
import app.remoteconfig.data.AppConfig
import com.google.android.gms.internal.ads.gh1
import com.google.android.gms.internal.ads.i0_2
import e7.s6_2
import java.io.IOException
import java.util.HashMap
import java.util.HashSet
import ma.e_2
import na.d_2
import na.i
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import uz.yordamchi.azizbek.R
import v8.f_2

object RemoteConfigLoader {

    // Applies the defaults from the XML resource and a 60 second minimum fetch interval.
    init {
        val remoteConfig = f_2.c().b(e_2::class.java).a()
        val context: Context = remoteConfig.a
        val defaults = HashMap<String, String>()
        try {
            val resources: Resources? = context.resources
            // With no resources the map stays empty, and that empty map is still turned into a
            // container below.
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                // A small state machine: a start tag sets the current tag, every end tag clears
                // it, and text is kept only while a tag is set. For example,
                // <entry><key>a</key><value>b</value></entry> yields defaults["a"] = "b".
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // The pair is committed and both slots are reset at each closing entry
                        // tag, so a key left over from one entry can never pair with a value from
                        // the next.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                // If a key repeats, the later entry overwrites the earlier one.
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            key = null
                            value = null
                        }
                        tag = null
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        when (tag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        run {
            val container: d_2 = try {
                val builder: gh1 = d_2.c()
                // JSONObject copies the string map, so each default is stored as a string.
                builder.b = JSONObject(defaults)
                builder.a()
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                s6_2.e(null)
                return@run
            }
            remoteConfig.f.d(container).k(e9.j.INSTANCE, m9.a_2(1))
        }

        val configRemote = f_2.c().b(e_2::class.java).a()
        val settingsBuilder = i0_2()
        // The 60 seconds set on the first object is copied into a second object, and only that
        // second one is passed on.
        settingsBuilder.a = 60L
        val settings = i0_2()
        settings.a = settingsBuilder.a
        s6_2.c(configRemote.c, ja.h_2(configRemote, 2, settings))
    }


    fun loadAppConfig(): AppConfig {
        val remoteConfig = f_2.c().b(e_2::class.java).a()
        val handler: i = remoteConfig.h
        // The first lookup; a missing key or a JSONException gives null here, so the defaults are
        // tried next.
        val activated = handler.c.c()
        var value: String? = if (activated != null) {
            try {
                activated.b.getString("app_config_prod")
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        if (value != null) {
            val container = handler.c.c()
            if (container != null) {
                // Iteration holds the monitor of handler.a, so each listener paired with the
                // container is queued while the set is locked.
                synchronized(handler.a) {
                    for (listener in handler.a as HashSet<ma.c_2>) {
                        handler.b.execute(androidx.fragment.app.c_2(listener, container))
                    }
                }
            }
        } else {
            // Second lookup: the value in the defaults container is used only when the activated
            // one was missing.
            var fallback: String? = null
            val defaultsContainer = handler.d.c()
            if (defaultsContainer != null) {
                try {
                    fallback = defaultsContainer.b.getString("app_config_prod")
                } catch (e: JSONException) {
                    // Missing key is reported below.
                }
            }
            if (fallback != null) {
                value = fallback
            } else {
                Log.w("FirebaseRemoteConfig", "No value of type 'String' exists for parameter key 'app_config_prod'.")
                // The empty string goes to the decoder like any other value; if decoding throws,
                // the catch below returns AppConfig().
                value = ""
            }
        }
        return try {
            AppConfig.jsonFormat.a(value, AppConfig.serializer()) as AppConfig
        } catch (e: Exception) {
            e.printStackTrace()
            AppConfig()
        }
    }
}
