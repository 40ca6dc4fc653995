package com.aldavia.compression.util

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A PopupWindow placed relative to an anchor view.
 * vertPos: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom;
 * horizPos: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right.
 */
open class RelativePopupWindow : PopupWindow() {

    fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, fitInScreen: Boolean) {
        // With clipping on, the system keeps the popup inside the screen; off, it may extend past
        // the edges.
        isClippingEnabled = fitInScreen
        val root = anchor.rootView
        // The popup is measured before it is shown, so the offsets use its real size; width and
        // height are the popup's own.
        contentView.measure(measureSpec(width, root.width), measureSpec(height, root.height))
        val w = contentView.measuredWidth
        val h = contentView.measuredHeight
        // Offsets from the anchor's bottom-left corner, where showAsDropDown puts the popup
        val y = when (vertPos) {
            // Anchor 40 high, popup 100 high: y = -140, so the popup's bottom meets the anchor's
            // top.
            1 -> -anchor.height - h
            2 -> 0
            3 -> -anchor.height
            4 -> -h
            else -> -(anchor.height + h) / 2
        }
        val x = when (horizPos) {
            1 -> -w
            2 -> anchor.width
            3 -> 0
            // Popup 200 wide, anchor 80 wide: x = -120, so both right edges line up.
            4 -> anchor.width - w
            else -> (anchor.width - w) / 2
        }
        showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY)
    }

    private fun measureSpec(size: Int, parent: Int): Int = when (size) {
        ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(parent, View.MeasureSpec.AT_MOST)
        ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(parent, View.MeasureSpec.EXACTLY)
        else -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
    }
}
