package org.torrinix.ai.chat.ui.activities.paywalls

import android.widget.HorizontalScrollView
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal class InfiniteScroller(
    private val paused: Ref.BooleanRef,
    private val scrollView: HorizontalScrollView
) {

    /**
     * Steps 1px about every 16ms until its coroutine is cancelled; while paused, the loop keeps
     * ticking without scrolling.
     */
    suspend fun scroll() {
        // 1 scrolls forward, 0 scrolls back; the direction flips at either end.
        var direction = 1
        while (true) {
            if (!paused.element) {
                direction = when {
                    // At the right end, direction becomes 0 and the view scrolls back.
                    direction != 0 && scrollView.canScrollHorizontally(1) -> {
                        scrollView.scrollBy(1, 0)
                        1
                    }

                    scrollView.canScrollHorizontally(-1) -> {
                        scrollView.scrollBy(-1, 0)
                        0
                    }

                    else -> 1
                }
            }
            delay(16)
        }
    }
}
