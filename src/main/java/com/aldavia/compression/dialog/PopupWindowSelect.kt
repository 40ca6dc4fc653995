/*
 * Shows a bottom popup that lists the keys of a name-to-Media map, with the elementToMove key
 * placed first, and reports the tapped name through callBack. Setup sizes the window, sets focus
 * and outside touch, and builds the ordered name list. It then hands that list and the full map to
 * a PopupWindowAdapter, marks elementSelect on it and attaches it to the RecyclerView. Tapping the
 * empty area dismisses the popup, while tapping an item only calls callBack.
 */
package com.aldavia.compression.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldavia.compression.R
import com.aldavia.compression.adapter.PopupWindowAdapter
import droidninja.filepicker.models.Media

class PopupWindowSelect(
    context: Context,
    popupWindowList: HashMap<String, List<Media>>,
    checkedName: String,
    elementSelect: String,
    callBack: (String) -> Unit
) : PopupWindow() {
    var mContext: Context
    var mPopupWindowList: HashMap<String, List<Media>>
    var mCheckedName: String
    val elementToMove = "视频"
    var elementToSelect: String? = null

    init {
        mContext = context
        mPopupWindowList = popupWindowList
        mCheckedName = checkedName

        val view = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow, null, false)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
        // The later assignment wins, so the popup ends up outside-touchable.
        isOutsideTouchable = false
        isFocusable = true
        isOutsideTouchable = true
        update()

        // HashMap keys come in no set order, so only the first position is fixed below: for
        // example, keys [A, elementToMove, B] become [elementToMove, A, B].
        val names = ArrayList<String>(mPopupWindowList.keys)
        // Move the "Video" item to the beginning of the list
        if (names.contains(elementToMove)) {
           val indexToRemove = names.indexOf(elementToMove)
            names.removeAt(indexToRemove)
            names.add(0, elementToMove)
        }
        val adapter = PopupWindowAdapter(mContext, names, mPopupWindowList)
        adapter.onItemClickListener = (object : PopupWindowAdapter.OnItemClickListener {
            override fun onItemClick(item: String) {
                callBack(item)
            }
        })
        adapter.selectItem(elementSelect)

        view.findViewById<View>(R.id.empty_layout).setOnClickListener {
            dismiss()
        }
        view.findViewById<RecyclerView>(R.id.rv_recycler).apply {
            layoutManager = LinearLayoutManager(mContext)
            this.adapter = adapter
        }
    }
}
