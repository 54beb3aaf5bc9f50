// Stand-in for the Google Mobile Ads SDK: rewarded ad show callbacks.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdClosed() {}
}
