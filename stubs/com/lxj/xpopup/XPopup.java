// Stand-in for com.lxj.xpopup.XPopup (not served here): the builder the app uses to show a custom popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public final class XPopup {
    private XPopup() {}

    public static final class Builder {
        public Builder(Context context) {}

        /**
         * Returns the view untouched; the library first hands it the builder's settings.
         */
        public BasePopupView asCustom(BasePopupView popupView) { return popupView; }
    }
}
