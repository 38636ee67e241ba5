/*
 * Callback TaskManager fires once cancelTasks was called and no registered tasks remain.
 */
package com.welnemex.android.network.taskmanager

fun interface OnTasksCancelledListener {
    fun onTasksCancelled()
}
