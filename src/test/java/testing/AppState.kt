package testing

import android.app.Application
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.chat.media.AppSettings
import app.di.FragmentEntryPoint
import dagger.hilt.android.EntryPointAccessors

/** The running test's application's settings, as the app injects them. */
val settings: AppSettings
    get() = EntryPointAccessors.fromApplication(
        ApplicationProvider.getApplicationContext<Application>(), FragmentEntryPoint::class.java).prefManager()

/** FileProvider keeps its roots per process, bound to the previous test's application. */
fun releaseFileProviderRoots() {
    val roots = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    (roots.get(null) as MutableMap<*, *>).clear()
}
