/*
 * Outcome of loading deposit history: either the deposit list or a bare failure, with no
 * session-expiry case.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.Deposit

sealed class GetDepositHistoryResult {
    data class Success(val deposits: List<Deposit>) : GetDepositHistoryResult()
    object Failure : GetDepositHistoryResult()
}
