/*
 * Finds the user's primary account in two steps: first it fetches the primary token, then it asks
 * for the account tied to that token. Each step's result is mapped onto GetPrimaryAccountResult. A
 * failure in the token step returns early, so the account lookup never runs without a token.
 */
package com.welnemex.zelle.core.account.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.token.domain.GetPrimaryTokenResult
import com.welnemex.zelle.core.token.domain.GetPrimaryTokenUseCase
import com.welnemex.zelle.core.token.domain.GetTokenPrimaryAccountResult
import com.welnemex.zelle.core.token.domain.GetTokenPrimaryAccountUseCase

class GetPrimaryAccountUseCase(
    private val getPrimaryTokenUseCase: GetPrimaryTokenUseCase,
    private val getTokenPrimaryAccountUseCase: GetTokenPrimaryAccountUseCase
) : SuspendUseCase<Unit, GetPrimaryAccountResult> {

    override suspend fun run(params: Unit): GetPrimaryAccountResult {
        val primaryToken = when (val tokenResult = getPrimaryTokenUseCase.run()) {
            is GetPrimaryTokenResult.Success -> tokenResult.primaryToken
            GetPrimaryTokenResult.Error -> return GetPrimaryAccountResult.Error
            GetPrimaryTokenResult.HandledError -> return GetPrimaryAccountResult.HandledError
        }

        // The account step has no HandledError case, so its only failure becomes a plain Error;
        // HandledError can come only from the token step.
        return when (val result = getTokenPrimaryAccountUseCase.run(primaryToken)) {
            is GetTokenPrimaryAccountResult.Success -> GetPrimaryAccountResult.Success(result.primaryAccount)
            GetTokenPrimaryAccountResult.Error -> GetPrimaryAccountResult.Error
        }
    }
}
