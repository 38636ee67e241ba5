/*
 * Two sync states, stored on ExternalTransferAccount next to syncTimestamp.
 */
package com.welnemex.android.transferaccount.model

enum class ExternalTransferAccountSyncStatus {
    NONE,
    NAME,
}
