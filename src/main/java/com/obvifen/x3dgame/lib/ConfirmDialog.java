/*
 * Builds a one-button dialog from layout x3dgame_confirm_dialog; unlike ChoiceDialog the title is
 * literal text, and cancelability keeps the Dialog default of true.
 */
package com.obvifen.x3dgame.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obvifen.x3dgame.R;

/**
 * 确认对话框：显示标题和说明，点击下一步后关闭并回调
 */
public class ConfirmDialog {

    public static void start(Context context, final X3DListener listener, String title, String content) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.x3dgame_confirm_dialog);
        ((TextView) dialog.findViewById(R.id.x3d_textbox_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.x3d_textbox_content)).setText(content);
        // Back can still close the dialog, and then the listener never runs.
        dialog.findViewById(R.id.x3d_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.x3dCallback();
            }
        });
        dialog.show();
    }
}
