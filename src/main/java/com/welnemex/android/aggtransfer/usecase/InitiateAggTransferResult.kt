/*
 * Results that InitiateAggregationTransferUseCase returns after it tries to start a transfer.
 */
package com.welnemex.android.aggtransfer.usecase

enum class InitiateAggTransferResult { FAILED_TO_INITIATE, TASK_FINISHED }
