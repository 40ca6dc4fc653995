/*
 * Base for RecyclerView adapters whose rows come in several kinds. getItemViewType asks the
 * subclass's getViewType for each item, and onCreateViewHolder passes that type on to
 * createViewHolderByType. Every bind ends in convert, with the payloads of a partial update or an
 * empty list for a full bind. Full binds also attach click and long-click handlers, and these
 * report the row's current position to the public listener fields.
 */
package com.aldavia.compression.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseMultiRecyclerAdapter<T : Any>(protected val context: Context, protected var dataList: List<T>) :
    RecyclerView.Adapter<BaseViewHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    var onItemClickListener: OnItemClickListener<T>? = null

    var onItemLongClickListener: OnItemLongClickListener? = null

    var onChildItemClickListener: OnChildItemClickListener<T>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createViewHolderByType(parent, viewType)
    }

    abstract fun createViewHolderByType(parent: ViewGroup, viewType: Int): BaseViewHolder

    override fun getItemViewType(position: Int): Int {
        return this.getViewType(dataList[position])
    }

    abstract fun getViewType(t: T): Int

    /**
     * With payloads, only convert runs, and the click handlers from the last full bind stay in
     * place. An empty list falls back to a full bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            convert(holder, dataList[position], position, payloads)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        convert(holder, dataList[position], position, ArrayList())
        // The position is read when the click happens, so rows moved without a rebind report
        // where they are now.
        holder.itemView.setOnClickListener { v ->
            val at = holder.bindingAdapterPosition
            if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                onItemClickListener!!.onItemClick(v, at, dataList[at])
            }
        }
        holder.itemView.setOnLongClickListener { v ->
            val at = holder.bindingAdapterPosition
            if (onItemLongClickListener != null && at != RecyclerView.NO_POSITION) {
                onItemLongClickListener!!.onItemLongClick(v, at)
            }
            // Returning true marks the long press as consumed even when no listener is set or the
            // row has no position, so no plain click follows it.
            true
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Called on every bind. Payloads is empty on a full bind, so subclasses fill the whole row
     * then and otherwise update only the parts named in the payloads.
     */
    protected abstract fun convert(holder: BaseViewHolder, data: T, position: Int, payloads: List<Any>)

    interface OnItemClickListener<T> {
        fun onItemClick(v: View?, position: Int, data: T)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(v: View?, position: Int)
    }

    interface OnChildItemClickListener<T> {
        fun onChildItemClick(position: Int, info: T, type: Int)
    }
}
