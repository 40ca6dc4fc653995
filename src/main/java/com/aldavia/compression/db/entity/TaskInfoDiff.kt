/*
 * Gives DiffUtil the two TaskInfo list sizes, matches items by id and checks their contents with
 * ==.
 */
package com.aldavia.compression.db.entity

import androidx.recyclerview.widget.DiffUtil

/**
desc : 数据库任务信息列表变化diff
 */
class TaskInfoDiff(private val old: List<TaskInfo>, val new: List<TaskInfo>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return this.old.size
    }

    override fun getNewListSize(): Int {
        return this.new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return this.old[oldItemPosition].id == this.new[newItemPosition].id
    }

    /**
     * TaskInfo does not override equals, so this is reference equality: a matched item counts as
     * changed unless both lists hold the same object.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return this.old[oldItemPosition] == this.new[newItemPosition]
    }
}
