/*
 * Renames an account on the server for the current user, then updates the name in local storage.
 * The local update runs only inside map. A Left error therefore skips local storage and is
 * returned unchanged.
 */
package com.welnemex.android.account.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.RenameAccountError
import com.welnemex.android.account.model.RenameAccountSuccess
import com.welnemex.android.account.network.AccountNetworkService
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.user.persistence.UserLocalDataSource

class RenameAccountUseCase(
    val userLocalDataSource: UserLocalDataSource,
    val accountLocalDataSource: AccountLocalDataSource,
    val accountNetworkService: AccountNetworkService,
) {
  @Suppress("MemberVisibilityCanBePrivate")
  suspend fun run(
      accountId: AccountId,
      name: String,
  ): Either<RenameAccountError, RenameAccountSuccess> {
    return accountNetworkService
        .renameAccount(
            userId = userLocalDataSource.requireCurrentUserId(),
            accountId = accountId,
            name = name,
        )
        .map {
          // Persist the name the server accepted, not the requested one
          accountLocalDataSource.updateName(accountId = accountId, name = it.newAccountName)
          // The caller gets back the same success value the server returned.
          it
        }
  }
}
