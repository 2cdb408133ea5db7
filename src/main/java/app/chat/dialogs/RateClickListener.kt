/*
 * Handles both buttons of RateDialogFragment. A kind of 0 is the "later" button, and any other
 * kind is the rate button. Each path reads preferences and views through the fragment, logs an
 * analytics event, updates AppSettings, dismisses the dialog, and finishes the host activity when
 * isFinish is set.
 */
package app.chat.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.chat.media.logEvent
import androidx.core.os.bundleOf
import java.util.Date
import java.util.concurrent.TimeUnit
import uz.yordamchi.azizbek.R

class RateClickListener(val fragment: RateDialogFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment) {
            when(kind) {
                0 -> {
                    // Ask again in one day
                    val date = Date()
                    // Postpones the prompt by 86,400,000 ms. For example, a current time of 1,000
                    // stores 86,401,000.
                    prefManager.rateLaterTime = date.time + TimeUnit.DAYS.toMillis(1)
                    logEvent(params = bundleOf("param" to date.toString()), message = "app_rate_later")
                    dismiss()
                    if (isFinish)
                        requireActivity().finish()
                }

                else -> {
                    // toInt truncates the value, so a rating of 4.5 becomes 4 and does not open
                    // the store. Only a full 5 passes the check below.
                    val rating = binding.ratingBar.rating.toInt()

                    val appPackageName = requireActivity().packageName
                    if (rating > 4) {
                        // A market: URI needs an installed store app. If no activity handles it,
                        // the code falls back to the web store page.
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$appPackageName")))
                        } catch (e: ActivityNotFoundException) {
                            startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                        }
                    } else {
                        Toast.makeText(requireContext(), resources.getString(R.string.thanks_feedback),
                            Toast.LENGTH_LONG).show()
                    }

                    // The event name embeds the rating, for example "app_rate3". isRated is set
                    // for every rating, including low ones.
                    logEvent(params = bundleOf("param" to rating.toString()), message = "app_rate$rating")
                    prefManager.isRated = true
                    dismiss()
                    if (isFinish)
                        requireActivity().finish()
                }
            }
        }
    }
}
