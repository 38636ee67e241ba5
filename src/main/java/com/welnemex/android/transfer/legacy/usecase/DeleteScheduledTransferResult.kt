package com.welnemex.android.transfer.legacy.usecase

/**
 * Result of [DeleteScheduledTransferUseCase]
 */
enum class DeleteScheduledTransferResult {
    /**
     * If the request to initiate the task failed. In this case there is nothing to wait for, and
     * the [com.welnemex.android.utils.GripBus] will never receive a [ScheduledTransferStarted] event.
     */
    FAILED_TO_INITIATE,
    /**
     * The user needs to perform high risk authentication to continue deleting this scheduled
     * transfer.
     */
    NEEDS_HIGH_RISK_AUTH,
    /**
     * The task started, [ScheduledTransferStarted] was posted on the
     * [com.welnemex.android.utils.GripBus] and the task has finished executing.
     */
    TASK_FINISHED
}
