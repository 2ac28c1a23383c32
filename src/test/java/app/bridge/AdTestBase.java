package app.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ad.log.AdLog;
import app.ad.manager.AdManager;

import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;
import com.velsavex.ad.oppo.OppoAd;
import com.velsavex.example.AppRunner;
import com.velsavex.example.GameActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as AppRunner does; puts back the SDK's static state after each test, since
 * Robolectric keeps the classes loaded from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {
    public GameActivity game;
    public OppoAd oppoAd;

    public void launch() {
        game = AppRunner.launch();
        oppoAd = (OppoAd) AdManager.adHandlers.get("OppoAd");
        GameActivity.received.clear();
    }

    // the game hands over its config: the native ads and videos load
    public void launch(String config) {
        launch();
        AdBridge.setLocalConfig(config);
        idle(1);
        GameActivity.received.clear();
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static void noFill(String... posIds) {
        MobAdManager.getInstance().noFillIds.addAll(Arrays.asList(posIds));
    }

    // how often the game's listener received the event
    public static int events(String key) {
        int count = 0;
        for (String line : GameActivity.received) {
            if (line.startsWith("reportEvent " + key + " ")) {
                count++;
            }
        }
        return count;
    }

    @After
    public void reset() {
        AdManager.adConfigs.clear();
        AdManager.adHandlers.clear();
        AdManager.isEnabled = true;
        AdManager.isInitialized = false;
        AdLog.setEnabled(true);
        MobAdManager.instance = null;
        GameCenterSDK.verifiedAge = null;
        GameCenterSDK.verifiedCode = 1012;
        GameActivity.received.clear();
    }
}
