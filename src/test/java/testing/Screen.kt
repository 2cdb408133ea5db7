package testing

import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertTrue

/** performClick() ignores size: a control that a test clicks must also show on the default screen. */
fun assertOnScreen(vararg views: View) = views.forEach {
    assertTrue("$it is not on screen", it.isShown && it.width > 0 && it.height > 0 && it.getGlobalVisibleRect(Rect()))
}
