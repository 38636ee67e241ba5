package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.Alert

/**
 * Result of get User Alert case
 */
public sealed class GetUserAlertResult {

    /**
     * Indicates that it successfully fetched the alert.
     */
    public data class Success(
        val alert: Alert,
    ) : GetUserAlertResult()

    /**
     * Indicates that it failed to fetch the alert.
     */
    public object Failure : GetUserAlertResult()
}
