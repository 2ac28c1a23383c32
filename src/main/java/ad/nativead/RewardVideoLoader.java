/*
 * Asks the item's reward video ad to fetch a new video with a 3000 ms fetch timeout; results
 * arrive through the ad's callbacks.
 */
package ad.nativead;

import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

import app.ad.manager.AdManager;
import app.ad.log.AdLog;
import app.ad.units.oppo.RewardVideoItem;

public class RewardVideoLoader implements Runnable {
    public final RewardVideoItem item;

    public RewardVideoLoader(RewardVideoItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        try {
            // 拉取广告
            // 设置广告拉取超时时长
            RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(3000).build();
            item.ad.loadAd(params);
            AdLog.log(AdManager.sdkConfig.adName, "请求加载视频广告");
        } catch (Exception e) {
            // Exceptions are only printed, so a failed load is not retried from here.
            e.printStackTrace();
        }
    }

}
