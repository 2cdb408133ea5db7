/*
 * Sets up the process when the application starts. It stores the application context, runs the
 * Hilt base class, then starts Firebase, ML Kit and AppMetrica in that order.
 */
package org.torrinix.ai.chat

import android.app.Application
import com.google.firebase.FirebaseApp
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import com.google.mlkit.common.sdkinternal.MlKitContext
import core.AppContext
import dagger.hilt.android.HiltAndroidApp
import uz.yordamchi.azizbek.R

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    override fun onCreate() {
        // AppContext is set before super.onCreate, so code that runs during the Hilt base's
        // onCreate can already read it.
        AppContext.set(this)
        super.onCreate()
        // Firebase and AppMetrica take the placeholder ids of the string resources.
        FirebaseApp.initializeApp(this)
        MlKitContext.initializeIfNeeded(this)
        // AppMetrica is activated with a config built from the API key string resource.
        AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_api_key)).build())
    }
}
