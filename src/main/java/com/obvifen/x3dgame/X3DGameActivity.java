/*
 * Plain full-screen activity without a title bar whose content is one empty View.
 */
package com.obvifen.x3dgame;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 游戏界面：全屏、无标题，一个普通的 View 作为游戏画面。
 * 向这块画面绘制的 X3D 游戏引擎不属于本项目，这里没有它。
 */
public class X3DGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request must come before setContentView; Android throws if content was added
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(new View(this));
    }
}
