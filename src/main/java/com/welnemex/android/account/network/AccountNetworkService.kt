/*
 * Declares a suspending call that renames one of a user's accounts and returns an Arrow Either of
 * RenameAccountError or RenameAccountSuccess.
 */
package com.welnemex.android.account.network

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.RenameAccountError
import com.welnemex.android.account.model.RenameAccountSuccess
import com.welnemex.android.user.model.UserId

interface AccountNetworkService {
    suspend fun renameAccount(userId: UserId, accountId: AccountId, name: String): Either<RenameAccountError, RenameAccountSuccess>
}
