/*
 * Contract for one task stage run by the Elevator.
 */
package com.aldavia.compression.service

interface Step {

    fun doWork(eva: Elevator)

    //文件检查，检查失败则返回false
    fun check(): Boolean

    fun taskFail()
}
