/*
 * Contract for fetching one of the current user's alerts by id.
 */
package com.welnemex.android.alertconfig.usecase

public interface GetUserAlertUseCase {

    public suspend fun getAlert(
        alertId: String,
    ): GetUserAlertResult
}
