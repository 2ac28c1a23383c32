package app.ad.manager;

import app.ad.handler.AdPlatform;

public class FloatIconPosTask implements Runnable {
    public final int x;
    public final int y;

    public FloatIconPosTask(float x, float y) {
        this((int) x, (int) y);
    }

    public FloatIconPosTask(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        for (AdPlatform adHandler : AdManager.adHandlers.values()) {
            adHandler.showFloatIcon(x, y);
        }
    }
}
