package rewardads

import android.os.Bundle
import android.util.Log
import c5.k_2
import com.google.android.gms.internal.ads.vq
import n5.b_2
import app.chat.media.Analytics

class RewardedAdLoadCallback(val owner: RewardedAdManager) : b_2() {
    /**
     * A failed load clears both isLoading and rewardedAd, so the next loadAd2 call can start a
     * fresh request.
     */
    override fun a(loadAdError: k_2) {
        val gox = owner
        gox.isLoading = false
        gox.rewardedAd = null

        val errorMessage = loadAdError.c as String?
        Log.d("GPT", "onAdFailedToLoad: $errorMessage")

        Analytics.logEvent(Bundle().apply { putString("msg", errorMessage) }, "ad_show_reward_onAdFailedToLoad")
    }

    /**
     * Clearing isLoading while rewardedAd stays set makes loadAd2 skip loading until the held ad
     * is cleared elsewhere.
     */
    override fun b(ad_: Any) {
        val ad = ad_ as vq
        val adRef = ad
        val gox = owner
        gox.isLoading = false
        gox.rewardedAd = adRef
        Log.d("GPT", "onAdLoaded!")
    }
}
