/*
 * Bus event naming the task whose external transfer hit its daily limit.
 */
package com.welnemex.android.task.model

data class ExternalTransferDailyLimitReachedEvent(
    val taskId: String
)
