package app.ad.platform.nativead;

import android.view.View;

import app.ad.log.AdLog;
import app.ad.manager.AdManager;

import com.velsavex.ad.oppo.SplashActivity;

import java.util.HashMap;

/**
 * 开屏隐私对话框：不同意，退出游戏
 */
public class DialogNoClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public DialogNoClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("index", 1);
        AdManager.reportEvent("ysxy_no", params);
        AdLog.log(AdManager.sdkConfig.adName, "showDialogYsxy: 不同意隐私政策 退出游戏 ");
        activity.finish();
    }
}
