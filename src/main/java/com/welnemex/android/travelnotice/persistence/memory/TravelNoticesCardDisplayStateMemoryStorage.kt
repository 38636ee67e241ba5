/*
 * Holds in memory whether card statuses may be shown. It starts as none, so callers can tell a
 * flag that was never set from false.
 */
package com.welnemex.android.travelnotice.persistence.memory

import arrow.core.Option
import arrow.core.none
import arrow.core.some

class TravelNoticesCardDisplayStateMemoryStorage {
    private var canShowCardStatuses: Option<Boolean> = none()

    @Synchronized
    fun getCanShowCardStatuses(): Option<Boolean> = canShowCardStatuses

    @Synchronized
    fun setCanShowCardStatuses(canShowCardStatuses: Boolean) {
        this.canShowCardStatuses = canShowCardStatuses.some()
    }
}
