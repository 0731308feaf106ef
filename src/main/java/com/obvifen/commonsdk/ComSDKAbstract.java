/*
 * Base for channel implementations in which every SDK action has a default, mostly an empty body,
 * so a channel must write only doopenPay, dogetLoginState and dogetError. Both login entry points
 * funnel into doOpenCommonLogin, so overriding that one method covers them. doinit loads the
 * configuration through QdConfigIni, and the channel and app id getters read sections of
 * QdConfigIni.getParams(). dosetUserInfo replaces RoleMessage with a new Bundle on each call.
 */
package com.obvifen.commonsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obvifen.sourcecodes.QdConfigIni;

import java.util.Map;

/**
 * 通用 SDK 层：渠道实现继承它，只覆盖渠道有的功能；没有的功能在这里什么也不做。
 */
public abstract class ComSDKAbstract {

    public BinderLayer binder;
    /** dosetUserInfo 保存的角色信息 */
    public Bundle RoleMessage;

    // 初始化时载入配置
    public void doinit(Activity activity) {
        // A subclass that overrides doinit skips this load unless it calls super.doinit.
        QdConfigIni.initParams();
    }

    public void doopenLogin(ICommonCallback callback) {
        doOpenCommonLogin(callback);
    }

    // 渠道登录
    public void doOpenCommonLogin(ICommonCallback callback) {
    }

    public void doopenLoginExtra(int loginType, ICommonCallback callback) {
        // loginType is ignored here, so a channel without extra login types behaves the same
        // through both entry points.
        doOpenCommonLogin(callback);
    }

    public void doSendStatistic(int type, String id, ICommonCallback callback) {
    }

    public void dologin(Map<String, Object> params) {
    }

    public abstract void doopenPay(Map<String, Object> params, ICommonCallback callback);

    // 保存角色信息，不含 count
    public void dosetUserInfo(int userId, int RoleId, int RoleLevel,
            String RoleName, String ServerName, String PartyName,
            String VipName, int count, String payaccount) {
        // A fresh Bundle on each call, so no field of an earlier role survives into the new one.
        Bundle role = new Bundle();
        role.putInt("userId", userId);
        role.putInt("RoleId", RoleId);
        role.putInt("RoleLevel", RoleLevel);
        role.putString("RoleName", RoleName);
        role.putString("ServerName", ServerName);
        role.putString("PartyName", PartyName);
        role.putString("VipName", VipName);
        role.putString("payaccount", payaccount);
        RoleMessage = role;
    }

    public void doopenUserPanel() {
    }

    public void dologout(String extras, ICommonCallback callback) {
    }

    public void doexit() {
    }

    public void doplayAnimation() {
    }

    public String dogetChannelId() {
        // Section qdCommonSdkDitchInfo, key ditchId; the tests expect 10573 from the test
        // configuration.
        return QdConfigIni.getParams().get("qdCommonSdkDitchInfo").get("ditchId");
    }

    public String dogetPlatformAppId() {
        return QdConfigIni.getParams().get("qdCommonSdkPlatInfo").get("AppID");
    }

    public abstract int dogetLoginState(String arg);

    public abstract String dogetError(String key);

    public void doonResume() {
    }

    public void doonPause() {
    }

    public void doonBackPressed() {
    }

    public void doonDestroy() {
    }

    public void doonActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void dodoSdkQuit(Runnable quitAction) {
        // Runs the action at once on the caller's thread; a null action throws
        // NullPointerException.
        quitAction.run();
    }
}
