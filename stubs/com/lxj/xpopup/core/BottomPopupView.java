// Stand-in for com.lxj.xpopup.core.BottomPopupView (XPopup, not served here): a popup at the bottom,
// full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) { super(context); }

    @Override
    protected int getPopupGravity() { return Gravity.BOTTOM; }
}
