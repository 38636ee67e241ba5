/*
 * Lists how a transfer can be timed, with a fallback for unrecognized values.
 */
package com.welnemex.android.transferaccount.model

enum class TransferScheduleOption {
    IMMEDIATE,
    SCHEDULED,
    NOT_RECOGNIZED_BY_CLIENT
}
