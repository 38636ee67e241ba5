/*
 * Outcome of loading deposit history. Unlike the batch responses, its Error cases have no
 * EnsentaSessionExpired variant, only NotFound, Unknown and Deserialization.
 */
package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.Deposit

sealed class GetDepositHistoryResponse {
    data class Success(val deposits: List<Deposit>) : GetDepositHistoryResponse()

    sealed class Error : GetDepositHistoryResponse() {
        object NotFound : Error()
        object Unknown : Error()
        data class Deserialization(val throwable: Throwable) : Error()
    }
}
