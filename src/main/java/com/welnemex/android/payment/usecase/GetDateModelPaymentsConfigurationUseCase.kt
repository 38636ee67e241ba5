/*
 * Returns the date model from the payments configuration data source. The result is nullable, so
 * callers must handle a missing value.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource

class GetDateModelPaymentsConfigurationUseCase(private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource) {

    suspend fun run(): DateModel? = paymentsConfigurationLocalDataSource.getDateModel()
}
