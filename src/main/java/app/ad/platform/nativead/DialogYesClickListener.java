package app.ad.platform.nativead;

import android.view.View;

import app.ad.log.AdLog;
import app.ad.manager.AdManager;

import com.velsavex.ad.oppo.SplashActivity;

/**
 * 开屏隐私对话框：同意，初始化广告
 */
public class DialogYesClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public DialogYesClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.savePrivacyShownFlag(true);
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        AdLog.log(AdManager.sdkConfig.adName, "showDialogYsxy: 同意隐私政策继续游戏 ");
        activity.initAdSdk();
    }
}
