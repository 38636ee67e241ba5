/*
 * Returns the add-recurring flag read from the payments configuration data source, with no
 * mapping.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource

class GetAddRecurringPaymentsConfigurationUseCase(private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource) {

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun run(): Boolean = paymentsConfigurationLocalDataSource.getAddRecurring()
}
