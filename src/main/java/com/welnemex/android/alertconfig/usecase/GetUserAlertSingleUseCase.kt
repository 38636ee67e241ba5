/*
 * Looks up one of the current user's alerts by its alert type id. Each call reads the current user
 * id, loads that user's whole alert list from the repository and searches it.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.repository.GetAvailableUserAlertsResult
import com.welnemex.android.alertconfig.repository.UserAlertRepository
import com.welnemex.android.user.persistence.CurrentUserIdProvider

public class GetUserAlertSingleUseCase(
    private val userAlertTypeRepository: UserAlertRepository,
    private val currentUserIdProvider: CurrentUserIdProvider,
) : GetUserAlertUseCase {

    override suspend fun getAlert(alertId: String): GetUserAlertResult {
        return when (
            val result = userAlertTypeRepository.getUserAlerts(
                currentUserIdProvider.readCurrentUserId(),
            )
        ) {
            is GetAvailableUserAlertsResult.Success -> {
                // find returns the first match, so with duplicate type ids only the first is used.
                val alert = result.alerts.find { it.alertType.id == alertId }
                if (alert == null) {
                    // A missing id gives the same Failure as a repository failure, so callers
                    // cannot tell them apart.
                    GetUserAlertResult.Failure
                } else {
                    GetUserAlertResult.Success(
                        alert = alert
                    )
                }
            }
            GetAvailableUserAlertsResult.Failure -> {
                GetUserAlertResult.Failure
            }
        }
    }
}
