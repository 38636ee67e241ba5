/*
 * Streams the current user's available alerts by first reading the current user id and then
 * handing collection over to the repository's alerts flow for that id.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.repository.GetAvailableUserAlertsResult
import com.welnemex.android.alertconfig.repository.UserAlertRepository
import com.welnemex.android.user.persistence.CurrentUserIdProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

internal class GetUserAlertsFlowUseCase(
    private val userAlertRepository: UserAlertRepository,
    private val currentUserIdProvider: CurrentUserIdProvider,
): GetUserAlertsUseCase {

    override fun getUserAlertsFlow(): Flow<GetAvailableUserAlertsResult> =
        flow {
            // The id is read inside the cold flow, so each new collection reads it again instead
            // of fixing it when the use case is built.
            emit(currentUserIdProvider.readCurrentUserId())
        }.flatMapConcat { id ->
            userAlertRepository.getUserAlertsFlow(id)
        }
}
