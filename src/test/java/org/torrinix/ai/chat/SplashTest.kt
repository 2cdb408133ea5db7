/*
 * Builds the splash activity through Robolectric's full setup and checks that the layout it shows
 * holds a view with the id icon.
 */
package org.torrinix.ai.chat

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.torrinix.ai.chat.ui.activities.Splash
import uz.yordamchi.azizbek.R

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun launchesWithItsLogo() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        assertNotNull(splash.findViewById(R.id.icon))
    }
}
