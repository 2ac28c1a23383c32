/*
 * Handles a click by hiding the banner container, clearing and dropping the interstitial
 * container, reporting a statistics event with index 1, and storing false for "show_praise_click".
 */
package app.ad.manager;

import android.view.View;

import app.ad.prefs.PrefsStore;

import java.util.HashMap;
import java.util.Map;

public final class ExitDialogListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (AdManager.bannerContainer != null) {
            AdManager.bannerContainer.setVisibility(View.INVISIBLE);
        }
        if (AdManager.interstitialContainer != null) {
            AdManager.interstitialContainer.removeAllViews();
            AdManager.interstitialContainer = null;
        }
        // A failure in any statistics handler is caught here, so the preference write below still
        // runs.
        try {
            Map map = new HashMap();
            map.put("index", 1);
            AdManager.reportEvent("good_quxiao", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PrefsStore.putBoolean("show_praise_click", false);
    }
}
