/*
 * Base for RecyclerView adapters with a single row layout. Every view holder is a plain
 * BaseViewHolder inflated from mItemLayoutId, and subclasses fill rows only in convert. Full binds
 * call convert with an empty payload list and then attach click and long-click handlers, while
 * binds that carry payloads call only convert. Listeners live in private fields behind getter and
 * setter pairs.
 */
package com.aldavia.compression.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T : Any>(protected val context: Context, private var dataList: List<T>, @field:LayoutRes
private val mItemLayoutId: Int) : RecyclerView.Adapter<BaseViewHolder>() {
    private var onItemClickListener: OnItemClickListener<T>? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private var onChildItemClickListener: OnChildItemClickListener<T>? = null
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    fun getOnItemClickListener(): OnItemClickListener<T>? {
        return onItemClickListener
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>?) {
        this.onItemClickListener = onItemClickListener
    }

    fun getOnItemLongClickListener(): OnItemLongClickListener? {
        return onItemLongClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener?) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    fun getOnChildItemClickListener(): OnChildItemClickListener<T>? {
        return onChildItemClickListener
    }

    fun setOnChildItemClickListener(onChildItemClickListener: OnChildItemClickListener<T>?) {
        this.onChildItemClickListener = onChildItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Passing the parent with attachToRoot false applies the parent's layout params to the
        // view and leaves attaching it to RecyclerView.
        val view = layoutInflater.inflate(mItemLayoutId, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            convert(holder, dataList[position], position, payloads)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        convert(holder, dataList[position], position, ArrayList())
        // The listener and the row's position are read when the click happens, so setting it
        // after binding still takes effect and rows moved without a rebind report where they are.
        holder.itemView.setOnClickListener { v ->
            val at = holder.bindingAdapterPosition
            // The item given to the listener is looked up in dataList at the row's current
            // position when the tap happens, not captured when the row was bound.
            if (at != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(v, at, dataList[at])
        }
        holder.itemView.setOnLongClickListener { v ->
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onItemLongClickListener?.onItemLongClick(v, at)
            // Returning true consumes every long press, even with no listener set, so a plain
            // click never follows a long press on the row.
            true
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Receives an empty payload list on full binds and the non-empty list from partial updates
     * such as notifyItemChanged with a payload.
     */
    protected abstract fun convert(holder: BaseViewHolder, data: T, position: Int, payloads: List<Any>)

    interface OnItemClickListener<T> {
        fun onItemClick(v: View?, position: Int, data: T)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(v: View?, position: Int)
    }

    interface OnChildItemClickListener<T> {
        fun onChildItemClick(position: Int, info: T)
    }

}
