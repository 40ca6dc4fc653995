// Stand-in for com.lxj.xpopup.core.BasePopupView (XPopup, not served here): on the first show() it
// inflates getImplLayoutId() into itself and calls onCreate(), then shows itself in a dialog over the
// activity (its context); onShow() / onDismiss() follow the dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) { super(context); }

    protected int getImplLayoutId() { return 0; }

    /** Where the dialog sits on the screen. */
    protected int getPopupGravity() { return Gravity.CENTER; }

    protected void onCreate() {}

    protected void onShow() {}

    protected void onDismiss() {}

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(getPopupGravity());
            if (getPopupGravity() == Gravity.BOTTOM) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.setOnDismissListener(d -> onDismiss());
        }
        // A second show() while shown repeats onShow(); the library returns early for a popup
        // already showing.
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
