/*
 * Stand-in for the OPPO game centre SDK, not the real SDK: the callback the
 * exit dialog answers when the player confirms leaving the game.
 */
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
