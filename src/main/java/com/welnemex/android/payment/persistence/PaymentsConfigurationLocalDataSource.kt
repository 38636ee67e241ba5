/*
 * Suspending getters and setters persist payment-flow preferences: two boolean flags plus nullable
 * date and fund models, where null means nothing is stored. Only clear is synchronous rather than
 * suspending.
 */
package com.welnemex.android.payment.persistence

import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.FundModel

interface PaymentsConfigurationLocalDataSource {

    suspend fun getAddRecurring(): Boolean

    suspend fun setAddRecurring(value: Boolean)

    suspend fun getDateModel(): DateModel?

    suspend fun setDateModel(dateModel: DateModel)

    suspend fun getFundModel(): FundModel?

    suspend fun setFundModel(fundModel: FundModel)

    suspend fun getManageRecurring(): Boolean

    suspend fun setManageRecurring(value: Boolean)

    fun clear()
}
