/*
 * Starts a rewarded-ad load when the user still has reward credit and no subscription, and
 * RewardedAdLoadCallback reports the outcome back through isLoading and rewardedAd.
 */
package rewardads

import android.content.Context
import android.util.Log
import app.billing.BillingProvider
import app.chat.media.AppSettings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import uz.yordamchi.azizbek.R

class RewardedAdManager(val context: Context) {
    var isLoading = false
    var rewardedAd: Any? = null
    lateinit var billingProvider: BillingProvider
    lateinit var prefManager: AppSettings
    fun loadAd() {
        // Setting isLoading before the request makes repeat calls do nothing until the callback
        // clears it. prefManager and billingProvider must be assigned first, or lateinit access
        // throws.
        if (prefManager.rewardCount > 0 && rewardedAd == null && !isLoading) {
            if(!billingProvider.hasSubscriptions()){
                isLoading = true
                val adUnitId = context.getString(R.string.ad_reward)
                Log.d("GPT", "loadAd() start")
                RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), RewardedAdLoadCallback(this))
            }
        }

    }

}
