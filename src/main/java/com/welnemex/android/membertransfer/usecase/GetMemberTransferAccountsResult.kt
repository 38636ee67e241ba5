/*
 * The outcome of loading transfer accounts: Success holds the mapped list, and Failure carries no
 * error detail.
 */
package com.welnemex.android.membertransfer.usecase

import com.welnemex.android.membertransfer.model.MemberTransferAccount

sealed class GetMemberTransferAccountsResult {
    data class Success(val accounts: List<MemberTransferAccount>) :
        GetMemberTransferAccountsResult()

    object Failure : GetMemberTransferAccountsResult()
}
