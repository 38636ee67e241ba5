package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.repository.GetAvailableUserAlertsResult
import kotlinx.coroutines.flow.Flow

/**
 * Callers never pass a user id. The user is always the current one.
 */
interface GetUserAlertsUseCase {
    /**
     * Flow that emits the available user alerts of the current user.
     *
     * @return Flow<GetAvailableUserAlertsResult> Returns flow of available user alerts result
     */
    fun getUserAlertsFlow(): Flow<GetAvailableUserAlertsResult>
}
