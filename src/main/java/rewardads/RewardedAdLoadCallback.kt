package rewardads

import android.os.Bundle
import android.util.Log
import app.chat.media.logEvent
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedAdLoadCallback(val owner: RewardedAdManager) : com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
    /**
     * A failed load clears both isLoading and rewardedAd, so the next loadAd call can start a
     * fresh request.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        owner.isLoading = false
        owner.rewardedAd = null

        val errorMessage = loadAdError.message
        Log.d("GPT", "onAdFailedToLoad: $errorMessage")

        logEvent(Bundle().apply { putString("msg", errorMessage) }, "ad_show_reward_onAdFailedToLoad")
    }

    /**
     * Clearing isLoading while rewardedAd stays set makes loadAd skip loading until the held ad
     * is cleared elsewhere.
     */
    override fun onAdLoaded(ad: RewardedAd) {
        owner.isLoading = false
        owner.rewardedAd = ad
        Log.d("GPT", "onAdLoaded!")
    }
}
