package rewardads

import android.content.Context
import android.util.Log
import c5.e_2
import com.google.android.gms.internal.ads.vq
import la.c_2
import app.billing.BillingProvider
import uz.yordamchi.azizbek.R
import app.chat.media.PrefManager

class RewardedAdManager(val context: Context) {
    var isLoading = false
    var rewardedAd: Any? = null
    lateinit var billingProvider: BillingProvider
    lateinit var prefManager: PrefManager
    fun loadAd2() {
        // A load needs remaining rewards, no held ad and no pending request; isLoading is set
        // before the request, so repeat calls never start a second one.
        if (prefManager.rewardCount > 0 && rewardedAd == null && !isLoading) {
            // Users with subscriptions never trigger a load.
            if(!billingProvider.hasSubscriptions()){
                isLoading = true
                val then = context
                val adUnitId = then.getString(R.string.ad_reward)
                Log.d("GPT", "loadAd() start")
                vq.a(then, adUnitId, e_2(c_2(12)), RewardedAdLoadCallback(this))
            }
        }

    }

}
