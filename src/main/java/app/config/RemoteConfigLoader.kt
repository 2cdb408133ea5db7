/*
 * Reads default config values from an XML resource when the object is first accessed, and applies
 * them along with a 60 second minimum fetch interval to the shared FirebaseRemoteConfig instance.
 * loadAppConfig reads the app_config_prod string from that instance and decodes it into AppConfig,
 * returning a default AppConfig when decoding throws. The first call to loadAppConfig also
 * triggers the init block, because object initialization runs on first access.
 */
package app.config

import android.content.Context
import android.content.res.Resources
import android.util.Log
import app.remoteconfig.data.AppConfig
import app.remoteconfig.data.AppConfigSerializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import core.AppContext
import java.io.IOException
import java.util.HashMap
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import uz.yordamchi.azizbek.R

object RemoteConfigLoader {

    // Applies the defaults from the XML resource and a 60 second minimum fetch interval.
    init {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val context: Context = AppContext.get()
        val defaults = HashMap<String, String>()
        try {
            val resources: Resources? = context.resources
            // With no resources, an empty defaults map is still applied below.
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
                // A start tag sets the current tag, every end tag clears it, and text is kept only
                // for key or value. For example, <entry><key>a</key><value>b</value></entry>
                // stores "a" -> "b".
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Both slots are reset at each closing entry tag, so a half-filled entry
                        // is dropped with a warning instead of leaking into the next one.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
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
        // The returned task is not awaited, and nothing here orders it before a later read.
        remoteConfig.setDefaultsAsync(defaults as Map<String, Any>)

        // Fetches made within 60 seconds of the last one are not sent.
        val settings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60L).build()
        remoteConfig.setConfigSettingsAsync(settings)
    }


    fun loadAppConfig(): AppConfig {
        // The activated value comes first, then the defaults, then the empty string.
        val value = FirebaseRemoteConfig.getInstance().getString("app_config_prod")
        return try {
            AppConfig.jsonFormat.decodeFromString(AppConfigSerializer, value)
        } catch (e: Exception) {
            e.printStackTrace()
            AppConfig()
        }
    }
}
