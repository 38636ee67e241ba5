/*
 * Account-number display states: loading, loaded with a number, not available, or failed; only
 * Loaded carries data.
 */
package com.welnemex.android.account.presentation.details

import com.welnemex.android.account.model.AccountNumber

sealed class DisplayAccountNumber {
    object Loading : DisplayAccountNumber()
    data class Loaded(val number: AccountNumber) : DisplayAccountNumber()
    object NotAvailable : DisplayAccountNumber()
    object FailedToLoad : DisplayAccountNumber()
}
