/*
 * Resolves the stored username for the high-risk flow, returning an empty string instead of an
 * error when the lookup fails.
 */
package com.welnemex.zelle.core.highrisk.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.GetUsernameResult
import com.welnemex.zelle.core.common.persistence.UsernameDataSource

class GetUsernameUseCase(
    private val usernameDataSource: UsernameDataSource
) : SuspendUseCase<Unit, String> {

    override suspend fun run(params: Unit): String {
        return when (val result = usernameDataSource.get()) {
            is GetUsernameResult.Success -> result.username
            is GetUsernameResult.Error -> ""
        }
    }
}
