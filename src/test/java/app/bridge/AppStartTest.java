package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.ad.manager.AdManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AdTestBase {

    @Test
    public void startsThroughTheSplashIntoTheGame() {
        launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof AdApplication);
        assertEquals("com.velsavex.ad.oppo.OppoAd", AdManager.getAdConfig("OppoAd").path);
        assertSame(AdManager.getAdConfig("OppoAd"), oppoAd.adConfig);
        assertTrue(game.getSharedPreferences("ysxy_config", Context.MODE_PRIVATE).getBoolean("isMarried", false));
        assertSame(game, oppoAd._app);
        assertSame(game, AdManager.appContext);
        assertFalse(game.isFinishing());
    }
}
