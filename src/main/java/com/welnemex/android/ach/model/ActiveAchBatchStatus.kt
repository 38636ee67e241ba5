/*
 * Fixed set of states an ActiveAchBatch can report in its status field.
 */
package com.welnemex.android.ach.model

enum class ActiveAchBatchStatus {
    Pending_Approval,
    Ready,
    Processed,
    Initiated,
    Unknown
}
