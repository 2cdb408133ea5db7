/*
 * After a half-second pause, switches each of the four offer icons to its checked image in turn
 * and waits for each press animation to finish before starting the next one.
 */
package app.chat.dialogs

import kotlinx.coroutines.delay
import uz.yordamchi.azizbek.R

internal suspend fun CrossOfferDialog.animateIcons() {
    delay(500)
    binding.icon1.setImageResource(R.drawable.icon_subs_offer_1_checked)
    animatePressAndWait(binding.icon1)
    binding.icon2.setImageResource(R.drawable.icon_subs_offer_2_checked)
    animatePressAndWait(binding.icon2)
    binding.icon3.setImageResource(R.drawable.icon_subs_offer_3_checked)
    animatePressAndWait(binding.icon3)
    binding.icon4.setImageResource(R.drawable.icon_subs_offer_4_checked)
    animatePressAndWait(binding.icon4)
}
