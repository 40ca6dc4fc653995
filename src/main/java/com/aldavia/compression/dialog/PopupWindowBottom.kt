/*
 * Shows a full-width bottom popup that lists the given TaskInfo items under a header counting
 * them. The constructor inflates the layout and sets the window size and background. It then gives
 * the list to a PopupWindowBottomAdapter, whose item clicks go straight to callBack. The arrow
 * icon and the empty area both dismiss the popup; picking an item does not, so the caller closes
 * it if needed.
 */
package com.aldavia.compression.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldavia.compression.R
import com.aldavia.compression.adapter.PopupWindowBottomAdapter
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.util.RelativePopupWindow

class PopupWindowBottom(
    context: Context,
    currentSelectItem: String,
    popupWindowList: ArrayList<TaskInfo>,
    callBack: (TaskInfo) -> Unit
) : RelativePopupWindow() {
    var mContext: Context
    var mPopupWindowList: ArrayList<TaskInfo>
    val elementToMove = "视频"

    init {
        mContext = context
        mPopupWindowList = popupWindowList
        // Inflated with a null parent, so the root's own layout params are dropped and the width
        // and height set below decide the window size.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_bottom, null, false)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
        isOutsideTouchable = false
        isOutsideTouchable = false
        update()

        val adapter = PopupWindowBottomAdapter(mContext, currentSelectItem, mPopupWindowList)
        adapter.onItemClickListener = (object : PopupWindowBottomAdapter.OnItemClickListener {
            override fun onItemClick(item: TaskInfo) {
                callBack(item)
            }
        })
         view.findViewById<ImageView>(R.id.show_arrow)
            .setOnClickListener {
                dismiss()
            }
        // The count is read only once, here: for three tasks the label shows 3 between its prefix
        // and suffix, and later changes to the list leave the label as it was.
        view.findViewById<TextView>(R.id.tv_select_count).setText("已选: "+mPopupWindowList.size+"个");
        view.findViewById<View>(R.id.empty_layout).setOnClickListener {
            dismiss()
        }
        view.findViewById<RecyclerView>(R.id.rv_recycler).apply {
            layoutManager = LinearLayoutManager(mContext)
            this.adapter = adapter
        }
    }
    /**
     * Turns a layout size into a measure spec: WRAP_CONTENT gets UNSPECIFIED mode and any other
     * value gets EXACTLY, so 300 becomes an EXACTLY spec of size 300.
     */
    fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        val mode = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View.MeasureSpec.UNSPECIFIED
        } else {
            View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
    }
}
