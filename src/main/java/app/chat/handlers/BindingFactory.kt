/*
 * Returns the view binding for one of six activities, chosen by kind, by inflating it with that
 * activity's layout inflater. host must be the activity that matches the kind, or the cast throws
 * ClassCastException.
 */
package app.chat.handlers

import app.ui.binding.ActivitySplashBinding
import app.ui.binding.ActivityWidgetOfferBinding
import app.ui.binding.HistoryBinding
import app.ui.binding.ImagePreviewBinding
import app.ui.binding.OnboardingBinding
import app.ui.binding.AboutUsBinding
import org.torrinix.ai.chat.ui.activities.AboutUsActivity
import org.torrinix.ai.chat.ui.activities.HistoryActivity
import org.torrinix.ai.chat.ui.activities.ImagePreviewActivity
import org.torrinix.ai.chat.ui.activities.OnboardingActivity
import org.torrinix.ai.chat.ui.activities.Splash
import org.torrinix.ai.chat.ui.activities.WidgetOfferActivity

class BindingFactory(
   val host: BaseActivity,
   val kind: Int,
) : () -> Any? {
   override fun invoke(): Any? = when (this.kind) {
      0 -> AboutUsBinding.inflate((this.host as AboutUsActivity).getLayoutInflater())
      1 -> HistoryBinding.inflate((this.host as HistoryActivity).getLayoutInflater())
      2 -> ImagePreviewBinding.inflate((this.host as ImagePreviewActivity).getLayoutInflater())
      3 -> OnboardingBinding.inflate((this.host as OnboardingActivity).getLayoutInflater())
      4 -> ActivitySplashBinding.inflate((this.host as Splash).getLayoutInflater())
      else -> ActivityWidgetOfferBinding.inflate((this.host as WidgetOfferActivity).getLayoutInflater())
   }
}
