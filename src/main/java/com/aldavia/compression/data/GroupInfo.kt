/*
 * Mutable group with a name, an expanded flag and a TaskInfo list, defaulting to empty and
 * collapsed.
 */
package com.aldavia.compression.data

import com.aldavia.compression.db.entity.TaskInfo

class GroupInfo {
    var name = ""
    var expanded = false
    var memberList: List<TaskInfo> = ArrayList()
}
