/*
 * Carries the game's ICommonCallback to a channel implementation; PlatformSdk builds one around
 * itself.
 */
package com.obvifen.commonsdk;

/**
 * 渠道实现经由它把事件交给游戏
 */
public class BinderLayer {

    public ICommonCallback callback;

    public BinderLayer(ICommonCallback callback) {
        this.callback = callback;
    }
}
