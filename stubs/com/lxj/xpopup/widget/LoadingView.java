// Stand-in for com.lxj.xpopup.widget.LoadingView (XPopup, not served here): only named by the unused
// xpopup_center_impl_loading layout; a plain view.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {
    public LoadingView(Context context, AttributeSet attrs) { super(context, attrs); }
}
