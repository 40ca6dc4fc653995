/*
 * Shows a bottom popup for renaming a task's file. The stored name is split at its last dot: the
 * extension goes into a read-only label and the base name into an editable field. Confirming hands
 * the edited base plus the original extension to onItemClickListener. The caller must assign that
 * public field before the user taps OK, because without it OK neither validates nor closes the
 * popup, while the cancel view always just dismisses.
 */
package com.aldavia.compression.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.aldavia.compression.R;
import com.aldavia.compression.db.entity.TaskInfo;

public class CustomEditTextBottomPopup extends BottomPopupView {
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * 点击监听
         */
        void onClick(String content);
    }

    public CustomEditTextBottomPopup(Context context, TaskInfo taskInfo) {
        super(context);
        this.taskInfo = taskInfo;
    }

    TaskInfo taskInfo;

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView videoType = findViewById(R.id.video_type);
        EditText tv_content = findViewById(R.id.tv_dialog_content_to);

        // Assumes the name contains a dot. Splitting at the last one keeps the dot with the
        // extension, so clip.v2.mp4 gives .mp4 here and clip.v2 as the base.
        int dotIndex = taskInfo.getHcFileName().lastIndexOf(".");
        String videoTypeStr = taskInfo.getHcFileName().substring(dotIndex,taskInfo.getHcFileName().length());
        String contentStr = taskInfo.getHcFileName().substring(0,dotIndex);

        videoType.setText(videoTypeStr);
        tv_content.setText(contentStr);

        // This view only closes the popup and reports nothing to the listener.
        findViewById(R.id.tv_dialog_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Only a completely empty name is rejected with a toast, so a name made of
                    // spaces passes.
                    if (contentText().isEmpty()){
                        Toast.makeText(getContext(),"文件名不能为空",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The extension captured at creation is re-attached, so the user cannot change
                    // it: typing movie yields movie.mp4.
                    onItemClickListener.onClick(contentText() + videoTypeStr);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        EditText tv_content = findViewById(R.id.tv_dialog_content_to);
        // Focusing the field each time the popup appears puts the cursor straight into the name
        // box.
        tv_content.requestFocus();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public String contentText() {
        // Reads the field afresh on every call, so it returns whatever the user has typed so far.
        EditText tv_content = findViewById(R.id.tv_dialog_content_to);
        return tv_content.getText().toString();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_edit_xtxk;
    }

}
