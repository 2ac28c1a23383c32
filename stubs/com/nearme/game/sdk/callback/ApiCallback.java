/*
 * Stand-in for the OPPO game centre SDK, not the real SDK: the callback of
 * the game centre's calls, with the methods the project's classes implement.
 */
package com.nearme.game.sdk.callback;

public interface ApiCallback {
    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}
