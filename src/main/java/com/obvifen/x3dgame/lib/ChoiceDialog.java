/*
 * Builds a two-button dialog from layout x3dgame_choice_dialog, with the title read from a string
 * resource found by name and the body set as given text. Both button handlers dismiss the dialog
 * before acting.
 */
package com.obvifen.x3dgame.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obvifen.x3dgame.R;

/**
 * 选择对话框：去设置则关闭并回调，离开则关闭并结束显示它的界面
 */
public class ChoiceDialog {

    /**
     * @param titleName 标题的字符串资源名
     * @param cancelable 返回键能否关闭
     */
    public static void start(final Context context, final X3DListener listener, String titleName, String content,
                             boolean cancelable) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.x3dgame_choice_dialog);
        // With cancelable false the back key cannot close it, leaving only the two buttons; an
        // unknown titleName yields id 0 and getString then throws Resources.NotFoundException
        // while the dialog is being built.
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.x3d_single_textbox_title))
                .setText(context.getString(X3DResUtil.getStringId(context, titleName)));
        ((TextView) dialog.findViewById(R.id.x3d_single_textbox)).setText(content);
        dialog.findViewById(R.id.x3d_agree_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.x3dCallback();
            }
        });
        // This handler casts context to Activity, so a context that is not an Activity throws
        // ClassCastException only when cancel is pressed.
        dialog.findViewById(R.id.x3d_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((Activity) context).finish();
            }
        });
        dialog.show();
    }
}
