package app.chat.dialogs

import android.app.Dialog
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.c_2
import app.chat.media.AppSettings
import app.chat.media.logEvent
import app.fragment.args.FragmentArgumentDelegate
import app.ui.binding.RateLayoutBinding
import dialogbuilder.AlertDialogBuilder
import javax.inject.Inject
import uz.yordamchi.azizbek.R

class RateDialogFragment : BaseDialogFragment(1) {
    companion object {
        fun newInstance() = RateDialogFragment()
    }

    @Inject
    lateinit var prefManager: AppSettings
    /**
     * Inflated once per fragment instance without a parent, so the same root is handed to the
     * builder.
     */
    val binding: RateLayoutBinding by lazy { RateLayoutBinding.inflate(LayoutInflater.from(R())) }
    var isFinish: Boolean by FragmentArgumentDelegate(0)

    /**
     * With isFinish set, only the two buttons close the dialog, and both then call Q().finish().
     */
    override fun Y(): Dialog {
        if (isFinish) {
            // Not cancelable
            B0 = false
            G0?.setCancelable(false)
        }
        logEvent(null, "show_rate")
        // Shows the truncated value on every change, so 3.5 shows "3".
        binding.ratingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            Toast.makeText(R(), "${rating.toInt()}", Toast.LENGTH_SHORT)
                .show()
        }

        binding.exitButton.setOnClickListener(RateClickListener(this, 0))
        binding.rateButton.setOnClickListener(RateClickListener(this, 1))

        val builder = AlertDialogBuilder(R(), R.style.MaterialAlertDialog_rounded_bg_black)
        val root = binding.root
        (builder.b as c_2).o = root
        return builder.l()
    }
}
