/*
 * A Hilt-injected dialog whose view is inflated from RateLayoutBinding: a rating bar plus exit and
 * rate buttons, with both clicks delegated to RateClickListener. fromSettings is stored through
 * FragmentArgumentHolder(0) and exposed as isFinish. That flag decides both cancelability and
 * whether the buttons close the host activity.
 */
package app.chat.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.chat.media.AppSettings
import app.chat.media.logEvent
import app.fragment.args.FragmentArgumentHolder
import app.ui.binding.RateLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uz.yordamchi.azizbek.R

@AndroidEntryPoint(BaseDialogFragment::class)
class RateDialogFragment : Hilt_RateDialogFragment(1) {
    companion object {
        fun newInstance() = RateDialogFragment()

        fun showRateDialog(fragmentManager: FragmentManager) {
            val dialog = RateDialogFragment()
            // False keeps the dialog cancelable and leaves the host activity open after either
            // button is pressed.
            dialog.fromSettings = false
            dialog.show(fragmentManager, "rate_dialog")
        }
    }

    @Inject
    lateinit var prefManager: AppSettings
    /**
     * Inflated once per fragment instance on first access. RateClickListener later reads the
     * rating from this same binding.
     */
    val binding: RateLayoutBinding by lazy { RateLayoutBinding.inflate(LayoutInflater.from(requireContext())) }
    var fromSettings: Boolean by FragmentArgumentHolder(0)

    /**
     * When set, the two buttons also close the screen behind the dialog.
     */
    val isFinish: Boolean
        get() = fromSettings

    /**
     * With isFinish set, only the two buttons close the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (isFinish) {
            // Not cancelable
            isCancelable = false
        }
        // Logged every time the dialog is created, which includes re-creation after a
        // configuration change.
        logEvent(null, "show_rate")
        // Shows the truncated value, so a rating of 3.5 displays "3".
        binding.ratingBar.setOnRatingChangeListener { _, rating, _ ->
            Toast.makeText(requireContext(), "${rating.toInt()}", Toast.LENGTH_SHORT)
                .show()
        }

        binding.exitButton.setOnClickListener(RateClickListener(this, 0))
        binding.rateButton.setOnClickListener(RateClickListener(this, 1))

        val builder = AlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded_bg_black)
        val root = binding.root
        builder.setView(root)
        return builder.create()
    }
}
