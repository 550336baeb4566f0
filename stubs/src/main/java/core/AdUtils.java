// Stand-in for the app's Pangle reward-video wrapper (the ad SDK is not served): a plain ad that
// "plays" at once: it reports loaded, then closed as if watched to the end, on the main thread;
// an empty ad code is an error, as the SDK would answer.
package core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class AdUtils {

    public interface RewardAdListener {
        void onAdLoaded(TTRewardVideoAd ad);

        void onAdError(int code, String msg);

        void onAdClosed();
    }

    private RewardAdListener listener;

    public void setRewardAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadRewardAd(Activity activity, String adCode) {
        RewardAdListener l = listener;
        if (l == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (adCode == null || adCode.isEmpty()) {
            main.post(() -> l.onAdError(40006, "ad code is empty"));
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd() {
        };
        main.post(() -> {
            l.onAdLoaded(ad);
            if (!activity.isFinishing()) {
                l.onAdClosed();
            }
        });
    }
}
