/*
 * State holder that starts at InfoStep and runs the current Step once per doWork call; each step
 * receives the Elevator so it can switch states through setState.
 */
package com.aldavia.compression.service

import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.util.Logger

/*电梯状态机*/
class Elevator(taskInfo: TaskInfo) {

    /*当前状态*/
    private var currentState: Step = InfoStep(taskInfo)

    fun setState(state: Step) {
        this.currentState = state
    }

    fun check() {
        this.currentState.check()
    }

    fun doWork() {
        if (this.currentState.check()) {
            Logger.d(this::class.java.simpleName,"curr_state - ${currentState::class.java.simpleName}  -start")
            this.currentState.doWork(this)
            // Logged after doWork, so this names whichever state the step left current.
            Logger.d(this::class.java.simpleName,"curr_state - ${currentState::class.java.simpleName}  -end")
        } else {
            // A failed check skips the step and records failure through taskFail.
            this.currentState.taskFail()
        }

    }
}
