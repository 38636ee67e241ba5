package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.account.domain.GetPrimaryAccountResult
import com.welnemex.zelle.core.account.domain.GetPrimaryAccountUseCase
import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.common.model.Account

/**
 * Helper use case to handle all the logic of fetching and updating the storage with the result of the
 * [com.welnemex.zelle.core.account.domain.GetPrimaryAccountUseCase]
 *
 * It first checks if it exists in storage
 * - if it does then return it
 * - if it doesn't, then fetch it and update storage
 *    - if success, then returns the [Account]
 *    - if error, then returns the [Result.Error] or [Result.HandledError]
 */
class GetOrFetchFundingAccountUseCase(
  private val storage: AcceptRequestFlowStorage,
  private val getPrimaryAccountUseCase: GetPrimaryAccountUseCase
): SuspendUseCase<Unit, GetOrFetchFundingAccountUseCase.Result> {

  sealed class Result {
    data class Success(val account: Account): Result()
    object Error: Result()
    object HandledError: Result()
  }

  override suspend fun run(params: Unit): Result {
    // An account already in storage wins. The primary account is fetched only when none is set.
    storage.currentState.fundingAccount?.let { return Result.Success(it) }

    val result = getPrimaryAccountUseCase.run()

    return when (result) {
      is GetPrimaryAccountResult.Success -> {
        // Caching the account means later runs skip the fetch, and AcceptRequestUseCase's funding
        // account check passes.
        storage.updateFundingAccount(result.account)
        Result.Success(result.account)
      }
      is GetPrimaryAccountResult.Error -> Result.Error
      is GetPrimaryAccountResult.HandledError -> Result.HandledError
    }
  }

}
