// Stand-in for the Pangle (CSJ) ad SDK's reward-video ad (not served): the type the app's ad
// listener receives; nothing in the app calls into it.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
}
