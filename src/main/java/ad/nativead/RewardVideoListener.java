/*
 * Handles reward video callbacks for one RewardVideoItem and reports results to
 * owner.oppoAd._iAdListeners. The owner's waitingForVideo flag decides whether request failures
 * and closes are reported to the caller. A reward clears the flag, and so does a close without a
 * reward, so the other path does not report a second result. Both paths then post a
 * RewardVideoLoader on the UI thread after 2000 ms to fetch the next video.
 */
package ad.nativead;

import android.os.Handler;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.velsavex.configs.AdEventConfig;

import app.ad.manager.AdManager;
import app.ad.log.AdLog;
import app.ad.units.oppo.RewardVideoItem;

public class RewardVideoListener implements IRewardVideoAdListener {
    public final RewardVideoItem owner;
    public final String                posId;

    public RewardVideoListener(RewardVideoItem owner, String posId) {
        this.owner = owner;
        this.posId = posId;
    }

    @Override
    public void onAdFailed(int code, String msg) {
        // A failure is reported to the caller only while a video is being waited for; otherwise it
        // is only logged.
        if (owner.waitingForVideo) {
            owner.oppoAd._iAdListeners.onFailure("Video", "暂无视频广告");
        }
        AdLog.log(AdManager.sdkConfig.adName, "默认视频onAdFailed    i:" + code + "    s:" + msg);
    }

    @Override
    public void onAdClick(long arg0) {
        owner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.video_click_success, AdEventConfig.video_click_success);
        AdLog.log(AdManager.sdkConfig.adName, "默认视频onAdClick    l:" + arg0);
    }

    @Override
    public void onAdSuccess() {
        owner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.video_request_success, AdEventConfig.video_request_success);
        AdLog.log(AdManager.sdkConfig.adName, "请求视频广告成功.");
    }

    @Override
    public void onLandingPageClose() {
        AdLog.log(AdManager.sdkConfig.adName, "默认视频onLandingPageClose");
    }

    @Override
    public void onLandingPageOpen() {
        AdLog.log(AdManager.sdkConfig.adName, "默认视频onLandingPageOpen");
    }

    @Override
    public void onReward(Object... args) {
        AdLog.log(AdManager.sdkConfig.adName, "默认视频onReward");
        // The flag is cleared before onSuccess, so the close callback that follows returns early
        // and does not report a failure.
        owner.waitingForVideo = false;
        owner.oppoAd._iAdListeners.onSuccess("Video");
        owner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.video_reward, AdEventConfig.video_reward);

        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Handler is created inside runOnUiThread so it uses the main thread's looper;
                // the reload runs 2000 ms later.
                new Handler().postDelayed(new RewardVideoLoader(owner), 2000);
            }

        });
    }

    @Override
    public void onVideoPlayClose(long arg0) {
        AdLog.log(AdManager.sdkConfig.adName, "默认视频onVideoPlayClose   l:" + arg0);
        if (!owner.waitingForVideo) {
            return; // 已发放奖励，onReward 已重新加载
        }
        // The video was closed before any reward, so the caller gets a failure, the flag is
        // cleared, and a reload is scheduled as in onReward.
        owner.oppoAd._iAdListeners.onFailure("Video", "视频未播放完成！");

        owner.waitingForVideo = false;
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new RewardVideoLoader(owner), 2000);
            }

        });
    }

    @Override
    public void onVideoPlayComplete() {
        AdLog.log(AdManager.sdkConfig.adName, "默认视频onVideoPlayComplete");
    }

    @Override
    public void onVideoPlayError(String msg) {
        // This reports a failure whether or not a video was awaited, and it neither clears the
        // flag nor schedules a reload.
        owner.oppoAd._iAdListeners.onFailure("Video", "暂无视频广告");
        AdLog.log(AdManager.sdkConfig.adName, "默认视频onVideoPlayError   s:" + msg);
    }

    @Override
    public void onVideoPlayStart() {
        AdLog.log(AdManager.sdkConfig.adName, "默认视频onVideoPlayStart");
    }

    @Override
    public void onAdFailed(String s) {
        if (owner.waitingForVideo) {
            owner.oppoAd._iAdListeners.onFailure("Video", "暂无视频广告");
        }
        // The error event is always reported; posId "p1" with s "x" gives the suffix
        // "adId=p1msg=x".
        owner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.video_request_error, AdEventConfig.video_request_error+"adId="+posId+"msg="+s);
        AdLog.log(AdManager.sdkConfig.adName, "默认视频onAdFailed  s:" + s);
    }

}
