package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.Alert

public sealed class GetAvailableAccountAlertsResult {
    /**
     * Success may hold an empty list; only Failure means the fetch failed.
     */
    public data class Success(
        val alerts: List<Alert>,
    ) : GetAvailableAccountAlertsResult()

    /**
     * Indicates that it failed to fetch the alerts.
     */
    public object Failure : GetAvailableAccountAlertsResult()
}
