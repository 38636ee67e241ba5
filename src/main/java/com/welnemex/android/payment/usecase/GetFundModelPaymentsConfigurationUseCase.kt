/*
 * Returns the fund model from the payments configuration data source. The result is nullable, so
 * callers must handle a missing value.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.FundModel
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource

class GetFundModelPaymentsConfigurationUseCase(private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource) {

    suspend fun run(): FundModel? = paymentsConfigurationLocalDataSource.getFundModel()
}
