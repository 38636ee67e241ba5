/*
 * Lists the stages of the ACH batch flow; the list fragment renders only BATCH_LIST.
 */
package com.welnemex.grip.smallbusiness.achbatch

enum class AchBatchStep {
    BATCH_LIST,
    BATCH_DETAIL,
    SUCCESS
}
