/*
 * Lists names, each with the size of its media list from popupWindowList, and marks the one equal
 * to elementToSelect with the check icon and the accent color. Tapping a row passes its name to
 * onItemClickListener. The adapter never changes the selection on its own: the caller sets it with
 * selectItem and then refreshes the rows.
 */
package com.aldavia.compression.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.aldavia.compression.R
import com.aldavia.compression.db.entity.TaskInfo

import droidninja.filepicker.models.Media

class PopupWindowAdapter(
    val context: Context,
    val items: ArrayList<String>,
    val popupWindowList: HashMap<String, List<Media>>,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var editMode = false

    var onChildItemClickListener: OnChildItemClickListener? = null
    /**
     * Starts preselected; a row is highlighted only if items holds an equal string.
     */
    var elementToSelect: String? = "视频"
    var onItemClickListener: OnItemClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_video_picker, parent, false)
        // An anonymous holder is enough because every view is looked up again on each bind.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        val tv_title = holder.itemView.findViewById<TextView>(R.id.tv_title)
        val iv_icon = holder.itemView.findViewById<ImageView>(R.id.item_check)
        val item_view = holder.itemView.findViewById<LinearLayout>(R.id.item_view_popup)
        // A name with no entry in popupWindowList shows null as its count, because of the safe
        // call inside the template.
        tv_title.text = "$item ( ${popupWindowList[item]?.size}项 )"

        if (elementToSelect == item) {
            tv_title.setTextColor(Color.parseColor("#ff3877f4"))
            iv_icon.setImageResource(R.mipmap.check_status)
        } else {
            tv_title.setTextColor(Color.BLACK)
            iv_icon.setImageResource(R.mipmap.uncheck_status)
        }

        item_view.setOnClickListener {
            onItemClickListener?.onItemClick(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only stores the name; rows show the new highlight after notifyDataSetChanged or a similar
     * refresh.
     */
    fun selectItem(element:String?){
        elementToSelect = element
    }

    interface OnItemClickListener {
        fun onItemClick(item: String)
    }
    interface OnChildItemClickListener {
        fun onChildItemClick(item: Any?, resourceChannel: Any?)
    }
    interface OnItemLongClickListener {
        fun onItemLongClick(item: TaskInfo)
    }
}
