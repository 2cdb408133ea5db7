package org.torrinix.ai.chat

import android.app.Application
import com.google.firebase.FirebaseApp
import core.AppContext
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    override fun onCreate() {
        AppContext.set(this)
        super.onCreate()
        // The Firebase options come from the google_* string resources.
        FirebaseApp.initializeApp(this)
    }
}
