// Stand-in for Google Mobile Ads' reward listener: passed to RewardedAd.show; never called, as no ad is shown.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
