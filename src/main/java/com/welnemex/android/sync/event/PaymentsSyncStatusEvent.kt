/*
 * Payments sync status, stored through the SyncStatusEvent base constructor.
 */
package com.welnemex.android.sync.event

import com.welnemex.android.sync.model.SyncStatus

class PaymentsSyncStatusEvent(
    syncStatus: SyncStatus,
) : SyncStatusEvent(syncStatus)
