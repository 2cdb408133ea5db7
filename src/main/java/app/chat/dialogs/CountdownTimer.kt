/*
 * Countdown that refreshes the cross-offer timer label every 50 ms and, when it runs out, taps the
 * upgrade button as if the user had done so.
 */
package app.chat.dialogs

import android.os.CountDownTimer

class CountdownTimer(private val owner: CrossOfferDialog, millis: Long) : CountDownTimer(millis, 50) {
    override fun onTick(millisUntilFinished: Long) {
        // Worked example: 3,725,000 ms gives hours 1, minutes 2, seconds 5, shown as "01:02:05".
        // At 65,000 ms the hours part is dropped, giving "01:05". Whole days are discarded by the
        // % 24.
        val seconds = (millisUntilFinished / 1000) % 60
        val minutes = (millisUntilFinished / 60000) % 60
        val hours = (millisUntilFinished / 3600000) % 24
        val time = buildString {
            if (hours > 0) {
                if (hours < 10) {
                    append("0$hours:")
                } else {
                    append("$hours:")
                }
            }
            if (minutes < 10) {
                append("0$minutes:")
            } else {
                append("$minutes:")
            }
            if (seconds < 10) {
                append("0$seconds")
            } else {
                append("$seconds")
            }
        }
        owner.binding.timer.text = time
    }

    override fun onFinish() {
        owner.binding.upgradeBtn.performClick()
    }
}
