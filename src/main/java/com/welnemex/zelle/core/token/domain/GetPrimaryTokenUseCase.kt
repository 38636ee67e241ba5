/*
 * Picks the primary enrolled token by taking the first entry of the available-tokens result. It
 * maps that result's three outcomes one-to-one onto GetPrimaryTokenResult, and any non-fatal
 * exception becomes Error.
 */
package com.welnemex.zelle.core.token.domain

import arrow.core.nonFatalOrThrow
import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.token.network.GetTokensResult

class GetPrimaryTokenUseCase(
  private val getAvailableTokensUseCase: GetAvailableTokensUseCase,
) : SuspendUseCase<Unit, GetPrimaryTokenResult> {
  override suspend fun run(params: Unit): GetPrimaryTokenResult =
    try {
      // An empty token list makes first() throw, so that case reaches the catch below and becomes
      // Error.
      when (val result = getAvailableTokensUseCase.run()) {
        is GetTokensResult.Success -> GetPrimaryTokenResult.Success(result.enrolledTokens.first())
        is GetTokensResult.Error -> GetPrimaryTokenResult.Error
        is GetTokensResult.HandledError -> GetPrimaryTokenResult.HandledError
      }
    } catch (e: Throwable) {
      // Fatal throwables are rethrown; any other failure maps to Error
      e.nonFatalOrThrow()
      GetPrimaryTokenResult.Error
    }
}
