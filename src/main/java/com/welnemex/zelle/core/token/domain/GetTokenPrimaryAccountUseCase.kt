/*
 * Finds the account an enrolled token belongs to by fetching the available accounts and comparing
 * each account's id with the token's accountId. A private fold turns the accounts result into a
 * GetTokenPrimaryAccountResult, so a failed fetch and a missing match both end in Error.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.core.token.model.EnrolledToken

class GetTokenPrimaryAccountUseCase(
  private val getAvailableAccountsUseCase: GetAvailableAccountsUseCase,
) : SuspendUseCase<EnrolledToken, GetTokenPrimaryAccountResult> {
  override suspend fun run(params: EnrolledToken): GetTokenPrimaryAccountResult =
    getAvailableAccountsUseCase.run().fold(
      onSuccess = { accounts ->
        accounts.firstOrNull {
          // If several accounts share the id, the first one in list order is returned.
          it.id == params.accountId
        }?.let { GetTokenPrimaryAccountResult.Success(it) } ?: GetTokenPrimaryAccountResult.Error
      },
      onError = { GetTokenPrimaryAccountResult.Error },
    )

  private fun GetAccountsResult.fold(
    onSuccess: (List<Account>) -> GetTokenPrimaryAccountResult,
    onError: () -> GetTokenPrimaryAccountResult,
  ): GetTokenPrimaryAccountResult =
    when (this) {
      is GetAccountsResult.Success -> onSuccess(accounts)
      GetAccountsResult.Error -> onError()
    }
}
