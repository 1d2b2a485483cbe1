/* Stand-in for Google Mobile Ads' RewardedInterstitialAd; see StandInAd. */
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAd;

public class RewardedInterstitialAd extends StandInAd {
    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedInterstitialAdLoadCallback callback) {
        deliver(callback, new RewardedInterstitialAd());
    }

    /**
     * The listener is never called here; the SDK calls it on reward.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showAd();
    }
}
