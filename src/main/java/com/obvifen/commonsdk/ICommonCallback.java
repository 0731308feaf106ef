/*
 * Single path for events from the channel layer to the game: an event code, a state, a message and
 * an optional Bundle.
 */
package com.obvifen.commonsdk;

import android.os.Bundle;

/**
 * 通用 SDK 层向游戏报告事件的回调
 */
public interface ICommonCallback {
    void commonCallFunc(int code, int state, String msg, Bundle data);
}
