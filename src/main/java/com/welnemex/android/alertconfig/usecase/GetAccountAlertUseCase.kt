/*
 * Contract for fetching one alert of an account by its alert id.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId

interface GetAccountAlertUseCase {

    suspend fun getAlert(accountId: AccountId, alertId: String): GetAccountAlertResult
}
