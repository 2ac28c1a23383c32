package app.ad.platform.nativead;

import android.content.Intent;
import android.view.View;

import com.velsavex.ad.oppo.SplashActivity;
import com.velsavex.ad.oppo.WebActivity;

/**
 * 开屏隐私对话框：查看隐私政策
 */
public class PolicyTextClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public PolicyTextClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WebActivity.class));
    }
}
