/* Stand-in for Google Mobile Ads' RewardItem; see StandInAd. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
