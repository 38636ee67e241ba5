/*
 * Closed set of view events for transfer account setup; since the class is sealed, a `when` over
 * it can cover every case without an else branch.
 */
package com.welnemex.grip.transfer.external

import com.welnemex.android.highrisk.ui.legacy.HighRiskViewEvent

sealed class TransferAccountSetupViewEvent {
    data class CheckAuthorization(val username: String) : TransferAccountSetupViewEvent()
    object HighRiskAuthorizationComplete : TransferAccountSetupViewEvent()
    data class AuthorizationExpired(val username: String) : TransferAccountSetupViewEvent()
    object Reset : TransferAccountSetupViewEvent()
    /**
     * Wraps a HighRiskViewEvent so that it is delivered through this same event type.
     */
    data class HighRiskEvent(val highRiskViewEvent: HighRiskViewEvent) : TransferAccountSetupViewEvent()
}
