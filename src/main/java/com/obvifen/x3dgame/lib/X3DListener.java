/*
 * Called by ChoiceDialog and ConfirmDialog after they dismiss themselves.
 */
package com.obvifen.x3dgame.lib;

/**
 * 对话框按钮的回调
 */
public interface X3DListener {
    void x3dCallback();
}
