/*
 * Holds the task ID string that identifies a deposit submission task.
 */
package com.welnemex.android.deposit.network

data class DepositSubmissionTaskResult(
    val taskId: String
)
