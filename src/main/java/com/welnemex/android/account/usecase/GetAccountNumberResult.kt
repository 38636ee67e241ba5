/*
 * Outcomes of fetching an account number, one case for each response kind that the use case
 * handles.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.AccountNumber

sealed class GetAccountNumberResult {
    data class Success(val accountNumber: AccountNumber) : GetAccountNumberResult()
    object Invalid : GetAccountNumberResult()
    /**
     * Returned for a 404 response.
     */
    object UnmaskedNotAvailable : GetAccountNumberResult()
    object Failure : GetAccountNumberResult()
}
